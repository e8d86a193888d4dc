/*
 * Facade for all cryptographic work: wrapping and unwrapping secret keys under asymmetric key
 * material from a KeyParamProvider, generating secret keys (optionally from a salt), wrapping
 * streams for symmetric decryption or encryption, and signing or verifying XML DOM documents with
 * a private key and X.509 certificate. Every operation reports failure as the checked
 * CryptoServiceException.
 */
package com.siemens.fsp.turia.security.cryptoservice;

import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.crypto.SecretKey;

import org.w3c.dom.Document;

public interface CryptoService {
	public SecretKey decryptKey(byte[] encryptedKey, KeyParamProvider keyParamProvider) throws CryptoServiceException;
	public byte[] encryptKey(SecretKey key, KeyParamProvider keyParamProvider) throws CryptoServiceException;
	public SecretKey generateKey() throws CryptoServiceException;
	public SecretKey generateKey(byte[] salt) throws CryptoServiceException; 
	/**
	 * The key comes first here, while SymmetricEngine takes the stream first.
	 */
	public InputStream getCryptoInputStream(SecretKey key, InputStream in) throws CryptoServiceException;
	public OutputStream getCryptoOutputStream(SecretKey key, OutputStream out) throws CryptoServiceException;
	public Document signXMLDocument(Document doc, PrivateKey privateKey, X509Certificate certificate) throws CryptoServiceException;
	public Boolean verifyXMLDocument(Document doc, X509Certificate certificate) throws CryptoServiceException;
}

/*
 * Symmetric engine that builds AES/ECB/PKCS7Padding ciphers in the provider configured through
 * SecurityConfiguration and wraps streams with them: reading through the input stream decrypts,
 * and writing through the output stream encrypts. No IV is passed because ECB mode takes none.
 */
package com.siemens.fsp.turia.security.cryptoservice.engine.impl;

import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;

public final class AESEBCEngine extends SymmetricEngineAbstractImpl {
	private static final String ALGORITHM_NAME = "AES/ECB/PKCS7Padding"; //$NON-NLS-1$
	
	public AESEBCEngine() throws CryptoServiceException {
		super();
	}	
	
	@Override
	protected String getAlgortithm() {
		return ALGORITHM_NAME;
	}

	@Override
	protected CipherInputStream getCryptoInputStreamImpl(InputStream in, SecretKey key, String provider, String algortihm) throws GeneralSecurityException, IOException {
		// Algorithm and provider arrive from the base class, so the cipher comes from the
		// configured provider and not the platform default. A provider without this transformation
		// fails here with a GeneralSecurityException.
		Cipher cipher = Cipher.getInstance(algortihm, provider);
		cipher.init(Cipher.DECRYPT_MODE, key);
		return new CipherInputStream(in, cipher);
	}

	@Override
	protected CipherOutputStream getCryptoOutputStreamImpl(OutputStream out, SecretKey key, String provider, String algortihm) throws GeneralSecurityException, IOException {
		Cipher cipher = Cipher.getInstance(algortihm, provider);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// The last padded block is written only when the returned stream is closed, so callers
		// must close it to get complete ciphertext.
		return new CipherOutputStream(out, cipher);
	}

}

/*
 * Wraps a secret key into bytes and unwraps it using a KeyParamProvider's asymmetric key material;
 * failures surface as raw JCA or I/O exceptions.
 */
package com.siemens.fsp.turia.security.cryptoservice.engine;

import com.siemens.fsp.turia.security.cryptoservice.KeyParamProvider;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

public interface AsymmetricEngine {
	public byte[] encryptKey(SecretKey key, KeyParamProvider keyParamProvoier) throws GeneralSecurityException, IOException;
	public SecretKey decryptKey(byte[] encryptedKey, KeyParamProvider keyParamProvoier) throws GeneralSecurityException, IOException;
}

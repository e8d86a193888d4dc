/*
 * Wraps a caller's stream in a cipher stream keyed by a secret key, decrypting on read or
 * encrypting on write; closing the returned stream also closes the wrapped one.
 */
package com.siemens.fsp.turia.security.cryptoservice.engine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;

public interface SymmetricEngine {
	public CipherInputStream getCryptoInputStream(InputStream in, SecretKey key)  throws GeneralSecurityException, IOException;
	public CipherOutputStream getCryptoOuputStream(OutputStream out, SecretKey key) throws GeneralSecurityException, IOException;
}

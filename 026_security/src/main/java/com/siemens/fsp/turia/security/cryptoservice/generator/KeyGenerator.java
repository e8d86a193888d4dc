package com.siemens.fsp.turia.security.cryptoservice.generator;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

/**
 * Secret key generator by predefined algorithm.<br>
 *
 */
public interface KeyGenerator {

	/**
	 * Returns {@link SecretKey} instance by predefined algorithm.<br>
	 * @return {@link SecretKey} instance by predefined algorithm.
	 * @throws GeneralSecurityException
	 */
	public SecretKey generateSecretKey() throws GeneralSecurityException;

	/**
	 * Returns {@link SecretKey} instance by predefined algorithm and provided key material.<br>
	 *
	 * @param keyMaterial
	 *            The key material being used during key creation.<br>
	 * @return {@link SecretKey} instance by predefined algorithm and provided key material.
	 * @throws GeneralSecurityException
	 */
	public SecretKey generateSecretKey(final byte[] keyMaterial) throws GeneralSecurityException;
}

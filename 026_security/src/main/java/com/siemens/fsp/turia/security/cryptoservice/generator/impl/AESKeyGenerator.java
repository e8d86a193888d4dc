package com.siemens.fsp.turia.security.cryptoservice.generator.impl;

import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Generator of secret keys by AES algorithm.<br>
 * 
 * 
 */
public final class AESKeyGenerator extends KeyGeneratorAbstractImpl {

	/**
	 * Passed to KeyGenerator.init as a key size in bits, so 128 gives a 16-byte key.
	 */
	private static final int BYTES = 128;
	public static final String ALGORITHM_NAME = "AES";

	/**
	 * Constructor of AESKeyGenerator class.<br>
	 * 
	 * @throws CryptoServiceException
	 *             If something goes wrong in creation of instance of KeyGenerator class.<br>
	 */
	public AESKeyGenerator() throws CryptoServiceException {
		super();
	}

	@Override
	protected String getAlgorithm() {
		return AESKeyGenerator.ALGORITHM_NAME;
	}

	@Override
	protected SecretKey generateImpl(final byte[] keyMaterial) throws GeneralSecurityException {
		// Null is the signal for a random key; generateSecretKey() without arguments passes null
		// here.
		if (keyMaterial == null) {
			final KeyGenerator kgen = KeyGenerator.getInstance(this.getAlgorithm(), this.getProviderName());
			kgen.init(BYTES, new SecureRandom());
			return kgen.generateKey();
		} else {
			// The material is wrapped as given, so its length decides the AES key size; an empty
			// array makes SecretKeySpec throw IllegalArgumentException.
			return new SecretKeySpec(keyMaterial, this.getAlgorithm());
		}
	}

}

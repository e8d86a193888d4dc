package com.siemens.fsp.turia.security.cryptoservice.generator.impl;

import com.siemens.fsp.turia.security.configuration.SecurityConfiguration;
import com.siemens.fsp.turia.security.cryptoservice.generator.KeyGenerator;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

/**
 * Abstract common model for secret key generators.<br>
 * 
 * 
 */
public abstract class KeyGeneratorAbstractImpl implements KeyGenerator {

	private String _defaultProviderName = null;

	/**
	 * Constructor of KeyGeneratorAbstractImpl class.<br>
	 * 
	 * @throws CryptoServiceException
	 *             If default security provider was not read correctly.<br>
	 */
	protected KeyGeneratorAbstractImpl() throws CryptoServiceException {
		// The provider name is read once here, so later configuration changes do not reach an
		// existing generator.
		this._defaultProviderName = SecurityConfiguration.getProviderName();
	}

	/**
	 * This method generates secret key according to the algorithm needed.<br>
	 * 
	 * @param keyMaterial
	 *            The key material being used during key creation.<br>
	 * @return {@link SecretKey} instance by predefined algorithm.
	 * @throws GeneralSecurityException
	 *             Core exception in case of Crypto library error.<br>
	 */
	protected abstract SecretKey generateImpl(final byte[] keyMaterial) throws GeneralSecurityException;

	/**
	 * This method returns the algorithm of generator in string format.<br>
	 * 
	 * @return The algorithm of generator in string format.<br>
	 * @throws GeneralSecurityException
	 *             Core exception in case of Crypto library error.<br>
	 */
	protected abstract String getAlgorithm() throws GeneralSecurityException;

	/**
	 * This method is the getter for the default security provider name according current crypto service configuration.<br>
	 * 
	 * @return The default security provider name according to current crypto service configuration.<br>
	 */
	protected String getProviderName() {
		return this._defaultProviderName;
	}

	@Override
	public SecretKey generateSecretKey() throws GeneralSecurityException {
		// Null routes to the random-key branch of generateImpl.
		return this.generateImpl(null);
	}

	@Override
	public SecretKey generateSecretKey(final byte[] keyMaterial) throws GeneralSecurityException {
		// keyMaterial is passed on unchecked; a null here reaches generateImpl the same way as the
		// no-argument call, which AESKeyGenerator treats as a request for a random key.
		return this.generateImpl(keyMaterial);
	}

}

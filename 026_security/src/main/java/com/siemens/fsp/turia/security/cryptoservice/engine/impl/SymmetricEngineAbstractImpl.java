/*
 * Base for symmetric engines. It caches the provider name from SecurityConfiguration at
 * construction, and the public stream methods forward the caller's stream and key, together with
 * that name and the subclass's algorithm, to the abstract stream factories. Subclasses pick the
 * algorithm and cipher mode, and may override getProviderName.
 */
package com.siemens.fsp.turia.security.cryptoservice.engine.impl;

import com.siemens.fsp.turia.security.configuration.SecurityConfiguration;
import com.siemens.fsp.turia.security.cryptoservice.engine.SymmetricEngine;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;

public abstract class SymmetricEngineAbstractImpl implements SymmetricEngine {
	private String _defaultProviderName = null;
	
	protected SymmetricEngineAbstractImpl() throws CryptoServiceException {
		super();
		// Throws CryptoServiceException when no provider name is contributed, so no engine can be
		// built without one.
		_defaultProviderName = SecurityConfiguration.getProviderName();
	}

	protected abstract CipherInputStream getCryptoInputStreamImpl(InputStream in, SecretKey key, String provider, String algortihm)  throws GeneralSecurityException, IOException;
	protected abstract CipherOutputStream getCryptoOutputStreamImpl(OutputStream out, SecretKey key, String provider, String algortihm) throws GeneralSecurityException, IOException;
	protected abstract String getAlgortithm() throws GeneralSecurityException;
	protected String getProviderName() {
		return _defaultProviderName;
	}
	
	@Override
	public CipherInputStream getCryptoInputStream(InputStream in, SecretKey key) throws GeneralSecurityException, IOException {
		// getProviderName and getAlgortithm are called on each request, so overrides take effect
		// per call.
		return getCryptoInputStreamImpl(in, key,getProviderName(), getAlgortithm());
	}

	@Override
	public CipherOutputStream getCryptoOuputStream(OutputStream out, SecretKey key) throws GeneralSecurityException, IOException {
		return getCryptoOutputStreamImpl(out,key,getProviderName(), getAlgortithm());
	}

}

/*
 * Template for asymmetric engines. It reads the provider name from SecurityConfiguration once, at
 * construction. Its public encryptKey and decryptKey pass the raw key bytes, the caller's
 * KeyParamProvider, that provider name and the subclass's algorithm on to the abstract encryptImpl
 * and decryptImpl. Subclasses supply the algorithm and the byte-level cipher work, and may
 * override getProviderName.
 */
package com.siemens.fsp.turia.security.cryptoservice.engine.impl;

import com.siemens.fsp.turia.security.configuration.SecurityConfiguration;
import com.siemens.fsp.turia.security.cryptoservice.KeyParamProvider;
import com.siemens.fsp.turia.security.cryptoservice.engine.AsymmetricEngine;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public abstract class AsymmetricEngineAbstactImpl implements AsymmetricEngine {
	private String _defaultProviderName = null;

	protected AsymmetricEngineAbstactImpl() throws CryptoServiceException {
		super();
		// Fails with CryptoServiceException when no provider name is contributed, so no engine of
		// this kind can be built without one.
		_defaultProviderName = SecurityConfiguration.getProviderName();
	}
	
	protected abstract byte[] encryptImpl(byte[] data, KeyParamProvider keyParamProvoier, String provider, String algortihm) throws GeneralSecurityException, IOException;
	protected abstract byte[] decryptImpl(byte[] data, KeyParamProvider keyParamProvoier, String provider, String algortihm) throws GeneralSecurityException, IOException;
	protected abstract String getAlgortithm() throws GeneralSecurityException;
	protected String getProviderName() {
		return _defaultProviderName;
	}
	
	@Override
	public SecretKey decryptKey(byte[] encryptedKey, KeyParamProvider keyParamProvoier) throws GeneralSecurityException, IOException {
			// The decrypted bytes are always labelled as an AES key, whatever algorithm the
			// wrapped key was made for.
			return new SecretKeySpec(decryptImpl(encryptedKey, keyParamProvoier,getProviderName(), getAlgortithm()), "AES"); //$NON-NLS-1$
	}

	@Override
	public byte[] encryptKey(SecretKey key, KeyParamProvider keyParamProvoier) throws GeneralSecurityException, IOException {
			return encryptImpl(key.getEncoded(), keyParamProvoier,getProviderName(), getAlgortithm());
	}
	
}

/*
 * Hands out one of two lazily created CryptoServiceImpl singletons, chosen by a static mode flag.
 * One is the default instance from the no-argument constructor. The other is fixed to
 * AES_ECB_PKCS7_PADDING, ECIES_OLD, ECDSA_SHA1 and AES_128 key generation. Changing the flag
 * discards neither instance, so switching back returns the object created before. Construction
 * failures come back as unchecked BaseRuntimeException.
 */
package com.siemens.fsp.turia.security.cryptoservice;

import com.siemens.fsp.turia.common.exceptions.BaseRuntimeException;
import com.siemens.fsp.turia.security.cryptoservice.enums.AsymmetricEngineAlg;
import com.siemens.fsp.turia.security.cryptoservice.enums.DigitalSignatureAlg;
import com.siemens.fsp.turia.security.cryptoservice.enums.KeyGeneratorAlg;
import com.siemens.fsp.turia.security.cryptoservice.enums.SymmetricEngineAlg;
import com.siemens.fsp.turia.security.cryptoservice.impl.CryptoServiceImpl;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

public final class CryptoServiceFactory { 
	private CryptoServiceFactory() {
	}	
	
	/**
	 * volatile so that the double-checked creation below hands other threads a fully constructed
	 * instance.
	 */
	private static volatile CryptoService _cryptoService = null;
	
	/**
	 * Engine for backwards compatibility 
	 */
	private static volatile CryptoService _cryptoServiceBackwardsCompatibility = null;
	
	/**
	 * Using standard bc ?
	 */
	private static boolean _useNewBc = true;
	
	
	/** 
	 * Switches to backwards compatibility
	 * @deprecated
	 */
	@Deprecated
	public static synchronized void switchToBackwardsCompatibility() {
		_useNewBc = false;
	}
	
	/**
	 * Switches to standard
	 * @deprecated
	 */
	@Deprecated
	public static synchronized void switchToStandard() {
		_useNewBc = true;
	}
	
	/**
	 * Is it in standard mode ?
	 * @deprecated
	 */
	@Deprecated
	public static synchronized boolean isInStandardMode() {
		return _useNewBc;
	}
	
	
	public static CryptoService getCryptoService() {
		try {	
			if (_useNewBc) {
				if (_cryptoService==null) { 
					synchronized (CryptoServiceFactory.class) { 
						// The second check inside the lock stops two threads that both saw null
						// from creating two instances.
						if (_cryptoService ==null) { 
							_cryptoService = new CryptoServiceImpl(); 
						}
					}
				}
				return _cryptoService;
			} else {
				if (_cryptoServiceBackwardsCompatibility == null) {
					synchronized (CryptoServiceFactory.class) { 
						if (_cryptoServiceBackwardsCompatibility ==null) { 
							_cryptoServiceBackwardsCompatibility = new CryptoServiceImpl(SymmetricEngineAlg.AES_ECB_PKCS7_PADDING, AsymmetricEngineAlg.ECIES_OLD, 
									DigitalSignatureAlg.ECDSA_SHA1, KeyGeneratorAlg.AES_128);
						}
					}
				}
				// Returned even in deprecated mode; callers receive it as the same CryptoService
				// type.
				return _cryptoServiceBackwardsCompatibility;
			}
		} catch (CryptoServiceException e) {
			throw new BaseRuntimeException(e);
		}
	}	
}

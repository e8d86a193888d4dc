package com.siemens.fsp.turia.security.cryptoservice.enums;

/**
 * An enumeration type used for assymetric engine algorithms chosing.<br>
 */
public enum AsymmetricEngineAlg implements CryptoAlgorithms {
	/**
	 * Every constant needs an entry in the algorithm map of CryptoServiceImpl, or creating its
	 * engine fails.
	 */
	RSA_ECB_PKCS1_PADDING, ECIES, 
	
	/**
	 * Deprecated.<br>
	 */
	@Deprecated ECIES_OLD
}

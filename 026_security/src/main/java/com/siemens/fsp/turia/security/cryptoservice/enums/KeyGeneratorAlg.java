package com.siemens.fsp.turia.security.cryptoservice.enums;

/**
 * An enumeration type used for secret key generation algorithm chosing.<br>
 */
public enum KeyGeneratorAlg implements CryptoAlgorithms {
	
	/**
	 * Default key generator algorithm; it must stay mapped in CryptoServiceImpl.
	 */
	AES_128;

}

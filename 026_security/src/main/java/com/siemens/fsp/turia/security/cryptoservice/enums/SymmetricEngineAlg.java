package com.siemens.fsp.turia.security.cryptoservice.enums;

/**
 * An enumeration type used for symmetric engine algorithms chosing.<br>
 */
public enum SymmetricEngineAlg implements CryptoAlgorithms {

	/**
	 * Default symmetric algorithm; it must stay mapped in CryptoServiceImpl.
	 */
	AES_ECB_PKCS7_PADDING;

}

package com.siemens.fsp.turia.security.cryptoservice.enums;

/**
 * An enumeration type used for digital signature algorithm chosing.<br>
 */
public enum DigitalSignatureAlg implements CryptoAlgorithms {

	/**
	 * Default signature algorithm; it must stay mapped to a signer class in CryptoServiceImpl.
	 */
	ECDSA_SHA1

}

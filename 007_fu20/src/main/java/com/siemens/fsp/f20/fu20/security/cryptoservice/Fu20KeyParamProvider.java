/*
 * Supplies IES keys and parameters to the crypto service. At every call it chooses between the
 * current BouncyCastle spec classes and the old ones, based on
 * CryptoServiceFactory.isInStandardMode().
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice;

import com.siemens.fsp.turia.security.cryptoservice.CryptoServiceFactory;
import com.siemens.fsp.turia.security.cryptoservice.KeyParamProvider;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.jce.spec.IEKeySpec;
import org.bouncycastle.jce.spec.IESParameterSpec;

/**
 * An implementation of the {@link KeyParamProvider} interface for FS20.
 */
public class Fu20KeyParamProvider implements KeyParamProvider {

	/**
	 * Both parameter specs share this fixed eight-byte derivation vector and an empty encoding
	 * vector.
	 */
	private static final byte[] derivationVector = { 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08 };
	private static final byte[] encodingVector = {};
	private PrivateKey privateKey = null;
	private PublicKey publicKey = null;

	private AlgorithmParameterSpec standardParamSpec = null;
	private AlgorithmParameterSpec legacyParamSpec = null;

	public Fu20KeyParamProvider(PrivateKey priKey, PublicKey pubKey) {
		privateKey = priKey;
		publicKey = pubKey;
		// The third argument is the MAC key size in bits. Both specs are built up front, so a mode
		// switch between calls needs no rebuild.
		standardParamSpec = new IESParameterSpec(derivationVector, encodingVector, 160);
		legacyParamSpec = new org.bouncycastle.old.jce.spec.IESParameterSpec(derivationVector, encodingVector, 160);
	}

	public AlgorithmParameterSpec getAlgorithmParam() {
		// The mode is checked on every call rather than cached, so results follow the factory's
		// current mode.
		if (CryptoServiceFactory.isInStandardMode()) {
			return standardParamSpec;
		} else {
			return legacyParamSpec;
		}
	}

	public Key getKey() {
		if (CryptoServiceFactory.isInStandardMode()) {
			// A new key spec pairing the stored private and public keys is created on each call.
			return new IEKeySpec(privateKey, publicKey);
		} else {
			return new org.bouncycastle.old.jce.spec.IEKeySpec(privateKey, publicKey);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.turia.security.cryptoservice.KeyParamProvider#getPrivateKey()
	 */
	@Override
	public PrivateKey getPrivateKey() {
		return privateKey;
	}

	public PublicKey getPublicKey() {
		return publicKey;
	}

	
	/**
	 * Same mode choice as getKey, but it wraps the given keys instead of the stored ones.
	 */
	public Key createKey(PrivateKey priKey, PublicKey pubKey){
		if (CryptoServiceFactory.isInStandardMode()) {
			return new IEKeySpec(priKey, pubKey);
		} else {
			return new org.bouncycastle.old.jce.spec.IEKeySpec(priKey, pubKey);
		}
	}
}

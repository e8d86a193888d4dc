/*
 * Key material for the asymmetric engines: public and private keys, derivation of a key from a
 * private/public pair, and cipher parameters.
 */
package com.siemens.fsp.turia.security.cryptoservice;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.AlgorithmParameterSpec;

public interface KeyParamProvider {
	public Key getKey();
	public PublicKey getPublicKey();
	public PrivateKey getPrivateKey();
	public Key createKey(PrivateKey privateKey, PublicKey publicKey);
	public AlgorithmParameterSpec getAlgorithmParam(); 
}

/*
 * Asymmetric engine that wraps a secret key's bytes with RSA/ECB/PKCS1Padding. Encryption uses the
 * KeyParamProvider's public key, decryption its private key, and both look up the cipher in the
 * provider chosen by the base class.
 */
package com.siemens.fsp.turia.security.cryptoservice.engine.impl;

import com.siemens.fsp.turia.security.cryptoservice.KeyParamProvider;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class RSAECBEngine extends AsymmetricEngineAbstactImpl {
	private static final String ALGORITHM_NAME = "RSA/ECB/PKCS1Padding"; //$NON-NLS-1$
	
	public RSAECBEngine() throws CryptoServiceException {
		super();
	}


	@Override
	protected String getAlgortithm() {
		return ALGORITHM_NAME;
	}


	@Override
	protected byte[] decryptImpl(byte[] data, KeyParamProvider keyParamProvider, String provider, String algortihm) throws GeneralSecurityException {
       Cipher cipher = Cipher.getInstance(algortihm, provider); 
       cipher.init(Cipher.DECRYPT_MODE, keyParamProvider.getPrivateKey());
       return cipher.doFinal(data);
	}


	@Override
	protected byte[] encryptImpl(byte[] data, KeyParamProvider keyParamProvoier, String provider, String algortihm) throws GeneralSecurityException {
      Cipher cipher = Cipher.getInstance(algortihm, provider);
      cipher.init(Cipher.ENCRYPT_MODE, keyParamProvoier.getPublicKey());
      // PKCS#1 v1.5 padding limits input to the modulus length minus 11 bytes: a 2048-bit key
      // accepts up to 256 - 11 = 245 bytes, well above a 16-byte AES key.
      return cipher.doFinal(data);
   }

}

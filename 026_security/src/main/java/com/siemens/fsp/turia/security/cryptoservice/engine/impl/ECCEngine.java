package com.siemens.fsp.turia.security.cryptoservice.engine.impl;

import com.siemens.fsp.turia.security.cryptoservice.KeyParamProvider;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Key wrapping with a new EC key pair per call. The output layout is a 4-byte big-endian length of
 * the temporary public key, then its X.509 encoding, then the ciphertext.
 */
public class ECCEngine extends AsymmetricEngineAbstactImpl { 
	private static final String ALGORITHM_NAME = "ECIES"; //$NON-NLS-1$
	private static final String KEY_ALGORITHM = "ECDH"; //$NON-NLS-1$
	private static final String CURVE = "prime192v1"; //$NON-NLS-1$

	// make int from byte 
	private static final int makeIntFromByte4(byte[] b) {
		ByteBuffer byteBuffer = ByteBuffer.wrap(b);	
		byteBuffer.order(ByteOrder.BIG_ENDIAN);
		return byteBuffer.getInt();
	}	
	
	// make a 4 byte array from an int
	private static final byte[] makeByte4FromInt(int i) {
		// Inverse of makeIntFromByte4: 75 becomes {0,0,0,75} and 300 becomes {0,0,1,44}.
		return new byte[] { (byte)(i >> 24), (byte)(i >> 16), (byte)(i >> 8), (byte)i }; 
	}
		

	public ECCEngine() throws CryptoServiceException {
		super();
	}
	
	@Override
	protected String getAlgortithm() throws GeneralSecurityException {
		return ALGORITHM_NAME;
	}

	@Override
	protected byte[] decryptImpl(byte[] data, KeyParamProvider keyParamProvider, String provider, String algortihm) throws GeneralSecurityException, IOException {
		byte[] tempPublicKeyLength = new byte[4];
	    
	    ByteArrayInputStream bin = new ByteArrayInputStream(data);
	    
	    // read length of temp public key from bytes
	    bin.read(tempPublicKeyLength, 0, 4);
	    // This length is taken from the data itself. A negative value makes the array allocation
	    // below throw.
	    int length  = makeIntFromByte4(tempPublicKeyLength);
	    
	    // read temp public key
	    byte[] tempPublicKey = new byte[length];
	    bin.read(tempPublicKey, 0, length);
	    
	    // read encrypted data
	    byte[] encryptedData = new byte[bin.available()];
	    bin.read(encryptedData);
	    X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(tempPublicKey);
	    
	    // get public EC-Key from recieved encoded bytes
    	KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM, provider);
		PublicKey pubk = keyFactory.generatePublic(pubKeySpec);
		// get private key used to decrypt the data
		PrivateKey prvk = keyParamProvider.getPrivateKey();
		// create a Diffie-Hellman key agreement
		Key key = keyParamProvider.createKey(prvk, pubk);
	    Cipher cipher = Cipher.getInstance(algortihm, provider);
	    cipher.init(Cipher.DECRYPT_MODE, key, keyParamProvider.getAlgorithmParam());
		return cipher.doFinal(encryptedData, 0, encryptedData.length);
	}


	@Override
	protected byte[] encryptImpl(byte[] data, KeyParamProvider keyParamProvider, String provider, String algortihm) throws GeneralSecurityException, IOException {
	   //create a new temp public key-pair
	   KeyPairGenerator kpg;
	   kpg = KeyPairGenerator.getInstance(algortihm, provider);
	   // A fresh pair on the prime192v1 curve for every call, so encrypting the same key twice
	   // gives different output.
	   kpg.initialize(new ECGenParameterSpec(CURVE), new SecureRandom());
	   KeyPair tempKeyPair = kpg.generateKeyPair();
	   PrivateKey prvk = tempKeyPair.getPrivate();

	   // get the public key to be encrypted with
	   PublicKey pubk = keyParamProvider.getPublicKey();
	   // create a Diffie-Hellman key agreement
	   Key key = keyParamProvider.createKey(prvk, pubk);
	      
	   // encrypt data
	   Cipher cipher = Cipher.getInstance(algortihm, provider);
	   // The parameters from getAlgorithmParam must match the ones decryptImpl passes.
	   cipher.init(Cipher.ENCRYPT_MODE, key, keyParamProvider.getAlgorithmParam());  
	   byte[] encryptedData = cipher.doFinal(data, 0, data.length);

	   // create output stream
	   ByteArrayOutputStream bout = new ByteArrayOutputStream();

	   // get temp public key encoding
	   byte[] tempPublicKeyEncoded = tempKeyPair.getPublic().getEncoded();
	   // write length of temp pubkey into out
	   bout.write(makeByte4FromInt(tempPublicKeyEncoded.length));
	   // write temp pubkey into out
	   bout.write(tempPublicKeyEncoded);
	   // write encrypted to data into out
	   bout.write(encryptedData);

	   // return data of out
	   return bout.toByteArray();
	}
}

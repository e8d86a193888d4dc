package com.siemens.fsp.epos.nx_impl.security;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * This class generates the Diffi-Hellmann keys necessary for key distribution.
 *
 */
public class NX_DH_Key
{
    //constants used for key calculations
    private static final BigInteger myP = new BigInteger ("9134744390121666843439371579567851352270832422957933246428389622577229678838338892434946055613856552424380358397222166508892288700660418705442299753152177", 16);
	/**
	 * myP is the modulus and myZ the base. Both must match the peer's values, or the two sides
	 * derive different session keys.
	 */
	private static final BigInteger myZ = new BigInteger ("7176438383906230983979753369162269419848703033444015252016271889749616156108932637611916123636229495329003193010932215796159231746806228806719231835269139", 16);

	private BigInteger myPublicKey;
	private BigInteger myPrivateKey;

	private SecureRandom myRandomGenerator;

	/**
	 * Constructor for NX_DH_Key class
	 * @param aRandomGenerator: A <code>SecureRandom</code> used for private key calculation
	 */
	public NX_DH_Key (SecureRandom aRandomGenerator)
	{
		myRandomGenerator = aRandomGenerator;
	}

	/**
	 * Calculates private and public keys
	 * (myPrivateKey, myPublicKey)
	 */
	public void calculateKeys ()
	{
	// The private exponent is a random value in [0, 2^128). calculateKeys must run before
	// getPublicKey or calculateSessionKey, which otherwise see null.
	myPrivateKey = new BigInteger (128, myRandomGenerator);
	myPublicKey = myZ.modPow (myPrivateKey, myP);
	}

	/**
	 * Calculates the session key used for data transfer when using NX PROTOCOL.
	 * @param aRemotePublicKey: Public key of peer
	 * @return byte[] containing the session key
	 */
	public byte[] calculateSessionKey (BigInteger aRemotePublicKey)
	{
		byte[] theResult = new byte[16];
		BigInteger theSessionKey = aRemotePublicKey.modPow (myPrivateKey, myP);
		// Keeps the first 16 bytes of the big-endian two's-complement form, including a leading
		// zero sign byte when present. A shared value shorter than 16 bytes makes arraycopy throw.
		System.arraycopy (theSessionKey.toByteArray (),0,theResult,0,16);
		return theResult;
	}

	/**
	 * Null until calculateKeys has run.
	 */
	public BigInteger getPublicKey ()
	{
		return myPublicKey;
	}

}

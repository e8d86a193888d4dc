package com.siemens.fsp.epos.nx_impl.security;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.sl.DiffieHellmanKeyPair;
import com.siemens.fsp.quickstep.sl.SecurityLibrary;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * This class represents a facade to the methods of NX to access the Security
 * Library.
 *
 * <p>
 * <b> SecurityManager </b>
 */
public final class SecurityManager
{
   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // members
   // tokenGenerator currently has 16 bytes MD5 digest lenght, for MD5, these
   // buffers needs to be set to 16.

   private SecurityTokenGenerator mySecurityTokenGenerator = SecurityTokenGenerator.getInstance();
   /**
    * Both digest buffers are reused across calls. generateMD5Token returns mySendMD5_Digest
    * itself, so its contents change with the next send.
    */
   private byte[]                 myReceiveMD5_Digest      = new byte[SecurityTokenGenerator.KEY_LENGTH];
   private byte[]                 mySendMD5_Digest         = new byte[SecurityTokenGenerator.KEY_LENGTH];
   private byte[]                 mySessionKey             = new byte[SecurityTokenGenerator.KEY_LENGTH];
   private int                    myCompanionAddress;
   private DiffieHellmanKeyPair   myDiffieHellmanKeyPair;
   private SecureRandom           mySecureRandom;

   /**
    * generateSessionID never returns this value.
    */
   public final static long       INITIAL_SESSION_ID = 1;

   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // constructor
   /**
    * Constructs the <code>SecurityManager</code>.
    * 
    * @param aSecureRandom The random generator for the session IDs.
    * @param aDestAddress The address of the companion NX.
    */
   public SecurityManager(SecureRandom aSecureRandom, int aDestAddress)
   {
      // Set before the key pair is generated, because a failure there logs the companion address.
      myCompanionAddress = aDestAddress;
      generateDiffieHellmanKeyPair();
      mySecureRandom = aSecureRandom;
   }

   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // methods

   /**
    * generates a Diffie Hellman key pair.
    */
   public void generateDiffieHellmanKeyPair()
   {
      myDiffieHellmanKeyPair = SecurityLibrary.generateDiffieHellmanKeyPair();
      // Without a key pair from the library, a pair of 5-byte arrays is used so that later calls
      // to getPrivateKey and getPublicKey do not fail on null.
      if (myDiffieHellmanKeyPair == null)
      {
         myLogger.logp(Level.ERROR, getClass().getName(), "generateDiffieHellmanKeyPair",
                       "generateDiffieHellmanKeyPair fails HO : " + myCompanionAddress);
         // in this case, correct function no longer possible
         myDiffieHellmanKeyPair = new DiffieHellmanKeyPair(new byte[5], new byte[5]);
      }
   }

   /**
    * generates a Session ID that differs from INITIAL_SESSION_ID.
    */
   public long generateSessionID()
   {
      // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646, so the ID is never negative. A draw
      // equal to INITIAL_SESSION_ID is drawn again.
      long theSessionID = mySecureRandom.nextInt(Integer.MAX_VALUE);
      while (theSessionID == INITIAL_SESSION_ID)
      {
         theSessionID = mySecureRandom.nextInt(Integer.MAX_VALUE);
      }
      return theSessionID;
   }

   /**
    * generates a session key.
    * 
    * @param aRemotePublicKey A public key from a remote NX
    */
   public void generateSessionKey(byte[] aRemotePublicKey)
   {
      // Combines our private key with the companion's public key. The result keys every MD5 token
      // sent or verified afterwards.
      mySessionKey = SecurityLibrary.generateSessionKey(myDiffieHellmanKeyPair.getPrivateKey(), aRemotePublicKey);
      if (mySessionKey == null)
      {
         myLogger.logp(Level.ERROR, getClass().getName(), "generateSessionKey",
                       "generateSessionKey fails HO : " + myCompanionAddress);
         // in this case, correct function no longer possible
         mySessionKey = new byte[SecurityTokenGenerator.KEY_LENGTH];
         // A random 16-byte key keeps the token methods working on the right length, but the
         // tokens will then not match the companion's.
         mySecureRandom.nextBytes(mySessionKey);
      }
      if (myLogger.isLoggable(Level.ALL))
      {
         // the key itself is not written to the log
         myLogger.logp(Level.TRACE, getClass().getName(), "generateSessionKey",
                       " HO : " + myCompanionAddress + " mySessionKey length : " + mySessionKey.length);
      }
   }

   /**
    * Generates the MD5 digest of the first aLength bytes of aBuffer with the
    * session key, for sending buffers.
    * 
    * @param aBuffer buffer with byte data
    * @param aLength the length of the buffer
    * 
    * @return The MD5 digest
    */
   byte[] generateMD5Token(byte[] aBuffer, int aLength)
   {
      myLogger.logp(Level.TRACE, getClass().getName(), "generateMD5Token", " aLength : " + aLength + " HO : "
                                                                           + myCompanionAddress);
      try
      {
         // The digest covers aBuffer[0, aLength) keyed with the session key; for example, aLength
         // 20 hashes bytes 0 to 19.
         mySecurityTokenGenerator.generateMD5Token(aBuffer, 0, aLength, mySessionKey, mySendMD5_Digest);
      }
      catch (Exception e)
      {
         myLogger.logp(Level.ERROR, getClass().getName(), "generateMD5Token",
                       "mySecurityTokenGenerator.generateMD5Token " + e + " HO : " + myCompanionAddress);
         e.printStackTrace();
      }
      // After an exception the error is only logged, and the buffer is returned holding whatever
      // it held before.
      return mySendMD5_Digest;
   }

   /**
    * Returns the public key of the Diffie-Hellman key pair
    * 
    * @return The public key
    */
   public byte[] getDH_PublicKey()
   {
      return myDiffieHellmanKeyPair.getPublicKey();
   }

   /**
    * Verifies the MD5 token of a received buffer with the session key.
    * 
    * @param aBuffer buffer with Data
    * @param aDataLength the length of data,MD5 Digest not considered
    * @param aAuth The received MD5 digest to compare with
    * @return whether verification passed or not
    */
   public boolean verifyMD5Token(byte[] aBuffer, int aDataLength, byte[] aAuth)
   {
      myLogger.logp(Level.TRACE, getClass().getName(), "verifyMD5Token", " aDataLength : " + aDataLength + " HO : "
                                                                         + myCompanionAddress);
      try
      {
         // aDataLength has no MD5 Digest
         mySecurityTokenGenerator.generateMD5Token(aBuffer, 0, aDataLength, mySessionKey, myReceiveMD5_Digest);
         // Arrays.equals is false for a null aAuth or for one whose length is not 16, so such
         // input fails verification.
         boolean theOk = Arrays.equals(aAuth, myReceiveMD5_Digest);
         if (!theOk)
         {
            myLogger.logp(Level.WARN, getClass().getName(), "verifyMD5Token", "MD5_Digest wrong HO : "
                                                                              + myCompanionAddress);
         }
         return theOk;
      }
      catch (Exception e)
      {
         myLogger.logp(Level.ERROR, getClass().getName(), "verifyMD5Token",
                       "mySecurityTokenGenerator.generateMD5Token " + e + " HO : " + myCompanionAddress);
      }
      // Any exception during digest generation counts as a failed verification.
      return false;
   }

   /**
    * Gets the signature.
    * The signature is generated over the companion public key followed by
    * the public key of this NX.
    * 
    * @param aCompanionPublicKey The companion public key
    * @return The signature
    */
   public byte[] getSignature(byte[] aCompanionPublicKey)
   {
      // The arguments are swapped relative to verifySignature. The data signed here is the
      // companion key followed by our key, which is the order the companion rebuilds when it
      // verifies: its own key followed by ours.
      byte[] theSignatureData = buildSignatureData(myDiffieHellmanKeyPair.getPublicKey(), aCompanionPublicKey);
      return SecurityLibrary.signGenerate(theSignatureData);
   }

   /**
    * Builds the signature data.
    * 
    * @param aPublicKeyA The public key A
    * @param aPublicKeyB The public key B
    * @return The signature data
    */
   private byte[] buildSignatureData(byte[] aPublicKeyA, byte[] aPublicKeyB)
   {
      // Keys of any length are accepted. A 5-byte aPublicKeyB and a 7-byte aPublicKeyA give 12
      // bytes, with A starting at index 5.
      byte[] theSignatureData = new byte[aPublicKeyA.length + aPublicKeyB.length];

      // Copy public key B followed by public key A into theSignatureData.
      System.arraycopy(aPublicKeyB, 0, theSignatureData, 0, aPublicKeyB.length);
      System.arraycopy(aPublicKeyA, 0, theSignatureData, aPublicKeyB.length, aPublicKeyA.length);
      return theSignatureData;
   }

   /**
    * Verifies the signature.
    * 
    * @param aCompanionPublicKey The companion public key
    * @param aCompanionSignature The companion signature
    * @param aCompanionCertificate The companion certificate
    * @return <tt>true</tt> if the signature matches the signature key, <tt>false</tt> otherwise.
    */
   public boolean verifySignature(byte[] aCompanionPublicKey,
                                  byte[] aCompanionSignature,
                                  byte[] aCompanionCertificate)
   {
      // The signature data is the public key of this NX followed by the companion public key.
      byte[] theSignatureData = buildSignatureData(aCompanionPublicKey, myDiffieHellmanKeyPair.getPublicKey());
      // aCompanionCertificate is passed to the library unchanged.
      return SecurityLibrary.signVerify(theSignatureData, aCompanionSignature, aCompanionCertificate);
   }

   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // basic logging
   private Logger myLogger = Logging.getLogger(NX.class.getName());
}

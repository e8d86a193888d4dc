package com.siemens.fsp.epos.nx_impl.security;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * This class encapsulates the native code for the MD5 digest generation.
 *
 * <p>
 * <b> SecurityTokenGenerator </b>
 */
public abstract class SecurityTokenGenerator
{
   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // members
   protected Logger                        myLogger;
   /**
    * 16 bytes is the MD5 digest length. SecurityManager sizes its session key and both digest
    * buffers with it.
    */
   public final static int                 KEY_LENGTH                     = 16;

   /**
    * Guards creation of the single instance.
    */
   private final static Object             lock                           = new Object();
   private static SecurityTokenGenerator   mySecurityTokenGeneratorInstance = null;

   protected abstract void init() throws UnsatisfiedLinkError;

   /**
    * Returns the single instance, created on first use.
    *
    * @return the instance, or null if the native library could not be loaded
    */
   public static SecurityTokenGenerator getInstance()
   {
      // Creation is serialized, so concurrent first calls build only one generator.
      synchronized (lock)
      {
         if (mySecurityTokenGeneratorInstance != null)
         {
            // other thread(s) have just created an object
            return mySecurityTokenGeneratorInstance;
         }

         // The OS name is only logged. The same generator class is created on every OS.
         String theOSName = System.getProperty("os.name");
         Logger theLogger = Logging.getLogger(NX.class.getName());
         theLogger.logp(Level.DEBUG, "SecurityTokenGenerator", "getInstance OS =", theOSName);

         try
         {
            // Loading the native code can throw UnsatisfiedLinkError. The instance then stays
            // null, and the next call tries again.
            mySecurityTokenGeneratorInstance = new SecuLibMD5Generator();
            // The logger is assigned after construction, so it is still null while the constructor
            // runs.
            mySecurityTokenGeneratorInstance.myLogger = theLogger;
         }
         catch (UnsatisfiedLinkError e)
         {
            theLogger.logp(Level.ERROR, "SecurityTokenGenerator", "getInstance",
                           " Native lib MD5JavaNative.so not found ******************");
         }
      }

      return mySecurityTokenGeneratorInstance;
   }

   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // methods

   /**
    * Generates the MD5 digest of aLength bytes of aBuffer from aOffset with the
    * key aIVec and writes it into aDigestValue.
    * 
    * @param aBuffer Buffer with byte data
    * @param aOffset The offset from where on to calculate
    * @param aLength The length of the buffer from the offset
    * @param aIVec Key for MD5 generation
    * @param aDigestValue result of MD5 digest generation
    */
   public abstract void generateMD5Token(byte[] aBuffer,
                                         int aOffset,
                                         int aLength,
                                         byte[] aIVec,
                                         byte[] aDigestValue) throws Exception;
}

package com.siemens.fsp.epos.nx_impl.security;

/**
 * This class generates the MD5 token for encoded packets that have to be protected, using a native library.
 */
public class NativeMD5Generator extends SecurityTokenGenerator
{
    /**
     * Implemented in the MD5JavaNative library, taking the same arguments as the Java digest
     * generator.
     */
    private native void generateToken (byte[] aData, int aStartCount, int aByteCount, byte[] aSessionKey, byte[] aResult);

    /**
     * Generates an MD5 digest.
     * @param aData the data for which a digest is to be created.
     * @param aStartCount the index where the relevant data begins in the data array.
     * @param aByteCount the number of bytes considered to calculate the digest.
     * @param aSessionKey the session key from the NX_DH_Key-class used to generate the digest.
     * @exception java.security.DigestException when the digest couldn't be created due to internal errors.
     */
    public void generateMD5Token (byte[] aData, int aStartCount, int aByteCount, byte[] aSessionKey, byte[] aResult) throws Exception
    {
        generateToken (aData, aStartCount, aByteCount, aSessionKey, aResult);
    }

    /**
     * System.loadLibrary throws UnsatisfiedLinkError if the library cannot be found, and init
     * passes it on to its caller.
     */
    protected void init () throws UnsatisfiedLinkError
    {
        System.loadLibrary ("MD5JavaNative");
    }
}

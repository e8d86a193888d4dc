package com.siemens.fsp.epos.nx_impl.security;

import com.siemens.fsp.quickstep.logging.Level;

import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This class generates the MD5 token for encoded packets that have to be protected.
 *
 */
public class MD5Generator extends SecurityTokenGenerator
{
    /**
     * Stays null if init could not obtain an MD5 digest.
     */
    private MessageDigest myMessageDigest;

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
        // The token is MD5 over the session key followed by the selected data bytes. A peer must
        // hash in the same order.
        myMessageDigest.update (aSessionKey);
        myMessageDigest.update (aData, aStartCount, aByteCount);
        try
        {
            // This call resets the digest, so each token starts clean. aResult must hold at least
            // 16 bytes, or DigestException is thrown and rethrown.
            myMessageDigest.digest (aResult, 0, aResult.length);
        }
        catch (DigestException e)
        {
            myLogger.logp (Level.ERROR, getClass().getName(), "generateToken", "" + e);
            throw e;
        }
    }

    /**
     * A missing MD5 algorithm is only logged here and not rethrown.
     */
    protected void init ()
    {
        try
        {
            myMessageDigest = MessageDigest.getInstance ("MD5");
        }
        catch (NoSuchAlgorithmException e)
        {
            myLogger.logp (Level.ERROR, getClass().getName(), "MessageDigest.getInstance", "" + e);
        }
    }
}

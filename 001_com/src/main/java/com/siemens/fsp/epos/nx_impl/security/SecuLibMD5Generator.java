/*
 * Produces the token by passing every argument unchanged to SecurityLibrary.generateToken, so its
 * init has nothing to set up.
 */
package com.siemens.fsp.epos.nx_impl.security;

import com.siemens.fsp.quickstep.sl.SecurityLibrary;

public class SecuLibMD5Generator extends SecurityTokenGenerator
{
    public void generateMD5Token (byte[] aData, int aStartCount, int aByteCount, byte[] aSessionKey, byte[] aResult) throws Exception
    {
        SecurityLibrary.generateToken (aData, aStartCount, aByteCount, aSessionKey, aResult);
    }

    protected void init () throws UnsatisfiedLinkError
    {
    }
}

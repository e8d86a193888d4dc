// Stand-in for the renamed old BouncyCastle the code was built with, which no package registry serves:
// only the members the code calls, each handing on to the served BouncyCastle (bcprov).
package org.bouncycastle.old.jce.spec;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * The key pair of the integrated encryption scheme, as the served BouncyCastle takes it.
 */
public class IEKeySpec extends org.bouncycastle.jce.spec.IEKeySpec
{
    public IEKeySpec(PrivateKey privateKey, PublicKey publicKey)
    {
        super(privateKey, publicKey);
    }
}

// Stand-in for the renamed old BouncyCastle the code was built with, which no package registry serves:
// only the members the code calls, each handing on to the served BouncyCastle (bcprov).
package org.bouncycastle.old.jce.spec;

/**
 * Parameters of the integrated encryption scheme, as the served BouncyCastle takes them.
 */
public class IESParameterSpec extends org.bouncycastle.jce.spec.IESParameterSpec
{
    public IESParameterSpec(byte[] derivation, byte[] encoding, int macKeySize)
    {
        super(derivation, encoding, macKeySize);
    }
}

// Stand-in for the renamed old BouncyCastle provider, which no package registry serves: it hands on to the
// provider of bcprov (same algorithms, registered as "OldBC", the name the crypto service's old engine asks for).
package org.bouncycastle.old.jce.provider;

import java.security.Provider;

/**
 * The BouncyCastle JCE provider under its old package name.
 */
public class BouncyCastleProvider extends Provider
{
    private static final long serialVersionUID = 1L;

    public BouncyCastleProvider()
    {
        super("OldBC", "1.0",
            "BouncyCastle under its old package name");
        putAll(new org.bouncycastle.jce.provider.BouncyCastleProvider());
    }
}

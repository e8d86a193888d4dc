// Stand-in for the renamed old BouncyCastle the code was built with, which no package registry serves:
// only the members the code calls, each handing on to the served BouncyCastle (bcprov).
package org.bouncycastle.old.jce.provider;

import java.security.Provider;

/**
 * A security provider offering the algorithms of the served BouncyCastle provider under its name.
 */
public final class BouncyCastleProvider extends Provider
{
    private static final long serialVersionUID = 1L;

    public BouncyCastleProvider()
    {
        this(new org.bouncycastle.jce.provider.BouncyCastleProvider());
    }

    private BouncyCastleProvider(final Provider served)
    {
        super(served.getName(), served.getVersionStr(), served.getInfo());
        putAll(served);
    }
}

package com.siemens.fsp.f20.fu20.services.test.iface.web;

/**
 * Sets up the key and trust stores the TLS connections of the secure test interface use, through the
 * <code>javax.net.ssl</code> system properties read by the server socket and the default SSL context.
 */
public final class SecurityConfiguration
{
    /** The type of the key and trust stores. */
    public static final String KEY_STORE_TYPE = "JKS"; //$NON-NLS-1$

    /**
     * Prefix of the standard JSSE properties, e.g. "javax.net.ssl.keyStorePassword".
     */
    private static final String PREFIX = "javax.net.ssl."; //$NON-NLS-1$

    private SecurityConfiguration()
    {
    }

    /**
     * @param keyStore the path of the key store, <code>null</code> to leave the key store unset
     * @param keyStorePassword the password of the key store and its keys
     * @param trustStore the path of the trust store, <code>null</code> to leave the trust store unset
     * @param trustStorePassword the password of the trust store
     */
    public static void configure(final String keyStore, final String keyStorePassword, final String trustStore,
        final String trustStorePassword)
    {
        // These properties are global to the JVM and are read when the default SSL context is
        // first built, so this must run before the first TLS connection.
        setStore("keyStore", keyStore, keyStorePassword); //$NON-NLS-1$
        setStore("trustStore", trustStore, trustStorePassword); //$NON-NLS-1$
    }

    private static void setStore(final String name, final String path, final String password)
    {
        // A null path leaves whatever an earlier call set for that store untouched.
        if (path != null)
        {
            System.setProperty(PREFIX + name, path);
            // System.setProperty rejects null values, so a missing password becomes empty text.
            System.setProperty(PREFIX + name + "Password", password == null ? "" : password); //$NON-NLS-1$ //$NON-NLS-2$
            System.setProperty(PREFIX + name + "Type", KEY_STORE_TYPE); //$NON-NLS-1$
        }
    }
}

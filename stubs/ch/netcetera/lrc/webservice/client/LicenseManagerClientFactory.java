// Stand-in for the licence server client library, which no package registry serves: only the members
// the code calls. It always refuses; no licence is ever granted through it.
package ch.netcetera.lrc.webservice.client;

import ch.netcetera.lrc.util.LrcException;

import java.security.KeyStore;
import java.util.Map;

/**
 * Factory of the licence server client. No client is available, so every call fails.
 */
public final class LicenseManagerClientFactory
{
    private static final String NO_CLIENT = "No licence server client available"; //$NON-NLS-1$

    private LicenseManagerClientFactory()
    {
    }

    public static void init() throws LrcException
    {
        throw new LrcException(NO_CLIENT);
    }

    public static void setCustomKeyStore(KeyStore keyStore) throws LrcException
    {
        throw new LrcException(NO_CLIENT);
    }

    public static LicenseManagerClient getClient(String productId, String clientName, String serverUrl,
        Map<String, String> parameters) throws LrcException
    {
        throw new LrcException(NO_CLIENT);
    }
}

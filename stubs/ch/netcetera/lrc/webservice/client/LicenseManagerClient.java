// Stand-in for the licence server client library, which no package registry serves: only the members
// the code calls. It always refuses; no licence is ever granted through it.
package ch.netcetera.lrc.webservice.client;

import ch.netcetera.lrc.model.IdentityContainer;
import ch.netcetera.lrc.util.LrcException;

/**
 * A connection to the licence server. The factory never hands one out.
 */
public interface LicenseManagerClient
{
    boolean isOnline();

    boolean authenticate(String user, String password) throws LrcException;

    IdentityContainer[] retrieveIdentityContainers(String user, String password, String[] nodeIds)
        throws LrcException;

    IdentityContainer[] getIdentityContainers(String user, String password, String[] nodeIds,
        String businessChannelId) throws LrcException;

    IdentityContainer[] renewIdentityContainers(String user, String password, String[] nodeIds)
        throws LrcException;

    void releaseNodeLock(String user, String password, String[] nodeIds) throws LrcException;

    void uploadSiteTrace(String user, String password, String name, byte[] trace) throws LrcException;
}

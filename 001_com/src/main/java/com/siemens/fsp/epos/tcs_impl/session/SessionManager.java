package com.siemens.fsp.epos.tcs_impl.session;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;

import java.util.Hashtable;

/**
 * Keeps one Session per host ID, created lazily and stored under the boxed host ID.
 */
public final class SessionManager
{
    /**
     * Hashtable synchronizes each get and put on its own, but the lookup-then-create in getSession
     * is not atomic as a whole.
     */
    private final Hashtable sessions = new Hashtable();

    /**
     * Get the Session object for the specified HostAddress.
     * 
     * @param hostAddress the host address for which the session is requested
     * @param create <code>true</code> if a new session shall be created, if none exists for the specified host address.
     * @return The Session object for the specified HostAddress or null
     */
    public Session getSession(final HostAddress hostAddress, final boolean create)
    {
        final int hostID = hostAddress.getHostId();
        return getSession(hostID, create);
    }

    /**
     * Get the Session object for the specified hostID
     * 
     * @param hostID the host address for which the session is requested
     * @param create <code>true</code> if a new session shall be created, if none exists for the specified host address.false otherwise
     * 
     * @return Session the Session object for the specified host ID
     */
    public Session getSession(final int hostID, final boolean create)
    {
        Session session = null;
        try
        {
            // A missing host ID yields null here, which falls through to the create branch below.
            session = (Session) sessions.get(new Integer(hostID));
        }
        catch (IndexOutOfBoundsException e)
        {
        }
        // With create false an unknown host returns null, so callers must check the result.
        if (session == null && create)
        {
            session = new Session(hostID);
            sessions.put(new Integer(hostID), session);
        }
        return session;
    }

    /**
     * Removes the session for a specific hostID
     * 
     * @param hostID the host Id, for which the session is to be removed
     */
    public void removeSession(final int hostID)
    {
        // Removing before close means a concurrent getSession with create true gets a fresh
        // Session instead of the one being closed.
        final Session session = (Session) sessions.remove(new Integer(hostID));
        if (session != null)
        {
            session.close();
            // Visualizer watches and the visualizer connection are only released when the hardware
            // has a PMI type other than NO_PMI.
            if (!PmiType.NO_PMI.equals(TypeLibrary.getHardwareOptions().getPmiType()))
            {
                VisualizerWatchManager.getInstance().releaseAllVisualizerWidgetWatchesForHostId(hostID);
                Widgets.getWidgetFactory().getVisualizer().disconnect(hostID);
            }
        }
    }
}

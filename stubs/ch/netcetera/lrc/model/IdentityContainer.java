// Stand-in for the licence server client library, which no package registry serves: only the members
// the code calls. It always refuses; no licence is ever granted through it.
package ch.netcetera.lrc.model;

import ch.netcetera.lrc.util.LrcException;

import org.w3c.dom.Document;

/**
 * A licence container as delivered by the licence server. None can be created or read here, and
 * asking one for its licence always fails.
 */
public final class IdentityContainer
{
    private static final String NO_LICENCE = "No licence server client available"; //$NON-NLS-1$

    private IdentityContainer()
    {
    }

    public Document getLicenseDocument() throws LrcException
    {
        throw new LrcException(NO_LICENCE);
    }

    public byte[] getToolIdentity()
    {
        throw new IllegalStateException(NO_LICENCE);
    }

    public byte[] getPanelIdentity()
    {
        throw new IllegalStateException(NO_LICENCE);
    }

    public String getBusinessChannelId()
    {
        throw new IllegalStateException(NO_LICENCE);
    }

    public Object getType()
    {
        throw new IllegalStateException(NO_LICENCE);
    }
}

// Stand-in for the licence server client library, which no package registry serves: only the members
// the code calls. It always refuses; no licence is ever granted through it.
package ch.netcetera.lrc.util;

/**
 * Failure to talk to the licence server.
 */
public class LrcCommunicationException extends LrcException
{
    private static final long serialVersionUID = 1L;

    public LrcCommunicationException(String message)
    {
        super(message);
    }
}

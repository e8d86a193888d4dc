// Stand-in for the licence server client library, which no package registry serves: only the members
// the code calls. It always refuses; no licence is ever granted through it.
package ch.netcetera.lrc.util;

/**
 * Failure of the licence server client.
 */
public class LrcException extends Exception
{
    private static final long serialVersionUID = 1L;

    public LrcException(String message)
    {
        super(message);
    }
}

// Stand-in for the licence server client library, which no package registry serves: only the members
// the code calls. It always refuses; no licence is ever granted through it.
package ch.netcetera.lrc.model;

import java.io.IOException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Reads and writes licence containers. Their format is not known here, so both always fail.
 */
public final class IdentityContainerUtil
{
    private static final String NO_FORMAT = "Licence containers are not supported without the licence server client"; //$NON-NLS-1$

    private IdentityContainerUtil()
    {
    }

    public static IdentityContainer[] read(ZipInputStream in) throws IOException
    {
        throw new IOException(NO_FORMAT);
    }

    public static void write(ZipOutputStream out, IdentityContainer[] containers) throws IOException
    {
        throw new IOException(NO_FORMAT);
    }
}

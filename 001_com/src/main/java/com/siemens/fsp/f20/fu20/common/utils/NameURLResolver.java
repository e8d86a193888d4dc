package com.siemens.fsp.f20.fu20.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Resolves the URL of an item, which is kept either as a directory or as a ZIP archive, to the URL
 * its content is read through: a directory keeps its file URL, an archive gets a
 * <code>jar:file:...!/</code> URL.
 */
public final class NameURLResolver
{
    private static final String PROTOCOL_FILE = "file";
    private static final String PROTOCOL_JAR = "jar:";
    private static final String ARCHIVE_ROOT = "!/";
    private static final byte[] ZIP_SIGNATURE = { 'P', 'K' };

    private NameURLResolver()
    {
    }

    /**
     * Resolves the URL of an item. An item that does not exist yet is taken as a directory.
     * @param url the URL of the item
     * @param newlyCreated set to whether the item does not exist yet (and is to be created)
     * @return the URL to read the item through
     * @throws IOException if the item is a file but no ZIP archive
     */
    public static URL resolveProtocolForFS20Item(final URL url, final ReturnState newlyCreated) throws IOException
    {
        // Only file URLs are inspected. Any other protocol is returned unchanged and counts as an
        // existing item.
        if (!PROTOCOL_FILE.equals(url.getProtocol()))
        {
            newlyCreated.setState(false);
            return url;
        }
        final File file = FileUtils.getDecodedFile(url);
        // This is set before the isFile check, so a path that does not exist is reported as new
        // and then resolved like a directory.
        newlyCreated.setState(!file.exists());
        if (!file.isFile())
        {
            return FileUtils.getEncodedURL(file);
        }
        final byte[] head = new byte[ZIP_SIGNATURE.length];
        try (InputStream in = new FileInputStream(file))
        {
            // Only the first two bytes are compared with the ZIP signature. A file shorter than
            // two bytes is rejected as well.
            if (in.read(head) != head.length || head[0] != ZIP_SIGNATURE[0] || head[1] != ZIP_SIGNATURE[1])
            {
                throw new IOException(file.getAbsolutePath() + " is neither a directory nor a ZIP archive");
            }
        }
        // For example, file:/a/b.zip becomes jar:file:/a/b.zip!/, so entries are resolved from the
        // archive root.
        return new URL(PROTOCOL_JAR + FileUtils.getEncodedURL(file).toExternalForm() + ARCHIVE_ROOT);
    }
}

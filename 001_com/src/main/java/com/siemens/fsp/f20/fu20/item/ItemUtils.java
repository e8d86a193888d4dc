package com.siemens.fsp.f20.fu20.item;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.Date;

/**
 * Helpers for the files and archives of items.
 */
public final class ItemUtils
{
    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), ItemUtils.class);

    private ItemUtils()
    {
    }

    /**
     * Unmounts the archive, so its changes are written and its files are released. A failure is only logged.
     *
     * @param archive
     *            the archive, may be <code>null</code>
     */
    public static void umount(Archive archive)
    {
        // A null archive is ignored, so callers can unmount in a finally block without checking
        // first.
        if (archive == null)
        {
            return;
        }
        try
        {
            archive.umount();
        }
        catch (ArchiveException e)
        {
            // The failure is only logged with the archive path and not rethrown, so cleanup code
            // calling this goes on.
            LOGGER.error(".umount: cannot unmount " + archive.getAbsolutePath(), e);
        }
    }

    /**
     * @param file
     *            the file, may be <code>null</code>
     * @return a description of the file for log messages: path, existence, kind, size, rights and modification
     *         time
     */
    public static String getFileDescription(File file)
    {
        if (file == null)
        {
            return "null";
        }
        StringBuilder sb = new StringBuilder(file.getAbsolutePath());
        // Checked first because length() and lastModified() return 0 for a missing file.
        if (!file.exists())
        {
            return sb.append(" (does not exist)").toString();
        }
        // A directory gets no size. Example: a readable, read-only file of 1024 bytes gives
        // "<path> (file, 1024 bytes, r-, modified <time>)".
        sb.append(file.isDirectory() ? " (directory" : " (file, " + file.length() + " bytes");
        sb.append(", ").append(file.canRead() ? 'r' : '-').append(file.canWrite() ? 'w' : '-');
        return sb.append(", modified ").append(new Date(file.lastModified())).append(')').toString();
    }
}

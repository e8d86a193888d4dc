package com.siemens.fsp.f20.fu20.common.filesystem.localdisk;

import com.siemens.fsp.f20.fu20.common.filesystem.FileSystemEntry;
import com.siemens.fsp.f20.fu20.common.filesystem.Location;
import com.siemens.fsp.f20.fu20.common.filesystem.LocationWriter;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.turia.common.utils.URLUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

/**
 * Implementation of external target as file system. <code>LocalDiskWriter</code>
 * writes the entries to the defined target directory.
 *
 * @see LocationWriter
 *
 */
public class LocalDiskWriter implements LocationWriter {
    private static final Log LOGGER = LogFactory.getLog(
            CommonPlugin.getDefault(), LocationWriter.class);

    private static final int MEM_SIZE = 1024;
    private static final int COUNT_OF_BITS = 16;
    static final int BUFFER_SIZE = 4096;

    private File _itemDir = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() {
        // nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addItem(final FileSystemEntry fsEntry) {

        boolean returnValue = true;
        if (fsEntry.isDirectory()) {
            // Directories are not written; they are created implicitly by createFile for the files
            // below them.
            return false;
        }
        File file = new File(_itemDir, fsEntry.getName());
        // Rejects entry names such as "../x" that would resolve outside the target directory after
        // canonicalisation.
        if (!isInsideItemDir(file)) {
            LOGGER.error(".addItem: " + fsEntry.getName() + " is outside of "
                    + _itemDir.getPath());
            return false;
        }

        // If creation fails, the write below is still attempted, but the result stays false.
        if (!file.exists()) {
            returnValue = createFile(file);
        }
        try (FileOutputStream os = new FileOutputStream(file); // Saves file
                InputStream srcStream = URLUtils.getSaveUrlStream(fsEntry.getURL());
                ReadableByteChannel srcChannel = Channels.newChannel(srcStream);
                FileChannel destChannel = os.getChannel();) {
            // 1024 * 16 = 16384 byte transfer buffer.
            ByteBuffer dest = ByteBuffer.allocate(MEM_SIZE * COUNT_OF_BITS);

            // read may return 0; compact keeps any bytes the channel did not write so nothing is
            // lost between rounds.
            while (srcChannel.read(dest) != -1) {
                dest.flip();
                destChannel.write(dest);
                dest.compact();
            }
            // After end of stream, the bytes still left in the buffer are written out until it is
            // empty.
            dest.flip();
            while (dest.hasRemaining()) {
                destChannel.write(dest);
            }
        } catch (IOException e) {
            LOGGER.error(".addItem: ", e);
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * Checks whether a file lies within the target directory.
     *
     * @param file the file to check.
     * @return true if the file is located below the target directory.
     */
    private boolean isInsideItemDir(final File file) {

        try {
            String base = _itemDir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                // The trailing separator stops a sibling such as "/out2" from matching base
                // "/out".
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            LOGGER.error(".addItem: ", e);
            return false;
        }
    }

    /**
     * create the file to the defined target directory.
     *
     * @param file the file to create.
     * @return true if file is create to the target directory and false if
     *         exception was thrown.
     */

    protected boolean createFile(final File file) {

        boolean isFileCreated = true;
        try {
            // Make sure the directory exists
            file.getParentFile().mkdirs();

            // createNewFile returns false when the file already exists or was created
            // concurrently; this is treated as a failure.
            if (!file.createNewFile()) {
                throw new IOException("Cannot create " + file.getPath());
            }
        } catch (Exception e) {
            LOGGER.error(".createFile: ", e);
            isFileCreated = false;
        }

        return isFileCreated;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void openLocation(final Location otherLocation) {

        _itemDir = FileUtils.getDecodedFile(otherLocation.getLocation());

        if (_itemDir.exists()) {
            // delete only removes an empty directory or a file, so an existing non-empty target
            // directory is kept and files are overwritten in place.
            _itemDir.delete();
        }
        _itemDir.mkdir();
    }
}

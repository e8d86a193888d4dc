/*
 * Writes FileSystemEntry contents as entries of one zip archive. openLocation only records the
 * target file, and the ZipOutputStream is created on the first addItem, so the archive file is not
 * opened for writing until an item is added. Each addItem copies the entry's URL stream into one
 * zip entry. close must come last to finish the archive.
 */
package com.siemens.fsp.f20.fu20.common.filesystem.zip;

import com.siemens.fsp.f20.fu20.common.filesystem.FileSystemEntry;
import com.siemens.fsp.f20.fu20.common.filesystem.Location;
import com.siemens.fsp.f20.fu20.common.filesystem.LocationWriter;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.common.utils.URLUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Implementation of external target as file system. <code>ZipWriter</code>
 * writes the entries to the defined target zip file / bundle.
 * 
 * @see LocationWriter
 * 
 */
public class ZipWriter implements LocationWriter {
    private static final Log LOGGER = LogFactory.getLog(
            CommonPlugin.getDefault(), ZipWriter.class);

    /**
     * 9 is the highest deflate level, which gives the smallest output for the most CPU.
     */
    private static final int COMPRESSION_LEVEL = 9;
    static final int BUFFER_SIZE = 4096;

    private ZipOutputStream _zipOS = null;
    private File _zipArchiveFile = null;

    /**
     * initialization.
     */
    private final void init(final File zipFile) throws IOException {

        _zipArchiveFile = zipFile;
        // A stream still open from an earlier location is closed, which ends that archive. The
        // field is reset so that the next addItem opens a fresh stream on the new file.
        if (_zipOS != null) {
            _zipOS.close();
            _zipOS = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void openLocation(final Location location) {

        try {
            init(location.getRootFile());
        } catch (IOException e) {
            LOGGER.error(".openLocation: ", e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addItem(final FileSystemEntry fsEntry) {

        boolean returnValue = true;
        // Directories get no entry of their own and report false; files beneath them still carry
        // the folder path in their names.
        if (fsEntry.isDirectory()) {
            return false;
        }

        try (BufferedInputStream bis = new BufferedInputStream(URLUtils.getSaveUrlStream(fsEntry.getURL()))) {
            ZipEntry ze = new ZipEntry(fsEntry.getName());
            if (_zipOS == null) {
                createZipOS();
            }
            _zipOS.putNextEntry(ze);
            byte[] data = new byte[BUFFER_SIZE];
            int byteCount;
            while ((byteCount = bis.read(data, 0, BUFFER_SIZE)) > -1) {
                _zipOS.write(data, 0, byteCount);
            }
        } catch (IOException e) {
            LOGGER.error(".addItem: ", e);
            returnValue = false;
        } finally {
            try {
                // Closing the entry even after a failed copy lets the next addItem start a new
                // one. The null check covers a failure to create the stream.
                if (_zipOS != null)
                    _zipOS.closeEntry();
            } catch (IOException e) {
                // ignored
            }
        }
        return returnValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() {

        if (_zipOS != null) {
            try {

                // finish writes the archive's trailing directory; close still runs if it fails, so
                // the file handle is released.
                _zipOS.finish();

            } catch (IOException e) {
                LOGGER.error(".close: ", e);
            }
            try {
                _zipOS.close();
            } catch (IOException e) {
                LOGGER.error(".close: ", e);
            }
        }
    }

    /**
     * Create the zip output stream.
     * 
     * @throws FileNotFoundException
     */
    private void createZipOS() throws FileNotFoundException {

        _zipOS = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(_zipArchiveFile)));
        _zipOS.setLevel(COMPRESSION_LEVEL);
    }
}

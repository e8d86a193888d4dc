/*
 * Reads the entries of a zip archive one at a time and turns each into a FileSystemEntry whose URL
 * points at that entry inside the archive. openLocation must run first, since it opens the archive
 * and fetches the entry enumeration that hasNextItem and getNextItem share. close releases the
 * archive. Callers check hasNextItem before each getNextItem.
 */
package com.siemens.fsp.f20.fu20.common.filesystem.zip;

import com.siemens.fsp.f20.fu20.common.filesystem.FileSystemEntry;
import com.siemens.fsp.f20.fu20.common.filesystem.Location;
import com.siemens.fsp.f20.fu20.common.filesystem.LocationIterator;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Implementation of external target as file system. <code>ZipIterator</code>
 * traverses through the files and sub directories of an external target 
 * zip file / bundle.
 *
 * @see LocationIterator
 *
 */
public class ZipIterator implements LocationIterator {
    private static final Log LOGGER = LogFactory.getLog(
            CommonPlugin.getDefault(), ZipIterator.class);

    private Location _location = null;
    private ZipFile _zipArchiveFile = null;
    private Enumeration<? extends ZipEntry> _zipEntries = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public void openLocation(Location location) {

        _location = location;
        try {
            // An IOException is logged and rethrown unchecked, so a failed open reaches the caller
            // instead of leaving later calls to run on a null enumeration.
            _zipArchiveFile = new ZipFile(location.getRootFile().getPath());
        } catch (IOException e) {
            LOGGER.error(".openLocation: ", e);
            throw new UncheckedIOException(e);
        }
        _zipEntries = _zipArchiveFile.entries();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasNextItem() {

        return _zipEntries.hasMoreElements();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FileSystemEntry getNextItem() {

        FileSystemEntry fsEntry = null;
        ZipEntry zipEntry = null;

        // The loop also stops once the enumeration is exhausted, so a null element at the end
        // leaves fsEntry null.
        while (zipEntry == null) {
            zipEntry = _zipEntries.nextElement();
            if (!_zipEntries.hasMoreElements())
                break;
        }

        try {
            if (zipEntry != null) {

                // The entry name is appended with no separator added, so the location's form must
                // already end where entry paths begin. For example, base "B/" and entry
                // "doc/x.txt" give "B/doc/x.txt".
                String urlString = new StringBuilder(_location.getLocation()
                        .toExternalForm().replace('\\', '/'))
                        .append(zipEntry.getName()).toString();
                URL zipEntryURL = new URL(urlString);
                fsEntry = new FileSystemEntry(zipEntry.getName(), zipEntryURL,
                        zipEntry.isDirectory());
            }
        } catch (IOException e) {
            // A malformed URL is an IOException, so it lands here and the method returns null.
            LOGGER.error(".getNextItem: ", e);
        }
        return fsEntry;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() {

        try {
            _zipArchiveFile.close();
        } catch (IOException e) {
            LOGGER.error(".close: ", e);
        }
    }

}

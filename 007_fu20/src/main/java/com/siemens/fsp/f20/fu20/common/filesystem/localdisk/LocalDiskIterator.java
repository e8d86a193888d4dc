package com.siemens.fsp.f20.fu20.common.filesystem.localdisk;

import com.siemens.fsp.f20.fu20.common.filesystem.FileSystemEntry;
import com.siemens.fsp.f20.fu20.common.filesystem.Location;
import com.siemens.fsp.f20.fu20.common.filesystem.LocationIterator;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Implementation of external target as file system. <code>LocalDiskIterator</code> traverses through
 * the files and sub directories of an external target directory.
 * 
 * @see LocationIterator
 * 
 */
public class LocalDiskIterator implements LocationIterator {
    private static final Log LOGGER = LogFactory.getLog(
            CommonPlugin.getDefault(), LocalDiskIterator.class);

    private File _itemDir = null;
    private Iterator<FileSystemEntry> _iter = null;
    private Collection<FileSystemEntry> _items = null;

    /**
     * {@inheritDoc} Opens the location as a directory, creating it if it does not exist.
     */
    @Override
    public void openLocation(Location otherLocation) {

        // Only the path part of the location URL is used, so the directory is resolved against the
        // local file system; mkdir creates a single level and fails silently if the parent is
        // missing.
        _itemDir = FileUtils.getDecodedFile(otherLocation.getLocation());
        if (!_itemDir.exists()) {
            _itemDir.mkdir();
        }
        // Listing happens once here, so files added to the directory after opening are not seen by
        // this iterator.
        calcItems();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasNextItem() {
        return _iter.hasNext();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FileSystemEntry getNextItem() {

        return _iter.next();
    }

    /**
     * Calculates a list of all files in the target directory and its sub directories.
     */
    private void calcItems() {

        // Reopening drops the previous list before building a new one; close() only clears the
        // reference.
        if (_items != null) {
            close();
        }
        _items = new ArrayList<FileSystemEntry>();

        Collection<File> childItems = getChildItems(_itemDir);
        File child = null;
        Iterator<File> childIter = childItems.iterator();
        while (childIter.hasNext()) {
            child = childIter.next();
            try {

                // Only regular files are collected, so every entry added here is a file and the
                // directory flag is normally false.
                if (!_items.add(new FileSystemEntry(resolveRelativePath(child),
                        child.toURL(), child.isDirectory()))) {
                    LOGGER.error(".calcItems: can not add "
                            + resolveRelativePath(child) + " to ArrayList");
                }
            } catch (IOException e) {
                // A file whose URL cannot be built is logged and skipped; iteration continues with
                // the rest.
                LOGGER.error(".calcItems: ", e);
            }
        }
        _iter = _items.iterator();
    }

    /**
     * Computes the relative path from a child file.
     * 
     * @param child
     *            The child file.
     * @return The relative path.
     */
    private String resolveRelativePath(final File child) {

        // Strips the base directory and its trailing separator, then uses '/' on all platforms.
        // Example: base "C:\out", child "C:\out\a\b.txt" gives "a/b.txt".
        return child.getPath().substring(
                child.getPath().indexOf(_itemDir.getPath())
                        + _itemDir.getPath().length() + 1,
                child.getPath().length()).replace('\\', '/');
    }

    /**
     * Collect all child items of a file (recursively).
     * 
     * @param item
     *            The file entry.
     * @return A collection with all child files.
     */
    private Collection<File> getChildItems(final File item) {

        Collection<File> childItems = new ArrayList<File>();
        if (item.isDirectory()) {
            // listFiles returns null when the directory cannot be read; such a directory
            // contributes no entries.
            File[] files = item.listFiles();
            if (files == null) {
                return childItems;
            }
            for (int i = 0; i < files.length; i++) {
                // Depth-first recursion; directories themselves are never returned, so empty
                // directories are lost.
                childItems.addAll(getChildItems(files[i]));
            }
        } else if (item.isFile()) {
            childItems.add(item);
        }
        return childItems;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() {
        // calcItems will automatically close the list
        _items = null;
    }
}

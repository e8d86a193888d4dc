/*
 * Copies a registered list of resource paths from a source archive into a destination archive and
 * serves them from there. addResource registers paths that the source contains. extract copies
 * them one by one with get and add, and sets a flag only when all have succeeded. getExtract,
 * contains and getResource call extract first while that flag is false, so callers only need to
 * add resources and then query.
 */
package com.siemens.fsp.f20.fu20.item.archive.extractor;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Item archive extractor.
 *
 */
public class ItemArchiveExtractor implements ArchiveExtractor {

    private static final Log LOGGER = LogFactory.getLog( ItemPlugin.getDefault(), ItemArchiveExtractor.class );
    /**
     * Stays false after a failed extract, so the next lazy call copies the whole list again from
     * its start.
     */
    private boolean _extracted = false;
    private final Archive _srcArch;
    private final Archive _dstArch;
    /**
     * Keeps insertion order and allows duplicates; extract copies the entries in that order.
     */
    private final Collection<String> _resourceToBeExtracted = new ArrayList<>();

    /**
     * Creates a new {@link ItemArchiveExtractor} with the given source & destination archive type
     *
     * @param arch
     * @param dst
     */
    public ItemArchiveExtractor(Archive arch, Archive dst) {
        _srcArch = arch;
        _dstArch = dst;
    }

    @Override
    public void extract() throws ItemException {
        for (final String dir : _resourceToBeExtracted) {
            ArchiveEntry entry;
            try {
                // addResource has already skipped paths that the source did not contain when they
                // were registered.
                entry = _srcArch.get(dir);
            } catch (ArchiveException e) {
                LOGGER.error( ".extract: resource " + dir + " not found in "
                        + _srcArch.getAbsolutePath() );
                throw ItemException.createResourceNotFoundError( dir,_srcArch.getLocation() );
            }
            try {
                _dstArch.add(entry);
            } catch (ArchiveException e) {
                LOGGER.error( ".extract: failed to extract " + entry.getAbsolutePath() + " to " + _dstArch.getAbsolutePath(), e );
                throw ItemException.createCopyError( entry.getName(),_dstArch.getName(),e);
            }
        }
        _extracted = true;
    }

    @Override
    public String getExtract() throws ItemException {
        // Resources added after a successful extract are not copied here, because the flag is
        // already set.
        if (!_extracted) {
            extract();
        }
        return _dstArch.getAbsolutePath();
    }

    @Override
    public boolean contains(String path) {
        if (!_extracted) {
            try {
                extract();
            } catch (ItemException e) {
                LOGGER.error( ".contains: check failed! :" + e );
                // An extraction failure is logged and reported as absence instead of being thrown.
                return false;
            }
        }
        return _dstArch.contains(path);
    }

    @Override
    public void addResource(String dir) throws ItemException {
        // Missing paths are dropped with a warning instead of failing, so the factory's fixed
        // resource list works for sources that hold only some of those paths.
        if (!_srcArch.contains(dir)) {
            LOGGER.warn( ".addResource: " + dir + " is not contained in the archive "
                    + _srcArch.getName() );
            return;
        }
        _resourceToBeExtracted.add( dir );
    }

    @Override
    public void delete() throws ToolBaseException {
        // _extracted stays set, so a later getExtract returns the path without copying again.
        _dstArch.delete();
    }

    @Override
    public URL getResource(String resourceRelativePath, boolean withException ) throws ItemException, IOException {
        if( contains( resourceRelativePath )) {
            // The relative path is resolved under the destination's absolute path, for example
            // images/a.png under /tmp/x.extract.
            File file = new File(getExtract(),resourceRelativePath);
            return FileUtils.getEncodedURL( file );
        }
        LOGGER.warn( ".getResource: resource " + resourceRelativePath + " not found in " + _dstArch.getAbsolutePath() );
        if( withException ) {
            throw ItemException.createResourceNotFoundError(resourceRelativePath, _dstArch.getLocation());
        }
        // Reached only when the path is absent and withException is false.
        return null;
    }
}

package com.siemens.fsp.f20.fu20.item.archive.converter;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveDetector;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.archive.impl.ItemArchiveDetectorFactory;
import com.siemens.fsp.f20.fu20.item.archive.impl.WorkBenchConverter;
import com.siemens.fsp.f20.fu20.item.internal.util.ItemUtils;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Convert archive from one file structure/format to another.
 */
public class ArchiveConverterImpl implements ArchiveConverter {

    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), ArchiveConverterImpl.class);
    private final CommonArchiveDetector _destinationDetector;
    private final CommonArchiveDetector _sourceDetector;
    /**
     * Never reassigned in this class, so every converter made here reports the default format,
     * whichever factory built it.
     */
    private WorkBenchConverter _type = WorkBenchConverter.DEFAULT_FORMAT;

    /**
     * Creates a new {@link ArchiveConverterImpl} using the default item archive detector for source &
     * destination archives
     */
    public ArchiveConverterImpl() {
        this._sourceDetector = ItemArchiveDetectorFactory.getDefaultItemArchiveDetector();
        this._destinationDetector = ItemArchiveDetectorFactory.getDefaultItemArchiveDetector();
    }

    /**
     * @return The corresponding {@link com.siemens.fsp.f20.fu20.common.archive.CommonArchiveDetector} for the destination archive
     */
    @Override
    public CommonArchiveDetector getDestinationDetector() {
        return this._destinationDetector;
    }

    /**
     * @return The corresponding {@link com.siemens.fsp.f20.fu20.common.archive.CommonArchiveDetector} for the source archive
     */
    @Override
    public CommonArchiveDetector getSourceDetector() {
        return this._sourceDetector;
    }

    /**
     * @return The workbench type.
     */
    @Override
    public Enum<WorkBenchConverter> getType() {
        return this._type;
    }

    /**
     * Convert & copies from src into dst
     * @throws ToolBaseException if src is not accessible or dst is not writable
     */
    @Override
    public void convert(Archive src, Archive destination) throws ToolBaseException {
        // Source and destination must differ; the destination is emptied below, so converting an
        // archive onto itself would erase the source before it is read.
        ItemUtils.checkDifferentArchives(src, destination);
        try {
            // Every existing destination entry is deleted first so the result holds only what the
            // copy brings from the source.
            for (ArchiveEntry arc : destination.getListOfEntries()) {
                arc.delete();
            }
        } catch (ArchiveException exception) {
            // A failed delete is only logged, so the copy still runs and may land on top of
            // leftover entries.
            LOGGER.error(".convert: Deleting archive entry failed for archive " + destination.getAbsolutePath(), exception);
        }
        destination.copyAndConvertFrom(src);
    }

    public static ArchiveConverterImpl getDefault() {
        return new ArchiveConverterImpl();
    }

    /**
     * @return a converter which opens a directory source as a BDV-as-directory archive before converting
     */
    public static ArchiveConverterImpl getBDVToCacheConverter() {
        return new BDVToCacheConverter();
    }

    /**
     * Retrieve the correct converter according to the given type
     * @param type the archive type
     * @return The {@link ArchiveConverter} for the given type. Default converter if any other type than manageable one
     * is given
     */
    public static ArchiveConverterImpl getConverter(WorkBenchConverter type) {
        // Types other than the two handled here fall back to the plain default converter rather
        // than failing.
        if (type == WorkBenchConverter.BDV_AS_DIRECTORY_FORMAT) {
            return new BDVasDirectoryConverter();
        } else if (type == WorkBenchConverter.XS_FORMAT) {
            return new BDVasProtectedArchiveConverter();
        } else {
            return ArchiveConverterImpl.getDefault();
        }
    }
}

package com.siemens.fsp.f20.fu20.item.archive.converter;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveFactory;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.archive.impl.ItemArchiveDetectorFactory;

import java.io.File;

/**
 * BD AS Directory compatible archive converter
 */
class BDVasDirectoryConverter extends ArchiveConverterImpl {

    public BDVasDirectoryConverter() {}

    /**
     * Convert & copies from src into dst
     * @throws ToolBaseException if src is not accessible or dst is not writable
     */
    @Override
    public void convert(Archive src, Archive destination) throws ToolBaseException {
        // The destination is reopened by path with the BDV-as-directory detector, so the given
        // destination object itself is neither cleared nor written through.
        Archive convertedDestination = CommonArchiveFactory.createArchive(new File(destination.getAbsolutePath()),
                ItemArchiveDetectorFactory.getBDVAsDirectoryItemArchiveDetector());

        // The source keeps its own detector; only the destination view changes.
        super.convert(src, convertedDestination);
    }
}

package com.siemens.fsp.f20.fu20.item.archive.converter;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveFactory;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.archive.impl.ItemArchiveDetectorFactory;

import java.io.File;

/**
 * If the source archive is a File System directory, we create an
 * {@link Archive} of type directory from it.
 */
class BDVToCacheConverter extends ArchiveConverterImpl {

    @Override
    public void convert(Archive srcBDV, Archive destinationBDV) throws ToolBaseException {
        Archive sourceArchive = srcBDV;
        if( srcBDV.isDirectory() ) {
            // A plain directory source is reopened with the BDV-as-directory detector so its
            // contents are read as a BDV; any other source is passed on unchanged.
            sourceArchive = CommonArchiveFactory.createArchive(new File(srcBDV.getAbsolutePath()),
                    ItemArchiveDetectorFactory.getBDVAsDirectoryItemArchiveDetector() );

        }
        // The base conversion still clears the given destination before copying into it.
        super.convert(sourceArchive, destinationBDV);
    }

}

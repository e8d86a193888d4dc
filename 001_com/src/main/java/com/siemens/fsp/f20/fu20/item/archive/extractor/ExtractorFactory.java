package com.siemens.fsp.f20.fu20.item.archive.extractor;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveFactory;
import com.siemens.fsp.f20.fu20.item.archive.impl.ItemArchiveDetectorFactory;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVImpl;
import com.siemens.fsp.f20.fu20.item.bdv.impl.CSVImportResourceProvider;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

import java.io.File;

public abstract class ExtractorFactory {

    /**
     * Creates an extractor which copied the technicalStorageLocation into extractLocation
     * @param technicalStorageLocation full path to the an Item technical storage location (zip or file system)
     * @param extractLocation full path to the location of the file system to extract resources
     * @return the BDV extractor
     * @throws com.siemens.fsp.f20.fu20.item.exceptions.ItemException
     */
    public static ArchiveExtractor createBDVExtractor(String technicalStorageLocation, String extractLocation )
            throws ItemException {
        // The extract goes to extractLocation with the extension appended, so the caller's own
        // path is never used directly.
        Archive extractArchive = CommonArchiveFactory.createArchive( new File(extractLocation + ArchiveExtractor.EXTRACT_FILE_EXTENSION),
                ItemArchiveDetectorFactory.getDefaultItemArchiveDetector());
        // The source opens with the default detector, so zip and plain-directory storage go
        // through the same path.
        Archive src = CommonArchiveFactory.createArchive( new File(technicalStorageLocation),
                ItemArchiveDetectorFactory.getDefaultItemArchiveDetector());
        ArchiveExtractor theBDVExtractor = new ItemArchiveExtractor( src, extractArchive );
        // Each name is kept only if the source holds it; missing ones are logged and skipped, so
        // the extractor may end up with fewer resources, or none.
        theBDVExtractor.addResource( "embedded");
        theBDVExtractor.addResource( "visualizer");
        theBDVExtractor.addResource( BDVImpl.BDV_RESOURCE_MANAGER_IMAGE_ROOT_RELATIVE_URL );
        theBDVExtractor.addResource( BDVImpl.BDV_RESOURCE_MANAGER_TOOL_TEXT_ROOT_RELATIVE_URL );
        theBDVExtractor.addResource( BDVImpl.TOOL_VISUALIZER_DIRECTORY );
        theBDVExtractor.addResource( CSVImportResourceProvider.TOOL_MODEL_INTERFACE_DIRECTORY );
        // Nothing is copied yet; extraction happens on the first extract, getExtract, contains or
        // getResource call.
        return theBDVExtractor;
    }

}

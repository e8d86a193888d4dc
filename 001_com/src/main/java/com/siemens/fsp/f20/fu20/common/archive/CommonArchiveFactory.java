package com.siemens.fsp.f20.fu20.common.archive;

import de.schlichtherle.io.ArchiveDetector;

import java.io.File;

/**
 * Abstract factory class for creating archive file instances.
 */
public abstract class CommonArchiveFactory
{    
    /**
     * Creates Archive instance for not protected archives.
     * @param zipFile path to zip archive.
     * @return created archive instance.
     */
    public final static Archive createArchive(File zipFile)
    {
        // Each call builds a new default wrapper, but it holds the shared static detector.
        return createArchive(zipFile, new CommonArchiveDetector());
    }

    /**
     * Creates Archive instance for archives.
     * @param zipFile path to zip archive.
     * @param archiveDetector detector to be used.
     * @return created archive instance.
     */
    public final static Archive createArchive(File zipFile, CommonArchiveDetector archiveDetector)
    {
        ArchiveDetector detector = archiveDetector.getArchiveDetector();
        // Root path is bound to the detector, so archive suffixes inside the path are resolved
        // with the same configuration.
        de.schlichtherle.io.File rootPath = new de.schlichtherle.io.File(zipFile, detector);
        return createArchive(rootPath, detector);
    }
    
    /**
     * Create Archive instance based on necessary parameters.
     * @param rootPath path to file / archive.
     * @param detector ArchiveDetector to be used. 
     * @return created archive instance.
     */
    protected final static Archive createArchive(de.schlichtherle.io.File rootPath, ArchiveDetector detector)
    {
        return new ArchiveImpl(rootPath, detector);
    }
}

package com.siemens.fsp.f20.fu20.common.archive.utils;

import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;

import de.schlichtherle.io.ArchiveDetector;
import de.schlichtherle.io.File;

/**
 * Class provides (static) util methods for Archive classes.
 */
public abstract class ArchiveUtils
{
    /**
     * Copies source to destination directory with or without standard attributes.
     * @param source source file.
     * @param destination destination file.
     * @param sourceArchiveDetector archive detector of the source file.
     * @param destinationArchiveDetector archive detector of the destination file.
     * @param preserveAttributes if true standard attributes of all files and directories
     *            will be preserved in the destination.
     * @throws ArchiveException exception in case of failures.
     */
    public static final void copyAll(
        File source,
        File destination,
        ArchiveDetector sourceArchiveDetector,
        ArchiveDetector destinationArchiveDetector,
        boolean preserveAttributes)
        throws ArchiveException
    {
        // ensure that all parent directories exist - otherwise operation will fail...
        File directoryToCheck = destination;
        // For a single file only its parent directory must exist; for a directory the destination
        // itself is created.
        if (!source.isDirectory())
        {
            directoryToCheck = (File) directoryToCheck.getParentFile();
        }
        if (!directoryToCheck.exists())
        {
            // The mkdirs result is ignored; a failure surfaces later as a failed copy.
            directoryToCheck.mkdirs();
        }
        
        boolean result;
        if (preserveAttributes)
        {
            // archiveCopyAllTo keeps standard attributes such as timestamps, while copyAllTo does
            // not.
            result = source.archiveCopyAllTo(destination, sourceArchiveDetector, destinationArchiveDetector);
        }
        else
        {
            result = source.copyAllTo(destination, sourceArchiveDetector, destinationArchiveDetector);
        }
        
        // The library reports failure only as false, so it is turned into an exception carrying
        // the destination path.
        if (!result)
        {
            throw ArchiveException.createInternalArchiveError(destination.toString(), null); 
        }
    }
    
    /**
     * Deletes all directories and files in the specified path.
     * @param archive archive path to delete.
     * @throws ArchiveException exception in case of failures. 
     */
    public static final void deleteAll(File archive)
        throws ArchiveException
    {
        // A partial delete also returns false, so some entries may be gone when this throws.
        if (!archive.deleteAll())
        {
            throw ArchiveException.createInternalArchiveError(archive.toString(), null);
        }
    }
    
    /**
     * Moves a source to a destination.
     * @param source archive path to be renamed / moved.
     * @param destination output path.
     * @param srcArchiveDetector detector of the source file which is used for the parent path of the destination. 
     * @throws ArchiveException exception in case of failures.
     */
    public static final void moveAll(File source, File destination, ArchiveDetector srcArchiveDetector)
        throws ArchiveException
    {
        // ensure that all parent directories exist - otherwise operation will fail...
        File directoryToCheck = (File) destination.getParentFile();
        if (!directoryToCheck.exists())
        {
            directoryToCheck.mkdirs();
        }

        if (!source.renameTo(destination, srcArchiveDetector))
        {
            throw ArchiveException.createInternalArchiveError(destination.toString(), null); 
        }
    }
    
    /**
     * Converts a given path to a pure non-archive file by *removing* all underlying archives.
     * @param path input path.
     * @return plain non-archive file.
     */
    public static final File toNonArchiveFile(File path)
    {
        // Rebuilding the name with ArchiveDetector.NULL makes the last element count as a plain
        // file, so an archive file is handled as its raw bytes.
        return (path.isArchive() ? new File(path.getParentFile(), path.getName(), ArchiveDetector.NULL) : path);
    }
}

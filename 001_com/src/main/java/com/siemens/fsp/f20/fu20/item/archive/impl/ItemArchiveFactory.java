package com.siemens.fsp.f20.fu20.item.archive.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveFactory;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.Random;

import org.eclipse.core.runtime.Assert;

/**
 * This class is a factory to create instances of the abstract base class
 * {@link Archive}. These archive objects can be used to get access to
 * the content of file based archives, like BDV or FSM.
 *
 */
public abstract class ItemArchiveFactory {

    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), ItemArchiveFactory.class);

    /**
     * This is the leading part of a workbench file name, not a directory.
     */
    public static final String TEMP_PREFIX = ".tmp";
    public static final String TEMP_NAME_SEPARATOR = "_";

    private static Random _randomGenerator = new Random();
    private static File _workbenchLocation = null;


    /**
     * Set a directory, where workbench data will be stored. If the location is not
     * set, workbench data will be stored in the default temporary directory of the
     * operating system.
     *
     * @param location
     */
    public static void setWorkbenchLocation(final File location) {
        // Null is accepted and makes later workbench archives go to the OS temporary directory; a
        // non-null location must already exist and be a directory.
        if( location != null ) {
            Assert.isTrue(location.exists(), "Workbench location must exist.");
            Assert.isTrue(location.isDirectory(), "Workbench location must be a directory.");
        }
        _workbenchLocation = location;
    }

    /**
     * Resolved on every call, so a changed location affects only archives created afterwards.
     */
    private static File getWorkbenchLocation() {
        return _workbenchLocation == null
                ? new File(System.getProperty("java.io.tmpdir"))
                : _workbenchLocation;
    }

    /**
     * Example: original name "a.BDV" and random value 42 give ".tmp_a.BDV_42.tmp"; nextInt may be
     * negative, giving ".tmp_a.BDV_-42.tmp". No check is made against files that already exist.
     */
    private static String generateWorkbenchName(final String originalName) {
        StringBuilder workbenchName = new StringBuilder(TEMP_PREFIX);
        workbenchName.append(TEMP_NAME_SEPARATOR);
        workbenchName.append(originalName);
        workbenchName.append(TEMP_NAME_SEPARATOR);
        workbenchName.append(_randomGenerator.nextInt());
        workbenchName.append(ItemArchiveDetectorFactory.WORKBENCH_EXTENSION);
        return workbenchName.toString();
    }

    /**
     * This method creates workbench archive for archive object. If no Workbench
     * location is set, present temporary directory of the operating system is used for the
     * workbench data storage.
     *
     * @param originalArchiveName
     * @return workbench archive
     */
    public static Archive createWorkbenchArchive(final String originalArchiveName) {
        // The file is only named here; the archive object is created by CommonArchiveFactory.
        final File workbenchFile = new File(getWorkbenchLocation(), generateWorkbenchName(originalArchiveName));
        return createArchive(workbenchFile);
    }

    /**
     * Creates an archive for the given file using the default item archive detector.
     * @param archiveFile
     * @return archive
     */
    public static Archive createArchive(final File archiveFile) {
        // Always uses the default detector, so the file's extension decides protected or
        // unprotected handling.
        final Archive archive = CommonArchiveFactory.createArchive(archiveFile, ItemArchiveDetectorFactory.getDefaultItemArchiveDetector());

        // The guard avoids building the message when debug logging is off.
        if( LOGGER.isDebugEnabled() ) {
            LOGGER.debug(new StringBuilder(".createArchive: ").append(archive.getName()).toString());
        }

        return archive;
    }
}

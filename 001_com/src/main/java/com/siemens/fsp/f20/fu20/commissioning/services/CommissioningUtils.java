package com.siemens.fsp.f20.fu20.commissioning.services;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.CommandUtils;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.filesystem.Location;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.status.session.SessionIDManager;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.PanelState;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.bdv.BDVUtils;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteInfo;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.ConfigMetadataImporterFactory;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.TimeManipulationException;
import com.siemens.fsp.f20.fu20.traceability.executors.factory.AbstractTraceabilityExecutorFactory;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.naming.NamingException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Utility class for commissioning.
 * 
 */
public final class CommissioningUtils {

    /**
     * Logs under the commissioning plugin with this class as the category.
     */
    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), CommissioningUtils.class);

    /** Default sleep time in milliseconds. */
    private static final int SLEEP_TIME = 250;

    /**
     * Size in bytes of the copy buffer used when writing each file into a zip entry.
     */
    private static final int BLOCK_SIZE = 1024;

    /** Project ID prefix. */
    private static final String FIXED_PROJECT_ID_HEAD = "F";

    /** Backup sub-path containing backups of embedded site configurations. */
    private static final String EMBEDDED_BACKUP_SUB_PATH = "embeddedBackups";

    /** Suffix of site configuration files. */
    private static final String CONFIG_FILE_EXTENSION = ".fsc";

    /** Backup file markers suffixes. */
    private static final String INCOMPLETE_FILE_MARKER = "_incomplete";

    /** Backup file handling definitions. */
    private static final int MIN_INDEX = 1;
    /** Backup file handling definitions. */
    private static final int MAX_INDEX = 999;
    /** Backup file handling definitions. */
    private static final int MAX_BACKUPS = 10;

    /**
     * Separates the site name from the index in backup file names. DELIMITER_PATTERN is built from
     * the same value, so writing and parsing stay consistent.
     */
    private static final String FILE_NAME_DELIMITER = "_";

    /**
     * Exactly three digits are required, matching the zero-padded index written by
     * FIXED_DIGITS_NUMBER_FORMAT.
     */
    private static final String INDEX_PATTERN = "[0-9]{3}";

    /**
     * An incomplete backup still counts as a backup with its index. It takes part in rotation and
     * deletion in the same way as a complete one.
     */
    private static final String INCOMPLETE_OPTION_PATTERN = "(" + INCOMPLETE_FILE_MARKER + ")?";
    /**
     * The embedded (?i) makes the rest of the expression case-insensitive, so ".FSC" and ".fsc"
     * both match. The unescaped "." matches any character before the extension.
     */
    private static final String EXTENSION_PATTERN = "." + "(?i)(FSC)";

    /** Delimiter string for a regular expression. */
    private static final String DELIMITER_PATTERN = "[" + FILE_NAME_DELIMITER + "]";

    /** Config Backup file name pattern. */
    private static final String QUALIFIER_PATTERN = DELIMITER_PATTERN + INDEX_PATTERN + INCOMPLETE_OPTION_PATTERN + EXTENSION_PATTERN;
    /**
     * Zero-pads the index to the three digits that INDEX_PATTERN expects, for example 7 becomes
     * "007".
     */
    private static final String FIXED_DIGITS_NUMBER_FORMAT = "%03d";

    /**
     * The lowest BDV metadata version at which the firmware version is read from the panel without
     * first trying it.
     */
    private static final Version FW_UPDATE_VERSION_SUPPORTED_VERSION = new Version(16, 0, 0);

    /**
     * Holds static helpers only and is not meant to be instantiated.
     */
    private CommissioningUtils() {
    }

    /**
     * Returns the session related with current site access.
     * 
     * @throws CommissioningServiceException
     *             if no site session exists.
     */
    public static SiteSession getSiteSession() throws CommissioningServiceException {
        SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
        // Without a default session no station can be reached, so this is reported as a connection
        // error rather than returning null.
        if (siteSession == null) {
            LOGGER.error(".getSiteSession: undefined site session");
            throw new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR);
        }
        return siteSession;
    }

    /**
     * Returns the host addresses of the given site session.
     * 
     * @throws NotConnectedException
     *             if broadcast address is not set or if the site was previously disconnected.
     * @throws CommissioningServiceException
     *             if no hosts are found; the session is disconnected then.
     */
    public static HostAddress[] getAllHosts(SiteSession siteSession) throws NotConnectedException, CommissioningServiceException {
        HostAddress[] hostAddresses = siteSession.getAllHosts();
        if (hostAddresses == null || hostAddresses.length == 0) {
            // Disconnecting before throwing means a session with no reachable hosts is not left
            // open for later callers.
            siteSession.disconnect();
            throw new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR);
        }
        return hostAddresses;
    }

    /**
     * Returns the given host addresses or, if there are none, the host addresses of the given site session.
     * 
     * @throws NotConnectedException
     *             if broadcast address is not set or if the site was previously disconnected.
     */
    public static HostAddress[] getAllHostsIfNeeded(SiteSession siteSession, HostAddress[] hostAddresses) throws CommissioningServiceException,
            NotConnectedException {
        // Caller-supplied addresses take precedence. The session is queried only when none are
        // given, and that query disconnects it if it also finds none.
        if (hostAddresses == null || hostAddresses.length == 0) {
            return getAllHosts(siteSession);
        }
        return hostAddresses;
    }

    /**
     * Checks the given site configuration and throw an exception if the site is null.
     * 
     * @param site
     *            the site to be checked.
     * @throws CommissioningServiceException
     *             if site is null.
     */
    public static void checkSiteConfiguration(Site site) throws CommissioningServiceException {
        if (site == null) {
            throw new CommissioningServiceException(CommissioningResourceKeys.MISSING_SITE_CONFIGURATION_ERROR);
        }
    }

    /**
     * Provides a correctly configured File object for embedded configuration backups. With this method the caller has no need to delete older backups of
     * this site. This method deletes older backups autonomously. The caller has just to take the file and save the embedded configuration in it.
     * 
     * @param incomplete
     *            marks the returned file an an INCOMPLETE file if set to true.
     * @param site
     *            the site on which the new backup is performed.
     * @return a File object where the embedded site configuration has to be written to.<br>
     *         Deletes the oldest backups of this site while the number of existing backups reaches <code>MAX_BACKUPS</code> i.e. 10. <br>
     *         If no backup of this site was found a file containing <code>MIN_INDEX</code> i.e. 001 is returned.<br>
     *         If there is already a backup with <code>MAX_INDEX</code> i.e. 999 nested in it's filename as newest backup, 001 is returned.
     */
    public static File getBackupEmbeddedConfigurationFile(Site site, boolean incomplete) {

        // Assumes the global config element has an "info" child carrying "siteName". A missing
        // child causes a NullPointerException here.
        ConfigElement siteInfo = (ConfigElement) SiteElementUtils.getGlobalConfigElement(site.getRootElement()).get("info");
        String siteName = (String) siteInfo.get("siteName");

        String siteStoragePath = SiteManager.getDefault().getStorageLocation().getPath();
        String backupStoragePath = siteStoragePath + File.separator + EMBEDDED_BACKUP_SUB_PATH;
        SortedMap<Integer, File> fileMap = getBackupFiles(new File(backupStoragePath), siteName);
        int numberOfBackups = fileMap.size();
        // Backup indices run from 001 to 999 and then restart at 001. When both 001 and 999 exist,
        // the numbering has wrapped, and the newest backup lies in the lower half of the range.
        // This test fails if 999 was deleted while 001 remains.
        boolean wrapped = fileMap.get(MIN_INDEX) != null && fileMap.get(MAX_INDEX) != null;
        int newestIndex = 0;
        if (!wrapped) {
            if (fileMap.size() > 0) {
                newestIndex = fileMap.lastKey();
            }
        } else {
            // The split point is (999 - 1) / 2 = 499. After a wrap, indices below 499 are taken as
            // newer and indices of 499 and above as older. Example: files 995..999 and 001..004
            // give a newest index of 4.
            int wrapAt = (MAX_INDEX - MIN_INDEX) / 2;
            // headMap excludes the key 499, so a backup numbered exactly 499 is treated as old,
            // not newest.
            SortedMap<Integer, File> headFileMap = fileMap.headMap(wrapAt);
            if (headFileMap.size() > 0) {
                newestIndex = headFileMap.lastKey();
            }
        }

        // If already are MAX_BACKUPS backups delete files.
        if (!wrapped) {
            // Each pass that finds a file deletes the oldest backup until only MAX_BACKUPS - 1
            // remain, leaving room for the file returned here. Example: with 10 backups, one is
            // deleted, 9 remain, and the new one makes 10. If the map runs empty while
            // numberOfBackups is still at or above MAX_BACKUPS, the counter stops changing and the
            // loop does not end.
            while (numberOfBackups >= MAX_BACKUPS) {
                if (fileMap.size() > 0) {
                    File oldestFile = fileMap.get(fileMap.firstKey());
                    if (!oldestFile.delete()) {
                        LOGGER.warn(new StringBuilder(".getBackupEmbeddedConfigurationFile: Could not delete ").append(oldestFile.getAbsolutePath())
                                .toString());
                    }
                    // The entry is removed from the map even when the delete fails. The loop
                    // therefore always advances to the next file and does not retry a file it
                    // could not delete.
                    fileMap.remove(fileMap.firstKey());
                    numberOfBackups--;
                }
            }
        } else {
            // after wrapping, the oldest backups are those with the high indices
            int wrapAt = (MAX_INDEX - MIN_INDEX) / 2;
            // tailMap is a live view of fileMap, so removing an entry from it also removes that
            // entry from fileMap. Only files numbered 499 and above are candidates for deletion.
            // The loop ends once that view is empty, even if the count is still at or above
            // MAX_BACKUPS.
            SortedMap<Integer, File> nestedFileMap = fileMap.tailMap(wrapAt);
            while (numberOfBackups >= MAX_BACKUPS && nestedFileMap.size() > 0) {
                File oldestFile = nestedFileMap.get(nestedFileMap.firstKey());
                if (!oldestFile.delete()) {
                    LOGGER.warn(new StringBuilder(".getBackupEmbeddedConfigurationFile: Could not delete ").append(oldestFile.getAbsolutePath())
                            .toString());
                }
                nestedFileMap.remove(nestedFileMap.firstKey());
                numberOfBackups--;
            }
        }

        // With no backups, newestIndex stays 0 and the first file gets 001. After 999 comes 001
        // again, which starts the wrapped state for the next call.
        int freeIndex = newestIndex < MAX_INDEX ? newestIndex + 1 : MIN_INDEX; // If new index is greater than MAX_INDEX take index MIN_INDEX.

        // The name has the form <siteName>_<3-digit index>[_incomplete].fsc, for example
        // "site_007_incomplete.fsc". It must keep matching QUALIFIER_PATTERN, otherwise
        // getBackupFiles no longer finds it for the index count and cleanup.
        String backupName =
            backupStoragePath + File.separator + siteName + FILE_NAME_DELIMITER + String.format(FIXED_DIGITS_NUMBER_FORMAT, freeIndex)
                    + (incomplete ? INCOMPLETE_FILE_MARKER : "") + CONFIG_FILE_EXTENSION;
        return new File(backupName);
    }

    /**
     * Returns a map of backup files for the given backup storage folder. The map key is the index contained in the file name.
     */
    private static SortedMap<Integer, File> getBackupFiles(File backupStorageFolder, String siteName) {

        SortedMap<Integer, File> fileMap = new TreeMap<Integer, File>();
        if (backupStorageFolder.isDirectory()) {
            File[] files = backupStorageFolder.listFiles();
            if (files != null) {
                for (File file : files) {
                    String fileName = file.getName();
                    // Any file whose name starts with the site name is a candidate. The whole tail
                    // must then match the qualifier, so another site whose name extends this one,
                    // such as "A" and "A_1", does not have its backups counted here.
                    if (fileName.startsWith(siteName)) {
                        // check the file name tail for correct configuration backup file name - assume uniqueness of site names
                        String fileNameTail = fileName.substring(siteName.length());
                        Pattern pattern = Pattern.compile(QUALIFIER_PATTERN);
                        Matcher matcher = pattern.matcher(fileNameTail);
                        if (matcher.matches()) {
                            Pattern subPattern = Pattern.compile(INDEX_PATTERN);
                            // The index is taken from the first three-digit run inside the
                            // qualifier match, which starts right after the "_" delimiter.
                            Matcher subMatcher = subPattern.matcher(matcher.group());
                            if (subMatcher.find()) {
                                Integer index = Integer.valueOf(subMatcher.group());
                                // If two files share an index, for example the complete and
                                // incomplete variants, only the last one listed is kept in the
                                // map.
                                fileMap.put(index, file);
                            }
                        }
                    }
                }
            } // if files
        } // if directory
        return fileMap;
    }

    /**
     * Closes a stream and catches IO exception.
     * 
     * @param stream
     *            to be closed.
     */
    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                LOGGER.warn(".closeStream: ", e);
            }
        }
    }

    /**
     * Sleep for default time.
     */
    public static void sleep() {
        sleep(SLEEP_TIME);
    }

    /**
     * Sleep for specified time.
     * 
     * @param millis
     *            Sleep time in milliseconds.
     */
    public static void sleep(long millis) {
        try {
            // An interrupt shortens the sleep. The interrupt flag is set again so that callers
            // polling for cancellation still see it.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            LOGGER.debug(".sleep", e);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Create or delete and create a temp directory with session lifetime.
     * 
     * @param directoryName
     *            Name of directory.
     * @throws CommissioningServiceException
     *             if the creation directory fails.
     */
    public static File createTempDirectory(String directoryName) throws CommissioningServiceException {
        File file = new File(System.getProperty("java.io.tmpdir"), directoryName);
        // Leftovers from an earlier run are removed first, so the caller always receives an empty
        // directory. If the removal fails, the operation is aborted.
        if (file.exists()) {
            LOGGER.warn(new StringBuilder(".createTempDirectory: ").append(file.getAbsolutePath()).append(" already exists, deleting...").toString());
            if (!deleteRecursive(file)) {
                LOGGER.warn(new StringBuilder(".createTempDirectory: delete failed for ").append(file.getAbsolutePath()).toString());
                throw new CommissioningServiceException(CommissioningResourceKeys.ABORTED);
            }
        }
        createDirectory(file);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(new StringBuilder(".createTempDirectory: Free space: ").append(file.getFreeSpace()).toString());
        }
        return file;
    }

    /**
     * Create a directory.
     * 
     * @param directoryName
     *            Name of directory.
     * @throws CommissioningServiceException
     *             if the directory creation fails.
     */
    public static void createDirectory(File directoryName) throws CommissioningServiceException {
        // mkdir creates only the last path element and fails if the directory already exists.
        // createTempDirectory deletes any existing directory first for this reason.
        if (!directoryName.mkdir()) {
            LOGGER.warn(new StringBuilder(".createDirectory: mkdir failed for ").append(directoryName.getAbsolutePath()).toString());
            throw new CommissioningServiceException(CommissioningResourceKeys.ABORTED);
        }
        LOGGER.debug(new StringBuilder(".createDirectory: Created ").append(directoryName.getAbsolutePath()).toString());
    }

    /**
     * Delete recursively a file or directory.
     * 
     * @param file
     *            to be deleted.
     * @return true if succeed, false otherwise.
     */
    public static boolean deleteRecursive(File file) {
        if (file == null) {
            return false;
        }
        boolean returnValue = true;
        // listFiles returns null for a plain file, so the same method handles both files and
        // directories.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Deletion continues after a failing child so that as much as possible is removed.
                // The parent delete then fails because the directory is not empty.
                if (!deleteRecursive(child)) {
                    returnValue = false;
                }
            }
        }
        try {
            if (!file.delete()) {
                LOGGER.error(new StringBuilder(".deleteRecursive: Could not delete ").append(file.getAbsolutePath()).toString());
                returnValue = false;
            }
        } catch (SecurityException e) {
            returnValue = false;
            LOGGER.error(".deleteRecursive: ", e);
        }
        return returnValue;
    }

    /**
     * Package a directory to a zip compressed file.
     * 
     * @param sourceLocation
     *            the directory to package.
     * @param targetFile
     *            the zip file to write.
     * @throws IOException
     *             if any I/O error occurs.
     */
    public static void makeZip(Location sourceLocation, File targetFile) throws IOException {
        File source = sourceLocation.getRootFile();
        // A missing or unreadable source directory returns without creating the target zip at all.
        String[] entries = source.list();
        if (entries == null) {
            return;
        }
        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(targetFile));) {
            for (String entry : entries) {
                File file = new File(source, entry);
                add(zipOutputStream, null, file);
            }
        }
    }

    private static void add(ZipOutputStream zipOutputStream, String targetSubFolderName, File source) throws IOException {
        if (source.isDirectory()) {
            String[] entries = source.list();
            // Empty directories produce no entry and do not appear in the archive.
            if (entries == null || entries.length <= 0) {
                return;
            }
            // Entry paths are relative to the source root, with File.separatorChar between
            // segments. On Windows the separator is a backslash.
            String subFolderName = targetSubFolderName == null ? source.getName() : targetSubFolderName + File.separatorChar + source.getName();
            for (String entry : entries) {
                File file = new File(source, entry);
                add(zipOutputStream, subFolderName, file);
            }
        } else {
            try {
                byte[] buf = new byte[BLOCK_SIZE];
                String entryName = targetSubFolderName == null ? source.getName() : targetSubFolderName + File.separatorChar + source.getName();
                ZipEntry zipEntry = new ZipEntry(entryName);
                long lastModified = source.lastModified();
                zipEntry.setTime(lastModified);
                try (FileInputStream fileInput = new FileInputStream(source);
                    BufferedInputStream bufferedInput = new BufferedInputStream(fileInput);) {
                    zipOutputStream.putNextEntry(zipEntry);
                    int len;
                    // read returns -1 at end of stream. A zero-length read is written as a
                    // harmless no-op.
                    while ((len = bufferedInput.read(buf)) >= 0) {
                        zipOutputStream.write(buf, 0, len);
                    }
                }
            } finally {
                // The finally block closes the entry even when opening or reading the file fails.
                // If putNextEntry was never reached, closeEntry is called with no open entry.
                zipOutputStream.closeEntry();
            }
        }
    }

    /**
     * Check if hardware type configured in site configuration is different from the one read from panel.
     * 
     * @param panelElement
     *            the element configured in site for this station.
     * @param stationHwType
     *            the hardware type of the station.
     * @return true if a mismatch is detected, false otherwise.
     */
    public static boolean isStationTypeMismatch(ConfigElement panelElement, String stationHwType) {
        // With no configured element there is nothing to compare, so this does not count as a
        // mismatch.
        if (panelElement == null) {
            return false;
        }
        if (stationHwType == null) {
            LOGGER.debug(".isStationTypeMismatch: undefined hardware type");
            return true;
        }
        String elementTypeName = panelElement.getElementType().getTypeName().toLowerCase();
        // This is a substring test, ignoring case. Example: type name "panelfc2060" accepts the
        // hardware type "FC2060".
        if (!elementTypeName.contains(stationHwType.toLowerCase())) {
            LOGGER.debug(new StringBuilder(".isStationTypeMismatch: ").append(elementTypeName).append(" is configured but panel is a ")
                    .append(stationHwType).toString());
            return true;
        }
        return false;
    }

    /**
     * Checks if the global site configuration contains errors.
     * 
     * @param site
     *            the site to be checked, never null.
     */
    public static boolean isGlobalConfigurationProblem(Site site) {
        Assert.isNotNull(site);
        ConfigElement siteElement = site.getRootElement();
        // Errors on the root element alone already count. Otherwise only the global config subtree
        // is checked, including its descendants.
        if (site.getProblemManager().hasProblems(siteElement, Severity.ERROR)) {
            return true;
        }
        ConfigElement globalConfigElement = SiteElementUtils.getGlobalConfigElement(site.getRootElement());
        return site.getProblemManager().hasProblems(globalConfigElement, Severity.ERROR, true);
    }

    /**
     * Checks if the configuration of given station contains errors.
     * 
     * @param site
     *            the site to be checked, never null.
     * @param hostID
     *            not zero.
     * @throws ItemException
     *             if any access problem occurs.
     */
    public static boolean isStationConfigurationProblem(Site site, int hostID) throws ItemException {
        Assert.isNotNull(site);
        // Host ID 0 is rejected by the assertion.
        Assert.isTrue(hostID != 0);

        boolean isProblem = false;
        // Hosted panels are included here, unlike the public getPanelElement(Site, int).
        ConfigElement stationElem = getPanelElement(site, hostID, true);
        if (stationElem != null) {
            // For a loaded (READY) panel the whole subtree is checked for errors. Otherwise only
            // the recorded maximum severity of the element is used.
            if (site.getManager().getPanelsLoader().getPanelState(stationElem).equals(PanelState.READY)) {
                isProblem = site.getProblemManager().hasProblems(stationElem, Severity.ERROR, true);
            } else {
                isProblem = Severity.ERROR.equals(site.getProblemManager().getMaxSeverity(stationElem));
            }
        }
        return isProblem;
    }

    /**
     * Checks if the global configuration or the configuration of any selected station contains errors.
     * 
     * @param site
     *            the site to be checked, never null.
     * @param stationInfoList
     *            station list, never null.
     * @return true if the configuration contains errors.
     */
    public static boolean isProblem(Site site, List<StationInfo> stationInfoList) {
        Assert.isNotNull(site);
        Assert.isNotNull(stationInfoList);

        if (isGlobalConfigurationProblem(site)) {
            return true;
        }

        for (StationInfo stationInfo : stationInfoList) {
            if (stationInfo.isSelection()) {
                int hostID = stationInfo.getHostId();
                try {
                    if (isStationConfigurationProblem(site, hostID)) {
                        return true;
                    }
                } catch (ItemException e) {
                    // A station that cannot be checked is treated as having a problem, so
                    // processing stops rather than continuing on an unknown state.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks if the global configuration or the configuration of the given station contains errors.
     * 
     * @param site
     *            the site to be checked, never null.
     * @param stationInfo
     *            station info, never null.
     * @return true if the configuration contains errors.
     */
    public static boolean isProblem(Site site, StationInfo stationInfo) {
        Assert.isNotNull(site);
        Assert.isNotNull(stationInfo);

        if (isGlobalConfigurationProblem(site)) {
            return true;
        }
        int hostID = stationInfo.getHostId();

        try {
            if (isStationConfigurationProblem(site, hostID)) {
                return true;
            }
        } catch (ItemException e) {
            LOGGER.warn(".isProblem: Can't get panel state.", e);
            return true;
        }
        return false;
    }

    /**
     * Returns a HostAddress from the given array with the given host ID or null if not found.
     */
    public static HostAddress getHostAddress(HostAddress[] hostAdrs, int hostId) {
        if (hostAdrs != null) {
            for (HostAddress hostAddress : hostAdrs) {
                // Returns the first address with a matching ID. A null element in the array causes
                // a NullPointerException.
                if (hostId == hostAddress.getHostID()) {
                    return hostAddress;
                }
            }
        }
        return null;
    }

    /**
     * Returns the last configuration time change of the given configuration element on tool.
     */
    public static long getConfigChangeOnTool(ConfigElement element) {
        long timeStamp = 0L;
        if (element != null) {
            timeStamp = ModelOnlineConverter.getLastTimeChangedUTC(element);
        }
        return timeStamp;
    }

    /**
     * Returns the last configuration time change on panel of the given configuration element.
     */
    public static long getConfigChangeOnPanel(ConfigElement element) {
        long timeStamp = 0L;
        if (element != null) {
            // The property is read only when the element type declares it. The unboxing below
            // throws if the declared value is null.
            Property property = element.getElementType().getProperty("configChangeOnPanelUtc");
            if (property != null) {
                timeStamp = (Long) element.get("configChangeOnPanelUtc");
            }
        }
        return timeStamp;
    }

    /**
     * Returns the last global configuration time change on tool of the given site.
     */
    public static long getGlobalConfigChangeOnTool(Site site) {
        long timeStamp = 0L;
        if (site != null) {
            ConfigElement siteElem = site.getRootElement();
            if (siteElem != null) {
                ConfigElement globalConfigElement = SiteElementUtils.getGlobalConfigElement(siteElem);
                if (globalConfigElement != null) {
                    timeStamp = ModelOnlineConverter.getLastTimeChangedUTC(globalConfigElement);
                }
            }
        }
        return timeStamp;
    }

    /**
     * Get the timestamp of process data written from tool to panel.
     */
    public static long getPersistentProcessDataChange(ConfigElement panelElement) {
        long timeStamp = 0L;
        // The panel element must not be null. A missing property or a null value yields 0.
        if (panelElement.getElementType().getProperty("persistentProcessDataChangeOnPanelUtc") != null) {
            Long time = (Long) panelElement.get("persistentProcessDataChangeOnPanelUtc");
            if (time == null) {
                LOGGER.error(".getPersistentProcessDataChangeOnPanelUtc: error - time must not be null!");
            } else {
                timeStamp = time.longValue();
            }
        }
        return timeStamp;
    }

    /**
     * @return true if the panel BDV version supports the security and the project IDs of the site configuration and the panel are different.
     */
    public static boolean isDifferentProjectID(BDVNameDecoder bdvIdentifier, String siteConfigProjectID, String stationProjectID) {
        Assert.isNotNull(bdvIdentifier);

        if (!BDVUtils.supportsSecurity(bdvIdentifier.getId())) {
            return false;
        }

        // A project ID needs at least two characters: the environment qualifier plus the rest.
        // Shorter values, on either side, make this check report no difference.
        if (siteConfigProjectID == null || siteConfigProjectID.length() <= 1) {
            return false;
        }

        if (stationProjectID == null || stationProjectID.length() <= 1) {
            return false;
        }

        // A difference is reported only when the station ID starts with "F". Only the characters
        // after the first are compared. Example: "F1234" and "T1234" count as equal.
        if (stationProjectID.startsWith(FIXED_PROJECT_ID_HEAD) && !stationProjectID.substring(1).equals(siteConfigProjectID.substring(1))) { // compare
                                                                                                                                            // without
            // environment
            // qualifier
            return true;
        }
        return false;
    }

    /**
     * Detects if the project IDs of the site configuration and the panel are different. This does not apply for the case where the first character of one
     * project ID is different (environment qualifier).
     * 
     * @return true if the project IDs are different.
     */
    public static boolean isProjectIDMismatch(BDVNameDecoder bdvIdentifier, String siteConfigProjectID, String stationProjectID) {
        Assert.isNotNull(bdvIdentifier);

        if (!BDVUtils.supportsSecurity(bdvIdentifier.getId())) {
            return false;
        }

        // Unlike isDifferentProjectID, a missing or too-short ID on either side is reported as a
        // mismatch.
        if (siteConfigProjectID == null || siteConfigProjectID.length() <= 1) {
            return true;
        }

        if (stationProjectID != null && stationProjectID.length() > 1) {
            // compare without environment qualifier
            return !stationProjectID.substring(1).equals(siteConfigProjectID.substring(1));
        } else {
            return true;
        }
    }

    /**
     * @return the BDV identifier for the given BDV name.
     */
    public static BDVNameDecoder getBDVIdentifer(String bdvName) {
        try {
            // A name that the BDV manager cannot decode yields null, the same as a null name.
            return bdvName == null ? null : BDVManager.getDefault().getNameDecoder(bdvName);
        } catch (NamingException e) {
            // name cannot be decoded
        }
        return null;
    }

    /**
     * @return the BDV identifier of the site or null if the site contains no BDV or site is null.
     */
    public static BDVNameDecoder getBDVIdentifer(Site site) {
        // Assumes the site has a BDV with info. Only a null site is handled.
        return site == null ? null : getBDVIdentifer(site.getBDV().getBDVInfo().getDirectoryName());
    }

    /**
     * @return true if the name decoder supports security and the siteConfigBCID is different to the bcID of the panel. Assumes <code>siteConfigBCID</code>
     *         contains name of site configuration BCC ID (i.e. an instance of <code>OrganizationUnit</code>; never null!)
     */
    public static boolean isWrongBCID(BDVNameDecoder bdvIdentifier, String siteConfigBCID, String stationBCID) {
        Assert.isNotNull(bdvIdentifier);
        if (!BDVUtils.supportsSecurity(bdvIdentifier.getId())) {
            // BDV does not support security
            return false;
        }

        Assert.isNotNull(siteConfigBCID);
        Assert.isNotNull(stationBCID);
        // A station without an organization unit (NO_ORG_UNIT) is accepted for any site BCID.
        if (!stationBCID.equals(siteConfigBCID) && !stationBCID.equals(OrganizationUnit.NO_ORG_UNIT.getID())) {
            return true;
        }
        return false;
    }

    /**
     * Detects if the host IDs of the site configuration and the panel are different.
     * 
     * @return true if the host IDs are different.
     */
    public static boolean isDifferentHostID(int configuredHostID, int stationHostID) {
        if (configuredHostID != stationHostID) {
            return true;
        }
        return false;
    }

    /**
     * @param activeBDVIdentifier
     *            the active BDV, can be null.
     * @param availableBDVIdentifiers
     *            the available BDVs, can be null or empty.
     * @return true if neither an active BDV nor any available BDV exists. Does not consider site configuration.
     */
    public static boolean isMissingBDV(BDVNameDecoder activeBDVIdentifier, List<BDVNameDecoder> availableBDVIdentifiers) {
        if (activeBDVIdentifier == null && (availableBDVIdentifiers == null || availableBDVIdentifiers.isEmpty())) {
            return true;
        }
        return false;

    }

    /**
     * Checks if the active BDV exists.
     * 
     * @return true if <code>activeBDVIdentifier == null</code>.
     */
    public static boolean isMissingActiveBDV(BDVNameDecoder activeBDVIdentifier) {
        if (activeBDVIdentifier == null) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the active BDV or, if there is no active BDV, the available BDVs are supported by the tool. Does not consider site configuration.
     * 
     * @return true if the checked BDVs are not supported.
     */
    public static boolean isIncompatibleWithTool(BDVNameDecoder activeBDVIdentifier, List<BDVNameDecoder> availableBDVIdentifiers) {
        boolean isCompatible = true;
        if (activeBDVIdentifier != null) {
            // When an active BDV exists, only it is checked and the available BDVs are ignored.
            isCompatible = isCompatibleWithTool(activeBDVIdentifier);

        } else if (availableBDVIdentifiers != null) {
            for (BDVNameDecoder availableBDVIdentifier : availableBDVIdentifiers) {
                if (!isCompatibleWithTool(availableBDVIdentifier)) {
                    isCompatible = false;
                    break;
                }
            }
        }
        return !isCompatible;
    }

    private static boolean isCompatibleWithTool(BDVNameDecoder bdvIdentifier) {
        // A null identifier counts as compatible.
        if (bdvIdentifier != null && !ConfigMetadataImporterFactory.getCompatibilityChecker().isCompatibleWithMetadataVersion(bdvIdentifier.getMetadataVersion())) {
            return false;
        }
        return true;
    }

    /**
     * @return true if the <code>activeBDVIdentifier</code> is not null and supports security or some of the <code>availableBDVIdentifiers</code> are not
     *         null and support security.
     */
    public static boolean isSecuritySessionSupported(BDVNameDecoder activeBDVIdentifier, List<BDVNameDecoder> availableBDVIdentifiers) {
        if (activeBDVIdentifier != null && BDVUtils.supportsSecurity(activeBDVIdentifier.getId())) {
            return true;
        }
        if (availableBDVIdentifiers != null) {
            for (BDVNameDecoder bdvIdentifier : availableBDVIdentifiers) {
                if (BDVUtils.supportsSecurity(bdvIdentifier.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return true if the <code>siteConfigBDVIdentifier</code> is incompatible with the active BDV or with any of the
     *         <code>availableBDVIdentifiers</code>.
     */
    public static boolean isIncompatibleBDV(BDVNameDecoder siteConfigBDVIdentifier, BDVNameDecoder activeBDVIdentifier, List<BDVNameDecoder> availableBDVIdentifiers) {
        if (siteConfigBDVIdentifier == null) {
            return false;
        }
        // Every available BDV must be compatible as well, not only the active one.
        if (activeBDVIdentifier != null && !siteConfigBDVIdentifier.isCompatible(activeBDVIdentifier.getDirectoryName())) {
            return true;
        }
        if (availableBDVIdentifiers != null) {
            for (BDVNameDecoder availableBDVIdentifier : availableBDVIdentifiers) {
                if (!siteConfigBDVIdentifier.isCompatible(availableBDVIdentifier.getDirectoryName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return true if the country codes of the site configuration BDV and the station BDV are both defined and different.
     */
    public static boolean isDifferentCountry(BDVNameDecoder siteConfigBDVIdentifier, BDVNameDecoder stationBDVIdentifier) {
        if (siteConfigBDVIdentifier == null || stationBDVIdentifier == null) {
            return false;
        }
        String siteConfigBDVCountryCode = siteConfigBDVIdentifier.getCountryCode();
        String stationBDVCountryCode = stationBDVIdentifier.getCountryCode();
        return siteConfigBDVCountryCode != null && stationBDVCountryCode != null && !siteConfigBDVCountryCode.equals(stationBDVCountryCode);
    }

    /**
     * @param siteConfigBDVIdentifier
     *            site configuration BDV, can be null.
     * @param activeStationBDVIdentifier
     *            active BDV, can be null.
     * @return true if the BDV names are not equal (ignoring version).
     * 
     */
    public static boolean isDifferentActiveBDV(BDVNameDecoder siteConfigBDVIdentifier, BDVNameDecoder activeStationBDVIdentifier) {
        if (siteConfigBDVIdentifier == null || activeStationBDVIdentifier == null) {
            return false;
        }
        return !(siteConfigBDVIdentifier.isEqual(activeStationBDVIdentifier.getId()));
    }

    /**
     * @param siteConfigBDVIdentifier
     *            site configuration BDV, can be null.
     * @param availableBDVIdentifiers
     *            available BDV, can be null.
     * @return true if the site configuration BDV is among the available BDVs.
     */
    public static boolean isBDVAvailableOnStation(BDVNameDecoder siteConfigBDVIdentifier, List<BDVNameDecoder> availableBDVIdentifiers) {
        if (siteConfigBDVIdentifier == null || availableBDVIdentifiers == null) {
            return false;
        }
        for (BDVNameDecoder availableBDVIdentifier : availableBDVIdentifiers) {
            if (siteConfigBDVIdentifier.isEqual(availableBDVIdentifier.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Detects if the given BDV identifier exists. Does not consider site configuration.
     * 
     * @return true if the given BDV identifier exists on the PC.
     */
    public static boolean isBDVAvailableOnToolPC(BDVNameDecoder bdvIdentifier) {
        Assert.isNotNull(bdvIdentifier);

        // Only a finalized BDV with this ID counts as present.
        if (BDVManager.getDefault().getAllFinalizedBDVsIfAvailable(bdvIdentifier.getId()) != null) {
            return true;
        }
        return false;
    }

    /**
     * @return the BDV with the newest version of the given configuration station info list. Does not consider site configuration.
     */
    public static BDVNameDecoder getNewestActiveBDVIdentifier(List<StationInfo> stationInfoList) {
        Assert.isNotNull(stationInfoList);

        BDVNameDecoder newestBDVIdentifier = null;
        for (StationInfo stationInfo : stationInfoList) {
            BDVNameDecoder bdvIdentifier = stationInfo.getActiveBDVIdentifier();
            // Stations without an active BDV are skipped. The result is null if no station has
            // one.
            if (bdvIdentifier != null && (newestBDVIdentifier == null || bdvIdentifier.isNewer(newestBDVIdentifier.getId()))) {
                newestBDVIdentifier = bdvIdentifier;
            }
        }
        return newestBDVIdentifier;
    }

    /**
     * @return true if all panels are disabled.
     */
    public final static boolean isAllStationsDisabled(List<StationInfo> stationInfoList) {
        // An empty list counts as all disabled.
        for (StationInfo stationInfo : stationInfoList) {
            if (!stationInfo.isDisabled()) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return true if one or more panels are disabled.
     */
    public final static boolean isOneOrMoreStationsDisabled(List<StationInfo> stationInfoList) {
        for (StationInfo stationInfo : stationInfoList) {
            if (stationInfo.isDisabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if the panels and the configuration contain different and compatible BDV's.
     */
    public final static boolean isDifferentCompatibleBDV(List<StationInfo> stationInfoList) {
        // Assumes an access station exists. A null result from getAccessStationInfo causes a
        // NullPointerException here.
        BDVNameDecoder siteBDVIdentifier = StationInfoUtils.getAccessStationInfo(stationInfoList).getSiteConfigBDVIdentifier();

        for (StationInfo stationInfo : stationInfoList) {
            if (stationInfo == null) {
                continue;
            } else if (isDifferentActiveBDV(siteBDVIdentifier, stationInfo.getActiveBDVIdentifier())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if panels contain different value for globalConfigChangeOnTool.
     */
    public final static boolean isDifferentGlobalConfig(List<StationInfo> stationInfoList) {
        long remoteGlobalConfigKey = 0L;
        for (StationInfo stationInfo : stationInfoList) {
            if (stationInfo == null || !stationInfo.isOnline()) {
                continue;
            } else if (remoteGlobalConfigKey == 0L) {
                remoteGlobalConfigKey = stationInfo.getRemoteTimestamps().getGlobalConfigChangeOnTool();
            } else if (remoteGlobalConfigKey != stationInfo.getRemoteTimestamps().getGlobalConfigChangeOnTool()) {
                return true;
            }
        }
        // all key are equal
        return false;
    }

    /**
     * Adds a history entry to the given site configuration.
     * 
     * @param siteConfig
     *            opened site configuration, never null.
     * @param logEntry
     *            the log entry to add, never null.
     */
    public static void addHistoryEntry(Site siteConfig, LogEntry logEntry) {
        Assert.isNotNull(siteConfig);
        Assert.isNotNull(logEntry);

        List<LogEntry> entriesToLog = new ArrayList<>();
        entriesToLog.add(logEntry);

        String sessionID = SessionIDManager.getInstance().getSessionID(siteConfig);
        String bdvID = ExecutorUtils.getBdvID(siteConfig);

        // The log command runs against the config elements of the context, which makes the history
        // entry part of the site configuration.
        Map<ConfigElement, CommandContext> context = CommandContextUtils.getCommandContext(siteConfig, true);
        Command logCommand = AbstractCoreCommandsFactory.getFactory().getServiceLogCommand(context, entriesToLog, sessionID, bdvID, false);
        CommandUtils.executeCommand(logCommand, context.keySet());
    }

    /**
     * Creates a station trace report.
     * 
     * @param site
     *            the site containing the station, never null.
     * @param hostID
     *            the host ID to search for.
     */
    public static void createStationTraceReport(Site site, int hostID) {
        Assert.isNotNull(site);

        ConfigElement panelElement = getPanelElement(site, hostID);
        if (panelElement == null) {
            LOGGER.error(new StringBuilder(".createStationTraceReport: unexpected host ID ").append(hostID).toString());
            return;
        }
        try {
            Executor executor = AbstractTraceabilityExecutorFactory.getFactory().getCreateTraceReport(site, panelElement);
            executor.perform();
        } catch (ExecutorException e) {
            LOGGER.error(".createStationTraceReport:", e);
        }
    }

    /**
     * Returns true if at least one panel is disabled or if the panels contain different global configurations or active BDVs different from the site
     * configuration.
     *
     * @return true if the site configuration is inconsistent.
     */
    public static boolean isIncomplete(List<StationInfo> stationInfoList) {
        for (StationInfo stationInfo : stationInfoList) {
            if (stationInfo.isDisabled()) {
                return true;
            }
        }
        return isDifferentGlobalConfig(stationInfoList) || isDifferentCompatibleBDV(stationInfoList);
    }

    /**
     * Creates case-based a new site.
     *
     * @param bdvIdentifier
     *            identifies the new BDV, not null.
     * @param siteBCID
     *            identifies the organization unit, not null.
     * @return the created site.
     * @throws CommissioningServiceException
     *             if something wrong.
     */
    public static Site createSite(BDVNameDecoder bdvIdentifier, String siteBCID) throws CommissioningServiceException {
        Assert.isNotNull(bdvIdentifier);
        Assert.isNotNull(siteBCID);

        Site site = null;
        try {
            // The caller is expected to have checked availability beforehand, for example with
            // isBDVAvailableOnToolPC. A null here aborts.
            BDVInfo bdvInfo = BDVManager.getDefault().getAllFinalizedBDVsIfAvailable(bdvIdentifier.getId());
            if (bdvInfo == null) {
                LOGGER.error(".createSite: BDVInfo should be available but it is not");
                throw new CommissioningServiceException(CommissioningResourceKeys.ABORTED);
            }
            BDV bdv = BDVManager.getDefault().openBDV(bdvInfo, ItemMode.PANEL_TEMPLATE_EDIT_MODE, false);
            if (bdv == null) {
                LOGGER.error(".createSite: BDV should be available but it is not");
                throw new CommissioningServiceException(CommissioningResourceKeys.ABORTED);
            }
            SiteManager siteManager = SiteManager.getDefault();
            site = siteManager.createSite(bdv.getBDVInfo(), siteBCID);
        } catch (ToolBaseException e) {
            throw new CommissioningServiceException(e);
        }
        return site;
    }

    /**
     * Adjust global time element after having created a site from a legacy BDV.
     */
    public static void adjustGlobalTimeElem(Site siteConfig, BDVNameDecoder siteConfigBDVIdentifier) {
        Assert.isNotNull(siteConfig);
        Assert.isNotNull(siteConfigBDVIdentifier);

        // Metadata up to version 24.99.99 counts as legacy. Newer versions already carry a
        // suitable globalTime element ID.
        if (siteConfigBDVIdentifier.getMetadataVersion().isGreaterThan(new Version(24, 99, 99))) {
            // no legacy metadata, nothing to adjust
            return;
        }
        ConfigElement globalConfigElement = SiteElementUtils.getGlobalConfigElement(siteConfig.getRootElement());
        if (globalConfigElement == null) {
            LOGGER.warn(".adjustGlobalTimeElem: Site does not contain global config!");
            return;
        }
        ConfigElement globalTimeElement = (ConfigElement) globalConfigElement.get("globalTime");
        if (globalTimeElement == null) {
            LOGGER.warn(".adjustGlobalTimeElem: Site does not contain globalTime child group!");
            return;
        }
        ElementId elementID = (ElementId) globalTimeElement.get("elementId");
        // The globalTime element must use host ID 255. If it already does, the element is left
        // unchanged, so repeated calls do not use up sequence numbers.
        if (elementID.getHostId() == 255) {
            // compatible element ID, do not touch.
            return;
        }
        // The current counter value becomes the new element's sequence number, and the counter is
        // then advanced so the number is not reused. Example: a counter of 42 gives ElementId(255,
        // 42) and stores 43.
        Integer nextSequenceNbrTool = (Integer) globalConfigElement.get("nextSequenceNbrTool");
        globalTimeElement.set("elementId", new ElementId(255, nextSequenceNbrTool));
        nextSequenceNbrTool++;
        globalConfigElement.set("nextSequenceNbrTool", nextSequenceNbrTool);
    }

    /**
     * Returns the IP address of the local connection.
     * 
     * @return null if no site session exists, otherwise the local connection IP address of the session.
     */
    public static InetAddress getLocalConnectionIpAddress() {
        SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
        return siteSession == null ? null : siteSession.getLocalConnectionInetAddress();
    }

    /**
     * @param result
     *            object containing a list with StationInfo or StationInfo objects.
     * @return list of StationInfo or an empty list.
     */
    public final static List<StationInfo> getStationInfoListFromCollection(Collection<?> result) {
        List<StationInfo> stationInfoList = Collections.emptyList();
        if (result != null && !result.isEmpty()) {
            // The type of the first element decides how the whole collection is read: either a
            // single list of StationInfo, or the collection itself holding StationInfo objects.
            // Any other type fails the assertion.
            Object object = result.iterator().next();
            if (object instanceof List) {
                @SuppressWarnings("unchecked")
                List<StationInfo> siList = (List<StationInfo>) object;
                // The caller's list is returned directly, without copying. The empty default
                // returned for null or empty input is immutable.
                stationInfoList = siList;
            } else if (object instanceof StationInfo) {
                @SuppressWarnings("unchecked")
                Enumeration<StationInfo> infos = (Enumeration<StationInfo>) Collections.enumeration(result);
                stationInfoList = Collections.list(infos);
            } else {
                Assert.isTrue(false, ".getStationInfoListFromCollection()");
            }
        }
        return stationInfoList;
    }

    /**
     * Determine if a any of the selected stations is in a state where no further download can be initiated.
     * 
     * @return true if download contains a panel in a failure state, false otherwise.
     */
    public static boolean isFailure(List<StationInfo> stationInfoList) {
        Assert.isNotNull(stationInfoList);

        for (StationInfo stationInfo : stationInfoList) {
            if (stationInfo.isSelection()) {
                // Only selected stations count. Being offline is treated as a failure in the same
                // way as a failure state.
                if (ServiceStateListener.isFailureState(stationInfo.getStatus())
                        || stationInfo.getStatus() == ServiceStateListener.ServiceState.OFFLINE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return true if the job was canceled.
     */
    public static boolean isCanceled(List<StationInfo> stationInfoList, ServiceStateListener.ServiceState siteServiceState) {
        Assert.isNotNull(stationInfoList);

        // Unlike isFailure, every station is checked, not only selected ones.
        if (ServiceStateListener.isCanceledState(siteServiceState)) {
            return true;
        }
        for (StationInfo stationInfo : stationInfoList) {
            if (ServiceStateListener.isCanceledState(stationInfo.getStatus())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return object information as string
     */
    public static String getString(Object object) {
        // The same form as Object.toString, but it does not depend on a toString override.
        return new StringBuilder(object.getClass().getSimpleName()).append('@').append(Integer.toHexString(object.hashCode())).toString();
    }

    /**
     * @return host addresses from given station info
     */
    public static List<HostAddress> getHostAddresses(List<StationInfo> stationInfos) {
        List<HostAddress> hostAddresses = new ArrayList<>(stationInfos.size());
        for (StationInfo stationInfo : stationInfos) {
            // Only online stations with a known address are included. The list may be shorter than
            // the input.
            if (stationInfo.isOnline() && stationInfo.getHostAddress() != null) {
                hostAddresses.add(stationInfo.getHostAddress());
            }
        }
        return hostAddresses;
    }

    /**
     * @return <code>true</code> if the given <code>throwable</code> was caused by a <code>NotConnectedException</code>.
     */
    public static boolean isCausedByNotConnectedException(Throwable throwable) {
        boolean returnValue = false;
        if (throwable != null) {
            Throwable cause = throwable.getCause();
            // Only the direct cause is checked, not deeper causes in the chain.
            if (cause instanceof NotConnectedException) {
                returnValue = true;
            }
        }
        return returnValue;
    }

    /**
     * Hosted panels are not included.
     */
    public static ConfigElement getPanelElement(Site site, int hostId) {
        return getPanelElement(site, hostId, false);
    }

    private static ConfigElement getPanelElement(Site site, int hostId, boolean includeHostedPanels) {
        for (ConfigElement panel : SiteElementUtils.getStations(site.getRootElement(), includeHostedPanels)) {
            ElementId elementId = (ElementId) panel.get("elementId");
            int traceabilityId = elementId.getHostId();
            // Matches on the host part of the element ID. Returns the first station with that host
            // ID.
            if (hostId == traceabilityId) {
                return panel;
            }
        }
        return null;
    }

    /**
     * @return HostID - customer text map (may be utilized to create a Host - customer text dependency). null, if no site given.
     */
    public static Map<Integer, String> getPanelCustomerTexts(Site site) {
        if (site == null) {
            return null;
        }
        List<ConfigElement> panels = getPanels(site);
        Map<Integer, String> panelsMap = new HashMap<>(panels.size());
        for (ConfigElement panelElement : panels) {
            ElementId elementId = (ElementId) panelElement.get("elementId");
            String customerText = (String) panelElement.get("customerText");
            // Panels without an element ID or customer text are left out of the map. A duplicate
            // host ID keeps the last value.
            if (elementId != null && customerText != null) {
                panelsMap.put(elementId.getHostId(), customerText);
            }
        }
        return panelsMap;
    }

    /**
     * @return HostID - panel type map (may be utilized to connect a Host with its panel type). null, if no site given.
     */
    public static Map<Integer, String> getPanelTypes(Site site) {
        if (site == null || site.getBDV() == null || site.getBDV().getResourceManager() == null) {
            return null;
        }
        List<ConfigElement> panels = getPanels(site);
        Map<Integer, String> panelsMap = new HashMap<>(panels.size());
        BDVResourceManager resourceManager = site.getBDV().getResourceManager();
        for (ConfigElement panelElement : panels) {
            ElementId elementId = (ElementId) panelElement.get("elementId");
            if (elementId != null) {
                // Panels whose type has no resource text are left out of the map.
                String name = resourceManager.getEOITypeText(panelElement.getElementType().getTypeName(), false);
                if (name != null) {
                    panelsMap.put(elementId.getHostId(), name);
                }
            }
        }
        return panelsMap;
    }

    private static List<ConfigElement> getPanels(Site site) {
        List<ConfigElement> panels = site == null ? null : SiteElementUtils.getStations(site.getRootElement(), false);
        // Always returns a list, never null, so callers can iterate over it directly.
        return panels == null ? new ArrayList<>(0) : panels;
    }

    /**
     * @param stationInfos
     *            station info list.
     * @return true if process data may be included in configuration data, depending on the active BDV of the access station. false is returned if the
     *         access station or its active BDV is not available.
     */
    public static boolean isProcessDataInConfigurationSupported(List<StationInfo> stationInfos) {
        boolean isSupported = false;
        AccessStationInfo accessStationInfo = StationInfoUtils.getAccessStationInfo(stationInfos);
        if (accessStationInfo != null) {
            BDVNameDecoder activeBdvName = accessStationInfo.getActiveBDVIdentifier();
            if (activeBdvName != null) {
                Version metadataVersion = activeBdvName.getMetadataVersion();
                isSupported = BDVIncompatibilities.isProcessDataInConfigurationSupported(metadataVersion);
            }
        }
        return isSupported;
    }

    /**
     * Reads a process data timestamp from a remote station.
     *
     * @param fu20Session
     *            20 session, not <code>null</code>
     * @param stationInfo
     *            station information that contains remote timestamp information, not <code>null</code>
     * @param stationInfoList
     *            complete list of stations, not <code>null</code>
     * @throws RequestException
     *             if network failure occurs
     * @throws ProtocolVersionException
     *             if supported protocol version is obsolete!
     * @throws CommissioningServiceCancelException
     *             if job has been cancelled
     */
    public static void readRemoteStationInformationPersistentProcessData(FU20Session fu20Session, StationInfo stationInfo, List<StationInfo> stationInfoList)
            throws RequestException, ProtocolVersionException, CommissioningServiceCancelException {
        // The timestamp is read only if the access station's BDV supports process data in the
        // configuration. Otherwise the stored value stays unchanged.
        if (isProcessDataInConfigurationSupported(stationInfoList)) {
            // read timestamp
            stationInfo.getRemoteTimestamps().setPersistentProcessDataChange(fu20Session.getPersistentProcessDataChangePanel());
            CommissioningUtils.exitIfCanceled();
        }
    }

    /**
     * @param fu20Session
     *            session with a site that is connected to a station.
     * @param stationInfo
     *            to be updated with firmware version.
     * @throws RequestException
     *             if the request to the station returns is not successful.
     * @throws ProtocolVersionException
     *             if the station does not support the request.
     * @throws CommissioningServiceCancelException
     *             if download is canceled.
     */
    public static void readFirmwareVersion(FU20Session fu20Session, StationInfo stationInfo) throws RequestException, ProtocolVersionException, CommissioningServiceCancelException {
        // The cancel check comes before any request, so a cancelled job does not start network
        // traffic.
        CommissioningUtils.exitIfCanceled();
        BDVNameDecoder activeBDVIdentifier = stationInfo.getActiveBDVIdentifier();
        if (activeBDVIdentifier != null) {
            // With a known BDV older than version 16.0.0, the request is skipped entirely.
            if (isReadingFirmwareVersionSupported(activeBDVIdentifier.getMetadataVersion())) {
                stationInfo.setFirmwareVersion(fu20Session.getFirmwareVersion());
            }
        } else { // without active BDV the support is unknown, so try it
            try {
                stationInfo.setFirmwareVersion(fu20Session.getFirmwareVersion());
            } catch (ProtocolVersionException e) {
                LOGGER.warn(".readFirmwareVersion: Panel does not support reading firmware version.", e);
            }
        }
    }

    /**
     * Checks if reading the firmware version is supported by the BDV version.
     */
    private static boolean isReadingFirmwareVersionSupported(Version version) {
        if (version != null && isEqualsOrGreaterThan(version, FW_UPDATE_VERSION_SUPPORTED_VERSION)) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the job was canceled and throws a <code>CommissioningServiceCancelException</code> exception.
     * 
     * @throws CommissioningServiceCancelException
     *             is thrown when job is canceled.
     */
    public static void exitIfCanceled() throws CommissioningServiceCancelException {
        if (JobService.isCancelled()) {
            throw new CommissioningServiceCancelException();
        }
    }

    /**
     * Check if version1 is equals or greater than version2.
     */
    public static boolean isEqualsOrGreaterThan(Version version1, Version version2) {
        // A null on either side gives false.
        if (version1 != null && version2 != null && (version1.equals(version2) || version1.isGreaterThan(version2))) {
            return true;
        }
        return false;
    }

    /**
     * Get the project ID of the given opened site.
     */
    public static String getSiteProjectID(Site site) {
        String siteConfigProjectID = null;
        if (site != null) {
            SiteInfo info = (SiteInfo) site.getInfo();
            if (info != null) {
                try {
                    siteConfigProjectID = info.getProjectID();
                } catch (TimeManipulationException | ItemException e) {
                    LOGGER.error(".getProjectID", e);
                }
            }
        }
        return siteConfigProjectID;
    }
}

package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.UploadLogFileStationService;
import com.siemens.fsp.f20.fu20.common.filesystem.Location;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 *
 * This class is responsible for downloading the log files from all selected stations.
 * A set of log files for a single station is called a station folder.
 *
 */
public final class UploadLogFileSiteService
  extends SiteService {
    /**
     * The logger.
     */
    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(),
      UploadLogFileSiteService.class);

    /**
     * The name of the folder that contains the temporary logfiles.
     */
    private static final String TEMP_LOG_FILES_NAME = "tempLogFiles"; //$NON-NLS-1$

    /**
     * The prefix for the temporary station files.
     */
    private static final String STATION_SUB_ARCHIVE_NAME = "Station"; //$NON-NLS-1$

    /**
     * The path to the zip file.
     */
    private Path _targetPath = null;

    /**
     * The temporary target folder.
     */
    private File _tempTarget = null;

    /**
     * The number of all log files.
     */
    private int _numberOfLogFiles = 0;

    /**
     * The name of the current log file that is service.
     */
    private String _activeLogFileName;

    /**
     * The default constructor.
     *
     * @param stationInfoList
     *            The list of stationInfos.
     * @param stateListener
     *            The service state listener.
     * @param cancelingLocked
     *            True if the canceling is locked.
     * @param path
     *            The path to the zip file.
     */
    public UploadLogFileSiteService(List<StationInfo> stationInfoList, ServiceStateListener stateListener,
      boolean cancelingLocked, Path path) {

        super(stationInfoList, stateListener, cancelingLocked);

        _targetPath = path;

        // allow only a limited number of parallel upload services
        setLimitedNumberOfActiveStationServices(OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES);

        // Each log file is weighted 30 units; the overridden calculation multiplies this by the
        // number of files, e.g. 2 stations with 3 files each give 180.
        setTotalStationServiceProgress(30);
        calculateTotalSiteServiceProgress();
    }

    @Override
    protected void initializeSiteService()
      throws CommissioningServiceException {

        setSiteState(ServiceState.LOG_FILES_UPLOADING);

        // Every selected station gets a folder "Station<hostId>" beneath this temp folder.
        _tempTarget = CommissioningUtils.createTempDirectory(TEMP_LOG_FILES_NAME);

        // create the station directories

        for (StationInfo stationInfo : getStationInfoList()) {

            if (!stationInfo.isSelection()) {
                continue;
            }

            File tempStationTarget = getStationFile(stationInfo.getHostId());

            CommissioningUtils.createDirectory(tempStationTarget);

            /*
             * create the directories for the log files. Note the the log file names may contain slashes to
             * indicate subdirectories.
             */

            String[] availableLogFileNames = stationInfo.getAvailableLogFileNames();

            // Any name that resolves outside the station folder, such as one containing "..", or
            // to the folder itself, aborts the whole site service before any upload starts.
            for (String logFileName : availableLogFileNames) {
                if (!isInsideFolder(tempStationTarget, logFileName)) {

                    LOGGER.warn(".initializeSiteService: Log file name " + logFileName + " of host " //$NON-NLS-1$ //$NON-NLS-2$
                      + stationInfo.getHostId() + " is outside the station folder"); //$NON-NLS-1$

                    throw new CommissioningServiceException(CommissioningResourceKeys.ABORTED);
                }
            }

            // Names with slashes need their parent directories created up front, because each file
            // is uploaded directly to its final path.
            List<String> directories = getLogFileDirectories(tempStationTarget.getAbsolutePath(),
              availableLogFileNames);

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(".initializeSiteService: Creating directories for host " + stationInfo.getHostId() //$NON-NLS-1$
                  + ": " + directories + " (total of " + availableLogFileNames.length + " files)"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

            }

            for (String directory : directories) {
                File tempFile = new File(directory);
                // mkdirs() returns false when the directory already exists; the list has no
                // duplicates and the station folder was just created, so only a real failure or a
                // pre-existing subfolder lands here.
                if (!tempFile.mkdirs()) {

                    LOGGER.warn(".initializeSiteService: mkdirs failed for " + directory); //$NON-NLS-1$

                    throw new CommissioningServiceException(CommissioningResourceKeys.ABORTED);
                }
            }

            // Used only as the denominator in the per-file debug progress message.
            _numberOfLogFiles += stationInfo.getAvailableLogFileNames().length;
        }
    }

    /**
     * Returns whether the log file name denotes a file beneath the given folder.
     *
     * @param folder
     *            The station folder.
     * @param fileName
     *            The log file name.
     * @return True if the file lies beneath the folder.
     */
    private static boolean isInsideFolder(File folder, String fileName) {
        Path base = folder.toPath().toAbsolutePath().normalize();
        Path resolved = new File(folder, fileName).toPath().toAbsolutePath().normalize();
        // Comparing normalized absolute paths catches ".." segments; e.g. "a/../../x" resolves
        // beside the station folder and is rejected.
        return resolved.startsWith(base) && !resolved.equals(base);
    }

    /**
     * This method returns the list of folders that shall be created beneath the tempTarget folder.
     *
     * @param stationDirectory
     *            stationDirectory is the file object that represents the station folder.
     * @param logFileNames
     *            Contains names of the log files for the selected station.
     * @return List<String> The list of directories.
     **/
    private static List<String> getLogFileDirectories(String stationDirectory, String[] logFileNames) {

        HashSet<String> directories = new HashSet<String>();

        for (String fileName : logFileNames) {

            // extract the path part from the log file name and concatenate it
            // with the station directory

            int lastIndex = fileName.lastIndexOf('/');
            // Files directly in the station folder need no extra directory.
            if (lastIndex == -1) {
                continue;
            }

            // For "logs/sub/app.log" this yields "logs/sub"; the set removes duplicates when
            // several files share a folder.
            String folderName = fileName.substring(0, lastIndex);

            File tempFile = new File(stationDirectory, folderName);

            directories.add(tempFile.getAbsolutePath());
        }

        List<String> list = new ArrayList<String>(directories);

        // Sort the list for easier debugging.
        Collections.sort(list);

        return list;
    }

    @Override
    protected void calculateTotalSiteServiceProgress() {

        // Overridden because progress counts log files, not stations; the base constructor calls
        // it too, so it must work with only the station list set.
        setTotalSiteServiceProgress(0);

        for (StationInfo stationInfo : getStationInfoList()) {
            if (!stationInfo.isSelection()) {
                continue;
            }

            String[] availableLogFileNames = stationInfo.getAvailableLogFileNames();

            for (int i = 0; i < availableLogFileNames.length; i++) {
                setTotalSiteServiceProgress(getTotalSiteServiceProgress() + getTotalStationServiceProgress());
            }
        }
    }

    @Override
    protected StationService createNextStationService()
      throws CommissioningServiceException {

        // find the next not existing station service

        for (StationInfo stationInfo : getStationInfoList()) {

            if (!stationInfo.isSelection()) {
                continue;
            }

            // One file per station is transferred at a time; aborted stations get no further
            // services.
            if (isActiveStationService(stationInfo) || stationInfo.getStatus() == ServiceState.ABORTED) {
                continue;
            }

            // iterate over all log files of the current station

            for (String logFileName : stationInfo.getAvailableLogFileNames()) {

                if (getExistingStationService(stationInfo, logFileName) == null) {
                    // Passes the file name to createStationService, whose signature only carries
                    // the station; the two calls must stay paired.
                    _activeLogFileName = logFileName;
                    return createStationService(stationInfo);
                }
            }
        }

        return null;
    }

    @Override
    protected StationService createStationService(StationInfo stationInfo) {
        // define the target folder

        File tempStationTargetFolder = getStationFile(stationInfo.getHostId());

        File logFile = new File(tempStationTargetFolder, _activeLogFileName);

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(".createStationService: Uploading " + logFile.getAbsolutePath() + " (" + //$NON-NLS-1$ //$NON-NLS-2$
              (getNumStationServices() + 1) + "/" + _numberOfLogFiles + ")..."); //$NON-NLS-1$ //$NON-NLS-2$

        }

        return new UploadLogFileStationService(stationInfo.getHostAddress(), _activeLogFileName, logFile,
          getStateListener());
    }

    private File getStationFile(int hostId) {
        return new File(_tempTarget, STATION_SUB_ARCHIVE_NAME + hostId);
    }

    /**
     * This method returns the existing station service for the host ID and log file name or null.
     *
     * @param stationInfo
     *            stationInfo describes an instance of station service.
     * @param logFileName
     *            Is the file name.
     * @return StationService Returns an instance of station service.
     */
    protected final StationService getExistingStationService(final StationInfo stationInfo, final String logFileName) {

        Assert.isNotNull(stationInfo);
        Assert.isNotNull(logFileName);

        return findFirstService(new ServiceSelector() {

            @Override
            public boolean isMatch(StationService s) {

                // Host addresses are compared with ==, so this matches only when getHostAddress()
                // returns a primitive or the same instance.
                if (s.getHostAddress() == stationInfo.getHostAddress()
                    && UploadLogFileSiteService.isLogFileName(s, logFileName)) {
                    return true;

                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Returns whether this station service accesses the log file with the passed name.
     *
     * @param logFileName
     *            Contains the log file name.
     * @param stationService
     *            is an instance of station service.
     * @return True if the service accesses a log file.
     */
    private static boolean isLogFileName(final StationService stationService, final String logFileName) {

        if (stationService instanceof UploadLogFileStationService) {

            UploadLogFileStationService uploadLogFileStationService = (UploadLogFileStationService) stationService;
            return uploadLogFileStationService.isLogFileName(logFileName);

        } else {
            return false;
        }
    }

    @Override
    protected boolean completeStationServices() {

        boolean allTerminated = true;

        for (StationInfo stationInfo : getStationInfoList()) {

            if (!stationInfo.isSelection()) {
                continue;
            }

            String[] availableLogFileNames = stationInfo.getAvailableLogFileNames();

            for (int i = 0; i < availableLogFileNames.length; i++) {
                StationService stationService = getExistingStationService(stationInfo, availableLogFileNames[i]);

                if (stationService != null) {
                    if (!stationService.hasTerminated()) {
                        allTerminated = false;
                    } else {
                        // Both branches close the service; a failed file does not abort the
                        // station, it is just missing from the archive.
                        if (stationService.isSuccessfullyTerminated()) {
                            stationService.close();
                        } else {
                            // don't close the site service for this station!
                            // Take it as one file unable to be upload.
                            stationService.close();
                        }
                    }
                } else {
                    // A missing service for an aborted station counts as done, otherwise
                    // completion would wait forever.
                    if (stationInfo.getStatus() != ServiceState.ABORTED) {
                        allTerminated = false;
                    }
                }
            }

        }

        return allTerminated;
    }

    /**
     * This method sets the last modification date for all log files.
     *
     * @param stationInfoList
     *            The list of StationInfos.
     */
    private void setLogFilesDate(List<StationInfo> stationInfoList) {

        Assert.isNotNull(stationInfoList);

        for (StationInfo stationInfo : stationInfoList) {

            // set modification dates for all log files

            String[] logFileNames = stationInfo.getAvailableLogFileNames();

            // Dates are indexed in step with the names array, so both must have the same order and
            // length.
            long[] logFileDates = stationInfo.getAvailableLogFileDates();

            if (logFileDates == null || !stationInfo.isSelection()) {
                continue;
            }

            int hostId = stationInfo.getHostId();

            StringBuilder stringBuilder = new StringBuilder();
            if (LOGGER.isDebugEnabled()) {
                stringBuilder.append("Host "); //$NON-NLS-1$
                stringBuilder.append(hostId);
                stringBuilder.append(": "); //$NON-NLS-1$
            }

            for (int i = 0; i < logFileNames.length; i++) {

                File logFile = new File(getStationFile(hostId), logFileNames[i]);

                // Dates are set only after all uploads finished, so later writes cannot overwrite
                // them before zipping.
                if (!logFile.setLastModified(logFileDates[i])) {
                    LOGGER.warn(".setLogFilesDate: Host " + hostId + ": setLastModified(" //$NON-NLS-1$ //$NON-NLS-2$
                      + logFileDates[i] + ") failed for " + logFile.getAbsolutePath()); //$NON-NLS-1$
                }

                if (LOGGER.isDebugEnabled()) {

                    if (i > 0) {
                        stringBuilder.append(", "); //$NON-NLS-1$
                    }

                    stringBuilder.append(logFile.getName());
                    stringBuilder.append(" ("); //$NON-NLS-1$
                    stringBuilder.append(logFileDates[i]);
                    stringBuilder.append(")"); //$NON-NLS-1$
                }
            }

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(".setLogFilesDate: " + stringBuilder); //$NON-NLS-1$
            }
        }
    }

    @Override
    protected void completeSiteService()
      throws CommissioningServiceException {

        Assert.isNotNull(_targetPath);

        setLogFilesDate(getStationInfoList());

        File targetFile = _targetPath.toFile();

        // A failed delete is only logged; makeZip then writes to the existing path.
        if (targetFile.exists() && !targetFile.delete()) {
            LOGGER.warn(".completeSiteService: delete failed for " + targetFile.getAbsolutePath()); //$NON-NLS-1$
        }

        try {
            Location tempLocation = new Location(FileUtils.getEncodedURL(_tempTarget));

            CommissioningUtils.makeZip(tempLocation, targetFile);

        } catch (IOException exception) {
            throw new CommissioningServiceException(exception, CommissioningResourceKeys.ABORTED);
        }

        // The temp folder is kept if zipping throws, since this cleanup is not in a finally block.
        if (!CommissioningUtils.deleteRecursive(_tempTarget)) {
            LOGGER.warn(".completeSiteService: delete failed for " + _tempTarget.getAbsolutePath()); //$NON-NLS-1$
        }

        setSiteState(ServiceState.LOG_FILE_UPLOADED);
    }
}

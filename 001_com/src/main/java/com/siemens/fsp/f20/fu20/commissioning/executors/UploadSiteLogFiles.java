package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.SiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.UploadLogFileSiteService;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This {@link SiteService} executor uploads site log files of the access
 * stations given by a {@link StationInfo} list.
 *
 */
public class UploadSiteLogFiles extends UpDownload
{
    /**
     * Logger shared by the static consistency helpers as well as by executor instances.
     */
    private static final Log LOGGER = LogFactory
      .getLog(CommissioningPlugin.getDefault(), UploadSiteLogFiles.class);

    /**
     * Guard identifier passed to the base executor; it only has to be distinct from the
     * identifiers of other executors.
     */
    private static final String UPLOAD_SITE_LOG_FILES_GUARD_ID = //
      "UploadSiteLogFiles";

    /** Log file suffix. */
    private static final String LOG_FILE_SUFFIX = ".log";

    /** The path where the log files are copied to. */
    private final Path _targetPath;

    /**
     * Create a {@link UploadSiteLogFiles} executor based on the given access
     * station information for the given use case.
     * 
     * @param stationInfoList
     *            the access station information list
     * @param serviceStateListener
     *            the service state listener
     * @param targetPath
     *            the target path as an absolute path
     */
    public UploadSiteLogFiles(List<StationInfo> stationInfoList,
      ServiceStateListener serviceStateListener, Path targetPath)
    {
        // The use case fixed here tells the base executor which access station handling applies to
        // this upload.
        super(UPLOAD_SITE_LOG_FILES_GUARD_ID,
          AccessStationInfo.UseCase.UPLOAD_SITE_LOG_FILES,
          stationInfoList, serviceStateListener);

        _targetPath = targetPath;
    }

    @Override
    public final void uploadDownload()
      throws CommissioningServiceCancelException, CommissioningServiceException,
      ItemException
    {
        // The false flag and the target path are passed straight to the site service, which does
        // the actual copying of the log files.
        SiteService uploadLogFileSiteService = //
          new UploadLogFileSiteService(getStationInfoList(),
            getStateListener(), false, _targetPath);
        // The service is registered before it runs, so the base executor can reach it while it
        // executes and after it fails.
        getSiteServices().add(uploadLogFileSiteService);
        uploadLogFileSiteService.execute();
    }

    /**
     * Check that there's no inconsistency, such as a missing file or the value
     * of a time stamp that has changed, between the old and new states of the
     * log files.
     * 
     * @param oldLogFiles
     *            the old log files as a map where key is a host and the value is
     *            a map where key is the log file name and value is the time
     *            stamp as a long integer value
     * @param newLogFiles
     *            the new log files as a map where key is a host and the value
     *            is a map where key is the log file name and value is the time
     *            stamp as a long integer value
     * @return true if the files are consistent, false otherwise
     */
    public static boolean checkLogFileConsistency(
      Map<Integer, Map<String, Long>> oldLogFiles,
      Map<Integer, Map<String, Long>> newLogFiles)
    {
        // Both maps null counts as consistent, while only one null is handled as a failure in the
        // last branch.
        if ((newLogFiles == null) && (oldLogFiles == null))
        {
            LOGGER.debug(
              ".checkLogFileConsistency: There are no log files so there are no"
                + " changes.");
            return true;
        }
        else if ((newLogFiles != null) && (oldLogFiles != null))
        {
            // A different number of hosts fails at once, so the loop below only has to look up old
            // hosts in the new map.
            if (oldLogFiles.size() != newLogFiles.size())
            {
                LOGGER.warn(".checkLogFileConsistency: Inconsistent number of"
                  + " panels: " + oldLogFiles.size() + " vs. "
                  + newLogFiles.size());
                return false;
            }

            for (Map.Entry<Integer, Map<String, Long>> oldStationEntry : oldLogFiles
              .entrySet())
            {
                Integer hostId = oldStationEntry.getKey();
                Map<String, Long> oldStationLogFiles = oldStationEntry
                  .getValue();
                Map<String, Long> newStationLogFiles = newLogFiles.get(hostId);

                if (newStationLogFiles == null)
                {
                    LOGGER.warn(
                      ".checkLogFileConsistency: Log files for host " + hostId
                        + " are missing.");
                    return false;
                }

                // Holds the rotation types that already had one changed file on this host. It is
                // reset for every host, so a change on one host never counts against another.
                Set<String> logFileTypeHasChanged = new HashSet<>();
                for (Map.Entry<String, Long> oldLogFileEntry : oldStationLogFiles
                  .entrySet())
                {
                    String oldLogFileName = oldLogFileEntry.getKey();
                    // Only names ending in ".log" are compared, and entries that exist only in the
                    // new map are never looked at. Extra new files therefore never make the check
                    // fail.
                    if (!oldLogFileName.endsWith(LOG_FILE_SUFFIX))
                    {
                        LOGGER.trace(".checkLogFileConsistency: Ignoring "
                          + oldLogFileName + " from host " + hostId
                          + " because it's not a log file.");
                        continue;
                    }

                    else if (!newStationLogFiles
                      .containsKey(oldLogFileName))
                    {
                        LOGGER.warn(".checkLogFileConsistency: "
                          + oldLogFileName + " is missing from host "
                          + hostId);
                        return false;
                    }

                    Long oldLogFileDate = oldLogFileEntry.getValue();
                    Long newLogFileDate = newStationLogFiles
                      .get(oldLogFileName);

                    // If either time stamp is missing the dates cannot be compared, so the file is
                    // accepted as long as it is present.
                    if (checkIfLogFileDatesGiven(oldLogFileDate,
                      newLogFileDate))
                    {
                        continue;
                    }
                    else if (oldLogFileDate.longValue() == newLogFileDate
                      .longValue())
                    {
                        LOGGER.trace(".checkLogFileConsistency: No change on"
                          + " host " + hostId + " for file " + oldLogFileName
                          + ": " + oldLogFileDate);
                        continue;
                    }
                    else
                    {
                        LOGGER.debug(
                          ".checkLogFileConsistency: Time stamp has changed"
                            + " on host " + hostId + " for file "
                            + oldLogFileName + " : " + oldLogFileDate + " vs. "
                            + newLogFileDate.longValue());

                        // A single changed file per type is expected, because the active log is
                        // being written to. A second changed file of the same type means the
                        // numbered files moved, which is a rotation.
                        String logFileType = getLogFileType(oldLogFileName);
                        if (logFileTypeHasChanged.contains(logFileType))
                        {
                            LOGGER.warn(".checkLogFileConsistency: Time stamp"
                              + " has changed for 2nd file " + oldLogFileName
                              + " of type " + logFileType
                              + ", i.e. a rotation happened.");
                            return false;
                        }
                        else if (!oldLogFileName.equals(logFileType))
                        {
                            logFileTypeHasChanged.add(logFileType);
                        }
                    }
                }
            }
            LOGGER
              .debug(".checkLogFileConsistency: Log files are consistent!");
            return true;
        }
        else
        {
            LOGGER.warn(".checkLogFileConsistency: One of the log files is"
              + " null.");
            return false;
        }
    }

    /**
     * Check if log file dates are given or not.
     * 
     * @param oldLogFileDate
     *            the old log file date
     * @param newLogFileDate
     *            the new log file date
     * @return true if one of the given log file dates is null. False otherwise.
     */
    protected static boolean checkIfLogFileDatesGiven(Long oldLogFileDate,
      Long newLogFileDate)
    {
        // Returns true when either date is missing, so despite its name a true result means the
        // dates cannot be compared.
        if (oldLogFileDate != null && newLogFileDate != null)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Return the log file type from the log file name.
     * 
     * @param logFileName
     *            the log file name
     * @return the log file type
     */
    public static String getLogFileType(String logFileName)
    {
        // Only names of the form "<dir>/<type>_<n>.log" with a non-negative integer n are reduced
        // to a type. Every other name is returned unchanged, and callers use that to tell the two
        // cases apart.
        if (!logFileName.endsWith(LOG_FILE_SUFFIX))
            return logFileName;
        int separatorIndex = logFileName.lastIndexOf("_");
        // An underscore at index 0, or no underscore at all, gives no type name, so the whole name
        // is kept.
        if (separatorIndex <= 0)
            return logFileName;
        else if (separatorIndex + 1 >= logFileName.length()
          - LOG_FILE_SUFFIX.length())
        {
            return logFileName;
        }
        String numberString = logFileName.substring(separatorIndex + 1,
          logFileName.length() - LOG_FILE_SUFFIX.length());

        // Check if we have a number
        int logFileNumber;
        try
        {
            // parseInt accepts a leading sign, so "a_-1.log" parses to -1 and is rejected by the
            // check below.
            logFileNumber = Integer.parseInt(numberString);
        }
        catch (NumberFormatException e)
        {
            return logFileName;
        }

        if (logFileNumber < 0)
            return logFileName;

        // Filter host folder
        int fileSeparatorIndex = logFileName.lastIndexOf(File.separator);
        // Drops a leading host folder. For example, with "/" as separator, "h1/trace_3.log" gives
        // "trace". When there is no separator lastIndexOf returns -1 and the name starts at 0.
        return logFileName.substring(fileSeparatorIndex + 1, separatorIndex);
    }

    /**
     * From a list of {@link StationInfo} instances, create and return a map
     * where key is the host ID and the value is a map of log file names and
     * their date time as a long integer.
     * 
     * @param stationInfoList
     *            the station information list
     * @return a map where key is the host ID and the value is a map of log file
     *         names and their date time as a long integer. The date time may be
     *         <code>null</code> if it's not available.
     * @throws CommissioningServiceException
     *             if the numbers of log file names and dates of a station
     *             differ
     */
    public static Map<Integer, Map<String, Long>> getLogFilesMap(
      List<StationInfo> stationInfoList) throws CommissioningServiceException
    {
        // Unselected stations and stations without log file names get no entry. The result can
        // therefore have fewer hosts than the list, and the consistency check then reports a
        // different number of hosts.
        Map<Integer, Map<String, Long>> siteLogFiles = new HashMap<>(
          stationInfoList.size());
        for (StationInfo stationInfo : stationInfoList)
        {
            int hostId = stationInfo.getHostId();
            if (!stationInfo.isSelection())
            {
                // Ignore unselected stations
                LOGGER.trace(
                  ".getLogFilesMap: Station " + hostId + " is not selected and"
                    + " is therefore ignored.");
                continue;
            }

            String[] logFileNames = stationInfo.getAvailableLogFileNames();
            long[] logFileDates = stationInfo.getAvailableLogFileDates();
            if (logFileNames == null)
            {
                LOGGER.warn(
                  ".getLogFilesMap: Station " + hostId + " has no log file.");
                continue;
            }

            // Missing dates are allowed and give null values. Dates whose count differs from the
            // names mean the station changed between the two reads.
            if (logFileDates != null
              && logFileNames.length != logFileDates.length)
            {
                throw new CommissioningServiceException(
                  "The number of log files has changed between reading the log"
                    + " file names and dates from station: "
                    + logFileNames.length + " names vs. "
                    + logFileDates.length + " dates on host " + hostId);
            }

            Map<String, Long> stationLogFiles = new HashMap<>(
              logFileNames.length);
            for (int i = 0; i < logFileNames.length; i++)
            {
                // Duplicate names keep the date of the last occurrence, since the map overwrites
                // earlier entries.
                stationLogFiles.put(logFileNames[i],
                  logFileDates == null ? null : logFileDates[i]);
            }
            // A second station with the same host ID replaces the earlier entry.
            siteLogFiles.put(hostId, stationLogFiles);
        }
        return siteLogFiles;
    }
}

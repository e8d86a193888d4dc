package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.XML2CSVConverter;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.UploadEventMemoryStationService;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.EomCffReader;
import com.siemens.fsp.f20.fu20.models.streaming.exception.StreamingException;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 *
 * This class is responsible for downloading an Event Memory from all selected stations, to store
 * all the history entries in a CSV or XML file.
 *
 */
public class UploadEventMemorySiteService
  extends SiteService {
    /**
     * The logger.
     */
    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(),
      UploadEventMemorySiteService.class);

    /**
     * The prefix for the temporary station files.
     */
    private static final String TEMP_EVENT_MEMORY_FILE_NAME = "Station"; //$NON-NLS-1$

    /**
     * The appendix for the temporary station files.
     */
    private static final String XML_FILE_EXTENSION = ".xml"; //$NON-NLS-1$

    /**
     * The metadata property key name for the dateTime element.
     */
    private static final String DATE_TIME_PROPERTY_NAME = "dateTime"; //$NON-NLS-1$

    /**
     * The name of the folder that contains the temporary event memory files.
     */
    private static final String TEMP_EVENT_MEMORY_FOLDER_NAME = "tempEventMemory"; //$NON-NLS-1$

    /**
     * The reference on the BDV of the site configuration.
     */
    private BDV _siteConfigBDV = null;

    /**
     * The temporary target folder.
     */
    private File _tempTargetFolder = null;

    /**
     * The target path.
     */
    private Path _targetPath = null;

    /**
     * The list with ConfigElements of the EventMemory.
     */
    private List<ConfigElement> _historyEntryElements = null;

    /**
     * The default constructor.
     *
     * @param stationInfoList
     *            The list of stationInfo.
     * @param stateListener
     *            The serviceStateListener instance.
     * @param cancelingLocked
     *            True if the canceling is locked.
     * @param targetPath
     *            The target path.
     */
    public UploadEventMemorySiteService(List<StationInfo> stationInfoList, ServiceStateListener stateListener,
      boolean cancelingLocked, Path targetPath) {

        // The base class receives the station list before any per-site setup, so
        // getAccessStationInfo() below already resolves.
        super(stationInfoList, stateListener, cancelingLocked);

        _targetPath = targetPath;

        // allow only a limited number of parallel upload services
        setLimitedNumberOfActiveStationServices(OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES);

        // Each station service is weighted 90 progress units; the site total is recomputed from
        // that weight right away.
        setTotalStationServiceProgress(90);
        calculateTotalSiteServiceProgress();

        /*
         * The site configuration must be available; its BDV is passed to the
         * UploadEventMemoryStationService objects.
         */
        Site site = getAccessStationInfo().getSiteConfig();
        // Fails fast when no site configuration is loaded, since every station service needs its
        // BDV.
        Assert.isNotNull(site);
        _siteConfigBDV = site.getBDV();

        _historyEntryElements = new ArrayList<ConfigElement>();
    }

    @Override
    protected final void initializeSiteService()
      throws CommissioningServiceException {

        // The state is set before the temp folder is created, so listeners see the upload state
        // even if creation throws.
        setSiteState(ServiceState.EVENT_MEMORY_UPLOADING);

        _tempTargetFolder = CommissioningUtils.createTempDirectory(TEMP_EVENT_MEMORY_FOLDER_NAME);
    }

    @Override
    protected final StationService createNextStationService() {

        // In station-wide mode one service is started per selected station; otherwise only the
        // access station is uploaded.
        if (getAccessStationInfo().isStationWideEventMemoryUpload()) {

            for (StationInfo stationInfo : getStationInfoList()) {

                if (stationInfo.isSelection()) {

                    // A station gets at most one service, so returning null ends creation once
                    // every selected station has one.
                    if (getExistingStationService(stationInfo) == null) {
                        return createStationService(stationInfo);
                    }
                }
            }

        } else {

            if (getExistingStationService(getAccessStationInfo()) == null) {
                return createStationService(getAccessStationInfo());
            }
        }

        return null;
    }

    @Override
    protected StationService createStationService(StationInfo stationInfo) {
        /*
         * The temporary target location to which the StationService will upload to the Event Memory.
         * The UploadEventMemoryStationService will be uploading the event memory file from the Host to
         * this location. Additional processing will be done on the temp location to generate a single
         * CSV or XML file.
         */
        File tempStationFile = getTempFile(stationInfo.getHostId());

        // Every station shares the same site BDV; each writes to its own temp file named after its
        // host ID.
        return new UploadEventMemoryStationService(getAccessStationInfo().isStationWideEventMemoryUpload(),
          stationInfo.getHostAddress(), _siteConfigBDV, tempStationFile, getStateListener());
    }

    @Override
    protected final boolean completeStationServices() {

        boolean allTerminated = true;

        // Must walk the same stations as createNextStationService, or a started service would
        // never be completed.
        if (getAccessStationInfo().isStationWideEventMemoryUpload()) {

            for (StationInfo stationInfo : getStationInfoList()) {
                if (stationInfo.isSelection()) {
                    if (!completeStationService(stationInfo)) {
                        allTerminated = false;
                    }
                }
            }

        } else {

            if (!completeStationService(getAccessStationInfo())) {
                allTerminated = false;
            }
        }

        return allTerminated;
    }

    /**
     * Returns false while the station's service is missing or still running; a terminated service
     * is processed or aborted, then closed.
     */
    private final boolean completeStationService(StationInfo stationInfo) {

        boolean isTerminated = true;

        StationService stationService = getExistingStationService(stationInfo);
        if (stationService != null) {
            if (!stationService.hasTerminated()) {
                isTerminated = false;
            } else {
                // Only successful uploads are merged; a failed one marks the station aborted with
                // the service's exception.
                if (stationService.isSuccessfullyTerminated()) {
                    processEventMemoryData(stationInfo);
                    stationService.close();

                } else {
                    this.setStationState(stationInfo, ServiceState.ABORTED, stationService.getException());
                    stationService.close();
                }
            }

        } else {
            isTerminated = false;
        }

        return isTerminated;
    }

    private void processEventMemoryData(StationInfo stationInfo) {

        // This method is reached on every polling pass after termination, so stations already
        // processed or aborted are skipped to avoid merging their entries twice.
        if (ServiceState.PROCESSING_UPLOADED_EVENT_MEMORY.equals(stationInfo.getStatus())
            || ServiceState.UPLOADED_EVENT_MEMORY_PROCESSED.equals(stationInfo.getStatus())
            || ServiceState.ABORTED.equals(stationInfo.getStatus())) {
            return;
        }

        File tempStationFile = getTempFile(stationInfo.getHostId());

        // A missing upload file leaves the station state unchanged and adds no entries.
        if (!tempStationFile.isFile()) {
            LOGGER.warn(".processEventMemoryData: " + tempStationFile.getAbsolutePath() + " is not a file!"); //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }

        setStationState(stationInfo, ServiceState.PROCESSING_UPLOADED_EVENT_MEMORY, null);

        try (FileInputStream fileInputStream = new FileInputStream(tempStationFile)) {

            List<ConfigElement> histEntries = readHistoryEntries(getAccessStationInfo().getSiteConfig(), fileInputStream);
            // Entries from all stations collect in one list and are sorted together at site
            // completion.
            _historyEntryElements.addAll(histEntries);

        } catch (FileNotFoundException exception) {
            LOGGER.warn(".processEventMemoryData: Abort the station request (but not the site request)", exception); //$NON-NLS-1$
            setStationState(stationInfo, ServiceState.ABORTED,
              new CommissioningServiceException(exception, CommissioningResourceKeys.ABORTED));

        } catch (IOException exception) {
            // An IOException here comes from closing the stream after the entries were read, so it
            // is only logged.
            LOGGER.warn(".processEventMemoryData: Closing stream failed for " + tempStationFile + " (ignored)", //$NON-NLS-1$ //$NON-NLS-2$
              exception);

        }

        // The temp file is deleted even when reading failed; the whole folder is removed at site
        // completion anyway.
        if (!tempStationFile.delete()) {
            LOGGER.warn(".processEventMemoryData: Could not delete " + tempStationFile.getAbsolutePath() //$NON-NLS-1$
              + " (ignored)"); //$NON-NLS-1$
        }

        // Also reached after the not-found branch, so a station set to aborted there ends as
        // processed.
        setStationState(stationInfo, ServiceState.UPLOADED_EVENT_MEMORY_PROCESSED, null);
    }

    private File getTempFile(int hostId) {
        // Host 7 maps to "Station7.xml" inside the temp folder; host IDs must be unique to avoid
        // overwrites.
        return new File(_tempTargetFolder, TEMP_EVENT_MEMORY_FILE_NAME + hostId + XML_FILE_EXTENSION);
    }

    @Override
    protected final void completeSiteService()
      throws CommissioningServiceException {

        // check members

        Assert.isNotNull(getStationInfoList());
        Assert.isNotNull(getAccessStationInfo());

        // An empty result is only logged; an output file with no entries is still written.
        if (_historyEntryElements.isEmpty()) {
            LOGGER.warn(".completeSiteService: There are no history entry elements!"); //$NON-NLS-1$
        }

        try {

            sort(_historyEntryElements);

            File targetFile = _targetPath.toFile();
            // The target extension picks the format: ".xml" writes an EOM CFF XML file, any other
            // name writes CSV.
            if (targetFile.getName().endsWith(XML_FILE_EXTENSION)) {

                // XML file

                try (FileOutputStream os = new FileOutputStream(targetFile)) {

                    FileFormatHandler fh = new FileFormatHandler();

                    fh.saveEomCffFile(_historyEntryElements, os,
                      getAccessStationInfo().getSiteConfig().getBDV().getConfigMetadata());
                }

            } else {

                // CSV file

                XML2CSVConverter converter = new XML2CSVConverter();
                converter.convertXml2Csv(_historyEntryElements, targetFile);

            }

        } catch (IOException e) {
            throw new CommissioningServiceException(e, CommissioningResourceKeys.ABORTED);

        } finally {
            // The temp folder is removed whether writing succeeded or threw.
            if (!CommissioningUtils.deleteRecursive(_tempTargetFolder)) {
                LOGGER.warn(".completeSiteService: Could not delete " + _tempTargetFolder); //$NON-NLS-1$
            }
        }

        // Reached only when the output file was written without an IOException.
        setSiteState(ServiceState.EVENT_MEMORY_UPLOADED);
    }

    /**
     * This method read hte station file into a list of ConfigElements.
     *
     * @param site
     *            The site configuration.
     * @param inputStream
     *            The stream to the station file.
     * @return The list of ConfigElements.
     */
    private List<ConfigElement> readHistoryEntries(Site site, InputStream inputStream) {

        // Stays empty if the reader throws, so a bad station file contributes no entries instead
        // of failing the site.
        List<ConfigElement> elements = Collections.emptyList();

        try (EomCffReader reader = new EomCffReader(inputStream, site.getBDV().getConfigDataEPackage())) {

            elements = reader.read();

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(".readHistoryEntries: " + elements.size() + " elements read from station "); //$NON-NLS-1$ //$NON-NLS-2$
            }

            // Parse errors and warnings are logged only; the entries read so far are still
            // returned.
            if (reader.getMessageContainer().hasProblems(Severity.ERROR, Severity.WARNING)) {
                LOGGER.error(".readHistoryEntries: The EomCffReader encountered problems while parsing."); //$NON-NLS-1$
            }

        } catch (IOException exception) {
            LOGGER.warn(".readHistoryEntries: Closing stream failed (ignored)", exception); //$NON-NLS-1$

        } catch (StreamingException exception) {
            LOGGER.error(".readHistoryEntries:", exception); //$NON-NLS-1$

        }

        return elements;
    }

    /**
     * This method sorts a list of ConfigElements by the dateTime entry.
     *
     * @param elements
     *            The list of ConfigElements.
     */
    public static void sort(List<ConfigElement> elements) {
        Assert.isNotNull(elements);

        // then sort the history entries by the dateTime value

        Comparator<ConfigElement> comp = new Comparator<ConfigElement>() {

            @Override
            public int compare(ConfigElement arg0, ConfigElement arg1) {

                // Entries that are null or lack a DateTimeType dateTime compare as equal to
                // everything; since the sort is stable they keep their relative order, though the
                // result is not a strict total order.
                int returnValue = 0;

                if (arg0 != null && arg1 != null) {
                    // get the dateTime values from the metadata

                    Object value1 = arg0.get(DATE_TIME_PROPERTY_NAME);
                    Object value2 = arg1.get(DATE_TIME_PROPERTY_NAME);

                    if (value1 instanceof DateTimeType && value2 instanceof DateTimeType) {

                        DateTimeType dateTime1 = (DateTimeType) value1;
                        DateTimeType dateTime2 = (DateTimeType) value2;

                        returnValue = dateTime1.compareTo(dateTime2);
                    }
                }

                return returnValue;
            }
        };

        // Sorts in place, so the caller's list is reordered.
        Collections.sort(elements, comp);
    }
}

/*
 * Pushes an audio library file to the selected panels as an UpDownload step. uploadDownload()
 * turns the file into a URL and starts a feedback processor. It then starts a network interface
 * scanner, and both are given the same byte-array queue. It requires exactly one server address
 * from the scanner, checks access level 3 for the selected stations, and runs a
 * DownloadAudioLibrarySiteService with that address. It then polls until the job is cancelled, so
 * the executor stays active while the background works run. On the caught failures the background
 * works are cancelled before the exception is rethrown.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.DownloadAudioLibraryFeedbackListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.DownloadAudioLibrarySiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.SiteService;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderResourceKeys;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FS20StationIPAddressManager;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackProcessor;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.NetworkInterfaceScanner;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.eclipse.core.runtime.Assert;

/**
 * Executor downloads an audio library to a panel.
 *
 */
public class DownloadAudioLibrary extends UpDownload {

    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(),
            DownloadAudioLibrary.class);

    private static final String GUARD_ID = "DownloadAudioLibrary";

    /** The execution thread sleep time before checking for cancellation in milliseconds. */
    private static final int SLEEP_BEFORE_CHECK_CANCEL = 300;

    /**
     * Never null, because the constructor asserts it; it is turned into the content URL handed to
     * the network interface scanner.
     */
    private final File _audioLibrary;

    /** The target site; released once the feedback processor has been started. */
    private Site _site = null;

    /**
     * Initializes the executor.
     *
     * @param audioLibraryFile
     *            The audio library file to download.
     * @param stationInfos
     *            The list of station info's for which the audio library must be downloaded.
     * @param listener
     *            The progress and circumstances observer.
     * @param siteConfiguration
     *            The target site.
     */
    public DownloadAudioLibrary(final File audioLibraryFile, final List<StationInfo> stationInfos,
            final ServiceStateListener listener, final Site siteConfiguration) {

        super(GUARD_ID, AccessStationInfo.UseCase.DOWNLOAD_AUDIO_LIBRARY, stationInfos, listener);

        Assert.isNotNull(audioLibraryFile);

        _audioLibrary = audioLibraryFile;

        // Not checked for null here; it is read only once, when startFeedbackProcessor builds the
        // feedback listener.
        _site = siteConfiguration;

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(".DownloadAudioLibrary: Executor " + CommissioningUtils.getString(this)
                    + " has been created for " + _audioLibrary.getName() + " and "
                    + StationInfoUtils.getNumberOfSelectedStations(stationInfos) + " stations.");
        }
    }

    @Override
    protected void uploadDownload() throws CommissioningServiceCancelException,
            CommissioningServiceException, ExecutorException, ItemException {

        // Preconditions: the access station info must already be resolved and at least one station
        // selected; Eclipse Assert throws otherwise.
        Assert.isNotNull(getAccessStationInfo());
        Assert.isTrue(StationInfoUtils.isAnyStationSelected(getStationInfoList()));

        try {

            // Create the content URL
            URL rootDirectoryURL;
            try {
                rootDirectoryURL = CommonUtils.getNonStrictURL(_audioLibrary);

            } catch (final MalformedURLException exception) {
                // This exception is raised inside the outer try, so it also passes through the
                // catch below, which cancels background works before rethrowing.
                throw new CommissioningServiceException(exception);
            }

            final FS20StationIPAddressManager ipAddressManager = new FS20StationIPAddressManager();

            // The feedback processor starts on this unbounded queue before the scanner is created,
            // so a reader exists before the scanner is started.
            final BlockingQueue<byte[]> feedbackQueue = new LinkedBlockingQueue<>();

            // Start feedback processor
            startFeedbackProcessor(feedbackQueue);

            // Get the IP address of the panel
            final InetAddress accessStationIpAddress = getAccessStationInfo().getHostAddress()
                    .getInetAddress();

            // Start the network interface scanner
            final NetworkInterfaceScanner networkInterfaceScanner = new NetworkInterfaceScanner(
                    PanelContentDownloaderPlugin.getDefault(), // plugin
                    ipAddressManager, rootDirectoryURL, feedbackQueue, accessStationIpAddress,
                    true);

            // Get the server's IP address
            final List<InetAddress> serverIpAddresses = networkInterfaceScanner
                    .getFilteredNetworkInterfaceAddresses(null);

            // The address list is taken before the scanner runs as a background work; a null list
            // or one without exactly one entry is rejected by initiateDownload.
            PanelContentDownloaderPlugin.getDefault().startBackgroundWork(networkInterfaceScanner);

            // Initiate the download
            initiateDownload(serverIpAddresses);

        } catch (CommissioningServiceCancelException | CommissioningServiceException
                | ItemException e) {

            // stop input stream listener, feedback processor,...
            PanelContentDownloaderPlugin.getDefault().cancelBackgroundWorks();
            // The exception is rethrown unchanged after the background works are cancelled;
            // exception types other than these three are not caught here.
            throw e;
        }

        // Wait for feedback
        while (!JobService.isCancelled()) {

            // After a successful start, the method returns only once the job is cancelled, which
            // is checked every 300 ms.
            CommissioningUtils.sleep(SLEEP_BEFORE_CHECK_CANCEL);
        }
    }

    /**
     * Builds a feedback processor on the shared queue, adds a listener made from the site's panel
     * customer texts and panel types, and starts the processor as a background work. If the job is
     * already cancelled, it returns at once, leaving _site set and no processor on the queue.
     */
    private void startFeedbackProcessor(final BlockingQueue<byte[]> feedbackQueue) {

        // Don't start the feedback processor if already cancelled
        if (JobService.isCancelled()) {
            return;
        }

        final FeedbackProcessor feedbackProcessor = new FeedbackProcessor(
                PanelContentDownloaderPlugin.getDefault(), feedbackQueue, true);

        // The listener reads _site before the field is cleared just below, so the site data is
        // captured here and nowhere later.
        feedbackProcessor.addFeedbackListener(
                new DownloadAudioLibraryFeedbackListener(
                        CommissioningUtils.getPanelCustomerTexts(_site),
                        CommissioningUtils.getPanelTypes(_site)));

        // set the site config to null because it is not needed anymore
        _site = null;

        // start the feedback processor
        PanelContentDownloaderPlugin.getDefault().startBackgroundWork(feedbackProcessor);
    }

    /**
     * Validates the server address list, checks cancellation and access level, then registers and
     * runs the site service that performs the download.
     */
    private void initiateDownload(final List<InetAddress> toolServerIpAddresses)
            throws CommissioningServiceCancelException, CommissioningServiceException,
            ItemException {

        if (toolServerIpAddresses == null) {
            // This is a little bit strange since the networkinterfacescanner could also fail
            LOGGER.warn(".initiateDownload: No tool server addresses have been provided!");
            throw new CommissioningServiceException(PanelContentDownloaderResourceKeys.ABORTED);
        }

        // Exactly one address is accepted: a list of size 0 or of size 2 or more aborts with the
        // ABORTED key after logging the count.
        if (toolServerIpAddresses.size() != 1) {

            LOGGER.warn(".initiateDownload: Unexpected number of tool servers: "
                    + toolServerIpAddresses.size());
            throw new CommissioningServiceException(PanelContentDownloaderResourceKeys.ABORTED);
        }

        final InetAddress toolServerIpAddress = toolServerIpAddresses.get(0);

        // Start download of audio library for current station

        LOGGER.debug(".initiateDownload: Initiating download for tool address "
                + toolServerIpAddress + "...");

        // Cancellation is checked before the access-level query and again before the site service
        // is created, so a cancel in between stops before the download service runs.
        exitIfCanceled();

        final List<HostAddress> hostAddresses = CommissioningUtils
                .getHostAddresses(getStationInfoList());

        // The selected stations' host addresses are checked for access level 3; if the check
        // fails, the download is refused with ACCESS_DENIED_ERROR.
        if (!CommunicatorUtils.checkAccessLevel(hostAddresses, EnumName.AccessLevel.LEVEL3.name())) {

            throw new CommissioningServiceException(
                    PanelContentDownloaderResourceKeys.ACCESS_DENIED_ERROR);
        }

        exitIfCanceled();

        // Cancelling is not locked for this service (false), and it receives the single tool
        // server address chosen above.
        final SiteService downloadAudioLibrary = new DownloadAudioLibrarySiteService(
                getStationInfoList(), getStateListener(), false, toolServerIpAddress); // isCancelingLocked
        // The service is added to the executor's site service list before execute() is called, so
        // it is already listed if execution throws.
        getSiteServices().add(downloadAudioLibrary);

        downloadAudioLibrary.execute();
    }
}

/*
 * Runs a firmware update for a list of stations from an update package. uploadDownload finds the
 * package root directory, creates the updater config file, and starts a feedback processor and a
 * network interface scanner as background work, both given one shared byte queue. If an access
 * station is known and a station is selected, it then starts the update remotely through two site
 * services in turn. After that it only waits until the job is cancelled. When the scanner
 * finishes, a listener removes the config file once the scanner's TFTP servers are done;
 * subclasses can change the update type and these config file steps.
 */
package com.siemens.fsp.f20.fu20.update.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.UpDownload;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.SiteService;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderResourceKeys;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FS20StationIPAddressManager;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackProcessor;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.NetworkInterfaceScanner;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.PanelContentDownloaderUtils;
import com.siemens.fsp.f20.fu20.update.exceptions.UpdateServiceException;
import com.siemens.fsp.f20.fu20.update.plugin.UpdatePlugin;
import com.siemens.fsp.f20.fu20.update.plugin.UpdateResourceKeys;
import com.siemens.fsp.f20.fu20.update.services.DownloadFwUpdateConfigFileSiteService;
import com.siemens.fsp.f20.fu20.update.services.FwUpdateAddCPUsFeedbackListener;
import com.siemens.fsp.f20.fu20.update.services.FwUpdateMainCPUFeedbackListener;
import com.siemens.fsp.f20.fu20.update.services.ScheduleFwUpdateSiteService;
import com.siemens.fsp.f20.fu20.update.services.UpdateUtils;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.eclipse.core.runtime.Assert;

public class FwUpdateMainAndAdditionalCpus extends UpDownload {

	/** Constant <code>LOGGER</code> */
	private static final Log LOGGER = LogFactory.getLog(UpdatePlugin.getDefault(), FwUpdateMainAndAdditionalCpus.class);
	/**
	 * Guard id that the public constructor passes to the superclass; subclasses pass their own
	 * through the protected constructor.
	 */
	private static final String GUARD_ID = "FwUpdateMainAndAdditionalCpus";
	
	private final Updatepackage _updatePackage;
	/**
	 * Set from isManualMode and handed to the network interface scanner.
	 */
	private boolean _isBootP = false;
	/**
	 * Read once, in startFeedbackProcessor, for panel texts and types, and set to null right
	 * after.
	 */
	private Site _site = null;
	/**
	 * Set at the start of uploadDownload and read later by the scanner's finish listener, so it
	 * must be set before the scanner starts.
	 */
	private URL _updatepackageRootDirectory = null;
	/**
	 * Defaults to MAIN_AND_ADDITIONAL; it decides whether the additional-CPU feedback listener is
	 * added and which update type the config file download requests.
	 */
	private DownloadFwUpdateConfigFileSiteService.UpdateType _updateType = DownloadFwUpdateConfigFileSiteService.UpdateType.MAIN_AND_ADDITIONAL;
	
	/**
	 * <p>Constructor for FwUpdateMainAndAdditionalCpus.</p>
	 *
	 * @param fwUpdatePackage a {@link com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage} object
	 * @param stationInfos a {@link java.util.List} object
	 * @param listener a {@link com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener} object
	 * @param isManualMode a boolean
	 * @param siteConfiguration a {@link com.siemens.fsp.f20.fu20.item.site.Site} object
	 */
	public FwUpdateMainAndAdditionalCpus(final Updatepackage fwUpdatePackage, final List<StationInfo> stationInfos, final ServiceStateListener listener, final boolean isManualMode,
			final Site siteConfiguration) {
		// Delegates with this class's own guard id.
		this(FwUpdateMainAndAdditionalCpus.GUARD_ID, fwUpdatePackage, stationInfos, listener, isManualMode, siteConfiguration);
	}

	/**
	 * <p>Constructor for FwUpdateMainAndAdditionalCpus.</p>
	 *
	 * @param guardId a {@link java.lang.String} object
	 * @param fwUpdatePackage a {@link com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage} object
	 * @param stationInfos a {@link java.util.List} object
	 * @param listener a {@link com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener} object
	 * @param isManualMode a boolean
	 * @param siteConfiguration a {@link com.siemens.fsp.f20.fu20.item.site.Site} object
	 */
	protected FwUpdateMainAndAdditionalCpus(final String guardId, final Updatepackage fwUpdatePackage, final List<StationInfo> stationInfos, final ServiceStateListener listener,
			final boolean isManualMode, final Site siteConfiguration) {
		super(guardId, AccessStationInfo.UseCase.FIRMWARE_UPDATE, stationInfos, listener);
		// Rejects a null package before any field is set; the package is used again in the log
		// line below and in uploadDownload.
		Assert.isNotNull(fwUpdatePackage, "updatePackage == null");
		_updatePackage = fwUpdatePackage;
		_isBootP = isManualMode;
		_site = siteConfiguration;
		FwUpdateMainAndAdditionalCpus.LOGGER.debug(new StringBuilder(".FwUpdateMainAndAdditionalCpus: Executor ").append(PanelContentDownloaderUtils.getString(this)).append(" has been created for ").append(fwUpdatePackage.getPackageName()).toString());
	}

	/** {@inheritDoc} */
	@Override
	protected void uploadDownload() throws CommissioningServiceCancelException, CommissioningServiceException, ExecutorException, ItemException {
		try
		{
			// The root directory is needed by every later step, so its failure is wrapped and ends
			// the run before any background work starts.
			_updatepackageRootDirectory = UpdateUtils.getUpdatepackageRootDirectory(_updatePackage);
		}
		catch (final UpdateServiceException exception)
		{
			throw new CommissioningServiceException(exception);
		}
		try
		{
			// Overridable hook; an IOException becomes a CommissioningServiceException with the
			// config-file-creation resource key.
			createFwUpdaterConfigFile(_updatepackageRootDirectory);
		}
		catch (final IOException e) {
			throw new CommissioningServiceException(e, UpdateResourceKeys.UPDATER_CONFIGURATION_FILE_CREATION_ERROR);
		}
		
		final FS20StationIPAddressManager ipAddressManager = new FS20StationIPAddressManager();

		final BlockingQueue<byte[]> feedbackQueue = new LinkedBlockingQueue<>();
		
		// Started before the scanner; it returns without starting anything if the job is already
		// cancelled.
		startFeedbackProcessor(feedbackQueue);
		
		// Stays null when there is no access station info; it is then passed to the scanner as
		// null.
		final InetAddress accessStationIpAddress = getAccessStationInfo() == null ? null : getAccessStationInfo().getHostAddress().getInetAddress();

		final NetworkInterfaceScanner networkInterfaceScanner = new NetworkInterfaceScanner(PanelContentDownloaderPlugin.getDefault(), ipAddressManager, _updatepackageRootDirectory,
			feedbackQueue, accessStationIpAddress, _isBootP);

		List<InetAddress> serverIpAddresses = null;
		// The remote update path runs only with an access station and at least one selected
		// station; otherwise serverIpAddresses stays null and only the background works run.
		if (getAccessStationInfo() != null && StationInfoUtils.isAnyStationSelected(getStationInfoList()))
		{
			serverIpAddresses = networkInterfaceScanner.getFilteredNetworkInterfaceAddresses(null);
		}

		// Registered before the scanner starts so that the config file cleanup runs when the
		// scanner's work finishes.
		networkInterfaceScanner.addFinishListener(new WorkFinishListener() {
			public void workFinished(final Work work) {
				removeFwUpdaterConfigFile((NetworkInterfaceScanner)work, FwUpdateMainAndAdditionalCpus.this._updatepackageRootDirectory);
			}
		});
		
		PanelContentDownloaderPlugin.getDefault().startBackgroundWork(networkInterfaceScanner);
				
		if (serverIpAddresses != null) {
			try
			{
				// On a failure, every background work of the plugin is cancelled, including the
				// scanner and feedback processor, and the exception is then rethrown.
				initiateUpdate(serverIpAddresses);
			} catch(final CommissioningServiceCancelException | CommissioningServiceException | ItemException e) {
				PanelContentDownloaderPlugin.getDefault().cancelBackgroundWorks();
				throw e;
			}
		} 
		
		// The method returns only once the job is cancelled, polling with a
		// SLEEP_BEFORE_CHECK_CANCEL pause between checks.
		while(!JobService.isCancelled()) {
			NetworkInterfaceScanner.sleep(SLEEP_BEFORE_CHECK_CANCEL);
		}
		LOGGER.debug(".uploadDownload: finished!");
	}	

	/**
	 * Pause passed to NetworkInterfaceScanner.sleep in both polling loops of this class.
	 */
	private static final int SLEEP_BEFORE_CHECK_CANCEL = 300;
	
	private void startFeedbackProcessor(final BlockingQueue<byte[]> feedbackQueue) {
		if (JobService.isCancelled()) {
			return;
		}
		// Whether the processor parses feedback as MP5 depends on the package version.
		final boolean isFeedbackMp5 = UpdateUtils.isFeedbackMp5Supported(_updatePackage.getVersion());
		final FeedbackProcessor feedbackProcessor = new FeedbackProcessor(PanelContentDownloaderPlugin.getDefault(), feedbackQueue, isFeedbackMp5);

		final Map<Integer, String> panelCustomerTexts = CommissioningUtils.getPanelCustomerTexts(_site);
		final Map<Integer, String> panelTypes = CommissioningUtils.getPanelTypes(_site);
		feedbackProcessor.addFeedbackListener(new FwUpdateMainCPUFeedbackListener(panelCustomerTexts, panelTypes));
		// The additional-CPU listener is added only for MAIN_AND_ADDITIONAL, so FwUpdateMainCpu
		// gets only the main CPU listener.
		if (getUpdateType() == DownloadFwUpdateConfigFileSiteService.UpdateType.MAIN_AND_ADDITIONAL) {
			feedbackProcessor.addFeedbackListener(new FwUpdateAddCPUsFeedbackListener(null, panelCustomerTexts, panelTypes));
		}
		// The site is not needed after the panel maps are built; a second call here would pass
		// null to CommissioningUtils.
		_site = null;
		PanelContentDownloaderPlugin.getDefault().startBackgroundWork(feedbackProcessor);
	}
	
	/**
	 * By default creates an empty updater config file in the package root; subclasses may override
	 * it.
	 */
	protected void createFwUpdaterConfigFile(final URL updatePackageRootDirectory) throws IOException {
		UpdateUtils.createEmptyFwUpdaterConfigFile(updatePackageRootDirectory);
	}
	
	/**
	 * Blocks the finish listener's thread, polling until the scanner reports no running TFTP
	 * servers, then removes the config file.
	 */
	protected void removeFwUpdaterConfigFile(final NetworkInterfaceScanner scanner, final URL updatePackageRootDirectory) {
		int numberOfTftpServers = 0;
		while ((numberOfTftpServers = scanner.getNumberOfTftpServers()) > 0) {
			LOGGER.debug(new StringBuilder(".removeFwUpdaterConfigFile: Waiting for ").append(numberOfTftpServers).append(" TFTP server(s) to finish...").toString());
			NetworkInterfaceScanner.sleep(SLEEP_BEFORE_CHECK_CANCEL);
		}
		UpdateUtils.removeFwUpdaterConfigFile(_updatepackageRootDirectory);
	}

	private void initiateUpdate(final List<InetAddress> toolServerIpAddresses) throws CommissioningServiceCancelException, CommissioningServiceException, ItemException {
		SiteService siteService = null;
		boolean useDone = false;
		// Exactly one tool server is required; with zero or several it logs a warning and returns
		// without error, so uploadDownload goes on to wait for cancellation.
		if (toolServerIpAddresses.size()!=1) {
			LOGGER.warn(new StringBuilder(".initiateUpdate: Cannot do remote update because of unexpected number of tool servers: ").append(toolServerIpAddresses.size()).toString());
			return;
		}

		// Safe to index because the size is exactly one at this point.
		final InetAddress toolServerIpAddress = toolServerIpAddresses.get(0);
		LOGGER.debug(new StringBuilder(".initiateUpdate: Initiating update with tool server ").append(toolServerIpAddress).append("...").toString());
		
		// Stops before any station is contacted if a selected station's firmware cannot take a
		// tool-initiated update.
		if (!isUpdateInitiatedFromToolSupported()) {
			throw new CommissioningServiceException(CommissioningResourceKeys.UPDATE_STATUS_REMOTE_UPDATE_INCOMPATIBLE_STATION);
		}

		exitIfCanceled();

		final List<HostAddress> hostAddresses = CommissioningUtils.getHostAddresses(getStationInfoList());
		// All selected stations' host addresses must pass the LEVEL3 access check, or the update
		// is refused.
		if (!CommunicatorUtils.checkAccessLevel(hostAddresses, EnumName.AccessLevel.LEVEL3.name())) {
			throw new CommissioningServiceException(PanelContentDownloaderResourceKeys.ACCESS_DENIED_ERROR);
		}

		exitIfCanceled();

		// download the update configuration file
		siteService = new DownloadFwUpdateConfigFileSiteService(getUpdateType(), toolServerIpAddress, getStationInfoList(), getStateListener(), false);
		getSiteServices().add(siteService);
		siteService.execute();
		exitIfCanceledOrFailed(UpdateResourceKeys.UPDATER_CONFIGURATION_FILE_DOWNLOAD_ERROR);

		// schedule the firmware update with the given tool server
		siteService = new ScheduleFwUpdateSiteService(getStationInfoList(), getStateListener(), useDone, Arrays.asList(toolServerIpAddress));
		getSiteServices().add(siteService);
		siteService.execute();
		exitIfCanceledOrFailed(UpdateResourceKeys.ERROR_SCHEDULING_FIRMWARE_UPDATE);
	}

	/**
	 * Returns false as soon as one selected station with a non-null active identifier has a
	 * metadata version that does not support it; unselected stations and null identifiers are
	 * skipped, and an empty list gives true.
	 */
	private boolean isUpdateInitiatedFromToolSupported() {
		boolean isSupported = true;
		for (final StationInfo stationInfo : getStationInfoList()) {
			final BDVNameDecoder activeBDVIdentifier = stationInfo.getActiveBDVIdentifier();
			if (stationInfo.isSelection() && activeBDVIdentifier != null && !UpdateUtils.isInitiatingUpdateFromToolSupported(activeBDVIdentifier.getMetadataVersion())) {
				isSupported = false;
				break;
			}
		}
		return isSupported;
	}

	/**
	 * {@inheritDoc}
	 */
	protected void exitIfCanceledOrFailed(final String resourceKey) throws CommissioningServiceCancelException, CommissioningServiceException {
		// If a site service has been canceled or if failed, then abort
		exitIfCanceled();
		// Any station marked failed aborts with the given resource key, after the cancel check.
		if (CommissioningUtils.isFailure(getStationInfoList())) {
			throw new CommissioningServiceException(resourceKey);
		}
	}
	
	/**
	 * Read while the feedback processor is set up and when the config file download service is
	 * created.
	 */
	protected DownloadFwUpdateConfigFileSiteService.UpdateType getUpdateType() {
		return _updateType;
	}
	
	/**
	 * Meant to be called in a subclass constructor, before uploadDownload reads the type.
	 */
	protected void setUpdateType(final DownloadFwUpdateConfigFileSiteService.UpdateType updateType) {
		_updateType = updateType;
	}
}

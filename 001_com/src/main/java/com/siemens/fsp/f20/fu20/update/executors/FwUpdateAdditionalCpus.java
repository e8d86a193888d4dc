package com.siemens.fsp.f20.fu20.update.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderResourceKeys;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.BootpServer;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FS20StationIPAddressManager;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackProcessor;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.FeedbackReceiver;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.PanelContentDownloaderUtils;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.TftpServer;
import com.siemens.fsp.f20.fu20.update.exceptions.UpdateServiceException;
import com.siemens.fsp.f20.fu20.update.plugin.UpdatePlugin;
import com.siemens.fsp.f20.fu20.update.plugin.UpdateResourceKeys;
import com.siemens.fsp.f20.fu20.update.services.DownloadFwUpdateConfigFileSiteService;
import com.siemens.fsp.f20.fu20.update.services.FwUpdateAddCPUsFeedbackListener;
import com.siemens.fsp.f20.fu20.update.services.ModuleInfo;
import com.siemens.fsp.f20.fu20.update.services.ResetStationService;
import com.siemens.fsp.f20.fu20.update.services.ScheduleFwUpdateService;
import com.siemens.fsp.f20.fu20.update.services.UpdateServiceStateListener;
import com.siemens.fsp.f20.fu20.update.services.UpdateUtils;
import com.siemens.fsp.f20.fu20.updatepackage.Compatibility;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import lombok.SneakyThrows;

import org.eclipse.core.runtime.Assert;

/**
 * Executor performing the firmware update. It produces feedback from the running firmware update by
 * listeners.
 * 
 */
public class FwUpdateAdditionalCpus extends AuthorizedExecutor implements WorkFinishListener {

	/** Logger */
	private static final Log LOGGER = LogFactory.getLog(UpdatePlugin.getDefault(), FwUpdateAdditionalCpus.class);

	/** Guard id */
	private static final String GUARD_ID = "FwUpdateAdditionalCpus"; //$NON-NLS-1$

	/** Sleeping time between checks whether the update has terminated */
	private static final int SLEEP_TIME = 1000;

	/** Max. silence in the communication with the station in milliseconds */
	private static final int COMMUNICATION_TIMEOUT = 300000;

	/** Host ID */
	private final int _hostID;

	/** Module info list */
	private final List<ModuleInfo> _moduleInfoList;

	/** State listener */
	private final UpdateServiceStateListener _stateListener;

	/** current site */
	private Site _site = null;

	/** Updatepackage root directory */
	private URL _updatepackageRootDirectory = null;

	/** Time in ms, if current time is over this timestamp a communication timeout has to be assumed. */
	private long _timeout = 0;

	/** Flag indicating the update was terminated in the current run */
	private volatile boolean _isTerminated = false;

	/** Flag indicating that this executor has finished its work */
	private boolean _isFinished = false;

	/** is CheckAccessLevel performed with this executor */
	private boolean _isCheckAccessLevelEnabled = true;
	
	/** Listens for state changes during the connection */
	private final UpdateServiceStateListener updateStateListener = new UpdateServiceStateListener() {
		// Every callback pushes the communication deadline forward, so any feedback from the
		// station counts as a sign of life.
		@Override
		public void moduleStateChanged(final int family, final int hwType, final int hwAddress, final int parentHwAddress,
				final UpdateState state) {
			updateCommunicationTimeout();
			_stateListener.moduleStateChanged(family, hwType, hwAddress, parentHwAddress, state);
		}

		@Override
		public void progressChanged(final int value) {
			updateCommunicationTimeout();
			_stateListener.progressChanged(value);
		}

		@Override
		public void stateChanged(final UpdateState updateState) {
			updateCommunicationTimeout();
			// A terminal state ends the wait loop in waitForUpdate through the volatile flag.
			if (UpdateServiceStateListener.isTerminatedState(updateState)) {
				_isTerminated = true;
				// If perform has already returned, nothing else will stop the servers, so they are
				// cancelled here.
				if (_isFinished) {
					LOGGER.debug(".stateChanged: '" + updateState + "' while running in background - canceling workers..."); //$NON-NLS-1$ //$NON-NLS-2$
					PanelContentDownloaderPlugin.getDefault().cancelBackgroundWorks();
				}
			}
			// Forwarded last, so the parent sees the state only after the flags are set.
			_stateListener.stateChanged(updateState);
		}
	};

	/**
	 * Creates a new executor for firmware update
	 * 
	 * @param hostId
	 *            host id
	 * @param moduleInfos
	 *            module infos
	 * @param parentListener
	 *            parent listener
	 * @param siteConfiguration
	 *            site
	 */
	public FwUpdateAdditionalCpus(final int hostId, final List<ModuleInfo> moduleInfos, final UpdateServiceStateListener parentListener, final Site siteConfiguration) {
		// Only moduleInfos and the parent listener are checked; hostId and the site may be
		// anything, and the site may be null.
		_hostID = hostId;
		_moduleInfoList = moduleInfos;
		_stateListener = parentListener;
		_site = siteConfiguration;
		Assert.isNotNull(moduleInfos);
		Assert.isNotNull(_stateListener);
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(".FwUpdateAdditionalCpus: Executor " + PanelContentDownloaderUtils
					.getString(this) + " has been created for host " + hostId);
		}
	}

	/**
	 * 
	 * Gets the default id of our executor
	 * 
	 * @return the id of our executor
	 */
	@Override
	protected final String getDefaultIdentification() {
		return GUARD_ID;
	}

	/**
	 * Disables the access level check of this executor. Intended for testing only.
	 */
	public void performWithoutCheckAccessLevel() {
		// Must be called before perform, because update reads this flag only at its start.
		_isCheckAccessLevelEnabled = false;
		LOGGER.warn(".performWithoutCheckAccessLevel: allowed only for testing ");
	}
	/**
	 * Perform the firmware update. This call is blocking until the update finished (or a timeout occurred).
	 * 
	 * @throws ExecutorException
	 *             Exception
	 */
	@Override
	public final void perform() throws ExecutorException {
		LOGGER.debug(".perform: started..."); //$NON-NLS-1$
		// Progress reporting stays paused while this executor runs; the update reports its
		// progress through the listeners instead.
		JobService.pauseProgressReporting();
		try {
			update();
		} catch (ToolBaseException baseException) {
			throw new ExecutorException(baseException);
		} catch (RuntimeException runtimeException) { //NOSONAR
			// Runtime failures go to the shared handler and are not wrapped in an
			// ExecutorException.
			CoreExecutorUtils.processRuntimeException(runtimeException);
		} finally {
			LOGGER.debug(".perform: finished."); //$NON-NLS-1$
			// Set even on failure, so later terminal states from the background works cancel them
			// (see stateChanged).
			_isFinished = true;
		}
	}

	/**
	 * Sets the communication timeout based on the current time.
	 */
	private synchronized void updateCommunicationTimeout() {
		// The deadline is now plus 300000 ms, so the station may stay silent for up to five
		// minutes.
		_timeout = Calendar.getInstance().getTimeInMillis() + COMMUNICATION_TIMEOUT;
	}

	/**
	 * Checks if the communication has not crossed the configured time limit.
	 * 
	 * @return {@code true} if the communication timeout has occurred, {@code false} otherwise.
	 */
	private synchronized boolean isCommunicationLost() {
		long current = Calendar.getInstance().getTimeInMillis();
		// Uses >=, so a deadline that was never set (0) counts as already passed.
		if (current >= _timeout) {
			return true;
		}
		return false;
	}

	/**
	 * Updates the station. See interface description
	 * 
	 * @throws ToolBaseException
	 *             assume no station to be updated
	 */
	private void update() throws ToolBaseException {
		// Reset at each run so that a terminated earlier run does not end this wait loop at once.
		_isTerminated = false;

		SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
		InetAddress accessStationAdr = siteSession.getSiteIpAdr();
		HostAddress hostAddress = CommunicatorUtils.getHostAddress(accessStationAdr, _hostID);
		if (hostAddress == null) {
			LOGGER
					.warn(".update: could not get host address (communication problem or there is no appropriate one for access station "
							+ accessStationAdr + " and host id " + _hostID + ")");
			throw new UpdateServiceException(UpdateResourceKeys.ERROR_SCHEDULING_FIRMWARE_UPDATE);
		}
		// The access check needs level 3 on the target host and is skipped only after
		// performWithoutCheckAccessLevel.
		if (_isCheckAccessLevelEnabled && !CommunicatorUtils.checkAccessLevel(Arrays.asList(hostAddress), EnumName.AccessLevel.LEVEL3.name())) {
			throw new UpdateServiceException(PanelContentDownloaderResourceKeys.ACCESS_DENIED_ERROR);
		}

		Updatepackage updatePackage = getUpdatepackage();
		// The module infos must carry their update firmware file names before the config file is
		// written from them.
		updateModuleInfoList(updatePackage.getCompatibility());
		// The root directory must be set before createFwUpdaterConfigFile and before the TFTP
		// server, which both use it.
		_updatepackageRootDirectory = UpdateUtils.getUpdatepackageRootDirectory(updatePackage);
		LOGGER.debug(".update: " + _updatepackageRootDirectory); //$NON-NLS-1$

		FS20StationIPAddressManager ipAddressManager = new FS20StationIPAddressManager();
		// The IP manager accepts only the access station address as a client.
		ipAddressManager.setAcceptedClientIPAddress(accessStationAdr);
		// Called outside the try, so a failure here neither reports FW_UPDATE_DONE_WITH_ERRORS nor
		// cancels works.
		createFwUpdaterConfigFile();
		try {
			// The deadline is set before servers start, so the wait loop starts with a full
			// five-minute window.
			updateCommunicationTimeout();
			InetAddress ipAddress = getNetworkInterfaceAddress(accessStationAdr);
			startServers(ipAddress, ipAddressManager, updatePackage);

			// Servers start before scheduling, so they already listen when the station begins to
			// boot or fetch files.
			scheduleFwUpdate(siteSession, hostAddress, ipAddress);
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("Our query (REQUEST): " + " accessStationAdr: " + accessStationAdr + " ipAddress: " + ipAddress //$NON-NLS-1$ //$NON-NLS-2$
						+ " ipAddressManager:" + ipAddressManager);
			}
			waitForUpdate();
		} catch (UpdateServiceException exception) {
			// Any failure inside the try is reported as done with errors and forces the servers to
			// be cancelled in finally.
			_isTerminated = true;
			_stateListener.stateChanged(UpdateServiceStateListener.UpdateState.FW_UPDATE_DONE_WITH_ERRORS);
			throw exception;
		} finally {
			// Without termination, for example after a job cancel, the servers keep running in the
			// background.
			if(_isTerminated){
				//explicitly stop servers
				PanelContentDownloaderPlugin.getDefault().cancelBackgroundWorks();
			}
		}
	}

	/**
	 * Searches the network interface address that corresponds best to the given station address.
	 * 
	 * @param stationAddress
	 *            the station address to check against - must not be {@code null}
	 * 
	 * @return the network interface address that corresponds best to the given station address or {@code null} if there is no suitable
	 *         network interface
	 */
	private InetAddress getNetworkInterfaceAddress(final InetAddress stationAddress) {
		// Picks the local address from which the station is most likely reachable; startServers
		// rejects a null result.
		List<InetAddress> networkInterfaceAddresses = PanelContentDownloaderUtils.getIpAddressesOfAllNetworkInterfaces();
		InetAddress ipAddress = PanelContentDownloaderUtils.getBestMatchingAddress(stationAddress, networkInterfaceAddresses);
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(".getNetworkInterfaceAddress: station address:" + stationAddress + ", network interface addresses: " + networkInterfaceAddresses + " -> best match: " + ipAddress);
		}
		return ipAddress;
	}

	/**
	 * Removes the firmware update configuration file from the updatepackage.
	 * 
	 * @param work
	 *            the work which has been finished
	 * 
	 * {@inheritDoc}
	 */
	public void workFinished(final Work work) {
		// Called when the TFTP server finishes, so the generated config file does not remain in
		// the update package.
		UpdateUtils.removeFwUpdaterConfigFile(_updatepackageRootDirectory);
	}

	/**
	 * Gets the updatepackage.
	 * 
	 * @return the updatepackage
	 * @throws UpdateServiceException
	 *             no updatepackage for this station
	 */
	private Updatepackage getUpdatepackage() throws UpdateServiceException {
		// Without a package name in the module infos, the package is chosen by the station
		// software version alone.
		Version stationSwVersion = new Version(ModuleInfo.getStationSoftwareVersion(_moduleInfoList));
		String fwPackageName = ModuleInfo.getFwPackageName(_moduleInfoList);
		Updatepackage updatePackage;
		if (fwPackageName == null) {
			updatePackage = UpdateUtils.getUpdatepackage(stationSwVersion);
		} else {
			updatePackage = UpdateUtils.getUpdatePackage(fwPackageName, stationSwVersion);
		}
		return updatePackage;
	}

	/**
	 * Creates the firmware update configuration file
	 * 
	 * @throws UpdateServiceException
	 *             failed creating updater configuration file
	 */
	private void createFwUpdaterConfigFile() throws UpdateServiceException {
		try {
			UpdateUtils.createFwUpdaterConfigFile(_updatepackageRootDirectory, _moduleInfoList);
		} catch (IOException exception) {
			throw new UpdateServiceException(exception, UpdateResourceKeys.UPDATER_CONFIGURATION_FILE_CREATION_ERROR);
		}
	}

	/**
	 * Waits until the update process is finished.
	 */
	private void waitForUpdate() {
		// Checks about once every SLEEP_TIME (1000 ms); it ends on termination, a job cancel, or a
		// deadline that has passed.
		while (!_isTerminated && !JobService.isCancelled()) {
			CommunicatorUtils.sleep(SLEEP_TIME);
			if (isCommunicationLost()) {
				// A lost connection is reported as CONNECTION_LOST, but no exception is thrown, so
				// update returns normally.
				_isTerminated = true;
				_stateListener.stateChanged(UpdateServiceStateListener.UpdateState.CONNECTION_LOST);
			}
		}
	}

	/**
	 * Download FW update config file to the station.
	 * 
	 * @param hostAddress
	 *            the host address
	 * @param ipAddress
	 *            the Network Interface Address
	 * @throws UpdateServiceException
	 *             the update service exception
	 */
	private void downloadFwUpdateConfigFile(final HostAddress hostAddress, final InetAddress ipAddress) throws UpdateServiceException {
		// Only the access station is listed and selected to receive the config file.
		ArrayList<StationInfo> stationInfoList = new ArrayList<StationInfo>();
		AccessStationInfo accessStationInfo = new AccessStationInfo();
		accessStationInfo.setHostAddress(hostAddress);
		accessStationInfo.setSelection(true);
		stationInfoList.add(accessStationInfo);

		// This listener only logs; the result is read afterwards from stationInfoList via
		// CommissioningUtils.isFailure.
		ServiceStateListener listener = new ServiceStateListener() {
			/**
			 * See {@link ServiceStateListener#stationState(HostAddress, com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState, ToolBaseException)}
			 */
			@SuppressWarnings("synthetic-access")
			@Override
			public void stationState(final HostAddress sta, final com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState state, ToolBaseException exception) {
				LOGGER.warn(".stationState: " + state + " - is being ignored (not supported).");  //$NON-NLS-1$
			}

			/**
			 * See {@link ServiceStateListener#stationProgress(HostAddress, int)}
			 */
			@SuppressWarnings("synthetic-access")
			@Override
			public void stationProgress(final HostAddress sta, final int progress) {
				LOGGER.warn(".stationProgress: " + progress + "% for " + sta.getInetAddress() + " is being ignored (progress is currently not supported).");  //$NON-NLS-1$
			}
			
			/**
			 * See {@link ServiceStateListener#siteProgress(int)}
			 */
			@SuppressWarnings("synthetic-access")
			@Override
			public void siteProgress(final int progress) {
				LOGGER.warn(".siteProgress: " + progress + "% is being ignored (progress is currently not supported)"); //$NON-NLS-1$
			}
			
			/**
			 * See {@link ServiceStateListener#siteState(com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState)}
			 */
			@SuppressWarnings("synthetic-access")
			@Override
			public void siteState(final com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState state) {
				LOGGER.warn(".siteState: " + state + " - is being ignored (not supported)"); //$NON-NLS-1$
			}

		};

		DownloadFwUpdateConfigFileSiteService downloadUpdateConfigFile = new DownloadFwUpdateConfigFileSiteService(DownloadFwUpdateConfigFileSiteService.UpdateType.ADDITIONAL_MODULE, ipAddress, stationInfoList, listener, false, _moduleInfoList);
		try {
			downloadUpdateConfigFile.execute();
		} catch (CommissioningServiceCancelException | CommissioningServiceException | ItemException e) {
			LOGGER.warn(".downloadFwUpdateConfigFile: downloading config file failed", e);
			throw new UpdateServiceException(e, UpdateResourceKeys.ERROR_SCHEDULING_FIRMWARE_UPDATE);
		}
		// A failure can be recorded in the station list even when execute throws nothing, so both
		// are checked.
		if (CommissioningUtils.isFailure(stationInfoList)) {
			LOGGER.error(".downloadFwUpdateConfigFile: downloading FW update config file failed.");
			throw new UpdateServiceException(UpdateResourceKeys.ERROR_SCHEDULING_FIRMWARE_UPDATE);
		}
	}

	/**
	 * Check whether downloading FW update config file before scheduling the update is supported on the firmware of the station.
	 * 
	 * @param siteSession
	 *            the site session
	 * @param hostAddress
	 *            the host address
	 * @return true if the the feature is supported, false otherwise
	 */
	@SneakyThrows
	private boolean isDownloadingConfigFileSupported(final SiteSession siteSession, final HostAddress hostAddress) {
		// Any failure to reach or read the station yields false, which makes the caller use the
		// reset path.
		boolean isSupported = false;
		ComChannel channel = null;
		try {
			channel = siteSession.getComChannel(hostAddress);
		} catch (NotConnectedException exception) {
			LOGGER.debug(".isDownloadingConfigFileSupported: ", exception); //$NON-NLS-1$
			return false;
		}
		// The session is closed by try-with-resources even when reading the BDV name fails.
		try (FU20Session fu20Session = siteSession.getFU20Session(channel)) {
			BDVNameDecoder bdvIdentifier = CommissioningUtils.getBDVIdentifer(fu20Session.getBDVName());
			Version version = bdvIdentifier.getMetadataVersion();
			isSupported = UpdateUtils.isInitiatingUpdateFromToolSupported(version);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(".isDownloadingConfigFileSupported: " + version + " is " + (isSupported ? "" : " not") + " supported.");  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
			}
		} catch (ProtocolVersionException | RequestException e) {
			LOGGER.debug(".isDownloadingConfigFileSupported ", e); //$NON-NLS-1$
		}
		return isSupported;
	}

	/**
	 * Schedule the firmware update.
	 * 
	 * @param siteSession
	 *            the site session
	 * @param hostAddress
	 *            the host address
	 * @param ipAddress
	 *            Network Interface Address
	 * 
	 * @throws UpdateServiceException
	 *             Firmware update scheduling error
	 */
	private void scheduleFwUpdate(final SiteSession siteSession, final HostAddress hostAddress, final InetAddress ipAddress) throws UpdateServiceException {
		// Decides between two start paths: download the config file, or rely on the reset below.
		boolean isDownloadingConfigFileSupported = isDownloadingConfigFileSupported(siteSession, hostAddress);
		if (isDownloadingConfigFileSupported) {
			downloadFwUpdateConfigFile(hostAddress, ipAddress);
		}
		// Passes the network interface address on which the servers listen.
		ScheduleFwUpdateService schedule = new ScheduleFwUpdateService(hostAddress, Arrays.asList(ipAddress));
		schedule.execute();
		if (!schedule.doneWithSuccess()) {
			throw new UpdateServiceException(UpdateResourceKeys.ERROR_SCHEDULING_FIRMWARE_UPDATE);
		}
		if (!isDownloadingConfigFileSupported) {
			// stations without config file download support need a reset to start the update
			ResetStationService reset = new ResetStationService(hostAddress);
			reset.execute();
			if (!reset.doneWithSuccess()) {
				throw new UpdateServiceException(UpdateResourceKeys.ERROR_RESETING_STATION);
			}
		}

		_stateListener.stateChanged(UpdateServiceStateListener.UpdateState.FW_UPDATE_SCHEDULED);
		// Disconnects after scheduling; the station's feedback now comes only through the
		// background servers.
		UpdateUtils.disconnect();
	}

	/**
	 * Starts the FS update servers and registers them as {@link BackgroundWork}.
	 * 
	 * @param ipAddress
	 *            the IP Address the servers to listen on
	 * @param ipAddressManager
	 *            IP Address manager
	 * @param updatePackage
	 *            the UpdatePackage
	 * @throws UpdateServiceException
	 *             Firmware update server start error
	 */
	private void startServers(final InetAddress ipAddress, final FS20StationIPAddressManager ipAddressManager, final Updatepackage updatePackage) throws UpdateServiceException {
		// The address can be null when no network interface matches the station.
		if (ipAddress == null) {
			LOGGER.error(".update: There is no address for starting the servers!"); //$NON-NLS-1$
			throw new UpdateServiceException(UpdateResourceKeys.ERROR_SCHEDULING_FIRMWARE_UPDATE);
		}
		BlockingQueue<byte[]> feedbackQueue = new LinkedBlockingQueue<byte[]>();
		PanelContentDownloaderPlugin plugin = PanelContentDownloaderPlugin.getDefault();
		// The feedback format depends on the update package version, not on the station.
		boolean isFeedbackMp5 = UpdateUtils.isFeedbackMp5Supported(updatePackage.getVersion());
		FeedbackProcessor feedbackProcessor = new FeedbackProcessor(plugin, feedbackQueue, isFeedbackMp5);
		// Panel texts and types are read from the site now; the site reference is then dropped and
		// is not used again.
		feedbackProcessor.addFeedbackListener(new FwUpdateAddCPUsFeedbackListener(updateStateListener, CommissioningUtils.getPanelCustomerTexts(_site), CommissioningUtils.getPanelTypes(_site)));
		_site = null;

		// The processor starts before the receiver, so queued feedback always has a consumer.
		plugin.startBackgroundWork(feedbackProcessor);
		FeedbackReceiver feedbackReceiver = new FeedbackReceiver(ipAddress, plugin, feedbackQueue);
		plugin.startBackgroundWork(feedbackReceiver);

		TftpServer tftpServer = new TftpServer(ipAddress, _updatepackageRootDirectory, ipAddressManager, plugin);
		// Lets workFinished remove the config file once TFTP serving ends.
		tftpServer.addFinishListener(this);
		plugin.startBackgroundWork(tftpServer);
		BootpServer bootpServer = new BootpServer(ipAddress, ipAddressManager, plugin);
		plugin.startBackgroundWork(bootpServer);
	}

	/**
	 * Updates the module info list. The information regarding the compatibility of the hardware with the new firmware and references to the
	 * firmware file are added.
	 * 
	 * @param compatibility
	 *            the compatibility data
	 */
	private void updateModuleInfoList(final Compatibility compatibility) {
		for (ModuleInfo module : _moduleInfoList) {
			int selectedFirmware = module.getSelectedFirmware();
			String[] firmwareVersions = module.getFirmwareIdentifiers();
			// Modules without firmware identifiers or with an index outside the array are skipped
			// and keep their old data.
			if (firmwareVersions != null && 0 <= selectedFirmware && selectedFirmware < firmwareVersions.length) {
				String updateFwVersionString = firmwareVersions[selectedFirmware];
				Version updateFwVersion = new Version(updateFwVersionString);
				int hwType = module.getHwType();
				int hwVersion = module.getHwVersion();
				// The file name is looked up with the normalized Version string, but the HW
				// versions below use the raw identifier string.
				String fwFileName = compatibility.getFwFileName(hwType, updateFwVersion.toString(), hwVersion);
				module.setUpdateFwVersion(updateFwVersion);
				module.setUpdateFwFilename(fwFileName);
				module.setCompatibleHwVersions(compatibility.getHwVersions(hwType, updateFwVersionString, fwFileName));
				// Compatibility is judged against the module's current firmware version, not the
				// update version.
				module.setCompatibilityState(compatibility.getCompatibilityStatus(hwType, hwVersion, module.getFwVersion()));
			}
		}
	}
}

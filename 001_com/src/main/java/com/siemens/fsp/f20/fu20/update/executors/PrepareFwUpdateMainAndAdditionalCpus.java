/*
 * Prepares a firmware update of a site's main and additional CPUs by filling in the hooks of
 * PrepareUpDownload. createStationInfoList makes one StationInfo per host address, using an
 * AccessStationInfo for the host whose IP matches the site session. It then adds configured and
 * remote data; the remote read also covers persistent process data and the firmware version.
 * treatStationInfoList treats the access station entry first and then every entry. Fixed checker
 * chains decide per station whether the update may go on, the use case is FIRMWARE_UPDATE, and
 * saving uses the inherited saveOrCancel with 0.
 */
package com.siemens.fsp.f20.fu20.update.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.PrepareUpDownload;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BDVCompatibilityChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BDVCountryChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MissingBDVChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.OnlineChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.ProjectIDChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StandardAccessStationSetupChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StationInfoChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.ToolCompatibilityChecker;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.update.executors.checkers.SafeDLinkConnectionChecker;
import com.siemens.fsp.f20.fu20.update.executors.checkers.StandardFwUpdateChecker;
import com.siemens.fsp.f20.fu20.update.executors.checkers.UpdateFromToolInitializationChecker;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.util.List;

/**
 * Prepares Firmware Update on main and additional CPUs
 */
public class PrepareFwUpdateMainAndAdditionalCpus extends PrepareUpDownload {

	/**
	 * Logger bound to the commissioning plugin rather than the update plugin.
	 */
	private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), PrepareFwUpdateMainAndAdditionalCpus.class);

	/**
	 * Guard id passed to the base constructor.
	 */
	private static final String PREPARE_FW_UPDATE_MAIN_AND_ADDITIONAL_CPUS_GUARD_ID = "PrepareFwUpdateMainAndAdditionalCpus";
	
	/**
	 * Both chains are built once when the class loads and are shared by all instances.
	 */
	private static final StationInfoChecker ACCESS_STATION_CHECKERS = initAccessStationCheckers();
	
	private static final StationInfoChecker CHECKERS = initCheckers();

	/**
	 * Initialize checkers chain.<br>
	 */
	private static StationInfoChecker initCheckers() {												
		// The checkers are chained in the order passed here; the boolean flags are read by each
		// checker's own class.
		return prepareCheckersChain(																
				new OnlineChecker(),
				new UpdateFromToolInitializationChecker(),
				new ProjectIDChecker(true, false, ServiceStateListener.ServiceState.DIFFERENT_UNIQUE_PROJECT_IDS, false),
				new SafeDLinkConnectionChecker(),
				new MissingBDVChecker(false, false, true),										
				new BDVCompatibilityChecker(false, true, false, true),												
				new BDVCountryChecker(false, true, true),										
				new ToolCompatibilityChecker(false, true),										
				new StandardFwUpdateChecker()
		);
	}
	
	/**
	 * Initialize checkers chain for Access Station Info.<br>
	 */
	private static StationInfoChecker initAccessStationCheckers() {		
		// The access station chain holds only the standard setup checker.
		return prepareCheckersChain(
				new StandardAccessStationSetupChecker()
		);
	}

	/**
	 * @param site
	 * @param ipAddress
	 * @param ipAddressCallbackHandler
	 * @param stateListener
	 */
	public PrepareFwUpdateMainAndAdditionalCpus(final Site site, final InetAddress ipAddress,
			final AccessStationIpAddressCallbackHandler ipAddressCallbackHandler,
			final ServiceStateListener stateListener) {
		// All state is kept by PrepareUpDownload; this class only adds the guard id.
		super(PREPARE_FW_UPDATE_MAIN_AND_ADDITIONAL_CPUS_GUARD_ID, site, ipAddress, ipAddressCallbackHandler,
				stateListener);
	}

	/**
	 * Creates list of Station Infos - StationInfo and AccessStationInfo objects. Collects available information on
	 * hosts.
	 */
	@Override
	public final void createStationInfoList(final HostAddress[] hostAddresses) throws CommissioningServiceException,
			NotConnectedException {
		// Entries are added straight to the inherited list returned by getStationInfos.
		List<StationInfo> stationInfoList = getStationInfos();
		SiteSession siteSession = CommissioningUtils.getSiteSession();
		InetAddress accessStationIp = siteSession.getSiteIpAdr();
		String accessStationBcid = siteSession.getStationBCID();
		// The given addresses may be replaced by all hosts from the site session; null entries are
		// logged and skipped.
		HostAddress[] allHostAddresses = CommissioningUtils.getAllHostsIfNeeded(siteSession, hostAddresses);
		for (HostAddress hostAdr : allHostAddresses) {
			if (hostAdr == null) {
				LOGGER.error(".createStationInfoList: host address == null");
				continue;
			}
			final StationInfo info;
			// A host matching the site IP gets an AccessStationInfo carrying the station BCID; all
			// other hosts get a plain StationInfo.
			if (hostAdr.equalsIP(accessStationIp)) {
				info = new AccessStationInfo(accessStationBcid);
			} else {
				info = new StationInfo();
			}
			info.setHostAddress(hostAdr);
			info.setHostID(hostAdr.getHostID());
			info.setOnlineReportedByAccessStation(hostAdr.isOnline());
			stationInfoList.add(info);
		}
		// Configured data is only filled in when a site is present; remote data is read in both
		// cases.
		if (getSite() != null)
			fillUpConfiguredStationInformation(); // if from file, we have no topology
		fillUpRemoteStationInformation();
	}

	@Override
	protected void readRemoteStationInformation(final FU20Session session, final StationInfo info)
			throws CommissioningServiceCancelException, RequestException, ProtocolVersionException {
		// The base read runs first, then the persistent process data read, which also gets the
		// whole station list, and the firmware version read.
		super.readRemoteStationInformation(session, info);
		CommissioningUtils.readRemoteStationInformationPersistentProcessData(session, info, getStationInfos());
		CommissioningUtils.readFirmwareVersion(session, info);
	}

	/**
	 * after all info objects are made, here the treatment takes place.
	 * @throws ItemException 
	 */
	@Override
	protected void treatStationInfoList() throws CommissioningServiceException, ItemException {
		List<StationInfo> stationInfoList = getStationInfos();
		// The access station entry is required here and gets the firmware update use case before
		// it is treated.
		AccessStationInfo accessStationInfo = StationInfoUtils.getMandatoryAccessStationInfo(stationInfoList); // mandatory
		accessStationInfo.setUseCase(getUseCase());
		// A null site is passed to the access station treatment along with the newest active BDV
		// identifier across all stations.
		final Site siteToDownload = null;
		treatAccessStationInfo(accessStationInfo, siteToDownload, CommissioningUtils
				.getNewestActiveBDVIdentifier(stationInfoList));
		// The site is read after the access station treatment and supplies the project id used for
		// every station.
		final Site resultSite = getSite();
		BDVNameDecoder accessStationBDVIdentifier = accessStationInfo.getSiteConfigBDVIdentifier();
		final String siteProjectId = CommissioningUtils.getSiteProjectID(resultSite);
		// Every entry, the access station's included, is treated with the same site, project id
		// and access station BDV identifier.
		for (StationInfo stationInfo : stationInfoList) {
			treatStationInfo(stationInfo, resultSite, siteProjectId, accessStationBDVIdentifier);
		}

	}

	@Override
	protected StationInfoChecker getAccessStationCheckers() {
		return ACCESS_STATION_CHECKERS;
	}
	
	/**
	 * Returns chain of station info checkers.<br>
	 */
	@Override
	protected StationInfoChecker getStationInfoCheckers() {
		return CHECKERS;
	}

	@Override
	protected AccessStationInfo.UseCase getUseCase() {
		return AccessStationInfo.UseCase.FIRMWARE_UPDATE;
	}
	
	@Override
	protected void saveOrCancel() throws ExecutorException, CommissioningServiceCancelException {
		// Calls the inherited overload with 0.
		saveOrCancel(0);
	}
}

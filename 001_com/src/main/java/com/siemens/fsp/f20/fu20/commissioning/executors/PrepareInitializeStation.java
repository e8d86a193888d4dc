/*
 * Prepares station initialization for one selected host. It builds the commissioning station list
 * and gives the base class the use case and two checker chains to run on it. createStationInfoList
 * adds one AccessStationInfo for the host whose address matches the site session's IP. That entry
 * carries the selected host ID and the site's configuration values, and then the configured and
 * remote data are filled in. treatStationInfoList later reads the access-station entry back and
 * runs the checkers on it and on every entry of the list. The checker chains are static, so every
 * instance shares them.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.AccessStationChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BCIDChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BDVCompatibilityChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.DisableStationChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.GlobalProblemChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.GlobalProblemEMChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.HWTypeMismatchChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.HostIDChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MTUSizeChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MissingBDVChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.OnlineChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.ProjectIDChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StandardInitializeStationChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StationInfoChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StationProblemChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StationProblemEMChecker;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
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
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;

import java.net.InetAddress;
import java.util.List;

public class PrepareInitializeStation extends PrepareUpDownload
{
	/**
	 * Default guard ID that the two public constructors pass to the base class; subclasses supply
	 * their own through the protected constructor.
	 */
	private static final String PREPARE_INITIALIZE_STATION_GUARD_ID = "PrepareInitializeStation";
	/**
	 * Host ID of the station chosen for initialization. It is set on the access-station entry
	 * instead of the host address's own ID, and 0 is rejected as "no station selected".
	 */
	private final int _hostID;

	/**
	 * Static fields initialize in text order when the class loads, so both chains are built once
	 * and shared by all instances through the getters below.
	 */
	private static final StationInfoChecker ACCESS_STATION_CHECKERS = initAccessStationCheckers();
	private static final StationInfoChecker CHECKERS = initCheckers();

	private static StationInfoChecker initCheckers()
	{
		// Checks applied to the access-station entry, passed to prepareCheckersChain in this
		// order; the flag arguments are given as the checkers' constructors define them.
		StationInfoChecker accesStationChain = prepareCheckersChain(
		        new MissingBDVChecker(false, true, false),
		        new BDVCompatibilityChecker(false, true, true, true),
		        new ProjectIDChecker(false, true, ServiceStateListener.ServiceState.DIFFERENT_PROJECT_ID, false),
		        new HostIDChecker(false, true),
		        new StationProblemEMChecker(false, true),
		        new GlobalProblemEMChecker(false, true),
		        new StandardInitializeStationChecker()
		);

		// Top-level station chain: the access-station chain above is wrapped in an
		// AccessStationChecker and followed by DisableStationChecker.
		return prepareCheckersChain(
		        new AccessStationChecker(accesStationChain),
		        new DisableStationChecker()
		);
	}

	/**
	 * Chain returned by getAccessStationCheckers, used when treatAccessStationInfo handles the
	 * access-station entry.
	 */
	private static StationInfoChecker initAccessStationCheckers()
	{
		return prepareCheckersChain(
		        new GlobalProblemChecker(),
		        new StationProblemChecker(true, true),
		        new MTUSizeChecker(true),
		        new BCIDChecker(),
		        new OnlineChecker(true),
		        new HWTypeMismatchChecker(true)
		);
	}

	/**
	 * <code>PrepareInitializeStation</code>
	 *
	 * @param aSite
	 * @param accessStationIpAddress
	 * @param hostID
	 * @param stateListener
	 */
	public PrepareInitializeStation(final Site aSite, final InetAddress accessStationIpAddress,
	        final int hostID, final ServiceStateListener stateListener)
	{
		// Same as the next constructor with no IP-address callback handler.
		this(aSite, accessStationIpAddress, null, hostID, stateListener);
	}

	/**
	 * <code>PrepareInitializeStation</code>
	 *
	 * @param aSite
	 * @param accessStationIpAddress
	 * @param ipAddressCallbackHandler
	 * @param hostID
	 * @param stateListener
	 */
	public PrepareInitializeStation(final Site aSite, final InetAddress accessStationIpAddress,
	        final AccessStationIpAddressCallbackHandler ipAddressCallbackHandler, final int hostID,
	        final ServiceStateListener stateListener)
	{
		// Uses this class's default guard ID.
		this(PREPARE_INITIALIZE_STATION_GUARD_ID, aSite, accessStationIpAddress,
		        ipAddressCallbackHandler, hostID, stateListener);
	}

	/**
	 * <code>PrepareInitializeStation</code>
	 *
	 * @param guardID
	 * @param aSite
	 * @param accessStationIpAddress
	 * @param ipAddressCallbackHandler
	 * @param hostID
	 * @param stateListener
	 */
	protected PrepareInitializeStation(final String guardID, final Site aSite,
	        final InetAddress accessStationIpAddress,
	        final AccessStationIpAddressCallbackHandler ipAddressCallbackHandler, final int hostID,
	        final ServiceStateListener stateListener)
	{
		// The given guard id is passed on to the base class.
		super(guardID, aSite, accessStationIpAddress,
		        ipAddressCallbackHandler, stateListener);
		_hostID = hostID;
	}

	/*
	 * (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.commissioning.executors.PrepareUpDownload#createStationInfoList
	 * (com.siemens.fsp.f20.fu20.communicator.session.HostAddress[])
	 */
	@Override
	protected final void createStationInfoList(final HostAddress[] hostAddresses)
	        throws CommissioningServiceException, ItemException, NotConnectedException
	{
		// Entries are added to the list returned by getStationInfos, which treatStationInfoList
		// later reads through the same getter.
		List<StationInfo> stationInfos = getStationInfos();
		Site site = getSite();
		// The site configuration is checked before the host ID is validated.
		CommissioningUtils.checkSiteConfiguration(site);
		// Host ID 0 means no station was chosen, so the preparation stops here with
		// NO_STATION_SELECTED_ERROR.
		if (_hostID == 0)
		{
			throw new CommissioningServiceException(
			        CommissioningResourceKeys.NO_STATION_SELECTED_ERROR);
		}
		ConfigElement siteElement = site.getRootElement();
		BDVNameDecoder siteConfigBDVIdentifier = CommissioningUtils.getBDVIdentifer(site);
		String siteConfigBCID = site.getSiteInfo().getBusinessChannelID();

		SiteSession siteSession = CommissioningUtils.getSiteSession();
		InetAddress accessStationAdr = siteSession.getSiteIpAdr();
		String businessChannelID = siteSession.getStationBCID();

		// Only hosts whose IP equals the site session's IP get an entry; other hosts and null
		// entries are skipped. For example, with hosts A (ip1) and B (ip2) and a site IP of ip2,
		// only B is added, and it carries _hostID rather than B's own host ID.
		for (HostAddress hostAdress : CommissioningUtils.getAllHostsIfNeeded(siteSession,
		        hostAddresses))
		{
			if (hostAdress != null && hostAdress.equalsIP(accessStationAdr))
			{
				AccessStationInfo accessStationInfo = new AccessStationInfo(businessChannelID);
				accessStationInfo.setHostAddress(hostAdress);
				accessStationInfo.setHostID(_hostID);
				accessStationInfo.setSiteConfig(site);
				accessStationInfo.setSiteConfigProjectID(getSiteConfigProjectID(siteElement));
				accessStationInfo.setSiteConfigBCID(siteConfigBCID);
				accessStationInfo.setSiteConfigBDVIdentifier(siteConfigBDVIdentifier);
				accessStationInfo.setSiteGlobalConfigChangeOnTool(CommissioningUtils
				        .getGlobalConfigChangeOnTool(site));
				stationInfos.add(accessStationInfo);
			}
		}
		// Configured data is filled in before remote data, once the list holds the access-station
		// entry.
		fillUpConfiguredStationInformation();
		fillUpRemoteStationInformation();
	}

	/*
	 * (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.commissioning.executors.PrepareUpDownload#
	 * readRemoteStationInformation(com.siemens.fsp.f20.fu20.communicator.session.FU20Session,
	 * com.siemens.fsp.f20.fu20.commissioning.services.StationInfo)
	 */
	@Override
	protected void readRemoteStationInformation(final FU20Session fu20Session,
	        final StationInfo stationInfo) throws CommissioningServiceCancelException,
	        RequestException, ProtocolVersionException
	{
		// The base read runs first; persistent process data and the firmware version are then read
		// for the same station over the same session.
		super.readRemoteStationInformation(fu20Session, stationInfo);
		CommissioningUtils.readRemoteStationInformationPersistentProcessData(fu20Session,
		        stationInfo, getStationInfos());
		CommissioningUtils.readFirmwareVersion(fu20Session, stationInfo);
	}

	@Override
	protected void treatStationInfoList() throws CommissioningServiceException, ItemException
	{
		// Takes the access-station entry added in createStationInfoList and tags it with this
		// class's use case, which a subclass can change by overriding getUseCase.
		AccessStationInfo accessStationInfo = StationInfoUtils
		        .getMandatoryAccessStationInfo(getStationInfos());
		accessStationInfo.setUseCase(getUseCase());

		// The site and its project ID and BDV identifier are read back from the entry where
		// createStationInfoList stored them, not from the executor.
		Site site = accessStationInfo.getSiteConfig();
		String siteConfigProjectID = accessStationInfo.getSiteConfigProjectID();
		BDVNameDecoder siteConfigBDVIdentifier = accessStationInfo.getSiteConfigBDVIdentifier();

		// The access station is handled first with the access-station chain, then the loop passes
		// every entry of the list to treatStationInfo with the real site.
		treatAccessStationInfo(accessStationInfo, site, siteConfigBDVIdentifier);

		for (StationInfo stationInfo : getStationInfos())
		{
			treatStationInfo(stationInfo, site, siteConfigProjectID, siteConfigBDVIdentifier);
		}
	}

	/**
	 * Reads the "siteUniqueId" attribute of the site-info element and casts it to String;
	 * createStationInfoList stores the result as the project ID to check against.
	 */
	protected String getSiteConfigProjectID(final ConfigElement siteElement)
	{
		ConfigElement siteInfoElem = SiteElementUtils.getSiteInfoElement(siteElement);
		String configProjectID = (String) siteInfoElem.get("siteUniqueId");

		return configProjectID;
	}

	/**
	 * Not final, so a subclass can substitute its own chains and use case while
	 * createStationInfoList, which is final, stays fixed.
	 */
	@Override
	protected StationInfoChecker getAccessStationCheckers()
	{
		return ACCESS_STATION_CHECKERS;
	}

	@Override
	protected StationInfoChecker getStationInfoCheckers()
	{
		return CHECKERS;
	}

	@Override
	protected AccessStationInfo.UseCase getUseCase()
	{
		return AccessStationInfo.UseCase.INITIALIZE_STATION;
	}
}

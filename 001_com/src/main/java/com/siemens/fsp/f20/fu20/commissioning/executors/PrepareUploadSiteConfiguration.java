/*
 * Prepares an upload of the site configuration from the stations. It builds a station list from
 * the reported host addresses and adds the stations that appear only in the configuration. Every
 * non-null host gets an entry with its own host ID and online flag, and the host matching the site
 * session's IP gets an AccessStationInfo carrying the site's configuration values. After filling
 * in configured and remote data, treatStationInfoList runs a BCID-only chain on the access station
 * and a chain of eight checkers on every entry. Unlike station initialization, no host is
 * preselected and no site is passed to the checkers.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BCIDChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BDVCompatibilityChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BDVCountryChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.HWTypeMismatchChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MTUSizeChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MissingBDVChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.OnlineChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.ProjectIDChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StandardUploadChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StationInfoChecker;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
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
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.util.List;

public class PrepareUploadSiteConfiguration extends PrepareUpDownload
{
	/**
	 * Used only to report null host addresses while the list is built.
	 */
	private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(),
	        PrepareUploadSiteConfiguration.class);
	/**
	 * Default guard ID passed to the base class by the public constructor.
	 */
	private static final String PREPARE_UPLOAD_SITE_CONFIGURATION_GUARD_ID = "PrepareUploadSiteConfiguration";

	private static final StationInfoChecker ACCESS_STATION_CHECKERS = initAccessStationCheckers();
	private static final StationInfoChecker CHECKERS = initCheckers();

	private static StationInfoChecker initCheckers()
	{
		// Every checker uses its no-argument constructor, and no AccessStationChecker wraps this
		// chain, so the same checks are applied to every entry.
		return prepareCheckersChain(
		        new OnlineChecker(),
		        new MTUSizeChecker(),
		        new HWTypeMismatchChecker(),
		        new MissingBDVChecker(),
		        new BDVCompatibilityChecker(),
		        new BDVCountryChecker(),
		        new ProjectIDChecker(),
		        new StandardUploadChecker()
		);
	}

	private static StationInfoChecker initAccessStationCheckers()
	{
		// The access station is checked only for its business channel ID.
		return prepareCheckersChain(
		        new BCIDChecker()
		);
	}

	/**
	 * Constructor <code>PrepareUploadSiteConfiguration</code> is creating an instance.<br>
	 *
	 * @param aSite is the related site
	 * @param accessStationIpAddress is the IP address of the access station
	 * @param ipAddressCallbackHandler the AccessStationIpAddressCallbackHandler
	 * @param stateListener the service state listener
	 */
	public PrepareUploadSiteConfiguration(final Site aSite,
	        final InetAddress accessStationIpAddress,
	        final AccessStationIpAddressCallbackHandler ipAddressCallbackHandler,
	        final ServiceStateListener stateListener)
	{
		// Delegates with this class's default guard ID.
		this(PREPARE_UPLOAD_SITE_CONFIGURATION_GUARD_ID, aSite, accessStationIpAddress,
		        ipAddressCallbackHandler, stateListener);
	}

	/**
	 * <code>PrepareUploadSiteConfiguration</code>
	 *
	 * @param guardID the guardID
	 * @param aSite
	 * @param accessStationIpAddress
	 * @param ipAddressCallbackHandler
	 * @param stateListener
	 */
	protected PrepareUploadSiteConfiguration(final String guardID, final Site aSite,
	        final InetAddress accessStationIpAddress,
	        final AccessStationIpAddressCallbackHandler ipAddressCallbackHandler,
	        final ServiceStateListener stateListener)
	{
		super(guardID, aSite, accessStationIpAddress, ipAddressCallbackHandler, stateListener);
	}

	@Override
	protected void createStationInfoList(final HostAddress[] hostAddresses)
	        throws CommissioningServiceException, ItemException, NotConnectedException
	{
		List<StationInfo> stationInfos = getStationInfos();
		Site site = getSite();
		CommissioningUtils.checkSiteConfiguration(site);
		ConfigElement siteElement = site.getRootElement();
		// The project ID, BCID and BDV identifier are read once here and stored only on the
		// access-station entry, where treatStationInfoList later reads them.
		ConfigElement siteInfoElement = SiteElementUtils.getSiteInfoElement(siteElement);
		String siteConfigProjectID = (String) siteInfoElement
		        .get("siteUniqueId");
		String siteConfigBCID = site.getSiteInfo().getBusinessChannelID();
		BDVNameDecoder siteConfigBDVIdentifier = CommissioningUtils.getBDVIdentifer(site);
		List<ConfigElement> configuredPanelElements = SiteElementUtils.getStations(siteElement,
		        false);
		// A null station list from the configuration stops the preparation with CONFIG_ERROR; an
		// empty list is accepted, and then only reported hosts appear.
		if (configuredPanelElements == null)
		{
			throw new CommissioningServiceException(CommissioningResourceKeys.CONFIG_ERROR);
		}

		SiteSession siteSession = CommissioningUtils.getSiteSession();
		InetAddress accessStationAdr = siteSession.getSiteIpAdr();
		String businessChannelID = siteSession.getStationBCID();

		// Unlike initialization, every non-null host gets an entry; only the one whose IP matches
		// the site session's IP becomes an AccessStationInfo.
		for (HostAddress hostAdr : CommissioningUtils.getAllHostsIfNeeded(siteSession, hostAddresses))
		{
			if (hostAdr == null)
			{
				// A null host address is logged and skipped, not treated as an error.
				LOGGER.error(".createStationInfoList: host address == null");
			}
			else
			{
				StationInfo stationInfo;
				if (hostAdr.equalsIP(accessStationAdr))
				{
					AccessStationInfo accessStationInfo = new AccessStationInfo(businessChannelID);
					accessStationInfo.setSiteConfig(site);
					accessStationInfo.setSiteConfigBCID(siteConfigBCID);
					accessStationInfo.setSiteConfigProjectID(siteConfigProjectID);
					accessStationInfo.setSiteConfigBDVIdentifier(siteConfigBDVIdentifier);
					accessStationInfo.setSiteGlobalConfigChangeOnTool(CommissioningUtils
					        .getGlobalConfigChangeOnTool(site));
					stationInfo = accessStationInfo;
				}
				else
				{
					stationInfo = new StationInfo();
				}
				// These settings apply to both kinds of entry. The host ID comes from the host
				// address itself, and the access station's view of whether the host is online is
				// kept.
				stationInfo.setHostAddress(hostAdr);
				stationInfo.setHostID(hostAdr.getHostID());
				stationInfo.setOnlineReportedByAccessStation(hostAdr.isOnline());
				stationInfos.add(stationInfo);
			}
		}

		// add configured stations that have no host address yet
		for (ConfigElement panelElem : configuredPanelElements)
		{
			// The configured element's "elementId" attribute is cast to ElementId to get the host
			// ID used for matching.
			ElementId elemID = (ElementId) panelElem.get("elementId");
			int hostID = elemID.getHostId();
			// Host IDs that isInList already reports in the list are skipped, including those from
			// reported hosts.
			if (!StationInfoUtils.isInList(stationInfos, hostID))
			{
				StationInfo stationInfo = new StationInfo();
				stationInfo.setHostID(hostID);
				stationInfos.add(stationInfo);
			}
		}
		// Runs after both loops, so configured-only stations also have their data filled in.
		fillUpConfiguredStationInformation();
		fillUpRemoteStationInformation();
	}

	@Override
	protected void readRemoteStationInformation(final FU20Session fu20Session,
	        final StationInfo stationInfo) throws CommissioningServiceCancelException,
	        RequestException, ProtocolVersionException
	{
		// Reads persistent process data after the base read but, unlike initialization, no
		// firmware version.
		super.readRemoteStationInformation(fu20Session, stationInfo);
		CommissioningUtils.readRemoteStationInformationPersistentProcessData(fu20Session,
		        stationInfo, getStationInfos());
	}

	@Override
	protected void treatStationInfoList() throws CommissioningServiceException, ItemException
	{
		// The access-station entry is taken from the list, tagged with the upload use case and
		// supplies the project ID and BDV identifier for all entries.
		AccessStationInfo accessStationInfo = StationInfoUtils
		        .getMandatoryAccessStationInfo(getStationInfos());
		accessStationInfo.setUseCase(getUseCase());

		String siteConfigProjectID = accessStationInfo.getSiteConfigProjectID();
		BDVNameDecoder siteConfigBDVIdentifier = accessStationInfo.getSiteConfigBDVIdentifier();

		// No site is passed to either treatment step, unlike initialization, which passes the site
		// configuration.
		treatAccessStationInfo(accessStationInfo, null, siteConfigBDVIdentifier);

		for (StationInfo stationInfo : getStationInfos())
		{
			treatStationInfo(stationInfo, null, siteConfigProjectID, siteConfigBDVIdentifier);
		}
	}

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
		return AccessStationInfo.UseCase.UPLOAD_SITE_CONFIGURATION;
	}
}

package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BDVCompatibilityChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MTUSizeChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MissingBDVChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.OnlineChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.ProjectIDChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StandardUploadSiteEventMemoryChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StationInfoChecker;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

import java.net.InetAddress;

/**
 * Executor that prepares and checks the event memory upload request for a maintenance engineer. Reads all necessary
 * information from site and reports all incompatibilities or constraint violations.
 *
 */
public class PrepareUploadSiteEventMemory
	extends PrepareUploadSiteConfiguration
{
	private static final String PREPARE_UPLOAD_SITE_EVENT_MEMORY_GUARD_ID = "PrepareUploadSiteEventMemory";

	// station event memory upload is supported since bdv version 31.4
	private static final Version STATION_EVENT_MEMORY_UPLOAD_BDV_VERSION =
		new Version ( 31 , 4 , 0 );

	private static final StationInfoChecker CHECKERS = initCheckers();

	private static StationInfoChecker initCheckers() {
		// ProjectIDChecker is part of this chain, so stations whose project ID differs from the
		// site configuration are reported.
		return prepareCheckersChain(
			new OnlineChecker(), new MTUSizeChecker(), new MissingBDVChecker(),
			new BDVCompatibilityChecker(), new ProjectIDChecker(),
			new StandardUploadSiteEventMemoryChecker()
		);
	}

	/**
	 * Creates a new PrepareUploadSiteEventMemory object.
	 *
	 * @param a_site the site from which the runtime data will be read
	 * @param accessStationIpAddress the IP address of the Access Station
	 * @param ipAddressCallbackHandler callback handler that is notified if the access station IP address of the specified
	 * site changes
	 * @param stateListener listener to which this object will report the state of the service when it changes
	 */
	public PrepareUploadSiteEventMemory (
		Site a_site,
		InetAddress accessStationIpAddress,
		AccessStationIpAddressCallbackHandler ipAddressCallbackHandler,
		ServiceStateListener stateListener )
	{
		super (
			PREPARE_UPLOAD_SITE_EVENT_MEMORY_GUARD_ID,
			a_site,
			accessStationIpAddress,
			ipAddressCallbackHandler,
			stateListener );
	}

	/**
	 * Collect all necessary data for uploading site event memory
	 *
	 * @throws CommissioningServiceException if one or more mandatory station infos missing
	 */
	@Override
	protected final void treatStationInfoList() throws CommissioningServiceException, ItemException {
		AccessStationInfo accessStationInfo =
			StationInfoUtils.getMandatoryAccessStationInfo( getStationInfos() );

		accessStationInfo.setUseCase( getUseCase() );

		BDVNameDecoder siteConfigBDVIdentifier = accessStationInfo.getSiteConfigBDVIdentifier();
		String siteConfigProjectID = accessStationInfo.getSiteConfigProjectID();

		// True when the site metadata version is 31.4.0 or later: 31.4.0 itself is not greater
		// than 31.4.0, so it counts as supported, while 31.3.x does not.
		boolean stationWide =
			(
				!STATION_EVENT_MEMORY_UPLOAD_BDV_VERSION.isGreaterThan( siteConfigBDVIdentifier.getMetadataVersion() )
			);

		// The flag is only ever set to true here; when unsupported it is left at whatever the
		// access station already holds.
		if ( stationWide ) {
			accessStationInfo.setStationWideEventMemoryUpload( stationWide );
		}

		for ( StationInfo stationInfo : getStationInfos() ) {
			treatStationInfo( stationInfo, null, siteConfigProjectID, siteConfigBDVIdentifier );
		}

		// Stations are disabled after the checkers ran, so their check results stay visible but
		// none is offered for upload.
		if ( !stationWide ) {
			// station wide upload not supported: disable all stations
			for ( StationInfo stationInfo : getStationInfos() ) {
				stationInfo.setDisabled( true );
			}
		}
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commissioning.executors.PrepareStationConfiguration#getStationInfoCheckers()
	 */
	@Override
	protected StationInfoChecker getStationInfoCheckers() {
		return CHECKERS;
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commissioning.executors.PrepareStationConfiguration#getUseCase()
	 */
	@Override
	protected AccessStationInfo.UseCase getUseCase() {
		return AccessStationInfo.UseCase.UPLOAD_SITE_EVENT_MEMORY;
	}

}

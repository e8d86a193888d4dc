package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BDVCompatibilityChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MTUSizeChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MissingBDVChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.OnlineChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StandardUploadSiteDiagnosisChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StationInfoChecker;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

import java.net.InetAddress;

/**
 * Executor that prepares and checks the upload site diagnosis request for a maintenance engineer.
 * Reads all necessary information from site and reports all incompatibilities or constraint violations.
 *
 */
public class PrepareUploadSiteDiagnosis
	extends PrepareUploadSiteConfiguration
{
	private static final String PREPARE_UPLOAD_SITE_DIAGNOSIS_GUARD_ID = "PrepareUploadSiteDiagnosis";

	/**
	 * The chain is built once per class load and shared by every instance, so each checker placed
	 * in it must not keep per-run state.
	 */
	private static final StationInfoChecker CHECKERS = initCheckers();

	private static StationInfoChecker initCheckers() {
		// Unlike the event memory upload, no ProjectIDChecker is chained here, so a differing
		// project ID does not block a diagnosis upload.
		return prepareCheckersChain(
			new OnlineChecker(), new MTUSizeChecker(), new MissingBDVChecker(),
			new BDVCompatibilityChecker(),
			new StandardUploadSiteDiagnosisChecker()
		);
	}

	/**
	 * Creates a new PrepareUploadSiteDiagnosis object.
	 *
	 * @param a_site the site from which the runtime data will be read
	 * @param accessStationIpAddress the IP address of the Access Station
	 * @param ipAddressCallbackHandler callback handler that is notified if the access station IP address of the specified
	 * site changes
	 * @param stateListener listener to which this object will report the state of the service when it changes
	 */
	public PrepareUploadSiteDiagnosis (
		Site a_site,
		InetAddress accessStationIpAddress,
		AccessStationIpAddressCallbackHandler ipAddressCallbackHandler,
		ServiceStateListener stateListener )
	{
		super (
			PREPARE_UPLOAD_SITE_DIAGNOSIS_GUARD_ID,
			a_site,
			accessStationIpAddress,
			ipAddressCallbackHandler,
			stateListener );
	}

	/**
	 * Collect all necessary data for uploading site diagnosis
	 *
	 * @throws CommissioningServiceException if one or more mandatory station infos missing
	 */
	@Override
	protected final void treatStationInfoList()
		throws
			CommissioningServiceException,
			ItemException
	{
		// Throws if the list holds no access station, so the loop below never runs without one.
		AccessStationInfo accessStationInfo =
			StationInfoUtils.getMandatoryAccessStationInfo( getStationInfos() );

		// The use case is set before the stations are treated, so the checkers run on the access
		// station with this use case.
		accessStationInfo.setUseCase( getUseCase() );

		BDVNameDecoder siteConfigBDVIdentifier = accessStationInfo.getSiteConfigBDVIdentifier();

		// Every station is treated against the identifier of the site configuration; no
		// per-station BDV or project ID is passed.
		for ( StationInfo stationInfo : getStationInfos() ) {
			treatStationInfo( stationInfo, null, null, siteConfigBDVIdentifier );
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
		return AccessStationInfo.UseCase.UPLOAD_SITE_DIAGNOSIS;
	}

}

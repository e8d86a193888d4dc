/*
 * Variant of station initialization that shares all of PrepareInitializeStation's list building,
 * remote reading and list treatment. It replaces only its own guard ID, both checker chains and
 * the use case reported to the access-station entry. Compared with the parent, its access-station
 * chain leaves out the two EM problem checkers. Its access checks leave out the BCID check and run
 * OnlineChecker before MTUSizeChecker.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.AccessStationChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BDVCompatibilityChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.DisableStationChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.GlobalProblemChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.HWTypeMismatchChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.HostIDChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MTUSizeChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MissingBDVChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.OnlineChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.ProjectIDChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StandardInitializeStationChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StationInfoChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StationProblemChecker;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.item.site.Site;

import java.net.InetAddress;

public class PrepareInitializeStationWithBC extends PrepareInitializeStation
{
	/**
	 * Passed through the parent's protected constructor so this preparation runs under its own
	 * guard ID.
	 */
	private static final String PREPARE_INITIALIZE_STATION_WITH_BC_GUARD_ID =
	        "PrepareInitializeStationWithBC";

	/**
	 * Built once at class load in text order and returned by the overridden getters, hiding the
	 * parent's static chains of the same name.
	 */
	private static final StationInfoChecker ACCESS_STATION_CHECKERS = initAccessStationCheckers();
	private static final StationInfoChecker CHECKERS = initCheckers();

	private static StationInfoChecker initCheckers()
	{
		// Same access-station chain as the parent, but without StationProblemEMChecker and
		// GlobalProblemEMChecker.
		StationInfoChecker accesStationChain = prepareCheckersChain(
		        new MissingBDVChecker(false, true, false),
		        new BDVCompatibilityChecker(false, true, true, true),
		        new ProjectIDChecker(false, true, ServiceStateListener.ServiceState.DIFFERENT_PROJECT_ID, false),
		        new HostIDChecker(false, true),
		        new StandardInitializeStationChecker()
		);

		return prepareCheckersChain(
		        new AccessStationChecker(accesStationChain),
		        new DisableStationChecker()
		);
	}

	private static StationInfoChecker initAccessStationCheckers()
	{
		// No BCIDChecker here, and the online check comes before the MTU check.
		return prepareCheckersChain(
		        new GlobalProblemChecker(),
		        new StationProblemChecker(true, true),
		        new OnlineChecker(true),
		        new MTUSizeChecker(true),
		        new HWTypeMismatchChecker(true)
		);
	}

	/**
	 * <code>PrepareInitializeStationWithBC</code>
	 *
	 * @param aSite
	 * @param accessStationIpAddress
	 * @param ipAddressCallbackHandler
	 * @param hostID
	 * @param stateListener
	 */
	public PrepareInitializeStationWithBC(final Site aSite,
	        final InetAddress accessStationIpAddress,
	        final AccessStationIpAddressCallbackHandler ipAddressCallbackHandler,
	        final int hostID, final ServiceStateListener stateListener)
	{
		// Host ID 0 is still rejected later by the inherited createStationInfoList.
		super(PREPARE_INITIALIZE_STATION_WITH_BC_GUARD_ID, aSite, accessStationIpAddress,
		        ipAddressCallbackHandler, hostID, stateListener);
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
		// The inherited treatStationInfoList stores this use case on the access-station entry.
		return AccessStationInfo.UseCase.INITIALIZE_STATION_WITH_BC;
	}
}

package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.f20.fu20.security.identitymanagement.LicenseInfo;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.net.InetAddress;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
* Executor that controls if a {@link HandoverStation} will be started.
* Controlling means:
* <ul>Checks if our special business channel hosts this station:
*   <li>yes - cancels the operation, this scenario is not handled by this intel-tool</li>
*   <li>no - unconditionally starts the real handover executor</li>
* </ul>
*/
public class TryHandoverStation
	extends TransactionExecutor
{
	private static final int JOB_TICKS_WORKED = 3;
	/**
	 * One tick at start plus three in either branch: 1 + 3 = 4.
	 */
	private static final int JOB_TICKS = 3 + 1;
	private static final String TRY_HANDOVER_STATION_GUARD_ID = "TryHandoverStation";

	private final InetAddress _stationIpAddress;
	private final boolean _isMtuSize;

	/**
	 * Creates a new TryHandoverStation object.
	 *
	 * @param stationIpAddress the station to handle
	 * @param isMtuSize true if MTU size was checked
	 */
	public TryHandoverStation ( InetAddress stationIpAddress, boolean isMtuSize ) {
		_stationIpAddress = stationIpAddress;
		_isMtuSize = isMtuSize;

		// Checked after assignment, so a null address fails at construction rather than on
		// perform.
		Assert .isNotNull ( stationIpAddress, "stationIpAddress == null" );
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor#transactionPerform()
	 */

	@Override
	public final void transactionPerform()
		throws ExecutorException
	{
		JobService .wantTicks( JOB_TICKS );
		JobService .worked( 1 );

		try {
			// When our primary license hosts the station, only an info status is shown and no
			// handover is started.
			if ( hasOwnBusinessChannel() ) {
				if ( JobService.getCurrentWork() != null ) {
					JobService.getCurrentWork().setUserStatus(
						new Status(
							IStatus .INFO,
							CommissioningPlugin.getDefault().getBundle().getSymbolicName(),
							CommissioningPlugin.getDefault().getResourceString(
								CommissioningResourceKeys.HANDOVER_STATION_PROFIT_ERROR ) ) );
					// These ticks are reported only when a current work exists to take the status.
					JobService .worked( JOB_TICKS_WORKED );
				}
			}
			else {
				JobService.worked( 1 );

				// create executor
				final Executor handoverExecutor =
					AbstractCommissioningExecutorFactory .getFactory().getHandoverStation ( _stationIpAddress, _isMtuSize );

				JobService.worked( 1 );

				handoverExecutor.perform();

				JobService.worked( 1 );
			}
		}
		catch ( final ToolBaseException e ) {
			throw new ExecutorException( e );
		}
	}

	/**
	 * Checks if we host the given station on our business channel.
	 *
	 * @return if we host
	 *
	 * @throws ToolBaseException if some error occurs while analyzing the station information
	 */
	private boolean hasOwnBusinessChannel()
		throws ToolBaseException
	{
		final SiteSession siteSession = CommissioningUtils .getSiteSession();

		// The session is reconnected when it has no address, points to another station, or reports
		// state -1, so the business channel ID below is read from this station.
		if ( ( siteSession.getSiteIpAdr() == null ) ||
			!siteSession .getSiteIpAdr() .equals ( _stationIpAddress ) ||
			( siteSession .getState() == -1 ) )
		{
			siteSession.disconnect();
			siteSession.connect ( _stationIpAddress );
		}

		final String stationBCID = siteSession.getStationBCID();

		final LicenseInfo primaryLicenseInfo =
			IdentityManager.getInstance().getPrimaryLicenseInfo();
		final String primaryBCID = primaryLicenseInfo .getBusinessChannelId();

		// A null primary business channel ID never matches, so the handover then always runs.
		if ( ( primaryBCID != null ) && primaryBCID.equals ( stationBCID ) ) {
			return true;
		}

		return false;
	}

	/**
	 * @return {@link IGuardIdentification#getDefaultIdentification()}
	 */
	@Override
	protected final String getDefaultIdentification() {
		return TRY_HANDOVER_STATION_GUARD_ID;
	}
}

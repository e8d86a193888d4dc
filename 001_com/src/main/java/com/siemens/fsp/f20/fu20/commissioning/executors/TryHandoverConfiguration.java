package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.f20.fu20.security.identitymanagement.LicenseInfo;
import com.siemens.fsp.turia.jobsfw.JobService;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
* Executor that controls if a {@link HandoverConfiguration} will be started.
* Controlling means:
* <ul>Checks if our business channel hosts this site
*   <li>yes - cancels the operation, this scenario is not handled by this intel-tool</li>
*   <li>no - unconditionally starts the real handover configuration</li>
* </ul>
*/
public class TryHandoverConfiguration
	extends TransactionExecutor
{
	/**
	 * Ticks reported in the own-channel branch so the total reaches the wanted amount without
	 * running the handover.
	 */
	private static final int JOB_TICKS_WORKED = 3;

	/**
	 * One tick at start plus three in either branch: 1 + 3 = 4.
	 */
	private static final int JOB_TICKS = 3 + 1;

	private static final String TRY_HANDOVER_CONFIGURATION_GUARD_ID = "TryHandoverConfiguration";
	private Site _siteConfiguration = null;

	/**
	 * Creates a new TryHandoverConfiguration object.
	 *
	 * @param siteConfiguration the site to check and handover
	 */
	public TryHandoverConfiguration ( Site siteConfiguration ) {
		_siteConfiguration = siteConfiguration;

		// Checked after assignment, so a null site fails at construction rather than on perform.
		Assert .isNotNull ( _siteConfiguration, "siteConfiguration == null" );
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
			// When our primary license hosts the site, only an info status is shown and no
			// handover is started.
			if ( hasOwnBusinessChannel() ) {
				if ( JobService .getCurrentWork() != null ) {
					JobService .getCurrentWork() .setUserStatus(
						new Status(
							IStatus .INFO,
							CommissioningPlugin.getDefault().getBundle().getSymbolicName(),
							CommissioningPlugin.getDefault().getResourceString(
								CommissioningResourceKeys.HANDOVER_CONFIGURATION_PROFIT_ERROR ) ) );
				}

				JobService.worked(JOB_TICKS_WORKED);
			}
			else {
				JobService.worked( 1 );

				// create executor
				final Executor handoverExecutor =
					AbstractCommissioningExecutorFactory.getFactory() .getHandoverConfiguration( _siteConfiguration );

				JobService .worked( 1 );

				// Any ToolBaseException from creating or running the handover is wrapped into an
				// ExecutorException.
				handoverExecutor.perform();

				JobService .worked( 1 );
			}
		}
		catch ( final ToolBaseException e ) {
			throw new ExecutorException( e );
		}
	}

	/**
	 * Checks if we host the given site on our business channel.
	 *
	 * @return if we host
	 *
	 * @throws ToolBaseException if some error occurs while analyzing the site information
	 */
	private boolean hasOwnBusinessChannel()
		throws ToolBaseException
	{
		Assert .isNotNull ( _siteConfiguration, "site == null" );

		// A null primary business channel ID never matches, so the handover then always runs.
		final LicenseInfo primaryLicenseInfo =
			IdentityManager .getInstance().getPrimaryLicenseInfo();
		final String primaryBCID = primaryLicenseInfo .getBusinessChannelId();
		final String siteBCID = _siteConfiguration.getSiteInfo().getBusinessChannelID();

		// A null site business channel ID never equals a non-null primary ID, which also leads to
		// the handover.
		if ( ( primaryBCID != null ) && primaryBCID.equals ( siteBCID ) ) {
			return true;
		}

		return false;
	}

	/**
	 * @return {@link IGuardIdentification#getDefaultIdentification()}
	 */
	@Override
	protected final String getDefaultIdentification() {
		return TRY_HANDOVER_CONFIGURATION_GUARD_ID;
	}
}

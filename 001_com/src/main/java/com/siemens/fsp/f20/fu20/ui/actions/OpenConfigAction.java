package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.core.ui.actions.BaseAction;
import com.siemens.fsp.f20.fu20.services.presentation.model.SiteLoader;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.PlatformUI;

/**
 * Action for opening an existing site in the History
 * 
 */
public class OpenConfigAction extends BaseAction
{
	private String _historyEntry = null;

	/**
	 * Constructor
	 * 
	 * @param historyEntry_
	 *            The History entry which should be opened
	 */
	public OpenConfigAction(final String historyEntry_)
	{
		super();
		_historyEntry = historyEntry_;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isInitiallyEnabled()
	{
		return true;
	}

	/**
	 * Runs the action
	 */
	@Override
	public void doRun()
	{
		// A null entry does nothing.
		if (getHistoryEntry() != null)
		{
			// The work only queues the load on the display thread and returns OK at once, so the
			// job's status does not show whether loading succeeded.
			BaseMonitoredWork r = new BaseMonitoredWork()
			{
				@Override
				protected IStatus work()
				{
					PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
					{
						public void run()
						{
							// The busy cursor is shown while the site loads on the UI thread.
							BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), new Runnable()
							{
								public void run()
								{
									SiteLoader.loadSite(getHistoryEntry());
								}
							});
						}
					});
					return Status.OK_STATUS;
				}
			};
			JobService.startMonitoredWork(r);
		}
	}

	/**
	 * @return The History entry which should be opened
	 */
	protected String getHistoryEntry()
	{
		return _historyEntry;
	}

}

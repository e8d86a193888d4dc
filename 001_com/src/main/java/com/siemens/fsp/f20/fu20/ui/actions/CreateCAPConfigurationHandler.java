/*
 * Finds the first station in the model that has no "host" value and, if there is one, builds a CAP
 * network configuration generation executor for it. That executor is handed to
 * UIUtils.asyncPerformMonitoredExecutor from inside a busy indicator on the workbench display.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.PlatformUI;

public class CreateCAPConfigurationHandler extends BaseAbstractHandler
{
	protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException
	{
		ConfigElement stationToConfige = null;
		for (ConfigElement station : SiteElementUtils.getStations(ModelHolder.getInstance().getModel()))
		{
			// CAP network is generated only for the first station without a host
			if (station.get("host") == null)
			{
				stationToConfige = station;
				break;
			}
		}
		// When every station already has a host, or the model has no stations, the handler does
		// nothing.
		if (stationToConfige != null)
		{
			BusyIndicator
					.showWhile(
					PlatformUI.getWorkbench().getDisplay(),
					new BusyCreateSite(stationToConfige));
		}
	}

	private static final class BusyCreateSite implements Runnable
	{
		/**
		 * This is the station chosen in doExecute, held until run builds the executor for it.
		 */
		private final ConfigElement _element;

		private BusyCreateSite(ConfigElement element)
		{
			_element = element;
		}

		@Override
		public void run()
		{
			try
			{
				Executor executor =
						AbstractCommandsExecutorFactory.getFactory()
								.getGenerateCAPNetworkConfiguration(ModelHolder.getInstance().getBaseItem(), _element);

				// The empty post-work runnable is passed, so no selection or other UI effect is
				// attached to this executor here; an ExecutorException from building it is
				// rethrown unchecked.
				UIUtils.asyncPerformMonitoredExecutor(executor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, false, false);
			}
			catch (ExecutorException executorException)
			{
				throw new RuntimeException(executorException);
			}
		}
	}
}

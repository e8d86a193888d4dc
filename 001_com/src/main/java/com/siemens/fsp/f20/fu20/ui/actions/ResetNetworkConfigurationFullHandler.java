/*
 * Resets the network configuration of the whole base item by running the factory's reset executor
 * asynchronously; the empty post-work runnable means nothing runs after it completes.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * 
 * The action to reset the entire network configuration.
 * 
 */
public class ResetNetworkConfigurationFullHandler extends BaseAbstractHandler
{

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException
	{
		try
		{
			Executor ex = AbstractCommandsExecutorFactory.getFactory().getResetNetworkConfiguration(ModelHolder.getInstance().getBaseItem());

			UIUtils.asyncPerformMonitoredExecutor(ex, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, false, false);

		}
		catch (ExecutorException executorException)
		{
			// An ExecutorException from creating or starting the executor is rethrown unchecked.
			throw new RuntimeException(executorException);
		}

	}
}

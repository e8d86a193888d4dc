/*
 * Redoes the last undone operation on the base item and keeps the handler's enabled state in step
 * with the executor status. The constructor registers a status listener and seeds _canRedo from
 * the status it returns. Each status event then goes through changeRedoState, which notifies
 * handler listeners only when the flag actually changes. doExecute runs the redo asynchronously
 * and replays the context's effects only on success; dispose removes the listener.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.ExecutorContext;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.events.ExecutorStatusEvent;
import com.siemens.fsp.f20.fu20.executor.status.interfaces.ExecutorStatus;
import com.siemens.fsp.f20.fu20.executor.status.interfaces.ExecutorStatusListener;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.adapters.UIEditingContextAdapter;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.HandlerEvent;
import org.eclipse.core.runtime.IStatus;

/**
 * The action to redo the last undone operation.
 * 
 */
public class RedoHandler extends BaseAbstractHandler
{
	/**
	 * Starts false, so a constructor that finds redo available sends an enablement event.
	 */
	private boolean _canRedo = false;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException
	{
		final Executor executor = AbstractCommandsExecutorFactory.getFactory().getRedo(ModelHolder.getInstance().getBaseItem());

		// The executor runs asynchronously; the post-work run step is empty and the effects step
		// does the follow-up.
		UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable()
		{
			@Override
			public void run(IStatus status)
			{
			}

			@Override
			public void runEffects(IStatus status)
			{
				// On a failed or cancelled status no effects run.
				if (status.isOK())
				{
					// The effects come from the context stored in the executor's result.
					ExecutorContext ec = ExecutorUtils.getExecutorContextFromResult(executor);
					EffectContainer.runEffects(ec);
				}
			}
		}, true, false);
	}

	/**
	 * Redo action constructor, sets the listener of changes in model.
	 */
	public RedoHandler()
	{
		// Field initializers run before the constructor body, so the listener declared further
		// down is already set here.
		ExecutorStatus executorStatus = UIEditingContextAdapter.getInstance().addExecutionListener(_commandExecutionListener);
		changeRedoState(executorStatus.canRedo());
	}

	/**
	 * Sets the enabled state.
	 * 
	 * @param canDoRedo
	 *            <code>true</code> or <code>false</code>
	 */
	protected final void changeRedoState(boolean canDoRedo)
	{
		// Firing only on an actual change avoids redundant enablement refreshes.
		if (_canRedo != canDoRedo)
		{
			_canRedo = canDoRedo;
			// The event marks the enabled state as changed and the handled state as unchanged.
			fireHandlerChanged(new HandlerEvent(this, true, false));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose()
	{
		UIEditingContextAdapter.getInstance().removeExecutionListener(_commandExecutionListener);
		super.dispose();
	}

	@Override
	public boolean isEnabled()
	{
		// Enablement is the cached flag, kept current by the status listener.
		return _canRedo;
	}

	/**
	 * Listener for reflecting the enablement of the redo action
	 */
	private final ExecutorStatusListener _commandExecutionListener = new ExecutorStatusListener()
	{
		@Override
		public void handleExecutorStatusEvent(ExecutorStatusEvent event)
		{
			changeRedoState(event.getExecutorStatus().canRedo());
		}
	};
}

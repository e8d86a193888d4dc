/*
 * Runs the model online converter check on the current BDV's configuration metadata as an
 * asynchronous monitored executor. A ForceEndOfEditingEffect is passed to the base handler. When
 * no BDV is current or it has no metadata, the command does nothing.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;

public class CheckMOCConsistencyHandler extends BaseAbstractHandler {

	
	public CheckMOCConsistencyHandler() {
		super(new ForceEndOfEditingEffect());
	}
	
	
	@Override
	protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException {
		BDV bdv = ModelHolder.getInstance().getCurrentBDV();
		// The metadata getter is called twice, and the check starts only if the BDV exists and the
		// getter returns non-null.
		if (bdv != null && bdv.getConfigMetadata() != null) 
		{
			Executor executor = 
				AbstractCommandsExecutorFactory
					.getFactory()
					.getModelOnlineConverterChecker(bdv.getConfigMetadata());
			UIUtils.asyncPerformMonitoredExecutor(executor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, false, true);		
		}
	}

}

package com.siemens.fsp.turia.jobsfw.ui.actions;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.jobsfw.progress.ProgressService;
import com.siemens.fsp.turia.jobsfw.ui.plugin.JobsFWUIUtils;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Executes the clearProgressTable command.
 * 
 * This is to clear all the activities from progress View
 * 
 */
public class ClearProgressTableHandler extends BaseAbstractHandler {
	@Override
	protected void doExecute(ExecutionEvent event) throws BaseException {
		// Empties the service first, then the view, so the cleared view holds no rows that still
		// exist in the service.
		ProgressService.getInstance().removeAllActivities();
		JobsFWUIUtils.clearProgressView();
	}
}

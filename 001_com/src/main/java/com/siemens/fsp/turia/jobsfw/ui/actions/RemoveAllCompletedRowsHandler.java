/*
 * Removes finished activities and tasks from the progress service, calls updateProgress on each
 * activity that is left, and clears the progress view once no activity remains.
 */
package com.siemens.fsp.turia.jobsfw.ui.actions;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.jobsfw.progress.Activity;
import com.siemens.fsp.turia.jobsfw.progress.ProgressService;
import com.siemens.fsp.turia.jobsfw.ui.plugin.JobsFWUIUtils;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Executes the removeCompletedRows command.
 * 
 * This is to clear all the completed activities from progress View
 * 
 */
public class RemoveAllCompletedRowsHandler extends BaseAbstractHandler {

	@Override
	protected void doExecute(ExecutionEvent event) throws BaseException {

		if (!ProgressService.getInstance().getActivities().isEmpty()) {

			ProgressService.getInstance().removeAllFinishedActivitiesAndTasks();

			for (Activity activity : ProgressService.getInstance()
					.getActivities()) {
				// Runs only after the removal, so it reaches just the activities that survived it.
				activity.updateProgress();
			}
		}
		// Checked again rather than in an else branch, because removing finished entries can empty
		// a list that was non-empty; a list that was already empty also reaches the clear.
		if (ProgressService.getInstance().getActivities().isEmpty()) {
			JobsFWUIUtils.clearProgressView();
		}

	}
}

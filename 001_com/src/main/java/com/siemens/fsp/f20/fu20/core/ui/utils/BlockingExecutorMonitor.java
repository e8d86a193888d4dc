/*
 * ExecutorMonitor that runs executors as BaseBlockingMonitoredExecutorWork items. The async path
 * starts the work on JobService, and when it finishes, queues exception reporting and the caller's
 * finisher on the display thread. The sync path waits for the work and then checks its status.
 * Nested work calls the executor helper directly, without a new work item. Both work paths name
 * their work from a resource string built from the executor label.
 */
package com.siemens.fsp.f20.fu20.core.ui.utils;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.utils.BaseMonitoredExecutorWork;
import com.siemens.fsp.f20.fu20.core.presentation.utils.ExecutorMonitor;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.PlatformUI;

public class BlockingExecutorMonitor extends ExecutorMonitor {

	public BlockingExecutorMonitor(final boolean isHidingProgress) {
		super(isHidingProgress);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BaseMonitoredWork asyncPerformMonitoredExecutor(final Executor executor, final PostWorkRunnable workFinisher) {
		// The same localized text serves as both name and label of the work.
		final String taskName = getWorkName(executor);
		final BaseMonitoredWork createdWork = new BaseBlockingMonitoredExecutorWork(taskName, taskName, executor, isHidingProgress());
		// The listener is added before the work is started at the end of this method.
		createdWork.addFinishListener(new WorkFinishListener() {
			@Override
			public void workFinished(final Work work) {
				// asyncExec queues the handling on the workbench display thread, so this listener
				// returns without waiting for it.
				PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
					@Override
					public void run() {
						// A failed status is first passed to the exception handler; the finisher
						// below still runs afterwards with that same status.
						if (work.getStatus() != null && work.getStatus().getException() != null) {
							final ExceptionHandlerService handler = ExceptionHandlerService.getInstance();
							handler.handleException(work.getStatus().getException(), work.getStatus().getMessage());
						}
						// run is always called before runEffects, and both receive the status as
						// read from the finished work.
						workFinisher.run(work.getStatus());
						workFinisher.runEffects(work.getStatus());
					}
				});
			}
		});
		// Returns right after starting the work; completion is reported only through the listener
		// above.
		JobService.startMonitoredWork(createdWork);
		return createdWork;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void performNestedExecutorWork(final Executor executor) throws ExecutorException {
		// Calls the static helper on the caller's thread, so no new work item is created for
		// nested execution.
		BaseMonitoredExecutorWork.performMonitoredExecutor(executor);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BaseMonitoredWork syncPerformMonitoredExecutor(final Executor executor) throws ExecutorException {
		final String taskName = getWorkName(executor);
		final BaseMonitoredWork createdWork =
		new BaseBlockingMonitoredExecutorWork(taskName, taskName, executor, isHidingProgress());
		CoreUIUtils.startBusyMonitoredWorkAndWait(createdWork);
		// The status is read only after the blocking start returns, then handed to the inherited
		// checkWorkStatus before the work is returned.
		final IStatus status = createdWork.getStatus();
		checkWorkStatus(status);
		return createdWork;
	}

	/**
	 * @param executor
	 *            the executor to get the work name for
	 * @return A user readable work name
	 */
	protected String getWorkName(final Executor executor) {
		// The key is "executors.label." plus the executor label; for example, a label "copy" gives
		// the key "executors.label.copy".
		return CoreUIPlugin.getDefault().getResourceString("executors.label." + executor.getLabel()); //$NON-NLS-1$
	}
}

/*
 * Connects to a station interactively and starts the visualizer. After the display check, it opens
 * ConnectStationDialog. Only when the dialog reports a connection does it build the start executor
 * with the dialog's PIN and run it asynchronously under a monitor. Once that work finishes, focus
 * moves to the visualizer view, and failures in creating the executor go to
 * processExecutorException.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.executors.factory.AbstractVisualizerExecutorFactory;
import com.siemens.fsp.f20.fu20.visualizer.interfaces.InfoMessageHandler;
import com.siemens.fsp.f20.fu20.visualizer.ui.dialogs.ConnectStationDialog;
import com.siemens.fsp.f20.fu20.visualizer.ui.perspectives.VisualizerView;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIUtils;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.PlatformUI;

/**
 * A handler to connect to a station and start the visualizer.
 */
public class ConnectHandler extends BaseAbstractHandler {

	@Override
	protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException {

		VisualizerUIUtils.checkBmgDisplay();

		ConnectStationDialog dialog = new ConnectStationDialog(CoreUIUtils.getWorkbenchWindowShell());
		dialog.open();
		// Nothing further happens unless the dialog reports that a connection was made.
		if (dialog.isConnected()) {

			InfoMessageHandler handler = new InfoMessageHandler() {

				@Override
				public void handleInfoMessage(final String message) {
					
					// Opens each asynchronous status message as an information dialog through
					// ensureExecOnUIThread.
					CoreUIUtils.ensureExecOnUIThread(new Runnable() {
						@Override
						public void run() {
							UserInteractionDialog.openInformation(message);
						}
					});
				}
			};
			try {
				Executor executor = AbstractVisualizerExecutorFactory.getFactory().getStartVisualizer(
						dialog.getVisualizerPin(), handler);
				CoreUIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable() {
					@Override
					public void run(IStatus status) {
						// The post-work callback routes the focus change to the UI thread; when no
						// visualizer view is found, focus is left unchanged.
						CoreUIUtils.ensureExecOnUIThread(new Runnable() {
							@Override
							public void run() {
								VisualizerView view = VisualizerUIUtils.getVisualizerView();
								PlatformUI.getWorkbench().getDisplay().getFocusControl();
								if (view != null) {
									view.setFocus();
								}
							}
						});
					}
				}, true);
			} catch (ExecutorException exception) {
				VisualizerUIUtils.processExecutorException(exception);
			}
		}

	}
}

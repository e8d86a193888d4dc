/*
 * Disconnects the visualizer as a shutdown step. It obtains the disconnect executor, checks that
 * it can perform and runs it synchronously under a progress monitor. execute returns true on every
 * path, so a failed check or a failed disconnect never stops the caller's shutdown sequence.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.plugin.AdvisorExecutable;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.executors.factory.AbstractVisualizerExecutorFactory;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

public class VisualizerShutdown implements AdvisorExecutable {

	private static final Log LOGGER = LogFactory.getLog(VisualizerPlugin.getDefault(), VisualizerShutdown.class);

	@Override
	public boolean execute() {
		try {
			Executor executor = AbstractVisualizerExecutorFactory.getFactory().getDisconnectVisualizer();
			try {
				// A failed precondition check only logs an error and skips the disconnect
				// entirely.
				executor.canPerform();
			} catch (ExecutorException ignore) {
				LOGGER.error(".execute: Can't perform visualizer shutdown");
				return true;
			}
			CoreUIUtils.syncPerformMonitoredExecutor(executor, true);
		} catch (ExecutorException exception) {
			// Handles failures both from obtaining the executor and from running it, without
			// changing the returned value.
			VisualizerUIUtils.processExecutorException(exception);
		}
		return true;
	}

}

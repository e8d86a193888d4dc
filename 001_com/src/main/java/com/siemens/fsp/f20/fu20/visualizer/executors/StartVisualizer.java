/*
 * Starts a visualizer session on an already connected visualizer state. First it rejects a
 * disconnected or synchronising state by disconnecting and throwing. Otherwise it registers the
 * message handler, waits briefly and then reads the connect permission. If access is allowed, it
 * switches access on with the PIN. Last, it requests all LED button texts.
 */
package com.siemens.fsp.f20.fu20.visualizer.executors;

import com.siemens.fsp.epos.ws.EnPermission;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerState;
import com.siemens.fsp.f20.fu20.visualizer.exceptions.VisualizerException;
import com.siemens.fsp.f20.fu20.visualizer.interfaces.InfoMessageHandler;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerResourceKeys;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerUtils;
import com.siemens.fsp.turia.jobsfw.JobService;

public class StartVisualizer extends AuthorizedExecutor {
	/**
	 * The pause, in milliseconds, before the connect enabled state is queried.
	 */
	private static final int GET_CONNECT_ENABLED_STATE_SLEEPING_TIME = 700;

	private static final String START_VISUALIZER_GUARD_ID = "StartVisualizer";
	private String pin;
	private InfoMessageHandler infoMessageHandler = null;

	public StartVisualizer(String aPin, InfoMessageHandler handler) {
		pin = aPin;
		infoMessageHandler = handler;
	}

	@Override
	public void perform() throws ExecutorException {
		// Progress reporting is paused for the job before any state checks run.
		JobService.pauseProgressReporting();
		VisualizerState visualizerState = VisualizerPlugin.getDefault()
				.getVisualizerState();
		// With no visualizer state, perform does nothing and returns normally.
		if (visualizerState != null) {
			// A disconnected state or an active synch both lead to a disconnect, then an
			// ExecutorException carrying the connecting-error resource key.
			if (!visualizerState.isConnected() || visualizerState.isSynchActive()) {
				VisualizerUtils.disconnectVisualizer();
				Exception exception = new VisualizerException(VisualizerPlugin
						.getDefault()
						.getResourceString(
								VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_CONNECTINGERROR));
				throw new ExecutorException(exception,
						VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_CONNECTINGERROR);
			} else {

				// The handler is registered before the wait and the permission query, so it is
				// already observing when access is attempted.
				visualizerState.observe(infoMessageHandler);
				try {
					// wait before querying the connect enabled state
					Thread.sleep(GET_CONNECT_ENABLED_STATE_SLEEPING_TIME);
				} catch (InterruptedException e) {
					// ignored
				}
				// An interrupt during the sleep only shortens the wait; the query still follows.
				EnPermission permission = visualizerState.getConnectEnabledState();

				// For any permission other than VIS_ACCESS_ALLOWED, accessOn is skipped and no
				// exception is thrown.
				if (permission == EnPermission.VIS_ACCESS_ALLOWED) {
					// A refused PIN disconnects first, then throws with the state's denial reason
					// as the message.
					if (!visualizerState.accessOn(pin)) {
						VisualizerUtils.disconnectVisualizer();
						Exception exception = new VisualizerException(
								visualizerState.getReasonForDeniedAccess());
						throw new ExecutorException(exception);
					}
				}
				// The return value is discarded.
				VisualizerPlugin.getDefault().getVisualizerState()
						.getAllLEDButtonTexts();
			}
		}
	}

	protected String getDefaultIdentification() {
		return START_VISUALIZER_GUARD_ID;
	}
}

/*
 * Sends one mouse action at the given coordinates to the visualizer's shared state when perform
 * runs. It records whether the send reported success, for callers to read afterwards.
 */
package com.siemens.fsp.f20.fu20.visualizer.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;

public class SendMouseInput extends AuthorizedExecutor {
	private static final String SEND_MOUSE_INPUT_GUARD_ID = "SendMouseInput";
	private boolean successful = false;
	private int action;
	/**
	 * The -1 defaults are always overwritten by the constructor, so the coordinates sent are the
	 * caller's values.
	 */
	private int x=-1, y=-1;
	
	public SendMouseInput(int aAction, int aX, int aY) {
		action = aAction;
		x = aX;
		y = aY;
		
	}

	@Override
	public void perform() throws ExecutorException {
		// The action code and coordinates are passed through as given, with no range checks here.
		successful = VisualizerPlugin.getDefault().getVisualizerState().sendMouseInputForPMI(action, x, y);
	}
	protected String getDefaultIdentification() {
		return SEND_MOUSE_INPUT_GUARD_ID;
	}
	public boolean isSuccessful() {
		return successful;
	}
}

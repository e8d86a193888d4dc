/*
 * Sends one key code to the visualizer's shared state when perform runs. It records whether the
 * send reported success, and callers read that result after perform returns.
 */
package com.siemens.fsp.f20.fu20.visualizer.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;

public class SendKeyInput extends AuthorizedExecutor {
	private static final String SEND_KEY_INPUT_GUARD_ID = "SendKeyInput";
	/**
	 * False until perform runs, and false afterwards if sendInputForPMI returned false.
	 */
	private boolean successful = false;
	private String keyCode = "";

	public SendKeyInput(String aKeyCode) {
		keyCode = aKeyCode;

	}

	@Override
	public void perform() throws ExecutorException {
		// The key code is passed unchanged from the constructor.
		successful = VisualizerPlugin.getDefault().getVisualizerState()
				.sendInputForPMI(keyCode);
	}

	protected String getDefaultIdentification() {
		return SEND_KEY_INPUT_GUARD_ID;
	}

	public boolean isSuccessful() {
		return successful;
	}
}

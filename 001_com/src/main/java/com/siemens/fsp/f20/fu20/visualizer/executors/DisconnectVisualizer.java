/*
 * Disconnects the visualizer by calling disconnect on the plugin's shared visualizer state when
 * perform runs; it takes no inputs and returns nothing.
 */
package com.siemens.fsp.f20.fu20.visualizer.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;

public class DisconnectVisualizer extends AuthorizedExecutor {
	private static final String DISCONNECT_VISUALIZER_GUARD_ID = "DisconnectVisualizer";

	@Override
	public void perform() throws ExecutorException {
		VisualizerPlugin.getDefault().getVisualizerState().disconnect();
	}

	/**
	 * Returns the fixed "DisconnectVisualizer" string as this executor's default identification.
	 */
	protected String getDefaultIdentification() {
		return DISCONNECT_VISUALIZER_GUARD_ID;
	}
}

/*
 * Declares the operations that build each visualizer executor, so callers get Executor instances
 * without depending on the concrete executor classes.
 */
package com.siemens.fsp.f20.fu20.visualizer.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.visualizer.IToolAccessPointAddressProvider;
import com.siemens.fsp.f20.fu20.visualizer.VisStationInfo;
import com.siemens.fsp.f20.fu20.visualizer.interfaces.InfoMessageHandler;

public interface VisualizerExecutorFactory {

	public Executor getStartVisualizer(String pin, InfoMessageHandler handler);

	public Executor getDisconnectVisualizer();
	
	/**
	 * The two flags are passed through to the connect executor as given.
	 */
	public Executor getConnectVisualizer(VisStationInfo info, String pin, boolean showProgressMonitor,boolean shouldDisconnectSiteSession);

	public Executor getGetStationInformation(IToolAccessPointAddressProvider aAddressProvider);

	public Executor getSendKeyInput(String code);

	public Executor getSendMouseInput(int action, int x, int y);
}

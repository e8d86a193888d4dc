/*
 * Implements the factory interface as a lazily created singleton. Each get method builds a fresh
 * executor from its arguments and returns it as an Executor. Callers reach this through the
 * authorization proxy built around getInstance.
 */
package com.siemens.fsp.f20.fu20.visualizer.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.visualizer.IToolAccessPointAddressProvider;
import com.siemens.fsp.f20.fu20.visualizer.VisStationInfo;
import com.siemens.fsp.f20.fu20.visualizer.executors.ConnectVisualizer;
import com.siemens.fsp.f20.fu20.visualizer.executors.DisconnectVisualizer;
import com.siemens.fsp.f20.fu20.visualizer.executors.GetStationInformation;
import com.siemens.fsp.f20.fu20.visualizer.executors.SendKeyInput;
import com.siemens.fsp.f20.fu20.visualizer.executors.SendMouseInput;
import com.siemens.fsp.f20.fu20.visualizer.executors.StartVisualizer;
import com.siemens.fsp.f20.fu20.visualizer.interfaces.InfoMessageHandler;

public final class VisualizerExecutorFactoryImpl implements
		VisualizerExecutorFactory {

	/**
	 * Holds the single instance once getInstance has run; it is null before that.
	 */
	private static VisualizerExecutorFactory executorFactory = null;

	public static VisualizerExecutorFactory getInstance() {
		// Creates the instance on first use; later calls return the same object.
		if (executorFactory == null) {
			executorFactory = new VisualizerExecutorFactoryImpl();
		}
		
		return executorFactory;

	}

	/**
	 * Private, so instances only come from getInstance.
	 */
	private VisualizerExecutorFactoryImpl() {

	}

	@Override
	public Executor getStartVisualizer(String pin, InfoMessageHandler handler) {
		// Each call returns a new executor, so no result state is shared between runs.
		return new StartVisualizer(pin, handler);
	}

	@Override
	public Executor getDisconnectVisualizer() {
		return new DisconnectVisualizer();
	}

	@Override
	public Executor getGetStationInformation(IToolAccessPointAddressProvider aAddressProvider) {
		return new GetStationInformation(aAddressProvider);
	}

	@Override
	public Executor getConnectVisualizer(VisStationInfo info, String pin, boolean showProgressMonitor, boolean shouldDisconnectSiteSession) {
		// Passes the station info, PIN and both flags to the new executor in the order they were
		// received.
		return new ConnectVisualizer(info, pin, showProgressMonitor, shouldDisconnectSiteSession);
	}

	@Override
	public Executor getSendKeyInput(String code) {
		return new SendKeyInput(code);
	}

	@Override
	public Executor getSendMouseInput(int action, int x, int y) {
		// The coordinates are passed through unchanged, with no checks here.
		return new SendMouseInput(action, x, y);
	}
}

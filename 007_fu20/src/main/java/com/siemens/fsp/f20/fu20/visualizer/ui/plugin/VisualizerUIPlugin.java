/*
 * Keeps the visualizer UI plugin as a static singleton and ties auto-connect to the visualizer
 * perspective. On start, a perspective listener is attached to the active workbench window. When
 * the visualizer perspective is activated with the autoconnect preference on, the listener
 * reconnects to the last connected panel through a command-line connect action. On stop, the
 * listener is detached and the base plugin is stopped. A disconnect executor then runs on the UI
 * thread, and its failures are reported through VisualizerUIUtils.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.plugin;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.visifix.preferences.plugin.VisifixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerState;
import com.siemens.fsp.f20.fu20.visualizer.executors.factory.AbstractVisualizerExecutorFactory;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.ui.actions.ConnectByCommandlineAction;
import com.siemens.fsp.f20.fu20.visualizer.ui.actions.VisualizerActionFactory;
import com.siemens.fsp.f20.fu20.visualizer.ui.perspectives.VisualiserPerspective;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.BundleContext;

public class VisualizerUIPlugin extends ToolBaseUIPlugin {
	public static final String IS_VISUALIZER_CONNECTING_CONTEXT_ID = "isvisualizerconnecting";
	public static final String IS_VISUALIZER_DISCONNECTING_CONTEXT_ID = "isvisualizerdisconnecting";
	public static final String IS_VISUALIZER_CONNECTED_CONTEXT_ID = "isvisualizerconnected";
	
	/**
	 * Set by the constructor, so getDefault returns null until the framework has created the
	 * plugin. VisualizerUIResourceKeys reads it while its constants are initialized.
	 */
	private static VisualizerUIPlugin plugin;
	
	private static void setInstance(final VisualizerUIPlugin instance) {
		plugin = instance;
	}
	
	public static VisualizerUIPlugin getDefault() {
		return plugin;
	}

	public VisualizerUIPlugin() {
		super();
		setInstance(this);
	}

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		// The listener is only added when an active workbench window already
		// exists.
		if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().addPerspectiveListener(getPerspectiveListener());
		}
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// Removing the listener first keeps a perspective switch during shutdown from starting a
		// new connection while the disconnect below runs.
		if ((PlatformUI.getWorkbench() != null) && (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null)) {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().removePerspectiveListener(getPerspectiveListener());
		}
		super.stop(context);
		// The disconnect goes through syncPerformMonitoredExecutor on the UI thread. An
		// ExecutorException is handed to processExecutorException instead of escaping stop.
		CoreUIUtils.ensureExecOnUIThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					Executor executor = AbstractVisualizerExecutorFactory.getFactory().getDisconnectVisualizer();
					CoreUIUtils.syncPerformMonitoredExecutor(executor, true);
				} catch (ExecutorException e) {
					VisualizerUIUtils.processExecutorException(e);
				}
			}
		});
	}
	
	/**
	 * Creates the listener lazily and keeps it in a static field, so start and stop pass the same
	 * instance. Removal only works with the object that was added.
	 */
	private IPerspectiveListener getPerspectiveListener() {
		if (_perspectiveListener == null) {
			setPerspectiveListener(new VisualizerPerspectiveListener());
		}
		return _perspectiveListener;
	}
	private static void setPerspectiveListener(final IPerspectiveListener perspectiveListener) {
		_perspectiveListener = perspectiveListener;
	}

	private static IPerspectiveListener _perspectiveListener = null;

	
	private final class VisualizerPerspectiveListener implements IPerspectiveListener {
		/**
		 * Built when the listener is first created in start, after the constructor has set the
		 * singleton, so getDefault is non-null here.
		 */
		private final Log logger = LogFactory.getLog(VisualizerUIPlugin.getDefault(), VisualizerPerspectiveListener.class);
		
		@Override
		public void perspectiveActivated(final IWorkbenchPage page, final IPerspectiveDescriptor perspective) {
			if (VisualiserPerspective.VISUALIZERPERSPECTIVEID.equals(perspective.getId())) {
				final boolean autoconnect = VisifixPreferencesPlugin.getDefault().getBoolean("AUTOCONNECT_ENABLED", false);
				if (autoconnect) {
					final VisualizerState visualizerState = VisualizerPlugin.getDefault().getVisualizerState();
					// Connects only when idle: not connected, not already connecting, and with a
					// remembered panel to reconnect to. For example, a second activation while the
					// first connect is still pending is skipped because isConnecting is true.
					if (!visualizerState.isConnected() && visualizerState.getLastConnectedPanel() != null && !visualizerState.isConnecting()) {
						final ConnectByCommandlineAction action = (ConnectByCommandlineAction) VisualizerActionFactory.CONNECT_CMDLINE.create();
						action.setConnectionParameters(visualizerState.getLastConnectedPanel());
						logger.debug(new StringBuilder().append(".perspectiveActivated: connecting to station with ip=").
								append(" host_id=").append(visualizerState.getLastConnectedPanel().getHostId()).append("...").toString());
						// Display.getCurrent is non-null only on the UI thread, where perspective
						// events arrive. asyncExec runs the connect after this handler returns
						// rather than inside the activation.
						Display.getCurrent().asyncExec(new Runnable() {
							@Override
							public void run() {
								action.run();
							}
						});
					}
				}
			}
		}

		@Override
		public void perspectiveChanged(final IWorkbenchPage page, final IPerspectiveDescriptor perspective, final String changeId) {}

	}
	
}

/*
 * Connects to a station and starts the visualizer from parameters set by the caller, asking for a
 * PIN only when none was given. doRun checks the PIN on the calling thread, then starts a
 * monitored background job. That job marks the visualizer state as connecting, activates the
 * isvisualizerconnecting context and calls connect, and undoes both in a finally block. connect
 * opens the default site session if needed, finds the station for the host id, and runs the
 * connect and start executors. A finish listener reports any exception the job's status carries.
 * setConnectionParameters must be called before run, because connect asserts the parameters are
 * set.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.actions.BaseAction;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.VisStationInfo;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerConnectionParameters;
import com.siemens.fsp.f20.fu20.visualizer.exceptions.VisualizerException;
import com.siemens.fsp.f20.fu20.visualizer.executors.factory.AbstractVisualizerExecutorFactory;
import com.siemens.fsp.f20.fu20.visualizer.interfaces.InfoMessageHandler;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerResourceKeys;
import com.siemens.fsp.f20.fu20.visualizer.ui.dialogs.PinDialog;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIResourceKeys;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIUtils;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

/**
 * The action implementation for connecting by commandline
 */
public class ConnectByCommandlineAction extends BaseAction {

	private static final Log LOGGER = LogFactory.getLog(VisualizerPlugin.getDefault(), ConnectByCommandlineAction.class);

	private static final byte[] LOCAL_HOST_IP_ADDRESS = { 127, 0, 0, 1 };
	private static final byte[] REMOTE_HOST_IP_ADDRESS = { -64, -88, -56, 1 };
	/**
	 * Progress units reserved in connect: 1 for the session connect, 1 for the station lookup, 2
	 * for the connect executor and 1 for the start executor, 5 in all.
	 */
	private static final int CONNECTING_JOB_SERVICE_TICKS = 5;

	/**
	 * Carries the context activation from the runnable that activates it to the one in the finally
	 * block that deactivates it; null while none is held.
	 */
	private IContextActivation _isVisualizerConnectingContext = null;
	/**
	 * Address used for the site session connect; it starts from the constructor's default and is
	 * replaced by setConnectionParameters when the parameters carry a tool access point address.
	 */
	private InetAddress _ipAddress;

	private VisualizerConnectionParameters _connectionParameters = null;

	/**
	 * Enables the action, deferring this to the display thread when built off it, and sets the
	 * default address. The second getByAddress call overwrites the first, so the default is built
	 * from LOCAL_HOST_IP_ADDRESS.
	 */
	protected ConnectByCommandlineAction() {
		setEnablement(true);

		try {
			_ipAddress = InetAddress.getByAddress(REMOTE_HOST_IP_ADDRESS);
			_ipAddress = InetAddress.getByAddress(LOCAL_HOST_IP_ADDRESS);
		} catch (UnknownHostException exception) {
			LOGGER.error(".ConnectByCommandlineAction: exception:", exception);
		}
	}

	@Override
	protected void doRun() throws ToolBaseException {

		final String taskName = VisualizerUIPlugin.getDefault().getResourceString(
				VisualizerUIResourceKeys.CONNECT_ACTION_TASK_NAME);
		final String taskDescription = VisualizerUIPlugin.getDefault().getResourceString(
				VisualizerUIResourceKeys.CONNECT_ACTION_TASK_DESCRIPTION);

		// check if PIN already exists on command line
		final boolean userCancel = checkPin();
		// A cancelled PIN dialog ends the action without starting any job.
		if (!userCancel) {
			final BaseMonitoredWork connectWork = new BaseMonitoredWork(taskName, taskDescription) {

				@Override
				protected IStatus work() {
					try {
						// Set before connect and cleared in finally, so the state reads as
						// connecting only while this job runs, even when connect throws.
						VisualizerPlugin.getDefault().getVisualizerState().setConnecting(true);
						CoreUIUtils.ensureExecOnUIThread(new Runnable() {
							@Override
							public void run() {
								IContextService contextService = PlatformUI.getWorkbench().getService(
										IContextService.class);
								setIsVisualizerConnectingContext(contextService
										.activateContext("isvisualizerconnecting"));
							}
						});
						ConnectByCommandlineAction.this.connect();

					} catch (ToolBaseException exception) {
						// The exception is stored as the job's user status instead of being
						// thrown; that status is what work() returns below.
						setUserStatus(exception);
					} finally {
						VisualizerPlugin.getDefault().getVisualizerState().setConnecting(false);
						CoreUIUtils.ensureExecOnUIThread(new Runnable() {
							@Override
							public void run() {
								// Deactivates only when an activation is held, then clears the
								// field so the same activation is not deactivated twice.
								if (getIsVisualizerConnectingContext() != null) {
									IContextService contextService = PlatformUI.getWorkbench()
											.getService(IContextService.class);
									contextService.deactivateContext(getIsVisualizerConnectingContext());
									setIsVisualizerConnectingContext(null);
								}
							}
						});
					}
					return getUserStatus();
				}
			};
			connectWork.addFinishListener(new WorkFinishListener() {
				@Override
				public void workFinished(Work work) {
					final Throwable exception = work.getStatus().getException();
					if (exception != null) {
						// A VisualizerException without a cause, like those thrown for a missing
						// address or an unknown host id, is shown as a plain error dialog. Any
						// other exception, including one wrapping a cause, goes to the
						// ExceptionHandlerService with its message.
						if (exception instanceof VisualizerException && exception.getCause() == null) {
							UserInteractionDialog.openError(exception.getMessage());
						} else {
							ExceptionHandlerService
									.getInstance().handleException(exception, exception.getMessage());
						}
					}
				}
			});
			JobService.startMonitoredWork(connectWork);
		}
	}

	/**
	 * Returns true only when a PIN dialog was shown and cancelled. A null or empty PIN is replaced
	 * by the one entered. With no parameters set, nothing is asked and false is returned.
	 */
	private boolean checkPin() {
		boolean userCancel = false;
		if (_connectionParameters != null) {
			if (_connectionParameters.getPin() == null || _connectionParameters.getPin().isEmpty()) {
				PinDialog dialog = new PinDialog(Display.getDefault().getActiveShell());
				if (dialog.open() == Window.OK) {
					_connectionParameters.setPin(dialog.getPin());
				} else {
					// user canceled
					userCancel = true;
				}
			}
		}
		return userCancel;
	}

	private void connect() throws ToolBaseException {
		// Fails when run is called before setConnectionParameters.
		Assert.isNotNull(this._connectionParameters, "connectionParameters cannot be null!");

		// reserve the ticks for the whole connect
		JobService.wantTicks(CONNECTING_JOB_SERVICE_TICKS);

		try {
			VisualizerUIUtils.checkBmgDisplay();

			SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();

			try {
				int connectionState = siteSession.getState();
				// -1: not connected yet
				if (connectionState == -1) {
					// If the session is already in another state, it is reused and this connect is
					// skipped. A null address arises only when the constructor's lookup failed and
					// no parameters supplied an address.
					if (_ipAddress != null) {
						siteSession.connect(_ipAddress);
					} else {
						LOGGER.error(".connect: undefined tool access point address");
						throw new VisualizerException(
								VisualizerPlugin
										.getDefault()
										.getResourceString(
												VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_CONNECTINGFAILED));
					}
				}

			} catch (NotConnectedException exception) {
				LOGGER.error(".connect: exception:", exception);
				// The NotConnectedException is kept as the cause, so the finish listener routes
				// this error to the exception handler service rather than to a plain dialog.
				throw new VisualizerException(
						VisualizerPlugin
								.getDefault()
								.getResourceString(
										VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_CONNECTINGFAILED),
						exception);
			}

			// 1 tick done
			JobService.worked(1);

			// Each startSubWork/finishSubWork pair spends the given number of the five reserved
			// ticks; finishSubWork sits in finally so the count stays consistent when the lookup
			// throws.
			JobService.startSubWork(1);
			VisStationInfo stationInfo = null;
			try {
				stationInfo = getStationInfo(siteSession);
			} finally {
				// 1 tick done
				JobService.finishSubWork();
			}

			if (stationInfo != null) {

				JobService.startSubWork(2);
				try {
					Executor executor = AbstractVisualizerExecutorFactory.getFactory().getConnectVisualizer(stationInfo,
							_connectionParameters.getPin(), false, false);

					executor.perform();
				} catch (ExecutorException exception) {
					// A failing connect executor is reported through processExecutorException
					// instead of being thrown out of connect, and the method goes on to the start
					// step.
					VisualizerUIUtils.processExecutorException(exception);
				} finally {
					// 2 ticks done
					JobService.finishSubWork();
				}

				JobService.startSubWork(1);
				// for communication of asynchronous status messages
				InfoMessageHandler handler = new InfoMessageHandler() {

					@Override
					public void handleInfoMessage(final String message) {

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
							_connectionParameters.getPin(), handler);
					executor.perform();
				} catch (ExecutorException exception) {
					VisualizerUIUtils.processExecutorException(exception);
				} finally {
					// 1 ticks done
					JobService.finishSubWork();
				}
			}

		} finally {
			// Releases the reserved ticks on every exit, including when the display check, the
			// session connect or the host lookup throws.
			JobService.finishWantTicks();
		}
	}

	/**
	 * Picks the first host in the session whose id equals the configured host id. For example,
	 * with hosts whose ids are 3 and 7 and a host id of 7, the second host is used. A host id of 9
	 * matches none and raises a VisualizerException with the connecting-failed text.
	 */
	private VisStationInfo getStationInfo(SiteSession siteSession) throws VisualizerException, NotConnectedException {
		VisStationInfo stationInfo = null;

		// get hostAddress
		HostAddress[] allHosts = siteSession.getAllHosts();
		HostAddress hostAddress = null;
		for (int i = 0; i < allHosts.length; i++) {
			if (allHosts[i].getHostID() == _connectionParameters.getHostId()) {
				hostAddress = allHosts[i];
				break;
			}
		}
		if (hostAddress == null) {
			throw new VisualizerException(VisualizerPlugin
					.getDefault().getResourceString(
							VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_CONNECTINGFAILED));
		}

		stationInfo = VisStationInfo.create(hostAddress);
		return stationInfo;
	}

	@Override
	public boolean isInitiallyEnabled() {
		return true;
	}

	/**
	 * Applies enablement immediately on a UI thread. On any other thread Display.getCurrent() is
	 * null, so the change is posted with asyncExec to the default display and takes effect later.
	 */
	public void setEnablement(final boolean enable) {
		Display display = Display.getCurrent();
		if (display == null) {
			display = Display.getDefault();
			display.asyncExec(new Runnable() {
				@Override
				public void run() {
					setEnabled(enable);
				}
			});
		} else {
			setEnabled(enable);
		}
	}

	/**
	 * The argument must not be null. An address in it replaces the current one, while a null
	 * address keeps the one from the constructor or from an earlier call.
	 */
	public void setConnectionParameters(VisualizerConnectionParameters aConnectionParameters) {
		this._connectionParameters = aConnectionParameters;
		if (aConnectionParameters.getToolAccessPointAddress() != null) {
			_ipAddress = aConnectionParameters.getToolAccessPointAddress();
		}
	}

	protected IContextActivation getIsVisualizerConnectingContext() {
		return _isVisualizerConnectingContext;
	}

	protected void setIsVisualizerConnectingContext(IContextActivation isVisualizerConnectingContext) {
		this._isVisualizerConnectingContext = isVisualizerConnectingContext;
	}
}

package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.communication.base.SwingDataLoggerService;
import com.siemens.fsp.sphinx.services.base.ServiceLifecycleListener;
import com.siemens.fsp.turia.communication.core.PortCommunicationManager;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.core.StatusListener;
import com.siemens.fsp.turia.communication.core.StatusListenerAdapter;
import com.siemens.fsp.turia.device.base.DeviceConfiguration;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;

import org.eclipse.core.runtime.Assert;

/**
 * Executor that activates or deactivates the gateway data logging.
 */
public class ReadGatewayLogsExecutor extends BaseServiceExecutor {
	private static final String DEFAULT_IDENTIFICATION = "readGatewayLogs";
	private static final Log logger = LogFactory.getLog(ReadGatewayLogsExecutor.class);
	/**
	 * Passed to the data logger on start; its meaning is defined by SwingDataLoggerService.
	 */
	private static final byte code = 66;
	private final boolean _enableLogs;
	private final File _outputFile;
	private final ServiceLifecycleListener _serviceListener;
	
	/**
	 * Creates an instance that disables gateway logging.
	 */
	public ReadGatewayLogsExecutor() {
		this(/* enableLogs */false , /* outputFile */null, null);
	}
	
	/**
	 * Creates an instance that either enables or disables logging, according to
	 * the given <code>enableLogs</code> value.
	 * 
	 * @param enableLogs
	 * 		true, if gateway logging must be started; false, if logging must be disabled
	 * @param outputFile
	 * 		*optional* the file where logged data must be saved; NULL is valid only
	 * 		if <code>enableLogs</code> is set to false.
	 * @param serviceListener
	 * 		Listener that is called, in case the logger was stopped or started
	 */
	public ReadGatewayLogsExecutor(final boolean enableLogs, final File outputFile, final ServiceLifecycleListener serviceListener) {
		super();
		// Enabling requires an output file; disabling accepts any file, including null.
		Assert.isLegal(enableLogs && outputFile != null || !enableLogs, "enabling logs requires an output file"); //$NON-NLS-1$
		this._enableLogs = enableLogs;
		this._outputFile = outputFile;
		this._serviceListener = serviceListener;
		// Marked not cancelable so the logger is never left half started or half disposed.
		this.setCancelable(false);
	}

	/*
	 * (non-Javadoc)
	 * @see com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor#perform()
	 */
	@Override
	public void perform() throws ExecutorException {
		final PortCommunicationService portCommunicationService =
			PortCommunicationManager.getInstance().getPortCommunicationService(DeviceConfiguration.getPort());
		JobService.wantTicks(10);
		try {
			if(this._enableLogs) {
				JobService.startSubWork(3);
				try {
					SwingDataLoggerService.getInstance(portCommunicationService).start(this._outputFile, code);
				} finally {
					JobService.finishSubWork();
				}
				
				// While logging runs, an error or close on the port disposes the logger and
				// reports it stopped, as the job has already finished by then.
				final StatusListener statusListener = new StatusListenerAdapter() {
					
					@Override
					public void communicationErrorOccured(final Throwable cause) {
						stopLogging();
					}
					
					@Override
					public void communicationServiceClosed(final String port) {
						stopLogging();
					}
					
					private void stopLogging() {
						// The listener removes itself first so a second event on the same port
						// does not dispose twice.
						portCommunicationService.removeStatusListener(this);
						try{
							SwingDataLoggerService.dispose(portCommunicationService);
						}catch(final ToolBaseException t){
							// Disposal failures here are only logged, since no caller is waiting
							// for this event.
							logger.error(".perform: Error while disposing SWING data logging service due to communication problems", t); //$NON-NLS-1$
						}
						fireServiceStopped();
					}
				};
				portCommunicationService.addStatusListener(statusListener);
				JobService.worked(3);
			} else {
				JobService.startSubWork(3);
				try {
					SwingDataLoggerService.dispose(portCommunicationService);
				} finally {
					JobService.finishSubWork();
				}
			}
		} catch (final ToolBaseException tbe) {
			logger.error(new StringBuilder(".perform: Error while ") //$NON-NLS-1$
				.append(this._enableLogs ? "activating" : "disposing") //$NON-NLS-1$ //$NON-NLS-2$
				.append(" data logging").toString(), tbe); //$NON-NLS-1$
			try{
				// After a failure the logger is disposed in any case so it is not left half
				// running; a failure of this cleanup is only logged so the original error is the
				// one rethrown.
				SwingDataLoggerService.dispose(portCommunicationService);
			}catch(final ToolBaseException t){
				logger.error(".perform: Error while disposing SWING data logging service", t); //$NON-NLS-1$
			}
			throw new ExecutorException(tbe);
		} finally {
			// Listeners are told the actual logger state, not the requested one, so a failed start
			// still reports stopped.
			final SwingDataLoggerService swingDataLoggerService = SwingDataLoggerService.getInstance(portCommunicationService);
			if(swingDataLoggerService != null && swingDataLoggerService.isStarted()){
				fireServiceStarted();
			} else {
				fireServiceStopped();
			}
			JobService.finishWantTicks();
		}
	}

	/**
	 * Fires the {@link ServiceLifecycleListener#serviceStarted()} event.
	 */
	protected void fireServiceStarted(){
		// The listener is optional; the no-argument constructor passes null.
		if(this._serviceListener != null){
			this._serviceListener.serviceStarted();
		}
	}

	/**
	 * Fires the {@link ServiceLifecycleListener#serviceStopped()} event.
	 */
	protected void fireServiceStopped(){
		if(this._serviceListener != null){
			this._serviceListener.serviceStopped();
		}
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor#getDefaultIdentification()
	 */
	@Override
	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}
}

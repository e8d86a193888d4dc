/*
 * Asks one station, given by host address, to restart for a firmware update, and blocks the caller
 * until the request finishes. execute gets the default site session, opens the station session
 * over the host's channel and sends the reset request. It then polls a flag that the request's
 * finish listener sets, and closes the session on each path where one was opened. doneWithSuccess
 * reports the outcome after execute returns.
 */
package com.siemens.fsp.f20.fu20.update.services;

import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.update.plugin.UpdatePlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

public class ResetStationService {
	private static final Log LOGGER = LogFactory.getLog(UpdatePlugin
			.getDefault(), ResetStationService.class);

	/**
	 * Pause passed to CommunicatorUtils.sleep between checks of _terminated.
	 */
	private static final int SLEEP_TIME = 500;
	
	/**
	 * Delay handed to resetPanel along with the restart reason.
	 */
	public static final int SHUTDOWN_DELAY_TIME = 2;

	
	private HostAddress _hostAdr = null;

	/**
	 * Volatile because the finish listener may write it on a thread other than the one polling it.
	 */
	private volatile boolean _terminated = false;

	private volatile boolean _doneWithSuccess = false;
	
	public ResetStationService(HostAddress hostAdress) {
		_hostAdr = hostAdress;
	}

	public final void execute() {
		// Reset so the same object can run execute again.
		_terminated = false;
		_doneWithSuccess = false;

		FU20Session stationSession = null;
		Request request = null;

		try {
			SiteSession siteSession = CommunicatorPlugin.getDefault()
					.getDefaultSiteSession();
			// Without a site session no station session exists, so it returns failed with nothing
			// to close.
			if (siteSession == null) {
				LOGGER.error(".execute: undefined site session");
				_terminated = true;
				_doneWithSuccess = false;
				return;
			}

			ComChannel channel = siteSession
					.getComChannel(_hostAdr);
			stationSession = siteSession.getFU20Session(channel);
			request = stationSession.resetPanel(SHUTDOWN_DELAY_TIME, FU20Session.ShutdownReason.RESTART_BY_FW_UPDATE);
		} catch (NotConnectedException | ProtocolVersionException | RequestException e) {
			LOGGER.error(".execute: exception", e);
			_terminated = true;
			_doneWithSuccess = false;
			if (stationSession != null) {
				stationSession.close();
			}
			return;
		}

		// Registered before execute so the result is recorded however fast the request finishes.
		// Success depends only on the canceled flag.
		request.addFinishListener(new FinishListener() {
			@Override
			public void finished(boolean canceled, RequestException exp) {
				if (!canceled) {
					_doneWithSuccess = true;
				} else {
					_doneWithSuccess = false;
				}
				_terminated = true;
			}
		});
		request.execute();

		// wait until all requests are finished
		while (!_terminated) {
			CommunicatorUtils.sleep(SLEEP_TIME);
		}

		stationSession.close();
	}


    public final boolean doneWithSuccess() {
    	return _doneWithSuccess;
    }
}

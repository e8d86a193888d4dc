/*
 * Sends one station, given by host address, the order to schedule a firmware update, with the list
 * of tool PC IP addresses, and blocks until the request finishes. execute gets the default site
 * session, opens the station session, creates the request and polls a flag that the request's
 * finish listener sets. The session is closed on each path where one was opened. doneWithSuccess
 * gives the outcome once execute has returned.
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

import java.net.InetAddress;
import java.util.List;

public class ScheduleFwUpdateService {
	private static final Log LOGGER = LogFactory.getLog(UpdatePlugin
			.getDefault(), ScheduleFwUpdateService.class);

	/**
	 * Pause passed to CommunicatorUtils.sleep between checks of _terminated.
	 */
	private static final int SLEEP_TIME = 500;

	
	private HostAddress _hostAdr = null;

	/**
	 * Volatile because the finish listener may write it on a thread other than the one polling it.
	 */
	private volatile boolean _terminated = false;

	private volatile boolean _doneWithSuccess = false;
	
	/**
	 * Passed unchanged to scheduleFWUpdate.
	 */
	private List<InetAddress> _toolPcIpAddresses = null;

	public ScheduleFwUpdateService(HostAddress hostAdress, List<InetAddress> toolPcIpAddressList) {
		_hostAdr = hostAdress;
		_toolPcIpAddresses = toolPcIpAddressList;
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
			// Without a site session there is no station session to close, so it just returns
			// failed.
			if (siteSession == null) {
				LOGGER.error(".execute: undefined site session");
				_terminated = true;
				_doneWithSuccess = false;
				return;
			}

			ComChannel channel = siteSession
					.getComChannel(_hostAdr);
			stationSession = siteSession.getFU20Session(channel);
			request = stationSession
					.scheduleFWUpdate(_toolPcIpAddresses);
		} catch (NotConnectedException | RequestException | ProtocolVersionException e) {
			LOGGER.error(".execute: exception", e);
			_terminated = true;
			_doneWithSuccess = false;
			if (stationSession != null) {
				stationSession.close();
			}
			return;
		}

		// Registered before execute so a quick finish is not missed. The exception argument is not
		// examined; only canceled decides success.
		request.addFinishListener(new FinishListener() {
			@Override
			public void finished(boolean canceled, RequestException exp) {
				_doneWithSuccess = !canceled;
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

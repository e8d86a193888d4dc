/*
 * Connects the visualizer to the PMI of one host using a PIN. It opens a channel through the
 * default site session and creates a visualizer session. It stores that session, together with the
 * site session, in the plugin's shared VisualizerState and asks the state to connect. Callers read
 * the result after execute() returns, through doneWithSuccess() and, on failure,
 * getReasonForDeniedAccess().
 */
package com.siemens.fsp.f20.fu20.visualizer.services;

import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerState;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

public class ConnectToStationPMI {

    private static final Log LOGGER = LogFactory.getLog(VisualizerPlugin.getDefault(), ConnectToStationPMI.class);
    private static final String EMPTY_STRING = "";

    private HostAddress _hostAdr = null;
    private String _visualizerPin = EMPTY_STRING;
    private boolean _doneWithSuccess = false;
    /**
     * Null until a failure sets it. It holds either an exception's localized message or the reason
     * given by VisualizerState.
     */
    private String _reasonForDeniedAccess = null;
    private VisualizerSession visualizerSession = null;

    public ConnectToStationPMI(HostAddress hostAdr, String visualizerPin) {
        _hostAdr = hostAdr;
        _visualizerPin = visualizerPin;
    }

    public void execute() {
        // Only the success flag is reset here. A reason stored by an earlier failed call stays
        // until a new failure replaces it.
        _doneWithSuccess = false;
        SiteSession _siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
		ComChannel visualizerChannel = null;

		try {
			// If the channel cannot be opened, the localized exception message becomes the reason
			// and the shared state is left untouched.
			visualizerChannel = _siteSession.getComChannel(_hostAdr);
        } catch (Exception e) {
            LOGGER.error(".execute: exception: ", e);
            _reasonForDeniedAccess = e.getLocalizedMessage();
            return;
        }

		visualizerSession = _siteSession.getVisualizerSession(visualizerChannel);
        VisualizerState visState = VisualizerPlugin.getDefault().getVisualizerState();
        // The shared state gets the new session before the connect attempt, and this method does
        // not undo that when the PIN is refused.
        visState.setVisualizerSession(visualizerSession, _siteSession);

        // connect to PMI
        if (!visState.connectToPMI(_visualizerPin)) {
            // The reason comes from the state's own denied-observe reason.
            _reasonForDeniedAccess = visState.getReasonForDeniedObserve();
            return;
        }
        _doneWithSuccess = true;
    }

    public String getReasonForDeniedAccess() {
        return _reasonForDeniedAccess;
    }

    public boolean doneWithSuccess() {
        return _doneWithSuccess;
    }
}

package com.siemens.fsp.sphinx.communication.businessrequests;

import com.siemens.fsp.sphinx.communication.base.SwingBusinessRequest;
import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.rpcrequests.InfoWRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.LogLevelRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.LogListRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Status;

/**
 * Lists the gateway loggers, sets the level on each one in turn, then sets the gateway node level;
 * each response sends the next request.
 */
public class ReadGatewayLogs extends SwingBusinessRequest {


    /**
     * Gateway address.
     */
    private static final int GW_NODE_ADDRESS = 50;

    /**
     * Log level info.
     */
    private static final String LOG_LEVEL_INFO = "55555555";

    /**
     * Log level warn.
     */
    private static final String LOG_LEVEL_WARN = "AAAAAAAA";

    /**
     * Log enable state.
     */
    private boolean _enableLogs = false;

    /**
     * Logger names.
     */
    private List<Object> _loggerNames = null;


    public ReadGatewayLogs(boolean enableLogs) {
        _enableLogs = enableLogs;
    }

    @Override
    protected void initialize() throws TuriaCommException {

        logList();

    }

    /**
     * Requests a log list.
     */
    private void logList() throws TuriaCommException {

        Collection<RPCRequest> requests = new ArrayList<RPCRequest>(1);

        LogListRPCRequest listRPCRequest = new LogListRPCRequest(this);

        listRPCRequest.setRetries(2);

        requests.add(listRPCRequest);

        getPortCommunicationService().addRequests(requests);

    }

    /**
     * Sets the log level for one logger.
     *
     * @param loggerName Loggers name.
     * @param tag Index of the logger in the logger names.
     */
    private void logLevel(String loggerName, int tag)  throws TuriaCommException {

        Collection<RPCRequest> requests = new ArrayList<RPCRequest>(1);

        // Level 1 when enabling logs, 2 otherwise.
        LogLevelRPCRequest levelRPCRequest = new LogLevelRPCRequest(this, loggerName, _enableLogs ? 1 : 2);

        // The tag carries the logger index, so the response can tell which logger comes next.
        levelRPCRequest.setTag(tag);

        levelRPCRequest.setRetries(2);

        requests.add(levelRPCRequest);

        getPortCommunicationService().addRequests(requests);

    }

    /**
     * Sets the log level on the gateway node.
     */
    private void infoW() throws TuriaCommException {

        Collection<RPCRequest> requests = new ArrayList<RPCRequest>(1);

        InfoWRPCRequest infoWRPCRequest = new InfoWRPCRequest(this, GW_NODE_ADDRESS, _enableLogs ? LOG_LEVEL_INFO : LOG_LEVEL_WARN);

        infoWRPCRequest.setTargetType(TargetType.GW_NODE);

        infoWRPCRequest.setTimeout(3000);

        infoWRPCRequest.setRetries(2);

        requests.add(infoWRPCRequest);

        getPortCommunicationService().addRequests(requests);

    }

    @Override
    protected void doUpdateResponse(RPCResponse response) throws TuriaCommException {

        // Error responses stop the chain silently and the request only ends by timeout or cancel;
        // any severity other than OK or ERROR falls through and is processed like a success.
        if ( response.getStatus().getSeverity() == Status.OK) {
            // Mark request as finished for successful requests
            response.getRequest().finish();

        } else if (Status.ERROR == response.getStatus().getSeverity()) {

            // Ignore failed responses
            return;
        }

        // Getting the response class (shortcut)
        Class<? extends RPCRequest> requestType = response.getRequest().getClass();

        if ( LogListRPCRequest.class == requestType ) {

            _loggerNames = new ArrayList<Object>( response.getResponse().values() );

            // set the log level for each logger, starting with the first
            if (_loggerNames.size()>0) {
                Object loggerName = _loggerNames.get(0);
                logLevel(String.valueOf(loggerName), 0);
            }

        }

        if ( LogLevelRPCRequest.class == requestType ) {

            // Get last tag
            int lastTag = ((SwingRPCRequest)response.getRequest()).getTag();

            // Index of the next logger; when it reaches the list size, the gateway node level is
            // set instead.
            int nextTag = ++lastTag;

            if (nextTag < _loggerNames.size()) {

                // call logLevel to iterate to the end
                Object loggerName = _loggerNames.get(nextTag);
                logLevel(String.valueOf(loggerName), nextTag);

            } else {

                // Set logging on gateway
                infoW();

            }

        }

        if ( InfoWRPCRequest.class == requestType ) {
            // It is done.
            finish();

        }

    }

    @Override
    public long getTimeout() {
        // The whole chain of per-logger requests must complete within 20 s.
        return 20 * 1000;
    }

    @Override
    protected void doCancel() {
        finish();
    }

}

/*
 * Sends a select-candidate function on a channel and turns the first byte of the matching reply
 * into a Boolean result. The protected constructor lets subclasses reuse this reply handling under
 * another function id. receive stores the result and getResult reads it; both are synchronized on
 * the request, so a reader sees the last stored value.
 */
package com.siemens.fsp.f20.fu20.communicator.impl.function.datatransfer;

import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.RequestImpl;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Use Function SERVICETYPE_DATATRANSFER_SELECTCANDIDATE 0x17
 */
public class SelectCandidateRequest extends RequestImpl {
	
	private static final Log LOGGER = LogFactory.getLog(CommunicatorPlugin.getDefault(), SelectCandidateRequest.class);

    /**
     * Stays FALSE until a reply sets it, and is left unchanged when the reply byte is neither OK
     * nor NOT_OK.
     */
    private Object _result;

    /**
     * @param comChannel 
     */
    public SelectCandidateRequest(final ComChannelImpl comChannel) {
        super(comChannel, ToolFunctionSet.SELECT_CANDIDATE_CFG);
        _result = Boolean.FALSE;
    }

    /**
     * @param channel 
     * @param functionID 
     */
    protected SelectCandidateRequest(final ComChannelImpl channel, final int functionID) {

        super(channel, functionID);
        _result = Boolean.FALSE;
    }
    
    @Override
	protected synchronized void receive(final byte[] data, final int commF) {
        // Replies for any other function id are ignored.
        if (commF == getFunction()) {
            if (data[0] == TCSFunctionSet.NOT_OK) {
                _result = Boolean.FALSE;
            }
            else if (data[0] == TCSFunctionSet.OK) {
                _result = Boolean.TRUE;
            } else {
            	LOGGER.warn(".receive: unrecognized result " + data[0]);
            }
        }
    }
    
    @Override
	public synchronized Object getResult() {
        return _result;
    }
}

package com.siemens.fsp.epos.tcs_impl.function.visualizer;

import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;

/**
 * The com function responsible for informing the Visualizer about the given version of PMI protocol
 */
public class VisualizerProtocolVersionFunction extends ComFunction {

	/** the protocol version reported to the Visualizer */
	private static final String PROTOCOL_VERSION = "102";
	/**
	 * the result to be sent to the client
	 */
	private String result = null;

	/**
	 * @see com.siemens.fsp.epos.tcs_impl.function.ComFunction#ComFunction(Request,int)
	 * @param request
	 *            the <code>Request</code> that initiated this VisualizerProtocolVersionFunction
	 * @param functionID
	 *            the ID of this function within its <code>Session</code>
	 */
	public VisualizerProtocolVersionFunction(Request request,int functionID) {
		super(request,functionID);
	}


	public final void run() {
		if(request.isClosing())
			return; // ignore any execution requests after the request was closed
		// The fixed version string is set on the first run and resent unchanged on retries.
		if(result == null){ // the result has not yet been calculated
			result = PROTOCOL_VERSION;
		}
		// send the result to the client
		boolean done = true;
		done = send(functionID,result);
		// A buffered send is retried by rescheduling, and the request stays open until the send
		// completes.
		if(!done){ //the send was buffered
			//try again later
			reschedule();
		}else{
			//everything was done
			//finish the request
			request.finishRequest();
		}

	}
}

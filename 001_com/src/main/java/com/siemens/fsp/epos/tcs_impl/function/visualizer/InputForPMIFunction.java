package com.siemens.fsp.epos.tcs_impl.function.visualizer;

import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.EnKeyCode;
import com.siemens.fsp.epos.ws.Visualizer;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * The com function responsible for forwarding the key command given by the
 * Visualizer user to the mobile panel, where it can invoke actions on the panel
 * controls. <br>
 * The command should be EnKeyCode's compatibility name of the corresponding command.
 * 
 */
public class InputForPMIFunction extends ComFunction {
	/**
	 * the result to be sent to the client
	 */
	private String result = null;

	/**
	 * @see com.siemens.fsp.epos.tcs_impl.function.ComFunction#ComFunction(Request,int)
	 * @param request
	 *            the <code>Request</code> that initiated this InputForPMIFunction
	 * @param functionID
	 *            the ID of this function within its <code>Session</code>
	 */
	public InputForPMIFunction(Request request,int functionID) {
		super(request,functionID);
	}


	public final void run() {
		if(request.isClosing())
			return; // ignore any execution requests after the request was closed
		// The result is kept across reschedules, so a buffered send is retried without forwarding
		// the key to the panel a second time.
		if(result == null){ // the result has not yet been calculated
			// check if it is the right PMI type
			if(TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.NO_PMI)){
				result = "ERR";
			}else{
				try{
					// The received bytes are decoded with the platform default charset.
					String keyCode = new String(receivedData);
					// Unknown names throw IllegalArgumentException, which is answered with "ERR".
					EnKeyCode kc = EnKeyCode.valueFromCompatibilityString(keyCode);
					Widgets widgetServer = Widgets.getWidgetFactory();
					Visualizer visualizer = widgetServer.getVisualizer();
					visualizer.sendKeyToBMG(kc.toInt());
					result = "OK";
				} catch (IllegalArgumentException e) {
					log.logp(Level.ERROR,getClass().getName(),"run","unknown key code",e);
					result = "ERR";
				}
			}
		}
		// send the result to the client
		boolean done = true;
		done = send(functionID,result);
		// A false send means the data was buffered; the request stays open until a later run
		// succeeds.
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

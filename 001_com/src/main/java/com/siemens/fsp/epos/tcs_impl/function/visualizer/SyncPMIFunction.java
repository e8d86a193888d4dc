package com.siemens.fsp.epos.tcs_impl.function.visualizer;

import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.RPCDataContainer;
import com.siemens.fsp.epos.ws.Visualizer;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.WidgetsException;
import com.siemens.fsp.epos.ws.watches.VisualizerWatch;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * The com function responsible for synchronizing the Visualizer with the panel
 * GUI. The corresponding commands are sent to the Visualizer.
 */
public class SyncPMIFunction extends ComFunction {

	/**
	 * the Id for the Visualizer watch
	 */
	private static final String VISUALIZER_WATCH_ID = "Visualizer";

	/**
	 * the server for widgets
	 */
	private Widgets widgetServer = null;

	/**
	 * the watch which store widget containers, filled asynchronously
	 */
	private VisualizerWatch visualizerWatch = null;

	/**
	 * encodes the widgets into the binary codec protocol
	 */
	private WidgetEventEncoder widgetEventEncoder = null;

	/**
     * the container which could not be transferred completely in last invocation
     * of run() because the size of the data was too big and the internal buffer was full
     * Null, if there are no data to be send.
     * The container should be encoded in next invocation of run().
     * After the container has been successfully encoded, it will become Null again.
	 */
	private RPCDataContainer widgetContainer = null;

	/**
	 * @see com.siemens.fsp.epos.tcs_impl.function.ComFunction#ComFunction(Request,int)
	 * @param request
	 *            the <code>Request</code> that initiated this SyncPMIFunction
	 * @param functionID
	 *            the ID of this function within its <code>Session</code>
	 */
	public SyncPMIFunction(Request request, int functionID) {
		super(request,functionID);
	}


	public final void run() {
		if(request.isClosing())
			return; // ignore any execution requests after the request was closed

		// resend the send buffer first if necessary
		boolean done = reSend();
		if(!done){
			reschedule();
			return; // send buffer not empty - reschedule
		}
		// widgetServer is set only after the PMI check passes, so this setup runs once per
		// function instance.
		if(widgetServer == null){ // set up the screen synchronization for the first time
			// check if it is the right PMI type
			if(TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.NO_PMI)){
				String message = "no PMI on this station ";
				log.logp(Level.ERROR,getClass().getName(),"run",message);
				request.cancelRequest(message);
				return;
			}
			try{
				widgetEventEncoder = new WidgetEventEncoder();
				widgetServer = Widgets.getWidgetFactory();
				Visualizer visualizer = widgetServer.getVisualizer();
				visualizerWatch = VisualizerWatchManager.getInstance()
										.createVisualizerWatch(VISUALIZER_WATCH_ID,request.getSession().getHostID());
				// inform the other side that we are ready
				visualizer.synch();
			} catch (WidgetsException wE) {
				log.logp(Level.ERROR,getClass().getName(),"run","failed to synch the visualizer",wE);
				request.cancelRequest(wE.toString());
				return;
			}
		}
		// first see if we have any changes to send:
		try{
			boolean widgetEventAdded = false;
			boolean finishing = false;
			// send all available events, including the ones undelivered last time
			do{
				if(widgetContainer == null){ // a new container - try to get it from the watch
					// A container left over from a full buffer is retried before new data is taken
					// from the watch, so order is kept.
					widgetContainer = visualizerWatch.getNextData();
				} // otherwise try to add the old container to the buffer
				if(widgetContainer != null){
					widgetEventAdded = widgetEventEncoder.encode(widgetContainer,request,functionID);
					if(widgetEventAdded)
						widgetContainer = null; // this one has been sent
				}else{
					// no more data delivered by the watch
					// this is the last send for this request
					finishing = true;
					// An empty watch ends the loop and marks this run as the last one, so the
					// request finishes once the remaining bytes are sent.
					widgetEventAdded = false; // to stop the loop
				}
			}while(widgetEventAdded);
			// Only the latest buffer is taken here; containers that did not fit stay in
			// widgetContainer for the next run.
			if(!widgetEventEncoder.isBufferEmpty()){ // there is something sent in this round
				byte[] sendBuffer = widgetEventEncoder.getBufferForSending();
				if(sendBuffer != null)
					done = send(functionID,sendBuffer);
			}
			if(!done){ // sending attempt failed, try again later
				reschedule();
				return;
			}else{
				//everything was done
				if(finishing){
					//finish the request
					request.finishRequest();
				}else{
					// More data may arrive in the watch later, so the function keeps polling by
					// rescheduling.
					reschedule();
				}
			}
		}catch (EncodeDataException eE) {
			log.logp(Level.ERROR,getClass().getName(),"run","widget event encoding error ",eE);
			request.cancelRequest(eE.toString());
			return;
		}
	}
	public final void cancel() {
		// free the VisualizerWatch and all other resources
		releaseWatch();
		// stop the synchronization
		if(widgetServer != null)
			widgetServer.getVisualizer().synchStop();
	}

	public final int finish() {
		// free the VisualizerWatch
		releaseWatch();

		// signal the visualizer that we're done
		if(widgetServer != null)
			widgetServer.getVisualizer().synchFinished();

		// Value returned to the framework when finishing; its meaning is defined by ComFunction.
		return TCSFunctionSet.OK_CODE;
	}

	private void releaseWatch() {
		// The watch is released so the manager does not keep filling it for this host.
		if(visualizerWatch != null){
			VisualizerWatchManager.getInstance()
				.releaseVisualizerWatch(visualizerWatch);
		}
	}
}

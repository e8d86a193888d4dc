/*
 * Streams visualizer widget events for the session's host back to the requester. It is a
 * long-running task that keeps rescheduling itself instead of finishing. The first run checks for
 * a PMI, starts observing on the host, and registers this task with a state watch and a visualizer
 * watch. Each later run drains state events, cancelling on a disconnect request, then batches
 * widget data through a WidgetEventEncoder and sends its buffer. finish() and cancel() undo the
 * setup by releasing both watches and disconnecting the visualizer.
 */
package com.siemens.fsp.epos.tcs_impl.function.visualizer;

import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.RPCDataContainer;
import com.siemens.fsp.epos.ws.Visualizer;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.watches.EnStateEvent;
import com.siemens.fsp.epos.ws.watches.StateEvent;
import com.siemens.fsp.epos.ws.watches.StateWatch;
import com.siemens.fsp.epos.ws.watches.VisualizerWatch;
import com.siemens.fsp.epos.ws_impl.watches.StateWatchManager;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

public class ClonePMIFunction extends ComFunction
{
    private static final String STATE_WATCH_ID = "TCS_ClonePMIFunction";
    private static final String VISUALIZER_WATCH_ID = "Visualizer";
    
    /**
     * Null until setup in run() succeeds. run() treats it as the already-set-up flag, and finish()
     * returns an error code while it is still null.
     */
    private Widgets widgetServer = null;
    private VisualizerWatch visualizerWatch = null;
    private StateWatch stateWatch = null;
    private WidgetEventEncoder widgetEventEncoder = null;
    /**
     * Holds a data item the encoder refused, so the next run encodes it before taking new data
     * from the visualizer watch.
     */
    private RPCDataContainer widgetContainer = null;
    
    public ClonePMIFunction(Request request, int functionID)
    {
        super(request,functionID);
    }
   
    public final void run()
    {
        if (request.isClosing())
            return;

        // When reSend() returns false, this run only reschedules and reads no state events or
        // widget data.
        boolean done = reSend();

        if (!done)
        {
            reschedule();
            return;
        }

        // this function must be repeated until it is canceled; therefore it
        // is not finished with a return ID;
        if (widgetServer == null)
        {
            if (TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.NO_PMI))
            {
                String message = "no PMI on this station ";
                log.logp(Level.ERROR, getClass().getName(), "run", message);
                request.cancelRequest(message);
                return;
            }
            try
            {
                widgetServer = Widgets.getWidgetFactory();
                stateWatch =
                    StateWatchManager.getInstance().createStateWatch(STATE_WATCH_ID, this);

                Visualizer visualizer = widgetServer.getVisualizer();
                visualizer.observeOn(request.getSession().getHostID());
                
                visualizerWatch =
                    VisualizerWatchManager.getInstance().
                    getVisualizerWatch(VISUALIZER_WATCH_ID,request.getSession().getHostID());
                visualizerWatch.registerTask(this);
                
                widgetEventEncoder = new WidgetEventEncoder();
            }
            catch (Exception e)
            {
                log.logp(
                    Level.ERROR,
                    getClass().getName(),
                    "run",
                    "failed to clone PMI",
                    e);
                // A failure during setup cancels the request. If widgetServer was already
                // assigned, a later finish() will still attempt the release and disconnect.
                request.cancelRequest(e.toString());
                return;
            }
        }
        
        StateEvent stateEvent = null;
        // Reads state events until the watch returns null, so every queued event is consumed on
        // each run. Only a disconnect request ends the task here.
        do
        {
            stateEvent = stateWatch.getNextEvent();
            if (stateEvent != null &&
                stateEvent.getNewState() == EnStateEvent.VIS_REQUEST_DISCONNECT)
            {
                request.cancelRequest("Disconnected from user");
                return;
            }
            
        }
        while (stateEvent != null);
        
        try
        {

            boolean widgetEventAdded = false;
            boolean widgetEventJustAdded = false;
            // Keeps pulling and encoding data until the watch has none left or the encoder refuses
            // an item. A refused item stays in widgetContainer for the next run.
            do
            {
                if (widgetContainer == null)
                {
                    widgetContainer = visualizerWatch.getNextData();
                }
                
                if (widgetContainer != null)
                {
                    widgetEventAdded = widgetEventEncoder.encode(widgetContainer,request,functionID);
                    if (widgetEventAdded)
                    {
                        widgetContainer = null;
                        widgetEventJustAdded = true;
                    }
                }
                else
                {
                    widgetEventAdded = false;
                }  
            }
            while (widgetEventAdded);
            
            // Something was added and the buffer still has room, so sending waits for a later run
            // to collect more events. Example: run one encodes three events without filling the
            // buffer and reschedules; run two finds no new data, sends the buffer and returns.
            if (!widgetEventEncoder.isBufferFull() && widgetEventJustAdded)
            {
                reschedule();
                return;
            }
            
            if (!widgetEventEncoder.isBufferEmpty())
            {
                byte[] sendBuffer = widgetEventEncoder.getBufferForSending();
                
                if (sendBuffer != null)
                {
                    done = send(functionID, sendBuffer);
                }
            }
            
            // The task returns without rescheduling only when the send went through (or nothing
            // needed sending) and no new data arrived. A failed send or a full buffer leads to
            // another run.
            if (done && !widgetEventJustAdded)
            {
                return;
            }
        }
        catch (EncodeDataException e)
        {
            log.logp(
                Level.ERROR,
                getClass().getName(),
                "run",
                "widget event encoding error ",
                e);
            request.cancelRequest(e.toString());
            return;
        }
        reschedule();
    }
    
    
    /**
     * Returns NOT_OK_ERROR_CODE if setup never completed. Otherwise it releases both watches and
     * disconnects the visualizer for the host, returning OK_CODE even when the disconnect throws,
     * because that failure is only logged.
     */
    public final int finish()
    {
       if (widgetServer == null)
           return TCSFunctionSet.NOT_OK_ERROR_CODE;
       
       StateWatchManager.getInstance().releaseStateWatch(stateWatch);
       VisualizerWatchManager.getInstance().releaseVisualizerWatch(visualizerWatch);
       try
       {   
           Visualizer visualizer = widgetServer.getVisualizer();
           visualizer.disconnect(request.getSession().getHostID());
       }
       catch (Exception e)
       {
           log.logp(
               Level.ERROR,
               getClass().getName(),
               "failed to disconnect visualizer",
               e.toString());
       }
       return TCSFunctionSet.OK_CODE;
    }
    
    /**
     * Cancelling performs the same cleanup as finishing; the return code is dropped.
     */
    public final void cancel()
    {
        finish();
    }
}

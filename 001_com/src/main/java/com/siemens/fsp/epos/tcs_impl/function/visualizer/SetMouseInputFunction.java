package com.siemens.fsp.epos.tcs_impl.function.visualizer;

import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.Visualizer;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * The function is used by the Visualizer to emulate user mouse event over
 * the BMG application on the mobile panel.
 *
 */
public class SetMouseInputFunction extends ComFunction {
    /**
     * the result to be sent to the client
     */
    private String result = null;
	private static final char SEPARATOR = ',';


    /**
     * Class representing mouse event: action and position (x,y)
     */
    static class MouseEvent {

    	/**
    	 * Ctor.
    	 * @param action the mouse action.
    	 * @param x the mouse x position.
    	 * @param y the mouse y position.
    	 */
    	MouseEvent(int action, int x, int y) {
    		this.action = action;
    		this.x = x;
    		this.y = y;
    	}

    	/**
    	 * @return mouse press/release action
    	 */
    	int getAction() {
    		return action;
    	}

    	/**
    	 * @return x value of a mouse on BMG
    	 */
    	int getX() {
    		return x;
    	}

    	/**
    	 * @return y value of mouse on BMG
    	 */
    	int getY() {
    		return y;
    	}

    	final int action;
    	final int x;
    	final int y;
    }

    /**
     * @see com.siemens.fsp.epos.tcs_impl.function.ComFunction#ComFunction(Request,int)
     * @param request
     *            the <code>Request</code> that initiated this
     *            SetMouseInputFunction
     * @param functionID
     *            the ID of this function within its <code>Session</code>
     */
    public SetMouseInputFunction(Request request,int functionID) {
        super(request,functionID);
    }


    public final void run() {
        if(request.isClosing())
            return; // ignore any execution requests after the request was closed


        // Computing once keeps a retried send from injecting the mouse event twice.
        if(result == null){ // the result has not yet been calculated
            // check if it is the right PMI type
            if(!TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.NO_PMI)){
                try{
                    String mouseEventStr = new String(receivedData);

                    MouseEvent mouseEvent = parseMouseEvent(mouseEventStr);
                    // Null means the payload did not match ACTION,x,y; it is answered with "ERR"
                    // instead of an exception.
                    if (mouseEvent != null) {
                        Widgets widgetServer = Widgets.getWidgetFactory();
                        Visualizer visualizer = widgetServer.getVisualizer();
                        visualizer.sendMouseToBMG(mouseEvent.getAction(), mouseEvent.getX(), mouseEvent.getY());
                        result = "OK";
                    } else {
                        log.logp(Level.ERROR,getClass().getName(),"run","unexpected format ");
                        result = "ERR";
                    }
                } catch (NumberFormatException e) {
                    log.logp(Level.ERROR,getClass().getName(),"run","number format exception");
                    result = "ERR";
                }
            } else {
                log.logp(Level.ERROR,getClass().getName(),"run","supported only for panel with PMI");
                result = "ERR";
            }
        }
        // send the result to the client
        boolean done = true;
        done = send(functionID,result);
        if(!done){ //the send was buffered
            //try again later
            reschedule();
        }else{
            //everything was done
            //finish the request
            request.finishRequest();
        }

    }



    /**
     * Parse provided string containing mouse event description.
     *
     * @param mouseEventStr String containing mouse event description.
     * It must in following format:
     *
     *    ACTION,x,y
     *
     * received from the soft panel.
     *
     * @return Mouse event or NULL if parsing not successful.
     */
    public final MouseEvent parseMouseEvent(final String mouseEventStr) {
        try
        {
	        /* Find the first and last ',' position. */
	        int separator1 = mouseEventStr.indexOf(SEPARATOR);
	        // With exactly two commas the fields are split at the first and the last one. Extra
	        // commas go into the x field and fail the parse; "1,20,30" gives action 1, x 20, y 30.
	        int separator2 = mouseEventStr.lastIndexOf(SEPARATOR);

	        /* Extract fields, etc. */
	        final String actionStr = mouseEventStr.substring(0, separator1);
	        // Integer.parseInt accepts a leading sign but no spaces, so " 1,2,3" fails and null is
	        // returned.
	        int action = Integer.parseInt(actionStr);
	        final String xStr = mouseEventStr.substring(separator1 + 1, separator2);
	        int x = Integer.parseInt(xStr);
	        final String yStr = mouseEventStr.substring(separator2 + 1, mouseEventStr.length());
	        int y = Integer.parseInt(yStr);

	        /* Return mouse event description. */
	        return (new MouseEvent(action, x, y));
        }
        catch (NumberFormatException exc)
        {
        	// Also covers a missing comma: indexOf returns -1 and substring(0, -1) throws
        	// IndexOutOfBoundsException.
        	return null;
        }
        catch (IndexOutOfBoundsException exc)
        {
        	// fewer than two separators in the input
        	return null;
        }
    }


}

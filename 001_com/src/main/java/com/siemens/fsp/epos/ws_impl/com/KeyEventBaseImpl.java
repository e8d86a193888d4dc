package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.EnKeyCode;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.KeyEventBase;
import com.siemens.fsp.quickstep.logging.Level;

/** This class represents keyboard events, which are received while a certain Dialog is active.
 * Key events are queued in the event loop via insertKeyEventAtTail.
 */

public abstract class KeyEventBaseImpl extends WsEventImpl
                           implements KeyEventBase
{

//----------------------------------data------------------------------------------------
private EnKeyCode keyCode;
//-----------------------------protected-constructor----------------------------
	/**
	 * This is what a Developer Isn't allowed to do!
	 */
	protected KeyEventBaseImpl(EventHandler eh)
	{
	super(eh);
	}
//------------------------------------methods---------------------------------------------------

/**Get the keycode of the pressed key
 * @return the enKeyCode pressed
 */
public EnKeyCode getKeyCode ()
	{
	return keyCode;
	}

/**This sets the keycode of the pressed key; ignored once the event was posted
 * @param keycode
 */
public void setKeyCode (EnKeyCode keycode)
	{
	// Once posted the event sits in the event loop queue, so the key code is frozen from then on;
	// the change is dropped with only a warning.
	if (posted) {
		Widgets.LOGGER.logp(Level.WARN, this.getClass().getName(),
	                                 "setKeyCode", "tried to change posted event!");
	    return;
	}
	keyCode = keycode;
	}

/**
 * posts the current Event. Turns the posted-status to true, so we know that this event was posted.
 * posting the event more than once is not allowed.
 * If the EventHandler associated to the Event is not set, the Event will NOT be posted.
 */
 public synchronized void postEvent()
 {
     // A second post would queue the same object twice, so it is rejected and the posted flag
     // stays set.
     if (posted)
     {
         Widgets.LOGGER.logp(Level.WARN, this.getClass().getName(),
                                  "postEvent", "tried to post event twice!");
         return;
     }

     // Without a handler nothing is queued and posted stays false, so the same event can be posted
     // again after a handler is set.
     if ( getEventHandler() != null )
     {
    	 //logging is done into eventLoop
    	 	saveSenderPath();
    	    // The sender path is saved before queuing so it is in place before the loop can see
    	    // the event.
    	    EventLoop.getEventLoop().insertKeyEventAtTail (this);
            // Set only after a successful insert; the method is synchronized so two threads cannot
            // both pass the posted check.
            posted = true;
     }
     else
     {
         Widgets.LOGGER.logp(Level.WARN, this.getClass().getName(),
                                  "postEvent",
                                  "tried to post event without valid event handler!");
     }
 }


/**
 * returns a human readable representation of this Event
 */
 public String toString()
 {
String sKey ="empty";
if ( keyCode != null)
	sKey = keyCode.toString();

String sTarget = "empty";
if ( getEventHandler() != null )
	sTarget = getEventHandler().getTargetId();

String debugOut="KeyEvent: Key<" + sKey + "> Target: <" + sTarget + "> "+ super.toString();

return debugOut;
 }

}

package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwDialog;
import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.PopUpEvent;
import com.siemens.fsp.quickstep.logging.Level;

/** This class represents events, which are fired by widgets, but buffered in the EVENTS-buffer.
 * The AttributedEvent is used to transfer HMI-specific information like widget properties.
 */

public class PopUpEventImpl extends AttributedEventImpl
                            implements PopUpEvent
{
// -------------------------------- constructor ---------------------------------
	/**
	 * AttributedEvent objects are created internally, so this constructor is not meant for developers.
	 */
	protected PopUpEventImpl(EventHandler eh) { super(eh); }
/**
 * posts the current Event.
 * For dialogs in expert operation the event is inserted before the oldest pop up or key event,
 * otherwise at the tail of the event loop.
 */
 public void postEvent()
 {
 if (posted) {
     Widgets.LOGGER.logp(Level.WARN, this.getClass().getName(),
                              "postEvent", "tried to post event twice!");
     return;
 }

 EventHandler dlgEH = getEventHandler();
 // Without a handler the event is not marked posted and may be posted again.
 if (dlgEH == null)
 {
     Widgets.LOGGER.logp(Level.WARN, this.getClass().getName(),
                              "postEvent", "no EventHandler available!");
     return;
 }

 XwDialog dlg = Widgets.getWidgetFactory().getXwDialog(dlgEH.getTargetId());
 /* Now check if the actual PopUp Event's XwDialog is already created.
  * If not, the PopUp Event is not queued.
  */
 if (dlg != null)
 {
     saveSenderPath();

     // Expert operation lets the pop up overtake queued pop up and key events.
     if (dlg.getExpertOperation()) {
    	 EventLoop.getEventLoop().insertEventBeforeOldestPopUpOrKeyEvent(this);
     }
     	else {
     		EventLoop.getEventLoop().insertEventAtTail(this);
     }
 }
 else
 {
	// The dialog is not created yet, so the event is dropped.
	Widgets.LOGGER.logp(Level.ERROR, this.getClass().getName(),
	                         "postEvent",
	                         "No XwDialog to serve by PopUp event found!." +
	                         " XwDialog " + dlgEH.getTargetId() + " not yet created.");
 }
 // Also set when the dialog was missing, so a dropped event cannot be posted again later.
 posted = true;
 }

/**
 * For debugging: appends the hash code to the representation.
 */
public String toString() {
	// The hash code tells apart otherwise identical pop up events in the logs.
	StringBuffer sb = new StringBuffer(super.toString());
	sb.append(" ");
	sb.append(hashCode());
	return sb.toString();
}
}

package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.PopDownInfoEvent;
import com.siemens.fsp.quickstep.logging.Level;

/** This class represents events, which are fired by widgets, but buffered in the EVENTS-buffer.
 * The AttributedEvent is used to transfer HMI-specific information like widget properties.
 */

public class PopDownInfoEventImpl extends AttributedEventImpl
                                  implements PopDownInfoEvent
{
// -------------------------------- constructor ---------------------------------
	/**
	 * AttributedEvent objects are created internally, so this constructor is not meant for developers.
	 */
	protected PopDownInfoEventImpl(EventHandler eh) { super(eh); }

    /**
     * posts the current Event before the pop up event of the same event handler.
     * Posting the event more than once is not allowed.
     */
	public void postEvent()
	{
	// This posts without a handler check and without retriggering timers.
	if (posted) {
		Widgets.LOGGER.logp(Level.WARN, this.getClass().getName(),
                                 "postEvent", "tried to post event twice!");
        return;
	}
        //Hier wird gloggt in der eventLoop.
        saveSenderPath();
	    // Placed before the pop up of the same handler, so the pop down info is handled ahead of
	    // that pop up.
	    EventLoop.getEventLoop().insertEventBeforePopUpOfSameEVH(this);
        posted = true;
	}
}

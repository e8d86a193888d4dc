package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.PopUpInfoEvent;

/** This class represents events, which are fired by widgets, but buffered in the EVENTS-buffer.
 * The AttributedEvent is used to transfer HMI-specific information like widget properties.
 */

public class PopUpInfoEventImpl extends AttributedEventImpl
                                implements PopUpInfoEvent
{
// -------------------------------- constructor ---------------------------------
	/**
	 * AttributedEvent objects are created internally, so this constructor is not meant for developers.
	 */
	protected PopUpInfoEventImpl(EventHandler eh) { super(eh); }
}

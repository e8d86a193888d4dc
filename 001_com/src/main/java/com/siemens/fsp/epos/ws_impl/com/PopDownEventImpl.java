package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.PopDownEvent;

/** This class represents pop down events, which are sent to the event handler.
 *
 */

public class PopDownEventImpl extends AttributedEventImpl
                              implements PopDownEvent
{
// -------------------------------- constructor ---------------------------------
	/**
	 * AttributedEvent objects are created internally, so this constructor is not meant for developers.
	 */
	protected PopDownEventImpl(EventHandler eh) { super(eh); }
}

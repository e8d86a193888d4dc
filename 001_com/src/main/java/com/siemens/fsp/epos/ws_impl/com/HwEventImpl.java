package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.HwEvent;

/**
 * This class represents hardware events sent by the HMI server to deliver state information 
 * about hw keys controlled by the HMI server. Those keys differ from normal user interface elements
 * in a way that their state is represented by their visual appearance and they are normally not 
 * connected to the Quickstep GUI.
 * 
 */

public class HwEventImpl extends KeyEventBaseImpl
                      implements HwEvent
{
// -------------------------------- constructor ---------------------------------
/**
 * HwEvent objects are created internally, so this constructor is not meant for developers.
 */
	protected HwEventImpl (EventHandler eh)
	{
	// The handler is passed on unchecked; postEvent in the base class refuses to queue the event
	// while it is null.
	super(eh);
	}
}

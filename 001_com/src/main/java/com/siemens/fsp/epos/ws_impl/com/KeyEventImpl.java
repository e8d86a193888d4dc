package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.KeyEvent;

/**This class represents key events, which are buffered in the eventLoop.
 *
 */

public class KeyEventImpl extends KeyEventBaseImpl implements KeyEvent
{
/**
 * Creates an event, that is to be delivered by the eventLoop to the Dialog.
 */
public KeyEventImpl(EventHandler eh)
{
// Key events are queued via insertKeyEventAtTail by the inherited postEvent.
super (eh);
}
}

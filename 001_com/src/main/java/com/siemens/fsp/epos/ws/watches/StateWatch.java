/*
 * Queues StateEvent transitions: producers call addEvent, consumers call getNextEvent, and release
 * ends the watch.
 */
package com.siemens.fsp.epos.ws.watches;

import com.siemens.fsp.epos.ws.WidgetsException;

public interface StateWatch {

    public StateEvent getNextEvent();

    public void addEvent(final StateEvent event) throws WidgetsException;

    public void release();

}

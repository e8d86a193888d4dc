package com.siemens.fsp.epos.ws_impl.com;

import com.ibm.ive.bmg.IExternalEventQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * EventHandler für Events die von der BILDmaschine über <code>IExternalEventQueue</code>
 * bekannt gegeben werden. 
 * <p>
 * Jedes über <code>post</code> angelieferte <code>Runnable</code> wird in einem
 * <code>BmgHardwareEventImpl</code> verpackt und an das Ende der EventLoop gestellt.
 */
public class BmgEventHandler implements IExternalEventQueue {

	/**
	 * Anzahl der vorbereitenden Hardwarebuffer.
	 */
	private static final int INITIAL_BUFFER_SIZE = 5;

	/**
	 * Pool für Events.
	 */
	private List eventBuffer = new ArrayList();

	/**
	 * Konstruktor für BmgEventHandler.
	 * Bereitet einen Event Pool für <code>INITIAL_BUFFER_SIZE</code> Elemente vor.
	 * Der Pool wächst dynamisch in dem Maße wie Events benötigt werden.
	 */
	public BmgEventHandler() {
		// Fills the pool up front so the first five posts allocate nothing.
		for (int i = 0; i < INITIAL_BUFFER_SIZE; i++) {
			eventBuffer.add(new BmgHardwareEventImpl(this));
		}
	}

	/**
	 * Fügt ein <code>Runnable Object</code> an das Ende der Eventqueue.
	 * Das <code>Runnable</code> wird entsprechend in dem
	 * betreffenden Event verpackt.
	 * 
	 * @param r	Das noch auszuführende <code>Runnable</code>
	 */
	public void post(Runnable r) {
		// Locks the same monitor as release, so taking and returning pool events never overlap.
		synchronized (this) {
			BmgHardwareEventImpl event = getFreeEventFromBuffer();
			event.setRunnable(r);
			EventLoop.getEventLoop().insertEventAtTail(event);
		}
	}

	/** Entnimmt einen freien Event aus dem Pool */ 
	private BmgHardwareEventImpl getFreeEventFromBuffer() {
		// An empty pool gets one new event, so post never fails for lack of pooled events.
		if (eventBuffer.isEmpty()) {
		    // no more event in pool: create new ones (dynamic growing of pool)
			eventBuffer.add(new BmgHardwareEventImpl(this));
		} 
		// Takes the first entry; events come out in the order they were returned.
		return (BmgHardwareEventImpl)eventBuffer.remove(0);
	}
	
	/**
	 * Gibt Events an den Event-Pool zurück.
	 */
	public void release(BmgHardwareEventImpl event) {
        synchronized (this) {
	        // Clears the runnable so the pooled event holds no reference to finished work.
	        event.setRunnable(null);
	        eventBuffer.add(event);
        }
	}

}

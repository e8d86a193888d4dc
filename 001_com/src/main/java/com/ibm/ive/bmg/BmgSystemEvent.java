package com.ibm.ive.bmg;

/**
 * For Internal Use Only<p>
 * Signals an occurrence of a global system event, such
 * as the user trying to close the BMG display.
 * <p>
 * This class is not intended to be subclassed by clients.
 * 
 * @see BmgEvent
 */

public class BmgSystemEvent extends BmgEvent {

	public static final int ACTION_CLOSE_REQUESTED = 1;
	
	/**
	 * Returns true only for a system event (type 4) whose action is close requested. Null returns
	 * false.
	 */
	static boolean isCloseRequestedEvent(BmgEvent e) {
		if (e==null) return false;		
		// 4 is the system event type
		if ( e.type != 4) return false;
		if (e.action != BmgSystemEvent.ACTION_CLOSE_REQUESTED) return false;
		return true;
	}
	

	public BmgSystemEvent(BmgDisplay dpl, int action) {
		super(dpl);
		// The type 4 must match getType and isCloseRequestedEvent.
		this.type = TYPE_SYSTEM;
		this.action = action;
	}
	
	public String toString() {
		String actionString;
		switch (action) {
			case ACTION_CLOSE_REQUESTED: actionString = "CloseRequested"; break;
			default: actionString = "UnknownAction(" + action + ")";
		}
		return "BmgSystemEvent{time: " + time + "; " + actionString + "}";
	} 
	
	public static int getType() {
		return 4;
	}
	
	private static void post(BmgDisplay dpl, int action) {
		BmgSystemEvent e = new BmgSystemEvent(dpl, action);
		BmgSystem.getEventQueue().postEvent(e);
	}
	
}

package com.siemens.fsp.epos.ws.mw;

/**
 * Base codes 50 to 55 stay clear of the focus and key codes 0x10 and 0x11.
 */
public interface ICallback extends IEvent {

	public final static int CB_KEY_CHARACTER = 50;
	public final static int CB_KEY_CONTROL = 51;
	public final static int CB_MOUSE_ACTION = 52;
	/**
	 * Can be triggered by editfield and list. Triggered if the selection has changed
	 */
	public final static int CB_SELECTION = 53;
	
	/**
	 * Has the same name as IFocusWidget.CB_FOCUS but a different value, so the two must not be
	 * mixed.
	 */
	public final static int CB_FOCUS = 54;

	public final static int CB_DRAW = 55;
	
	 /**
	  * The widget that raised this callback.
	  */
	 public IWidget getWidget ();

}

package com.siemens.fsp.epos.ws.mw;

/**
 * Focus widgets also take key events, filtered through the key filter.
 */
public interface IFocusWidget extends IWidget, IKeyDispatcher {
	/**
	 * Set to focus to this widget callback CB_FOCUS is trigger if the current
	 * state has changed
	 */
	public final static int CB_FOCUS = 0x10;

	/**
	 * remove focus from this widget callback CB_LOOSEFOCUS is triggered if the
	 * current status has changed
	 */
	public final static int CB_LOOSEFOCUS = 0x11;

	/**
	 * True while this widget holds the focus.
	 */
	public boolean hasFocus();

	/**
	 * The widget will loose his focus. The loose focus callback will be
	 * triggered if the current status has changed
	 */
	public void killFocus();

	/**
	 * If a widget receives automatic focus assignment from another widget's
	 * destruction, it will automatically be focussed again as soon as it is
	 * created
	 * 
	 * @param newValue
	 */
	public void setAutoActivation(boolean newValue);
}

/*
 * Focus-change callback giving the widget that lost focus and the change mode.
 */
package com.siemens.fsp.epos.ws.mw;

public interface IFocusChangeCallback extends ICallback {

	public final static int CB_AUTO = 20;
	public final static int CB_MANUAL = 21;
	public final static int CB_OFFSCREEN = 22;

	public IFocusWidget getLosingFocusWidget();

	public int getChangeMode();
}

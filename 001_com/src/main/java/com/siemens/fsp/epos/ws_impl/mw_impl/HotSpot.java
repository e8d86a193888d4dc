/*
 * An invisible, mouse-sensitive rectangle that draws nothing and never reports itself dirty. A
 * press or release at a mouse position becomes a CB_PRESSED or CB_RELEASED callback, tagged with
 * this object and its screen, and is dispatched through the shell.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgGC;
import com.siemens.fsp.epos.ws.mw.IHotSpot;
import com.siemens.fsp.epos.ws.mw.IMouseCallback;

class HotSpot extends Sensitive implements IHotSpot {
public HotSpot(int xPos, int yPos, int w, int h) {
    super(xPos, yPos, w, h);
}
protected void setActivated(int mouseX, int mouseY) {
	//inform listener about activation
	MouseCallback cb = new MouseCallback(IMouseCallback.CB_PRESSED,mouseX,mouseY);
	// Source widget and screen context tell the receiving client where the press came from.
	cb.setWidget(this);
	cb.setContext(getScreen());
	super.triggerEvent(cb);
}
protected void setDeactivated(int mouseX, int mouseY) {
	//inform listener about deactivation
	MouseCallback cb = new MouseCallback(IMouseCallback.CB_RELEASED,mouseX,mouseY);
	cb.setWidget(this);
	cb.setContext(getScreen());
	super.triggerEvent(cb);
}
public void manage() {
	// Caching the absolute clip rectangle here lets containsPoint hit-test, and setOrigin then
	// moves it by deltas.
	fDrawCoords = fAttributes.getAbsoluteClipRect();
	fIsManaged = true;
}
public void freeResources() {
	/*empty*/
}

protected void drawYourself(BmgGC gc, int xPos, int yPos) {
	// nothing to draw for HotSpot
}

/**
 * Skips GraphicObject's redraw path entirely, so no graphic context is ever created.
 */
public synchronized void refresh() {
	// nothing to do, HotSpot is not displayed
}

protected boolean isDirty() {
	return false;
}

protected void clearDirty() {
}

}

/*
 * A sensitive widget whose content is painted by client code through callbacks rather than by the
 * widget itself. Presses and releases become MouseCallback events: pressed, released inside, or
 * released outside, with the release case chosen by containsPoint. Each drawYourself draws the
 * border, opens an update region with updateBegin, and fires a CB_DRAW callback. getGraphicContext
 * gives clients a GC clipped inside the border with the widget font set. endPaint closes an update
 * region using that GC's clip rectangle and then disposes the GC. isDirty always returns true and
 * clearDirty does nothing, so the canvas counts as dirty on every paint pass.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.ICallback;
import com.siemens.fsp.epos.ws.mw.ICanvas;
import com.siemens.fsp.epos.ws.mw.IMouseCallback;

public class Canvas extends Sensitive implements ICanvas {
	/**
	 * Disposed by freeResources when it has been set.
	 */
	protected BmgGC fGC;
	protected boolean fIsArmed  = false;
	/**
	 * Canvas.
	 */
	public Canvas() {
		super();
	}

	/**
	 * Canvas.
	 */
	public Canvas(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	protected void setActivated(int x, int y) {
		triggerMouseEvent(x, y, IMouseCallback.CB_PRESSED);
	}

	// released inside the canvas: deactivated, outside: aborted
	protected void setDeactivated(int x, int y) {
		if (containsPoint(x, y))
			triggerMouseEvent(x, y, IMouseCallback.CB_RELEASED);
		else
			triggerMouseEvent(x, y, IMouseCallback.CB_RELEASE_OUTSIDE);
	}

	
	protected void triggerMouseEvent(int x, int y, int mode) {
		// Each mouse event carries this canvas as its widget and the screen as its context before
		// it is dispatched through Sensitive.triggerEvent.
		MouseCallback cb = new MouseCallback(mode, x, y);
		cb.setWidget(this);
		cb.setContext(getScreen());
		super.triggerEvent(cb);
	}
	
	
	public void freeResources() {
		if (fGC != null) {
			fGC.dispose();
		}
	}

	public void manage() {
		translateCoordinates();
		fIsManaged = true;
	}

	protected void drawYourself(BmgGC gc, int x, int y) {

		ContainerGeometry geo = getDrawCoordinates();

		// A zero-size canvas skips the clip, the border and the draw callback entirely.
		if (geo.width == 0 || geo.height == 0) {
			return;
		}

		setClipRectangle(gc, x, y);

		// make sure we receive callbacks
		BmgRectangle bbox = getBoundingBox();
		
		drawBorder(gc, x, y, bbox.width, bbox.height);
		Callback cb = new Callback(ICallback.CB_DRAW);
		cb.setWidget(this);
		cb.setContext(getScreen());
		// The update region covers the whole bounding box, border included, at the draw position.
		updateBegin(x, y, bbox.width,bbox.height);
		triggerEvent(cb);
	}



	public BmgGC getGraphicContext() {
		BmgGC gc = createGraphicContext();
		// Returns null when no GC is available, when no font is set, or when the canvas has zero
		// width or height.
		if (gc == null) {
			return null;
		}
		ContainerGeometry geo = getDrawCoordinates();
		BmgPoint drawOrigin = getDrawOrigin();	
		
		BmgFont fnt = fAttributes.getFont();
		if (fnt == null || geo.width == 0 || geo.height == 0) {
			return null;
		}
		int b = getAttributes().getBorderSize();
		// The clip is inset by the border on every side; for example, origin (10,20), size 100x50
		// and border 2 give clip (12,22,96,46).
		gc.setClipRectangle(drawOrigin.x + b, drawOrigin.y+ b, geo.width - 2*b, geo.height - 2*b);
		gc.setFont(fnt);
		return gc;
	}

	public BmgImage createImage(int width, int height) {
		return createGraphicsBuffer(width, height, -1);
	}

	public void clear(BmgGC gc) {
		ContainerGeometry geo = getDrawCoordinates();
		BmgPoint drawOrigin = getDrawOrigin();	
		// Fills the same inner rectangle as the clip; the caller's GC keeps the background color
		// set afterwards.
		gc.setColor(fAttributes.getColorBackground());
		int b = fAttributes.getBorderSize();
		gc.fillRectangle(drawOrigin.x + b, drawOrigin.y + b, geo.width - 2*b, geo.height - 2*b);
	}

	protected void initializeAttributes() {
		super.initializeAttributes();
		// Zero margins leave the border as the only limit on the drawable area.
		getAttributes().setMargins(0,0);
	}
	
	public void endPaint(BmgGC gc){
		BmgRectangle rect =  gc.getClipRectangle();
		// The update region is taken from the GC's clip, and the GC is disposed here, so it cannot
		// be used after this call.
		updateEnd(rect.x, rect.y, rect.width, rect.height);
		gc.dispose();	
	}
	
	
	protected boolean isDirty(){
			return true;
	}
	
	protected void clearDirty(){
		
	}
	
}

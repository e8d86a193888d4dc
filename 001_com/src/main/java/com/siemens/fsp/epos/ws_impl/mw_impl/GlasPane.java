/*
 * Fills an image with one dark colour and puts it on the display as an overlay whose opacity comes
 * from the system registry. It also records which Screen it is connected to; disconnect clears
 * that link and hides the overlay. initializeOn must run before show, hide or disconnect, since
 * fOverlay stays null until then.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgColor;
import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOverlay;

class GlasPane {
	private BmgOverlay fOverlay;
	private Screen fScreenConnected = null;

	protected GlasPane() {
	}

	public void hide() {
		fOverlay.setVisible(false);
	}

	public void show() {
		fOverlay.setVisible(true);
	}

	/**
	 * This method has to be called once
	 * 
	 */
	public void initializeOn(BmgImage image, BmgDisplay display) {
		BmgGC gc = image.getGC();
		BmgColor color = new BmgColor(19, 19, 47);
		gc.setColor(color);
		// draw background
		gc.fillRectangle(0, 0, image.getWidth(), image.getHeight());
		gc.dispose();
		// set OverlayOpacity
		fOverlay = image.putOn(display, 0, 0, false);
		fOverlay.setOpacity(getOpacity());
	}

	/**
	 * @return the system opacity for the glass pane overlay
	 */
	private int getOpacity() {
		int systemOpac = GraphicSystem.getDefault().getRegistry().getSystemOpacity(30);

		return systemOpac;
	}

	public Object getOverlay() {
		return fOverlay;
	}

	/**
	 * Compares by identity, so passing null returns true while no screen is connected.
	 */
	public boolean isConnectedTo(Screen screen) {
		if (screen == fScreenConnected) {
			return true;
		} else
			return false;
	}

	public void disconnect() {
		fScreenConnected = null;
		hide();

	}

	/**
	 * Only records the screen; the overlay is not shown here.
	 */
	public void connectGlasPaneTo(Screen screen) {
		fScreenConnected = screen;

	}
}

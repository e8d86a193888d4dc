package com.siemens.fsp.epos.ws_impl.mw_impl;

/**
 * Sensitive widget
 * 
 * Notify logical selection.
 */
abstract class Sensitive extends Widget {
	public Sensitive() {
		
	}
	
	/**
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public Sensitive(int x, int y, int width, int height) {
		super(x, y, width, height);
	}
	
	/**
	 * Notify activation of this item.
	 */
	protected abstract void setActivated(int x, int y);
	
	/**
	 * Notify deactivation.
	 */
	protected abstract void setDeactivated(int x, int y);
	
	protected Sensitive findSensitiveWidget(int x, int y) {
		// Only visible, enabled widgets that contain the point can be hit. Otherwise the result is
		// null.
		if(fAttributes.isVisible() && !isDisabled() && isHit(x,y)) {	
			return this;
		}
		return null;
	}
	
	protected boolean isHit(int x, int y) {
		// Hit testing defaults to the widget's own bounds; subclasses may override it.
		return containsPoint(x, y);
	}
}

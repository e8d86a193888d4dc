/*
 * Extends the general attributes with a background opacity that starts fully opaque at
 * MAX_OPACITY. A change marks the attributes dirty only when the new value differs from the
 * current one.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.IScreenAttributes;

class ScreenAttributes extends Attributes implements IAttributes, IScreenAttributes {
	protected int fBackgroundOpacity;

	public ScreenAttributes() {
		fBackgroundOpacity = IScreenAttributes.MAX_OPACITY;
	}
	
	/**
	 * @see com.siemens.fsp.epos.ws.mw.IScreenAttributes#setBackgroundOpacity(int)
	 */
	public void setBackgroundOpacity(int opacity) {
		// Setting the same value again leaves the dirty flag untouched.
		if(opacity != fBackgroundOpacity) {
			fBackgroundOpacity = opacity;
			super.setDirty();
		}
	}

	/**
	 * @see com.siemens.fsp.epos.ws.mw.IScreenAttributes#getBackgroundOpacity()
	 */
	public int getBackgroundOpacity(){
		return fBackgroundOpacity;
	}

}

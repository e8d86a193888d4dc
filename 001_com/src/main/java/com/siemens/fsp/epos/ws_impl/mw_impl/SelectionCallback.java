/*
 * Carries a selection callback with pointer coordinates and mode, plus a selected index that stays
 * -1 until setIndex is called.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.siemens.fsp.epos.ws.mw.ICallback;
import com.siemens.fsp.epos.ws.mw.ISelectionCallback;

class SelectionCallback extends MouseCallback implements ISelectionCallback {
	protected int fIndex;
	
	public SelectionCallback(int mode, int x, int y) {
		super(ICallback.CB_SELECTION, mode, x,y);
		fIndex = -1;
	}
	
	public int getIndex() {
		return fIndex;
	}
	
	public void setIndex(int indx) {
		fIndex = indx;
	}
}

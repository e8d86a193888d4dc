package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgPoint;

/**
 * A class which implements a very basic editing of any SINGLE SELECTION widget.
 * With this default implementation, it is only possible to select an item without editing
 * item itself.
 */
class SingleSelectionEditor extends KeyboardConsumer {
	/**
	 * fIndex ranges over 0 to fMaxCount-1 through cursor movement, but setCursor assigns it
	 * unchecked.
	 */
	protected int fIndex = 0;
	protected SingleSelectionList fListener;
	protected int fMaxCount;

	protected SingleSelectionEditor() {
	}

	protected void setVisibleItemCount(int max) {
		fMaxCount = max;
	}

	protected void incVisibleItemCount() {
		fMaxCount++;
	}

	protected void decVisibleItemCount() {
		if (fMaxCount > 0)
			fMaxCount--;
	}
	
	protected int getVisibleItemCount() {
		return fMaxCount;
	}

	public void cursorUp() {
		if (fIndex > 0) {
			fIndex--;
			notifyChange(fIndex);
		}
	}
	
	public void cursorDown() {
		if (fIndex < fMaxCount-1) {
			fIndex++;
			notifyChange(fIndex);
		}
	}
	
	public void cursorHome() {
		fIndex = 0;
		notifyChange(fIndex);
	}
	
	/**
	 * With no visible items this sets the index to -1.
	 */
	public void cursorEnd() {
		fIndex = fMaxCount - 1;
		notifyChange(fIndex);
	}

	/**
	 * The index is returned as x, matching setCursor(BmgPoint).
	 */
	public BmgPoint getCursor() {
		return new BmgPoint(fIndex, 0);
	}
	
	public void setListener(SingleSelectionList listener) {
		fListener = listener;
	}

	protected void notifyChange(int index) {
		if (fListener != null)
			fListener.modelDataChanged(index);
	}
	
	public void setCursor(BmgPoint pkt) {
		fIndex = pkt.x;
	}

	public void setCursor(int x, int y) {
		// ignore y in single selection
		fIndex = x;
	}
}

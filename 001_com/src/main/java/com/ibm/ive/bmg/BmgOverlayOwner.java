package com.ibm.ive.bmg;

/**
 * Interface for objects that own BmgOverlays, such as a display or a parent overlay.
 */
interface BmgOverlayOwner {
	/**
	 * Owners call this after their child list changes so incarnations can rebuild their view.
	 */
	public void refreshOverlays();

	public BmgDisplay getDisplay();

	public void addOverlay(BmgOverlay ovl);

	public void removeOverlay(BmgOverlay ovl);

	public boolean isDisposed();

	public BmgOverlayList getOverlayList();
}

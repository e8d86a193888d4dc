package com.siemens.fsp.f20.fu20.item.lazyloading;

/**
 * Handle returned by the PanelStateManager; pass it back to release the lock.
 */
public interface LockItem {
	/**
	 * @return the ID of this lock
	 */
	public int id();
}

package com.siemens.fsp.f20.fu20.item.lazyloading;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Manages the panel state of all panels by handing out locks on panel elements.
 */
public interface PanelStateManager {
	/**
	 * Acquires a lock on the given panel element with no lock held yet.
	 */
	public LockItem acquireLock(ConfigElement panelElement);
	/**
	 * Acquires a lock on the given element, taking the already held 'currentLock' into account.
	 */
	public LockItem acquireLock(ConfigElement elementToLock, LockItem currentLock);
	
	/**
	 * Returns false when the given lock was not released.
	 */
	public boolean release(LockItem lockItem);
}

package com.siemens.fsp.f20.fu20.item.lazyloading.impl;

import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;

/**
 * Counts pending lock operations of a site; the counter never drops below zero, so extra
 * decrements are absorbed.
 */
class LockItemImpl implements LockItem {
	
	// counter for a sites lock operations to check if the site has a pending lock or not
	private int _lockCounter = 0;
	
	/**
	 * Equality is identity only: two lock items with the same counter value are still different
	 * locks.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof LockItemImpl)) {
			return false;
		}
		if (object == this) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns a hash code value for the object. This method is supported for the benefit of hashtables such as those provided by
	 * java.util.Hashtable.
	 * 
	 * @return hash code for this object
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}
	
	public LockItemImpl() {
	}
	
	@Override
	public int id() {
		// The id is the current counter value, so it changes as locks are taken and released.
		return _lockCounter;
	}
	
	public int increment() {
		// Post-increment: returns the count before this lock was added, e.g. 0 for the first lock.
		return _lockCounter++;
	}
	
	public int decrement() {
		_lockCounter--;
		// Clamped at zero, so a decrement without a matching increment leaves the counter at 0
		// instead of going negative.
		if (_lockCounter <= 0) {
			_lockCounter = 0;
		}
		return _lockCounter;
	}
	
	public boolean isLockPending() {
		if (_lockCounter > 0) {
			return true;
		}
		return false;
	}
}

/*
 * Implements LockItem with no counter or state; id() always returns -1.
 */
package com.siemens.fsp.f20.fu20.item.lazyloading.impl;

import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;

public class NoLockItem implements LockItem {

	private static final int NOLOCK_ID = -1;

	@Override
	public int id() {
		return NOLOCK_ID;
	}
}

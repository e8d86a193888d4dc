/*
 * Each sort direction holds a factor that comparison results are multiplied by: 1 keeps them, -1
 * reverses them, 0 makes values equal.
 */
package com.siemens.fsp.f20.fu20.externals.resources.core.utils;

public enum SortOrder {
	Ascending(1),
	None(0),
	Descending(-1);
	
	private final int _order;
	
	private SortOrder(final int compareReturnValue) {
		_order = compareReturnValue;
	}
	
	int getOrder() {
		return _order;
	}
}

/*
 * Names three sort directions, each mapped to an int: 1, 0 and -1.
 */
package com.siemens.fsp.f20.fu20.externals.resources.core.utils;

public enum SortOrder {

	ASCENDING(1), NONE(0), DESCENDING(-1);

	private final int _order;

	private SortOrder(final int order) {
		this._order = order;
	}

	int getOrder() {
		return _order;
	}
}

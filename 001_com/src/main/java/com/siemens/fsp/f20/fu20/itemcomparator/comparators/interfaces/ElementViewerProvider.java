/*
 * Returns the ElementViewer that reads an item's elements.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces;

import com.siemens.fsp.f20.fu20.item.BaseItem;

public interface ElementViewerProvider {

	ElementViewer getElementViewer(BaseItem item);
}

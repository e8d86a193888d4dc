/*
 * Supplies old and new element ID texts for a difference, each side built from an element, a
 * comparison root element and an item. The strings are computed by ComparatorUtils.getElementID on
 * every getter call, so changing a setter afterwards changes the reported value. Logging is always
 * reported as enabled, independent of any rule.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.difference;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers.ComparatorUtils;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.DifferenceValue;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Class for elementID difference values.
 */
public class ElementIDDifferenceValue implements DifferenceValue {

	/**
	 * Passed to ComparatorUtils.getElementID together with the new element and item.
	 */
	private ConfigElement _comparisonRootElementNew = null;

	private ConfigElement _comparisonRootElementOld = null;

	private ConfigElement _elementNew = null;

	private ConfigElement _elementOld = null;

	private BaseItem _itemNew = null;

	private BaseItem _itemOld = null;

	@Override
	public String getNewDifferenceValue() {
		return getElementIDString(getElementNew(), getComparisonRootElementNew(), getItemNew());
	}

	@Override
	public String getOldDifferenceValue() {
		return getElementIDString(getElementOld(), getComparisonRootElementOld(), getItemOld());
	}

	@Override
	public boolean isDifferenceValueLogged() {
		return true;
	}

	public void setComparisonRootElementNew(ConfigElement comparisonRootElementNew) {
		_comparisonRootElementNew = comparisonRootElementNew;
	}

	public void setComparisonRootElementOld(ConfigElement comparisonRootElementOld) {
		_comparisonRootElementOld = comparisonRootElementOld;
	}

	public void setElementNew(ConfigElement elementNew) {
		_elementNew = elementNew;
	}

	public void setElementOld(ConfigElement elementOld) {
		_elementOld = elementOld;
	}

	public void setItemNew(BaseItem itemNew) {
		_itemNew = itemNew;
	}

	public void setItemOld(BaseItem itemOld) {
		_itemOld = itemOld;
	}

	private ConfigElement getComparisonRootElementNew() {
		return _comparisonRootElementNew;
	}

	private ConfigElement getComparisonRootElementOld() {
		return _comparisonRootElementOld;
	}

	/**
	 * If either the element or the item is missing, the result is null and ComparatorUtils is not
	 * called; the comparison root is passed through unchecked and may be null.
	 */
	private String getElementIDString(ConfigElement element, ConfigElement comparisonRootElement, BaseItem item) {

		String elementIDAsString = null;
		if ((element != null) && (item != null)) {
			elementIDAsString = ComparatorUtils.getElementID(element, comparisonRootElement, item);
		}
		return elementIDAsString;
	}

	private ConfigElement getElementNew() {
		return _elementNew;
	}

	private ConfigElement getElementOld() {
		return _elementOld;
	}

	private BaseItem getItemNew() {
		return _itemNew;
	}

	private BaseItem getItemOld() {
		return _itemOld;
	}
}

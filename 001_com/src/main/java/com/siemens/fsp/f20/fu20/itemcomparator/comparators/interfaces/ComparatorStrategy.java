package com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces;

import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers.FeatureData;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Comparator;
import java.util.List;

/**
 * Strategy of an item comparator.<br>
 * <br>
 * Can return default values/content, if a strategy object isn't set.
 */
public interface ComparatorStrategy {

	/**
	 * Supplies the converter properties the strategy was built with; the default implementation
	 * never returns null, because its constructor asserts a non-null value.
	 */
	public ConverterProperties getConverterProperties();

	/**
	 * Returns all element comparators (in the order of their invocation) for the given element (byType).<br>
	 * 
	 * @param element
	 *        the element for which the element comparators should be determined
	 * @return element comparators for the passed element
	 */
	public abstract List<Comparator<ConfigElement>> getElementComparators(ConfigElement element);

	/**
	 * Comparator applied to feature values; an implementation may fall back to a constant-result
	 * comparator when none is configured.
	 */
	public abstract Comparator<FeatureData> getFeatureComparator();

	/**
	 * Matcher used to pair moved elements between base and source; may be a matcher that never
	 * pairs anything.
	 */
	public abstract MovedElementsMatcher getMovedElementsMatcher();

	/**
	 * Tells whether moved elements are checked for differences at all.
	 */
	public abstract boolean isMoveCaseChecked();
}

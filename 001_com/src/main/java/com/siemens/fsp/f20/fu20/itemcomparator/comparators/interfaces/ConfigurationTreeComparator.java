package com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.itemcomparator.exceptions.ComparatorException;

import java.util.List;

/**
 * Main entry for configuration tree comparison.<br>
 * <br>
 * Instances of a "compare" implementation shall be called with the two root elements (config item) to be compared as parameters and return a list of differences.
 */
public interface ConfigurationTreeComparator {

	/**
	 * Compares the base configuration against the source configuration and returns the differences
	 * found. The two context objects are passed through alongside their matching item.
	 */
	public List<Difference> compareConfiguration(BaseItem baseConfiguration, BaseItem sourceConfiguration, Object baseContext, Object sourceContext) throws ComparatorException;
}

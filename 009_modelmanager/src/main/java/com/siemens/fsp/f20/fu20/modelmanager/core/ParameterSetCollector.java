package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

/**
 * Interface for components that are able to collect ParameterSet IDs for a
 * given element.
 */
public interface ParameterSetCollector {

	/**
	 * returns the list of ParameterSet IDs relevant for the given element
	 * 
	 * @param element
	 *            the element
	 * @return the list of relevant ParameterSet IDs or an empty list
	 */
	public List<Integer> getParametersSetIDs(final ConfigElement element);
}

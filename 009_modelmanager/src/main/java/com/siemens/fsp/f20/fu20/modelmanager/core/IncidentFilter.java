package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Interface to define situations when starting a particular method / process
 * some elements within the system shall not be used, but considered
 * "not existing".
 */
public interface IncidentFilter {

	/**
	 * Verifies for the element whether it shall be considered as "not
	 * available".
	 * 
	 * @param anElement
	 * @return true if the element shall be ignored
	 */
	@SuppressWarnings("rawtypes")
	public boolean isIncidentHidden(final ConfigElement anElement);
}

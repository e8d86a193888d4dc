package com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

/**
 * {@link ModificationProvider}s are {@link Adapter}s that provide
 * a list of {@link ConfigElement}s that represent the items a modification
 * did affect. E.g. a group object has the set of elements that were added
 * or removed from the group.
 *
 */
public interface ModificationProvider {

	/**
	 * Provides the added elements.
	 * @return the added elements
	 */
	public Collection<ConfigElement> getAddedElements();

}

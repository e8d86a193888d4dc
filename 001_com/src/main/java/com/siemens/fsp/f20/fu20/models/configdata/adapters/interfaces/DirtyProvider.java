package com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

/**
 * {@link DirtyProvider}s are {@link Adapter}s that are able to determine and deliver the currently dirty {@link ConfigElement}s.
 */
public interface DirtyProvider {

	/**
	 * Provides the set of currently dirty {@link ConfigElement}s.
	 * @return collection of dirty ce's.
	 */
	public Collection<ConfigElement> getDirtyElements();
	
}

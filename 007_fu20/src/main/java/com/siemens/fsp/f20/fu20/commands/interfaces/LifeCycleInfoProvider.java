package com.siemens.fsp.f20.fu20.commands.interfaces;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

/**
 * Business manipulation manager to provide application specific life cycle providers.
 */
public interface LifeCycleInfoProvider {
	
	/**
	 * Checks if the copy & paste as child is allowed for an {@link ElementType}.
	 * 
	 * @param type element type
	 * @return is the copy & paste allowed
	 */
	boolean isCopyAndPasteAsChildAllowed(ElementType type);
}

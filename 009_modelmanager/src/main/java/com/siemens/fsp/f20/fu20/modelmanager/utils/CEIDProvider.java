package com.siemens.fsp.f20.fu20.modelmanager.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

import java.util.Collection;

/**
 * This interface provides methods that provide functionality required  
 * for displaying selection dialogs and other components displaying 
 * and/or traversing groups of stations.
 * 
 *
 */
public interface CEIDProvider
{
	/**
	 * This method gets all IDs of the managed elements
	 * @return All IDs the ModelManager can resolve
	 */
	Collection<ConfigElementID> getAllIDs();
}

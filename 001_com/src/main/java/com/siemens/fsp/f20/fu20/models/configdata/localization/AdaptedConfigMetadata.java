package com.siemens.fsp.f20.fu20.models.configdata.localization;

import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

/**
 * ConfigMetadata with additional lookups for child groups and features of an element type.
 */
public interface AdaptedConfigMetadata extends
    ConfigMetadata {
	
	/**
	 * Returns the given childGroup if activated, null otherwise. Other (activated) childGroups are
	 * not hidden.
	 * 
	 * @param parent
	 * @param id
	 * @return The childGroup if activated, null otherwise.
	 */
	public ChildGroup getChildGroup(ElementType parent, String id);
	
	/**
	 * Returns the given feature, if activated (NULL otherwise).
	 * 
	 * @param parent
	 * @param id
	 * @return The feature, or null if it is not activated.
	 */
	public Feature getFeature(ElementType parent, String id);
}

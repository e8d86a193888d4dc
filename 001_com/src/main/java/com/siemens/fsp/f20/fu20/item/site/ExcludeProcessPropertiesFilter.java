/*
 * A streaming Filter that accepts every element but rejects any Property feature whose category
 * equals the process category of the current element's metadata; features that are not Property
 * instances are always accepted.
 */
package com.siemens.fsp.f20.fu20.item.site;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.streaming.Filter;

/**
* Filter implementation for streaming all 
* process properties (external and indicator) of a configuration. 
* 
*/
public class ExcludeProcessPropertiesFilter implements Filter {

	/*
	 *  (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.models.streaming.Filter#acceptsElement(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
	 */
	@Override
	public boolean acceptsElement(ConfigElement currentElement) {
		return true;
	}

	/*
	 *  (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.models.streaming.Filter#acceptsFeature(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, com.siemens.fsp.f20.fu20.models.configmetadata.Feature)
	 */
	@Override
	public boolean acceptsFeature(ConfigElement currentElement, Feature feature) {
		if (feature instanceof Property) {
			// The process category is taken from the current element's own metadata, so the rule
			// follows whichever metadata the element carries; a null category from getCategory
			// would throw here.
			if (((Property) feature).getCategory().equals(currentElement.getConfigMetadata().getFeatureCategoryProcess())) {
				return false;
			}
		}
		
		return true;
	}

}

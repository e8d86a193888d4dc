package com.siemens.fsp.f20.fu20.item.site;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

/**
* Filter implementation for streaming all not transient
* process properties (external and indicator) of a configuration. 
* 
*/
public class ExcludeNonPersistentProcessPropertiesFilter extends ExcludeProcessPropertiesFilter {
    
    /*
     *  (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.models.streaming.Filter#acceptsFeature(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, com.siemens.fsp.f20.fu20.models.configmetadata.Feature)
     */
    @Override
    public boolean acceptsFeature(ConfigElement currentElement, Feature feature) {
		// A feature is dropped only when the parent filter rejects it and it is not persistent, so
		// persistent process properties still pass.
		if (!super.acceptsFeature(currentElement, feature) && !feature.isPersistent() ) {
		    return false;
		}
	
		
		// Everything the parent filter accepts is accepted here too.
		return true;
    }
    
}

/*
 * Decides which config elements, and which features of an element, a writer streams.
 */
package com.siemens.fsp.f20.fu20.models.streaming;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

public interface Filter {
	
	boolean acceptsElement(ConfigElement element);
	
	boolean acceptsFeature(ConfigElement element, Feature feature);

}

package com.siemens.fsp.f20.fu20.models.streaming;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.HashSet;
import java.util.Set;

/**
 * Rejects elements whose "elementId" value is null and elements of type ConfigHistoryEntryElem;
 * every feature is accepted.
 */
public class CloudConfigFilter implements Filter {
	// Type names of elements that are rejected by this filter
	private static Set<String> _typesToSkipp = new HashSet<String>();
	static {
		// Skip ConfigHistoryEntry elements
		_typesToSkipp.add("ConfigHistoryEntryElem");
	}	
	
	/**
	 * Rejects elements without an elementId and elements whose type is to be skipped.
	 */
	public boolean acceptsElement(ConfigElement element) {
		Object elementId = element.get("elementId");
		if (elementId == null) {
			return false;
		}
		// Matching is on the exact type name string, so subtypes with other names are not skipped.
		if(_typesToSkipp.contains(element.getElementType().getTypeName())) {
			return false;
		}
		// All other instances are accepted
		return true;
	}

	/**
	 * Accepts every feature of an element.
	 */
	public boolean acceptsFeature(ConfigElement element, Feature feature) {
		// Accept all features
		return true;
	}

}

package com.siemens.fsp.f20.fu20.itemcomparator.comparators.helpers;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

/**
 * Holds data for feature comparison.
 */
public class FeatureData {
	/** Element. */
	private ConfigElement _element = null;
	/** Feature. */
	private Feature _feature = null;

	/** @return element */
	public ConfigElement getElement() {
		return _element;
	}

	/** @return feature */
	public Feature getFeature() {
		return _feature;
	}

	/** @param element the element to set */
	public void setElement(final ConfigElement element) {
		_element = element;
	}

	/** @param feature the feature to set */
	public void setFeature(final Feature feature) {
		_feature = feature;
	}
}

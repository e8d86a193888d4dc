package com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Collection;
import java.util.Map;

/**
 * Provides the comparable children and the feature values of configuration elements.<br>
 * Released via {@link #dispose()}.
 */
public interface ElementViewer {

	/**
	 * Children of the element that take part in the comparison, which may be fewer than all of its
	 * children.
	 */
	Collection<ConfigElement> getComparableChildren(ConfigElement element);

	/**
	 * Feature values of the element, keyed by feature.
	 */
	Map<Feature, Object> getElementValuesView(ConfigElement element);

	/**
	 * Releases the viewer; it should not be used afterwards.
	 */
	void dispose();
}

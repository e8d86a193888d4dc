/*
 * Builds the name of one array-entry field from a prefix and an index, then reads that field from
 * a config element by looking up a feature of that name on the element's type. Returns null when
 * the type has no such feature.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.causes;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import org.eclipse.core.runtime.Assert;

public class ArrayValueProvider {
	private String _fieldName;
	
	private String _create4Digits = "%04d";
	private String _arrayEntryString= "_ArrayEntry_";
	
	public ArrayValueProvider(final String fieldPrefix, final Integer index) {
		_fieldName = fieldPrefix;
		
		// The index is zero-padded to four digits, so prefix "Cause" with index 7 yields
		// "Cause_ArrayEntry_0007".
		_fieldName = _fieldName+_arrayEntryString+ String.format(_create4Digits, index);
	}
	
	public Object getFieldValue(final ConfigElement containerElement) {
		Assert.isNotNull(containerElement);
		
		final Feature feature = containerElement.getElementType().getFeature(_fieldName);
		if (feature==null) return null;
		return containerElement.get(feature.getName());
	}
}

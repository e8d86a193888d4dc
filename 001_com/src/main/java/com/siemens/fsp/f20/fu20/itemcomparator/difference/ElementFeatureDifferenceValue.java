/*
 * Supplies old and new text for a feature difference. For each side it reads, from that side's
 * element, the value stored under the feature's name and renders it with toString. The two sides
 * are set independently. Whether the value is logged follows the rule passed to the superclass.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.difference;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

/**
 * Represents a difference value of a feature.
 */
public class ElementFeatureDifferenceValue extends CheckedDifferenceValue {

	private ConfigElement _elementNew = null;

	private ConfigElement _elementOld = null;

	private Feature _featureNew = null;

	private Feature _featureOld = null;

	public ElementFeatureDifferenceValue(DifferenceValueLogEvaluationRule differenceValueLogEvaluationRule) {
		super(differenceValueLogEvaluationRule);
	}

	@Override
	public String getNewDifferenceValue() {
		return getFeatureStringValue(getElementNew(), getFeatureNew());
	}

	@Override
	public String getOldDifferenceValue() {
		return getFeatureStringValue(getElementOld(), getFeatureOld());
	}

	public void setElementNew(ConfigElement elementNew) {
		_elementNew = elementNew;
	}

	public void setElementOld(ConfigElement elementOld) {
		_elementOld = elementOld;
	}

	public void setFeatureNew(Feature featureNew) {
		_featureNew = featureNew;
	}

	public void setFeatureOld(Feature featureOld) {
		_featureOld = featureOld;
	}

	private ConfigElement getElementNew() {
		return _elementNew;
	}

	private ConfigElement getElementOld() {
		return _elementOld;
	}

	private Feature getFeatureNew() {
		return _featureNew;
	}

	private Feature getFeatureOld() {
		return _featureOld;
	}

	/**
	 * Returns null when the element or the feature is unset, or when the element holds null for
	 * that name; for example, a stored value 5 gives "5".
	 */
	private String getFeatureStringValue(ConfigElement element, Feature feature) {

		String differenceValue = null;
		if ((element != null) && (feature != null)) {
			Object value = element.get(feature.getName());
			differenceValue = getStringValue(value);
		}
		return differenceValue;
	}
}

/*
 * Holds one comparison result as a mutable record: a difference type, text fields for address,
 * element, feature, old and new values, customer text and plan number, and a linked object. Every
 * text field starts as an empty string, and its setter rejects null, so the text getters never
 * return null.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.difference;

import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.core.runtime.Assert;

/**
 * Default implementation for a difference.
 */
public class BaseDifference implements Difference {

	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	private String _address = EMPTY_STRING;

	private String _customerText = EMPTY_STRING;

	/**
	 * NONE until a type is given through the second constructor or setDifferenceType.
	 */
	private DifferenceType _differenceType = DifferenceType.NONE;

	private String _elementID = EMPTY_STRING;

	private String _elementName = EMPTY_STRING;

	private String _featureName = EMPTY_STRING;

	/**
	 * The only field that starts as null; setLinkedObject decides what is stored here.
	 */
	private Object _linkedObject = null;

	private String _newFeatureValue = EMPTY_STRING;

	private String _oldFeatureValue = EMPTY_STRING;

	private String _planNumber = EMPTY_STRING;

	public BaseDifference() {
	}

	public BaseDifference(DifferenceType differenceType) {
		_differenceType = differenceType;
	}

	@Override
	public String getAddress() {
		return _address;
	}

	@Override
	public String getCustomerText() {
		return _customerText;
	}

	@Override
	public DifferenceType getDifferenceType() {
		return _differenceType;
	}

	@Override
	public String getElementID() {
		return _elementID;
	}

	@Override
	public String getElementName() {
		return _elementName;
	}

	@Override
	public String getFeatureName() {
		return _featureName;
	}

	@Override
	public Object getLinkedObject() {
		return _linkedObject;
	}

	@Override
	public String getNewFeatureValue() {
		return _newFeatureValue;
	}

	@Override
	public String getOldFeatureValue() {
		return _oldFeatureValue;
	}

	@Override
	public String getPlanNumber() {
		return _planNumber;
	}

	public void setAddress(String address) {
		// Assert.isNotNull throws an AssertionFailedException on null before the assignment, so
		// the previous value stays in place; the other text setters follow the same pattern.
		Assert.isNotNull(address);
		_address = address;
	}

	public void setCustomerText(String customerText) {
		Assert.isNotNull(customerText);
		_customerText = customerText;
	}

	public void setDifferenceType(DifferenceType differenceType) {
		Assert.isNotNull(differenceType);
		_differenceType = differenceType;
	}

	public void setElementID(String elementID) {
		Assert.isNotNull(elementID);
		_elementID = elementID;
	}

	public void setElementName(String elementName) {
		Assert.isNotNull(elementName);
		_elementName = elementName;
	}

	public void setFeatureName(String featureName) {
		Assert.isNotNull(featureName);
		_featureName = featureName;
	}

	/**
	 * A ConfigElement is reduced to its getID() result before it is stored, so getLinkedObject
	 * returns that ID rather than the element. Any other object, including null, is kept as given.
	 */
	public void setLinkedObject(Object linkedObject) {
		_linkedObject = linkedObject instanceof ConfigElement ? ((ConfigElement) linkedObject).getID() : linkedObject;
	}

	public void setNewFeatureValue(String newFeatureValue) {
		Assert.isNotNull(newFeatureValue);
		_newFeatureValue = newFeatureValue;
	}

	public void setOldFeatureValue(String oldFeatureValue) {
		Assert.isNotNull(oldFeatureValue);
		_oldFeatureValue = oldFeatureValue;
	}

	public void setPlanNumber(String planNumber) {
		Assert.isNotNull(planNumber);
		_planNumber = planNumber;
	}
}

package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * The rule for a FACILITY-X feature that has a parent other than an element. 
 * The conversion rule contains the information of how the feature should be converted and which feature it is valid for.
 * The parent of the feature defines the attribute paths for the corresponding partner.
 * </p>
 */
public interface FeatureRule extends EObject {
	/**
	 * Returns the value of the '<em><b>Value Converter</b></em>' reference.
	 */
	ValueConverter getValueConverter();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.FeatureRule#getValueConverter <em>Value Converter</em>}'
	 * reference.
	 */
	void setValueConverter(ValueConverter value);

	/**
	 * Returns the value of the '<em><b>Parent Type Filters</b></em>' containment reference.
	 */
	ElementInstanceFilterList getParentTypeFilters();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.FeatureRule#getParentTypeFilters <em>Parent Type Filters</em>}'
	 * containment reference.
	 */
	void setParentTypeFilters(ElementInstanceFilterList value);

	/**
	 * Returns the value of the '<em><b>Parent Type</b></em>' attribute list.
	 */
	EList<String> getParentType();

	/**
	 * Returns the value of the '<em><b>Renamed To</b></em>' attribute.
	 */
	String getRenamedTo();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.FeatureRule#getRenamedTo <em>Renamed To</em>}' attribute.
	 */
	void setRenamedTo(String value);

	/**
	 * Returns the value of the '<em><b>Move</b></em>' containment reference list.
	 */
	EList<Move> getMove();

	/**
	 * Returns the value of the '<em><b>Action Method</b></em>' containment reference.
	 * 
	 */
	ActionMethod getActionMethod();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.FeatureRule#getActionMethod <em>Action Method</em>}' containment reference.
	 */
	void setActionMethod(ActionMethod value);

}

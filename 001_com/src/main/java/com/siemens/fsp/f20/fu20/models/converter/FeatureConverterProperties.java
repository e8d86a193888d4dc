package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.common.util.EList;

/**
 * <p>
 * The conversion rules for FACILITY-X features (except elements).
 * </p>
 */
public interface FeatureConverterProperties extends BaseConverterProperties {
	/**
	 * Returns the value of the '<em><b>Move</b></em>' containment reference list.
	 */
	EList<Move> getMove();

	/**
	 * Returns the value of the '<em><b>Value Converter</b></em>' containment reference.
	 * <p>
	 * Creates a connection between a feature and a value converter.
	 * </p>
	 */
	ValueConverter getValueConverter();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties#getValueConverter <em>Value Converter</em>}' containment reference.
	 */
	void setValueConverter(ValueConverter value);

	/**
	 * Returns the value of the '<em><b>Feature Rules</b></em>' containment reference list.
	 */
	EList<FeatureRule> getFeatureRules();

	/**
	 * Returns the value of the '<em><b>Action Method</b></em>' containment reference.
	 * 
	 */
	ActionMethod getActionMethod();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties#getActionMethod <em>Action Method</em>}' containment reference.
	 */
	void setActionMethod(ActionMethod value);

}

package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.common.util.EList;

/**
 * <p>
 * All element types that are set by the facility designer should have TYPE-X-Instance.
 * </p>
 */
public interface ElementTypeConverterProperties extends BaseConverterProperties {
	/**
	 * Returns the value of the '<em><b>From Station</b></em>' attribute.
	 */
	BooleanValues getFromStation();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties#getFromStation <em>From Station</em>}' attribute.
	 */
	void setFromStation(BooleanValues value);

	/**
	 * Returns the value of the '<em><b>Search Station Template Property</b></em>' attribute list.
	 */
	EList<String> getSearchStationTemplateProperty();

	/**
	 * Returns the value of the '<em><b>Search Element Template Property</b></em>' attribute list.
	 */
	EList<String> getSearchElementTemplateProperty();

	/**
	 * Returns the value of the '<em><b>Pair Mapping Property</b></em>' attribute list.
	 */
	EList<String> getPairMappingProperty();

	/**
	 * Returns the value of the '<em><b>Rules</b></em>' containment reference list.
	 */
	EList<Rule> getRules();
	
	/**
	 * Returns the value of the '<em><b>Entity Mapping Rules</b></em>' list.
	 */
	EList<EntityMappingRule> getEntityMappingRules();
	

}

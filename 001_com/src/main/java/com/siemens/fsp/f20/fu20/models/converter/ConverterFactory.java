package com.siemens.fsp.f20.fu20.models.converter;

import com.siemens.fsp.f20.fu20.models.converter.impl.ConverterFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 */
public interface ConverterFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	ConverterFactory eINSTANCE = ConverterFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Converter Root</em>'.
	 * 
	 * @return a new object of class '<em>Converter Root</em>'.
	 */
	ConverterRoot createConverterRoot();

	/**
	 * Returns a new object of class '<em>Feature Converter Properties</em>'.
	 * 
	 * @return a new object of class '<em>Feature Converter Properties</em>'.
	 */
	FeatureConverterProperties createFeatureConverterProperties();

	/**
	 * Returns a new object of class '<em>Move</em>'.
	 * 
	 * @return a new object of class '<em>Move</em>'.
	 */
	Move createMove();

	/**
	 * Returns a new object of class '<em>Value Converter</em>'.
	 * 
	 * @return a new object of class '<em>Value Converter</em>'.
	 */
	ValueConverter createValueConverter();

	/**
	 * Returns a new object of class '<em>Parameter</em>'.
	 * 
	 * @return a new object of class '<em>Parameter</em>'.
	 */
	Parameter createParameter();

	/**
	 * Returns a new object of class '<em>Feature Rule</em>'.
	 * 
	 * @return a new object of class '<em>Feature Rule</em>'.
	 */
	FeatureRule createFeatureRule();

	/**
	 * Returns a new object of class '<em>Element Type Converter Properties</em>'
	 * .
	 * 
	 * @return a new object of class '<em>Element Type Converter Properties</em>'
	 *         .
	 */
	ElementTypeConverterProperties createElementTypeConverterProperties();

	/**
	 * Returns a new object of class '<em>Rule</em>'.
	 * 
	 * @return a new object of class '<em>Rule</em>'.
	 */
	Rule createRule();

	/**
	 * Returns a new object of class '<em>Affected Attribute</em>'.
	 * 
	 * @return a new object of class '<em>Affected Attribute</em>'.
	 */
	AffectedAttribute createAffectedAttribute();

	/**
	 * Returns a new object of class '<em>Element Instance Filter List</em>'.
	 * 
	 * @return a new object of class '<em>Element Instance Filter List</em>'.
	 */
	ElementInstanceFilterList createElementInstanceFilterList();

	/**
	 * Returns a new object of class '<em>Element Instance Filter</em>'.
	 * 
	 * @return a new object of class '<em>Element Instance Filter</em>'.
	 */
	ElementInstanceFilter createElementInstanceFilter();

	/**
	 * Returns a new object of class '<em>Property Or Path Value</em>'.
	 * 
	 * @return a new object of class '<em>Property Or Path Value</em>'.
	 */
	PropertyOrPathValue createPropertyOrPathValue();

	/**
	 * Returns a new object of class '<em>Filter Method</em>'.
	 * 
	 * @return a new object of class '<em>Filter Method</em>'.
	 */
	FilterMethod createFilterMethod();

	/**
	 * Returns a new object of class '<em>Action Method</em>'.
	 * 
	 * @return a new object of class '<em>Action Method</em>'.
	 */
	ActionMethod createActionMethod();

	/**
	 * Returns a new object of class '<em>Entity Mapping Rule</em>'.
	 * 
	 * @return a new object of class '<em>Entity Mapping Rule</em>'.
	 */
	EntityMappingRule createEntityMappingRule();

	/**
	 * Returns a new object of class '<em>Directly Overwrite Affected Attribute</em>'.
	 * 
	 * @return a new object of class '<em>Directly Overwrite Affected Attribute</em>'.
	 */
	DirectlyOverwriteAffectedAttribute createDirectlyOverwriteAffectedAttribute();

	/**
	 * Returns a new object of class '<em>Element Type Data</em>'.
	 * 
	 * @return a new object of class '<em>Element Type Data</em>'.
	 */
	ElementTypeData createElementTypeData();

	/**
	 * Returns a new object of class '<em>Property Data</em>'.
	 * 
	 * @return a new object of class '<em>Property Data</em>'.
	 */
	PropertyData createPropertyData();

	/**
	 * Returns the package supported by this factory.
	 * 
	 * @return the package supported by this factory.
	 */
	ConverterPackage getConverterPackage();

} //ConverterFactory

package com.siemens.fsp.f20.fu20.models.discretevalueconverter;

import com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscretevalueconverterFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage
 */
public interface DiscretevalueconverterFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	DiscretevalueconverterFactory eINSTANCE = DiscretevalueconverterFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Discrete Value Converter Root</em>'.
	 * @return a new object of class '<em>Discrete Value Converter Root</em>'.
	 */
	DiscreteValueConverterRoot createDiscreteValueConverterRoot();

	/**
	 * Returns a new object of class '<em>Discrete Mapping Table</em>'.
	 * @return a new object of class '<em>Discrete Mapping Table</em>'.
	 */
	DiscreteMappingTable createDiscreteMappingTable();

	/**
	 * Returns a new object of class '<em>Discrete Mapping Entry</em>'.
	 * @return a new object of class '<em>Discrete Mapping Entry</em>'.
	 */
	DiscreteMappingEntry createDiscreteMappingEntry();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	DiscretevalueconverterPackage getDiscretevalueconverterPackage();

} //DiscretevalueconverterFactory

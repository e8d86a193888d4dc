/*
 * Builds the three model object types, either by metaclass through create or through the typed
 * create methods. init first asks the global EPackage registry for a factory registered under the
 * package namespace URI and returns it if one is found. If there is none, or the lookup throws,
 * the exception is logged and a new factory is constructed instead. The package interface's
 * eINSTANCE is filled from init.
 */
package com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl;

import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterFactory;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 */
public class DiscretevalueconverterFactoryImpl extends EFactoryImpl implements DiscretevalueconverterFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static DiscretevalueconverterFactory init() {
		try {
			// The URI literal equals eNS_URI in the package interface and must stay in step with
			// it; if a factory of another type is registered there, the cast throws, and the catch
			// below logs it and falls back to a fresh instance.
			DiscretevalueconverterFactory theDiscretevalueconverterFactory = (DiscretevalueconverterFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/siemens/fsp/f20/fu20/models/discretevalueconverter.ecore");
			if (theDiscretevalueconverterFactory != null) {
				return theDiscretevalueconverterFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DiscretevalueconverterFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public DiscretevalueconverterFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatches on classifier ids 0, 1 and 2, which are the package constants for root, table
		// and entry; any other id raises IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			case DiscretevalueconverterPackage.DISCRETE_VALUE_CONVERTER_ROOT: return createDiscreteValueConverterRoot();
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE: return createDiscreteMappingTable();
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_ENTRY: return createDiscreteMappingEntry();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public DiscreteValueConverterRoot createDiscreteValueConverterRoot() {
		// New objects have no container, null string attributes, and no list until it is first
		// accessed.
		DiscreteValueConverterRootImpl discreteValueConverterRoot = new DiscreteValueConverterRootImpl();
		return discreteValueConverterRoot;
	}

	public DiscreteMappingTable createDiscreteMappingTable() {
		DiscreteMappingTableImpl discreteMappingTable = new DiscreteMappingTableImpl();
		return discreteMappingTable;
	}

	public DiscreteMappingEntry createDiscreteMappingEntry() {
		DiscreteMappingEntryImpl discreteMappingEntry = new DiscreteMappingEntryImpl();
		return discreteMappingEntry;
	}

	public DiscretevalueconverterPackage getDiscretevalueconverterPackage() {
		// The cast assumes the package attached to this factory is this model's package.
		return (DiscretevalueconverterPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static DiscretevalueconverterPackage getPackage() {
		// Deprecated static route to the package singleton.
		return DiscretevalueconverterPackage.eINSTANCE;
	}

} //DiscretevalueconverterFactoryImpl

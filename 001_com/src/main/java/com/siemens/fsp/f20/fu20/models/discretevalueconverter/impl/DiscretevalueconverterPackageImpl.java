package com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl;

import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterFactory;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DiscretevalueconverterPackageImpl extends EPackageImpl implements DiscretevalueconverterPackage {
	private EClass discreteValueConverterRootEClass = null;

	private EClass discreteMappingTableEClass = null;

	private EClass discreteMappingEntryEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private DiscretevalueconverterPackageImpl() {
		super("http:///com/siemens/fsp/f20/fu20/models/discretevalueconverter.ecore", DiscretevalueconverterFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static DiscretevalueconverterPackage init() {
		// Later calls return whatever the global registry holds for the namespace URI, not a field
		// of this class.
		if (isInited) return (DiscretevalueconverterPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/discretevalueconverter.ecore");

		// Obtain or create and register package
		DiscretevalueconverterPackageImpl theDiscretevalueconverterPackage = (DiscretevalueconverterPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/siemens/fsp/f20/fu20/models/discretevalueconverter.ecore") instanceof DiscretevalueconverterPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/siemens/fsp/f20/fu20/models/discretevalueconverter.ecore") : new DiscretevalueconverterPackageImpl());

		// Set before the contents are built, so a nested call to init() during creation returns
		// the registered instance rather than building a second package.
		isInited = true;

		// Create package meta-data objects
		theDiscretevalueconverterPackage.createPackageContents();

		// Initialize created meta-data
		theDiscretevalueconverterPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDiscretevalueconverterPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/siemens/fsp/f20/fu20/models/discretevalueconverter.ecore", theDiscretevalueconverterPackage);
		return theDiscretevalueconverterPackage;
	}


	public EClass getDiscreteValueConverterRoot() {
		return discreteValueConverterRootEClass;
	}


	public EReference getDiscreteValueConverterRoot_Tables() {
		// Valid only after createPackageContents has run; before that the EClass field is null and
		// this call throws NullPointerException.
		return (EReference)discreteValueConverterRootEClass.getEStructuralFeatures().get(0);
	}


	public EClass getDiscreteMappingTable() {
		return discreteMappingTableEClass;
	}


	public EAttribute getDiscreteMappingTable_Name() {
		return (EAttribute)discreteMappingTableEClass.getEStructuralFeatures().get(0);
	}


	public EAttribute getDiscreteMappingTable_SourceType() {
		return (EAttribute)discreteMappingTableEClass.getEStructuralFeatures().get(1);
	}


	public EAttribute getDiscreteMappingTable_TargetType() {
		return (EAttribute)discreteMappingTableEClass.getEStructuralFeatures().get(2);
	}


	public EReference getDiscreteMappingTable_Entries() {
		return (EReference)discreteMappingTableEClass.getEStructuralFeatures().get(3);
	}


	public EAttribute getDiscreteMappingTable_DefaultTargetValue() {
		return (EAttribute)discreteMappingTableEClass.getEStructuralFeatures().get(4);
	}


	public EClass getDiscreteMappingEntry() {
		return discreteMappingEntryEClass;
	}


	public EAttribute getDiscreteMappingEntry_From() {
		return (EAttribute)discreteMappingEntryEClass.getEStructuralFeatures().get(0);
	}


	public EAttribute getDiscreteMappingEntry_To() {
		return (EAttribute)discreteMappingEntryEClass.getEStructuralFeatures().get(1);
	}


	public DiscretevalueconverterFactory getDiscretevalueconverterFactory() {
		return (DiscretevalueconverterFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		discreteValueConverterRootEClass = createEClass(DISCRETE_VALUE_CONVERTER_ROOT);
		createEReference(discreteValueConverterRootEClass, DISCRETE_VALUE_CONVERTER_ROOT__TABLES);

		// The classifier IDs given to createEClass (0 for the root, 1 here, 2 for the entry) are
		// the case labels used by the switch's doSwitch, so the two must stay in step.
		discreteMappingTableEClass = createEClass(DISCRETE_MAPPING_TABLE);
		// Each index here must equal the position its getter reads: name 0, sourceType 1,
		// targetType 2, entries 3, defaultTargetValue 4. Creating them in another order makes the
		// getters return or cast the wrong feature.
		createEAttribute(discreteMappingTableEClass, DISCRETE_MAPPING_TABLE__NAME);
		createEAttribute(discreteMappingTableEClass, DISCRETE_MAPPING_TABLE__SOURCE_TYPE);
		createEAttribute(discreteMappingTableEClass, DISCRETE_MAPPING_TABLE__TARGET_TYPE);
		createEReference(discreteMappingTableEClass, DISCRETE_MAPPING_TABLE__ENTRIES);
		createEAttribute(discreteMappingTableEClass, DISCRETE_MAPPING_TABLE__DEFAULT_TARGET_VALUE);

		discreteMappingEntryEClass = createEClass(DISCRETE_MAPPING_ENTRY);
		createEAttribute(discreteMappingEntryEClass, DISCRETE_MAPPING_ENTRY__FROM);
		createEAttribute(discreteMappingEntryEClass, DISCRETE_MAPPING_ENTRY__TO);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Must run after createPackageContents, because the getters used below read the EClass
		// fields and feature lists it fills.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("discretevalueconverter");
		setNsPrefix("");
		setNsURI("http:///com/siemens/fsp/f20/fu20/models/discretevalueconverter.ecore");

		// Initialize classes and features; add operations and parameters
		initEClass(discreteValueConverterRootEClass, DiscreteValueConverterRoot.class, "DiscreteValueConverterRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Composite with upper bound -1, so the root owns any number of tables. An object has only
		// one container, so adding a table to another root removes it from this one.
		initEReference(getDiscreteValueConverterRoot_Tables(), this.getDiscreteMappingTable(), null, "tables", null, 0, -1, DiscreteValueConverterRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(discreteMappingTableEClass, DiscreteMappingTable.class, "DiscreteMappingTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 1 marks name as required. Of the table's attributes, only sourceType and
		// defaultTargetValue are 0..1 with no default, so they may stay null.
		initEAttribute(getDiscreteMappingTable_Name(), ecorePackage.getEString(), "name", null, 1, 1, DiscreteMappingTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiscreteMappingTable_SourceType(), ecorePackage.getEString(), "sourceType", null, 0, 1, DiscreteMappingTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiscreteMappingTable_TargetType(), ecorePackage.getEString(), "targetType", null, 1, 1, DiscreteMappingTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Uniqueness applies to object identity, so the model allows two entries with the same
		// from value.
		initEReference(getDiscreteMappingTable_Entries(), this.getDiscreteMappingEntry(), null, "entries", null, 0, -1, DiscreteMappingTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiscreteMappingTable_DefaultTargetValue(), ecorePackage.getEString(), "defaultTargetValue", null, 0, 1, DiscreteMappingTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(discreteMappingEntryEClass, DiscreteMappingEntry.class, "DiscreteMappingEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDiscreteMappingEntry_From(), ecorePackage.getEString(), "from", null, 1, 1, DiscreteMappingEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiscreteMappingEntry_To(), ecorePackage.getEString(), "to", null, 1, 1, DiscreteMappingEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http:///com/siemens/fsp/f20/fu20/models/discretevalueconverter.ecore");
	}

} //DiscretevalueconverterPackageImpl

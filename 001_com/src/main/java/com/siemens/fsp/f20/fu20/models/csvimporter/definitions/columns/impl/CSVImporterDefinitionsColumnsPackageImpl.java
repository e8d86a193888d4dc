package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVCreationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsFactory;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class CSVImporterDefinitionsColumnsPackageImpl extends EPackageImpl implements CSVImporterDefinitionsColumnsPackage {
	private EClass csvColumnsDefinitionsRootEClass = null;

	private CSVImporterDefinitionsColumnsPackageImpl() {
		super(eNS_URI, CSVImporterDefinitionsColumnsFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers and initializes the package on the first call;
	 * later calls return the registered package.
	 */
	public static CSVImporterDefinitionsColumnsPackage init() {
		if (isInited) return (CSVImporterDefinitionsColumnsPackage)EPackage.Registry.INSTANCE.getEPackage(CSVImporterDefinitionsColumnsPackage.eNS_URI);

		CSVImporterDefinitionsColumnsPackageImpl theCSVImporterDefinitionsColumnsPackage = (CSVImporterDefinitionsColumnsPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof CSVImporterDefinitionsColumnsPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new CSVImporterDefinitionsColumnsPackageImpl());

		isInited = true;

		theCSVImporterDefinitionsColumnsPackage.createPackageContents();
		theCSVImporterDefinitionsColumnsPackage.initializePackageContents();
		theCSVImporterDefinitionsColumnsPackage.freeze();

		EPackage.Registry.INSTANCE.put(CSVImporterDefinitionsColumnsPackage.eNS_URI, theCSVImporterDefinitionsColumnsPackage);
		return theCSVImporterDefinitionsColumnsPackage;
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot
	 */
	@Override
	public EClass getCSVColumnsDefinitionsRoot() {
		return csvColumnsDefinitionsRootEClass;
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getIdentificationColumn()
	 * @see #getCSVColumnsDefinitionsRoot()
	 */
	@Override
	public EReference getCSVColumnsDefinitionsRoot_IdentificationColumn() {
		return (EReference)csvColumnsDefinitionsRootEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getSpecificationColumn()
	 * @see #getCSVColumnsDefinitionsRoot()
	 */
	@Override
	public EReference getCSVColumnsDefinitionsRoot_SpecificationColumn() {
		return (EReference)csvColumnsDefinitionsRootEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getCreationColumn()
	 * @see #getCSVColumnsDefinitionsRoot()
	 */
	@Override
	public EReference getCSVColumnsDefinitionsRoot_CreationColumn() {
		return (EReference)csvColumnsDefinitionsRootEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getVersion()
	 * @see #getCSVColumnsDefinitionsRoot()
	 */
	@Override
	public EAttribute getCSVColumnsDefinitionsRoot_Version() {
		return (EAttribute)csvColumnsDefinitionsRootEClass.getEStructuralFeatures().get(3);
	}

	private EClass csvIdentificationColumnEClass = null;

	/**
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn
	 */
	@Override
	public EClass getCSVIdentificationColumn() {
		return csvIdentificationColumnEClass;
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn#getElementType()
	 * @see #getCSVIdentificationColumn()
	 */
	@Override
	public EAttribute getCSVIdentificationColumn_ElementType() {
		return (EAttribute)csvIdentificationColumnEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn#getPropertyName()
	 * @see #getCSVIdentificationColumn()
	 */
	@Override
	public EAttribute getCSVIdentificationColumn_PropertyName() {
		return (EAttribute)csvIdentificationColumnEClass.getEStructuralFeatures().get(1);
	}

	private EClass csvAbstractColumnEClass = null;

	/**
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn
	 */
	@Override
	public EClass getCSVAbstractColumn() {
		return csvAbstractColumnEClass;
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn#getColumnName()
	 * @see #getCSVAbstractColumn()
	 */
	@Override
	public EAttribute getCSVAbstractColumn_ColumnName() {
		return (EAttribute)csvAbstractColumnEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn#getOrderNumber()
	 * @see #getCSVAbstractColumn()
	 */
	@Override
	public EAttribute getCSVAbstractColumn_OrderNumber() {
		return (EAttribute)csvAbstractColumnEClass.getEStructuralFeatures().get(1);
	}

	private EClass csvSpecificationColumnEClass = null;

	/**
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn
	 */
	@Override
	public EClass getCSVSpecificationColumn() {
		return csvSpecificationColumnEClass;
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn#getPropertyName()
	 * @see #getCSVSpecificationColumn()
	 */
	@Override
	public EAttribute getCSVSpecificationColumn_PropertyName() {
		return (EAttribute)csvSpecificationColumnEClass.getEStructuralFeatures().get(0);
	}

	private EClass csvCreationColumnEClass = null;

	/**
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVCreationColumn
	 */
	@Override
	public EClass getCSVCreationColumn() {
		return csvCreationColumnEClass;
	}

	@Override
	public CSVImporterDefinitionsColumnsFactory getCSVImporterDefinitionsColumnsFactory() {
		return (CSVImporterDefinitionsColumnsFactory)getEFactoryInstance();
	}

	private boolean isCreated;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		csvColumnsDefinitionsRootEClass = createEClass(CSV_COLUMNS_DEFINITIONS_ROOT);
		createEReference(csvColumnsDefinitionsRootEClass, CSV_COLUMNS_DEFINITIONS_ROOT__IDENTIFICATION_COLUMN);
		createEReference(csvColumnsDefinitionsRootEClass, CSV_COLUMNS_DEFINITIONS_ROOT__SPECIFICATION_COLUMN);
		createEReference(csvColumnsDefinitionsRootEClass, CSV_COLUMNS_DEFINITIONS_ROOT__CREATION_COLUMN);
		createEAttribute(csvColumnsDefinitionsRootEClass, CSV_COLUMNS_DEFINITIONS_ROOT__VERSION);

		csvIdentificationColumnEClass = createEClass(CSV_IDENTIFICATION_COLUMN);
		createEAttribute(csvIdentificationColumnEClass, CSV_IDENTIFICATION_COLUMN__ELEMENT_TYPE);
		createEAttribute(csvIdentificationColumnEClass, CSV_IDENTIFICATION_COLUMN__PROPERTY_NAME);

		csvAbstractColumnEClass = createEClass(CSV_ABSTRACT_COLUMN);
		createEAttribute(csvAbstractColumnEClass, CSV_ABSTRACT_COLUMN__COLUMN_NAME);
		createEAttribute(csvAbstractColumnEClass, CSV_ABSTRACT_COLUMN__ORDER_NUMBER);

		csvSpecificationColumnEClass = createEClass(CSV_SPECIFICATION_COLUMN);
		createEAttribute(csvSpecificationColumnEClass, CSV_SPECIFICATION_COLUMN__PROPERTY_NAME);

		csvCreationColumnEClass = createEClass(CSV_CREATION_COLUMN);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Add supertypes to classes
		csvIdentificationColumnEClass.getESuperTypes().add(this.getCSVAbstractColumn());
		csvSpecificationColumnEClass.getESuperTypes().add(this.getCSVAbstractColumn());
		csvCreationColumnEClass.getESuperTypes().add(this.getCSVAbstractColumn());

		// Initialize classes and features
		initEClass(csvColumnsDefinitionsRootEClass, CSVColumnsDefinitionsRoot.class, "CSVColumnsDefinitionsRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCSVColumnsDefinitionsRoot_IdentificationColumn(), this.getCSVIdentificationColumn(), null, "identificationColumn", null, 0, -1, CSVColumnsDefinitionsRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getCSVColumnsDefinitionsRoot_SpecificationColumn(), this.getCSVSpecificationColumn(), null, "specificationColumn", null, 0, -1, CSVColumnsDefinitionsRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getCSVColumnsDefinitionsRoot_CreationColumn(), this.getCSVCreationColumn(), null, "creationColumn", null, 1, 1, CSVColumnsDefinitionsRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getCSVColumnsDefinitionsRoot_Version(), ecorePackage.getEString(), "version", null, 1, 1, CSVColumnsDefinitionsRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(csvIdentificationColumnEClass, CSVIdentificationColumn.class, "CSVIdentificationColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCSVIdentificationColumn_ElementType(), ecorePackage.getEString(), "elementType", null, 1, 1, CSVIdentificationColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getCSVIdentificationColumn_PropertyName(), ecorePackage.getEString(), "propertyName", null, 1, -1, CSVIdentificationColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(csvAbstractColumnEClass, CSVAbstractColumn.class, "CSVAbstractColumn", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCSVAbstractColumn_ColumnName(), ecorePackage.getEString(), "columnName", null, 1, 1, CSVAbstractColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getCSVAbstractColumn_OrderNumber(), ecorePackage.getEInt(), "orderNumber", null, 1, 1, CSVAbstractColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(csvSpecificationColumnEClass, CSVSpecificationColumn.class, "CSVSpecificationColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCSVSpecificationColumn_PropertyName(), ecorePackage.getEString(), "propertyName", null, 1, 1, CSVSpecificationColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(csvCreationColumnEClass, CSVCreationColumn.class, "CSVCreationColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //CSVImporterDefinitionsColumnsPackageImpl

package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVImporterDefinitionsColumnsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsFactory
 * @model kind="package"
 * @generated
 */
public interface CSVImporterDefinitionsColumnsPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "columns";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/siemens/fsp/f20/fu20/models/csvimporterdefinitionscolumns.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "csvimporterdefinitionscolumns";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	CSVImporterDefinitionsColumnsPackage eINSTANCE = CSVImporterDefinitionsColumnsPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVColumnsDefinitionsRootImpl <em>CSV Columns Definitions Root</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVColumnsDefinitionsRootImpl
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVImporterDefinitionsColumnsPackageImpl#getCSVColumnsDefinitionsRoot()
	 * @generated
	 */
	int CSV_COLUMNS_DEFINITIONS_ROOT = 0;

	/**
	 * The feature id for the '<em><b>Identification Column</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_COLUMNS_DEFINITIONS_ROOT__IDENTIFICATION_COLUMN = 0;

	/**
	 * The feature id for the '<em><b>Specification Column</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_COLUMNS_DEFINITIONS_ROOT__SPECIFICATION_COLUMN = 1;

	/**
	 * The feature id for the '<em><b>Creation Column</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_COLUMNS_DEFINITIONS_ROOT__CREATION_COLUMN = 2;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_COLUMNS_DEFINITIONS_ROOT__VERSION = 3;

	/**
	 * The number of structural features of the '<em>CSV Columns Definitions Root</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_COLUMNS_DEFINITIONS_ROOT_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVAbstractColumnImpl <em>CSV Abstract Column</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVAbstractColumnImpl
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVImporterDefinitionsColumnsPackageImpl#getCSVAbstractColumn()
	 * @generated
	 */
	int CSV_ABSTRACT_COLUMN = 2;

	/**
	 * The feature id for the '<em><b>Column Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_ABSTRACT_COLUMN__COLUMN_NAME = 0;

	/**
	 * The feature id for the '<em><b>Order Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_ABSTRACT_COLUMN__ORDER_NUMBER = 1;

	/**
	 * The number of structural features of the '<em>CSV Abstract Column</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_ABSTRACT_COLUMN_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVIdentificationColumnImpl <em>CSV Identification Column</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVIdentificationColumnImpl
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVImporterDefinitionsColumnsPackageImpl#getCSVIdentificationColumn()
	 * @generated
	 */
	int CSV_IDENTIFICATION_COLUMN = 1;

	/**
	 * The feature id for the '<em><b>Column Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_IDENTIFICATION_COLUMN__COLUMN_NAME = CSV_ABSTRACT_COLUMN__COLUMN_NAME;

	/**
	 * The feature id for the '<em><b>Order Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_IDENTIFICATION_COLUMN__ORDER_NUMBER = CSV_ABSTRACT_COLUMN__ORDER_NUMBER;

	/**
	 * The feature id for the '<em><b>Element Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_IDENTIFICATION_COLUMN__ELEMENT_TYPE = CSV_ABSTRACT_COLUMN_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Property Name</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_IDENTIFICATION_COLUMN__PROPERTY_NAME = CSV_ABSTRACT_COLUMN_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>CSV Identification Column</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_IDENTIFICATION_COLUMN_FEATURE_COUNT = CSV_ABSTRACT_COLUMN_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVSpecificationColumnImpl <em>CSV Specification Column</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVSpecificationColumnImpl
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVImporterDefinitionsColumnsPackageImpl#getCSVSpecificationColumn()
	 * @generated
	 */
	int CSV_SPECIFICATION_COLUMN = 3;

	/**
	 * The feature id for the '<em><b>Column Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_SPECIFICATION_COLUMN__COLUMN_NAME = CSV_ABSTRACT_COLUMN__COLUMN_NAME;

	/**
	 * The feature id for the '<em><b>Order Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_SPECIFICATION_COLUMN__ORDER_NUMBER = CSV_ABSTRACT_COLUMN__ORDER_NUMBER;

	/**
	 * The feature id for the '<em><b>Property Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_SPECIFICATION_COLUMN__PROPERTY_NAME = CSV_ABSTRACT_COLUMN_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>CSV Specification Column</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_SPECIFICATION_COLUMN_FEATURE_COUNT = CSV_ABSTRACT_COLUMN_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVCreationColumnImpl <em>CSV Creation Column</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVCreationColumnImpl
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVImporterDefinitionsColumnsPackageImpl#getCSVCreationColumn()
	 * @generated
	 */
	int CSV_CREATION_COLUMN = 4;

	/**
	 * The feature id for the '<em><b>Column Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_CREATION_COLUMN__COLUMN_NAME = CSV_ABSTRACT_COLUMN__COLUMN_NAME;

	/**
	 * The feature id for the '<em><b>Order Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_CREATION_COLUMN__ORDER_NUMBER = CSV_ABSTRACT_COLUMN__ORDER_NUMBER;

	/**
	 * The number of structural features of the '<em>CSV Creation Column</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CSV_CREATION_COLUMN_FEATURE_COUNT = CSV_ABSTRACT_COLUMN_FEATURE_COUNT + 0;


	/**
	 * Returns the meta object for class '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot <em>CSV Columns Definitions Root</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>CSV Columns Definitions Root</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot
	 * @generated
	 */
	EClass getCSVColumnsDefinitionsRoot();

	/**
	 * Returns the meta object for the containment reference list '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getIdentificationColumn <em>Identification Column</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Identification Column</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getIdentificationColumn()
	 * @see #getCSVColumnsDefinitionsRoot()
	 * @generated
	 */
	EReference getCSVColumnsDefinitionsRoot_IdentificationColumn();

	/**
	 * Returns the meta object for the containment reference list '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getSpecificationColumn <em>Specification Column</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Specification Column</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getSpecificationColumn()
	 * @see #getCSVColumnsDefinitionsRoot()
	 * @generated
	 */
	EReference getCSVColumnsDefinitionsRoot_SpecificationColumn();

	/**
	 * Returns the meta object for the containment reference '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getCreationColumn <em>Creation Column</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Creation Column</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getCreationColumn()
	 * @see #getCSVColumnsDefinitionsRoot()
	 * @generated
	 */
	EReference getCSVColumnsDefinitionsRoot_CreationColumn();

	/**
	 * Returns the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getVersion()
	 * @see #getCSVColumnsDefinitionsRoot()
	 * @generated
	 */
	EAttribute getCSVColumnsDefinitionsRoot_Version();

	/**
	 * Returns the meta object for class '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn <em>CSV Identification Column</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>CSV Identification Column</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn
	 * @generated
	 */
	EClass getCSVIdentificationColumn();

	/**
	 * Returns the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn#getElementType <em>Element Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Element Type</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn#getElementType()
	 * @see #getCSVIdentificationColumn()
	 * @generated
	 */
	EAttribute getCSVIdentificationColumn_ElementType();

	/**
	 * Returns the meta object for the attribute list '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn#getPropertyName <em>Property Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Property Name</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn#getPropertyName()
	 * @see #getCSVIdentificationColumn()
	 * @generated
	 */
	EAttribute getCSVIdentificationColumn_PropertyName();

	/**
	 * Returns the meta object for class '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn <em>CSV Abstract Column</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>CSV Abstract Column</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn
	 * @generated
	 */
	EClass getCSVAbstractColumn();

	/**
	 * Returns the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn#getColumnName <em>Column Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Column Name</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn#getColumnName()
	 * @see #getCSVAbstractColumn()
	 * @generated
	 */
	EAttribute getCSVAbstractColumn_ColumnName();

	/**
	 * Returns the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn#getOrderNumber <em>Order Number</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Order Number</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn#getOrderNumber()
	 * @see #getCSVAbstractColumn()
	 * @generated
	 */
	EAttribute getCSVAbstractColumn_OrderNumber();

	/**
	 * Returns the meta object for class '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn <em>CSV Specification Column</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>CSV Specification Column</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn
	 * @generated
	 */
	EClass getCSVSpecificationColumn();

	/**
	 * Returns the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn#getPropertyName <em>Property Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Property Name</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn#getPropertyName()
	 * @see #getCSVSpecificationColumn()
	 * @generated
	 */
	EAttribute getCSVSpecificationColumn_PropertyName();

	/**
	 * Returns the meta object for class '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVCreationColumn <em>CSV Creation Column</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>CSV Creation Column</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVCreationColumn
	 * @generated
	 */
	EClass getCSVCreationColumn();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	CSVImporterDefinitionsColumnsFactory getCSVImporterDefinitionsColumnsFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVColumnsDefinitionsRootImpl <em>CSV Columns Definitions Root</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVColumnsDefinitionsRootImpl
		 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVImporterDefinitionsColumnsPackageImpl#getCSVColumnsDefinitionsRoot()
		 * @generated
		 */
		EClass CSV_COLUMNS_DEFINITIONS_ROOT = eINSTANCE.getCSVColumnsDefinitionsRoot();

		/**
		 * The meta object literal for the '<em><b>Identification Column</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CSV_COLUMNS_DEFINITIONS_ROOT__IDENTIFICATION_COLUMN = eINSTANCE.getCSVColumnsDefinitionsRoot_IdentificationColumn();

		/**
		 * The meta object literal for the '<em><b>Specification Column</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CSV_COLUMNS_DEFINITIONS_ROOT__SPECIFICATION_COLUMN = eINSTANCE.getCSVColumnsDefinitionsRoot_SpecificationColumn();

		/**
		 * The meta object literal for the '<em><b>Creation Column</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CSV_COLUMNS_DEFINITIONS_ROOT__CREATION_COLUMN = eINSTANCE.getCSVColumnsDefinitionsRoot_CreationColumn();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CSV_COLUMNS_DEFINITIONS_ROOT__VERSION = eINSTANCE.getCSVColumnsDefinitionsRoot_Version();

		/**
		 * The meta object literal for the '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVIdentificationColumnImpl <em>CSV Identification Column</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVIdentificationColumnImpl
		 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVImporterDefinitionsColumnsPackageImpl#getCSVIdentificationColumn()
		 * @generated
		 */
		EClass CSV_IDENTIFICATION_COLUMN = eINSTANCE.getCSVIdentificationColumn();

		/**
		 * The meta object literal for the '<em><b>Element Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CSV_IDENTIFICATION_COLUMN__ELEMENT_TYPE = eINSTANCE.getCSVIdentificationColumn_ElementType();

		/**
		 * The meta object literal for the '<em><b>Property Name</b></em>' attribute list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CSV_IDENTIFICATION_COLUMN__PROPERTY_NAME = eINSTANCE.getCSVIdentificationColumn_PropertyName();

		/**
		 * The meta object literal for the '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVAbstractColumnImpl <em>CSV Abstract Column</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVAbstractColumnImpl
		 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVImporterDefinitionsColumnsPackageImpl#getCSVAbstractColumn()
		 * @generated
		 */
		EClass CSV_ABSTRACT_COLUMN = eINSTANCE.getCSVAbstractColumn();

		/**
		 * The meta object literal for the '<em><b>Column Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CSV_ABSTRACT_COLUMN__COLUMN_NAME = eINSTANCE.getCSVAbstractColumn_ColumnName();

		/**
		 * The meta object literal for the '<em><b>Order Number</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CSV_ABSTRACT_COLUMN__ORDER_NUMBER = eINSTANCE.getCSVAbstractColumn_OrderNumber();

		/**
		 * The meta object literal for the '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVSpecificationColumnImpl <em>CSV Specification Column</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVSpecificationColumnImpl
		 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVImporterDefinitionsColumnsPackageImpl#getCSVSpecificationColumn()
		 * @generated
		 */
		EClass CSV_SPECIFICATION_COLUMN = eINSTANCE.getCSVSpecificationColumn();

		/**
		 * The meta object literal for the '<em><b>Property Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CSV_SPECIFICATION_COLUMN__PROPERTY_NAME = eINSTANCE.getCSVSpecificationColumn_PropertyName();

		/**
		 * The meta object literal for the '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVCreationColumnImpl <em>CSV Creation Column</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVCreationColumnImpl
		 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVImporterDefinitionsColumnsPackageImpl#getCSVCreationColumn()
		 * @generated
		 */
		EClass CSV_CREATION_COLUMN = eINSTANCE.getCSVCreationColumn();

	}

} //CSVImporterDefinitionsColumnsPackage

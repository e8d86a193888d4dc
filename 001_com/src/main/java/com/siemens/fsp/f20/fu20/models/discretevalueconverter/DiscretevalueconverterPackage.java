package com.siemens.fsp.f20.fu20.models.discretevalueconverter;

import com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscretevalueconverterPackageImpl;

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
 *   <li>each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterFactory
 * @model kind="package"
 */
public interface DiscretevalueconverterPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "discretevalueconverter";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http:///com/siemens/fsp/f20/fu20/models/discretevalueconverter.ecore";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "";

	/**
	 * The singleton instance of the package.
	 */
	DiscretevalueconverterPackage eINSTANCE = DiscretevalueconverterPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteValueConverterRootImpl <em>Discrete Value Converter Root</em>}' class.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteValueConverterRootImpl
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscretevalueconverterPackageImpl#getDiscreteValueConverterRoot()
	 */
	int DISCRETE_VALUE_CONVERTER_ROOT = 0;

	/**
	 * The feature id for the '<em><b>Tables</b></em>' containment reference list.
	 */
	int DISCRETE_VALUE_CONVERTER_ROOT__TABLES = 0;

	/**
	 * The number of structural features of the '<em>Discrete Value Converter Root</em>' class.
	 */
	int DISCRETE_VALUE_CONVERTER_ROOT_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteMappingTableImpl <em>Discrete Mapping Table</em>}' class.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteMappingTableImpl
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscretevalueconverterPackageImpl#getDiscreteMappingTable()
	 */
	int DISCRETE_MAPPING_TABLE = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int DISCRETE_MAPPING_TABLE__NAME = 0;

	/**
	 * The feature id for the '<em><b>Source Type</b></em>' attribute.
	 */
	int DISCRETE_MAPPING_TABLE__SOURCE_TYPE = 1;

	/**
	 * The feature id for the '<em><b>Target Type</b></em>' attribute.
	 */
	int DISCRETE_MAPPING_TABLE__TARGET_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Entries</b></em>' containment reference list.
	 */
	int DISCRETE_MAPPING_TABLE__ENTRIES = 3;

	/**
	 * The feature id for the '<em><b>Default Target Value</b></em>' attribute.
	 */
	int DISCRETE_MAPPING_TABLE__DEFAULT_TARGET_VALUE = 4;

	/**
	 * The number of structural features of the '<em>Discrete Mapping Table</em>' class.
	 */
	int DISCRETE_MAPPING_TABLE_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteMappingEntryImpl <em>Discrete Mapping Entry</em>}' class.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteMappingEntryImpl
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscretevalueconverterPackageImpl#getDiscreteMappingEntry()
	 */
	int DISCRETE_MAPPING_ENTRY = 2;

	/**
	 * The feature id for the '<em><b>From</b></em>' attribute.
	 */
	int DISCRETE_MAPPING_ENTRY__FROM = 0;

	/**
	 * The feature id for the '<em><b>To</b></em>' attribute.
	 */
	int DISCRETE_MAPPING_ENTRY__TO = 1;

	/**
	 * The number of structural features of the '<em>Discrete Mapping Entry</em>' class.
	 */
	int DISCRETE_MAPPING_ENTRY_FEATURE_COUNT = 2;

	/**
	 * Returns the meta object for class '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot <em>Discrete Value Converter Root</em>}'.
	 * @return the meta object for class '<em>Discrete Value Converter Root</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot
	 */
	EClass getDiscreteValueConverterRoot();

	/**
	 * Returns the meta object for the containment reference list '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot#getTables <em>Tables</em>}'.
	 * @return the meta object for the containment reference list '<em>Tables</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot#getTables()
	 * @see #getDiscreteValueConverterRoot()
	 */
	EReference getDiscreteValueConverterRoot_Tables();

	/**
	 * Returns the meta object for class '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable <em>Discrete Mapping Table</em>}'.
	 * @return the meta object for class '<em>Discrete Mapping Table</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable
	 */
	EClass getDiscreteMappingTable();

	/**
	 * Returns the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getName()
	 * @see #getDiscreteMappingTable()
	 */
	EAttribute getDiscreteMappingTable_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getSourceType <em>Source Type</em>}'.
	 * @return the meta object for the attribute '<em>Source Type</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getSourceType()
	 * @see #getDiscreteMappingTable()
	 */
	EAttribute getDiscreteMappingTable_SourceType();

	/**
	 * Returns the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getTargetType <em>Target Type</em>}'.
	 * @return the meta object for the attribute '<em>Target Type</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getTargetType()
	 * @see #getDiscreteMappingTable()
	 */
	EAttribute getDiscreteMappingTable_TargetType();

	/**
	 * Returns the meta object for the containment reference list '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getEntries <em>Entries</em>}'.
	 * @return the meta object for the containment reference list '<em>Entries</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getEntries()
	 * @see #getDiscreteMappingTable()
	 */
	EReference getDiscreteMappingTable_Entries();

	/**
	 * Returns the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getDefaultTargetValue <em>Default Target Value</em>}'.
	 * @return the meta object for the attribute '<em>Default Target Value</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getDefaultTargetValue()
	 * @see #getDiscreteMappingTable()
	 */
	EAttribute getDiscreteMappingTable_DefaultTargetValue();

	/**
	 * Returns the meta object for class '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry <em>Discrete Mapping Entry</em>}'.
	 * @return the meta object for class '<em>Discrete Mapping Entry</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry
	 */
	EClass getDiscreteMappingEntry();

	/**
	 * Returns the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry#getFrom <em>From</em>}'.
	 * @return the meta object for the attribute '<em>From</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry#getFrom()
	 * @see #getDiscreteMappingEntry()
	 */
	EAttribute getDiscreteMappingEntry_From();

	/**
	 * Returns the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry#getTo <em>To</em>}'.
	 * @return the meta object for the attribute '<em>To</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry#getTo()
	 * @see #getDiscreteMappingEntry()
	 */
	EAttribute getDiscreteMappingEntry_To();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	DiscretevalueconverterFactory getDiscretevalueconverterFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteValueConverterRootImpl <em>Discrete Value Converter Root</em>}' class.
		 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteValueConverterRootImpl
		 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscretevalueconverterPackageImpl#getDiscreteValueConverterRoot()
		 */
		EClass DISCRETE_VALUE_CONVERTER_ROOT = eINSTANCE.getDiscreteValueConverterRoot();

		/**
		 * The meta object literal for the '<em><b>Tables</b></em>' containment reference list feature.
		 */
		EReference DISCRETE_VALUE_CONVERTER_ROOT__TABLES = eINSTANCE.getDiscreteValueConverterRoot_Tables();

		/**
		 * The meta object literal for the '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteMappingTableImpl <em>Discrete Mapping Table</em>}' class.
		 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteMappingTableImpl
		 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscretevalueconverterPackageImpl#getDiscreteMappingTable()
		 */
		EClass DISCRETE_MAPPING_TABLE = eINSTANCE.getDiscreteMappingTable();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute DISCRETE_MAPPING_TABLE__NAME = eINSTANCE.getDiscreteMappingTable_Name();

		/**
		 * The meta object literal for the '<em><b>Source Type</b></em>' attribute feature.
		 */
		EAttribute DISCRETE_MAPPING_TABLE__SOURCE_TYPE = eINSTANCE.getDiscreteMappingTable_SourceType();

		/**
		 * The meta object literal for the '<em><b>Target Type</b></em>' attribute feature.
		 */
		EAttribute DISCRETE_MAPPING_TABLE__TARGET_TYPE = eINSTANCE.getDiscreteMappingTable_TargetType();

		/**
		 * The meta object literal for the '<em><b>Entries</b></em>' containment reference list feature.
		 */
		EReference DISCRETE_MAPPING_TABLE__ENTRIES = eINSTANCE.getDiscreteMappingTable_Entries();

		/**
		 * The meta object literal for the '<em><b>Default Target Value</b></em>' attribute feature.
		 */
		EAttribute DISCRETE_MAPPING_TABLE__DEFAULT_TARGET_VALUE = eINSTANCE.getDiscreteMappingTable_DefaultTargetValue();

		/**
		 * The meta object literal for the '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteMappingEntryImpl <em>Discrete Mapping Entry</em>}' class.
		 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteMappingEntryImpl
		 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscretevalueconverterPackageImpl#getDiscreteMappingEntry()
		 */
		EClass DISCRETE_MAPPING_ENTRY = eINSTANCE.getDiscreteMappingEntry();

		/**
		 * The meta object literal for the '<em><b>From</b></em>' attribute feature.
		 */
		EAttribute DISCRETE_MAPPING_ENTRY__FROM = eINSTANCE.getDiscreteMappingEntry_From();

		/**
		 * The meta object literal for the '<em><b>To</b></em>' attribute feature.
		 */
		EAttribute DISCRETE_MAPPING_ENTRY__TO = eINSTANCE.getDiscreteMappingEntry_To();

	}

} //DiscretevalueconverterPackage

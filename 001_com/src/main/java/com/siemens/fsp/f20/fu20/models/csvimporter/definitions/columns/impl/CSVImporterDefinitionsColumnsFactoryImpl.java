package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVCreationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsFactory;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class CSVImporterDefinitionsColumnsFactoryImpl extends EFactoryImpl implements CSVImporterDefinitionsColumnsFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static CSVImporterDefinitionsColumnsFactory init() {
		try {
			CSVImporterDefinitionsColumnsFactory theCSVImporterDefinitionsColumnsFactory = (CSVImporterDefinitionsColumnsFactory)EPackage.Registry.INSTANCE.getEFactory(CSVImporterDefinitionsColumnsPackage.eNS_URI);
			if (theCSVImporterDefinitionsColumnsFactory != null) {
				return theCSVImporterDefinitionsColumnsFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CSVImporterDefinitionsColumnsFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CSVImporterDefinitionsColumnsFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT: return createCSVColumnsDefinitionsRoot();
			case CSVImporterDefinitionsColumnsPackage.CSV_IDENTIFICATION_COLUMN: return createCSVIdentificationColumn();
			case CSVImporterDefinitionsColumnsPackage.CSV_SPECIFICATION_COLUMN: return createCSVSpecificationColumn();
			case CSVImporterDefinitionsColumnsPackage.CSV_CREATION_COLUMN: return createCSVCreationColumn();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public CSVColumnsDefinitionsRoot createCSVColumnsDefinitionsRoot() {
		CSVColumnsDefinitionsRootImpl csvColumnsDefinitionsRoot = new CSVColumnsDefinitionsRootImpl();
		return csvColumnsDefinitionsRoot;
	}

	@Override
	public CSVIdentificationColumn createCSVIdentificationColumn() {
		CSVIdentificationColumnImpl csvIdentificationColumn = new CSVIdentificationColumnImpl();
		return csvIdentificationColumn;
	}

	@Override
	public CSVSpecificationColumn createCSVSpecificationColumn() {
		CSVSpecificationColumnImpl csvSpecificationColumn = new CSVSpecificationColumnImpl();
		return csvSpecificationColumn;
	}

	@Override
	public CSVCreationColumn createCSVCreationColumn() {
		CSVCreationColumnImpl csvCreationColumn = new CSVCreationColumnImpl();
		return csvCreationColumn;
	}

	@Override
	public CSVImporterDefinitionsColumnsPackage getCSVImporterDefinitionsColumnsPackage() {
		return (CSVImporterDefinitionsColumnsPackage)getEPackage();
	}

	@Deprecated
	public static CSVImporterDefinitionsColumnsPackage getPackage() {
		return CSVImporterDefinitionsColumnsPackage.eINSTANCE;
	}

} //CSVImporterDefinitionsColumnsFactoryImpl

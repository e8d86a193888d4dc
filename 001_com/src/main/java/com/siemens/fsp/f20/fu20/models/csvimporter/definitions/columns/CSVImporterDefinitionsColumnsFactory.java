package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVImporterDefinitionsColumnsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage
 * @generated
 */
public interface CSVImporterDefinitionsColumnsFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	CSVImporterDefinitionsColumnsFactory eINSTANCE = CSVImporterDefinitionsColumnsFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>CSV Columns Definitions Root</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>CSV Columns Definitions Root</em>'.
	 * @generated
	 */
	CSVColumnsDefinitionsRoot createCSVColumnsDefinitionsRoot();

	/**
	 * Returns a new object of class '<em>CSV Identification Column</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>CSV Identification Column</em>'.
	 * @generated
	 */
	CSVIdentificationColumn createCSVIdentificationColumn();

	/**
	 * Returns a new object of class '<em>CSV Specification Column</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>CSV Specification Column</em>'.
	 * @generated
	 */
	CSVSpecificationColumn createCSVSpecificationColumn();

	/**
	 * Returns a new object of class '<em>CSV Creation Column</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>CSV Creation Column</em>'.
	 * @generated
	 */
	CSVCreationColumn createCSVCreationColumn();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	CSVImporterDefinitionsColumnsPackage getCSVImporterDefinitionsColumnsPackage();

} //CSVImporterDefinitionsColumnsFactory

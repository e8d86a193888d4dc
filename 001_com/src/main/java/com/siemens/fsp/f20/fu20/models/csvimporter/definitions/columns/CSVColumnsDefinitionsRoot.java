package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>CSV Columns Definitions Root</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getIdentificationColumn <em>Identification Column</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getSpecificationColumn <em>Specification Column</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getCreationColumn <em>Creation Column</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getVersion <em>Version</em>}</li>
 * </ul>
 *
 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage#getCSVColumnsDefinitionsRoot()
 * @model
 * @generated
 */
public interface CSVColumnsDefinitionsRoot extends EObject {
	/**
	 * Returns the value of the '<em><b>Identification Column</b></em>' containment reference list.
	 * The list contents are of type {@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Identification Column</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Identification Column</em>' containment reference list.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage#getCSVColumnsDefinitionsRoot_IdentificationColumn()
	 * @model containment="true"
	 * @generated
	 */
	EList<CSVIdentificationColumn> getIdentificationColumn();

	/**
	 * Returns the value of the '<em><b>Specification Column</b></em>' containment reference list.
	 * The list contents are of type {@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Specification Column</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Specification Column</em>' containment reference list.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage#getCSVColumnsDefinitionsRoot_SpecificationColumn()
	 * @model containment="true"
	 * @generated
	 */
	EList<CSVSpecificationColumn> getSpecificationColumn();

	/**
	 * Returns the value of the '<em><b>Creation Column</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Creation Column</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Creation Column</em>' containment reference.
	 * @see #setCreationColumn(CSVCreationColumn)
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage#getCSVColumnsDefinitionsRoot_CreationColumn()
	 * @model containment="true"
	 * @generated
	 */
	CSVCreationColumn getCreationColumn();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getCreationColumn <em>Creation Column</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Creation Column</em>' containment reference.
	 * @see #getCreationColumn()
	 * @generated
	 */
	void setCreationColumn(CSVCreationColumn value);

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Hold the version of the stencil 
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Version</em>' attribute.
	 * @see #setVersion(String)
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage#getCSVColumnsDefinitionsRoot_Version()
	 * @model
	 * @generated
	 */
	String getVersion();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot#getVersion <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Version</em>' attribute.
	 * @see #getVersion()
	 * @generated
	 */
	void setVersion(String value);

} // CSVColumnsDefinitionsRoot

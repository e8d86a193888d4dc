package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>CSV Identification Column</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn#getElementType <em>Element Type</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn#getPropertyName <em>Property Name</em>}</li>
 * </ul>
 *
 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage#getCSVIdentificationColumn()
 * @model
 * @generated
 */
public interface CSVIdentificationColumn extends CSVAbstractColumn {
	/**
	 * Returns the value of the '<em><b>Element Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Element Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Element Type</em>' attribute.
	 * @see #setElementType(String)
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage#getCSVIdentificationColumn_ElementType()
	 * @model
	 * @generated
	 */
	String getElementType();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn#getElementType <em>Element Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Element Type</em>' attribute.
	 * @see #getElementType()
	 * @generated
	 */
	void setElementType(String value);

	/**
	 * Returns the value of the '<em><b>Property Name</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Property Name</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Property Name</em>' attribute list.
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage#getCSVIdentificationColumn_PropertyName()
	 * @model
	 * @generated
	 */
	EList<String> getPropertyName();

} // CSVIdentificationColumn

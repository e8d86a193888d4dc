package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>CSV Specification Column</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn#getPropertyName <em>Property Name</em>}</li>
 * </ul>
 *
 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage#getCSVSpecificationColumn()
 * @model
 * @generated
 */
public interface CSVSpecificationColumn extends CSVAbstractColumn {
	/**
	 * Returns the value of the '<em><b>Property Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Property Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Property Name</em>' attribute.
	 * @see #setPropertyName(String)
	 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage#getCSVSpecificationColumn_PropertyName()
	 * @model
	 * @generated
	 */
	String getPropertyName();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn#getPropertyName <em>Property Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Property Name</em>' attribute.
	 * @see #getPropertyName()
	 * @generated
	 */
	void setPropertyName(String value);

} // CSVSpecificationColumn

package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>CSV Creation Column</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage#getCSVCreationColumn()
 * @model
 * @generated
 */
public interface CSVCreationColumn extends CSVAbstractColumn {
} // CSVCreationColumn

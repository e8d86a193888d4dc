package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVCreationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CSV Creation Column</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class CSVCreationColumnImpl extends CSVAbstractColumnImpl implements CSVCreationColumn {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CSVCreationColumnImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CSVImporterDefinitionsColumnsPackage.Literals.CSV_CREATION_COLUMN;
	}

} //CSVCreationColumnImpl

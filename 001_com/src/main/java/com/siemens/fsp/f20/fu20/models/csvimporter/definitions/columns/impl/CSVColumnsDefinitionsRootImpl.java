package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVCreationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CSV Columns Definitions Root</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVColumnsDefinitionsRootImpl#getIdentificationColumn <em>Identification Column</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVColumnsDefinitionsRootImpl#getSpecificationColumn <em>Specification Column</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVColumnsDefinitionsRootImpl#getCreationColumn <em>Creation Column</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVColumnsDefinitionsRootImpl#getVersion <em>Version</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CSVColumnsDefinitionsRootImpl extends EObjectImpl implements CSVColumnsDefinitionsRoot {
	/**
	 * The cached value of the '{@link #getIdentificationColumn() <em>Identification Column</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIdentificationColumn()
	 * @generated
	 * @ordered
	 */
	protected EList<CSVIdentificationColumn> identificationColumn;

	/**
	 * The cached value of the '{@link #getSpecificationColumn() <em>Specification Column</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpecificationColumn()
	 * @generated
	 * @ordered
	 */
	protected EList<CSVSpecificationColumn> specificationColumn;

	/**
	 * The cached value of the '{@link #getCreationColumn() <em>Creation Column</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreationColumn()
	 * @generated
	 * @ordered
	 */
	protected CSVCreationColumn creationColumn;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CSVColumnsDefinitionsRootImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CSVImporterDefinitionsColumnsPackage.Literals.CSV_COLUMNS_DEFINITIONS_ROOT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<CSVIdentificationColumn> getIdentificationColumn() {
		if (identificationColumn == null) {
			identificationColumn = new EObjectContainmentEList<CSVIdentificationColumn>(CSVIdentificationColumn.class, this, CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__IDENTIFICATION_COLUMN);
		}
		return identificationColumn;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<CSVSpecificationColumn> getSpecificationColumn() {
		if (specificationColumn == null) {
			specificationColumn = new EObjectContainmentEList<CSVSpecificationColumn>(CSVSpecificationColumn.class, this, CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__SPECIFICATION_COLUMN);
		}
		return specificationColumn;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CSVCreationColumn getCreationColumn() {
		return creationColumn;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetCreationColumn(CSVCreationColumn newCreationColumn, NotificationChain msgs) {
		CSVCreationColumn oldCreationColumn = creationColumn;
		creationColumn = newCreationColumn;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__CREATION_COLUMN, oldCreationColumn, newCreationColumn);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCreationColumn(CSVCreationColumn newCreationColumn) {
		if (newCreationColumn != creationColumn) {
			NotificationChain msgs = null;
			if (creationColumn != null)
				msgs = ((InternalEObject)creationColumn).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__CREATION_COLUMN, null, msgs);
			if (newCreationColumn != null)
				msgs = ((InternalEObject)newCreationColumn).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__CREATION_COLUMN, null, msgs);
			msgs = basicSetCreationColumn(newCreationColumn, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__CREATION_COLUMN, newCreationColumn, newCreationColumn));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__VERSION, oldVersion, version));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__IDENTIFICATION_COLUMN:
				return ((InternalEList<?>)getIdentificationColumn()).basicRemove(otherEnd, msgs);
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__SPECIFICATION_COLUMN:
				return ((InternalEList<?>)getSpecificationColumn()).basicRemove(otherEnd, msgs);
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__CREATION_COLUMN:
				return basicSetCreationColumn(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__IDENTIFICATION_COLUMN:
				return getIdentificationColumn();
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__SPECIFICATION_COLUMN:
				return getSpecificationColumn();
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__CREATION_COLUMN:
				return getCreationColumn();
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__VERSION:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__IDENTIFICATION_COLUMN:
				getIdentificationColumn().clear();
				getIdentificationColumn().addAll((Collection<? extends CSVIdentificationColumn>)newValue);
				return;
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__SPECIFICATION_COLUMN:
				getSpecificationColumn().clear();
				getSpecificationColumn().addAll((Collection<? extends CSVSpecificationColumn>)newValue);
				return;
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__CREATION_COLUMN:
				setCreationColumn((CSVCreationColumn)newValue);
				return;
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__VERSION:
				setVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__IDENTIFICATION_COLUMN:
				getIdentificationColumn().clear();
				return;
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__SPECIFICATION_COLUMN:
				getSpecificationColumn().clear();
				return;
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__CREATION_COLUMN:
				setCreationColumn((CSVCreationColumn)null);
				return;
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__IDENTIFICATION_COLUMN:
				return identificationColumn != null && !identificationColumn.isEmpty();
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__SPECIFICATION_COLUMN:
				return specificationColumn != null && !specificationColumn.isEmpty();
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__CREATION_COLUMN:
				return creationColumn != null;
			case CSVImporterDefinitionsColumnsPackage.CSV_COLUMNS_DEFINITIONS_ROOT__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (version: ");
		lResult.append(version);
		lResult.append(')');
		return lResult.toString();
	}

} //CSVColumnsDefinitionsRootImpl

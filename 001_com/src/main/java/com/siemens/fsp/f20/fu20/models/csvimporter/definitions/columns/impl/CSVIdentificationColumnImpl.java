package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CSV Identification Column</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVIdentificationColumnImpl#getElementType <em>Element Type</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.impl.CSVIdentificationColumnImpl#getPropertyName <em>Property Name</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CSVIdentificationColumnImpl extends CSVAbstractColumnImpl implements CSVIdentificationColumn {
	/**
	 * The default value of the '{@link #getElementType() <em>Element Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElementType()
	 * @generated
	 * @ordered
	 */
	protected static final String ELEMENT_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getElementType() <em>Element Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElementType()
	 * @generated
	 * @ordered
	 */
	protected String elementType = ELEMENT_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPropertyName() <em>Property Name</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyName()
	 * @generated
	 * @ordered
	 */
	protected EList<String> propertyName;

	protected CSVIdentificationColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CSVImporterDefinitionsColumnsPackage.Literals.CSV_IDENTIFICATION_COLUMN;
	}

	@Override
	public String getElementType() {
		return elementType;
	}

	@Override
	public void setElementType(String newElementType) {
		String oldElementType = elementType;
		elementType = newElementType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CSVImporterDefinitionsColumnsPackage.CSV_IDENTIFICATION_COLUMN__ELEMENT_TYPE, oldElementType, elementType));
	}

	@Override
	public EList<String> getPropertyName() {
		if (propertyName == null) {
			propertyName = new EDataTypeUniqueEList<String>(String.class, this, CSVImporterDefinitionsColumnsPackage.CSV_IDENTIFICATION_COLUMN__PROPERTY_NAME);
		}
		return propertyName;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CSVImporterDefinitionsColumnsPackage.CSV_IDENTIFICATION_COLUMN__ELEMENT_TYPE:
				return getElementType();
			case CSVImporterDefinitionsColumnsPackage.CSV_IDENTIFICATION_COLUMN__PROPERTY_NAME:
				return getPropertyName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CSVImporterDefinitionsColumnsPackage.CSV_IDENTIFICATION_COLUMN__ELEMENT_TYPE:
				setElementType((String)newValue);
				return;
			case CSVImporterDefinitionsColumnsPackage.CSV_IDENTIFICATION_COLUMN__PROPERTY_NAME:
				getPropertyName().clear();
				getPropertyName().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CSVImporterDefinitionsColumnsPackage.CSV_IDENTIFICATION_COLUMN__ELEMENT_TYPE:
				setElementType(ELEMENT_TYPE_EDEFAULT);
				return;
			case CSVImporterDefinitionsColumnsPackage.CSV_IDENTIFICATION_COLUMN__PROPERTY_NAME:
				getPropertyName().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CSVImporterDefinitionsColumnsPackage.CSV_IDENTIFICATION_COLUMN__ELEMENT_TYPE:
				return ELEMENT_TYPE_EDEFAULT == null ? elementType != null : !ELEMENT_TYPE_EDEFAULT.equals(elementType);
			case CSVImporterDefinitionsColumnsPackage.CSV_IDENTIFICATION_COLUMN__PROPERTY_NAME:
				return propertyName != null && !propertyName.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (elementType: ");
		lResult.append(elementType);
		lResult.append(", propertyName: ");
		lResult.append(propertyName);
		lResult.append(')');
		return lResult.toString();
	}

} //CSVIdentificationColumnImpl

/*
 * Implements a sub-report model object whose only own feature is a list of unique strings naming
 * counted element types; all other features come from TmdAbstractReportImpl. The list is created
 * on first access. The reflective methods route this feature's ID to the list and pass other IDs
 * to the superclass.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdSubReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Sub Report</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdSubReportImpl#getCountedElementTypes <em>Counted Element Types</em>}</li>
 * </ul>
 */
public class TmdSubReportImpl extends TmdAbstractReportImpl implements TmdSubReport {
	/**
	 * The cached value of the '{@link #getCountedElementTypes() <em>Counted Element Types</em>}' attribute list.
	 * @see #getCountedElementTypes()
	 */
	protected EList<String> countedElementTypes;

	protected TmdSubReportImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return ToolmetadataPackage.Literals.TMD_SUB_REPORT;
	}

	@Override
	public EList<String> getCountedElementTypes() {
		// Created lazily, so reports that never use the list carry none. The list is bound to this
		// object and feature ID so its changes notify listeners. As a unique list it ignores a
		// string already present: adding "A" to ["A", "B"] leaves it unchanged.
		if (countedElementTypes == null) {
			countedElementTypes = new EDataTypeUniqueEList<String>(String.class, this, ToolmetadataPackage.TMD_SUB_REPORT__COUNTED_ELEMENT_TYPES);
		}
		return countedElementTypes;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_SUB_REPORT__COUNTED_ELEMENT_TYPES:
				return getCountedElementTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_SUB_REPORT__COUNTED_ELEMENT_TYPES:
				// Replacement clears the list and then adds all, so the result is newValue's
				// contents with duplicates dropped. newValue must be a Collection of String.
				getCountedElementTypes().clear();
				getCountedElementTypes().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_SUB_REPORT__COUNTED_ELEMENT_TYPES:
				getCountedElementTypes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_SUB_REPORT__COUNTED_ELEMENT_TYPES:
				// Reads the field instead of the getter, so the check never creates the list; an
				// empty list counts as unset.
				return countedElementTypes != null && !countedElementTypes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (countedElementTypes: ");
		// Prints "null" if the list was never accessed, otherwise its contents.
		lResult.append(countedElementTypes);
		lResult.append(')');
		return lResult.toString();
	}

} //TmdSubReportImpl

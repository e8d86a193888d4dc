/*
 * Stores element type names as plain string values in a list created on first use by
 * getElementTypes. The reflective eGet, eSet, eUnset and eIsSet answer only for the element types
 * feature ID and pass any other ID to TmdElementImpl. toString appends the list contents unless
 * the object is an unresolved proxy.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportBottomDisplayedLevels;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class TmdReportBottomDisplayedLevelsImpl extends TmdElementImpl implements TmdReportBottomDisplayedLevels
{
	/**
	 * Null until getElementTypes runs; eIsSet and toString read the field directly, so neither
	 * creates the list.
	 */
	protected EList<String> elementTypes;

	protected TmdReportBottomDisplayedLevelsImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return ToolmetadataPackage.Literals.TMD_REPORT_BOTTOM_DISPLAYED_LEVELS;
	}

	public EList<String> getElementTypes()
	{
		if (elementTypes == null) {
			// The unique data-type list keeps each string once, so adding "A" twice leaves a
			// single "A" entry.
			elementTypes = new EDataTypeUniqueEList<String>(String.class, this, ToolmetadataPackage.TMD_REPORT_BOTTOM_DISPLAYED_LEVELS__ELEMENT_TYPES);
		}
		return elementTypes;
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_BOTTOM_DISPLAYED_LEVELS__ELEMENT_TYPES:
				return getElementTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_BOTTOM_DISPLAYED_LEVELS__ELEMENT_TYPES:
				// The cast to Collection happens only after clear has run, so a value of another
				// type throws ClassCastException and leaves the list empty.
				getElementTypes().clear();
				getElementTypes().addAll((Collection<? extends String>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_BOTTOM_DISPLAYED_LEVELS__ELEMENT_TYPES:
				getElementTypes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_BOTTOM_DISPLAYED_LEVELS__ELEMENT_TYPES:
				// An empty list reports as unset, just like one that was never created.
				return elementTypes != null && !elementTypes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (elementTypes: ");
		// Before the list exists this prints "null", not "[]".
		lResult.append(elementTypes);
		lResult.append(')');
		return lResult.toString();
	}

} // TmdReportBottomDisplayedLevelsImpl

/*
 * Holds a list of element type name strings, created lazily by getElementTypes and kept free of
 * duplicates. EMF's reflective eGet, eSet, eUnset and eIsSet serve the element types feature ID
 * and hand every other ID to TmdElementImpl. toString lists the names for any object that is not
 * an unresolved proxy.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportDisplayedLevels;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class TmdReportDisplayedLevelsImpl extends TmdElementImpl implements TmdReportDisplayedLevels
{
	/**
	 * Left null until first access; eIsSet and toString check the field itself so they never
	 * create it.
	 */
	protected EList<String> elementTypes;

	protected TmdReportDisplayedLevelsImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return ToolmetadataPackage.Literals.TMD_REPORT_DISPLAYED_LEVELS;
	}

	public EList<String> getElementTypes()
	{
		if (elementTypes == null) {
			// A unique list of data values rejects a name already present, so adding "X" twice
			// leaves one entry.
			elementTypes = new EDataTypeUniqueEList<String>(String.class, this, ToolmetadataPackage.TMD_REPORT_DISPLAYED_LEVELS__ELEMENT_TYPES);
		}
		return elementTypes;
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_DISPLAYED_LEVELS__ELEMENT_TYPES:
				return getElementTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_DISPLAYED_LEVELS__ELEMENT_TYPES:
				// Replacing works by clearing and then adding, so a non-Collection value throws
				// ClassCastException after the old names are gone.
				getElementTypes().clear();
				getElementTypes().addAll((Collection<? extends String>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_DISPLAYED_LEVELS__ELEMENT_TYPES:
				getElementTypes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_DISPLAYED_LEVELS__ELEMENT_TYPES:
				// An empty list counts as unset, the same as one never created.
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
		lResult.append(elementTypes);
		lResult.append(')');
		return lResult.toString();
	}

} // TmdReportDisplayedLevelsImpl

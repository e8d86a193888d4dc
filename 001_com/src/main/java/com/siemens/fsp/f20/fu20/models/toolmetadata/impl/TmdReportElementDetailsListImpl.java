/*
 * Owns an ordered list of TmdReportElementDetails children, created on first access by
 * getElementDetails. Adding a child makes this element its container, and EMF calls eInverseRemove
 * to drop it from the list when it moves elsewhere. The reflective eGet, eSet, eUnset and eIsSet
 * serve only the element details feature ID and pass every other ID to TmdElementImpl.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetailsList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class TmdReportElementDetailsListImpl extends TmdElementImpl implements TmdReportElementDetailsList
{
	/**
	 * Null until getElementDetails first runs; eIsSet checks the field directly so a query does
	 * not allocate the list.
	 */
	protected EList<TmdReportElementDetails> elementDetails;

	protected TmdReportElementDetailsListImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return ToolmetadataPackage.Literals.TMD_REPORT_ELEMENT_DETAILS_LIST;
	}

	public EList<TmdReportElementDetails> getElementDetails()
	{
		if (elementDetails == null) {
			// Being a containment list, it sets this object as container of each added entry and
			// takes the entry away from any earlier container.
			elementDetails = new EObjectContainmentEList<TmdReportElementDetails>(TmdReportElementDetails.class, this, ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS_LIST__ELEMENT_DETAILS);
		}
		return elementDetails;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS_LIST__ELEMENT_DETAILS:
				// basicRemove removes the child without notifying it back, since the child itself
				// started the detach.
				return ((InternalEList<?>) getElementDetails()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS_LIST__ELEMENT_DETAILS:
				return getElementDetails();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS_LIST__ELEMENT_DETAILS:
				// eSet empties the list before adding, so the children held before the call lose
				// this container; a non-Collection value throws ClassCastException after the list
				// is already empty.
				getElementDetails().clear();
				getElementDetails().addAll((Collection<? extends TmdReportElementDetails>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS_LIST__ELEMENT_DETAILS:
				// Clearing also removes this element as container of each former child.
				getElementDetails().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS_LIST__ELEMENT_DETAILS:
				// An empty list is reported as unset, the same as one never created.
				return elementDetails != null && !elementDetails.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} // TmdReportElementDetailsListImpl

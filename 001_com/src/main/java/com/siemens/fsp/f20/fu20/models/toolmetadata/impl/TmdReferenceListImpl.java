/*
 * Keeps an ordered list of TmdReference children that this element owns, creating it on first
 * access through getReferences. The reflective eGet, eSet, eUnset and eIsSet handle only the
 * references feature ID and pass any other ID to TmdElementImpl. eInverseRemove keeps the list in
 * step when EMF takes a child away from this container.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReference;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReferenceList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class TmdReferenceListImpl extends TmdElementImpl implements TmdReferenceList
{
	/**
	 * Stays null until getReferences first runs; eIsSet reads the field directly so that a check
	 * does not create the list.
	 */
	protected EList<TmdReference> references;

	protected TmdReferenceListImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return ToolmetadataPackage.Literals.TMD_REFERENCE_LIST;
	}

	public EList<TmdReference> getReferences()
	{
		if (references == null) {
			// A containment list makes this object the container of each added reference, so
			// adding one that already sits in another container moves it here.
			references = new EObjectContainmentEList<TmdReference>(TmdReference.class, this, ToolmetadataPackage.TMD_REFERENCE_LIST__REFERENCES);
		}
		return references;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REFERENCE_LIST__REFERENCES:
				// basicRemove drops the child without sending the inverse update back to it, since
				// that end is already detaching itself.
				return ((InternalEList<?>) getReferences()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REFERENCE_LIST__REFERENCES:
				return getReferences();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REFERENCE_LIST__REFERENCES:
				// eSet replaces the whole content: the old references are cleared and released
				// before the new collection is added.
				getReferences().clear();
				getReferences().addAll((Collection<? extends TmdReference>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REFERENCE_LIST__REFERENCES:
				getReferences().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REFERENCE_LIST__REFERENCES:
				// A list that is empty counts as unset, the same state as a list that was never
				// created.
				return references != null && !references.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} // TmdReferenceListImpl

/*
 * Implements a tab in the tool metadata: a name plus an ordered list of groups that the tab
 * contains. Groups live in a containment list created on first use, so adding a group makes this
 * tab its container and takes it out of any previous one. The name is a plain attribute with
 * change notification. The reflective methods map the two feature IDs from ToolmetadataPackage to
 * these members and defer other IDs to TmdElementImpl.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTab;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Tab</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdTabImpl#getGroups <em>Groups</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdTabImpl#getName <em>Name</em>}</li>
 * </ul>
 */
public class TmdTabImpl extends TmdElementImpl implements TmdTab {
	/**
	 * The cached value of the '{@link #getGroups() <em>Groups</em>}' containment reference list.
	 * @see #getGroups()
	 */
	protected EList<TmdGroup> groups;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	protected TmdTabImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return ToolmetadataPackage.Literals.TMD_TAB;
	}

	@Override
	public EList<TmdGroup> getGroups() {
		// Created lazily and bound to this tab and its feature ID; the containment list sets or
		// clears each group's container as groups are added or removed.
		if (groups == null) {
			groups = new EObjectContainmentEList<TmdGroup>(TmdGroup.class, this, ToolmetadataPackage.TMD_TAB__GROUPS);
		}
		return groups;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// There is no equality check, so setting the same name still sends a SET notification with
		// equal old and new values.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_TAB__NAME, oldName, name));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_TAB__GROUPS:
				// Reached when a group contained here is moved to another owner. basicRemove drops
				// it from the list without calling back into the group, which avoids a loop
				// between the two ends.
				return ((InternalEList<?>)getGroups()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_TAB__GROUPS:
				return getGroups();
			case ToolmetadataPackage.TMD_TAB__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_TAB__GROUPS:
				// Clearing first detaches every current group from this tab; the groups in
				// newValue are then added and contained here. newValue must be a Collection of
				// TmdGroup.
				getGroups().clear();
				getGroups().addAll((Collection<? extends TmdGroup>)newValue);
				return;
			case ToolmetadataPackage.TMD_TAB__NAME:
				setName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_TAB__GROUPS:
				getGroups().clear();
				return;
			case ToolmetadataPackage.TMD_TAB__NAME:
				// The default is null, so unsetting clears the name and notifies listeners through
				// setName.
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_TAB__GROUPS:
				// Reads the field so the check does not create the list; an empty list counts as
				// unset.
				return groups != null && !groups.isEmpty();
			case ToolmetadataPackage.TMD_TAB__NAME:
				// With a null default this reduces to name != null; the general form would also
				// handle a non-null default.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		// Only the name is printed; the groups are not included.
		lResult.append(" (name: ");
		lResult.append(name);
		lResult.append(')');
		return lResult.toString();
	}

} //TmdTabImpl

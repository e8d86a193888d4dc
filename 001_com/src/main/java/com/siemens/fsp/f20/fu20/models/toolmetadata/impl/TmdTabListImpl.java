/*
 * Implements a container object whose only own feature is an ordered list of tabs. The list is a
 * containment list created on first access, so each tab in it has this object as its container,
 * and a tab added here leaves any container it had before. The reflective methods route the tabs
 * feature ID to the list and hand other IDs to TmdElementImpl.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTab;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTabList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Tab List</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdTabListImpl#getTabs <em>Tabs</em>}</li>
 * </ul>
 */
public class TmdTabListImpl extends TmdElementImpl implements TmdTabList {
	/**
	 * The cached value of the '{@link #getTabs() <em>Tabs</em>}' containment reference list.
	 * @see #getTabs()
	 */
	protected EList<TmdTab> tabs;

	protected TmdTabListImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return ToolmetadataPackage.Literals.TMD_TAB_LIST;
	}

	@Override
	public EList<TmdTab> getTabs() {
		// Created lazily and bound to this object and feature ID, so adds and removes update each
		// tab's container and notify listeners.
		if (tabs == null) {
			tabs = new EObjectContainmentEList<TmdTab>(TmdTab.class, this, ToolmetadataPackage.TMD_TAB_LIST__TABS);
		}
		return tabs;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_TAB_LIST__TABS:
				// Called when a tab held here is moved elsewhere; basicRemove takes it out of the
				// list without calling back into the tab.
				return ((InternalEList<?>)getTabs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_TAB_LIST__TABS:
				return getTabs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_TAB_LIST__TABS:
				// Replacement clears first, which detaches every current tab, and then contains
				// all tabs from newValue; newValue must be a Collection of TmdTab.
				getTabs().clear();
				getTabs().addAll((Collection<? extends TmdTab>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_TAB_LIST__TABS:
				// Unsetting leaves an empty list rather than a null field.
				getTabs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_TAB_LIST__TABS:
				// Reads the field directly so the check never creates the list; an empty list
				// counts as unset.
				return tabs != null && !tabs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TmdTabListImpl

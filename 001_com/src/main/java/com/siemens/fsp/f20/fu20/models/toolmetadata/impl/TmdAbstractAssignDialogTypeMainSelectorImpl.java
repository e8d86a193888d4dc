/*
 * Holds the state shared by abstract Tmd model elements on top of TmdElementImpl: a title
 * reference, a name, a default category and a sort priority. Each setter stores its value and,
 * when adapters are listening, sends an EMF SET notification. getTitle may instead swap a proxy
 * for its resolved object and send RESOLVE. The reflective eGet, eSet, eUnset and eIsSet methods
 * map ToolmetadataPackage feature IDs onto these accessors and pass any other ID to the
 * superclass, so generic EMF code and typed callers see the same values.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.Category;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitle;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Tmd Abstract Assign Dialog Type Main Selector</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAbstractAssignDialogTypeMainSelectorImpl#getTitle <em>Title</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAbstractAssignDialogTypeMainSelectorImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAbstractAssignDialogTypeMainSelectorImpl#getDefaultCategory <em>Default Category</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAbstractAssignDialogTypeMainSelectorImpl#getSortPriority <em>Sort Priority</em>}</li>
 * </ul>
 * </p>
 * Feature IDs: 1 title, 2 name, 3 default category, 4 sort priority.
 */
public abstract class TmdAbstractAssignDialogTypeMainSelectorImpl extends TmdElementImpl implements TmdAbstractAssignDialogTypeMainSelector {
	/**
	 * The cached value of the '{@link #getTitle() <em>Title</em>}' reference.
	 * 
	 * @see #getTitle()
	 */
	protected TmdAssignDialogTitle title;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultCategory() <em>Default Category</em>}' attribute.
	 * 
	 * @see #getDefaultCategory()
	 */
	protected static final Category DEFAULT_CATEGORY_EDEFAULT = Category.HARDWARE;

	/**
	 * The cached value of the '{@link #getDefaultCategory() <em>Default Category</em>}' attribute.
	 * 
	 * @see #getDefaultCategory()
	 */
	protected Category defaultCategory = DEFAULT_CATEGORY_EDEFAULT;

	/**
	 * The default value of the '{@link #getSortPriority() <em>Sort Priority</em>}' attribute.
	 * 
	 * @see #getSortPriority()
	 */
	protected static final int SORT_PRIORITY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSortPriority() <em>Sort Priority</em>}' attribute.
	 * 
	 * @see #getSortPriority()
	 */
	protected int sortPriority = SORT_PRIORITY_EDEFAULT;

	/**
	 * Protected because the class is abstract. Fields start at their defaults before any setter
	 * runs: null title and name, HARDWARE category, priority 0.
	 */
	protected TmdAbstractAssignDialogTypeMainSelectorImpl() {
		super();
	}

	/**
	 * Returns the package's EClass literal for this type, which EMF uses to look up the feature
	 * metadata behind the reflective methods below.
	 */
	@Override
	protected EClass eStaticClass() {
		return ToolmetadataPackage.Literals.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR;
	}

	/**
	 * The title is a plain reference that may hold a proxy after loading. The first read resolves
	 * it through eResolveProxy and caches the result in the field, so later calls skip the
	 * resolution.
	 */
	@Override
	public TmdAssignDialogTitle getTitle() {
		// Only a non-null proxy is resolved. A resolved object or null is returned as it is.
		if (title != null && title.eIsProxy()) {
			InternalEObject oldTitle = (InternalEObject) title;
			title = (TmdAssignDialogTitle) eResolveProxy(oldTitle);
			// eResolveProxy hands back the same proxy when resolution fails. In that case no
			// RESOLVE notification is sent and the proxy stays in the field.
			if (title != oldTitle) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__TITLE,
							oldTitle, title));
			}
		}
		return title;
	}

	/**
	 * Returns the field without resolving it. eGet uses it when resolve is false, so a caller can
	 * inspect the reference without loading its target.
	 */
	public TmdAssignDialogTitle basicGetTitle() {
		return title;
	}

	/**
	 * Sends a SET notification on every call, even when newTitle is the current value. No inverse
	 * bookkeeping is done for this reference.
	 */
	@Override
	public void setTitle(TmdAssignDialogTitle newTitle) {
		TmdAssignDialogTitle oldTitle = title;
		title = newTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__TITLE, oldTitle,
					title));
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Null is allowed and is also the default, so setName(null) makes eIsSet report the name as
	 * unset.
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__NAME, oldName, name));
	}

	@Override
	public Category getDefaultCategory() {
		return defaultCategory;
	}

	@Override
	public void setDefaultCategory(Category newDefaultCategory) {
		Category oldDefaultCategory = defaultCategory;
		// A null argument is stored as HARDWARE, so the field never holds null. For example,
		// passing null while another category is set notifies that category as old value and
		// HARDWARE as new value.
		defaultCategory = newDefaultCategory == null ? DEFAULT_CATEGORY_EDEFAULT : newDefaultCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__DEFAULT_CATEGORY,
					oldDefaultCategory, defaultCategory));
	}

	@Override
	public int getSortPriority() {
		return sortPriority;
	}

	/**
	 * Accepts any int, including negative values. The notification carries the old and new values
	 * even when they are equal.
	 */
	@Override
	public void setSortPriority(int newSortPriority) {
		int oldSortPriority = sortPriority;
		sortPriority = newSortPriority;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__SORT_PRIORITY,
					oldSortPriority, sortPriority));
	}

	/**
	 * Only the title honours the resolve flag. The attributes ignore it and coreType, and the sort
	 * priority comes back boxed as an Integer.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__TITLE:
			if (resolve)
				return getTitle();
			return basicGetTitle();
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__NAME:
			return getName();
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__DEFAULT_CATEGORY:
			return getDefaultCategory();
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__SORT_PRIORITY:
			return getSortPriority();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__TITLE:
			setTitle((TmdAssignDialogTitle) newValue);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__NAME:
			setName((String) newValue);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__DEFAULT_CATEGORY:
			setDefaultCategory((Category) newValue);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__SORT_PRIORITY:
			// The cast unboxes the value, so null here throws NullPointerException rather than
			// resetting to 0. eUnset is the route back to the default.
			setSortPriority((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature to its default through the normal setters, so listeners receive the
	 * same SET notifications as for a direct call.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__TITLE:
			setTitle((TmdAssignDialogTitle) null);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__NAME:
			setName(NAME_EDEFAULT);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__DEFAULT_CATEGORY:
			setDefaultCategory(DEFAULT_CATEGORY_EDEFAULT);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__SORT_PRIORITY:
			setSortPriority(SORT_PRIORITY_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__TITLE:
			return title != null;
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__NAME:
			return name != null;
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__DEFAULT_CATEGORY:
			// Compares with the default rather than tracking an explicit set. A category of
			// HARDWARE or a priority of 0, for example after setSortPriority(0), therefore counts
			// as unset.
			return defaultCategory != DEFAULT_CATEGORY_EDEFAULT;
		case ToolmetadataPackage.TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__SORT_PRIORITY:
			return sortPriority != SORT_PRIORITY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Prints only the three attributes and leaves the title out. A proxy prints just the
	 * superclass text, which in EMF carries the proxy URI.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (name: ");
		lResult.append(name);
		lResult.append(", defaultCategory: ");
		lResult.append(defaultCategory);
		lResult.append(", sortPriority: ");
		lResult.append(sortPriority);
		lResult.append(')');
		return lResult.toString();
	}

} //TmdAbstractAssignDialogTypeMainSelectorImpl

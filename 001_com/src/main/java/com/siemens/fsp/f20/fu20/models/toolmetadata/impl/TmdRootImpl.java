/*
 * Implements the root object of a tool-metadata model on the Eclipse Modeling Framework (EMF): a
 * dirty flag plus seven single-valued containment slots, each holding one list or definitions
 * object. Each slot follows the same pattern. setX keeps the child's container link in step,
 * basicSetX changes only the field and queues a change notification, and eInverseRemove clears the
 * field when the child is taken away from the child's side. The reflective eGet, eSet, eUnset and
 * eIsSet switch on the integer feature IDs from ToolmetadataPackage and pass any other ID to
 * TmdElementImpl, so generic model code and the typed accessors read and write the same fields.
 * Notifications are built only when eNotificationRequired reports that listeners are attached.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdPropertyList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReferenceList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTabList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCardList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Root</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdRootImpl#isDirty <em>Dirty</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdRootImpl#getTaskCardList <em>Task Card List</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdRootImpl#getTabList <em>Tab List</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdRootImpl#getElementTypeList <em>Element Type List</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdRootImpl#getPropertyList <em>Property List</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdRootImpl#getReferenceList <em>Reference List</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdRootImpl#getAssignDialogDefs <em>Assign Dialog Defs</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdRootImpl#getReportList <em>Report List</em>}</li>
 * </ul>
 */
public class TmdRootImpl extends TmdElementImpl implements TmdRoot {
	/**
	 * The default value of the '{@link #isDirty() <em>Dirty</em>}' attribute.
	 * @see #isDirty()
	 */
	protected static final boolean DIRTY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDirty() <em>Dirty</em>}' attribute.
	 * @see #isDirty()
	 */
	protected boolean dirty = DIRTY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTaskCardList() <em>Task Card List</em>}' containment reference.
	 * @see #getTaskCardList()
	 */
	protected TmdTaskCardList taskCardList;

	/**
	 * The cached value of the '{@link #getTabList() <em>Tab List</em>}' containment reference.
	 * @see #getTabList()
	 */
	protected TmdTabList tabList;

	/**
	 * The cached value of the '{@link #getElementTypeList() <em>Element Type List</em>}' containment reference.
	 * @see #getElementTypeList()
	 */
	protected TmdElementTypeList elementTypeList;

	/**
	 * The cached value of the '{@link #getPropertyList() <em>Property List</em>}' containment reference.
	 * @see #getPropertyList()
	 */
	protected TmdPropertyList propertyList;

	/**
	 * The cached value of the '{@link #getReferenceList() <em>Reference List</em>}' containment reference.
	 * @see #getReferenceList()
	 */
	protected TmdReferenceList referenceList;

	/**
	 * The cached value of the '{@link #getAssignDialogDefs() <em>Assign Dialog Defs</em>}' containment reference.
	 * @see #getAssignDialogDefs()
	 */
	protected TmdAssignDialogDefs assignDialogDefs;

	/**
	 * The cached value of the '{@link #getReportList() <em>Report List</em>}' containment reference.
	 * @see #getReportList()
	 */
	protected TmdReportList reportList;

	protected TmdRootImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		// Ties this object to the Root class in the package metadata; reflective lookups of its
		// features and feature IDs go through this class literal.
		return ToolmetadataPackage.Literals.TMD_ROOT;
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public void setDirty(boolean newDirty) {
		// The old value is captured before the assignment so the notification carries both values.
		// There is no equality check, so calling setDirty(true) twice sends two SET notifications,
		// the second with old and new both true.
		boolean oldDirty = dirty;
		dirty = newDirty;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ROOT__DIRTY, oldDirty, dirty));
	}

	@Override
	public TmdTaskCardList getTaskCardList() {
		return taskCardList;
	}

	/**
	 * Stores the child without touching the child's own container link, and adds a SET
	 * notification to msgs instead of sending it. If msgs is null, the new notification itself
	 * becomes the chain. Callers must handle the inverse side themselves: setTaskCardList does it
	 * first, and eInverseRemove calls this with null when the child is already leaving. The
	 * returned chain must be dispatched by the caller.
	 */
	public NotificationChain basicSetTaskCardList(TmdTaskCardList newTaskCardList, NotificationChain msgs) {
		TmdTaskCardList oldTaskCardList = taskCardList;
		taskCardList = newTaskCardList;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ROOT__TASK_CARD_LIST, oldTaskCardList, newTaskCardList);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTaskCardList(TmdTaskCardList newTaskCardList) {
		// Compares by identity. Setting the same instance again, including null over null, skips
		// all container work and only sends a touch notification whose old and new values are
		// equal.
		if (newTaskCardList != taskCardList) {
			NotificationChain msgs = null;
			// The old child is detached before the new one is attached, so a child is never
			// recorded under two slots. The negative ID formed from EOPPOSITE_FEATURE_BASE minus
			// this feature's ID tells the child it is held by a containment with no opposite
			// feature. Example: replacing A with B runs A.eInverseRemove to clear A's container,
			// then B.eInverseAdd to make this root B's container, then basicSetTaskCardList to
			// swap the field.
			if (taskCardList != null)
				msgs = ((InternalEObject)taskCardList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ROOT__TASK_CARD_LIST, null, msgs);
			if (newTaskCardList != null)
				msgs = ((InternalEObject)newTaskCardList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ROOT__TASK_CARD_LIST, null, msgs);
			msgs = basicSetTaskCardList(newTaskCardList, msgs);
			// All notifications gathered from both children and from the field change are sent
			// together, only after the field is updated. A null chain means nothing was queued
			// because no one is listening.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ROOT__TASK_CARD_LIST, newTaskCardList, newTaskCardList));
	}

	@Override
	public TmdTabList getTabList() {
		return tabList;
	}

	/**
	 * Same contract as basicSetTaskCardList: field swap plus a queued notification, with no
	 * container bookkeeping and no dispatch.
	 */
	public NotificationChain basicSetTabList(TmdTabList newTabList, NotificationChain msgs) {
		TmdTabList oldTabList = tabList;
		tabList = newTabList;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ROOT__TAB_LIST, oldTabList, newTabList);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTabList(TmdTabList newTabList) {
		// Identity check again; a repeated set of the same tab list only produces a touch
		// notification.
		if (newTabList != tabList) {
			NotificationChain msgs = null;
			if (tabList != null)
				msgs = ((InternalEObject)tabList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ROOT__TAB_LIST, null, msgs);
			// If the new tab list still sits in another container, attaching it here first removes
			// it from there, so the old owner's field is cleared through its own eInverseRemove.
			if (newTabList != null)
				msgs = ((InternalEObject)newTabList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ROOT__TAB_LIST, null, msgs);
			msgs = basicSetTabList(newTabList, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ROOT__TAB_LIST, newTabList, newTabList));
	}

	@Override
	public TmdElementTypeList getElementTypeList() {
		return elementTypeList;
	}

	/**
	 * Field swap and queued notification only; used by setElementTypeList and by eInverseRemove.
	 */
	public NotificationChain basicSetElementTypeList(TmdElementTypeList newElementTypeList, NotificationChain msgs) {
		TmdElementTypeList oldElementTypeList = elementTypeList;
		elementTypeList = newElementTypeList;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ROOT__ELEMENT_TYPE_LIST, oldElementTypeList, newElementTypeList);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setElementTypeList(TmdElementTypeList newElementTypeList) {
		// Detach old, attach new, swap the field, then dispatch once, in that order, as in the
		// other containment setters.
		if (newElementTypeList != elementTypeList) {
			NotificationChain msgs = null;
			if (elementTypeList != null)
				msgs = ((InternalEObject)elementTypeList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ROOT__ELEMENT_TYPE_LIST, null, msgs);
			if (newElementTypeList != null)
				msgs = ((InternalEObject)newElementTypeList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ROOT__ELEMENT_TYPE_LIST, null, msgs);
			msgs = basicSetElementTypeList(newElementTypeList, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ROOT__ELEMENT_TYPE_LIST, newElementTypeList, newElementTypeList));
	}

	@Override
	public TmdPropertyList getPropertyList() {
		return propertyList;
	}

	/**
	 * Field swap and queued notification only; the caller owns the chain and its dispatch.
	 */
	public NotificationChain basicSetPropertyList(TmdPropertyList newPropertyList, NotificationChain msgs) {
		TmdPropertyList oldPropertyList = propertyList;
		propertyList = newPropertyList;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ROOT__PROPERTY_LIST, oldPropertyList, newPropertyList);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setPropertyList(TmdPropertyList newPropertyList) {
		// Passing null detaches the current property list and leaves the slot empty; eUnset relies
		// on this path.
		if (newPropertyList != propertyList) {
			NotificationChain msgs = null;
			if (propertyList != null)
				msgs = ((InternalEObject)propertyList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ROOT__PROPERTY_LIST, null, msgs);
			if (newPropertyList != null)
				msgs = ((InternalEObject)newPropertyList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ROOT__PROPERTY_LIST, null, msgs);
			msgs = basicSetPropertyList(newPropertyList, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ROOT__PROPERTY_LIST, newPropertyList, newPropertyList));
	}

	@Override
	public TmdReferenceList getReferenceList() {
		return referenceList;
	}

	/**
	 * Field swap and queued notification only; the caller owns the chain and its dispatch.
	 */
	public NotificationChain basicSetReferenceList(TmdReferenceList newReferenceList, NotificationChain msgs) {
		TmdReferenceList oldReferenceList = referenceList;
		referenceList = newReferenceList;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ROOT__REFERENCE_LIST, oldReferenceList, newReferenceList);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setReferenceList(TmdReferenceList newReferenceList) {
		// Same detach, attach, swap and dispatch order as the other containment setters; replacing
		// one reference list with another notifies both children and this root's listeners in one
		// dispatch.
		if (newReferenceList != referenceList) {
			NotificationChain msgs = null;
			if (referenceList != null)
				msgs = ((InternalEObject)referenceList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ROOT__REFERENCE_LIST, null, msgs);
			if (newReferenceList != null)
				msgs = ((InternalEObject)newReferenceList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ROOT__REFERENCE_LIST, null, msgs);
			msgs = basicSetReferenceList(newReferenceList, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ROOT__REFERENCE_LIST, newReferenceList, newReferenceList));
	}

	@Override
	public TmdAssignDialogDefs getAssignDialogDefs() {
		return assignDialogDefs;
	}

	/**
	 * Field swap and queued notification only; the caller owns the chain and its dispatch.
	 */
	public NotificationChain basicSetAssignDialogDefs(TmdAssignDialogDefs newAssignDialogDefs, NotificationChain msgs) {
		TmdAssignDialogDefs oldAssignDialogDefs = assignDialogDefs;
		assignDialogDefs = newAssignDialogDefs;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ROOT__ASSIGN_DIALOG_DEFS, oldAssignDialogDefs, newAssignDialogDefs);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setAssignDialogDefs(TmdAssignDialogDefs newAssignDialogDefs) {
		// Identity check first; only a different instance triggers container changes on the old
		// and new children.
		if (newAssignDialogDefs != assignDialogDefs) {
			NotificationChain msgs = null;
			if (assignDialogDefs != null)
				msgs = ((InternalEObject)assignDialogDefs).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ROOT__ASSIGN_DIALOG_DEFS, null, msgs);
			if (newAssignDialogDefs != null)
				msgs = ((InternalEObject)newAssignDialogDefs).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ROOT__ASSIGN_DIALOG_DEFS, null, msgs);
			msgs = basicSetAssignDialogDefs(newAssignDialogDefs, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ROOT__ASSIGN_DIALOG_DEFS, newAssignDialogDefs, newAssignDialogDefs));
	}

	@Override
	public TmdReportList getReportList() {
		return reportList;
	}

	/**
	 * Field swap and queued notification only; the caller owns the chain and its dispatch.
	 */
	public NotificationChain basicSetReportList(TmdReportList newReportList, NotificationChain msgs) {
		TmdReportList oldReportList = reportList;
		reportList = newReportList;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ROOT__REPORT_LIST, oldReportList, newReportList);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setReportList(TmdReportList newReportList) {
		// Same detach, attach, swap and dispatch sequence as setTaskCardList, applied to the
		// report list slot.
		if (newReportList != reportList) {
			NotificationChain msgs = null;
			if (reportList != null)
				msgs = ((InternalEObject)reportList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ROOT__REPORT_LIST, null, msgs);
			if (newReportList != null)
				msgs = ((InternalEObject)newReportList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ROOT__REPORT_LIST, null, msgs);
			msgs = basicSetReportList(newReportList, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ROOT__REPORT_LIST, newReportList, newReportList));
	}

	/**
	 * Reached when a child held here is taken away from the child's side, for example when it is
	 * attached to another container and its eInverseAdd removes it from this one with the positive
	 * feature ID. For the seven slot IDs, only the field is nulled through basicSetX, without
	 * calling back into the child, which would otherwise loop. Other IDs fall through to the
	 * superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_ROOT__TASK_CARD_LIST:
				return basicSetTaskCardList(null, msgs);
			case ToolmetadataPackage.TMD_ROOT__TAB_LIST:
				return basicSetTabList(null, msgs);
			case ToolmetadataPackage.TMD_ROOT__ELEMENT_TYPE_LIST:
				return basicSetElementTypeList(null, msgs);
			case ToolmetadataPackage.TMD_ROOT__PROPERTY_LIST:
				return basicSetPropertyList(null, msgs);
			case ToolmetadataPackage.TMD_ROOT__REFERENCE_LIST:
				return basicSetReferenceList(null, msgs);
			case ToolmetadataPackage.TMD_ROOT__ASSIGN_DIALOG_DEFS:
				return basicSetAssignDialogDefs(null, msgs);
			case ToolmetadataPackage.TMD_ROOT__REPORT_LIST:
				return basicSetReportList(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * The resolve and coreType flags are not used for these features; containment children are
	 * returned exactly as stored.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_ROOT__DIRTY:
				// Returns the shared Boolean constants rather than boxing a new object on each
				// call.
				return isDirty() ? Boolean.TRUE : Boolean.FALSE;
			case ToolmetadataPackage.TMD_ROOT__TASK_CARD_LIST:
				return getTaskCardList();
			case ToolmetadataPackage.TMD_ROOT__TAB_LIST:
				return getTabList();
			case ToolmetadataPackage.TMD_ROOT__ELEMENT_TYPE_LIST:
				return getElementTypeList();
			case ToolmetadataPackage.TMD_ROOT__PROPERTY_LIST:
				return getPropertyList();
			case ToolmetadataPackage.TMD_ROOT__REFERENCE_LIST:
				return getReferenceList();
			case ToolmetadataPackage.TMD_ROOT__ASSIGN_DIALOG_DEFS:
				return getAssignDialogDefs();
			case ToolmetadataPackage.TMD_ROOT__REPORT_LIST:
				return getReportList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_ROOT__DIRTY:
				// newValue must be a non-null Boolean; null would throw NullPointerException when
				// unboxed.
				setDirty((Boolean)newValue);
				return;
			// Containment values go through the public setters so container links and
			// notifications stay consistent; a value of the wrong type fails with
			// ClassCastException.
			case ToolmetadataPackage.TMD_ROOT__TASK_CARD_LIST:
				setTaskCardList((TmdTaskCardList)newValue);
				return;
			case ToolmetadataPackage.TMD_ROOT__TAB_LIST:
				setTabList((TmdTabList)newValue);
				return;
			case ToolmetadataPackage.TMD_ROOT__ELEMENT_TYPE_LIST:
				setElementTypeList((TmdElementTypeList)newValue);
				return;
			case ToolmetadataPackage.TMD_ROOT__PROPERTY_LIST:
				setPropertyList((TmdPropertyList)newValue);
				return;
			case ToolmetadataPackage.TMD_ROOT__REFERENCE_LIST:
				setReferenceList((TmdReferenceList)newValue);
				return;
			case ToolmetadataPackage.TMD_ROOT__ASSIGN_DIALOG_DEFS:
				setAssignDialogDefs((TmdAssignDialogDefs)newValue);
				return;
			case ToolmetadataPackage.TMD_ROOT__REPORT_LIST:
				setReportList((TmdReportList)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_ROOT__DIRTY:
				// Restoring the default false goes through setDirty, so listeners are notified
				// like any other change.
				setDirty(DIRTY_EDEFAULT);
				return;
			case ToolmetadataPackage.TMD_ROOT__TASK_CARD_LIST:
				// Casting null selects the typed setter; unsetting a slot detaches its current
				// child through the setter's inverse-removal path.
				setTaskCardList((TmdTaskCardList)null);
				return;
			case ToolmetadataPackage.TMD_ROOT__TAB_LIST:
				setTabList((TmdTabList)null);
				return;
			case ToolmetadataPackage.TMD_ROOT__ELEMENT_TYPE_LIST:
				setElementTypeList((TmdElementTypeList)null);
				return;
			case ToolmetadataPackage.TMD_ROOT__PROPERTY_LIST:
				setPropertyList((TmdPropertyList)null);
				return;
			case ToolmetadataPackage.TMD_ROOT__REFERENCE_LIST:
				setReferenceList((TmdReferenceList)null);
				return;
			case ToolmetadataPackage.TMD_ROOT__ASSIGN_DIALOG_DEFS:
				setAssignDialogDefs((TmdAssignDialogDefs)null);
				return;
			case ToolmetadataPackage.TMD_ROOT__REPORT_LIST:
				setReportList((TmdReportList)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ToolmetadataPackage.TMD_ROOT__DIRTY:
				// Because the default is false, this feature counts as set exactly when the flag
				// is true; after eUnset it reports false.
				return dirty;
			case ToolmetadataPackage.TMD_ROOT__TASK_CARD_LIST:
				// A containment slot counts as set when it holds any child, regardless of that
				// child's contents.
				return taskCardList != null;
			case ToolmetadataPackage.TMD_ROOT__TAB_LIST:
				return tabList != null;
			case ToolmetadataPackage.TMD_ROOT__ELEMENT_TYPE_LIST:
				return elementTypeList != null;
			case ToolmetadataPackage.TMD_ROOT__PROPERTY_LIST:
				return propertyList != null;
			case ToolmetadataPackage.TMD_ROOT__REFERENCE_LIST:
				return referenceList != null;
			case ToolmetadataPackage.TMD_ROOT__ASSIGN_DIALOG_DEFS:
				return assignDialogDefs != null;
			case ToolmetadataPackage.TMD_ROOT__REPORT_LIST:
				return reportList != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the superclass text is returned, without the dirty field.
		if (eIsProxy()) return super.toString();

		// Appends, for example, " (dirty: true)" after the superclass text; the seven containment
		// children are not printed.
		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (dirty: ");
		lResult.append(dirty);
		lResult.append(')');
		return lResult.toString();
	}

} //TmdRootImpl

/*
 * Holds up to four contained child objects for an assign dialog definition as an EMF model object:
 * a title list, a main selector list, a create-and-assign main selector list and a predefined
 * selector list. Each child has a plain getter, a basicSet method that swaps the field and queues
 * a SET notification, and a public setter. The setter first detaches the old child and attaches
 * the new one through EMF's containment protocol, then calls basicSet and dispatches all queued
 * notifications at once. The reflective eGet, eSet, eUnset, eIsSet and eInverseRemove methods map
 * the package's feature IDs onto these same methods and pass any other ID to TmdElementImpl.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitleList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Tmd Assign Dialog Defs</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAssignDialogDefsImpl#getTitleList <em>Title List</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAssignDialogDefsImpl#getMainSelectorList <em>Main Selector List</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAssignDialogDefsImpl#getTmdCreateAndAssignDialogTypeMainSelectorList <em>Tmd Create And Assign Dialog Type Main Selector List</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAssignDialogDefsImpl#getTmdAssignDialogTypePredefinedSelectorList <em>Tmd Assign Dialog Type Predefined Selector List</em>}</li>
 * </ul>
 */
public class TmdAssignDialogDefsImpl extends TmdElementImpl implements TmdAssignDialogDefs {
    /**
     * The cached value of the '{@link #getTitleList() <em>Title List</em>}' containment reference.
     *
     * @see #getTitleList()
     */
    protected TmdAssignDialogTitleList titleList;
    /**
     * The cached value of the '{@link #getMainSelectorList() <em>Main Selector List</em>}' containment reference.
     *
     * @see #getMainSelectorList()
     */
    protected TmdAssignDialogTypeMainSelectorList mainSelectorList;
    /**
     * The cached value of the '{@link #getTmdCreateAndAssignDialogTypeMainSelectorList() <em>Tmd Create And Assign Dialog Type Main Selector List</em>}' containment reference.
     *
     * @see #getTmdCreateAndAssignDialogTypeMainSelectorList()
     */
    protected TmdCreateAndAssignDialogTypeMainSelectorList tmdCreateAndAssignDialogTypeMainSelectorList;
    /**
     * The cached value of the '{@link #getTmdAssignDialogTypePredefinedSelectorList() <em>Tmd Assign Dialog Type Predefined Selector List</em>}' containment reference.
     *
     * @see #getTmdAssignDialogTypePredefinedSelectorList()
     */
    protected TmdAssignDialogTypePredefinedSelectorList tmdAssignDialogTypePredefinedSelectorList;

    /**
     * Protected, so only this package and subclasses can call it; it only runs the TmdElementImpl
     * constructor and leaves all four children null.
     */
    protected TmdAssignDialogDefsImpl() {
        super();
    }

    /**
     * Ties this object to its EClass in ToolmetadataPackage; EMF's reflective layer uses that
     * class to resolve the feature IDs used in the switch statements below.
     */
    @Override
    protected EClass eStaticClass() {
        return ToolmetadataPackage.Literals.TMD_ASSIGN_DIALOG_DEFS;
    }

    /**
     * Returns the field as is, null when no title list is contained; nothing is created on demand.
     */
    @Override
    public TmdAssignDialogTitleList getTitleList() {
        return titleList;
    }

    /**
     * Changes only the field and the notification chain and never touches the child's container
     * link, so setTitleList and eInverseRemove can call it from inside the containment protocol
     * without recursing; the returned chain must be dispatched by the caller.
     */
    public NotificationChain basicSetTitleList(TmdAssignDialogTitleList newTitleList, NotificationChain msgs) {
        TmdAssignDialogTitleList oldTitleList = titleList;
        titleList = newTitleList;
        // The event is built only when some adapter is listening; otherwise msgs is returned
        // unchanged and nothing is allocated.
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TITLE_LIST, oldTitleList, newTitleList);
            // Starts a new chain when the caller passed none, else appends to it, so all events of
            // one set operation are sent together by a single dispatch.
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setTitleList(TmdAssignDialogTitleList newTitleList) {
        // An identity comparison: a different object, including a change to or from null, takes
        // the full detach and attach path, while setting the current object again only sends a
        // touch SET event whose old and new values are the same.
        if (newTitleList != titleList) {
            NotificationChain msgs = null;
            // Detaches the old child; the negative ID EOPPOSITE_FEATURE_BASE minus the feature ID
            // is EMF's encoding for a containment with no opposite reference, so the child clears
            // its container link.
            if (titleList != null)
                msgs = ((InternalEObject) titleList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TITLE_LIST, null, msgs);
            // Attaches the new child with the same encoded ID; EMF first removes it from any
            // previous container, which calls that container's eInverseRemove, and then records
            // this object as its container.
            if (newTitleList != null)
                msgs = ((InternalEObject) newTitleList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TITLE_LIST, null, msgs);
            // The field changes only after both container links are adjusted, and its SET event is
            // appended to the same chain.
            msgs = basicSetTitleList(newTitleList, msgs);
            // One dispatch sends every queued event, the old child's removal, the new child's
            // addition and this object's SET, in that order; the chain stays null when no listener
            // needed notifying.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TITLE_LIST, newTitleList, newTitleList));
    }

    /**
     * Returns the main selector list field as is, null when none is contained.
     */
    @Override
    public TmdAssignDialogTypeMainSelectorList getMainSelectorList() {
        return mainSelectorList;
    }

    /**
     * Same steps as basicSetTitleList for the main selector list; the caller dispatches the
     * returned chain.
     */
    public NotificationChain basicSetMainSelectorList(TmdAssignDialogTypeMainSelectorList newMainSelectorList, NotificationChain msgs) {
        TmdAssignDialogTypeMainSelectorList oldMainSelectorList = mainSelectorList;
        mainSelectorList = newMainSelectorList;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__MAIN_SELECTOR_LIST, oldMainSelectorList, newMainSelectorList);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Same detach, attach, set and dispatch order as setTitleList, with the main selector list
     * feature ID used both in the encoded containment ID and in the SET event.
     */
    @Override
    public void setMainSelectorList(TmdAssignDialogTypeMainSelectorList newMainSelectorList) {
        if (newMainSelectorList != mainSelectorList) {
            NotificationChain msgs = null;
            if (mainSelectorList != null)
                msgs = ((InternalEObject) mainSelectorList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__MAIN_SELECTOR_LIST, null, msgs);
            if (newMainSelectorList != null)
                msgs = ((InternalEObject) newMainSelectorList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__MAIN_SELECTOR_LIST, null, msgs);
            msgs = basicSetMainSelectorList(newMainSelectorList, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__MAIN_SELECTOR_LIST, newMainSelectorList, newMainSelectorList));
    }

    /**
     * Returns the create-and-assign main selector list field as is, null when none is contained.
     */
    @Override
    public TmdCreateAndAssignDialogTypeMainSelectorList getTmdCreateAndAssignDialogTypeMainSelectorList() {
        return tmdCreateAndAssignDialogTypeMainSelectorList;
    }

    /**
     * Same steps as basicSetTitleList for the create-and-assign main selector list; the caller
     * dispatches the returned chain.
     */
    public NotificationChain basicSetTmdCreateAndAssignDialogTypeMainSelectorList(TmdCreateAndAssignDialogTypeMainSelectorList newTmdCreateAndAssignDialogTypeMainSelectorList, NotificationChain msgs) {
        TmdCreateAndAssignDialogTypeMainSelectorList oldTmdCreateAndAssignDialogTypeMainSelectorList = tmdCreateAndAssignDialogTypeMainSelectorList;
        tmdCreateAndAssignDialogTypeMainSelectorList = newTmdCreateAndAssignDialogTypeMainSelectorList;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST, oldTmdCreateAndAssignDialogTypeMainSelectorList, newTmdCreateAndAssignDialogTypeMainSelectorList);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Same detach, attach, set and dispatch order as setTitleList, using the create-and-assign
     * main selector list feature ID.
     */
    @Override
    public void setTmdCreateAndAssignDialogTypeMainSelectorList(TmdCreateAndAssignDialogTypeMainSelectorList newTmdCreateAndAssignDialogTypeMainSelectorList) {
        if (newTmdCreateAndAssignDialogTypeMainSelectorList != tmdCreateAndAssignDialogTypeMainSelectorList) {
            NotificationChain msgs = null;
            if (tmdCreateAndAssignDialogTypeMainSelectorList != null)
                msgs = ((InternalEObject) tmdCreateAndAssignDialogTypeMainSelectorList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST, null, msgs);
            if (newTmdCreateAndAssignDialogTypeMainSelectorList != null)
                msgs = ((InternalEObject) newTmdCreateAndAssignDialogTypeMainSelectorList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST, null, msgs);
            msgs = basicSetTmdCreateAndAssignDialogTypeMainSelectorList(newTmdCreateAndAssignDialogTypeMainSelectorList, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST, newTmdCreateAndAssignDialogTypeMainSelectorList, newTmdCreateAndAssignDialogTypeMainSelectorList));
    }

    /**
     * Returns the predefined selector list field as is, null when none is contained.
     */
    @Override
    public TmdAssignDialogTypePredefinedSelectorList getTmdAssignDialogTypePredefinedSelectorList() {
        return tmdAssignDialogTypePredefinedSelectorList;
    }

    /**
     * Same steps as basicSetTitleList for the predefined selector list; the caller dispatches the
     * returned chain.
     */
    public NotificationChain basicSetTmdAssignDialogTypePredefinedSelectorList(TmdAssignDialogTypePredefinedSelectorList newTmdAssignDialogTypePredefinedSelectorList, NotificationChain msgs) {
        TmdAssignDialogTypePredefinedSelectorList oldTmdAssignDialogTypePredefinedSelectorList = tmdAssignDialogTypePredefinedSelectorList;
        tmdAssignDialogTypePredefinedSelectorList = newTmdAssignDialogTypePredefinedSelectorList;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST, oldTmdAssignDialogTypePredefinedSelectorList, newTmdAssignDialogTypePredefinedSelectorList);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Same detach, attach, set and dispatch order as setTitleList, using the predefined selector
     * list feature ID.
     */
    @Override
    public void setTmdAssignDialogTypePredefinedSelectorList(TmdAssignDialogTypePredefinedSelectorList newTmdAssignDialogTypePredefinedSelectorList) {
        if (newTmdAssignDialogTypePredefinedSelectorList != tmdAssignDialogTypePredefinedSelectorList) {
            NotificationChain msgs = null;
            if (tmdAssignDialogTypePredefinedSelectorList != null)
                msgs = ((InternalEObject) tmdAssignDialogTypePredefinedSelectorList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST, null, msgs);
            if (newTmdAssignDialogTypePredefinedSelectorList != null)
                msgs = ((InternalEObject) newTmdAssignDialogTypePredefinedSelectorList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST, null, msgs);
            msgs = basicSetTmdAssignDialogTypePredefinedSelectorList(newTmdAssignDialogTypePredefinedSelectorList, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST, newTmdAssignDialogTypePredefinedSelectorList, newTmdAssignDialogTypePredefinedSelectorList));
    }

    /**
     * EMF calls this when a child held here is taken by another container; the matching field is
     * only nulled through basicSet, without calling back into the child, because the caller is
     * already resetting that child's container link.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TITLE_LIST:
                return basicSetTitleList(null, msgs);
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__MAIN_SELECTOR_LIST:
                return basicSetMainSelectorList(null, msgs);
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST:
                return basicSetTmdCreateAndAssignDialogTypeMainSelectorList(null, msgs);
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST:
                return basicSetTmdAssignDialogTypePredefinedSelectorList(null, msgs);
        }
        // IDs other than this class's four containments go to TmdElementImpl, which handles
        // inherited features.
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Reflective read through the getters; resolve and coreType have no effect on the four
     * features here and are only passed on to the superclass.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TITLE_LIST:
                return getTitleList();
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__MAIN_SELECTOR_LIST:
                return getMainSelectorList();
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST:
                return getTmdCreateAndAssignDialogTypeMainSelectorList();
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST:
                return getTmdAssignDialogTypePredefinedSelectorList();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Reflective write through the public setters, so container links and notifications match a
     * direct call; a newValue of the wrong type fails with a ClassCastException.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TITLE_LIST:
                setTitleList((TmdAssignDialogTitleList) newValue);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__MAIN_SELECTOR_LIST:
                setMainSelectorList((TmdAssignDialogTypeMainSelectorList) newValue);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST:
                setTmdCreateAndAssignDialogTypeMainSelectorList((TmdCreateAndAssignDialogTypeMainSelectorList) newValue);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST:
                setTmdAssignDialogTypePredefinedSelectorList((TmdAssignDialogTypePredefinedSelectorList) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unsetting means setting null through the setter, which detaches the current child and
     * notifies listeners; the casts only select the parameter type.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TITLE_LIST:
                setTitleList((TmdAssignDialogTitleList) null);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__MAIN_SELECTOR_LIST:
                setMainSelectorList((TmdAssignDialogTypeMainSelectorList) null);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST:
                setTmdCreateAndAssignDialogTypeMainSelectorList((TmdCreateAndAssignDialogTypeMainSelectorList) null);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST:
                setTmdAssignDialogTypePredefinedSelectorList((TmdAssignDialogTypePredefinedSelectorList) null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * A containment counts as set whenever it holds a child, which matches eUnset restoring null.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TITLE_LIST:
                return titleList != null;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__MAIN_SELECTOR_LIST:
                return mainSelectorList != null;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST:
                return tmdCreateAndAssignDialogTypeMainSelectorList != null;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST:
                return tmdAssignDialogTypePredefinedSelectorList != null;
        }
        return super.eIsSet(featureID);
    }

} //TmdAssignDialogDefsImpl

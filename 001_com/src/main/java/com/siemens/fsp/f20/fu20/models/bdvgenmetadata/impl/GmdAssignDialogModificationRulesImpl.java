/*
 * Holds two single-valued containment references, one to a main selector list and one to a
 * predefined selector list, and keeps each child's container link in step with the field. The
 * public setters detach the old child through eInverseRemove, attach the new one through
 * eInverseAdd, and only then store the value through the matching basicSet method. Every
 * notification from these steps is gathered into one chain, which is dispatched at the end.
 * eInverseRemove is the reverse path: when a child held here is attached elsewhere, EMF calls it
 * so the field is cleared without calling back into the child. The reflective eGet, eSet, eUnset
 * and eIsSet map feature IDs onto the same accessors.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogMainSelectorList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogPredefinedSelectorList;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdAssignDialogModificationRules</b></em>'. <!-- end-user-doc -->
 */
public class GmdAssignDialogModificationRulesImpl extends MinimalEObjectImpl.Container implements GmdAssignDialogModificationRules
{
    /**
     * Contained main selector list, null when unset; write it only through the setter or basicSet
     * so the child's container pointer stays consistent with this field.
     */
    protected GmdAssignDialogMainSelectorList gmdAssignDialogMainSelectorList;

    /**
     * Contained predefined selector list, under the same ownership rule as the main selector list
     * field.
     */
    protected GmdAssignDialogPredefinedSelectorList gmdAssignDialogPredefinedSelectorList;

    /**
     * Instances are created by the package factory.
     */
    protected GmdAssignDialogModificationRulesImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        // Ties this instance to its EClass in the package, so reflective lookups and feature IDs
        // resolve against that class.
        return BdvgenmetadataPackage.Literals.GMD_ASSIGN_DIALOG_MODIFICATION_RULES;
    }

    @Override
    public GmdAssignDialogMainSelectorList getGmdAssignDialogMainSelectorList()
    {
        return gmdAssignDialogMainSelectorList;
    }

    /**
     * Low-level store that changes only this side and leaves the child's container link alone. It
     * queues a SET notification onto msgs, or makes it the chain when msgs is null, and returns
     * the chain unsent, so the caller must dispatch it.
     */
    public NotificationChain basicSetGmdAssignDialogMainSelectorList(GmdAssignDialogMainSelectorList newGmdAssignDialogMainSelectorList, NotificationChain msgs)
    {
        GmdAssignDialogMainSelectorList oldGmdAssignDialogMainSelectorList = gmdAssignDialogMainSelectorList;
        gmdAssignDialogMainSelectorList = newGmdAssignDialogMainSelectorList;
        // The notification is built only when adapters are listening; with none attached, msgs
        // comes back exactly as passed in, possibly null.
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST, oldGmdAssignDialogMainSelectorList, newGmdAssignDialogMainSelectorList);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setGmdAssignDialogMainSelectorList(GmdAssignDialogMainSelectorList newGmdAssignDialogMainSelectorList)
    {
        // Reference comparison: assigning the object already held skips the detach and attach
        // steps entirely.
        if (newGmdAssignDialogMainSelectorList != gmdAssignDialogMainSelectorList)
        {
            NotificationChain msgs = null;
            if (gmdAssignDialogMainSelectorList != null)
            {
                // The old child is told it no longer sits in this feature. The offset from
                // EOPPOSITE_FEATURE_BASE marks a containment with no declared opposite, and the
                // child's notifications join msgs.
                msgs = ((InternalEObject) gmdAssignDialogMainSelectorList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST, null, msgs);
            }
            if (newGmdAssignDialogMainSelectorList != null)
            {
                // The new child records this object as its container. If it was contained
                // elsewhere, EMF first removes it from that container, which in turn calls that
                // container's eInverseRemove.
                msgs = ((InternalEObject) newGmdAssignDialogMainSelectorList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST, null, msgs);
            }
            // The field is updated only after both inverse steps, so all resulting notifications
            // travel in a single chain.
            msgs = basicSetGmdAssignDialogMainSelectorList(newGmdAssignDialogMainSelectorList, msgs);
            if (msgs != null)
            {
                // One dispatch sends the removal, addition and SET notifications together; msgs
                // stays null when there are no listeners and the inverse steps produced nothing.
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // Re-setting the current value still tells listeners, with the old and new values
            // being the same object.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST, newGmdAssignDialogMainSelectorList, newGmdAssignDialogMainSelectorList));
        }
    }

    @Override
    public GmdAssignDialogPredefinedSelectorList getGmdAssignDialogPredefinedSelectorList()
    {
        return gmdAssignDialogPredefinedSelectorList;
    }

    /**
     * Same contract as the main selector basicSet: only the field changes, and the chain is
     * returned for the caller to dispatch.
     */
    public NotificationChain basicSetGmdAssignDialogPredefinedSelectorList(GmdAssignDialogPredefinedSelectorList newGmdAssignDialogPredefinedSelectorList, NotificationChain msgs)
    {
        GmdAssignDialogPredefinedSelectorList oldGmdAssignDialogPredefinedSelectorList = gmdAssignDialogPredefinedSelectorList;
        gmdAssignDialogPredefinedSelectorList = newGmdAssignDialogPredefinedSelectorList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST, oldGmdAssignDialogPredefinedSelectorList, newGmdAssignDialogPredefinedSelectorList);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setGmdAssignDialogPredefinedSelectorList(GmdAssignDialogPredefinedSelectorList newGmdAssignDialogPredefinedSelectorList)
    {
        // Mirrors the main selector setter: detach the old list, attach the new one, store it,
        // then dispatch once.
        if (newGmdAssignDialogPredefinedSelectorList != gmdAssignDialogPredefinedSelectorList)
        {
            NotificationChain msgs = null;
            if (gmdAssignDialogPredefinedSelectorList != null)
            {
                msgs = ((InternalEObject) gmdAssignDialogPredefinedSelectorList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST, null, msgs);
            }
            if (newGmdAssignDialogPredefinedSelectorList != null)
            {
                msgs = ((InternalEObject) newGmdAssignDialogPredefinedSelectorList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST, null, msgs);
            }
            msgs = basicSetGmdAssignDialogPredefinedSelectorList(newGmdAssignDialogPredefinedSelectorList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST, newGmdAssignDialogPredefinedSelectorList, newGmdAssignDialogPredefinedSelectorList));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        // Called by EMF when a child held here is detached from this side, for example when it is
        // added to another container. The matching field is nulled through basicSet so no further
        // inverse call reaches the child, and unknown IDs go to the superclass.
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST:
                return basicSetGmdAssignDialogMainSelectorList(null, msgs);
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST:
                return basicSetGmdAssignDialogPredefinedSelectorList(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST:
                return getGmdAssignDialogMainSelectorList();
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST:
                return getGmdAssignDialogPredefinedSelectorList();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        // Reflective writes go through the public setters, so containment bookkeeping and
        // notifications match direct calls; a value of the wrong type fails the cast with
        // ClassCastException.
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST:
                setGmdAssignDialogMainSelectorList((GmdAssignDialogMainSelectorList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST:
                setGmdAssignDialogPredefinedSelectorList((GmdAssignDialogPredefinedSelectorList) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        // Unsetting assigns null through the setter, which detaches the current child from this
        // container.
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST:
                setGmdAssignDialogMainSelectorList((GmdAssignDialogMainSelectorList) null);
                return;
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST:
                setGmdAssignDialogPredefinedSelectorList((GmdAssignDialogPredefinedSelectorList) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        // A reference counts as set exactly when it is non-null, so eUnset followed by eIsSet
        // yields false.
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST:
                return gmdAssignDialogMainSelectorList != null;
            case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST:
                return gmdAssignDialogPredefinedSelectorList != null;
        }
        return super.eIsSet(featureID);
    }
}

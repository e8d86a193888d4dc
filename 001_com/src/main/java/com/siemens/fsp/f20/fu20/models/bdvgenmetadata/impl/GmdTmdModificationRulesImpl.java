/*
 * Holds seven optional single-valued containment references, to element type, report, taskcard,
 * create-and-assign selector, replace and property lists and to assign-dialog modification rules,
 * plus an int lifecycleBehaviorVersion defaulting to 1. Every reference follows one protocol: its
 * public setter detaches the old child, attaches the new one, lets the matching basicSet swap the
 * field and queue a notification, then dispatches the queued chain once. eInverseRemove serves the
 * reverse direction, clearing a field through basicSet when a child is taken by another container.
 * The reflective eGet, eSet, eUnset and eIsSet switch over the eight feature IDs and route to
 * these accessors, with other IDs passed to the base container.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdCreateAndAssignDialogMainSelectorList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTypeList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdPropertyList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReportList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTaskcardList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdTmdModificationRules</b></em>'. <!-- end-user-doc -->
 */
public class GmdTmdModificationRulesImpl extends MinimalEObjectImpl.Container implements GmdTmdModificationRules
{
    /**
     * Null until set; changed only through basicSetGmdElementTypeList, which setGmdElementTypeList
     * and eInverseRemove both reach.
     */
    protected GmdElementTypeList gmdElementTypeList;

    /**
     * Contained report list or null, with the same write path through basicSetGmdReportList.
     */
    protected GmdReportList gmdReportList;

    /**
     * Contained taskcard list or null, written through basicSetGmdTaskcardList.
     */
    protected GmdTaskcardList gmdTaskcardList;

    /**
     * Contained selector list or null, written through
     * basicSetGmdCreateAndAssignDialogMainSelectorList.
     */
    protected GmdCreateAndAssignDialogMainSelectorList gmdCreateAndAssignDialogMainSelectorList;

    /**
     * Contained replace list or null, written through basicSetGmdTmdReplaceList.
     */
    protected GmdTmdReplaceList gmdTmdReplaceList;

    /**
     * Contained assign-dialog modification rules or null, written through
     * basicSetGmdAssignDialogModificationRules.
     */
    protected GmdAssignDialogModificationRules gmdAssignDialogModificationRules;

    /**
     * Contained property list or null, written through basicSetGmdPropertyList.
     */
    protected GmdPropertyList gmdPropertyList;

    /**
     * Default of 1 used for the field's initial value, by eUnset and by eIsSet; changing it
     * changes which stored value counts as unset.
     */
    protected static final int LIFECYCLE_BEHAVIOR_VERSION_EDEFAULT = 1;

    /**
     * A plain int, so it cannot be null; eIsSet can tell whether it is set only by comparing it
     * with the default.
     */
    protected int lifecycleBehaviorVersion = LIFECYCLE_BEHAVIOR_VERSION_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected GmdTmdModificationRulesImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_TMD_MODIFICATION_RULES;
    }

    @Override
    public GmdElementTypeList getGmdElementTypeList()
    {
        return gmdElementTypeList;
    }

    /**
     * Swaps the field with no container bookkeeping and, when listeners exist, queues a SET
     * notification from old to new, either as the head of a new chain when msgs is null or
     * appended to msgs. Callers must do the inverse add and remove themselves and dispatch the
     * returned chain.
     */
    public NotificationChain basicSetGmdElementTypeList(GmdElementTypeList newGmdElementTypeList, NotificationChain msgs)
    {
        GmdElementTypeList oldGmdElementTypeList = gmdElementTypeList;
        gmdElementTypeList = newGmdElementTypeList;
        if (eNotificationRequired())
        {
            // Built only when notification is required, so with no adapters attached this method
            // is just a field write and returns msgs unchanged, which may be null.
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ELEMENT_TYPE_LIST, oldGmdElementTypeList, newGmdElementTypeList);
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
    public void setGmdElementTypeList(GmdElementTypeList newGmdElementTypeList)
    {
        // Compared by identity: passing the object already held skips all container changes and
        // goes to the touch branch.
        if (newGmdElementTypeList != gmdElementTypeList)
        {
            // Gathers the notifications of the detach, the attach and the field change into one
            // chain so they are dispatched together at the end.
            NotificationChain msgs = null;
            if (gmdElementTypeList != null)
            {
                // EOPPOSITE_FEATURE_BASE minus the feature ID identifies a containment with no
                // opposite feature, so the old child only clears its container link to this
                // object.
                msgs = ((InternalEObject) gmdElementTypeList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ELEMENT_TYPE_LIST, null, msgs);
            }
            if (newGmdElementTypeList != null)
            {
                // Makes this object the new list's container; a list still contained elsewhere is
                // first removed from its old container, which may add that container's
                // notifications to the chain.
                msgs = ((InternalEObject) newGmdElementTypeList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ELEMENT_TYPE_LIST, null, msgs);
            }
            // Runs last so the field change is queued after the container changes.
            msgs = basicSetGmdElementTypeList(newGmdElementTypeList, msgs);
            if (msgs != null)
            {
                // msgs stays null when no step produced a notification, as when no adapters are
                // attached anywhere, and then nothing is dispatched.
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // Touch notification with identical old and new values: listeners learn the feature
            // was set again without a change.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ELEMENT_TYPE_LIST, newGmdElementTypeList, newGmdElementTypeList));
        }
    }

    @Override
    public GmdReportList getGmdReportList()
    {
        return gmdReportList;
    }

    /**
     * Same contract as basicSetGmdElementTypeList, for the report list: a field swap plus an
     * optional SET notification that either starts msgs or is added to it.
     */
    public NotificationChain basicSetGmdReportList(GmdReportList newGmdReportList, NotificationChain msgs)
    {
        GmdReportList oldGmdReportList = gmdReportList;
        gmdReportList = newGmdReportList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_REPORT_LIST, oldGmdReportList, newGmdReportList);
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
    public void setGmdReportList(GmdReportList newGmdReportList)
    {
        // Identity check as for the element type list; the detach, attach, field swap and single
        // dispatch follow in the same order.
        if (newGmdReportList != gmdReportList)
        {
            NotificationChain msgs = null;
            if (gmdReportList != null)
            {
                // Clears the old report list's container link before the new one is attached.
                msgs = ((InternalEObject) gmdReportList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_REPORT_LIST, null, msgs);
            }
            if (newGmdReportList != null)
            {
                // Takes the new report list in as a child of this object, removing it from any
                // earlier container first.
                msgs = ((InternalEObject) newGmdReportList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_REPORT_LIST, null, msgs);
            }
            msgs = basicSetGmdReportList(newGmdReportList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // Setting the report list already held only sends a touch notification.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_REPORT_LIST, newGmdReportList, newGmdReportList));
        }
    }

    @Override
    public GmdTaskcardList getGmdTaskcardList()
    {
        return gmdTaskcardList;
    }

    /**
     * Field swap for the taskcard list; its notification, if any, is chained onto msgs for the
     * caller to dispatch.
     */
    public NotificationChain basicSetGmdTaskcardList(GmdTaskcardList newGmdTaskcardList, NotificationChain msgs)
    {
        GmdTaskcardList oldGmdTaskcardList = gmdTaskcardList;
        gmdTaskcardList = newGmdTaskcardList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TASKCARD_LIST, oldGmdTaskcardList, newGmdTaskcardList);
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
    public void setGmdTaskcardList(GmdTaskcardList newGmdTaskcardList)
    {
        // Replacing one taskcard list with another: the old list loses this container, the new one
        // gains it, then a single dispatch sends all the changes.
        if (newGmdTaskcardList != gmdTaskcardList)
        {
            NotificationChain msgs = null;
            if (gmdTaskcardList != null)
            {
                msgs = ((InternalEObject) gmdTaskcardList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TASKCARD_LIST, null, msgs);
            }
            if (newGmdTaskcardList != null)
            {
                msgs = ((InternalEObject) newGmdTaskcardList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TASKCARD_LIST, null, msgs);
            }
            // Comes after the inverse calls so the chain reports the container changes before the
            // field change.
            msgs = basicSetGmdTaskcardList(newGmdTaskcardList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TASKCARD_LIST, newGmdTaskcardList, newGmdTaskcardList));
        }
    }

    @Override
    public GmdCreateAndAssignDialogMainSelectorList getGmdCreateAndAssignDialogMainSelectorList()
    {
        return gmdCreateAndAssignDialogMainSelectorList;
    }

    /**
     * Field swap for the create-and-assign selector list, queuing its notification the same way as
     * the other basicSet methods.
     */
    public NotificationChain basicSetGmdCreateAndAssignDialogMainSelectorList(GmdCreateAndAssignDialogMainSelectorList newGmdCreateAndAssignDialogMainSelectorList, NotificationChain msgs)
    {
        GmdCreateAndAssignDialogMainSelectorList oldGmdCreateAndAssignDialogMainSelectorList = gmdCreateAndAssignDialogMainSelectorList;
        gmdCreateAndAssignDialogMainSelectorList = newGmdCreateAndAssignDialogMainSelectorList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST, oldGmdCreateAndAssignDialogMainSelectorList, newGmdCreateAndAssignDialogMainSelectorList);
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
    public void setGmdCreateAndAssignDialogMainSelectorList(GmdCreateAndAssignDialogMainSelectorList newGmdCreateAndAssignDialogMainSelectorList)
    {
        // Same sequence as the other setters; a null old or new value skips the matching inverse
        // step, so setting from null only attaches and setting to null only detaches.
        if (newGmdCreateAndAssignDialogMainSelectorList != gmdCreateAndAssignDialogMainSelectorList)
        {
            NotificationChain msgs = null;
            if (gmdCreateAndAssignDialogMainSelectorList != null)
            {
                msgs = ((InternalEObject) gmdCreateAndAssignDialogMainSelectorList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST, null, msgs);
            }
            if (newGmdCreateAndAssignDialogMainSelectorList != null)
            {
                msgs = ((InternalEObject) newGmdCreateAndAssignDialogMainSelectorList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST, null, msgs);
            }
            msgs = basicSetGmdCreateAndAssignDialogMainSelectorList(newGmdCreateAndAssignDialogMainSelectorList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST, newGmdCreateAndAssignDialogMainSelectorList, newGmdCreateAndAssignDialogMainSelectorList));
        }
    }

    @Override
    public GmdTmdReplaceList getGmdTmdReplaceList()
    {
        return gmdTmdReplaceList;
    }

    /**
     * Field swap for the replace list, with the notification chained onto msgs.
     */
    public NotificationChain basicSetGmdTmdReplaceList(GmdTmdReplaceList newGmdTmdReplaceList, NotificationChain msgs)
    {
        GmdTmdReplaceList oldGmdTmdReplaceList = gmdTmdReplaceList;
        gmdTmdReplaceList = newGmdTmdReplaceList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TMD_REPLACE_LIST, oldGmdTmdReplaceList, newGmdTmdReplaceList);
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
    public void setGmdTmdReplaceList(GmdTmdReplaceList newGmdTmdReplaceList)
    {
        // Same identity check and the same detach, attach, swap and dispatch order as the other
        // containment setters.
        if (newGmdTmdReplaceList != gmdTmdReplaceList)
        {
            NotificationChain msgs = null;
            if (gmdTmdReplaceList != null)
            {
                msgs = ((InternalEObject) gmdTmdReplaceList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TMD_REPLACE_LIST, null, msgs);
            }
            if (newGmdTmdReplaceList != null)
            {
                msgs = ((InternalEObject) newGmdTmdReplaceList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TMD_REPLACE_LIST, null, msgs);
            }
            msgs = basicSetGmdTmdReplaceList(newGmdTmdReplaceList, msgs);
            if (msgs != null)
            {
                // Dispatching only after basicSet means listeners see the new replace list already
                // stored in the field.
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TMD_REPLACE_LIST, newGmdTmdReplaceList, newGmdTmdReplaceList));
        }
    }

    @Override
    public GmdAssignDialogModificationRules getGmdAssignDialogModificationRules()
    {
        return gmdAssignDialogModificationRules;
    }

    /**
     * Field swap for the assign-dialog modification rules, with the same notification chaining as
     * the other references.
     */
    public NotificationChain basicSetGmdAssignDialogModificationRules(GmdAssignDialogModificationRules newGmdAssignDialogModificationRules, NotificationChain msgs)
    {
        GmdAssignDialogModificationRules oldGmdAssignDialogModificationRules = gmdAssignDialogModificationRules;
        gmdAssignDialogModificationRules = newGmdAssignDialogModificationRules;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MODIFICATION_RULES, oldGmdAssignDialogModificationRules, newGmdAssignDialogModificationRules);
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
    public void setGmdAssignDialogModificationRules(GmdAssignDialogModificationRules newGmdAssignDialogModificationRules)
    {
        if (newGmdAssignDialogModificationRules != gmdAssignDialogModificationRules)
        {
            NotificationChain msgs = null;
            if (gmdAssignDialogModificationRules != null)
            {
                // Detaches the old rules object, which then no longer has this object as its
                // container.
                msgs = ((InternalEObject) gmdAssignDialogModificationRules).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MODIFICATION_RULES, null, msgs);
            }
            if (newGmdAssignDialogModificationRules != null)
            {
                // Attaches the new rules object, moving it out of any earlier container first.
                msgs = ((InternalEObject) newGmdAssignDialogModificationRules).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MODIFICATION_RULES, null, msgs);
            }
            msgs = basicSetGmdAssignDialogModificationRules(newGmdAssignDialogModificationRules, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MODIFICATION_RULES, newGmdAssignDialogModificationRules, newGmdAssignDialogModificationRules));
        }
    }

    @Override
    public GmdPropertyList getGmdPropertyList()
    {
        return gmdPropertyList;
    }

    /**
     * Field swap for the property list, chained like the others.
     */
    public NotificationChain basicSetGmdPropertyList(GmdPropertyList newGmdPropertyList, NotificationChain msgs)
    {
        GmdPropertyList oldGmdPropertyList = gmdPropertyList;
        gmdPropertyList = newGmdPropertyList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_PROPERTY_LIST, oldGmdPropertyList, newGmdPropertyList);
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
    public void setGmdPropertyList(GmdPropertyList newGmdPropertyList)
    {
        // Identity check, then the same detach, attach, swap and dispatch flow as the other
        // setters.
        if (newGmdPropertyList != gmdPropertyList)
        {
            NotificationChain msgs = null;
            if (gmdPropertyList != null)
            {
                msgs = ((InternalEObject) gmdPropertyList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_PROPERTY_LIST, null, msgs);
            }
            if (newGmdPropertyList != null)
            {
                msgs = ((InternalEObject) newGmdPropertyList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_PROPERTY_LIST, null, msgs);
            }
            msgs = basicSetGmdPropertyList(newGmdPropertyList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // Touch notification for re-setting the property list already held.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_PROPERTY_LIST, newGmdPropertyList, newGmdPropertyList));
        }
    }

    @Override
    public int getLifecycleBehaviorVersion()
    {
        return lifecycleBehaviorVersion;
    }

    @Override
    public void setLifecycleBehaviorVersion(int newLifecycleBehaviorVersion)
    {
        // Unlike the reference setters there is no identity or equality check: each call writes
        // the field and, with listeners attached, notifies even when the number is unchanged; any
        // int is accepted.
        int oldLifecycleBehaviorVersion = lifecycleBehaviorVersion;
        lifecycleBehaviorVersion = newLifecycleBehaviorVersion;
        if (eNotificationRequired())
        {
            // Uses the int form of ENotificationImpl, so listeners read the old and new values as
            // ints.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__LIFECYCLE_BEHAVIOR_VERSION, oldLifecycleBehaviorVersion, lifecycleBehaviorVersion));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        // Only the seven reference features are handled; a child leaving this object has its field
        // cleared through basicSet, which makes no callback into the child, while the int feature
        // has no case and falls to the base class.
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ELEMENT_TYPE_LIST:
                return basicSetGmdElementTypeList(null, msgs);
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_REPORT_LIST:
                return basicSetGmdReportList(null, msgs);
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TASKCARD_LIST:
                return basicSetGmdTaskcardList(null, msgs);
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST:
                return basicSetGmdCreateAndAssignDialogMainSelectorList(null, msgs);
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TMD_REPLACE_LIST:
                return basicSetGmdTmdReplaceList(null, msgs);
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MODIFICATION_RULES:
                return basicSetGmdAssignDialogModificationRules(null, msgs);
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_PROPERTY_LIST:
                return basicSetGmdPropertyList(null, msgs);
        }
        // Feature IDs outside the seven references belong to the base container.
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ELEMENT_TYPE_LIST:
                return getGmdElementTypeList();
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_REPORT_LIST:
                return getGmdReportList();
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TASKCARD_LIST:
                return getGmdTaskcardList();
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST:
                return getGmdCreateAndAssignDialogMainSelectorList();
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TMD_REPLACE_LIST:
                return getGmdTmdReplaceList();
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MODIFICATION_RULES:
                return getGmdAssignDialogModificationRules();
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_PROPERTY_LIST:
                return getGmdPropertyList();
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__LIFECYCLE_BEHAVIOR_VERSION:
                // The int is boxed to an Integer to fit the Object return type.
                return getLifecycleBehaviorVersion();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ELEMENT_TYPE_LIST:
                // Each reference value must be of the cast type or null; the setter then carries
                // out the full detach and attach.
                setGmdElementTypeList((GmdElementTypeList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_REPORT_LIST:
                setGmdReportList((GmdReportList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TASKCARD_LIST:
                setGmdTaskcardList((GmdTaskcardList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST:
                setGmdCreateAndAssignDialogMainSelectorList((GmdCreateAndAssignDialogMainSelectorList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TMD_REPLACE_LIST:
                setGmdTmdReplaceList((GmdTmdReplaceList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MODIFICATION_RULES:
                setGmdAssignDialogModificationRules((GmdAssignDialogModificationRules) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_PROPERTY_LIST:
                setGmdPropertyList((GmdPropertyList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__LIFECYCLE_BEHAVIOR_VERSION:
                // newValue must be a non-null Integer because it is unboxed to int; for example
                // eSet with 3 stores 3, after which eIsSet returns true for this feature.
                setLifecycleBehaviorVersion((Integer) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ELEMENT_TYPE_LIST:
                // Unsetting a reference is a set to null, which detaches the current child from
                // this object.
                setGmdElementTypeList((GmdElementTypeList) null);
                return;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_REPORT_LIST:
                setGmdReportList((GmdReportList) null);
                return;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TASKCARD_LIST:
                setGmdTaskcardList((GmdTaskcardList) null);
                return;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST:
                setGmdCreateAndAssignDialogMainSelectorList((GmdCreateAndAssignDialogMainSelectorList) null);
                return;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TMD_REPLACE_LIST:
                setGmdTmdReplaceList((GmdTmdReplaceList) null);
                return;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MODIFICATION_RULES:
                setGmdAssignDialogModificationRules((GmdAssignDialogModificationRules) null);
                return;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_PROPERTY_LIST:
                setGmdPropertyList((GmdPropertyList) null);
                return;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__LIFECYCLE_BEHAVIOR_VERSION:
                // Restores 1, after which eIsSet returns false for this feature.
                setLifecycleBehaviorVersion(LIFECYCLE_BEHAVIOR_VERSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ELEMENT_TYPE_LIST:
                // A reference is set exactly when it is non-null.
                return gmdElementTypeList != null;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_REPORT_LIST:
                return gmdReportList != null;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TASKCARD_LIST:
                return gmdTaskcardList != null;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST:
                return gmdCreateAndAssignDialogMainSelectorList != null;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_TMD_REPLACE_LIST:
                return gmdTmdReplaceList != null;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MODIFICATION_RULES:
                return gmdAssignDialogModificationRules != null;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__GMD_PROPERTY_LIST:
                return gmdPropertyList != null;
            case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES__LIFECYCLE_BEHAVIOR_VERSION:
                // Set-ness is derived from the value, not tracked separately: after
                // setLifecycleBehaviorVersion(1) this returns false even though the value was
                // written, and after setLifecycleBehaviorVersion(2) it returns true.
                return lifecycleBehaviorVersion != LIFECYCLE_BEHAVIOR_VERSION_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }
}

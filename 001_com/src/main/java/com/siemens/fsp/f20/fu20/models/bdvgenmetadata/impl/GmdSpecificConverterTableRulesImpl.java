/*
 * Holds one converter-table rule set made of an optional string id and four contained child
 * objects: an element-type list, a feature list, a replace list and an element-type modification
 * list. Each child reference has a plain getter, a basicSet that only swaps the field and queues a
 * SET notification, and a public setter that first detaches the old child and attaches the new one
 * before calling basicSet and dispatching the queued notifications together. The reflective eGet,
 * eSet, eUnset and eIsSet methods route by feature id to those typed accessors, and eInverseRemove
 * lets a child leave this container without recursing back into the setters.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementTypeList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementTypeModificationList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableFeatureList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableReplaceList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdSpecificConverterTableRules;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdSpecificConverterTableRules</b></em>'. <!-- end-user-doc -->
 */
public class GmdSpecificConverterTableRulesImpl extends MinimalEObjectImpl.Container implements GmdSpecificConverterTableRules
{
    /**
     * Contained child; the setter keeps the child's container link pointing here, and null means
     * no element-type list is attached.
     */
    protected GMDConverterTableElementTypeList gMDConverterTableElementTypeList;

    /**
     * Contained feature list, kept in sync with its container link the same way as the
     * element-type list.
     */
    protected GMDConverterTableFeatureList gMDConverterTableFeatureList;

    /**
     * Contained replace list, managed through the same detach-attach-notify sequence as the other
     * children.
     */
    protected GMDConverterTableReplaceList gMDConverterTableReplaceList;

    /**
     * Default for the table id; because it is null, an object whose id was never assigned reports
     * the id as unset.
     */
    protected static final String TABLE_ID_EDEFAULT = null;

    /**
     * The only attribute here, so it is changed directly without any container bookkeeping.
     */
    protected String tableId = TABLE_ID_EDEFAULT;

    /**
     * Fourth contained child, handled exactly like the other three list references.
     */
    protected GMDConverterTableElementTypeModificationList gMDConverterTableElementTypeModificationList;

    /**
     * Instances are created by the package factory.
     */
    protected GmdSpecificConverterTableRulesImpl()
    {
        // The package factory is the expected way to get an instance, which is why the constructor
        // is protected.
        super();
    }

    /**
     * The reflective methods below identify features through the ids of the class metadata
     * returned here.
     */
    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_SPECIFIC_CONVERTER_TABLE_RULES;
    }

    /**
     * Returns the stored reference as is, with no proxy resolution, so the result may be null.
     */
    @Override
    public GMDConverterTableElementTypeList getGMDConverterTableElementTypeList()
    {
        return gMDConverterTableElementTypeList;
    }

    /**
     * Swaps the field and records a SET notification with the old and new values, but neither
     * detaches the old child nor attaches the new one; callers that need container links updated
     * must use the public setter, and the returned chain must be dispatched by the caller.
     */
    public NotificationChain basicSetGMDConverterTableElementTypeList(GMDConverterTableElementTypeList newGMDConverterTableElementTypeList, NotificationChain msgs)
    {
        // The old value is captured before the overwrite so the notification can report both ends
        // of the change.
        GMDConverterTableElementTypeList oldGMDConverterTableElementTypeList = gMDConverterTableElementTypeList;
        gMDConverterTableElementTypeList = newGMDConverterTableElementTypeList;
        // When no listeners are attached, no notification object is built and the incoming chain
        // is returned unchanged, possibly null.
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST, oldGMDConverterTableElementTypeList, newGMDConverterTableElementTypeList);
            // A null chain means this is the first pending notification, so it becomes the chain
            // itself; otherwise it is appended so everything fires in one dispatch.
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        // The caller owns this chain and is responsible for dispatching it.
        return msgs;
    }

    /**
     * Replaces the element-type list while keeping container links consistent, and all
     * notifications produced along the way fire together at the end.
     */
    @Override
    public void setGMDConverterTableElementTypeList(GMDConverterTableElementTypeList newGMDConverterTableElementTypeList)
    {
        // Comparison is by identity, so an equal but distinct object still counts as a change and
        // goes through detach and attach.
        if (newGMDConverterTableElementTypeList != gMDConverterTableElementTypeList)
        {
            NotificationChain msgs = null;
            // The old child is detached first so it no longer names this object as its container
            // before the new one is linked.
            if (gMDConverterTableElementTypeList != null)
            {
                msgs = ((InternalEObject) gMDConverterTableElementTypeList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST, null, msgs);
            }
            // Attaching the new child sets its container to this object under this feature; if it
            // already belonged to another container, it is removed from there as part of this
            // call.
            if (newGMDConverterTableElementTypeList != null)
            {
                msgs = ((InternalEObject) newGMDConverterTableElementTypeList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST, null, msgs);
            }
            // The field is written only after both inverse calls, and the notification from
            // basicSet is appended to the ones they produced.
            msgs = basicSetGMDConverterTableElementTypeList(newGMDConverterTableElementTypeList, msgs);
            // The chain is null when nothing changed on either end and no listener wanted a
            // notification.
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // Setting the same instance again still tells listeners, with old and new being the
            // same object, so observers can react to the touch.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST, newGMDConverterTableElementTypeList, newGMDConverterTableElementTypeList));
        }
    }

    /**
     * Plain field read of the contained feature list, which may be null.
     */
    @Override
    public GMDConverterTableFeatureList getGMDConverterTableFeatureList()
    {
        return gMDConverterTableFeatureList;
    }

    /**
     * Same contract as the element-type list basicSet: field swap plus a queued notification, with
     * no container changes.
     */
    public NotificationChain basicSetGMDConverterTableFeatureList(GMDConverterTableFeatureList newGMDConverterTableFeatureList, NotificationChain msgs)
    {
        GMDConverterTableFeatureList oldGMDConverterTableFeatureList = gMDConverterTableFeatureList;
        gMDConverterTableFeatureList = newGMDConverterTableFeatureList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_FEATURE_LIST, oldGMDConverterTableFeatureList, newGMDConverterTableFeatureList);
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

    /**
     * Detaches the current feature list, attaches the new one, stores it and dispatches all queued
     * notifications in one go.
     */
    @Override
    public void setGMDConverterTableFeatureList(GMDConverterTableFeatureList newGMDConverterTableFeatureList)
    {
        if (newGMDConverterTableFeatureList != gMDConverterTableFeatureList)
        {
            NotificationChain msgs = null;
            if (gMDConverterTableFeatureList != null)
            {
                msgs = ((InternalEObject) gMDConverterTableFeatureList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_FEATURE_LIST, null, msgs);
            }
            if (newGMDConverterTableFeatureList != null)
            {
                msgs = ((InternalEObject) newGMDConverterTableFeatureList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_FEATURE_LIST, null, msgs);
            }
            msgs = basicSetGMDConverterTableFeatureList(newGMDConverterTableFeatureList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_FEATURE_LIST, newGMDConverterTableFeatureList, newGMDConverterTableFeatureList));
        }
    }

    /**
     * Plain field read of the contained replace list, which may be null.
     */
    @Override
    public GMDConverterTableReplaceList getGMDConverterTableReplaceList()
    {
        return gMDConverterTableReplaceList;
    }

    /**
     * Field swap and queued notification only; container links for the replace list are handled by
     * the public setter.
     */
    public NotificationChain basicSetGMDConverterTableReplaceList(GMDConverterTableReplaceList newGMDConverterTableReplaceList, NotificationChain msgs)
    {
        GMDConverterTableReplaceList oldGMDConverterTableReplaceList = gMDConverterTableReplaceList;
        gMDConverterTableReplaceList = newGMDConverterTableReplaceList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_REPLACE_LIST, oldGMDConverterTableReplaceList, newGMDConverterTableReplaceList);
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

    /**
     * Same sequence as the other child setters: detach old, attach new, basicSet, then one
     * dispatch.
     */
    @Override
    public void setGMDConverterTableReplaceList(GMDConverterTableReplaceList newGMDConverterTableReplaceList)
    {
        if (newGMDConverterTableReplaceList != gMDConverterTableReplaceList)
        {
            NotificationChain msgs = null;
            if (gMDConverterTableReplaceList != null)
            {
                msgs = ((InternalEObject) gMDConverterTableReplaceList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_REPLACE_LIST, null, msgs);
            }
            if (newGMDConverterTableReplaceList != null)
            {
                msgs = ((InternalEObject) newGMDConverterTableReplaceList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_REPLACE_LIST, null, msgs);
            }
            msgs = basicSetGMDConverterTableReplaceList(newGMDConverterTableReplaceList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_REPLACE_LIST, newGMDConverterTableReplaceList, newGMDConverterTableReplaceList));
        }
    }

    /**
     * Returns null until an id has been assigned, matching the null default.
     */
    @Override
    public String getTableId()
    {
        return tableId;
    }

    /**
     * Unlike the child setters, this one does not compare old and new, so assigning the current
     * value still emits a SET notification when listeners exist.
     */
    @Override
    public void setTableId(String newTableId)
    {
        String oldTableId = tableId;
        tableId = newTableId;
        // The notification carries the value read back from the field after assignment, which
        // equals the argument.
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__TABLE_ID, oldTableId, tableId));
        }
    }

    /**
     * Plain field read of the contained modification list, which may be null.
     */
    @Override
    public GMDConverterTableElementTypeModificationList getGMDConverterTableElementTypeModificationList()
    {
        return gMDConverterTableElementTypeModificationList;
    }

    /**
     * Field swap and queued notification only; attaching and detaching the child is left to the
     * public setter.
     */
    public NotificationChain basicSetGMDConverterTableElementTypeModificationList(GMDConverterTableElementTypeModificationList newGMDConverterTableElementTypeModificationList, NotificationChain msgs)
    {
        GMDConverterTableElementTypeModificationList oldGMDConverterTableElementTypeModificationList = gMDConverterTableElementTypeModificationList;
        gMDConverterTableElementTypeModificationList = newGMDConverterTableElementTypeModificationList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST, oldGMDConverterTableElementTypeModificationList, newGMDConverterTableElementTypeModificationList);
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

    /**
     * Detaches the current modification list, attaches the new one, stores it and fires all
     * notifications together.
     */
    @Override
    public void setGMDConverterTableElementTypeModificationList(GMDConverterTableElementTypeModificationList newGMDConverterTableElementTypeModificationList)
    {
        if (newGMDConverterTableElementTypeModificationList != gMDConverterTableElementTypeModificationList)
        {
            NotificationChain msgs = null;
            if (gMDConverterTableElementTypeModificationList != null)
            {
                msgs = ((InternalEObject) gMDConverterTableElementTypeModificationList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST, null, msgs);
            }
            if (newGMDConverterTableElementTypeModificationList != null)
            {
                msgs = ((InternalEObject) newGMDConverterTableElementTypeModificationList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST, null, msgs);
            }
            msgs = basicSetGMDConverterTableElementTypeModificationList(newGMDConverterTableElementTypeModificationList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST, newGMDConverterTableElementTypeModificationList, newGMDConverterTableElementTypeModificationList));
        }
    }

    /**
     * Called when a child is being taken away from this container, for example by being moved
     * elsewhere; each branch only clears the field through basicSet, because the child side is
     * already handling its own link and calling the public setter would try to detach it again.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        // Each of the four contained references has a case; the string id is absent because an
        // attribute has no inverse end.
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST:
                return basicSetGMDConverterTableElementTypeList(null, msgs);
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_FEATURE_LIST:
                return basicSetGMDConverterTableFeatureList(null, msgs);
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_REPLACE_LIST:
                return basicSetGMDConverterTableReplaceList(null, msgs);
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST:
                return basicSetGMDConverterTableElementTypeModificationList(null, msgs);
        }
        // Feature ids not declared by this class fall through to the inherited handling.
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * The resolve and coreType flags are ignored here because every feature is returned straight
     * from its getter.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST:
                return getGMDConverterTableElementTypeList();
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_FEATURE_LIST:
                return getGMDConverterTableFeatureList();
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_REPLACE_LIST:
                return getGMDConverterTableReplaceList();
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__TABLE_ID:
                return getTableId();
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST:
                return getGMDConverterTableElementTypeModificationList();
        }
        // Unknown feature ids are passed to the superclass, which deals with features this class
        // does not declare.
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Reflective write; the value is cast to the feature's type, so passing an object of the wrong
     * type for a feature throws a ClassCastException.
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST:
                setGMDConverterTableElementTypeList((GMDConverterTableElementTypeList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_FEATURE_LIST:
                setGMDConverterTableFeatureList((GMDConverterTableFeatureList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_REPLACE_LIST:
                setGMDConverterTableReplaceList((GMDConverterTableReplaceList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__TABLE_ID:
                setTableId((String) newValue);
                return;
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST:
                setGMDConverterTableElementTypeModificationList((GMDConverterTableElementTypeModificationList) newValue);
                return;
        }
        // Only ids outside the five cases reach the inherited implementation.
        super.eSet(featureID, newValue);
    }

    /**
     * Unsetting a child reference goes through its public setter with null, so the old child is
     * detached and listeners are notified just as for an explicit clear.
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST:
                setGMDConverterTableElementTypeList((GMDConverterTableElementTypeList) null);
                return;
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_FEATURE_LIST:
                setGMDConverterTableFeatureList((GMDConverterTableFeatureList) null);
                return;
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_REPLACE_LIST:
                setGMDConverterTableReplaceList((GMDConverterTableReplaceList) null);
                return;
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__TABLE_ID:
                // Restoring the default id means writing null back, which makes eIsSet report the
                // id as unset again.
                setTableId(TABLE_ID_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST:
                setGMDConverterTableElementTypeModificationList((GMDConverterTableElementTypeModificationList) null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Reports whether each feature differs from its default; for the children that simply means
     * the reference is non-null.
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST:
                return gMDConverterTableElementTypeList != null;
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_FEATURE_LIST:
                return gMDConverterTableFeatureList != null;
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_REPLACE_LIST:
                return gMDConverterTableReplaceList != null;
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__TABLE_ID:
                // With a null default this reduces to a null check, so any non-null id counts as
                // set; the equals branch would only matter if the default were non-null.
                return TABLE_ID_EDEFAULT == null ? tableId != null : !TABLE_ID_EDEFAULT.equals(tableId);
            case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST:
                return gMDConverterTableElementTypeModificationList != null;
        }
        // Feature ids outside this class are answered by the superclass.
        return super.eIsSet(featureID);
    }
}

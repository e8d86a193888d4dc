/*
 * Holds one optional, single-valued containment reference to a GmdElementInstanceFilterList. The
 * public setter detaches the old list, attaches the new one and assigns the field, collecting
 * every notification in one chain that it dispatches at the end.
 * basicSetGmdElementInstanceFilterList only assigns the field and queues a notification. It serves
 * both the setter and eInverseRemove, which EMF calls when the contained list is taken away from
 * this rule. The reflective methods route the reference's feature ID to these methods.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementInstanceFilterList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdMappingRule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdMappingRule</b></em>'. <!-- end-user-doc -->
 */
public class GmdMappingRuleImpl extends MinimalEObjectImpl.Container implements GmdMappingRule
{
    /**
     * Null when no filter list is contained. When set, this rule is the list's container.
     */
    protected GmdElementInstanceFilterList gmdElementInstanceFilterList;

    /**
     * Instances are created by the package factory.
     */
    protected GmdMappingRuleImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_MAPPING_RULE;
    }

    @Override
    public GmdElementInstanceFilterList getGmdElementInstanceFilterList()
    {
        return gmdElementInstanceFilterList;
    }

    /**
     * Assigns the field and nothing else: it does not touch either list's container, so moving a
     * list in takes the setter. When adapters listen it queues a SET notification, starting a
     * chain if msgs is null or appending to it otherwise. The caller must dispatch the returned
     * chain.
     */
    public NotificationChain basicSetGmdElementInstanceFilterList(GmdElementInstanceFilterList newGmdElementInstanceFilterList, NotificationChain msgs)
    {
        GmdElementInstanceFilterList oldGmdElementInstanceFilterList = gmdElementInstanceFilterList;
        gmdElementInstanceFilterList = newGmdElementInstanceFilterList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_MAPPING_RULE__GMD_ELEMENT_INSTANCE_FILTER_LIST, oldGmdElementInstanceFilterList, newGmdElementInstanceFilterList);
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
    public void setGmdElementInstanceFilterList(GmdElementInstanceFilterList newGmdElementInstanceFilterList)
    {
        // Identity comparison. Passing the list that is already held skips all container changes.
        if (newGmdElementInstanceFilterList != gmdElementInstanceFilterList)
        {
            NotificationChain msgs = null;
            // The old list is detached first, so it no longer names this rule as its container
            // before the new one is attached.
            if (gmdElementInstanceFilterList != null)
            {
                // EOPPOSITE_FEATURE_BASE minus the feature ID is EMF's encoding for "this
                // container's feature" when the reference has no declared opposite. The child uses
                // it to clear its container link.
                msgs = ((InternalEObject) gmdElementInstanceFilterList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_MAPPING_RULE__GMD_ELEMENT_INSTANCE_FILTER_LIST, null, msgs);
            }
            if (newGmdElementInstanceFilterList != null)
            {
                // Attaching makes this rule the new list's container. EMF also removes the list
                // from any container it had before.
                msgs = ((InternalEObject) newGmdElementInstanceFilterList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_MAPPING_RULE__GMD_ELEMENT_INSTANCE_FILTER_LIST, null, msgs);
            }
            // The field is assigned last, and all queued notifications are dispatched together, so
            // listeners see the finished state.
            msgs = basicSetGmdElementInstanceFilterList(newGmdElementInstanceFilterList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // A same-instance assignment still sends a SET notification with equal old and new
            // values, so listeners can observe the write.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_MAPPING_RULE__GMD_ELEMENT_INSTANCE_FILTER_LIST, newGmdElementInstanceFilterList, newGmdElementInstanceFilterList));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_MAPPING_RULE__GMD_ELEMENT_INSTANCE_FILTER_LIST:
                // The contained list is being moved away or deleted. Only the field is cleared,
                // since the child already handles its own side.
                return basicSetGmdElementInstanceFilterList(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_MAPPING_RULE__GMD_ELEMENT_INSTANCE_FILTER_LIST:
                return getGmdElementInstanceFilterList();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_MAPPING_RULE__GMD_ELEMENT_INSTANCE_FILTER_LIST:
                // newValue must be a GmdElementInstanceFilterList or null. The full setter runs,
                // including the detach and attach.
                setGmdElementInstanceFilterList((GmdElementInstanceFilterList) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_MAPPING_RULE__GMD_ELEMENT_INSTANCE_FILTER_LIST:
                // Unset detaches the current list through the setter, so the list loses this rule
                // as its container.
                setGmdElementInstanceFilterList((GmdElementInstanceFilterList) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_MAPPING_RULE__GMD_ELEMENT_INSTANCE_FILTER_LIST:
                // Only a non-null reference counts as set.
                return gmdElementInstanceFilterList != null;
        }
        return super.eIsSet(featureID);
    }
}

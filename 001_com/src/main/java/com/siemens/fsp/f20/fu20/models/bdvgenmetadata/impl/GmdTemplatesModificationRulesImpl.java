/*
 * Holds three single-valued containment references, to an element template list, a station
 * template list and a modified template property list, each of which may be null. Each reference
 * has a getter, a basicSet that only swaps the field and queues a notification, and a public
 * setter that detaches the old child, attaches the new one, then calls basicSet and dispatches
 * every queued notification together. eInverseRemove lets a child that moves elsewhere clear the
 * matching field through basicSet without further callbacks. The reflective eGet, eSet, eUnset and
 * eIsSet switch on the three feature IDs and route to these accessors, passing other IDs to the
 * base container.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplateList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdModifiedTemplatePropertyList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdStationTemplateList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTemplatesModificationRules;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdTemplatesModificationRules</b></em>'. <!-- end-user-doc -->
 */
public class GmdTemplatesModificationRulesImpl extends MinimalEObjectImpl.Container implements GmdTemplatesModificationRules
{
    /**
     * Null when no element template list is contained; written only through
     * basicSetGmdElementTemplateList, which both setGmdElementTemplateList and eInverseRemove use.
     */
    protected GmdElementTemplateList gmdElementTemplateList;

    /**
     * Same rule as the element template list field, for the contained station template list.
     */
    protected GmdStationTemplateList gmdStationTemplateList;

    /**
     * Same rule again, for the contained modified template property list.
     */
    protected GmdModifiedTemplatePropertyList gmdModifiedTemplatePropertyList;

    /**
     * Instances are created by the package factory.
     */
    protected GmdTemplatesModificationRulesImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_TEMPLATES_MODIFICATION_RULES;
    }

    @Override
    public GmdElementTemplateList getGmdElementTemplateList()
    {
        return gmdElementTemplateList;
    }

    /**
     * Changes only the field, with no container bookkeeping on either child, so callers must
     * already have done the inverse add or remove. The notification, when one is needed, is handed
     * back for the caller to dispatch: it becomes msgs when msgs is null, otherwise it is added to
     * msgs.
     */
    public NotificationChain basicSetGmdElementTemplateList(GmdElementTemplateList newGmdElementTemplateList, NotificationChain msgs)
    {
        GmdElementTemplateList oldGmdElementTemplateList = gmdElementTemplateList;
        gmdElementTemplateList = newGmdElementTemplateList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_ELEMENT_TEMPLATE_LIST, oldGmdElementTemplateList, newGmdElementTemplateList);
            // When no earlier inverse step produced a chain, this notification starts one, so the
            // caller still gets a single object to dispatch.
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
    public void setGmdElementTemplateList(GmdElementTemplateList newGmdElementTemplateList)
    {
        // Identity, not equals, decides whether a change happens; passing the object already held
        // takes the else branch.
        if (newGmdElementTemplateList != gmdElementTemplateList)
        {
            // Collects the notifications from the detach, the attach and the field change so they
            // are dispatched once at the end, in that order.
            NotificationChain msgs = null;
            if (gmdElementTemplateList != null)
            {
                // Subtracting the feature ID from EOPPOSITE_FEATURE_BASE marks a containment with
                // no opposite feature; the old child then clears its container link to this
                // object.
                msgs = ((InternalEObject) gmdElementTemplateList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_ELEMENT_TEMPLATE_LIST, null, msgs);
            }
            if (newGmdElementTemplateList != null)
            {
                // Makes this object the new child's container; a child still contained elsewhere
                // is first removed from there, which can call back into that other container.
                msgs = ((InternalEObject) newGmdElementTemplateList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_ELEMENT_TEMPLATE_LIST, null, msgs);
            }
            msgs = basicSetGmdElementTemplateList(newGmdElementTemplateList, msgs);
            if (msgs != null)
            {
                // Sends the queued notifications only after the field and both container links
                // agree.
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // A touch notification whose old and new values are the same object tells listeners
            // the feature was set without a change.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_ELEMENT_TEMPLATE_LIST, newGmdElementTemplateList, newGmdElementTemplateList));
        }
    }

    @Override
    public GmdStationTemplateList getGmdStationTemplateList()
    {
        return gmdStationTemplateList;
    }

    /**
     * Station template counterpart of basicSetGmdElementTemplateList: swaps the field and returns
     * the notification chained onto msgs, leaving container links to the caller.
     */
    public NotificationChain basicSetGmdStationTemplateList(GmdStationTemplateList newGmdStationTemplateList, NotificationChain msgs)
    {
        GmdStationTemplateList oldGmdStationTemplateList = gmdStationTemplateList;
        gmdStationTemplateList = newGmdStationTemplateList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_STATION_TEMPLATE_LIST, oldGmdStationTemplateList, newGmdStationTemplateList);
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
    public void setGmdStationTemplateList(GmdStationTemplateList newGmdStationTemplateList)
    {
        // As with the element template list, an identical object skips the detach and attach and
        // only sends a touch notification.
        if (newGmdStationTemplateList != gmdStationTemplateList)
        {
            NotificationChain msgs = null;
            if (gmdStationTemplateList != null)
            {
                msgs = ((InternalEObject) gmdStationTemplateList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_STATION_TEMPLATE_LIST, null, msgs);
            }
            if (newGmdStationTemplateList != null)
            {
                msgs = ((InternalEObject) newGmdStationTemplateList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_STATION_TEMPLATE_LIST, null, msgs);
            }
            msgs = basicSetGmdStationTemplateList(newGmdStationTemplateList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // Touch notification for re-setting the station template list already held.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_STATION_TEMPLATE_LIST, newGmdStationTemplateList, newGmdStationTemplateList));
        }
    }

    @Override
    public GmdModifiedTemplatePropertyList getGmdModifiedTemplatePropertyList()
    {
        return gmdModifiedTemplatePropertyList;
    }

    /**
     * Field swap for the modified template property list, with the notification queued the same
     * way as in the other two basicSet methods.
     */
    public NotificationChain basicSetGmdModifiedTemplatePropertyList(GmdModifiedTemplatePropertyList newGmdModifiedTemplatePropertyList, NotificationChain msgs)
    {
        GmdModifiedTemplatePropertyList oldGmdModifiedTemplatePropertyList = gmdModifiedTemplatePropertyList;
        gmdModifiedTemplatePropertyList = newGmdModifiedTemplatePropertyList;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_MODIFIED_TEMPLATE_PROPERTY_LIST, oldGmdModifiedTemplatePropertyList, newGmdModifiedTemplatePropertyList);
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
    public void setGmdModifiedTemplatePropertyList(GmdModifiedTemplatePropertyList newGmdModifiedTemplatePropertyList)
    {
        if (newGmdModifiedTemplatePropertyList != gmdModifiedTemplatePropertyList)
        {
            NotificationChain msgs = null;
            if (gmdModifiedTemplatePropertyList != null)
            {
                msgs = ((InternalEObject) gmdModifiedTemplatePropertyList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_MODIFIED_TEMPLATE_PROPERTY_LIST, null, msgs);
            }
            if (newGmdModifiedTemplatePropertyList != null)
            {
                msgs = ((InternalEObject) newGmdModifiedTemplatePropertyList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_MODIFIED_TEMPLATE_PROPERTY_LIST, null, msgs);
            }
            // Runs after the inverse steps, so the notification order is detach, attach, then this
            // field change.
            msgs = basicSetGmdModifiedTemplatePropertyList(newGmdModifiedTemplatePropertyList, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_MODIFIED_TEMPLATE_PROPERTY_LIST, newGmdModifiedTemplatePropertyList, newGmdModifiedTemplatePropertyList));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_ELEMENT_TEMPLATE_LIST:
                // Called for a child that is leaving this object; clearing the field through
                // basicSet avoids calling back into that child, whose own container link is
                // handled on its side.
                return basicSetGmdElementTemplateList(null, msgs);
            case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_STATION_TEMPLATE_LIST:
                return basicSetGmdStationTemplateList(null, msgs);
            case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_MODIFIED_TEMPLATE_PROPERTY_LIST:
                return basicSetGmdModifiedTemplatePropertyList(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_ELEMENT_TEMPLATE_LIST:
                return getGmdElementTemplateList();
            case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_STATION_TEMPLATE_LIST:
                return getGmdStationTemplateList();
            case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_MODIFIED_TEMPLATE_PROPERTY_LIST:
                return getGmdModifiedTemplatePropertyList();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_ELEMENT_TEMPLATE_LIST:
                // newValue must be a GmdElementTemplateList or null; going through the setter
                // keeps container links and notifications the same as for a typed call.
                setGmdElementTemplateList((GmdElementTemplateList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_STATION_TEMPLATE_LIST:
                setGmdStationTemplateList((GmdStationTemplateList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_MODIFIED_TEMPLATE_PROPERTY_LIST:
                setGmdModifiedTemplatePropertyList((GmdModifiedTemplatePropertyList) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_ELEMENT_TEMPLATE_LIST:
                // Unsetting is a set to null, which detaches the current child so it is no longer
                // contained by this object.
                setGmdElementTemplateList((GmdElementTemplateList) null);
                return;
            case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_STATION_TEMPLATE_LIST:
                setGmdStationTemplateList((GmdStationTemplateList) null);
                return;
            case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_MODIFIED_TEMPLATE_PROPERTY_LIST:
                setGmdModifiedTemplatePropertyList((GmdModifiedTemplatePropertyList) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_ELEMENT_TEMPLATE_LIST:
                // A reference counts as set exactly when it is non-null.
                return gmdElementTemplateList != null;
            case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_STATION_TEMPLATE_LIST:
                return gmdStationTemplateList != null;
            case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES__GMD_MODIFIED_TEMPLATE_PROPERTY_LIST:
                return gmdModifiedTemplatePropertyList != null;
        }
        return super.eIsSet(featureID);
    }
}

/*
 * Records one property change as seven features. They are a template location, new and old value
 * string lists, an integer template id, a criteria name, a criteria value string list, and an
 * optional contained GmdMappingRule. Scalar attributes are set through notifying setters. The
 * string lists are data-value lists created lazily by their getters. The mapping rule is a
 * containment reference that is detached, attached and assigned in that order, with its
 * notifications collected into one dispatched chain. The reflective eGet, eSet, eUnset and eIsSet
 * switch over all seven IDs and pass any other ID to GmdAbstractPropertyImpl.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdMappingRule;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdModifiedProperty;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.TemplateLocation;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdModifiedProperty</b></em>'. <!-- end-user-doc -->
 */
public class GmdModifiedPropertyImpl extends GmdAbstractPropertyImpl implements GmdModifiedProperty
{
    /**
     * Default location literal, looked up by name. The setter uses it in place of null, and eUnset
     * restores it.
     */
    protected static final TemplateLocation LOCATION_EDEFAULT = TemplateLocation.get("ElementAndStationTemplates");

    protected TemplateLocation location = LOCATION_EDEFAULT;

    /**
     * Null until getNewValue is called. eIsSet treats null and empty as unset.
     */
    protected EList<String> newValue;

    /**
     * Null until getOldValue is called, handled like newValue.
     */
    protected EList<String> oldValue;

    /**
     * Zero is both the initial value and the unset value, so eIsSet cannot tell an explicit 0 from
     * no value.
     */
    protected static final int TEMPLATE_ID_EDEFAULT = 0;

    protected int templateId = TEMPLATE_ID_EDEFAULT;

    /**
     * Placeholder text used as the default criteria name instead of null. eIsSet compares against
     * this exact text.
     */
    protected static final String PROPERTY_CRITERIA_NAME_EDEFAULT = "**not set**";

    protected String propertyCriteriaName = PROPERTY_CRITERIA_NAME_EDEFAULT;

    /**
     * Lazily created list of criteria values. Null and empty both count as unset.
     */
    protected EList<String> propertyCriteriaValue;

    /**
     * Contained mapping rule, or null. When set, this property is the rule's container.
     */
    protected GmdMappingRule gmdMappingRule;

    /**
     * Instances are created by the package factory.
     */
    protected GmdModifiedPropertyImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_MODIFIED_PROPERTY;
    }

    @Override
    public TemplateLocation getLocation()
    {
        return location;
    }

    @Override
    public void setLocation(TemplateLocation newLocation)
    {
        TemplateLocation oldLocation = location;
        // Null is replaced by the default, so setLocation(null) has the same effect as eUnset.
        location = newLocation == null ? LOCATION_EDEFAULT : newLocation;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__LOCATION, oldLocation, location));
        }
    }

    @Override
    public EList<String> getNewValue()
    {
        if (newValue == null)
        {
            // EDataTypeEList holds plain String values, not model objects, so no container links
            // are involved. Changes are notified under the new-value feature ID.
            newValue = new EDataTypeEList<String>(String.class, this, BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__NEW_VALUE);
        }
        return newValue;
    }

    @Override
    public EList<String> getOldValue()
    {
        if (oldValue == null)
        {
            // Same as newValue, but changes are notified under the old-value feature ID.
            oldValue = new EDataTypeEList<String>(String.class, this, BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__OLD_VALUE);
        }
        return oldValue;
    }

    @Override
    public int getTemplateId()
    {
        return templateId;
    }

    @Override
    public void setTemplateId(int newTemplateId)
    {
        int oldTemplateId = templateId;
        // The primitive int values are boxed into the notification, so listeners see Integer
        // objects.
        templateId = newTemplateId;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__TEMPLATE_ID, oldTemplateId, templateId));
        }
    }

    @Override
    public String getPropertyCriteriaName()
    {
        return propertyCriteriaName;
    }

    @Override
    public void setPropertyCriteriaName(String newPropertyCriteriaName)
    {
        String oldPropertyCriteriaName = propertyCriteriaName;
        // Null is stored as given, not replaced by the placeholder. Afterwards eIsSet returns
        // true, because null differs from the default text.
        propertyCriteriaName = newPropertyCriteriaName;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_NAME, oldPropertyCriteriaName, propertyCriteriaName));
        }
    }

    @Override
    public EList<String> getPropertyCriteriaValue()
    {
        if (propertyCriteriaValue == null)
        {
            // Created on first access, like the other string lists. Notifications use the
            // criteria-value feature ID.
            propertyCriteriaValue = new EDataTypeEList<String>(String.class, this, BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_VALUE);
        }
        return propertyCriteriaValue;
    }

    @Override
    public GmdMappingRule getGmdMappingRule()
    {
        return gmdMappingRule;
    }

    /**
     * Assigns the field only and leaves both rules' container links alone. When adapters listen it
     * queues a SET notification into msgs, or starts a chain if msgs is null. Dispatching is left
     * to the caller.
     */
    public NotificationChain basicSetGmdMappingRule(GmdMappingRule newGmdMappingRule, NotificationChain msgs)
    {
        GmdMappingRule oldGmdMappingRule = gmdMappingRule;
        gmdMappingRule = newGmdMappingRule;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__GMD_MAPPING_RULE, oldGmdMappingRule, newGmdMappingRule);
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
    public void setGmdMappingRule(GmdMappingRule newGmdMappingRule)
    {
        // Identity check. Setting the rule already held skips detach and attach and falls to the
        // touch notification below.
        if (newGmdMappingRule != gmdMappingRule)
        {
            NotificationChain msgs = null;
            if (gmdMappingRule != null)
            {
                // Detaches the old rule first. EOPPOSITE_FEATURE_BASE minus the feature ID tells
                // it to clear its link to this container.
                msgs = ((InternalEObject) gmdMappingRule).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__GMD_MAPPING_RULE, null, msgs);
            }
            if (newGmdMappingRule != null)
            {
                // Makes this property the new rule's container. EMF also removes the rule from any
                // earlier container.
                msgs = ((InternalEObject) newGmdMappingRule).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__GMD_MAPPING_RULE, null, msgs);
            }
            msgs = basicSetGmdMappingRule(newGmdMappingRule, msgs);
            if (msgs != null)
            {
                // All notifications from detach, attach and assignment go out together after the
                // field holds the new rule.
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // Re-setting the same rule still notifies, with equal old and new values.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__GMD_MAPPING_RULE, newGmdMappingRule, newGmdMappingRule));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__GMD_MAPPING_RULE:
                // Called when the contained rule is moved away or deleted. Only the field is
                // cleared, through basicSet.
                return basicSetGmdMappingRule(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__LOCATION:
                return getLocation();
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__NEW_VALUE:
                return getNewValue();
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__OLD_VALUE:
                return getOldValue();
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__TEMPLATE_ID:
                // The int is auto-boxed to Integer for the reflective return.
                return getTemplateId();
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_NAME:
                return getPropertyCriteriaName();
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_VALUE:
                return getPropertyCriteriaValue();
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__GMD_MAPPING_RULE:
                return getGmdMappingRule();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__LOCATION:
                setLocation((TemplateLocation) newValue);
                return;
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__NEW_VALUE:
                // eSet replaces list contents. For example, newValue ["7"] over ["3", "4"] leaves
                // ["7"]. newValue must be a Collection of Strings.
                getNewValue().clear();
                getNewValue().addAll((Collection<? extends String>) newValue);
                return;
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__OLD_VALUE:
                getOldValue().clear();
                getOldValue().addAll((Collection<? extends String>) newValue);
                return;
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__TEMPLATE_ID:
                // newValue must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                setTemplateId((Integer) newValue);
                return;
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_NAME:
                setPropertyCriteriaName((String) newValue);
                return;
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_VALUE:
                getPropertyCriteriaValue().clear();
                getPropertyCriteriaValue().addAll((Collection<? extends String>) newValue);
                return;
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__GMD_MAPPING_RULE:
                // Goes through the full setter, so the old rule is detached and the new one
                // attached.
                setGmdMappingRule((GmdMappingRule) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__LOCATION:
                setLocation(LOCATION_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__NEW_VALUE:
                getNewValue().clear();
                return;
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__OLD_VALUE:
                getOldValue().clear();
                return;
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__TEMPLATE_ID:
                setTemplateId(TEMPLATE_ID_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_NAME:
                // Restores the placeholder text rather than null, so eIsSet is false afterwards.
                setPropertyCriteriaName(PROPERTY_CRITERIA_NAME_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_VALUE:
                getPropertyCriteriaValue().clear();
                return;
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__GMD_MAPPING_RULE:
                // Detaches the current rule through the setter, which clears its container link.
                setGmdMappingRule((GmdMappingRule) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__LOCATION:
                return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT.equals(location);
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__NEW_VALUE:
                return newValue != null && !newValue.isEmpty();
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__OLD_VALUE:
                return oldValue != null && !oldValue.isEmpty();
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__TEMPLATE_ID:
                // For example, templateId 5 reports true, while a templateId explicitly set to 0
                // reports false.
                return templateId != TEMPLATE_ID_EDEFAULT;
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_NAME:
                // Because the default is non-null, this is !"**not set**".equals(name). After
                // setPropertyCriteriaName(null) the result is true, and after eUnset it is false.
                return PROPERTY_CRITERIA_NAME_EDEFAULT == null ? propertyCriteriaName != null : !PROPERTY_CRITERIA_NAME_EDEFAULT.equals(propertyCriteriaName);
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_VALUE:
                return propertyCriteriaValue != null && !propertyCriteriaValue.isEmpty();
            case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY__GMD_MAPPING_RULE:
                // Only a non-null rule counts as set.
                return gmdMappingRule != null;
        }
        return super.eIsSet(featureID);
    }
}

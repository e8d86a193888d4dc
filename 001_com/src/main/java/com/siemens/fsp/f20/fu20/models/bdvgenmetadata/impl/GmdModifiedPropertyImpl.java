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
    protected static final TemplateLocation LOCATION_EDEFAULT = TemplateLocation.get("ElementAndStationTemplates");

    protected TemplateLocation location = LOCATION_EDEFAULT;

    protected EList<String> newValue;

    protected EList<String> oldValue;

    protected static final int TEMPLATE_ID_EDEFAULT = 0;

    protected int templateId = TEMPLATE_ID_EDEFAULT;

    protected static final String PROPERTY_CRITERIA_NAME_EDEFAULT = "**not set**";

    protected String propertyCriteriaName = PROPERTY_CRITERIA_NAME_EDEFAULT;

    protected EList<String> propertyCriteriaValue;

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
        location = newLocation == null ? LOCATION_EDEFAULT : newLocation;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLocation, location));
        }
    }

    @Override
    public EList<String> getNewValue()
    {
        if (newValue == null)
        {
            newValue = new EDataTypeEList<String>(String.class, this, 4);
        }
        return newValue;
    }

    @Override
    public EList<String> getOldValue()
    {
        if (oldValue == null)
        {
            oldValue = new EDataTypeEList<String>(String.class, this, 5);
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
        templateId = newTemplateId;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldTemplateId, templateId));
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
        propertyCriteriaName = newPropertyCriteriaName;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldPropertyCriteriaName, propertyCriteriaName));
        }
    }

    @Override
    public EList<String> getPropertyCriteriaValue()
    {
        if (propertyCriteriaValue == null)
        {
            propertyCriteriaValue = new EDataTypeEList<String>(String.class, this, 8);
        }
        return propertyCriteriaValue;
    }

    @Override
    public GmdMappingRule getGmdMappingRule()
    {
        return gmdMappingRule;
    }

    public NotificationChain basicSetGmdMappingRule(GmdMappingRule newGmdMappingRule, NotificationChain msgs)
    {
        GmdMappingRule oldGmdMappingRule = gmdMappingRule;
        gmdMappingRule = newGmdMappingRule;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldGmdMappingRule, newGmdMappingRule);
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
        if (newGmdMappingRule != gmdMappingRule)
        {
            NotificationChain msgs = null;
            if (gmdMappingRule != null)
            {
                msgs = ((InternalEObject) gmdMappingRule).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
            }
            if (newGmdMappingRule != null)
            {
                msgs = ((InternalEObject) newGmdMappingRule).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
            }
            msgs = basicSetGmdMappingRule(newGmdMappingRule, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 9, newGmdMappingRule, newGmdMappingRule));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case 9:
                return basicSetGmdMappingRule(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 3:
                return getLocation();
            case 4:
                return getNewValue();
            case 5:
                return getOldValue();
            case 6:
                return getTemplateId();
            case 7:
                return getPropertyCriteriaName();
            case 8:
                return getPropertyCriteriaValue();
            case 9:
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
            case 3:
                setLocation((TemplateLocation) newValue);
                return;
            case 4:
                getNewValue().clear();
                getNewValue().addAll((Collection<? extends String>) newValue);
                return;
            case 5:
                getOldValue().clear();
                getOldValue().addAll((Collection<? extends String>) newValue);
                return;
            case 6:
                setTemplateId((Integer) newValue);
                return;
            case 7:
                setPropertyCriteriaName((String) newValue);
                return;
            case 8:
                getPropertyCriteriaValue().clear();
                getPropertyCriteriaValue().addAll((Collection<? extends String>) newValue);
                return;
            case 9:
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
            case 3:
                setLocation(LOCATION_EDEFAULT);
                return;
            case 4:
                getNewValue().clear();
                return;
            case 5:
                getOldValue().clear();
                return;
            case 6:
                setTemplateId(TEMPLATE_ID_EDEFAULT);
                return;
            case 7:
                setPropertyCriteriaName(PROPERTY_CRITERIA_NAME_EDEFAULT);
                return;
            case 8:
                getPropertyCriteriaValue().clear();
                return;
            case 9:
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
            case 3:
                return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT.equals(location);
            case 4:
                return newValue != null && !newValue.isEmpty();
            case 5:
                return oldValue != null && !oldValue.isEmpty();
            case 6:
                return templateId != TEMPLATE_ID_EDEFAULT;
            case 7:
                return PROPERTY_CRITERIA_NAME_EDEFAULT == null ? propertyCriteriaName != null : !PROPERTY_CRITERIA_NAME_EDEFAULT.equals(propertyCriteriaName);
            case 8:
                return propertyCriteriaValue != null && !propertyCriteriaValue.isEmpty();
            case 9:
                return gmdMappingRule != null;
        }
        return super.eIsSet(featureID);
    }
}

/*
 * Holds one string feature, the target name, as an EMF model object. The value can be read and
 * written through the typed getter and setter, or through the reflective eGet, eSet, eUnset and
 * eIsSet dispatch on feature IDs from BdvgenmetadataPackage. Every reflective write goes through
 * setTargetName, so attached listeners see the same SET notification whichever path is used.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDEntityMappingRule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GMDEntityMappingRule</b></em>'. <!-- end-user-doc -->
 */
public class GMDEntityMappingRuleImpl extends MinimalEObjectImpl.Container implements GMDEntityMappingRule
{
    /**
     * The default is null, so eIsSet cannot tell an unset target name from one explicitly set to
     * null.
     */
    protected static final String TARGET_NAME_EDEFAULT = null;

    protected String targetName = TARGET_NAME_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected GMDEntityMappingRuleImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        // Tells EMF which metaclass describes this object; the reflective feature IDs below are
        // resolved against it.
        return BdvgenmetadataPackage.Literals.GMD_ENTITY_MAPPING_RULE;
    }

    @Override
    public String getTargetName()
    {
        return targetName;
    }

    @Override
    public void setTargetName(String newTargetName)
    {
        String oldTargetName = targetName;
        targetName = newTargetName;
        // The notification is built only when adapters are listening. The old value is captured
        // before assignment so listeners receive both values, and the event is sent even when old
        // and new are equal.
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE__TARGET_NAME, oldTargetName, targetName));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE__TARGET_NAME:
                return getTargetName();
        }
        // Feature IDs not owned by this class fall through to the superclass handling.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE__TARGET_NAME:
                // A value that is not a String throws ClassCastException at this cast.
                setTargetName((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE__TARGET_NAME:
                setTargetName(TARGET_NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE__TARGET_NAME:
                // With a null default this reduces to targetName != null: for example "X" reports
                // true and null reports false.
                return TARGET_NAME_EDEFAULT == null ? targetName != null : !TARGET_NAME_EDEFAULT.equals(targetName);
        }
        return super.eIsSet(featureID);
    }
}

/*
 * Adds one enumeration-valued location attribute to the template state inherited from
 * GmdAbstractTemplateImpl. The typed getter and setter hold the value, and the reflective eGet,
 * eSet, eUnset and eIsSet send the location feature ID to them while handing every other ID to the
 * superclass. A null argument to the setter is replaced by the default literal.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.ElementTemplateLocation;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplate;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdElementTemplate</b></em>'. <!-- end-user-doc -->
 */
public class GmdElementTemplateImpl extends GmdAbstractTemplateImpl implements GmdElementTemplate
{
    /**
     * Default literal, looked up by its name. The field initializer, the setter's null
     * substitution and eUnset all use it.
     */
    protected static final ElementTemplateLocation LOCATION_EDEFAULT = ElementTemplateLocation.get("AllElementTemplates");

    protected ElementTemplateLocation location = LOCATION_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected GmdElementTemplateImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_ELEMENT_TEMPLATE;
    }

    @Override
    public ElementTemplateLocation getLocation()
    {
        return location;
    }

    @Override
    public void setLocation(ElementTemplateLocation newLocation)
    {
        ElementTemplateLocation oldLocation = location;
        // Because null becomes the default, setLocation(null) and eUnset leave the field in the
        // same state.
        location = newLocation == null ? LOCATION_EDEFAULT : newLocation;
        if (eNotificationRequired())
        {
            // The notification is built only when adapters are listening. Its new value is the
            // value actually stored, so for a null argument it carries the default.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ELEMENT_TEMPLATE__LOCATION, oldLocation, location));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TEMPLATE__LOCATION:
                return getLocation();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TEMPLATE__LOCATION:
                // newValue must be an ElementTemplateLocation or null. Null ends up as the default
                // through setLocation.
                setLocation((ElementTemplateLocation) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TEMPLATE__LOCATION:
                setLocation(LOCATION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TEMPLATE__LOCATION:
                // The check compares by value with the default, so a location explicitly set to
                // the default literal still reports as unset.
                return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT.equals(location);
        }
        return super.eIsSet(featureID);
    }
}

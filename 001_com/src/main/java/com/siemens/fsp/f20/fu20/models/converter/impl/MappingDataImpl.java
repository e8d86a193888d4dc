/*
 * Abstract base that gives each mapping data object a nullable name string, with change
 * notification and reflective access keyed by ConverterPackage feature IDs. Subclasses such as
 * PropertyDataImpl add their own features and pass any ID they don't handle up to these methods,
 * which in turn pass unknown IDs on to EObjectImpl. It extends EObjectImpl, while its sibling
 * classes extend MinimalEObjectImpl.Container.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.MappingData;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>MappingData</b></em>'. <!-- end-user-doc -->
 */
public abstract class MappingDataImpl extends EObjectImpl implements MappingData
{
    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected MappingDataImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ConverterPackage.Literals.MAPPING_DATA;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String newName)
    {
        // The old value is captured before assignment so the SET notification can carry both
        // values; it is sent only when listeners are attached.
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.MAPPING_DATA__NAME, oldName, name));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ConverterPackage.MAPPING_DATA__NAME:
                return getName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ConverterPackage.MAPPING_DATA__NAME:
                // A null newValue is allowed and clears the name; any non-String value makes the
                // cast throw.
                setName((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ConverterPackage.MAPPING_DATA__NAME:
                setName(NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ConverterPackage.MAPPING_DATA__NAME:
                // With a null default this reduces to name != null, and eUnset makes it false
                // again by storing null.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
        }
        return super.eIsSet(featureID);
    }
}

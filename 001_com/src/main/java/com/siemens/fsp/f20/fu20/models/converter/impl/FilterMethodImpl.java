/*
 * Models a named filter method with an ordered list of Parameter objects that it contains. The
 * name is a plain string whose default is null. The parameter list is created on first access and
 * owned by this object, so a Parameter added here leaves any earlier container. Reflective access
 * dispatches ConverterPackage feature IDs to the typed getters and setters, and other IDs go to
 * the superclass.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.FilterMethod;
import com.siemens.fsp.f20.fu20.models.converter.Parameter;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>FilterMethod</b></em>'. <!-- end-user-doc -->
 */
public class FilterMethodImpl extends MinimalEObjectImpl.Container implements FilterMethod
{
    /**
     * Because the default is null, eIsSet reports the name as set whenever any non-null string is
     * stored.
     */
    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    /**
     * Stays null until getParameters is first called.
     */
    protected EList<Parameter> parameters;

    /**
     * Instances are created by the package factory.
     */
    protected FilterMethodImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ConverterPackage.Literals.FILTER_METHOD;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String newName)
    {
        String oldName = name;
        name = newName;
        // The notification is built only when listeners exist. There is no equality check, so
        // setting the same name still notifies.
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.FILTER_METHOD__NAME, oldName, name));
        }
    }

    @Override
    public EList<Parameter> getParameters()
    {
        if (parameters == null)
        {
            parameters = new EObjectContainmentEList<Parameter>(Parameter.class, this, ConverterPackage.FILTER_METHOD__PARAMETERS);
        }
        return parameters;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        // EMF calls this when a contained parameter is moved or removed; basicRemove drops it
        // without calling back into the parameter.
        switch (featureID)
        {
            case ConverterPackage.FILTER_METHOD__PARAMETERS:
                return ((InternalEList<?>) getParameters()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ConverterPackage.FILTER_METHOD__NAME:
                return getName();
            case ConverterPackage.FILTER_METHOD__PARAMETERS:
                return getParameters();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        // For the parameters ID the list is cleared and then refilled from newValue, which must be
        // a Collection; an empty collection leaves no parameters.
        switch (featureID)
        {
            case ConverterPackage.FILTER_METHOD__NAME:
                setName((String) newValue);
                return;
            case ConverterPackage.FILTER_METHOD__PARAMETERS:
                getParameters().clear();
                getParameters().addAll((Collection<? extends Parameter>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ConverterPackage.FILTER_METHOD__NAME:
                setName(NAME_EDEFAULT);
                return;
            case ConverterPackage.FILTER_METHOD__PARAMETERS:
                // This clears the list but keeps the list object, so callers holding a reference
                // to it still see the live list.
                getParameters().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ConverterPackage.FILTER_METHOD__NAME:
                // With a null default this is just name != null.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case ConverterPackage.FILTER_METHOD__PARAMETERS:
                return parameters != null && !parameters.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}

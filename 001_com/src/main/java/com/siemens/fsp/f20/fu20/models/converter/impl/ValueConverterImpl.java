/*
 * Holds a named converter that owns a list of Parameter objects, and serves both typed accessors
 * and the reflective calls (eGet, eSet, eUnset, eIsSet), which switch on the package's feature IDs
 * and pass any other ID to the superclass. The parameter list is created on first access and is a
 * containment list, so each added parameter gets this object as its container. eInverseRemove
 * keeps that list in step when a parameter leaves from the other side. setName informs attached
 * listeners.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.Parameter;
import com.siemens.fsp.f20.fu20.models.converter.ValueConverter;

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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>ValueConverter</b></em>'. <!-- end-user-doc -->
 */
public class ValueConverterImpl extends MinimalEObjectImpl.Container implements ValueConverter
{
    /**
     * Null until getParameters first runs; eIsSet reads the field directly, so testing the feature
     * never creates the list.
     */
    protected EList<Parameter> parameters;

    /**
     * Null default: eUnset restores it, and eIsSet counts any non-null name as set.
     */
    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected ValueConverterImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ConverterPackage.Literals.VALUE_CONVERTER;
    }

    @Override
    public EList<Parameter> getParameters()
    {
        if (parameters == null)
        {
            // The feature ID passed here is the one under which the list reports changes and the
            // one eInverseRemove matches below.
            parameters = new EObjectContainmentEList<Parameter>(Parameter.class, this, ConverterPackage.VALUE_CONVERTER__PARAMETERS);
        }
        return parameters;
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
        // The old value is taken first so the SET notification carries both values; it goes out on
        // every call, even for an unchanged name, but only when listeners are attached and
        // delivery is on.
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.VALUE_CONVERTER__NAME, oldName, name));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case ConverterPackage.VALUE_CONVERTER__PARAMETERS:
                // Runs when a contained Parameter is removed from its own side, for example by
                // moving to another container; basicRemove drops it without re-running the inverse
                // step and chains its notification onto msgs.
                return ((InternalEList<?>) getParameters()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ConverterPackage.VALUE_CONVERTER__PARAMETERS:
                return getParameters();
            case ConverterPackage.VALUE_CONVERTER__NAME:
                return getName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ConverterPackage.VALUE_CONVERTER__PARAMETERS:
                getParameters().clear();
                // Replaces the contents, not the list object: newValue must be a Collection of
                // Parameter or the cast fails.
                getParameters().addAll((Collection<? extends Parameter>) newValue);
                return;
            case ConverterPackage.VALUE_CONVERTER__NAME:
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
            case ConverterPackage.VALUE_CONVERTER__PARAMETERS:
                getParameters().clear();
                return;
            case ConverterPackage.VALUE_CONVERTER__NAME:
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
            case ConverterPackage.VALUE_CONVERTER__PARAMETERS:
                // An empty list counts as unset, so clearing it in eUnset is enough to reset the
                // feature.
                return parameters != null && !parameters.isEmpty();
            case ConverterPackage.VALUE_CONVERTER__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
        }
        return super.eIsSet(featureID);
    }
}

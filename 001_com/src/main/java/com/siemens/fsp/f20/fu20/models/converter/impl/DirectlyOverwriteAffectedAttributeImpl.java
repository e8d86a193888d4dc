/*
 * Adds one enum-typed value to the affected-attribute base type: a single DirectlyOverwriteValues
 * literal, with change notification and reflective access by feature ID. Any feature ID not
 * handled here goes on to AffectedAttributeImpl, so inherited features keep working through the
 * same eGet, eSet, eUnset and eIsSet calls.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.DirectlyOverwriteAffectedAttribute;
import com.siemens.fsp.f20.fu20.models.converter.DirectlyOverwriteValues;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>DirectlyOverwriteAffectedAttribute</b></em>'. <!-- end-user-doc -->
 */
public class DirectlyOverwriteAffectedAttributeImpl extends AffectedAttributeImpl implements DirectlyOverwriteAffectedAttribute
{
    /**
     * The default is the enum's first literal in declaration order, so reordering the enum changes
     * both the default and what eIsSet reports.
     */
    protected static final DirectlyOverwriteValues VALUE_EDEFAULT = DirectlyOverwriteValues.values()[0];

    protected DirectlyOverwriteValues value = VALUE_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected DirectlyOverwriteAffectedAttributeImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ConverterPackage.Literals.DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE;
    }

    @Override
    public DirectlyOverwriteValues getValue()
    {
        return value;
    }

    @Override
    public void setValue(DirectlyOverwriteValues newValue)
    {
        DirectlyOverwriteValues oldValue = value;
        // Passing null resets the field to the default literal, so getValue never returns null.
        value = newValue == null ? VALUE_EDEFAULT : newValue;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE__VALUE, oldValue, value));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ConverterPackage.DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE__VALUE:
                return getValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ConverterPackage.DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE__VALUE:
                // A null newValue is accepted here, and setValue turns it into the default
                // literal.
                setValue((DirectlyOverwriteValues) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ConverterPackage.DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE__VALUE:
                // This resets to the first literal and notifies listeners the same way as any
                // other set.
                setValue(VALUE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ConverterPackage.DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE__VALUE:
                // VALUE_EDEFAULT is a non-null literal, so this only checks whether value differs
                // from it; setting the default explicitly therefore reads as unset.
                return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
        }
        return super.eIsSet(featureID);
    }
}

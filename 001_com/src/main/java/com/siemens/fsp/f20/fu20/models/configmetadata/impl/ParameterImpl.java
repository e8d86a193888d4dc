/*
 * Represents one parameter of a command: a name attribute and a non-containment reference to its
 * command parameter type. Each setter stores the new value and, when listeners are attached, sends
 * a SET notification with the old and new values. The type reference may be a proxy, which
 * getParamType resolves the first time it is read. The reflective methods map the two feature IDs
 * to these accessors and pass other IDs to ConfigMetadataObjectBaseImpl.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.Parameter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Parameter</b></em>' of a command: its name
 * (feature 0) and its parameter type (feature 1). <!-- end-user-doc -->
 */
public class ParameterImpl extends ConfigMetadataObjectBaseImpl implements Parameter
{
    /**
     * Feature ID of the name; it appears in notifications and in the reflective switches.
     */
    private static final int NAME = 0;

    private static final int PARAM_TYPE = 1;

    protected String name;

    protected CommandParamType paramType;

    protected ParameterImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ConfigMetadataPackage.Literals.PARAMETER;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String newName)
    {
        // The old value is kept so the notification carries both values; it is sent even when the
        // name does not change.
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, NAME, oldName, name));
        }
    }

    @Override
    public CommandParamType getParamType()
    {
        // A proxy stands for an object in a resource that may not be loaded yet. The resolved
        // object replaces it in the field, and a RESOLVE notification is sent only if resolving
        // gave a different object; a proxy that cannot be resolved stays in place.
        if (paramType != null && paramType.eIsProxy())
        {
            InternalEObject oldParamType = (InternalEObject) paramType;
            paramType = (CommandParamType) eResolveProxy(oldParamType);
            if (paramType != oldParamType && eNotificationRequired())
            {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, PARAM_TYPE, oldParamType, paramType));
            }
        }
        return paramType;
    }

    @Override
    public void setParamType(CommandParamType newParamType)
    {
        CommandParamType oldParamType = paramType;
        // Stored without resolving, so a proxy passed in stays a proxy until the next
        // getParamType.
        paramType = newParamType;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, PARAM_TYPE, oldParamType, paramType));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case NAME:
                return getName();
            case PARAM_TYPE:
                // With resolve false the raw field is returned and may be an unresolved proxy, so
                // no other resource has to be loaded.
                return resolve ? getParamType() : paramType;
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case NAME:
                setName((String) newValue);
                return;
            case PARAM_TYPE:
                setParamType((CommandParamType) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case NAME:
                // Unsetting stores null, after which eIsSet reports false.
                setName(null);
                return;
            case PARAM_TYPE:
                setParamType(null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case NAME:
                // No default value exists, so a feature counts as set exactly when its field is
                // not null.
                return name != null;
            case PARAM_TYPE:
                return paramType != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        // A proxy shows only the superclass text because its attributes are not loaded; otherwise
        // the name is appended, as in "(name: count)".
        return eIsProxy() ? super.toString() : super.toString() + " (name: " + name + ')';
    }
}

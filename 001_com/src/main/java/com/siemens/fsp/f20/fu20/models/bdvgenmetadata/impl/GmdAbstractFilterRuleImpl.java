/*
 * Abstract base EMF object for filter rules, carrying one string feature: the path. Subclasses
 * inherit the typed accessors and the reflective dispatch. Any feature ID not matched here is
 * passed on to the container base class.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAbstractFilterRule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdAbstractFilterRule</b></em>'. <!-- end-user-doc -->
 */
public abstract class GmdAbstractFilterRuleImpl extends MinimalEObjectImpl.Container implements GmdAbstractFilterRule
{
    /**
     * Null default, so eIsSet reports the path as set only when it is non-null.
     */
    protected static final String PATH_EDEFAULT = null;

    protected String path = PATH_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected GmdAbstractFilterRuleImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        // Identifies the metaclass whose feature IDs the switches below use.
        return BdvgenmetadataPackage.Literals.GMD_ABSTRACT_FILTER_RULE;
    }

    @Override
    public String getPath()
    {
        return path;
    }

    @Override
    public void setPath(String newPath)
    {
        String oldPath = path;
        path = newPath;
        // The event carries the old and new path and is raised only when listeners are attached.
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ABSTRACT_FILTER_RULE__PATH, oldPath, path));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ABSTRACT_FILTER_RULE__PATH:
                return getPath();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ABSTRACT_FILTER_RULE__PATH:
                // Reflective writes reuse setPath, so listeners are notified exactly as for direct
                // calls.
                setPath((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ABSTRACT_FILTER_RULE__PATH:
                // Unsetting writes the null default through the setter, which also raises a SET
                // notification.
                setPath(PATH_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ABSTRACT_FILTER_RULE__PATH:
                // Example: path "a/b" gives true; after eUnset the path is null and gives false.
                return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
        }
        return super.eIsSet(featureID);
    }
}

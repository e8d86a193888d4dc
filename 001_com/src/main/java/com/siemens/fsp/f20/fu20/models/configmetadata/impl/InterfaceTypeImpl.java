/*
 * Represents an interface type that can name several interface types it extends, held as a plain
 * non-containment reference list. getExtends creates the list on first use, and the reflective
 * methods send the extends feature ID to it and pass all other IDs to EOITypeImpl. getExtendsList
 * gives the same list as a read-only view typed to the common EOIType base.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;

import java.util.Collection;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Interface Type</b></em>'. Unlike an element
 * type, an interface type may extend several interface types (feature 6). <!-- end-user-doc -->
 */
public class InterfaceTypeImpl extends EOITypeImpl implements InterfaceType
{
    /**
     * Feature ID of the extends list. It appears in notifications and in each reflective switch,
     * so it must match the feature's position in the package.
     */
    private static final int EXTENDS = 6;

    /**
     * The cached value of the '{@link #getExtends() <em>Extends</em>}' reference list.
     */
    protected EList<InterfaceType> extends_;

    protected InterfaceTypeImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ConfigMetadataPackage.Literals.INTERFACE_TYPE;
    }

    @Override
    public EList<InterfaceType> getExtends()
    {
        if (extends_ == null)
        {
            // A resolving list replaces proxies when elements are read. It has no inverse, so an
            // extended type does not learn which types extend it.
            extends_ = new EObjectResolvingEList<InterfaceType>(InterfaceType.class, this, EXTENDS);
        }
        return extends_;
    }

    /**
     * @return the extended interface types, unmodifiable
     */
    @Override
    public EList<EOIType> getExtendsList()
    {
        // A view of the live list: later changes made through getExtends show through it, while
        // writes through the view throw UnsupportedOperationException.
        return ECollections.<EOIType> unmodifiableEList(getExtends());
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        if (featureID == EXTENDS)
        {
            return getExtends();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        if (featureID == EXTENDS)
        {
            // Replaces the whole contents. newValue must be a collection of interface types, or
            // the cast fails.
            getExtends().clear();
            getExtends().addAll((Collection<? extends InterfaceType>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        if (featureID == EXTENDS)
        {
            getExtends().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        if (featureID == EXTENDS)
        {
            // A list never created and an empty list both count as unset.
            return extends_ != null && !extends_.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}

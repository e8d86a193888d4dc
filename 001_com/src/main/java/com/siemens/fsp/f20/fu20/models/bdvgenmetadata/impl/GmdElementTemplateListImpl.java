/*
 * Adds a contained list of GmdElementTemplate children to the list-type attribute inherited from
 * GmdListImpl. The children list is created lazily by its getter. The reflective eGet, eSet,
 * eUnset and eIsSet handle only this list's feature ID and pass every other ID to GmdListImpl. The
 * element filter and element type list classes follow the same pattern.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplate;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplateList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdElementTemplateList</b></em>'. <!-- end-user-doc -->
 */
public class GmdElementTemplateListImpl extends GmdListImpl implements GmdElementTemplateList
{
    /**
     * Null until getGmdelementtemplate is first called. eIsSet treats null and empty as unset.
     */
    protected EList<GmdElementTemplate> gmdelementtemplate;

    /**
     * Instances are created by the package factory.
     */
    protected GmdElementTemplateListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_ELEMENT_TEMPLATE_LIST;
    }

    @Override
    public EList<GmdElementTemplate> getGmdelementtemplate()
    {
        if (gmdelementtemplate == null)
        {
            // Templates added here get this list object as their container and leave any previous
            // container.
            gmdelementtemplate = new EObjectContainmentEList<GmdElementTemplate>(GmdElementTemplate.class, this, BdvgenmetadataPackage.GMD_ELEMENT_TEMPLATE_LIST__GMDELEMENTTEMPLATE);
        }
        return gmdelementtemplate;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TEMPLATE_LIST__GMDELEMENTTEMPLATE:
                // Called when a contained template moves to another container or is deleted. It
                // removes the template from the list without calling back into it and appends the
                // notification to msgs.
                return ((InternalEList<?>) getGmdelementtemplate()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TEMPLATE_LIST__GMDELEMENTTEMPLATE:
                return getGmdelementtemplate();
        }
        // Inherited features, such as the list type handled in GmdListImpl, are resolved by the
        // superclass.
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TEMPLATE_LIST__GMDELEMENTTEMPLATE:
                // eSet replaces the contents: with the list holding [t1, t2], eSet(id, [t3])
                // leaves only [t3]. newValue must be a Collection of templates.
                getGmdelementtemplate().clear();
                getGmdelementtemplate().addAll((Collection<? extends GmdElementTemplate>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TEMPLATE_LIST__GMDELEMENTTEMPLATE:
                // Clearing keeps the list object, so eIsSet returns false afterwards.
                getGmdelementtemplate().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TEMPLATE_LIST__GMDELEMENTTEMPLATE:
                return gmdelementtemplate != null && !gmdelementtemplate.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}

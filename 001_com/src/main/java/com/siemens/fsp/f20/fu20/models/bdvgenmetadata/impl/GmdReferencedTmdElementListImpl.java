/*
 * Owns a list of TmdElement objects, a type from the toolmetadata model, through EMF containment,
 * and exposes it through getTmdelement and the reflective feature-id switches. Because the list is
 * a containment list, putting an element here makes this object its container. The getter builds
 * the list lazily, and eIsSet leaves it untouched.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReferencedTmdElementList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdReferencedTmdElementList</b></em>'. <!-- end-user-doc -->
 */
public class GmdReferencedTmdElementListImpl extends MinimalEObjectImpl.Container implements GmdReferencedTmdElementList
{
    protected EList<TmdElement> tmdelement;

    /**
     * Instances are created by the package factory.
     */
    protected GmdReferencedTmdElementListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_REFERENCED_TMD_ELEMENT_LIST;
    }

    @Override
    public EList<TmdElement> getTmdelement()
    {
        if (tmdelement == null)
        {
            // Elements added here are moved, not shared. Each one is taken out of its previous
            // container and records this object, with the TMDELEMENT feature id, as its new
            // container.
            tmdelement = new EObjectContainmentEList<TmdElement>(TmdElement.class, this, BdvgenmetadataPackage.GMD_REFERENCED_TMD_ELEMENT_LIST__TMDELEMENT);
        }
        return tmdelement;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_REFERENCED_TMD_ELEMENT_LIST__TMDELEMENT:
                // The detaching element starts this call, so basicRemove only updates the list and
                // queues a notification on msgs, without calling back into the element.
                return ((InternalEList<?>) getTmdelement()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_REFERENCED_TMD_ELEMENT_LIST__TMDELEMENT:
                return getTmdelement();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_REFERENCED_TMD_ELEMENT_LIST__TMDELEMENT:
                // newValue must be a collection of TmdElement. Because the list is cleared first,
                // elements not present in newValue end up with no container.
                getTmdelement().clear();
                getTmdelement().addAll((Collection<? extends TmdElement>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_REFERENCED_TMD_ELEMENT_LIST__TMDELEMENT:
                getTmdelement().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_REFERENCED_TMD_ELEMENT_LIST__TMDELEMENT:
                // Reads the field directly so the check never creates the list. An empty list
                // counts as unset.
                return tmdelement != null && !tmdelement.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}

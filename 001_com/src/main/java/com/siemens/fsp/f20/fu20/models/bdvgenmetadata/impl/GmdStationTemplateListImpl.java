/*
 * Keeps an ordered containment list of GmdStationTemplate objects on top of GmdListImpl, created
 * on first access, and routes the reflective EMF calls for its one feature to that list; any other
 * feature ID is handed to GmdListImpl. Reads and writes pass through getGmdstationtemplate, so the
 * typed and reflective paths share the same list.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdStationTemplate;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdStationTemplateList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdStationTemplateList</b></em>'. <!-- end-user-doc -->
 */
public class GmdStationTemplateListImpl extends GmdListImpl implements GmdStationTemplateList
{
    /**
     * Null until the getter first runs; eIsSet checks the field directly, so asking whether the
     * feature is set never allocates the list.
     */
    protected EList<GmdStationTemplate> gmdstationtemplate;

    /**
     * Instances are created by the package factory.
     */
    protected GmdStationTemplateListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_STATION_TEMPLATE_LIST;
    }

    @Override
    public EList<GmdStationTemplate> getGmdstationtemplate()
    {
        if (gmdstationtemplate == null)
        {
            // The containment list sets this object as the container of each template added, which
            // detaches that template from any earlier container.
            gmdstationtemplate = new EObjectContainmentEList<GmdStationTemplate>(GmdStationTemplate.class, this, BdvgenmetadataPackage.GMD_STATION_TEMPLATE_LIST__GMDSTATIONTEMPLATE);
        }
        return gmdstationtemplate;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_STATION_TEMPLATE_LIST__GMDSTATIONTEMPLATE:
                // Invoked when a contained template leaves this list because another container
                // takes it; the template is removed without a call back to it and the removal
                // notification is appended to msgs.
                return ((InternalEList<?>) getGmdstationtemplate()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_STATION_TEMPLATE_LIST__GMDSTATIONTEMPLATE:
                return getGmdstationtemplate();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_STATION_TEMPLATE_LIST__GMDSTATIONTEMPLATE:
                // Clear first, then add all, so the result matches the supplied collection in
                // order; templates left out are no longer contained here.
                getGmdstationtemplate().clear();
                getGmdstationtemplate().addAll((Collection<? extends GmdStationTemplate>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_STATION_TEMPLATE_LIST__GMDSTATIONTEMPLATE:
                // Empties the list but keeps the list object, so eIsSet then reports false.
                getGmdstationtemplate().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_STATION_TEMPLATE_LIST__GMDSTATIONTEMPLATE:
                // True only when the list exists and holds at least one template.
                return gmdstationtemplate != null && !gmdstationtemplate.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}

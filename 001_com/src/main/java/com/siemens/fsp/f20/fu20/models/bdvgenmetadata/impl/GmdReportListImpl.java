/*
 * Keeps the GmdReport children of a report list in a containment list on top of GmdListImpl. It
 * maps the one feature id it adds onto that list for EMF's reflective get, set, unset, is-set and
 * inverse-remove calls. The getter creates the list on demand, and every switch except eIsSet goes
 * through it.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReport;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReportList;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdReportList</b></em>'. <!-- end-user-doc -->
 */
public class GmdReportListImpl extends GmdListImpl implements GmdReportList
{
    /**
     * Stays null until getGmdreport runs. Callers get this live list, not a copy, so changes made
     * through it are changes to the model.
     */
    protected EList<GmdReport> gmdreport;

    /**
     * Instances are created by the package factory.
     */
    protected GmdReportListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_REPORT_LIST;
    }

    @Override
    public EList<GmdReport> getGmdreport()
    {
        if (gmdreport == null)
        {
            gmdreport = new EObjectContainmentEList<GmdReport>(GmdReport.class, this, BdvgenmetadataPackage.GMD_REPORT_LIST__GMDREPORT);
        }
        return gmdreport;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_REPORT_LIST__GMDREPORT:
                // A GmdReport leaving this list from its own side lands here. basicRemove takes it
                // out and appends the removal notification to msgs without calling the report
                // back.
                return ((InternalEList<?>) getGmdreport()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_REPORT_LIST__GMDREPORT:
                return getGmdreport();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_REPORT_LIST__GMDREPORT:
                // Clear followed by addAll makes eSet a full replacement. Reports missing from
                // newValue lose their container, and the rest are re-added in the order of
                // newValue.
                getGmdreport().clear();
                getGmdreport().addAll((Collection<? extends GmdReport>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_REPORT_LIST__GMDREPORT:
                getGmdreport().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_REPORT_LIST__GMDREPORT:
                // eUnset leaves an empty list behind, and this check treats that the same as a
                // list that was never created.
                return gmdreport != null && !gmdreport.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}

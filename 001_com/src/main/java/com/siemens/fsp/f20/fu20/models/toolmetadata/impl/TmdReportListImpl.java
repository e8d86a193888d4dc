package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Report List</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link TmdReportListImpl#getReports <em>Reports</em>}</li>
 * </ul>
 *
 */
public class TmdReportListImpl extends TmdElementImpl implements TmdReportList {
    /**
     * The cached value of the '{@link #getReports() <em>Reports</em>}' containment reference list.
     * @see #getReports()
     */
    protected EList<TmdReport> reports;

    /**
     * Creates a new instance of the model object '<em><b>TmdReportList</b></em>'.
     */
    protected TmdReportListImpl() {
        super();
    }

    /**
     * Returns the meta object for class '{@link
     *com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportList <em>Report List</em>}'.
     * @return the meta object for class '<em>Report List</em>'.
     * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportList
     */
    @Override
    protected EClass eStaticClass() {
        return ToolmetadataPackage.Literals.TMD_REPORT_LIST;
    }

    /**
     * Returns the value of the '<em><b>Reports</b></em>' containment reference list.
     * The list contents are of type {@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport}.
     * @return the value of the '<em>Reports</em>' containment reference list.
     */
    @Override
    public EList<TmdReport> getReports() {
        // The reports list is created lazily on first access, and eIsSet treats the null state as
        // unset.
        if (this.reports == null) {
            // Reports added here become contained by this list object; feature ID 1 must match the
            // case 1 branches below.
            this.reports = new EObjectContainmentEList<>(TmdReport.class, this,
                    ToolmetadataPackage.TMD_REPORT_LIST__REPORTS);
        }
        return this.reports;
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_REPORT_LIST__REPORTS :
                // The getter is used so that the list exists before the contained report is
                // removed.
                return ((InternalEList<?>) this.getReports()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_REPORT_LIST__REPORTS :
                return this.getReports();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_REPORT_LIST__REPORTS :
                // Clearing and then adding all elements replaces the contents; a value that is not
                // a collection of reports fails with a ClassCastException.
                this.getReports().clear();
                this.getReports().addAll((Collection<? extends TmdReport>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_REPORT_LIST__REPORTS :
                this.getReports().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_REPORT_LIST__REPORTS :
                // A list that is missing or empty both read as unset.
                return this.reports != null && !this.reports.isEmpty();
        }
        return super.eIsSet(featureID);
    }

}

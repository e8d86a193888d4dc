/*
 * Holds two attributes, a free comment string and a ReportType. Each has a notifying setter and
 * matching branches in the reflective get, set, unset and is-set switches. The comment defaults to
 * null, while the report type defaults to the first ReportType literal and can never become null,
 * and this shapes how eIsSet and eUnset behave for each.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdReport</b></em>'. <!-- end-user-doc -->
 */
public class GmdReportImpl extends MinimalEObjectImpl.Container implements GmdReport
{
    /**
     * A null default means a new report reads its comment as unset.
     */
    protected static final String COMMENT_EDEFAULT = null;

    protected String comment = COMMENT_EDEFAULT;

    /**
     * The default is whatever literal is declared first in ReportType, taken once when the class
     * loads. Reordering that enum changes both the default and what eIsSet treats as unset.
     */
    protected static final ReportType REPORT_TYPE_EDEFAULT = ReportType.values()[0];

    protected ReportType reportType = REPORT_TYPE_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected GmdReportImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_REPORT;
    }

    @Override
    public String getComment()
    {
        return comment;
    }

    @Override
    public void setComment(String newComment)
    {
        String oldComment = comment;
        comment = newComment;
        // Notifies, with old and new values, only when listeners could receive it, and does so
        // even if the comment did not change.
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_REPORT__COMMENT, oldComment, comment));
        }
    }

    @Override
    public ReportType getReportType()
    {
        return reportType;
    }

    @Override
    public void setReportType(ReportType newReportType)
    {
        ReportType oldReportType = reportType;
        // A null argument is replaced by the default, so reportType is never null. For example,
        // calling setReportType(null) after another type was set notifies a change back to the
        // first literal.
        reportType = newReportType == null ? REPORT_TYPE_EDEFAULT : newReportType;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_REPORT__REPORT_TYPE, oldReportType, reportType));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_REPORT__COMMENT:
                return getComment();
            case BdvgenmetadataPackage.GMD_REPORT__REPORT_TYPE:
                return getReportType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_REPORT__COMMENT:
                setComment((String) newValue);
                return;
            case BdvgenmetadataPackage.GMD_REPORT__REPORT_TYPE:
                setReportType((ReportType) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_REPORT__COMMENT:
                setComment(COMMENT_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_REPORT__REPORT_TYPE:
                // Has the same effect as setReportType(null), since both end at the first literal.
                setReportType(REPORT_TYPE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_REPORT__COMMENT:
                return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
            case BdvgenmetadataPackage.GMD_REPORT__REPORT_TYPE:
                // Because the default is never null, this compares with equals. Explicitly setting
                // the first literal therefore makes the feature read as unset.
                return REPORT_TYPE_EDEFAULT == null ? reportType != null : !REPORT_TYPE_EDEFAULT.equals(reportType);
        }
        return super.eIsSet(featureID);
    }
}

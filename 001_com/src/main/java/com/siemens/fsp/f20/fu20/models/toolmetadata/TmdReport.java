/*
 * Extends TmdAbstractReport with a report type, page layout defaults, text orientation, indent
 * step and UI visibility.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TmdReport</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface TmdReport extends TmdAbstractReport
{
    ReportType getReportType();

    void setReportType(ReportType value);

    PageOrientation getDefaultPageOrientation();

    void setDefaultPageOrientation(PageOrientation value);

    PageSize getDefaultPageSize();

    void setDefaultPageSize(PageSize value);

    TextOrientation getTextOrientation();

    void setTextOrientation(TextOrientation value);

    int getIndentionStep();

    void setIndentionStep(int value);

    boolean isVisibleInUI();

    void setVisibleInUI(boolean value);

    /**
     * Only a getter; sub-reports are added by changing the returned list.
     */
    EList<TmdSubReport> getSubReports();
}

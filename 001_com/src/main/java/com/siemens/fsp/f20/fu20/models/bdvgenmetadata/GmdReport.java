package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdReport</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdReport extends GmdComment
{
    /**
     * ReportType comes from the toolmetadata package, not from this package.
     */
    ReportType getReportType();

    void setReportType(ReportType value);
}

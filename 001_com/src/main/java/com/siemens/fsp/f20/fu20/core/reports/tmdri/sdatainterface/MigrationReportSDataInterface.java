/*
 * Treats a migration report as a tree report: it inherits all tree report data unchanged and only
 * passes the adapter up.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;

public class MigrationReportSDataInterface extends TreeReportSDataInterface
{
    /**
     * Constructor
     * 
     * @param reportAdapter
     */
    public MigrationReportSDataInterface(ReportInfoAdapter reportAdapter)
    {
        super(reportAdapter);
    }

}

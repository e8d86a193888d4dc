/*
 * Binds the generic report dialog handler to the diagnose report type; it adds no other behavior.
 */
package com.siemens.fsp.f20.fu20.reports.ui.handlers;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;

/**
 * Handler for commissioning report.
 */
public class CommissioningReportHandler extends ReportDialogHandler{
    /**
     * Constructor.
     */
    public CommissioningReportHandler() {
        super(CoreReportType.DIAGNOSE_REPORT);
    }
}

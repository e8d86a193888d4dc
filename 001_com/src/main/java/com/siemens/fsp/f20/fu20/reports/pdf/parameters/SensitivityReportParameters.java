/*
 * Sensitivity-report parameters that reuse the tree report's start and stop elements, narrow the
 * static-data interface to the sensitivity type, and pin the taskcard to HARDWARE.
 */
package com.siemens.fsp.f20.fu20.reports.pdf.parameters;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.SensitivityReportSDataInterface;

/**
 * The Class SensitivityReportParameters.
 */
public class SensitivityReportParameters extends TreeReportParameters {

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters#getReportSDataInterface()
     */
    @Override
    public SensitivityReportSDataInterface getReportSDataInterface() {
        // The cast throws ClassCastException if the stored interface is of another type; null
        // passes through unchanged.
        return (SensitivityReportSDataInterface) super.getReportSDataInterface();
    }

    /**
     * Every instance returns the same constant, whatever other state it holds.
     */
    @Override
    public Taskcard getTaskcard() {
        return Taskcard.HARDWARE;
    }

}

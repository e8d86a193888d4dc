package com.siemens.fsp.f20.fu20.reports.pdf.parameters;

import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.DiagnoseReportSDataInterface;

/**
 * The Class DiagnoseReportParameters.
 */
public class DiagnoseReportParameters extends SiteExportParameters {

    /**
     * Gets an {@link DiagnoseReportSDataInterface} that allows to load static data.
     *
     * @return the report The {@link DiagnoseReportSDataInterface} that allows to load static data
     */
    @Override
    public DiagnoseReportSDataInterface getReportSDataInterface() {
        return (DiagnoseReportSDataInterface) super.getReportSDataInterface();
    }

}

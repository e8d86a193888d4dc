package com.siemens.fsp.f20.fu20.reports.pdf.parameters;

import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.DeviceReportSDataInterface;

/**
 * The Class DeviceReportParameters.
 */
public class DeviceReportParameters extends SiteExportParameters {

    /**
     * Gets an {@link DeviceReportSDataInterface} that allows to load static data.
     *
     * @return The {@link DeviceReportSDataInterface} that allows to load static data
     */
    public DeviceReportSDataInterface getDeviceReportSDataInterface() {
        // The cast assumes the inherited static data interface is a DeviceReportSDataInterface;
        // any other type fails here with a ClassCastException.
        return (DeviceReportSDataInterface) super.getReportSDataInterface();
    }
}

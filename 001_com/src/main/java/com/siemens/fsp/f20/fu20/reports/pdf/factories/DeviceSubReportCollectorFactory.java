package com.siemens.fsp.f20.fu20.reports.pdf.factories;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.SubReportSDataInterface;
import com.siemens.fsp.f20.fu20.reports.pdf.abstracts.AbstractSubReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.collectors.devicesubcollectors.ControlSubReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.collectors.devicesubcollectors.DetectionSubReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.collectors.devicesubcollectors.HardwareSubReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.DeviceReportParameters;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.DeviceSubReportParameters;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

/**
 * Factory class for creating the report parameters for the subreport in device report and creating the
 * subreport collector.
 */
public abstract class DeviceSubReportCollectorFactory {

    /**
     * Creates report parameter object based on the following input: parent {@link DeviceReportParameters} object and the
     * subreport SDI object.
     *
     * @param reportParameters
     *            the parent report parameters.
     * @param subReportSdi
     *            the subreport SDI.
     * @return the report parameters of the subreport.
     */
    public static DeviceSubReportParameters createReportParameters(final DeviceReportParameters reportParameters,
            final SubReportSDataInterface subReportSdi) {

        final DeviceSubReportParameters subReportParameters = new DeviceSubReportParameters(reportParameters, subReportSdi,
                reportParameters.getLabelProvider(), reportParameters.getModelHolder());

        // Indentation step and excluded elements are copied from the parent device report data
        // interface.
        subReportParameters.setIndentationStep(reportParameters.getDeviceReportSDataInterface().getIndentationStep());
        subReportParameters.setExcludedElementlist(reportParameters.getDeviceReportSDataInterface().getExcludedElementList());
        return subReportParameters;
    }

    /**
     * Creates the sub report collector based on type defined in the {@link SubReportSDataInterface}.
     *
     * @param subReportParameters
     *            the report parameters.
     * @param subReportSdi
     *            the subreport SDI.
     * @return an instance of {@link AbstractSubReportCollector}
     */
    public static AbstractSubReportCollector createReportCollector(final DeviceSubReportParameters subReportParameters,
            final SubReportSDataInterface subReportSdi) {
        AbstractSubReportCollector reportCollector = null;
        // The category name decides the collector type. An unknown category returns null, and a
        // null category throws NullPointerException.
        if (subReportSdi.getSubReportCategory().equals(SECategory.HARDWARE.getName())) {
            reportCollector = new HardwareSubReportCollector(subReportParameters);
        }
        else if (subReportSdi.getSubReportCategory().equals(SECategory.DETECTION.getName())) {
            reportCollector = new DetectionSubReportCollector(subReportParameters);
        }
        else if (subReportSdi.getSubReportCategory().equals(SECategory.CONTROL.getName())) {
            reportCollector = new ControlSubReportCollector(subReportParameters);
        }
        return reportCollector;
    }
}

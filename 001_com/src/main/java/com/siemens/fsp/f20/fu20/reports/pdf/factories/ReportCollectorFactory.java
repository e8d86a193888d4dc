/*
 * Maps report types to parameter objects and parameter objects to collectors, in that order.
 * createReportParameters picks a parameters class from a CoreReportType, and createReportCollector
 * picks the collector from the runtime class of those parameters. Several report types share one
 * parameters class. Unmapped non-null inputs yield null rather than an exception, so callers must
 * check the result.
 */
package com.siemens.fsp.f20.fu20.reports.pdf.factories;

import com.siemens.fsp.f20.fu20.core.reports.abstracts.AbstractCoreReportCollector;
import com.siemens.fsp.f20.fu20.core.reports.parameters.ReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.reports.pdf.collectors.DeviceReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.collectors.DiagnoseReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.collectors.EventMemReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.collectors.MigrationReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.collectors.NodeReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.collectors.SensitivityReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.collectors.TreeReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.DeviceReportParameters;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.DiagnoseReportParameters;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.EventMemReportParameters;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.MigrationReportParameters;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.NodeReportParameters;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.SensitivityReportParameters;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.TreeReportParameters;
import com.siemens.fsp.f20.fu20.reports.xlsx.collectors.DialerGroupReportCollector;
import com.siemens.fsp.f20.fu20.reports.xlsx.parameters.DialerGroupReportParameters;

/**
 * Factory class for instantiating the report collector and the parameters.
 */
public class ReportCollectorFactory {

    private ReportCollectorFactory reportCollectorFactory = null;

    public ReportCollectorFactory getInstance() {
        // Created on the first call on this object and returned again by later calls.
        if (reportCollectorFactory == null) {
            reportCollectorFactory = new ReportCollectorFactory();
        }
        return reportCollectorFactory;
    }

    /**
     * Creates the correct instance of report parameters
     *
     * @param coreReportType
     *            the type category of report.
     * @return the report parameters.
     */
    public static ReportParameters createReportParameters(final CoreReportType coreReportType) {
        ReportParameters reportParameters = null;
        // Switching on a null coreReportType throws NullPointerException. A value with no case
        // falls to default and returns null.
        switch (coreReportType) {
            case MIGRATION_REPORT:
                reportParameters = new MigrationReportParameters();
                break;
            // Tree and custom reports share TreeReportParameters, so createReportCollector cannot
            // tell the two apart by parameter class.
            case TREE_REPORT:
            case CUSTOM_REPORT:
                reportParameters = new TreeReportParameters();
                break;

            case DEVICE_REPORT:
                reportParameters = new DeviceReportParameters();
                break;

            case DIAGNOSE_REPORT:
                reportParameters = new DiagnoseReportParameters();
                break;

            case EVENTMEM_REPORT:
                reportParameters = new EventMemReportParameters();
                break;

            case NODE_REPORT:
                reportParameters = new NodeReportParameters();
                break;
            case SENSITIVITY_REPORT:
                reportParameters = new SensitivityReportParameters();
                break;
            // These four reports all get SiteExportParameters, and createReportCollector has no
            // branch naming that class.
            case SOILING_REPORT:
            case PERIPHERALS_TEST_REPORT:
            case CONTROL_ACTIVATION_REPORT:
            case POWER_SUPPLY_REPORT:
                reportParameters = new SiteExportParameters();
                break;
            // The dialer group parameters come from the xlsx report package, unlike the others
            // built here.
            case DIALER_GROUP_REPORT:
                reportParameters = new DialerGroupReportParameters();
                break;
            default:
                break;
        }
        return reportParameters;
    }

    /**
     * Creates the correct instance of report collector
     *
     * @param reportParameters
     *            the report parameters.
     *
     * @return the report collector.
     */
    public static AbstractCoreReportCollector createReportCollector(final ReportParameters reportParameters) {
        AbstractCoreReportCollector reportCollector = null;
        // The first matching instanceof check wins, so if one parameters class extended another
        // listed class, the earlier branch would take it. Null parameters match nothing, and
        // anything unmatched returns null.
        if (reportParameters instanceof MigrationReportParameters) {
            reportCollector = new MigrationReportCollector((MigrationReportParameters) reportParameters);
        }
        else if (reportParameters instanceof SensitivityReportParameters) {
            reportCollector = new SensitivityReportCollector((SensitivityReportParameters) reportParameters);
        }
        else if (reportParameters instanceof TreeReportParameters) {
            reportCollector = new TreeReportCollector((TreeReportParameters) reportParameters);
        }
        else if (reportParameters instanceof NodeReportParameters) {
            reportCollector = new NodeReportCollector((NodeReportParameters) reportParameters);
        }
        else if (reportParameters instanceof DeviceReportParameters) {
            reportCollector = new DeviceReportCollector((DeviceReportParameters) reportParameters);
        }
        else if (reportParameters instanceof DiagnoseReportParameters) {
            reportCollector = new DiagnoseReportCollector((DiagnoseReportParameters) reportParameters);
        }
        else if (reportParameters instanceof EventMemReportParameters) {
            reportCollector = new EventMemReportCollector((EventMemReportParameters) reportParameters);
        }
        else if (reportParameters instanceof DialerGroupReportParameters) {
            // This collector also comes from the xlsx package, so the factory can return a
            // collector for an xlsx report through the same core type.
            reportCollector = new DialerGroupReportCollector((DialerGroupReportParameters) reportParameters);
        }
        return reportCollector;
    }
}

/*
 * Implements ReportsExecutorFactory as a lazily created singleton that turns report requests into
 * Executor objects. Each method builds a new executor for one report kind from the given
 * parameters, save location and context, and returns it to the caller to run. The private
 * constructor means getInstance is the only way to get an instance. Between calls the factory
 * holds no state besides the cached singleton reference.
 */
package com.siemens.fsp.f20.fu20.reports.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.item.xmlexporter.context.GlobalContext;
import com.siemens.fsp.f20.fu20.reports.executors.CreateControlActivationReport;
import com.siemens.fsp.f20.fu20.reports.executors.CreateDialerGroupReport;
import com.siemens.fsp.f20.fu20.reports.executors.CreatePeripheralsTestReport;
import com.siemens.fsp.f20.fu20.reports.executors.CreatePowerSupplyReport;
import com.siemens.fsp.f20.fu20.reports.executors.CreateSoilingReport;
import com.siemens.fsp.f20.fu20.reports.executors.SiteXMLExportExecutor;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.reports.xlsx.parameters.DialerGroupReportParameters;

public final class ReportsExecutorFactoryImpl implements ReportsExecutorFactory {
    /**
     * Cached singleton, which stays null until the first getInstance call creates it.
     */
    private static ReportsExecutorFactory executorFactory = null;

    /**
     * Return an Instance of ReportsExecutorFactoryImpl.
     * 
     * @return an Instance of ReportsExecutorFactoryImpl.
     */
    public static ReportsExecutorFactory getInstance() {
        // The instance is created only on the first call, and later calls return the same object.
        if (executorFactory == null) {
            executorFactory = new ReportsExecutorFactoryImpl();
        }
        return executorFactory;
    }

    /**
     * Simple protection for creating instance
     */
    private ReportsExecutorFactoryImpl() {
    }

    @Override
    public Executor getCreateSoilingReport(SiteExportParameters exportParameters, String reportSaveDir,
            GlobalContext globalContext) {
        // Each call constructs a fresh executor, so no two report jobs share one executor object.
        return new CreateSoilingReport(exportParameters, reportSaveDir, globalContext);
    }

    @Override
    public Executor getCreateDialerGroupReport(DialerGroupReportParameters dialerGroupReportParameters,
            String reportSavePath, GlobalContext globalContext) {
        // Only the parameters object is handed to the dialer group executor.
        return new CreateDialerGroupReport(dialerGroupReportParameters);
    }

    @Override
    public Executor getCreatePeripheralsTestReport(SiteExportParameters exportParameters, String reportSaveDir,
            SiteXMLExporterGlobalContext globalContext) {
        // Like the control activation and power supply reports, this executor needs the site XML
        // exporter context type rather than a plain GlobalContext.
        return new CreatePeripheralsTestReport(exportParameters, reportSaveDir, globalContext);
    }


    @Override
    public Executor getCreateControlActivationReport(SiteExportParameters exportParameters, String reportSaveDir,
            SiteXMLExporterGlobalContext globalContext) {
        return new CreateControlActivationReport(exportParameters, reportSaveDir, globalContext);
    }

    @Override
    public Executor getCreateSiteXMLReport(String siteLocation, String xmlSaveDir, GlobalContext globalContext) {
        // The site XML export is driven by a site location string instead of SiteExportParameters.
        return new SiteXMLExportExecutor(siteLocation, xmlSaveDir, globalContext);
    }

    @Override
    public Executor getCreatePowerSupplyReport(SiteExportParameters exportParameters, String reportSaveDir,
            SiteXMLExporterGlobalContext globalContext) {
        return new CreatePowerSupplyReport(exportParameters, reportSaveDir, globalContext);
    }
}

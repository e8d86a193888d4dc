package com.siemens.fsp.f20.fu20.reports.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.item.xmlexporter.context.GlobalContext;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.reports.xlsx.parameters.DialerGroupReportParameters;

/**
 * Every method builds a new Executor for one report job; callers reach it through
 * AbstractReportsExecutorFactory.getFactory(), so the proxy must be able to cast to this
 * interface.
 */
public interface ReportsExecutorFactory {
    /**
     * Create the Soiling Summary Report
     * 
     * @return the Executor responsible of the createSoilingReport Job
     */
    Executor getCreateSoilingReport(SiteExportParameters exportParameters, String reportSaveDir,
            GlobalContext globalContext);

    /**
     * Creates dialer list for the specified dialer groups
     * 
     * @return the Executor responsible of the createDialerGroupReport Job
     */
    Executor getCreateDialerGroupReport(DialerGroupReportParameters dialerGroupReportParameters,
            String reportSavePath, GlobalContext globalContext);

    /**
     * Creates Peripheral Test Report for the specified site
     * 
     * @return the Executor responsible of the createPeripheralsTestReport Job
     */
    Executor getCreatePeripheralsTestReport(SiteExportParameters exportParameters, String reportSaveDir,
            SiteXMLExporterGlobalContext globalContext);

    /**
     * Creates Control Activation Report for the specified site
     * 
     * @return the Executor responsible of the createControlActivationReport Job
     */
    Executor getCreateControlActivationReport(SiteExportParameters exportParameters, String reportSaveDir,
            SiteXMLExporterGlobalContext globalContext);

    /**
     * Creates XML Report for the specified site
     * 
     * @return the Executor responsible of the createSiteXMLReport Job
     */
    Executor getCreateSiteXMLReport(String siteLocation, String xmlSaveDir, GlobalContext globalContext);

    /**
     * Creates Power Supply Report for the specified site
     * 
     * @return the Executor responsible of the createPowerSupplyReport Job
     */
    Executor getCreatePowerSupplyReport(SiteExportParameters exportParameters, String reportSaveDir,
            SiteXMLExporterGlobalContext globalContext);

}

/*
 * Serves a diagnose report, exposing the element detail names as its property subset and
 * inheriting displayed levels unchanged.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;

import java.util.List;

public class DiagnoseReportSDataInterface extends ReportSDataInterface
{

    /**
     * Constructor
     * 
     * @param reportAdapter
     */
    public DiagnoseReportSDataInterface(ReportInfoAdapter reportAdapter)
    {
        super(reportAdapter);
    }

    /**
     * Only renames the base element-detail name list; nothing is filtered here.
     */
    public List<String> getPropertySubSet()
    {
        return getElementDetailNameList();
    }

    @Override
    public List<String> getDisplayedLevels()
    {
        return super.getDisplayedLevels();
    }

}

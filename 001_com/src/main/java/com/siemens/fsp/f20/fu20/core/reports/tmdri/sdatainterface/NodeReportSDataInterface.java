/*
 * Serves a node report, exposing the element detail names as its property subset and passing
 * bottom levels through from the base class.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;

import java.util.List;

public class NodeReportSDataInterface extends ReportSDataInterface
{
    /**
     * @param reportAdapter
     */
    public NodeReportSDataInterface(ReportInfoAdapter reportAdapter)
    {
        super(reportAdapter);
    }

    /**
     * Only renames the base element-detail name list; no filtering happens here.
     */
    public List<String> getPropertySubSet()
    {
        return getElementDetailNameList();
    }

    @Override
    public List<String> getDisplayedBottomLevels()
    {
        return super.getDisplayedBottomLevels();
    }

}

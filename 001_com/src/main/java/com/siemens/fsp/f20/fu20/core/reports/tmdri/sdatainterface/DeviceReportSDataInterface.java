package com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;

import java.util.List;

/**
 * This adds no behaviour of its own to ReportSDataInterface. The override below only delegates to
 * the superclass.
 */
public class DeviceReportSDataInterface extends ReportSDataInterface
{

    public DeviceReportSDataInterface(ReportInfoAdapter reportAdapter)
    {
        super(reportAdapter);
    }

    /**
     * This function provides a list of SubReportSDataInterface objects that represents the Subreports of this Report
     * 
     * @return the subreports of this report
     */
    @Override
    public List<SubReportSDataInterface> getSubReportList()
    {
        // This is a pure delegation, so the list returned is exactly the one the superclass
        // builds.
        return super.getSubReportList();

    }
}

/*
 * Describes a peripherals test report's table columns, reading header names, widths and property
 * expressions from the element detail lists of the base class.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;

import java.util.List;

public class PeripheralsTestReportSDataInterface extends ReportSDataInterface
{

    /**
     * Constructor
     * 
     * @param reportAdapter
     */
    public PeripheralsTestReportSDataInterface(ReportInfoAdapter reportAdapter)
{
        super(reportAdapter);
    }

    /**
     * Each getter forwards to its own base list, so column i pairs entries only as far as those
     * lists share order and length.
     */
    public List<String> getColumnHeaderList()
    {
        return getElementDetailNameList();
    }

    public List<Integer> getColumnWidthList()
    {
        return getElementDetailWidthList();
    }

    public List<String> getColumnPropertyExpressionList()
    {
        return getElementDetailPropertyExpressionList();
    }

}

/*
 * Describes a dialer group report's table columns, taking headers, widths and property expressions
 * from the base class's element detail lists.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;

import java.util.List;

public class DialerGroupReportSDataInterface extends ReportSDataInterface
{

    /**
     * Constructor
     * 
     * @param reportAdapter
     */
    public DialerGroupReportSDataInterface(ReportInfoAdapter reportAdapter)
{
        super(reportAdapter);
    }

    /**
     * The three getters forward to separate base lists; nothing here checks that headers, widths
     * and expressions have equal length.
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

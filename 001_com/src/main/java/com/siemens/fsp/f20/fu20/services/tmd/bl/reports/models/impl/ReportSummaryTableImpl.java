package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl;

import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportSummaryTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The element types counted in the summary table of a report; starts empty.
 */
public class ReportSummaryTableImpl implements ReportSummaryTable
{
    private List<String> _summaryElementTypes = new ArrayList<String>();

    @Override
    public List<String> getSummaryElementTypes()
    {
        return _summaryElementTypes;
    }

    /**
     * @param summaryElementTypes the names of the element types, <code>null</code> for none
     */
    public void setSummaryElementTypes(final List<String> summaryElementTypes)
    {
        // Null becomes an empty list, so the getter never returns null. Any other list is kept as
        // given and stays shared with the caller.
        _summaryElementTypes = summaryElementTypes == null ? new ArrayList<String>() : summaryElementTypes;
    }
}

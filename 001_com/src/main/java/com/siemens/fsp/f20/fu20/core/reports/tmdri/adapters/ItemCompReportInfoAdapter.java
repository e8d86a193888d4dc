/*
 * Lets an item-comparator adapter fall back to a default TmdItemCompReportWrapper when it receives
 * no report info; otherwise the info is wrapped as in the base adapter.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.wrappers.TmdItemCompReportWrapper;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;

public class ItemCompReportInfoAdapter extends ReportInfoAdapter
{
    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter#setReportInfoWrapper(ReportInfo)
     */
    @Override
    public void setReportInfoWrapper(ReportInfo reportInfo)
    {
        // Null input gets a wrapper built with no arguments instead of a wrapper around null.
        if (reportInfo == null)
        {
            setReportInfoWrapper(new TmdItemCompReportWrapper());
        }
        else
        {
            super.setReportInfoWrapper(reportInfo);
        }
    }
}

/*
 * Lets a site-merge adapter fall back to a default TmdSiteMergeReportWrapper when it receives no
 * report info; otherwise the info is wrapped as the base adapter does.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.wrappers.TmdSiteMergeReportWrapper;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;

public class TmdSiteMergeReportAdapter extends ReportInfoAdapter
{
    /**
     * Set the reportInfoWrapper for this reportInfoAdapter
     * 
     * @param reportInfo
     */
    @Override
    public void setReportInfoWrapper(ReportInfo reportInfo)
    {
        // Null report info is replaced by a no-argument wrapper instead of being wrapped.
        if (reportInfo == null)
        {
            setReportInfoWrapper(new TmdSiteMergeReportWrapper());
        }
        else
        {
            super.setReportInfoWrapper(reportInfo);
        }
    }

}

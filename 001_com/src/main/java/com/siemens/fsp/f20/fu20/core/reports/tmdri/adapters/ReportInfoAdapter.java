package com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters;

import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportModelHolder;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.wrappers.ReportInfoWrapper;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageOrientation;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageSize;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEReportType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SETextOrientation;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportElementDetails;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.SubReportInfo;

import java.util.List;

/**
 * Every getter forwards to the current wrapper. Until one of the setters has run, the wrapper is
 * null and each getter throws NullPointerException.
 */
public class ReportInfoAdapter
{
    private ReportInfoWrapper   _reportInfoWrapper = null;

    /**
     * Set the reportInfoWrapper for this reportInfoAdapter
     * 
     * @param reportInfo
     */
    public void setReportInfoWrapper(ReportInfo reportInfo)
    {
        // Each call replaces the wrapper, so values read earlier through the getters are not
        // updated to the new report info.
        _reportInfoWrapper = new ReportInfoWrapper(reportInfo);
    }

    /**
     * Set the reportInfoWrapper for this reportInfoAdapter
     * 
     * @param reportInfo
     * @param bdvChecker
     */
    public void setReportInfoWrapper(ReportInfo reportInfo, CoreReportModelHolder bdvChecker)
    {
        // The checker is passed on to the wrapper. It is used only when this overload is called;
        // the single-argument overload does not pass one.
        _reportInfoWrapper = new ReportInfoWrapper(reportInfo, bdvChecker);
    }

    public boolean getVisibleInUiDialog()
    {
        return getReportInfoWrapper().isVisibleInUiDialog();
    }

    /**
     * @return the indentation-step (number of blank-before the node)
     */
    public int getReportInfoIndentationStep()
    {
        return getReportInfoWrapper().getTmdReportIndentationStep();
    }

    /**
     * @return the sePageSizeList to generate the report
     */
    public List<SEPageSize> getSEPageSizeList()
    {
        return getReportInfoWrapper().getTmdPageSizeList();
    }

    /**
     * @return the defaultSePageSize (selected pagesize in case that no other value was selected) to generate the report
     */
    public SEPageSize getDefaultSEPageSize()
    {
        return getReportInfoWrapper().getDefaultTmdPageSize();
    }

    /**
     * @return the sePageOrientationList to generate the report
     */
    public List<SEPageOrientation> getSEPageOrientationList()
    {
        return getReportInfoWrapper().getTmdPageOrientation();
    }

    /**
     * @return the defaultSePageOrientation (selected orientation in case that no other value was selected) to generate
     *         the report
     */
    public SEPageOrientation getDefaultSEPageOrientation()
    {
        return getReportInfoWrapper().getDefaultTmdPageOrientation();
    }

    public SEReportType getSEReportType()
    {
        return getReportInfoWrapper().getReportType();
    }

    public SECategory getSEReportCategory()
    {
        return getReportInfoWrapper().getReportCategory();
    }

    public List<SETextOrientation> getSETextOrientationList()
    {
        return getReportInfoWrapper().getTmdTextOrientationList();
    }

    public SETextOrientation getDefaultSETextOrientation()
    {
        return getReportInfoWrapper().getDefaultTmdTextOrientation();
    }

    public List<String> getReportInfoDisplayedBottomLevels()
    {
        return getReportInfoWrapper().getTmdReportDisplayedBottomLevels();
    }

    public List<String> getReportInfoDisplayedLevels()
    {
        return getReportInfoWrapper().getTmdReportDisplayedLevels();
    }

    /**
     * @return the element-details objects for this report
     */
    public List<ReportElementDetails> getReportElementDetails()
    {
        return getReportInfoWrapper().getTmdReportElementDetails();
    }

    public List<String> getReportExcludeElementList()
    {
        return getReportInfoWrapper().getTmdReportExcludeElementList();
    }

    public List<String> getSummaryElementTypes()
    {
        return getReportInfoWrapper().getSummaryElementTypes();
    }

    /**
     * @return the subreportInfoList of the report
     */
    public List<SubReportInfo> getSubReportInfoList()
    {
        return getReportInfoWrapper().getTmdSubreportList();
    }

    /**
     * @return the reportInfoWrapper
     */
    protected ReportInfoWrapper getReportInfoWrapper()
    {
        // This may be null before any setter has run.
        return _reportInfoWrapper;
    }

    /**
     * @param reportInfoWrapper the reportInfoWrapper to set
     */
    protected void setReportInfoWrapper(ReportInfoWrapper reportInfoWrapper)
    {
        _reportInfoWrapper = reportInfoWrapper;
    }
}

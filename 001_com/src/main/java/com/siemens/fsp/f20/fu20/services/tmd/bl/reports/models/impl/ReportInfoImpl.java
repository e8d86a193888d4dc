package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl;

import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageOrientation;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageSize;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEReportType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SETextOrientation;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.SubReportInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A report the tool metadata defines.
 */
public class ReportInfoImpl extends AbstractReportInfoImpl implements ReportInfo
{
    /**
     * The enum settings start null until the tool metadata sets them.
     */
    private SEReportType _reportType;

    private SEPageOrientation _defaultPageOrientation;

    private SEPageSize _defaultPageSize;

    private SETextOrientation _textOrientation;

    /**
     * Starts at 0, which means no indention per level until set.
     */
    private int _indentionStep;

    /**
     * Starts false, so a report is not offered to the user unless this is set.
     */
    private boolean _visibleInUI;

    /**
     * Final and without a setter. Parts are added through the list getSubReports returns, which is
     * never null and starts empty.
     */
    private final List<SubReportInfo> _subReports = new ArrayList<SubReportInfo>();

    @Override
    public SEReportType getReportType()
    {
        return _reportType;
    }

    /** @param reportType the type of the report */
    public void setReportType(final SEReportType reportType)
    {
        _reportType = reportType;
    }

    @Override
    public SEPageOrientation getDefaultPageOrientation()
    {
        return _defaultPageOrientation;
    }

    /** @param defaultPageOrientation the page orientation used unless the user chooses another */
    public void setDefaultPageOrientation(final SEPageOrientation defaultPageOrientation)
    {
        _defaultPageOrientation = defaultPageOrientation;
    }

    @Override
    public SEPageSize getDefaultPageSize()
    {
        return _defaultPageSize;
    }

    /** @param defaultPageSize the page size used unless the user chooses another */
    public void setDefaultPageSize(final SEPageSize defaultPageSize)
    {
        _defaultPageSize = defaultPageSize;
    }

    @Override
    public SETextOrientation getTextOrientation()
    {
        return _textOrientation;
    }

    /** @param textOrientation the orientation of the column titles */
    public void setTextOrientation(final SETextOrientation textOrientation)
    {
        _textOrientation = textOrientation;
    }

    @Override
    public int getIndentionStep()
    {
        return _indentionStep;
    }

    /** @param indentionStep the indention of each level of the tree */
    public void setIndentionStep(final int indentionStep)
    {
        _indentionStep = indentionStep;
    }

    @Override
    public boolean isVisibleInUI()
    {
        return _visibleInUI;
    }

    /** @param visibleInUI <code>true</code> if the report is offered to the user */
    public void setVisibleInUI(final boolean visibleInUI)
    {
        _visibleInUI = visibleInUI;
    }

    @Override
    public List<SubReportInfo> getSubReports()
    {
        return _subReports;
    }
}

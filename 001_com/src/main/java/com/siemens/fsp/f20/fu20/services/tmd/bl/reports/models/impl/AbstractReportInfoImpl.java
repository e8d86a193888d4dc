package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl;

import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.ElementTypesFromCMDList;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportBottomDisplayedLevels;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportDisplayedLevels;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportElementDetailsList;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportSummaryTable;

/**
 * The settings reports and their parts share.
 */
public abstract class AbstractReportInfoImpl
{
    /**
     * Every setting starts null. ReportInfo and SubReportInfo document null as "not defined", so
     * readers must check for it before use.
     */
    private ElementTypesFromCMDList _excludeElementList;

    private ReportDisplayedLevels _displayedLevels;

    private ReportBottomDisplayedLevels _displayedBottomLevels;

    private ReportSummaryTable _summaryTable;

    private ReportElementDetailsList _elementDetailsList;

    /**
     * Null until set. ReportInfo describes this category as the tree the report is made of.
     */
    private SECategory _reportCategory;

    /** @return the element types not listed */
    public ElementTypesFromCMDList getExcludeElementList()
    {
        return _excludeElementList;
    }

    /** @param excludeElementList the element types not listed */
    public void setExcludeElementList(final ElementTypesFromCMDList excludeElementList)
    {
        // The given object is stored without a copy, so later changes to it show through this
        // report. The same holds for every setter here.
        _excludeElementList = excludeElementList;
    }

    /** @return the element types down to which the tree is shown */
    public ReportDisplayedLevels getDisplayedLevels()
    {
        return _displayedLevels;
    }

    /** @param displayedLevels the element types down to which the tree is shown */
    public void setDisplayedLevels(final ReportDisplayedLevels displayedLevels)
    {
        _displayedLevels = displayedLevels;
    }

    /** @return the element types shown at the bottom of the tree */
    public ReportBottomDisplayedLevels getDisplayedBottomLevels()
    {
        return _displayedBottomLevels;
    }

    /** @param displayedBottomLevels the element types shown at the bottom of the tree */
    public void setDisplayedBottomLevels(final ReportBottomDisplayedLevels displayedBottomLevels)
    {
        _displayedBottomLevels = displayedBottomLevels;
    }

    /** @return the element types counted in the summary */
    public ReportSummaryTable getSummaryTable()
    {
        return _summaryTable;
    }

    /** @param summaryTable the element types counted in the summary */
    public void setSummaryTable(final ReportSummaryTable summaryTable)
    {
        _summaryTable = summaryTable;
    }

    /** @return the columns */
    public ReportElementDetailsList getElementDetailsList()
    {
        return _elementDetailsList;
    }

    /** @param elementDetailsList the columns */
    public void setElementDetailsList(final ReportElementDetailsList elementDetailsList)
    {
        _elementDetailsList = elementDetailsList;
    }

    /** @return the category the report is made of */
    public SECategory getReportCategory()
    {
        return _reportCategory;
    }

    /** @param reportCategory the category the report is made of */
    public void setReportCategory(final SECategory reportCategory)
    {
        _reportCategory = reportCategory;
    }
}

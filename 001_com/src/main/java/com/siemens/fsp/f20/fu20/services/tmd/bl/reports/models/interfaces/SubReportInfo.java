package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces;

import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.ElementTypesFromCMDList;

import java.util.List;

/**
 * A part of a report made of one category.
 */
public interface SubReportInfo
{
    /** @return the element types not listed, <code>null</code> if none are defined */
    ElementTypesFromCMDList getExcludeElementList();

    /** @return the element types down to which the tree is shown, <code>null</code> if not defined */
    ReportDisplayedLevels getDisplayedLevels();

    /** @return the element types shown at the bottom of the tree, <code>null</code> if not defined */
    ReportBottomDisplayedLevels getDisplayedBottomLevels();

    /** @return the element types counted in the summary, <code>null</code> if not defined */
    ReportSummaryTable getSummaryTable();

    /** @return the columns, <code>null</code> if not defined */
    ReportElementDetailsList getElementDetailsList();

    /** @return the category (tree) the report is made of */
    SECategory getReportCategory();

    /** @return the element types counted in the part */
    List<String> getCountedElementTypes();
}

package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces;

import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.ElementTypesFromCMDList;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageOrientation;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageSize;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEReportType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SETextOrientation;

import java.util.List;

/**
 * A report the tool metadata defines.
 */
public interface ReportInfo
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

    /** @return the type of the report */
    SEReportType getReportType();

    /** @return the page orientation used unless the user chooses another */
    SEPageOrientation getDefaultPageOrientation();

    /** @return the page size used unless the user chooses another */
    SEPageSize getDefaultPageSize();

    /** @return the orientation of the column titles */
    SETextOrientation getTextOrientation();

    /** @return the indention of each level of the tree */
    int getIndentionStep();

    /** @return <code>true</code> if the report is offered to the user */
    boolean isVisibleInUI();

    /** @return the parts of the report, empty if it has none */
    List<SubReportInfo> getSubReports();
}

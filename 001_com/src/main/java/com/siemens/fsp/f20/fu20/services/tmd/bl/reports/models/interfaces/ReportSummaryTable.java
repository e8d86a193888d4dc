package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces;

import java.util.List;

/**
 * The element types counted in the summary table of a report.
 */
public interface ReportSummaryTable
{
    /** @return the names of the element types */
    List<String> getSummaryElementTypes();
}

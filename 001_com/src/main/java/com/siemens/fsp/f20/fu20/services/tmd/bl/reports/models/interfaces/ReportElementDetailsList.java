package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces;

import java.util.List;

/**
 * The columns of a report.
 */
public interface ReportElementDetailsList
{
    /** @return the columns */
    List<ReportElementDetails> getElementDetails();
}

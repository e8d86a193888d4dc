package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces;

import java.util.List;

/**
 * The names of the element types down to which the tree is shown in a report.
 */
public interface ReportDisplayedLevels
{
    /** @return the names of the element types */
    List<String> getElementTypes();
}

package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces;

import java.util.List;

/**
 * The names of the element types shown at the bottom of the tree in a report.
 */
public interface ReportBottomDisplayedLevels
{
    /** @return the names of the element types */
    List<String> getElementTypes();
}

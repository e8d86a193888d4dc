package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl;

import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.ElementTypesFromCMDListImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportDisplayedLevels;

/**
 * The names of the element types down to which the tree is shown in a report; starts empty.
 */
public class ReportDisplayedLevelsImpl extends ElementTypesFromCMDListImpl implements ReportDisplayedLevels
{
}

package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl;

import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.ElementTypesFromCMDListImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportBottomDisplayedLevels;

/**
 * The names of the element types shown at the bottom of the tree in a report; starts empty.
 */
public class ReportBottomDisplayedLevelsImpl extends ElementTypesFromCMDListImpl implements ReportBottomDisplayedLevels
{
}

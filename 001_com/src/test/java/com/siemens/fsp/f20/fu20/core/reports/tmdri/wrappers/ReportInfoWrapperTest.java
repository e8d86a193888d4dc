/*
 * Checks that wrapping a report info whose only setting is the device report type yields default
 * TMD sub-reports, the first of which shows exactly one bottom-level element type, ChannelLogElem.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEReportType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.ReportInfoImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.SubReportInfo;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ReportInfoWrapperTest
{
    @Test
    void theDefaultSubReportsOfADeviceReportCarryTheirBottomLevels()
    {
        final ReportInfoImpl info = new ReportInfoImpl();
        info.setReportType(SEReportType.DEVICE_REPORT);

        // Nothing but the type is set, so the sub-report list comes from the wrapper's defaults;
        // get(0) throws if that list is empty.
        final SubReportInfo detection = new ReportInfoWrapper(info).getTmdSubreportList().get(0);
        assertEquals(Arrays.asList("ChannelLogElem"), detection.getDisplayedBottomLevels().getElementTypes());
    }
}

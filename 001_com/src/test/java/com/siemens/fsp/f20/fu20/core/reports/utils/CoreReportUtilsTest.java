/*
 * Checks that the report utility singleton's sort puts an element with sort priority 5 after a
 * plain string, even when it comes first in the input.
 */
package com.siemens.fsp.f20.fu20.core.reports.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.impl.ReportElementDetailsImpl;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class CoreReportUtilsTest
{
    @Test
    void anElementWithAPositivePriorityGoesAfterOneWithoutWhateverTheInputOrder()
    {
        final ReportElementDetailsImpl prioritized = new ReportElementDetailsImpl();
        prioritized.setSortPriority(5);

        // The list mixes a string with a report element, so the sort accepts any objects;
        // assertEquals also checks the order.
        assertEquals(Arrays.asList("plain", prioritized),
            CoreReportUtils.getInstance().sortReportElementList(Arrays.asList(prioritized, "plain")));
    }
}

/*
 * Checks that processing a list that holds only one DELETED difference, with null as the first
 * argument, keeps that difference in the list.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.itemcomparator.difference.BaseDifference;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.DifferenceType;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class DifferenceProcessorImplTest
{
    @Test
    void deletedDifferencesTheSortCannotPlaceAreKept()
    {
        // A DELETED difference with nothing else set gives the sort nothing to place it by.
        final Difference deleted = new BaseDifference(DifferenceType.DELETED);
        final List<Difference> differences = new ArrayList<Difference>(Arrays.asList(deleted));

        // The list is changed in place, so the same list object is checked afterwards.
        new DifferenceProcessorImpl().process(null, differences);
        assertEquals(Arrays.asList(deleted), differences);
    }
}

/*
 * Exercises UniqueNumber, which hands out and tracks numbers in a range. getNextAvailable returns
 * a free number inside the window it is given, or 0 when that window has none left. preserve and
 * release claim and return single numbers and report whether anything changed. A third constructor
 * argument caps what getNextAvailable hands out, while preserve can still claim numbers above that
 * cap.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class UniqueNumberTest
{
    @Test
    void numbersAreHandedOutOnceAndFreedNumbersAreReused()
    {
        UniqueNumber numbers = new UniqueNumber(0, 10);
        assertEquals(1, numbers.getNextAvailable(true, 0, 10));
        assertEquals(2, numbers.getNextAvailable(true, 0, 10));
        assertEquals(3, numbers.getNextAvailable(true, 0, 10));

        assertTrue(numbers.preserve(6));
        assertFalse(numbers.preserve(6));
        assertTrue(numbers.isAllocated(6));
        assertFalse(numbers.isAllocated(4));
        // 7 comes back though 4 is still free, so the result is not simply the lowest free number;
        // the window 4 to 5 then yields 4.
        assertEquals(7, numbers.getNextAvailable(true, 1, 10));
        assertEquals(4, numbers.getNextAvailable(true, 4, 5));

        assertTrue(numbers.release(2));
        assertFalse(numbers.isAllocated(2));
        assertEquals(2, numbers.getNextAvailable(true, 1, 3));
        // 1, 2 and 3 are all taken again, so the empty window answers 0.
        assertEquals(0, numbers.getNextAvailable(true, 1, 3));
        assertEquals(5, numbers.getFirstNumberInSequenceIfAvailable(5, 1));
        // From 5, a run of one fits at 5 at once; a run of two cannot use 5 and 6 or 7 and 8, as 6
        // and 7 are taken, so it starts at 8.
        assertEquals(8, numbers.getFirstNumberInSequenceIfAvailable(5, 2));
    }

    @Test
    void numbersAboveTheAllocationLimitAreOnlyTakenOnRequest()
    {
        // With a limit of 2, getNextAvailable stops after 1 and 2 and then answers 0.
        UniqueNumber numbers = new UniqueNumber(0, 100, 2);
        assertEquals(1, numbers.getNextAvailable(true, 1, 100));
        assertEquals(2, numbers.getNextAvailable(true, 1, 100));
        assertEquals(0, numbers.getNextAvailable(true, 1, 100));
        assertFalse(numbers.isAllocated(50));
        assertTrue(numbers.preserve(50));
        assertTrue(numbers.isAllocated(50));
        // 51 to 100 is free, while 49 to 51 holds the preserved 50.
        assertTrue(numbers.isIntervalAvailable(51, 100));
        assertFalse(numbers.isIntervalAvailable(49, 51));
        // 0 reports as allocated, and 0 is also the answer when nothing is free.
        assertTrue(numbers.isAllocated(0));
    }

    @Test
    void numberAboveTheAllocationLimitIsTakenOnceAndGivenBack()
    {
        UniqueNumber numbers = new UniqueNumber(0, 100, 2);
        numbers.getNextAvailable(true, 1, 2);
        numbers.getNextAvailable(true, 1, 2);
        // 1 and 2 are already taken, and preserve claims 3, above the limit, once; a second claim
        // of the same number fails.
        assertTrue(numbers.preserve(3));
        assertFalse(numbers.preserve(3));
        assertTrue(numbers.preserve(50));
        // A preserved number above the limit can be released again.
        assertTrue(numbers.release(50));
        assertFalse(numbers.isAllocated(50));
    }
}

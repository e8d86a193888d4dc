package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.turia.common.problem.Severity;

import org.junit.jupiter.api.Test;

/**
 * The checkers merge the severity of each sub-check into their running maximum; a sub-check that found nothing
 * reports no severity.
 */
class BDVCheckerUtilsTest
{
    @Test
    void aSubCheckWithoutSeverityKeepsTheRunningMaximum()
    {
        // A null severity leaves the running maximum, WARNING here, unchanged.
        assertEquals(Severity.WARNING, BDVCheckerUtils.getMaxSeverity(null, Severity.WARNING));
    }
}

/*
 * Forwards every ClockHelper call to ClockImpl's static methods, whose shared state holds all
 * clocks and the clock mode.
 */
package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.Clock;
import com.siemens.fsp.quickstep.kernel.ClockHelper;

import java.util.List;

/**
 * Delegates the clock helper functions to {@link ClockImpl}.
 */
public class ClockHelperImpl extends ClockHelper {

    /**
     * {@inheritDoc}
     */
    public Clock createClock(String name, boolean isTaskClock) {
        // An existing clock of that name is returned as is, and isTaskClock is then ignored.
        return ClockImpl.create(name, isTaskClock);
    }

    /**
     * {@inheritDoc}
     */
    public void resetAll() {
        ClockImpl.resetAll();
    }

    /**
     * {@inheritDoc}
     */
    public void setClockMode(int ucClockMode) {
        // Mode 0 stops the summary calculator, and every mode change resets all clocks.
        ClockImpl.setClockMode(ucClockMode);
    }

    /**
     * {@inheritDoc}
     */
    public List getClocks() {
        // Returns ClockImpl's live list itself, so iterate it while holding its lock.
        return ClockImpl.getClocks();
    }
}

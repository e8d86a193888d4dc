/*
 * Plain counters for one request class or one gate: invoked, completed, failed and timed-out
 * counts, plus a duration sum and count used for the average. No method here locks; the manager's
 * hooks lock their table around updates.
 */
package com.siemens.fsp.epos.rs_impl;

/**
 * Container for request statistic data
 */
class RequestStatistic {
    
    private long invoked;
    private long completed;
    private long failed;
    private long timeouted;
    private long durationSum;
    private long durationCount;

    void incrementInvoked() {
        invoked++;
    }
    
    void incrementCompleted() {
        completed++;
    }

    void incrementFailed() {
        failed++;
    }

    void incrementTimeouted() {
        timeouted++;
    }
    
    void addDuration(long duration) {
        durationSum += duration;
        durationCount++;
    }
    
    long getCompleted() {
        return completed;
    }
    
    long getFailed() {
        return failed;
    }
     
    long getInvoked() {
        return invoked;
    }
     
    long getTimeouted() {
        return timeouted;
    }
    
    /**
     * Integer average, truncated, so durations of 10 and 15 give 25/2 = 12; with no durations
     * recorded it returns 0 instead of dividing by zero.
     */
    long getAverageDuration() {
        if (durationCount == 0) {
            return 0;
        }
        return durationSum / durationCount;
    }
    
}

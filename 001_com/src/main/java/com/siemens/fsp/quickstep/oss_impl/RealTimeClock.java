package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.oss.OSServiceException;

/**
 * Abstraction for setting the device clock from a time source.
 */
public interface RealTimeClock
{
    /**
     * Synchronizes the real time clock.
     * 
     * @throws OSServiceException if an error occurred.
     */
    public void sync( boolean doFailover) throws OSServiceException;
    
}

package com.siemens.fsp.epos.hs_impl;

/**
 * Callback interface giving access to some history server services.
 */
public interface HSServices
{
    /**
     * Returns the host id the history server currently uses.
     */
    int getHostId();
}

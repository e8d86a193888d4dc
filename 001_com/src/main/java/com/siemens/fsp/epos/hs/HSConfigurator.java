/*
 * Exposes a settable, readable integer host identifier for history server configuration.
 */
package com.siemens.fsp.epos.hs;

/**
 * HSConfigurator
 */

public interface HSConfigurator {
	
    void setHostId(int hostId);

    int getHostId();

}

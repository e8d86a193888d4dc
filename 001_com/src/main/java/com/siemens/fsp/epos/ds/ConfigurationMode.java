/*
 * Named modes of the configuration lifecycle, each pairing an identifier with an integer value in
 * steps of 10, from NORMAL at 10 to WRITING at 40.
 */
package com.siemens.fsp.epos.ds;

import com.siemens.fsp.quickstep.types.Enum;

public class ConfigurationMode extends Enum {
	    
	    public static final ConfigurationMode NORMAL      = new ConfigurationMode("NORMAL", 10);     //$NON-NLS-1$
	    public static final ConfigurationMode CONFIGURATION      = new ConfigurationMode("CONFIGURATION", 20);     //$NON-NLS-1$
	    public static final ConfigurationMode LEAVING = new ConfigurationMode("LEAVING", 30);     //$NON-NLS-1$
	    public static final ConfigurationMode WRITING      = new ConfigurationMode("WRITING", 40);     //$NON-NLS-1$

	    /**
	     * Public, so modes beyond the four constants can be created outside this class.
	     */
	    public ConfigurationMode(String newIdentifier, int newIntValue) {
	        super(newIdentifier, newIntValue);
	    }

}

/*
 * States that DataStore reports for the runtime store and the template through
 * getConfigurationState and getTemplateConfigurationState, with integer values in steps of 10.
 */
package com.siemens.fsp.epos.ds;

import com.siemens.fsp.quickstep.types.Enum;

public class ConfigurationState extends Enum {

    public static final ConfigurationState SUCCESS      = new ConfigurationState("SUCCESS", 10);     //$NON-NLS-1$
    public static final ConfigurationState INCOMPLETE      = new ConfigurationState("INCOMPLETE", 20);     //$NON-NLS-1$
    public static final ConfigurationState PRECONFIGURATION      = new ConfigurationState("PRECONFIGURATION", 30);     //$NON-NLS-1$
    public static final ConfigurationState FAILED = new ConfigurationState("FAILED", 40);     //$NON-NLS-1$

    /**
     * Public, so instances beyond the four constants can be created.
     */
    public ConfigurationState(String newIdentifier, int newIntValue) {
        super(newIdentifier, newIntValue);
    }

}

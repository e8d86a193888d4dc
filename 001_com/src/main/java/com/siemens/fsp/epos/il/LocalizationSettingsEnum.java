/*
 * Defines the four settings layers that Localisation.startSettingLayer and
 * isSettingsLayerUsedInInitializationPhase take as arguments: DEFAULT, CONFIGURATION, TEST and
 * METADATA.
 */
package com.siemens.fsp.epos.il;

public class LocalizationSettingsEnum extends com.siemens.fsp.quickstep.types.Enum {

    /**
     * These byte codes, 0 to 3, are widened to int when they are handed to the int constructor
     * parameter.
     */
    private static final byte _DEFAULT          = 0x00;

    private static final byte _CONFIGURATION    = 0x01;

    private static final byte _TEST             = 0x02;
    
    private static final byte _METADATA         = 0x03;
    
    public static final LocalizationSettingsEnum DEFAULT                    = 
        new LocalizationSettingsEnum("DEFAULT", _DEFAULT);
    
    public static final LocalizationSettingsEnum CONFIGURATION              = 
        new LocalizationSettingsEnum("CONFIGURATION", _CONFIGURATION);
    
    public static final LocalizationSettingsEnum TEST                       = 
        new LocalizationSettingsEnum("TEST", _TEST);
    
    public static final LocalizationSettingsEnum METADATA                   = 
        new LocalizationSettingsEnum("METADATA", _METADATA);

    /**
     * The constructor is private, so the four constants above are the only instances.
     */
    private LocalizationSettingsEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
    
}

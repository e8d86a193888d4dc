package com.siemens.fsp.f20.mdgen;

/**
 * Possible ways in which the activation of functions is allowed for the panel.
 */
public class ManualActivationAllowedEnum extends com.siemens.fsp.quickstep.types.Enum {
    /** Only a CmdON/CmdOFF from the PMI can change the state of APO function. */
    public static final int _BY_COMMAND_FROM_PMI = 0;
    /** Activate and deactivate by input or by command from PMI. */
    public static final int _BY_COMMAND_FROM_PMI_OR_INPUTS = 1;
    /** Activate and deactivate by input or by command from anywhere (e.g. NMI, InputModule). */
    public static final int _BY_COMMAND_FROM_ANYWHERE_OR_INPUTS = 2;

    /**
     * The string passed to each constant is its field name, and the int is the code declared above
     * it.
     */
    public static final ManualActivationAllowedEnum BY_COMMAND_FROM_PMI = new ManualActivationAllowedEnum("BY_COMMAND_FROM_PMI", _BY_COMMAND_FROM_PMI);
    public static final ManualActivationAllowedEnum BY_COMMAND_FROM_PMI_OR_INPUTS = new ManualActivationAllowedEnum("BY_COMMAND_FROM_PMI_OR_INPUTS", _BY_COMMAND_FROM_PMI_OR_INPUTS);
    public static final ManualActivationAllowedEnum BY_COMMAND_FROM_ANYWHERE_OR_INPUTS = new ManualActivationAllowedEnum("BY_COMMAND_FROM_ANYWHERE_OR_INPUTS", _BY_COMMAND_FROM_ANYWHERE_OR_INPUTS);

    /**
     * Creates a ManualActivationAllowedEnum
     *
     * @param stringValue
     * @param intValue
     */
    public ManualActivationAllowedEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}

/*
 * Enumerates three direct-activation priorities as Enum instances, each pairing a name with an int
 * code equal to its priority number.
 */
package com.siemens.fsp.f20.mdgen;

public class BaseSounderDirectActivationPriorityEnum extends com.siemens.fsp.quickstep.types.Enum {
    /**
     * Unlike the brightness codes, these codes match the number in each name: PRIO2_ACTIVATION
     * carries 2.
     */
    public static final int _PRIO1_ACTIVATION = 1;
    public static final int _PRIO2_ACTIVATION = 2;
    public static final int _PRIO3_ACTIVATION = 3;

    public static final BaseSounderDirectActivationPriorityEnum PRIO1_ACTIVATION = new BaseSounderDirectActivationPriorityEnum(
            "PRIO1_ACTIVATION", _PRIO1_ACTIVATION);

    public static final BaseSounderDirectActivationPriorityEnum PRIO2_ACTIVATION = new BaseSounderDirectActivationPriorityEnum(
            "PRIO2_ACTIVATION", _PRIO2_ACTIVATION);

    public static final BaseSounderDirectActivationPriorityEnum PRIO3_ACTIVATION = new BaseSounderDirectActivationPriorityEnum(
            "PRIO3_ACTIVATION", _PRIO3_ACTIVATION);

    public BaseSounderDirectActivationPriorityEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }

}

/*
 * Defines five typed constants on the quickstep Enum base class: OFF, DELAY, GLOBAL, LOCAL and
 * DIRECT, with int codes 0 to 4 in that order. Each object constant is built from its name and the
 * matching underscore-prefixed int field.
 */
package com.siemens.fsp.f20.mdgen;

public class InterventionTypeEnum extends com.siemens.fsp.quickstep.types.Enum {

    public static final int _OFF = 0;

    public static final int _DELAY = 1;

    public static final int _GLOBAL = 2;

    public static final int _LOCAL = 3;

    public static final int _DIRECT = 4;

    public static final InterventionTypeEnum OFF = new InterventionTypeEnum(
            "OFF", _OFF);

    public static final InterventionTypeEnum DELAY = new InterventionTypeEnum(
            "DELAY", _DELAY);

    public static final InterventionTypeEnum GLOBAL = new InterventionTypeEnum(
            "GLOBAL", _GLOBAL);

    public static final InterventionTypeEnum LOCAL = new InterventionTypeEnum(
            "LOCAL", _LOCAL);

    public static final InterventionTypeEnum DIRECT = new InterventionTypeEnum(
            "DIRECT", _DIRECT);

    /**
     * Hands the name and code unchanged to the Enum base constructor.
     */
    public InterventionTypeEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }

}

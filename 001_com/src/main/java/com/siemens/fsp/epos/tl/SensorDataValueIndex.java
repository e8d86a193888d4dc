/*
 * A fixed set of sensor data value indexes, with contiguous int values 0 to 14 plus UNDEFINED at
 * 99. The constructor is private, so no other instances can be created.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.Enum;

final public class SensorDataValueIndex extends Enum {

    /**
     * These are indexes 0 to 4; every constant in this class has a distinct int value.
     */
    public static final SensorDataValueIndex TEMPERATURE = new SensorDataValueIndex("TEMPERATURE", 0);
    public static final SensorDataValueIndex SENSITIVITY = new SensorDataValueIndex("SENSITIVITY", 1);
    public static final SensorDataValueIndex COMPENSATION_PCT = new SensorDataValueIndex("COMPENSATION_PCT", 2);
    public static final SensorDataValueIndex OBSCURATION = new SensorDataValueIndex("OBSCURATION", 3);
    public static final SensorDataValueIndex CO_LEVEL = new SensorDataValueIndex("CO_LEVEL", 4);

    /**
     * Indexes 5 to 9 continue the run with no gaps.
     */
    public static final SensorDataValueIndex STATUS_CONTROL = new SensorDataValueIndex("STATUS_CONTROL", 5);
    public static final SensorDataValueIndex STATUS2 = new SensorDataValueIndex("STATUS2", 6);
    public static final SensorDataValueIndex STATUS3 = new SensorDataValueIndex("STATUS3", 7);
    public static final SensorDataValueIndex SETTINGS1 = new SensorDataValueIndex("SETTINGS1", 8);
    public static final SensorDataValueIndex SETTINGS2 = new SensorDataValueIndex("SETTINGS2", 9);

    /**
     * Indexes 10 to 14 end the run, so a new index given 15 keeps it unbroken.
     */
    public static final SensorDataValueIndex SETTINGS3 = new SensorDataValueIndex("SETTINGS3", 10);
    public static final SensorDataValueIndex DEVICE_TYPE_REG = new SensorDataValueIndex("DEVICE_TYPE_REG", 11);
    public static final SensorDataValueIndex SERIAL_ID = new SensorDataValueIndex("SERIAL_ID", 12);
    public static final SensorDataValueIndex DEVICE_DATA = new SensorDataValueIndex("DEVICE_DATA", 13);
    public static final SensorDataValueIndex MINIMAL_LATCHED_VOLTAGE = new SensorDataValueIndex("MINIMAL_LATCHED_VOLTAGE", 14);

    /**
     * This value sits well outside the 0 to 14 run, so indexes appended to the run do not reach it
     * until 99.
     */
    public static final SensorDataValueIndex UNDEFINED = new SensorDataValueIndex("UNDEFINED", 99);

    /**
     * The constructor is private, so the constants above are every instance there is.
     */
    private SensorDataValueIndex(String name, int ordinal) {
        super(name, ordinal);
    }
}

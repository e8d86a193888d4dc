/*
 * Defines the LED identifiers as typed constants on the quickstep Enum base, coded from 2 for
 * ALARM up to 25 for USER_6, plus NOT_VALID. No constant uses code 0 or 1, and each code is used
 * only once.
 */
package com.siemens.fsp.epos.ws;

public class EnLEDId extends com.siemens.fsp.quickstep.types.Enum {

    public static final EnLEDId ALARM = new EnLEDId("ALARM", 2);
    public static final EnLEDId USER_1 = new EnLEDId("USER_1", 3);
    public static final EnLEDId USER_2 = new EnLEDId("USER_2", 4);
    public static final EnLEDId USER_3 = new EnLEDId("USER_3", 5);
    public static final EnLEDId USER_4 = new EnLEDId("USER_4", 6);
    public static final EnLEDId FAULT = new EnLEDId("FAULT", 7);
    public static final EnLEDId ISOLATION = new EnLEDId("ISOLATION", 8);
    public static final EnLEDId TEST = new EnLEDId("TEST", 9);
    public static final EnLEDId SYSTEM_ON = new EnLEDId("SYSTEM_ON", 10);
    public static final EnLEDId SYSTEM_FAULT = new EnLEDId("SYSTEM_FAULT", 11);
    public static final EnLEDId MORE_ALARMS = new EnLEDId("MORE_ALARMS", 12);
    public static final EnLEDId REMOTE_ALARM_ACTIVE = new EnLEDId("REMOTE_ALARM_ACTIVE", 
            13);
    public static final EnLEDId REMOTE_ALARM_FAULT_OR_OFF = 
            new EnLEDId("REMOTE_ALARM_FAULT_OR_OFF", 14);
    public static final EnLEDId ALARM_DEVICE_ACTIVE = new EnLEDId("ALARM_DEVICE_ACTIVE", 
            15);
    public static final EnLEDId ALARM_DEVICE_FAULT_OR_OFF = 
            new EnLEDId("ALARM_DEVICE_FAULT_OR_OFF", 16);
    public static final EnLEDId CONTROL_ACTIVE = new EnLEDId("CONTROL_ACTIVE", 17);
    public static final EnLEDId CONTROL_FAULT_OR_OFF = 
            new EnLEDId("CONTROL_FAULT_OR_OFF", 18);
    /**
     * This name string is Silence in mixed case, unlike the upper-case names of the other
     * constants, so anything matching on the name must use that exact spelling.
     */
    public static final EnLEDId SILENCE = new EnLEDId("Silence", 19);
    public static final EnLEDId ACKNOWLEDGE = new EnLEDId("ACKNOWLEDGE", 20);
    public static final EnLEDId RESET = new EnLEDId("RESET", 21);
    public static final EnLEDId ALARM_DELAY_OFF = new EnLEDId("ALARM_DELAY_OFF", 22);
    public static final EnLEDId PREMISES_MANNED = new EnLEDId("PREMISES_MANNED", 23);
    /**
     * USER_6 is declared before USER_5 but has code 25, one above USER_5's 24, so declaration
     * order does not follow code order here.
     */
    public static final EnLEDId USER_6 = new EnLEDId("USER_6", 25);
    public static final EnLEDId USER_5 = new EnLEDId("USER_5", 24);
    /**
     * NOT_VALID uses -1, the only negative code, outside the 2 to 25 range of the real LEDs.
     */
    public static final EnLEDId NOT_VALID = new EnLEDId("NOT_VALID", -1);

    private EnLEDId(String aName, int aOrdinal){
        super(aName, aOrdinal);    
    }
}

/*
 * Builds, on first request, a shared static table from LED identifiers to hardware LED identifiers
 * and hands every caller that same map.
 */
package com.siemens.fsp.f20.fu20.converter.ledkeymapping;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides a helper method for the mapping between LedId and Led Hardware Id.
 * e.g "ALARM" <=> "HWLED_2".
 */
public final class LedElemMapping
{
    /**
     * Prevent instantiation.
     */
    private LedElemMapping()
    {
    }

    /**
     * Map for mapping LedId to Led Hardware Id.
     */
    private static final Map<String, String> LEDID_TO_LEDHWID_VALUE_MAP = new HashMap<String, String>();

    /**
     * Get LedId2LedHwIdMapping.
     * 
     * @return LedId2LedHwIdMapping
     */
    public static Map<String, String> getLedId2LedHwIdMapping()
    {
        // Emptiness is the only sign that the table still needs filling, so a caller who clears
        // the returned map gets all entries put back on the next call.
        if (LEDID_TO_LEDHWID_VALUE_MAP.isEmpty())
        {
            // Each put stores one LED identifier as key with its hardware identifier as value; no
            // hardware identifier is used for two keys, so the mapping can be reversed without
            // collisions.
            LEDID_TO_LEDHWID_VALUE_MAP.put("ALARM", "HWLED_2");
            LEDID_TO_LEDHWID_VALUE_MAP.put("USER_1", "HWLED_3");
            LEDID_TO_LEDHWID_VALUE_MAP.put("USER_2", "HWLED_4");
            LEDID_TO_LEDHWID_VALUE_MAP.put("USER_3", "HWLED_5");
            LEDID_TO_LEDHWID_VALUE_MAP.put("USER_4", "HWLED_6");
            LEDID_TO_LEDHWID_VALUE_MAP.put("FAULT", "HWLED_7");
            LEDID_TO_LEDHWID_VALUE_MAP.put("ISOLATION", "HWLED_8");
            LEDID_TO_LEDHWID_VALUE_MAP.put("TEST", "HWLED_9");
            LEDID_TO_LEDHWID_VALUE_MAP.put("SYSTEM_ON", "HWLED_10");
            LEDID_TO_LEDHWID_VALUE_MAP.put("SYSTEM_FAULT", "HWLED_11");
            LEDID_TO_LEDHWID_VALUE_MAP.put("MORE_ALARMS", "HWLED_12");
            LEDID_TO_LEDHWID_VALUE_MAP.put("REMOTE_ALARM_ACTIVE", "HWLED_13");
            LEDID_TO_LEDHWID_VALUE_MAP.put("REMOTE_ALARM_FAULT_OR_OFF", "HWLED_14");
            LEDID_TO_LEDHWID_VALUE_MAP.put("ALARM_DEVICE_ACTIVE", "HWLED_15");
            LEDID_TO_LEDHWID_VALUE_MAP.put("ALARM_DEVICE_FAULT_OR_OFF", "HWLED_16");
            LEDID_TO_LEDHWID_VALUE_MAP.put("CONTROL_ACTIVE", "HWLED_17");
            LEDID_TO_LEDHWID_VALUE_MAP.put("CONTROL_FAULT_OR_OFF", "HWLED_18");
            LEDID_TO_LEDHWID_VALUE_MAP.put("ACKNOWLEDGE", "HWLED_20");
            LEDID_TO_LEDHWID_VALUE_MAP.put("RESET", "HWLED_21");
            LEDID_TO_LEDHWID_VALUE_MAP.put("ALARM_DELAY_OFF", "HWLED_22");
            LEDID_TO_LEDHWID_VALUE_MAP.put("PREMISES_MANNED", "HWLED_23");
            LEDID_TO_LEDHWID_VALUE_MAP.put("USER_5", "HWLED_24");
            LEDID_TO_LEDHWID_VALUE_MAP.put("USER_6", "HWLED_25");
        }
        // Returns the live static map rather than a copy, so an entry a caller adds or removes
        // (without emptying it) stays changed for every later caller.
        return LEDID_TO_LEDHWID_VALUE_MAP;
    }

}

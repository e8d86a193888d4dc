/*
 * Defines key and input event codes as typed constants on the quickstep Enum base, each also
 * carrying a compatibility string, a hardware event flag and, for configurable keys, the
 * KeyHwIdEnum they map to. Each constructor call registers its constant in a shared static map
 * keyed by compatibility string. valueFromCompatibilityString reads that map back, so it sees
 * every constant only after class initialization has run all the declarations.
 */
package com.siemens.fsp.epos.ws;

import com.siemens.fsp.f20.mdgen.KeyHwIdEnum;

import java.util.HashMap;
import java.util.Map;

public class EnKeyCode extends com.siemens.fsp.quickstep.types.Enum {

    /**
     * The digit keys use 0x30 to 0x39, the ASCII codes of the digit characters, and their
     * compatibility string equals their name.
     */
    public static final EnKeyCode NUM_0 = new EnKeyCode("NUM_0", 0x30, "NUM_0", false, null);
    public static final EnKeyCode NUM_1 = new EnKeyCode("NUM_1", 0x31, "NUM_1", false, null);
    public static final EnKeyCode NUM_2 = new EnKeyCode("NUM_2", 0x32, "NUM_2", false, null);
    public static final EnKeyCode NUM_3 = new EnKeyCode("NUM_3", 0x33, "NUM_3", false, null);
    public static final EnKeyCode NUM_4 = new EnKeyCode("NUM_4", 0x34, "NUM_4", false, null);
    public static final EnKeyCode NUM_5 = new EnKeyCode("NUM_5", 0x35, "NUM_5", false, null);
    
    public static final EnKeyCode NUM_6 = new EnKeyCode("NUM_6", 0x36, "NUM_6", false, null);
    public static final EnKeyCode NUM_7 = new EnKeyCode("NUM_7", 0x37, "NUM_7", false, null);
    public static final EnKeyCode NUM_8 = new EnKeyCode("NUM_8", 0x38, "NUM_8", false, null);
    public static final EnKeyCode NUM_9 = new EnKeyCode("NUM_9", 0x39, "NUM_9", false, null);
    public static final EnKeyCode ASTERISK = new EnKeyCode("ASTERISK", 0x2a, 
            "ASTERISK", false, null);
    public static final EnKeyCode HASH = new EnKeyCode("HASH", 0x23, "HASH", false, null);
    public static final EnKeyCode CANCEL = new EnKeyCode("CANCEL", 0x1b, "CANCEL", false, null);
    public static final EnKeyCode OK = new EnKeyCode("OK", 0x0d, "OK", false, null);
    public static final EnKeyCode BACKSPACE = new EnKeyCode("BACKSPACE", 0x08, "BACKSPACE", false, null);
    /**
     * Configurable keys take their int code from KeyHwIdEnum.toInt() and keep the KeyHwIdEnum
     * itself. Their compatibility string differs from the name, so looking up CURSOR_UP returns
     * CONFIGURABLE_KEY_17, while looking up CONFIGURABLE_KEY_17 throws.
     */
    public static final EnKeyCode CONFIGURABLE_KEY_17 = 
            new EnKeyCode("CONFIGURABLE_KEY_17", KeyHwIdEnum.HWKEY_17.toInt(), "CURSOR_UP", false, KeyHwIdEnum.HWKEY_17);
    public static final EnKeyCode CONFIGURABLE_KEY_18 = 
            new EnKeyCode("CONFIGURABLE_KEY_18", KeyHwIdEnum.HWKEY_18.toInt(), "CURSOR_DOWN", false, KeyHwIdEnum.HWKEY_18);
    public static final EnKeyCode CONFIGURABLE_KEY_19 = 
            new EnKeyCode("CONFIGURABLE_KEY_19", KeyHwIdEnum.HWKEY_19.toInt(), "CURSOR_LEFT", false, KeyHwIdEnum.HWKEY_19);
    public static final EnKeyCode CONFIGURABLE_KEY_20 = 
            new EnKeyCode("CONFIGURABLE_KEY_20", KeyHwIdEnum.HWKEY_20.toInt(), "CURSOR_RIGHT", false, KeyHwIdEnum.HWKEY_20);

    /*
     * configurable hardware keys 1 - 16
     */
    public static final EnKeyCode CONFIGURABLE_KEY_1 = 
            new EnKeyCode("CONFIGURABLE_KEY_1", KeyHwIdEnum.HWKEY_1.toInt(), "SOFTKEY_1", false, KeyHwIdEnum.HWKEY_1);
    public static final EnKeyCode CONFIGURABLE_KEY_2 = 
            new EnKeyCode("CONFIGURABLE_KEY_2", KeyHwIdEnum.HWKEY_2.toInt(), "SOFTKEY_2", false, KeyHwIdEnum.HWKEY_2);
    public static final EnKeyCode CONFIGURABLE_KEY_3 = 
            new EnKeyCode("CONFIGURABLE_KEY_3", KeyHwIdEnum.HWKEY_3.toInt(), "SOFTKEY_3", false, KeyHwIdEnum.HWKEY_3);
    public static final EnKeyCode CONFIGURABLE_KEY_4 = 
            new EnKeyCode("CONFIGURABLE_KEY_4", KeyHwIdEnum.HWKEY_4.toInt(), "MORE_ALARMS", false, KeyHwIdEnum.HWKEY_4);
    public static final EnKeyCode CONFIGURABLE_KEY_5 = 
            new EnKeyCode("CONFIGURABLE_KEY_5", KeyHwIdEnum.HWKEY_5.toInt(), "HWKEY_5", false, KeyHwIdEnum.HWKEY_5);
    public static final EnKeyCode CONFIGURABLE_KEY_6 = 
            new EnKeyCode("CONFIGURABLE_KEY_6", KeyHwIdEnum.HWKEY_6.toInt(), "ALARM_DEVICES", false, KeyHwIdEnum.HWKEY_6);
    public static final EnKeyCode CONFIGURABLE_KEY_7 = 
            new EnKeyCode("CONFIGURABLE_KEY_7", KeyHwIdEnum.HWKEY_7.toInt(), "HWKEY_7", false, KeyHwIdEnum.HWKEY_7);
    public static final EnKeyCode CONFIGURABLE_KEY_8 = 
            new EnKeyCode("CONFIGURABLE_KEY_8", KeyHwIdEnum.HWKEY_8.toInt(), "SILENCE", false, KeyHwIdEnum.HWKEY_8);
    public static final EnKeyCode CONFIGURABLE_KEY_9 = 
            new EnKeyCode("CONFIGURABLE_KEY_9", KeyHwIdEnum.HWKEY_9.toInt(), "ACKNOWLEDGE", false, KeyHwIdEnum.HWKEY_9);
    public static final EnKeyCode CONFIGURABLE_KEY_10 = 
            new EnKeyCode("CONFIGURABLE_KEY_10", KeyHwIdEnum.HWKEY_10.toInt(), "RESET", false, KeyHwIdEnum.HWKEY_10);
    public static final EnKeyCode CONFIGURABLE_KEY_11 = 
            new EnKeyCode("CONFIGURABLE_KEY_11", KeyHwIdEnum.HWKEY_11.toInt(), "ALARM_DELAY_OFF", false, KeyHwIdEnum.HWKEY_11);
    public static final EnKeyCode CONFIGURABLE_KEY_12 = 
            new EnKeyCode("CONFIGURABLE_KEY_12", KeyHwIdEnum.HWKEY_12.toInt(), "PREMISES_MANNED", false, KeyHwIdEnum.HWKEY_12);
    public static final EnKeyCode CONFIGURABLE_KEY_13 = 
            new EnKeyCode("CONFIGURABLE_KEY_13", KeyHwIdEnum.HWKEY_13.toInt(), "USER_1", false, KeyHwIdEnum.HWKEY_13);
    public static final EnKeyCode CONFIGURABLE_KEY_14 = 
            new EnKeyCode("CONFIGURABLE_KEY_14", KeyHwIdEnum.HWKEY_14.toInt(), "USER_2", false, KeyHwIdEnum.HWKEY_14);
    public static final EnKeyCode CONFIGURABLE_KEY_15 = 
            new EnKeyCode("CONFIGURABLE_KEY_15", KeyHwIdEnum.HWKEY_15.toInt(), "MENU", false, KeyHwIdEnum.HWKEY_15);
    public static final EnKeyCode CONFIGURABLE_KEY_16 = 
            new EnKeyCode("CONFIGURABLE_KEY_16", KeyHwIdEnum.HWKEY_16.toInt(), "HASH_EXT", false, KeyHwIdEnum.HWKEY_16);
    public static final EnKeyCode ASTERISK_EXT = new EnKeyCode("ASTERISK_EXT", 
            0x11, "ASTERISK_EXT", false, null);
    /**
     * From here on, every constant passes true for hwEvent: the keyswitch, proximity and
     * locked-key events. None of them has a configurable key.
     */
    public static final EnKeyCode KEYSWITCH_LOCKED = new EnKeyCode("KEYSWITCH_LOCKED",
            0x0100010F, "KEYSWITCH_LOCKED", true, null);
    public static final EnKeyCode KEYSWITCH_UNLOCKED = new EnKeyCode("KEYSWITCH_UNLOCKED", 0x0100010E, "KEYSWITCH_UNLOCKED", true, null);
    public static final EnKeyCode PROXIMITY_ON = new EnKeyCode("PROXIMITY_ON", 0x0100010C, "PROXIMITY_ON", true, null);
    public static final EnKeyCode PROXIMITY_OFF = new EnKeyCode("PROXIMITY_OFF", 0x0100010D, "PROXIMITY_OFF", true, null);
    public static final EnKeyCode LOCKED_ANYKEY = new EnKeyCode("LOCKED_ANYKEY", 0x12, "LOCKED_ANYKEY", true, null);
    public static final EnKeyCode LOCKED_CANCEL = new EnKeyCode("LOCKED_CANCEL", 0x13, "LOCKED_CANCEL", true, null);
    public static final EnKeyCode LOCKED_OK = new EnKeyCode("LOCKED_OK", 0x14, "LOCKED_OK", true, null);
    public static final EnKeyCode LOCKED_KEYSWITCH = new EnKeyCode("LOCKED_KEYSWITCH", 0x15, "LOCKED_KEYSWITCH", true, null);

    /*
     * Filled by the constructor as the constants are created.
     */
    private static Map keyCodeNames;
 
    /**
     * Non-null only for the twenty CONFIGURABLE_KEY constants, and set once in the constructor.
     */
    private KeyHwIdEnum configurableHwKey;
    private boolean hwEvent;
   /**
    * This is the key under which the constant is registered in keyCodeNames. Every constant uses a
    * different string, so no entry replaces another.
    */
   private final String compatibilityStringValue;
 
    /**
     * Looks up the constant registered under the given string; for example, SILENCE gives
     * CONFIGURABLE_KEY_8. An unknown string, or null (no constant registers a null key), throws
     * IllegalArgumentException instead of returning null.
     */
    public static final EnKeyCode valueFromCompatibilityString(String compatibilityString) throws IllegalArgumentException{
        EnKeyCode keyCode;
        keyCode = (EnKeyCode) keyCodeNames.get(compatibilityString);
        if (keyCode == null) {
            // The class for the message is resolved through classForName on the first failure and
            // cached in enKeyCodeClass, giving a message such as:
            // com.siemens.fsp.epos.ws.EnKeyCode doesn't contain compatibility string value:FOO.
            throw new IllegalArgumentException((enKeyCodeClass==null?(enKeyCodeClass=classForName("com.siemens.fsp.epos.ws.EnKeyCode")):enKeyCodeClass).getName() + " doesn't contain compatibility string value:" + compatibilityString);
        }
        return keyCode;
    }

    /**
     * Runs once per constant during static initialization, in declaration order, and registers the
     * new instance under its compatibility string. A repeated string would replace the earlier
     * entry.
     */
    private EnKeyCode(String aName, int aOrdinal, String compatibilityStringValue, boolean hwEvent, KeyHwIdEnum configurableHwKey) {
        super(aName, aOrdinal);
        this.compatibilityStringValue = compatibilityStringValue;
        // The map is created here and not in its declaration because the constants are built
        // before that declaration is reached. An initializer there would run afterwards and
        // replace the filled map with an empty one.
        if (keyCodeNames == null) {
            keyCodeNames = new HashMap();
        }
        keyCodeNames.put(compatibilityStringValue, this);
        this.hwEvent = hwEvent;
        this.configurableHwKey = configurableHwKey;
    }
    /**
     * True exactly for the twenty CONFIGURABLE_KEY constants, the only ones built with a
     * KeyHwIdEnum.
     */
    public boolean isConfigurableHwKey() {
        return configurableHwKey != null;
    }

    public KeyHwIdEnum getConfigurableHwKey() {
        return configurableHwKey;
    }

    /**
     * True only for the constants from KEYSWITCH_LOCKED onwards.
     */
    public boolean isHwEvent() {
        return hwEvent;
    }
    public String getCompatibilityStringValue() {
        return compatibilityStringValue;
    }

    /**
     * Starts null and is set by the first failed lookup in valueFromCompatibilityString.
     */
    static Class enKeyCodeClass;

    /**
     * Loads a class by name and turns the checked ClassNotFoundException into an unchecked
     * NoClassDefFoundError with the same message, so callers need no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    } 
}

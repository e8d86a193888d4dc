package com.siemens.fsp.f20.fu20.sibx.sibxmap;

/**
 * Represents one line entry in the Commands Section of the SIBx map.<br/>
 * It has following attributes:
 * <ul>
 * <li>command of the entry to map</li>
 * <li>BACnet Mode of the entry</li>
 * <li>ModeValue of the entry</li>
 * </ul>
 *
 */
public final class CommandTypeMapEntry {

    /**
     * Number of attributes per entry: command, bacnetMode and modeValue. The name constants below
     * are the element and attribute names used for this section of the map.
     */
    public static final int ENTRY_ATTRIBUTE_COUNT = 3;
    public static final String COMMAND_TYPE = "CommandType";
    public static final String BACNET_MODE = "bacnetMode";
    public static final String COMMAND = "command";
    public static final String MODE_VALUE = "modeValue";
    
    private final String _command;
    private final String _bacnetMode;
    private final String _modeValue;

    /**
     * No argument is checked, so any of the three values may be null and the getters then return
     * null.
     */
    public CommandTypeMapEntry(String command, String bacnetMode,
            String modeValue) {
        _command = command;
        _bacnetMode = bacnetMode;
        _modeValue = modeValue;
    }

    /**
     * @return the bacnetMode
     */
    public String getBacnetMode() {
        return _bacnetMode;
    }

    /**
     * @return the command
     */
    public String getCommand() {
        return _command;
    }

    /**
     * @return the modeValue
     */
    public String getModeValue() {
        return _modeValue;
    }
}

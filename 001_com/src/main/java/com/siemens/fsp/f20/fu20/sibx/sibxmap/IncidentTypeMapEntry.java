package com.siemens.fsp.f20.fu20.sibx.sibxmap;

/**
 * Represents one line entry in the IncidentType Section of the SIBx map.<br/>
 * It has following attributes:
 * <ul>
 * <li>event category of the entry</li>
 * <li>BACnet Mode of the entry</li>
 * <li>ModeValue of the entry</li>
 * <li>BACnet State of the entry</li>
 * <li>StateValue of the entry</li>
 * <li>event state of the entry</li>
 * </ul>
 *
 */
public final class IncidentTypeMapEntry {

    /**
     * Number of attributes per entry: eventCategory, bacnetMode, modeValue, bacnetState,
     * stateValue and eventState.
     */
    public static final int ENTRY_ATTRIBUTE_COUNT = 6;

    public static final String BACNET_MODE = "bacnetMode";
    public static final String BACNET_STATE = "bacnetState";
    public static final String EVENT_CATEGORY = "eventCategory";
    public static final String EVENT_STATE = "eventState";
    public static final String MODE_VALUE = "modeValue";
    public static final String STATE_VALUE = "stateValue";
    public static final String INCIDENT_TYPE = "IncidentType";

    private final String _eventCategory;
    private final String _bacnetState;
    private final String _bacnetMode;
    private final String _eventState;
    private final String _stateValue;
    private final String _modeValue;

    /**
     * The first parameter sets the event category. The order of the parameters (mode before state)
     * differs from the order in which the fields are assigned, so callers must follow the
     * parameter list.
     */
    public IncidentTypeMapEntry(String elementCategory, String bacnetMode,
            String modeValue, String bacnetState, String stateValue,
            String eventState) {
        _eventCategory = elementCategory;
        _bacnetMode = bacnetMode;
        _bacnetState = bacnetState;
        _eventState = eventState;
        _stateValue = stateValue;
        _modeValue = modeValue;
    }

    /**
     * @return the bacnetMode
     */
    public String getBacnetMode() {
        return _bacnetMode;
    }

    /**
     * @return the bacnetState
     */
    public String getBacnetState() {
        return _bacnetState;
    }

    /**
     * @return the eventCategory
     */
    public String getEventCategory() {
        return _eventCategory;
    }

    /**
     * @return the eventState
     */
    public String getEventState() {
        return _eventState;
    }

    /**
     * @return the stateValue
     */
    public String getStateValue() {
        return _stateValue;
    }

    /**
     * @return the modeValue
     */
    public String getModeValue() {
        return _modeValue;
    }
}

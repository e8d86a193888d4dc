package com.siemens.fsp.epos.tl;

/**
 * Groups of devices used for inspection data.
 */
public class InspectionGroup extends com.siemens.fsp.quickstep.types.Enum {
    /**
     * Protected, unlike the other enums, so a subclass can add groups. It would have to keep its
     * own numbering, because index is private.
     */
    protected InspectionGroup(String stringValue, int ordinalValue) {
        super(stringValue, ordinalValue);
    }

    /**
     * Must be declared above the constants so it is initialized before they use it. Being a short,
     * it would wrap after 32767 groups.
     */
    private static short index = 0;

    /**
     * Unspecified inspection group.
     */
    public static final InspectionGroup UNDEFINED = new InspectionGroup("UNDEFINED", index);

    /**
     *  Detector Smoke.
     */
    public static final InspectionGroup DETECTOR_SMOKE = new InspectionGroup("DETECTOR_SMOKE", ++index);

    /**
     *  Detector Heat.
     */
    public static final InspectionGroup DETECTOR_HEAT = new InspectionGroup("DETECTOR_HEAT", ++index);

    /**
     *  Detector Multi Sensor.
     */
    public static final InspectionGroup DETECTOR_MULTI_SENSOR = new InspectionGroup("DETECTOR_MULTI_SENSOR", ++index);

    /**
     *  Detector Linear Smoke.
     */
    public static final InspectionGroup DETECTOR_LINEAR_SMOKE = new InspectionGroup("DETECTOR_LINEAR_SMOKE", ++index);

    /**
     * Detector Flame.
     */
    public static final InspectionGroup DETECTOR_FLAME = new InspectionGroup("DETECTOR_FLAME", ++index);

    /**
     * Detector ASD smoke.
     */
    public static final InspectionGroup DETECTOR_ASD = new InspectionGroup("DETECTOR_ASD", ++index);

    /**
     * Devices MCP.
     */
    public static final InspectionGroup DEVICE_MCP = new InspectionGroup("DEVICE_MCP", ++index);

    /**
     * Devices Module Input.
     */
    public static final InspectionGroup DEVICE_MODULE_INPUT = new InspectionGroup("DEVICE_MODULE_INPUT", ++index);

    /**
     * Devices Module IO.
     */
    public static final InspectionGroup DEVICE_MODULE_IO = new InspectionGroup("DEVICE_MODULE_IO", ++index);

    /**
     * Devices Module output.
     */
    public static final InspectionGroup DEVICE_MODULE_OUTPUT = new InspectionGroup("DEVICE_MODULE_OUTPUT", ++index);

    /**
     * Devices Collective Input.
     */
    public static final InspectionGroup DEVICE_COLLECTIVE_INPUT = new InspectionGroup("DEVICE_COLLECTIVE_INPUT", ++index);

    /**
     * Devices Line Separator.
     */
    public static final InspectionGroup DEVICE_LINE_SEPARATOR = new InspectionGroup("DEVICE_LINE_SEPARATOR", ++index);

    /**
     * Devices Floor Repeater.
     */
    public static final InspectionGroup DEVICE_FLOOR_REPEATER = new InspectionGroup("DEVICE_FLOOR_REPEATER", ++index);

    /**
     * Devices Sounder Beacon.
     */
    public static final InspectionGroup DEVICE_SOUNDER_BEACON = new InspectionGroup("DEVICE_SOUNDER_BEACON", ++index);

    /**
     * Management Station.
     */
    public static final InspectionGroup MANAGEMENT_STATION = new InspectionGroup("MANAGEMENT_STATION", ++index);

    /**
     * Fire Control Subsystem.
     */
    public static final InspectionGroup FEC_SUBSYSTEM = new InspectionGroup("FEC_SUBSYSTEM", ++index);

    /**
     * Fire Control Station channels relay.
     */
    public static final InspectionGroup CHANNEL_IO = new InspectionGroup("CHANNEL_IO", ++index);

    /**
     * Fire Control Station channels sounder.
     */
    public static final InspectionGroup CHANNEL_SOUNDER_BEACON = new InspectionGroup("CHANNEL_SOUNDER_BEACON", ++index);

    /**
     * Fire Control Station channels ILOP.
     */
    public static final InspectionGroup CHANNEL_ILOP = new InspectionGroup("CHANNEL_ILOP", ++index);

    /**
     * Fire Control Station detection lines.
     */
    public static final InspectionGroup DETECTION_LINE = new InspectionGroup("DETECTION_LINE", ++index);

    /**
     * Fire Control Station internal circuit.
     */
    public static final InspectionGroup INTERNAL_CIRCUIT = new InspectionGroup("INTERNAL_CIRCUIT", ++index);

    /**
     * Fire Control Station channels NAC.
     */
    public static final InspectionGroup CHANNEL_NAC = new InspectionGroup("CHANNEL_NAC", ++index);

    /**
     * Fire Control Station power-supply.
     */
    public static final InspectionGroup POWER_SUPPLY = new InspectionGroup("POWER_SUPPLY", ++index);

    /**
     * Fire Control Station battery.
     */
    public static final InspectionGroup BATTERY = new InspectionGroup("BATTERY", ++index);

    /**
     * Devices MCP Hydrant.
     */
    public static final InspectionGroup DEVICE_MCP_HYDRANT = new InspectionGroup("DEVICE_MCP_HYDRANT", ++index);

    /**
     * Outdoor Switch Unit.
     */
    public static final InspectionGroup ODSU = new InspectionGroup("ODSU", ++index);

    /**
     * Interface Module.
     */
    public static final InspectionGroup INTERFACE_MODULE = new InspectionGroup("INTERFACE_MODULE", ++index);

    /**
     * Gas extinguishing control.
     */
    public static final InspectionGroup GAS_EXTINGUISHING_CONTROL = new InspectionGroup("GAS_EXTINGUISHING_CONTROL", ++index);

    /**
     * Number of the defined inspection groups, not counting UNDEFINED.
     */
    public static final int GROUP_COUNT = index;
}

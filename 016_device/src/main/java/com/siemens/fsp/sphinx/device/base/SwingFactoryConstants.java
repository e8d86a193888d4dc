/*
 * Defines string constants: strategy names and parameter keys that other code matches by value.
 * Because they are compile-time constants, code that uses them keeps the old value until it is
 * recompiled.
 */
package com.siemens.fsp.sphinx.device.base;

public interface SwingFactoryConstants
{
    public static final String STRATEGY_REGISTRY = "registry";
    public static final String STRATEGY_NETWORK = "network";
    public static final String STRATEGY_FDUD = "fdud";
    public static final String STRATEGY_DEVICES_FOR_GATEWAY = "devices";
    public static final String STRATEGY_NEIGHBORS_FOR_DEVICE = "neighborsForDevice";
    public static final String STRATEGY_NETWORK_SPECIFIC = "networkSpecific";
    public static final String STRATEGY_FDUZ = "fduz";

    /**
     * Parameter keys are compared as plain strings, so callers must use these exact spellings,
     * case included.
     */
    public static final String PARAMETER_SOURCE_DEVICE = "sourceDevice";
    public static final String PARAMETER_COMMUNICATION_SERVICE = "communicationService";

    public static final String PARAMETER_PING_TX_POWER = "pingTxPower";
    public static final String PARAMETER_FDUZ_UPDATE_MODE = "fduzUpdateMode";

    public static final String PARAMETER_GATEWAY_ADDRESS = "gatewayAddress";

    public static final String PARAMETER_REGISTRY_STATE = "state";

    /**
     * Boolean parameter to indicate, that a tool node shall be skipped.
     */
    public static final String PARAMETER_SKIP_TOOL_NODE = "skipToolNode";
}

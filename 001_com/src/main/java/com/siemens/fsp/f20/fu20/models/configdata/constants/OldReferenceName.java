/*
 * Holds reference names as lowerCamelCase string constants that are inlined into callers at
 * compile time.
 */
package com.siemens.fsp.f20.fu20.models.configdata.constants;

public interface OldReferenceName {
    /**
     * Backward and forward each have a device and a segment form; the stub pair uses singular
     * segment but plural devices.
     */
    String BACKWARD_DEVICE = "backwardDevice";
    String BACKWARD_SEGMENT = "backwardSegment";
    String FORWARD_DEVICE = "forwardDevice";
    String FORWARD_SEGMENT = "forwardSegment";
    String HOST = "host";
    String STUB_SEGMENT = "stubSegment";
    String STUB_DEVICES = "stubDevices";
    String SUBNET = "subnet";
    String LINE = "line";
    String PHYSICAL_INTERFACE = "physicalInterface";
    String TERMINALS = "terminals";
    String LEGACY_FUNCTION_GATEWAY_FS20 = "legacyFunctionGatewayFS20";
    String LEGACY_FUNCTION_GATEWAY_LEGACY = "legacyFunctionGatewayLegacy";
    /**
     * FRX, FSD, FRT and FBF each have a Config and a Channel name built from the same lowercase
     * prefix.
     */
    String FRX_CONFIG = "frxConfig";
    String FSD_CONFIG = "fsdConfig";
    String FRT_CONFIG = "frtConfig";
    String FRX_CHANNEL = "frxChannel";
    String FRT_CHANNEL = "frtChannel";
    String FSD_CHANNEL = "fsdChannel";
    String FBF_CONFIG = "fbfConfig";
    String FBF_CHANNEL = "fbfChannel";
}

/*
 * Holds child-group names as lowerCamelCase string constants, which are inlined into callers at
 * compile time, so a changed value needs its callers recompiled.
 */
package com.siemens.fsp.f20.fu20.models.configdata.constants;

public interface OldChildGroupName {
    String CONNECTION_STANDALONE = "connectionStandalone";
    String ETHERNET_DEVICE = "ethernetDevice";
    String ETHERNET_HOSTS = "ethernetHosts";
    /**
     * The value spells DLink with a capital L, as SAFE_DLINK_HOSTS does, and matching on these
     * strings is case-sensitive.
     */
    String SAFE_DLINK_DEVICE = "safeDLinkDevice";
    String SAFE_DLINK_HOSTS = "safeDLinkHosts";
    String MODULES_P2 = "modulesP2";
    String LEGACY_OUTPUTS = "legacyOutputs";
    String CAP = "cap";
    String INPUT_1 = "input1";
    String INPUT_2 = "input2";
    String CAUSE_GROUP_SPRINKLER_1 = "causeGroupSprinkler1";
    String CAUSE_GROUP_SPRINKLER_2 = "causeGroupSprinkler2";
    String VOICE_PAGE_CHANNELS = "voicePageChannels";

}

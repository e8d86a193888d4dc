/*
 * Picks whether P2 topology is ignored, code 0, or restricted to legal topologies, code 1, as two
 * Enum instances whose strings match their field names.
 */
package com.siemens.fsp.f20.mdgen;

public class P2TopologyEnum extends com.siemens.fsp.quickstep.types.Enum {

    public static final int _IGNORE_TOPOLOGY                    = 0;
    public static final int _ONLY_LEGAL_TOPOLOGIES_ALLOWED      = 1;


    public P2TopologyEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }

    public static final P2TopologyEnum IGNORE_TOPOLOGY = new P2TopologyEnum(
        "IGNORE_TOPOLOGY", _IGNORE_TOPOLOGY);

    public static final P2TopologyEnum ONLY_LEGAL_TOPOLOGIES_ALLOWED = new P2TopologyEnum(
        "ONLY_LEGAL_TOPOLOGIES_ALLOWED", _ONLY_LEGAL_TOPOLOGIES_ALLOWED);


}

/*
 * Marker interface: adds no members to BaseInterface and nests an empty Commands interface.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Interface supportsDataChannelDangerLevel
 */
public interface SupportsDataChannelDangerLevelInterface extends BaseInterface{
     public static interface Commands extends DsElement.Commands{
     }
}

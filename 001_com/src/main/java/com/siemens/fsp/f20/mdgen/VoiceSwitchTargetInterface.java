/*
 * Marker type for voice switch targets, adding only an empty Commands interface.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface VoiceSwitchTargetInterface extends BaseInterface
{
  public interface Commands extends DsElement.Commands
  {
  }
}

// end of interface VoiceSwitchTargetInterface

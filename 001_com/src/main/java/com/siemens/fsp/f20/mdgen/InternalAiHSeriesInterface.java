package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * InternalAiHSeriesInterface is an interface for H-Series related parameters for 
 * internal AI.
 */

public interface InternalAiHSeriesInterface extends BaseInterface {


  /**
   * Declares no commands of its own beyond DsElement.Commands.
   */
  public interface Commands extends DsElement.Commands
  {
  }
  
}

package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * InternalAiActivationInterface is an interface for elements of type internal AI 
 * activation.
 */

public interface InternalAiActivationInterface extends BaseInterface {

  /**
   * <P>Getter for property "IsInternalAiActivationEnabled"
   *
   * @return whether the internal AI activation is enabled
   */
  public boolean getIsInternalAiActivationEnabled();


  /**
   * Declares no commands of its own; implementers expose only DsElement commands through this
   * interface.
   */
  public interface Commands extends DsElement.Commands
  {
  }
  
}

package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * @brief  dsElement interface for ModuleInterface
 */
public interface ModuleInterface extends BaseInterface{

  /**
   *  Nested interface used to group command methods of dsElement.
   */
  public interface Commands extends DsElement.Commands {

  }

}

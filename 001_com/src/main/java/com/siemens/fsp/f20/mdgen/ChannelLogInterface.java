package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Only combines BaseInterface with a Commands hook; implementers add no members through this
 * interface.
 */
public interface ChannelLogInterface extends BaseInterface {

  /**
   * Commands-Interface, which must be implemented by every interface for enrolle purpose.
   *
   */
  public interface Commands extends DsElement.Commands
  {
    // no commands available yet
  }
}

/*
 * Contract for elements that expose references to their equivalent logical channel as an
 * EposObjectId array. The setter returns whether the change was accepted.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.tl.EposObjectId;

public interface ReferencablePhysicalChannelInterface extends BaseInterface {

  /**
   * Name: Äquivalente logische Schnittstelle
   */
  public EposObjectId[] getLogicalChannel();

  /**
   * Name: Äquivalente logische Schnittstelle
   */
  public boolean setLogicalChannel(EposObjectId[] value);

  interface Commands extends DsElement.Commands {
  };
}

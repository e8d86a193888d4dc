/*
 * Contract for elements that expose their physical channel references as an EposObjectId array,
 * with a getter and a setter that reports success.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.tl.EposObjectId;

public interface ReferencableLogicalChannelInterface extends BaseInterface {

  /**
   * Hardwareschnittstelle
   */
  public EposObjectId[] getPhysicalChannel();

  /**
   * Hardwareschnittstelle
   */
  public boolean setPhysicalChannel(EposObjectId[] value);

  interface Commands extends DsElement.Commands {
  };
}

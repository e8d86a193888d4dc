/*
 * An empty Commands subtype is its only addition to BaseInterface.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface CloudgatewayNodeInterface extends BaseInterface {
  public static interface Commands extends DsElement.Commands
  {
  }

}

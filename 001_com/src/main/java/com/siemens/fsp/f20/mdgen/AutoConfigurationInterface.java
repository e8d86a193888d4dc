/*
 * Marker interface over BaseInterface whose Commands type adds nothing to DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public  interface AutoConfigurationInterface extends BaseInterface
{
  public  static interface Commands extends DsElement.Commands {
 }
}

/*
 * Adds a boolean getter and a byte getter to BaseInterface. Its Commands interface only inherits
 * DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface CustomerTextDerivableInterface extends BaseInterface{


  public boolean getDeriveCustomertext();
  public byte getDerivationLevel();

  interface Commands
    extends DsElement.Commands
    {
    }





}

/*
 * Declares read access to an equipment number string, plus an empty command set.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface EquipmentNumberInterface extends BaseInterface
{
   public interface Commands extends DsElement.Commands {
   }

   public java.lang.String getEquipmentNumber();   
}

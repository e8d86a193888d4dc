/*
 * Adds only an empty command set to BaseInterface.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface ExcludeFunctionInterface extends BaseInterface
{
   public interface Commands extends DsElement.Commands {
   }
}

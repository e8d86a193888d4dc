/*
 * Interface extending BaseInterface, with an empty nested Commands interface extending
 * DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface AreaInterface
    extends BaseInterface
{
   public static interface Commands extends DsElement.Commands {
   }
}

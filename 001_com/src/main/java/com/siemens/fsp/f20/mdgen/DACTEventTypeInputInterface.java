/*
 * Marker interface extending BaseInterface; declares no methods, only an empty Commands interface.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface DACTEventTypeInputInterface extends BaseInterface
   {
   interface Commands extends DsElement.Commands
      {
      }

   }

/*
 * Interface extending BaseInterface that adds a getter and a setter for one DangerLevelEnum value.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface DangerLevelDualCpuSyncInterface extends BaseInterface
   {
   
   public DangerLevelEnum getDangerLevelDualCpuSync(); 
   /**
    * Returns a boolean result rather than void.
    */
   public boolean setDangerLevelDualCpuSync(DangerLevelEnum dangerLevelDualCpuSync);
   
   interface Commands extends DsElement.Commands
      {
      }

   }

/*
 * Declares get and set for a boolean that marks external Ai operation as disabled.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface ExternalAiOperationModeInterface extends BaseInterface
{
   public interface Commands extends DsElement.Commands {
   }

   public boolean getIsExternalAiOperationDisabled();   

   public boolean setIsExternalAiOperationDisabled(boolean value);
}

/*
 * Declares read access to the external Ai direct-activation mode and a read/write
 * detector-or-walk-test flag.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface ExternalAiBaseInterface extends BaseInterface
{
   public interface Commands extends DsElement.Commands {
   }

   public ChannelDirectActivationEnum getExternalAiDirectActivation();   

   public boolean getExternalAiOnDetectorOrWalkTest();   

   public boolean setExternalAiOnDetectorOrWalkTest(boolean value);
}

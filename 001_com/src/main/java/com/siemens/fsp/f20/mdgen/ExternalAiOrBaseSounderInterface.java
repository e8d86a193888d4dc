/*
 * Declares separate direct-activation modes for the external Ai and the base sounder, a read/write
 * detector-or-walk-test flag, and an array of generic ChannelPhysElem links.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

public interface ExternalAiOrBaseSounderInterface extends BaseInterface
{
   public interface Commands extends DsElement.Commands {
   }

   public ChannelDirectActivationEnum getExternalAiDirectActivation();   

   public ChannelDirectActivationEnum getBaseSounderDirectActivation();   

   public boolean getExternalAiOnDetectorOrWalkTest();   

   public boolean setExternalAiOnDetectorOrWalkTest(boolean value);

   public ChannelPhysElem[] getGenericChannel();   

   /**
    * Both add and remove declare NotInConfigurationModeException as well as ClassCastException and
    * IllegalArgumentException, so callers must handle all three.
    */
   public int addToGenericChannel(ChannelPhysElem elem)  
          throws ClassCastException,
                 java.lang.IllegalArgumentException,
                 NotInConfigurationModeException;   

   public int removeFromGenericChannel(ChannelPhysElem elem)  
          throws ClassCastException,
                 java.lang.IllegalArgumentException,
                 NotInConfigurationModeException;   
}

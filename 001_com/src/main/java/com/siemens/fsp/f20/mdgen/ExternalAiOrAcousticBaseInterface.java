/*
 * Declares the members shared by external Ai or acoustic channels: an interactive
 * direct-activation mode, a read/write detector-or-walk-test flag, and an array of generic
 * ChannelPhysElem links.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

public interface ExternalAiOrAcousticBaseInterface extends BaseInterface
{
   public interface Commands extends DsElement.Commands {
   }

   public ChannelDirectActivationEnum getExternalAiDirectActivationInteractive();   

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

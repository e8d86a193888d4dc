/*
 * Extends the external Ai base with a single fixed ChannelPhysOutputExternalAiP2FixElem link,
 * which is read as one object, not an array.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

public interface ExternalAiFixInterface extends com.siemens.fsp.f20.mdgen.ExternalAiBaseInterface
{
   public interface Commands extends ExternalAiBaseInterface.Commands {
   }

   public ChannelPhysOutputExternalAiP2FixElem getExternalAi();   

   /**
    * Both add and remove declare NotInConfigurationModeException, so callers must handle a refusal
    * outside configuration mode.
    */
   public int addToExternalAi(ChannelPhysOutputExternalAiP2FixElem elem)  
          throws ClassCastException,
                 java.lang.IllegalArgumentException,
                 NotInConfigurationModeException;   

   public int removeFromExternalAi(ChannelPhysOutputExternalAiP2FixElem elem)  
          throws ClassCastException,
                 java.lang.IllegalArgumentException,
                 NotInConfigurationModeException;   
}

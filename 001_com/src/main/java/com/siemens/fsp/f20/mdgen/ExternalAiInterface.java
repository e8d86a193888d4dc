/*
 * Extends the external Ai base with a set of ChannelPhysOutputExternalAiP2Elem links, which is
 * read as an array.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

public interface ExternalAiInterface extends com.siemens.fsp.f20.mdgen.ExternalAiBaseInterface
{
   public interface Commands extends ExternalAiBaseInterface.Commands {
   }

   public ChannelPhysOutputExternalAiP2Elem[] getExternalAi();   

   /**
    * Both add and remove declare NotInConfigurationModeException, so callers must handle a refusal
    * outside configuration mode.
    */
   public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem elem)  
          throws ClassCastException,
                 java.lang.IllegalArgumentException,
                 NotInConfigurationModeException;   

   public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem elem)  
          throws ClassCastException,
                 java.lang.IllegalArgumentException,
                 NotInConfigurationModeException;   
}

/*
 * Extends the external Ai base with monitored channel links of type
 * ChannelPhysOutputExternalAiMonitoredP2Elem, which are read as an array.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

public interface ExternalAiMonitoredInterface extends com.siemens.fsp.f20.mdgen.ExternalAiBaseInterface
{
   public interface Commands extends ExternalAiBaseInterface.Commands {
   }

   public ChannelPhysOutputExternalAiMonitoredP2Elem[] getExternalAiMonitored();   

   /**
    * Both add and remove declare NotInConfigurationModeException, so callers must handle a refusal
    * outside configuration mode.
    */
   public int addToExternalAiMonitored(ChannelPhysOutputExternalAiMonitoredP2Elem elem)  
          throws ClassCastException,
                 java.lang.IllegalArgumentException,
                 NotInConfigurationModeException;   

   public int removeFromExternalAiMonitored(ChannelPhysOutputExternalAiMonitoredP2Elem elem)  
          throws ClassCastException,
                 java.lang.IllegalArgumentException,
                 NotInConfigurationModeException;   
}

package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

/**
 * External AI wireless interface
 **/
public interface ExternalAiWirelessInterface extends ExternalAiBaseInterface
{
    
    /**
     * Adds no commands to ExternalAiBaseInterface.Commands; the wireless variant keeps its
     * channels in externalAi rather than genericChannel.
     */
    interface Commands extends ExternalAiBaseInterface.Commands 
    {
    }
    
    /**
     * external AI
     *
     * @return external AI
     **/
    public ChannelPhysOutputExternalAiP2WirelessElem[] getExternalAi();
    
    /**
     * Adds an element into externalAi
     *
     * @return length of externalAi
     **/
    public int addToExternalAi(ChannelPhysOutputExternalAiP2WirelessElem externalAiElement)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;
            
    /**
     * Removes an element from externalAi
     *
     * @return length of externalAi
     **/
    public int removeFromExternalAi(ChannelPhysOutputExternalAiP2WirelessElem externalAiElement)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;
}

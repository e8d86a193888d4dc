package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

/**
 * The External AI UL interface
 **/
public interface ExternalAiULInterface extends ExternalAiBaseInterface
{
    
    /**
     * Adds no commands to ExternalAiBaseInterface.Commands; the UL variant differs from its base
     * only in the channel element type of genericChannel.
     */
    interface Commands extends ExternalAiBaseInterface.Commands 
    {
    }
    
    /**
     * The external AI direct activation
     *
     * @return the external AI direct activation
     **/
    public ChannelDirectActivationEnum getExternalAiDirectActivation();
    
    /**
     * generic channel property
     *
     * @return generic channel property
     **/
    public ChannelPhysOutputExternalAiP2HSeriesElem[] getGenericChannel();
    
    /**
     * Adds an element into genericChannel
     *
     * @return length of genericChannel
     **/
    public int addToGenericChannel(ChannelPhysOutputExternalAiP2HSeriesElem genericChannelElement)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;
            
    /**
     * Removes an element from genericChannel
     *
     * @return length of genericChannel
     **/
    public int removeFromGenericChannel(ChannelPhysOutputExternalAiP2HSeriesElem genericChannelElement)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;
}

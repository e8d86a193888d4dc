package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

/**
 * Interface for External AI and/or Base Sounder MX-L series
 **/
public interface ExternalAiOrBaseSounderMXLInterface extends BaseInterface
{
    
    /**
     * Holds no commands of its own beyond those of DsElement.Commands, so this element type
     * exposes only the inherited command set.
     */
    interface Commands extends DsElement.Commands 
    {
    }
    
    /**
     * External AI direct activation
     *
     * @return external AI direct activation
     **/
    public ChannelDirectActivationEnum getExternalAiDirectActivation();
    
    /**
     * Base Sounder direct activation
     *
     * @return base sounder direct activation
     **/
    public ChannelDirectActivationEnum getBaseSounderDirectActivation();
    
    /**
     * Array of generic channels
     *
     * @return array of generic channels
     **/
    public ChannelPhysElem[] getGenericChannel();
    
    /**
     * Adds an element into genericChannel
     *
     * @return length of genericChannel
     **/
    public int addToGenericChannel(ChannelPhysElem genericChannelElement)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;
            
    /**
     * Removes an element from genericChannel
     *
     * @return length of genericChannel
     **/
    public int removeFromGenericChannel(ChannelPhysElem genericChannelElement)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;
}

/*
 * Declares the sounder-related accessors of an element: a direct activation value, a settable
 * activation mode, and a child group of ChannelPhysSounderP2BaseElem entries. The group has add
 * and remove methods that each return an int.
 */
package com.siemens.fsp.f20.mdgen;

public interface BaseSounderInterface extends BaseInterface {

    public com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum getBaseSounderDirectActivation();

    public com.siemens.fsp.f20.mdgen.AlertEvacModeEnum getBaseSounderDirectActivationMode();

    public boolean setBaseSounderDirectActivationMode(com.siemens.fsp.f20.mdgen.AlertEvacModeEnum value);

    public com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2BaseElem[] getBaseSounder();

    /**
     * Add and remove both declare ClassCastException, IllegalArgumentException and
     * NotInConfigurationModeException, so an implementation may reject a change through any of
     * them.
     */
    public int addToBaseSounder(com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2BaseElem child)
            throws java.lang.ClassCastException, java.lang.IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException;

    public int removeFromBaseSounder(com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2BaseElem child)
            throws java.lang.ClassCastException, java.lang.IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException;

    // interface defining remote commands applicable to this element
    public interface Commands extends com.siemens.fsp.epos.ds.DsElement.Commands {
        // Add nothing here
    }
}

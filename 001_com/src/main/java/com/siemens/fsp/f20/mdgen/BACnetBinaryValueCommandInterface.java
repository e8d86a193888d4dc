package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

/**
 * Binary value that can also be commanded through a priority array of entry elements.
 */
public interface BACnetBinaryValueCommandInterface extends BACnetBinaryValueInterface {

    /***************************************************************************
     * This property defines a human-readable name for an object. Some objects
     * (like the default (Base) ones are not allowed to be changed
     ***************************************************************************/
    public String getBacnetObjectName();

    /**
     * The command prioritization scheme of the BACnetBinaryValueCommand will
     * use a priority array according to A.1 in the BACnet standard
     */
    public BACnetCommandPriorityArrayBVEntryElem[] getBacnetCommandPriorityArrayBV();

    /**
     * The command prioritization scheme of the BACnetBinaryValueCommand will
     * use a priority array according to A.1 in the BACnet standard
     * 
     * @throws NotInConfigurationModeException
     * @throws IllegalArgumentException
     * @throws ClassCastException
     */
    public int addToBacnetCommandPriorityArrayBV(BACnetCommandPriorityArrayBVEntryElem reference)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException;

    /**
     * The command prioritization scheme of the BACnetBinaryValueCommand will
     * use a priority array according to A.1 in the BACnet standard
     * 
     * @throws NotInConfigurationModeException
     * @throws IllegalArgumentException
     * @throws ClassCastException
     */
    public int removeFromBacnetCommandPriorityArrayBV(BACnetCommandPriorityArrayBVEntryElem reference)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException;

    public interface Commands extends BACnetBinaryValueInterface.Commands {

    }
}

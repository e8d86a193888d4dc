package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.tl.Version;

/**
 * Common contract for firmware elements that expose a hardware version, hardware name and firmware
 * version, plus the single incompatible-firmware incident group. Implementations such as
 * FirmwareVcc2001FpgaElem must keep these property names and the 'incidentIncompatibleFirmware'
 * group in their type description.
 */
public interface FirmwareVersionInterface
    extends BaseInterface
{

    /*********************************************************************
     *
     *  Methods to read properties
     *
     *********************************************************************/

    /**
     * Accessor for property hwVersion.
     *
     * @return the current value of property hwVersion
     */
    public int getHwVersion();

    /**
     * Accessor for property hwName.
     *
     * @return the current value of property hwName
     */
    public String getHwName();

    /**
     * Accessor for property fwVersion.
     *
     * @return the current value of property fwVersion
     */
    public Version getFwVersion();

    /*********************************************************************
     *
     *  Methods to set properties
     *
     *********************************************************************/

    /**
     * Modifies the property 'hwVersion'.
     * @param hwVersion the new property Value.
     * @return <code>true</code> if setting new property is accepted. Otherwise false.
     */
    public boolean setHwVersion(final int hwVersion);

    /**
     * Modifies the property 'hwName'.
     * @param hwName the new property Value.
     * @return <code>true</code> if setting new property is accepted. Otherwise false.
     */
    public boolean setHwName(final String hwName);

    /**
     * Modifies the property 'fwVersion'.
     * @param fwVersion the new property Value.
     * @return <code>true</code> if setting new property is accepted. Otherwise false.
     */
    public boolean setFwVersion(final Version fwVersion);

    /*********************************************************************
     *
     *  Methods to access child groups
     *
     *********************************************************************/

    /**
     * Returns the Element which is the target of the childGroup 'incidentIncompatibleFirmware'.
     * <p>
     * This childgroup is restictet to one entry.
     * This method works only of there is not more than one entry in the childgroup.
     *
     * @return the element referenced in the child group or null
     * if the child group has no entry.
     */
    public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware();

    /**
     * Add a child to childgroup 'incidentIncompatibleFirmware'.
     * @param child the Element that should be added as a child to the group.
     * @return the index on which the child is located in the group.
     * @exception ClassCastException is thrown if the element does not match the childgroup discriminator.
     * @exception NotInConfigurationModeException is thrown if not in configuration mode.
     * @exception IllegalArgumentException is thrown if the new element is null
     * or not matching the family class of the child group.
     */
    public int addToIncidentIncompatibleFirmware(final IncidentFaultFirmwareIncompatibleElem child)
        throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException;

    /**
     * Remove a child from childgroup 'incidentIncompatibleFirmware'.
     * @param child the Element that should be removed as a child to the group.
     * @return the index on which the child was located in the group.
     * @exception ClassCastException is thrown if the element does not match the childgroup discriminator.
     * @exception NotInConfigurationModeException is thrown if not in configuration mode.
     * @exception IllegalArgumentException is thrown if the new element is null
     * or not matching the family class of the child group.
     */
    public int removeFromIncidentIncompatibleFirmware(final IncidentFaultFirmwareIncompatibleElem child)
        throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException;


//*********************************************************************************************************************
//
// Commands
//
//*********************************************************************************************************************

    /**
     * Interface which defines the Commands supported.
     */
    public interface Commands
        extends DsElement.Commands
    {

    }

}

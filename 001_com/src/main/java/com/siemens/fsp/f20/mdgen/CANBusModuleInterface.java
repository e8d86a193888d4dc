package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

/**
 * This interface describes the DataSystem element type "CANBusModuleInterface".<br>
 */
public interface CANBusModuleInterface
  extends BaseInterface
{

    //child group methods

    /**
     * Returns the single child element of the child group "incidentFaultAddressCollision"<br>
     * <p>
     *   @return the IncidentFaultAddressCollisionElem of this child group
     */
    public IncidentFaultAddressCollisionElem getIncidentFaultAddressCollision();
	

    /**
     * Adds the element to the child group "incidentFaultAddressCollision"<br>
     * Using a wrong element-type will result in a IllegalArgumentException.
        * <p>
     *   @param child the element to be added<br>
     *   @return the result of adding the child
     *   @exception com.siemens.fsp.epos.ds.NotInConfigurationModeException Thrown when not in configuration mode
     */
    public int addToIncidentFaultAddressCollision(IncidentFaultAddressCollisionElem child) 
        throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException;

    /**
     * Removes the element from the child group "incidentFaultAddressCollision"<br>
     * Using a wrong element-type will result in a IllegalArgumentException.
        * <p>
     *   @param child the element to be removed<br>
     *   @return the result of removing the child
     *   @exception com.siemens.fsp.epos.ds.NotInConfigurationModeException Thrown when not in configuration mode
     */
    public int removeFromIncidentFaultAddressCollision(IncidentFaultAddressCollisionElem child) 
        throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException;

    //command interface
    public interface Commands
        extends DsElement.Commands
    {
    }

} // end of interface CANBusModuleInterface

package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * This interface comprises the properties of elements which report whether
 * they are connected to the cloud.
 */
public interface CloudGatewayApplicationInterface
    extends BaseInterface
{
    /**
     * Set the value of the isCloudConnected property.
     * 
     * @param value
     *            The new value to set the property to.
     * 
     * @return "true" if the method was completed successfully.
     */
    public boolean setIsCloudConnected(final boolean value);

    /**
     * Get the value of the isCloudConnected property.
     * 
     * @return Returns the value of the isCloudConnected property.
     */
    public boolean getIsCloudConnected();

    /**
     * The interface for commands to the element. Interfaces to be implemented
     * by elements must extend this interface by adding their methods.
     */
    public interface Commands
        extends DsElement.Commands
    {
    } // Commands
}

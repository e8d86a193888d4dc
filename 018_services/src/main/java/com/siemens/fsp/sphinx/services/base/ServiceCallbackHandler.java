package com.siemens.fsp.sphinx.services.base;

/**
 * This interface provides a generic way to define additional behaviors of the {@link Service},
 * before and after it is performed.
 * It is used to overwrite the default callbacks of a specified service if needed.
 */
public interface ServiceCallbackHandler
{

    /**
     * Preserve callback method which is called during the pre-processing of a service to set
     * the cell into operation mode if the cell is not installed already.
     * @return true if the cell is set into operation mode in this method, otherwise false
     */
    boolean setCellIntoOperationMode();
    
    /**
     * Preserve callback method which is called during the pre-processing of a service to set
     * the cell into maintenance mode if the cell is installed.
     * @return true if the cell is set into maintenance mode in this method, otherwise false
     */
    boolean setCellIntoMaintenanceMode();
    
    /**
     * Preserve callback method which is called during the post-processing of a service to remove
     * the device previously reinstalled into the radio cell.
     * @return true if the device is removed in this method, otherwise false
     */
    boolean removeFromRadioCell();
}

package com.siemens.fsp.turia.communication.core;

import com.siemens.fsp.turia.communication.core.lowlevel.LowLevelPortAccessor;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.util.Collection;
import java.util.Map;

/**
 * The PortCommunicationService interface makes it possible to get/manipulate
 * informations about a specific port (e.g. Port with the name "COM1")
 *  
 */
public interface PortCommunicationService {

    /**
     * The operation mode of the port communication service
     * 
     */
    public enum OperationMode {
        /**
         * SERIAL and PARALLEL select how responses are matched to the requests that were sent.
         */
        SERIAL, PARALLEL;
    }

    /**
     * Closes this PortCommunicationService
     * 
     * @throws TuriaCommException
     *             is thrown when there is a problem with closing this connection
     */
    void close() throws TuriaCommException;

    /**
     * Returns the actual status of this PortCommunicationService
     * 
     * @return a boolean value that signals if this instance is currently open or not
     */
    boolean isOpen();

    /**
     * Get the port name that this PortCommunicationService is for
     * 
     * @return is the name of the port, e.g. "COM1" 
     */
    String getPortName();

    /**
     * Adds a request to the port communication service queue which has to be
     * sent to the slave device
     * 
     * @param request
     *            is the request that is added to the port communication service
     * @throws TuriaCommException is thrown when there is a problem with sending the request
     */
    void addRequest(RPCRequest request) throws TuriaCommException;

    /**
     * Adds several requests to the port communication service queue which must be
     * sent to the slave device.
     * 
     * @param requests
     *            are the requests that are added to the port communication service
     * @throws TuriaCommException is thrown when there is a problem with sending one of the requests
     */
    void addRequests(Collection<? extends RPCRequest> requests) throws TuriaCommException;

    /**
     * Removes the passed request from the queue if it wasn't submitted to the processing.
     * 
     * @param request is the request that must be canceled (removed from queue)
     * @return is a boolean value which signals, if the removal was successful or not 
     */
    boolean removeRequest(RPCRequest request);
    
    /**
     * Adds a DataListener to the PortCommunicationService which gets informed,
     * as soon as a new response has been received
     * 
     * @param listener
     *            that must be added to the PortCommunicationService
     * @return a boolean value which determines if the addition was successful or not
     */
    boolean addDataListener(DataListener listener);

    /**
     * Removes a DataListener from the PortCommunicationService
     * 
     * @param listener
     *            that must be removed from the PortCommunicationService
     * @return a boolean value which determines if the removal was successful or not
     */
    boolean removeDataListener(DataListener listener);

    /**
     * Adds a StatusListener to the PortCommunicationService which gets informed
     * as soon as some errors occur during communication with the slave device
     * 
     * @param listener
     *            that must be added to the PortCommunicationService
     * @return a boolean value which determines if the addition was successful or not
     */
    boolean addStatusListener(StatusListener listener);

    /**
     * Removes a StatusListener from the PortCommunicationService
     * 
     * @param listener
     *            that must be removed from the PortCommunicationService
     * @return a boolean value which determines if the removal was successful or not
     */
    boolean removeStatusListener(StatusListener listener);

    /**
     * Opens the PortCommunicationService with the specified parameters
     * 
     * @param parameters that are used for opening
     * @throws TuriaCommException is thrown when there is a problem with opening this connection
     */
    void open(Map<String, ?> parameters) throws TuriaCommException;

    /**
     * Removes all the canceled requests at the moment
     */
    void removeCancelledRequests();

    /**
     * Registers a logger for raw bus traffic.
     */
    void addDataLogger(DataLogger dataLogger);

    /**
     * Unregisters a logger added through addDataLogger.
     */
    void removeDataLogger(DataLogger dataLogger);

    /**
     * Returns the {@link LowLevelPortAccessor} for the given {@link PortCommunicationService}.
     * 
     * @return the {@link LowLevelPortAccessor} object.
     */
    LowLevelPortAccessor getLowLevelPortAccessor();

}

package com.siemens.fsp.turia.communication.core;

import com.siemens.fsp.turia.communication.core.impl.ServiceManagement;
import com.siemens.fsp.turia.communication.core.lowlevel.LowLevelPortAccessor;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.util.Map;

/**
 * This interface encapsulates the communication transport layer and is used
 * by a PortCommunicationService
 *
 */
public interface Communicator {

    /**
     * Get the Reader that is associated with this Communicator instance. This
     * Reader is used to read responses to request that has been send by
     * this Communicator instance.
     *
     * @return the Reader instance for this Communicator
     * @throws TuriaCommException is thrown when the Reader cannot
     * be get/created/... Reason of this exception is available via {@link Throwable#getMessage()}.
     */
    Reader getReader() throws TuriaCommException;

    /**
     * Get the Writer that is associated with this Communicator instance. This
     * Writer is used to send requests to downstream devices.
     *
     * @return the Writer instance for this Communicator
     * @throws TuriaCommException is thrown when the Writer cannot
     * be get/created/... Reason of this exception is available via {@link Throwable#getMessage()}.
     */
    Writer getWriter() throws TuriaCommException;

    /**
     * Opens this Communicator instance
     *
     * @param requestResponseHelper which can be used for physically connecting
     * @param parameters the parameters that this communicator needs to work
     * @throws TuriaCommException is thrown when there is a problem with opening this port
     */
    void open(ServiceManagement requestResponseHelper, Map<String, ?> parameters)
            throws TuriaCommException;

    /**
     * Closes this Communicator instance
     *
     * @throws TuriaCommException is thrown when there is a problem with closing this connection
     */
    void close() throws TuriaCommException;

    /**
     * Returns the actual status of this Communicator instance
     *
     * @return a boolean value that signals if this instance is currently open or not
     */
    boolean isOpen();

    /**
     * Gives direct access to the underlying port, bypassing the request queue and the Reader and
     * Writer pairing. Returns whatever accessor the implementation holds; callers should not
     * assume it works before open has succeeded or after close.
     */
    LowLevelPortAccessor getLowLevelPortAccessor();

}

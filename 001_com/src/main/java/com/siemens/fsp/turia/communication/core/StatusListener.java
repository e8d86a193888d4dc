package com.siemens.fsp.turia.communication.core;

/**
 * The class is used for receiving events while communicating with a device
 *
 */
public interface StatusListener {

    /**
     * This callback method gets called as soon as any error occurs communicating with the
     * slave device connected to a port
     *
     * @param cause what occurred while communicating
     */
    void communicationErrorOccured(Throwable cause);

    /**
     * This callback method gets called as soon as the communication service
     * has been closed
     *
     * @param portName of the closed service
     */
    void communicationServiceClosed(String portName);

    /**
     * This callback method gets called as soon as the communication service
     * starts closing
     * @param portName of the closing service
     */
    void communicationServiceClosing(String portName);
}

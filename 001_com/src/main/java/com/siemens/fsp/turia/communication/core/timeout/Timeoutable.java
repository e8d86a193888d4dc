package com.siemens.fsp.turia.communication.core.timeout;

import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

/**
 * Interface for elements that can time out. It consists of a timeout and a
 * method to be called when timeout happened.
 * 
 * 
 */
public interface Timeoutable {

    /**
     * Gets the pre-configured timeout.
     * A value of 0 indicates no timeout behavior.
     * @return timeout
     */
    public long getTimeout();

    /**
     * This method is called when the timeout happened. The method is responsible
     * to take the appropriate actions.
     * @throws TuriaCommException 
     * 			if handling the timeout fails
     */
    public void timedOut() throws TuriaCommException;
}

package com.siemens.fsp.quickstep.oss;

import java.util.Properties;

/**
 * This interface defines an OS Service.
 * 
 *
 */
public interface OSServiceHandler {
    /**
     * Configure. Call this to configure the service.
     * 
     * @param config
     *            configuration
     * 
     * @exception OSServiceException
     *                thrown if error occurred.
     */
    void configure(Properties config) throws OSServiceException;

    /**
     * Start. Call this to start the service.
     * 
     * Restart the service if it has already been started,
     * that is, initialize the service with the settings from the
     * last call of the method configure(), overriding these settings
     * with new default parameters.
     * 
     * @exception OSServiceException
     *                thrown if error occurred.
     */
    void start() throws OSServiceException;

    /**
     * Stop. Call this to stop the service.
     * 
     * @exception OSServiceException
     *                thrown if error occurred.
     */
    void stop() throws OSServiceException;

    /**
     * Run some management command. Call this to run some management command. See
     * documentation of concrete OS Service implementation for possible commands
     * that can usefully be called.
     * 
     * @param command
     *            the command to run
     * 
     * @exception OSServiceException
     *                (1) thrown if command failed or could not executed, or (2)
     *                if command starts execution of standalone background
     *                process
     */
    void run(String command) throws OSServiceException;

    /**
     * Test if service is started.
     * 
     * @return <code>true</code> if service is started, <code>false</code>
     *         otherwise.
     */
    boolean isStarted();
}

/*
 * Blocks the launching thread in start until the web server stops running or a client calls
 * terminate, then sleeps a configured grace period so requests already in progress can finish. The
 * single-count latch is the only link between the two threads: terminate counts it down, and start
 * polls it in slices of the configured wait time, rechecking the server state between slices.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.plugin;

import com.siemens.fsp.f20.fu20.services.test.iface.plugin.interfaces.WebServerState;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * <code>ClientRequestAplicationControl</code> keeps the application running until a client requests shutdown.
 * 
 * 
 */
public class ClientRequestAplicationControl extends BaseApplicationControl
{

    private static final Log LOGGER = LogFactory.getLog( TestInterfacePlugin.getDefault(), ClientRequestAplicationControl.class );

    /**
     * A count of one means a single terminate call releases the waiting start; further calls leave
     * the count at zero.
     */
    private CountDownLatch countDownLatch = new CountDownLatch( 1 );

    /**
     * @param pWebServerState
     *            to set.
     */
    public ClientRequestAplicationControl(WebServerState pWebServerState)
    {
        super( pWebServerState );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void start() throws Exception
    {

        LOGGER.info( ".start: Server is running in automatic mode. Application shutdown by client request." );
        try
        {
            String waitTimeSec = TestInterfacePlugin.getDefault().getSetting( "plugin.clientrequestaplicationcontrol.waittime.seconds" );
            boolean waitAfterWebserverShutdown = true;
            while ( this.getWebServerState().isRunning() && waitAfterWebserverShutdown )
            {
                // await returns true once the latch reaches zero, which makes the flag false and
                // ends the loop; on timeout it returns false and the loop rechecks isRunning. With
                // a setting of 5, a stopped server is noticed within about five seconds.
                waitAfterWebserverShutdown = !this.getCountDownLatch().await( Long.parseLong( waitTimeSec ), TimeUnit.SECONDS );
            }
            LOGGER.info( ".start: WebServer shutdown request. Waiting for request completion." );

            // Wait some more time for WebServer to complete transactions processing in progress
            waitTimeSec = TestInterfacePlugin.getDefault().getSetting( "plugin.webserver.waittimetoshutdown" );
            // Thread.sleep takes milliseconds, so this setting is read as milliseconds, unlike the
            // seconds used for await above.
            Thread.sleep( Long.parseLong( waitTimeSec ) );
        }
        catch (InterruptedException exception)
        {
            LOGGER.debug( ".start: >><<", exception );
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void terminate()
    {
        super.terminate();
        this.getCountDownLatch().countDown();
    }

    /**
     * @return the countDownLatch
     */
    private CountDownLatch getCountDownLatch()
    {
        return countDownLatch;
    }

}

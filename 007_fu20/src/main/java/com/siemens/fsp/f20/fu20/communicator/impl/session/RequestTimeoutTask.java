/*
 * Daemon thread that checks, once per second, every request on every channel of the site session
 * and cancels those whose inactivity timer has run out, using a REQUEST_TIMED_OUT
 * ProcessException. It works alongside RequestImpl's own wait loop: a first cancel sends a cancel
 * packet when possible, and a later pass after the grace period ends the request. Interrupting the
 * thread stops it.
 */
package com.siemens.fsp.f20.fu20.communicator.impl.session;

import com.siemens.fsp.f20.fu20.communicator.exceptions.ProcessException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

public class RequestTimeoutTask
    extends Thread
{
    private static final Log LOGGER = LogFactory.getLog( CommunicatorPlugin.getDefault(), RequestTimeoutTask.class );
    
    
    static final long CHECKING_INTERVAL = 1000L;
    private final SiteSessionImpl _siteSession;
    
    public RequestTimeoutTask(SiteSessionImpl session)
    {
        super( "RequestTimeoutTask" );
        _siteSession = session;
        setDaemon( true );
    }
    
    @Override
    public void run()
    {
        super.run();
        while(!isInterrupted())
        {
            try
            {
                Thread.sleep( CHECKING_INTERVAL );
                for(ComChannel comChannel : _siteSession.getComChannelMgr().getChannels())
                {
                    // Both casts depend on the channel manager holding ComChannelImpl instances
                    // whose requests are RequestImpl; the asserts check this.
                    Assert.isTrue( comChannel instanceof ComChannelImpl );
                    for (Request request : ((ComChannelImpl)comChannel).getRequests())
                    {
                        Assert.isTrue( request instanceof RequestImpl );
                        RequestImpl requestImpl = (RequestImpl)request;
                        if(requestImpl.isTimedOut())
                        {
                            request.cancel( getProcessException( requestImpl.getComChannel().getHostID(),
                                    requestImpl.getInactivityTimeout() ) );
                        }
                    }
                }
            }
            catch( InterruptedException e )
            {
                LOGGER.debug(".run: ", e);
                // sleep clears the interrupt flag, so it is set again to make the loop condition
                // stop the thread.
                interrupt();
            }
        }
        LOGGER.debug(".run: finished!");
    }

    /**
     * TIMEOUT is given in whole seconds by integer division, so 180000 ms gives 180 and 1500 ms
     * gives 1; the text message keeps milliseconds.
     */
    private static ProcessException getProcessException(int hostId, long inactivityTimeout)
    {
        Map<String, String> internationalMessageProperties = new HashMap<>();
        internationalMessageProperties.put( "HOSTID", String.valueOf( hostId ) );
        internationalMessageProperties.put( "TIMEOUT", "" + inactivityTimeout / 1000L);
        return new ProcessException( "Request was inactive for more than " +
                inactivityTimeout + " ms and is being canceled.",
                CommunicatorResourceKeys.REQUEST_TIMED_OUT,
                internationalMessageProperties );
    }
}

package com.siemens.fsp.epos.tcs_impl.function.security;

import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;

/**
 *  Functionality for setting the MTU value for diagnostics.
 */
public class SetMTUFunction
    extends ComFunction
{

    /**
     * Creates a SetMTUFunction object.
     * @param request parent request
     * @param functionID function ID
     */
    public SetMTUFunction(Request request, int functionID)
    {
        super(request, functionID);
    }

    /**
     * get the mtu value.
     * 
     * @return the mtu value as an integer
     */
    private int getMTU()
    {
        // 0 is used when there is no payload or it does not parse as a whole decimal number.
        int mtu = 0;
        if (receivedData != null)
        {
            try
            {

                // The payload must be only digits; surrounding spaces or a trailing newline make
                // the parse fail and yield 0.
                String receivedDataString = new String (this.receivedData);
                mtu = Integer.parseInt (receivedDataString); 
            }
            catch (Throwable e)
            {
                log.logp(Level.ERROR, this.getClass().getName(),"getMTU", "Exception", e);
            }
        }
        return mtu;
    }

    /*
     * Sets the MTU
     */
    public final void run()
    {
        if (request.isClosing())
        {
            return;
        }
        
        int mtu = getMTU();
        // A false result means the MTU was refused for the session's host, and the request is
        // cancelled.
        boolean ok = ToolCommunicationServiceImpl.setMTU(mtu, request.getSession().getHostID());
        
        if (ok)
        {
            request.finishRequest();
        }
        else
        {
            log.logp(Level.ERROR,
                    getClass().getName(),
                    "run",
                    " new MTU not set because of tool short value");
            request.cancelRequest();
        }
    }
}

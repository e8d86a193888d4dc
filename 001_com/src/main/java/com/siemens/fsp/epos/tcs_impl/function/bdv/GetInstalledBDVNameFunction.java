package com.siemens.fsp.epos.tcs_impl.function.bdv;

import com.siemens.fsp.epos.bs.BDVServer;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;

public class GetInstalledBDVNameFunction
    extends ComFunction
{
    private String result = null;

    /**
     * C'tor
     * @param request the request that the function has to execute
     * @param functionID the id of the function
     */
    public GetInstalledBDVNameFunction( Request request, int functionID )
    {
        super( request, functionID );
    }

    /**
     * do the main function action
     */
    public final void run()
    {
        if( request.isClosing() )
            return;

        // Fetched once and kept, so repeated sends carry the same value.
        if( result == null )
        {
            String bdvName = BDVServer.getInstalledBDV();
            // No installed BDV is reported as an empty string, since a null cannot be sent.
            if( bdvName != null )
                result = bdvName;
            else
                result = "";
        }

        boolean done = true;
        done = send( functionID, result );
        // The request is finished only after the reply was sent completely.
        if( done == false )
        {
            reschedule();
            return;
        }
        request.finishRequest();
    }
}

package com.siemens.fsp.epos.tcs_impl.function.bdv;

import com.siemens.fsp.epos.bs.BDVServer;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;

public class GetAvailableBDVNamesFunction
    extends ComFunction
{
    private static final String NAME_SEPARATOR = ",";

    private String result = null;

    /**
     * C'tor
     * @param request the request that the function has to execute
     * @param functionID the id of the function
     */
    public GetAvailableBDVNamesFunction( Request request, int functionID )
    {
        super( request, functionID );
    }

    /**
     * builds a separated list of the names of all available BDVs
     */
    private String getAvailableBDVNames()
    {
        String[] availableBDVs = BDVServer.getAvailableBDVs();
        // A null list from the server is sent as an empty string, not as an error.
        if( availableBDVs == null )
            availableBDVs = new String[0];
        StringBuffer stringBuffer = new StringBuffer( "" );
        boolean separator = false;
        for( int i = 0; i < availableBDVs.length; i++ )
        {
            // The separator goes only between names: "a,b,c", with no separator at the end.
            if( separator )
                stringBuffer.append( GetAvailableBDVNamesFunction.NAME_SEPARATOR );
            stringBuffer.append( availableBDVs[i] );
            separator = true;
        }

        return stringBuffer.toString();
    }

    /**
     * do the main function action
     */
    public final void run()
    {
        if( request.isClosing() )
            return;

        // The list is built once and kept, so a send repeated later sends the same text even if
        // the server's BDVs have changed meanwhile.
        if( result == null )
            result = getAvailableBDVNames();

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

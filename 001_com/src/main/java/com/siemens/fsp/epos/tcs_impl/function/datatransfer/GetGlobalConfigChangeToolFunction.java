/*
 * Sends the configChangeOnToolUtc property of the single GlobalConfigElem element in the data
 * store to the peer as decimal text, then finishes the request. The looked-up text is cached in a
 * field, so a rescheduled run after an unsuccessful send reuses it instead of querying the data
 * store again. A missing element, duplicate elements, or a null property value each cancel the
 * request with a logged cause.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;

public class GetGlobalConfigChangeToolFunction extends ComFunction
{
    private static final String GLOBAL_CONFIG_ELEMENT_TYPE_NAME = "GlobalConfigElem";
    private static final String CONFIG_CHANGE_ON_TOOL_UTC_PROPERTY_NAME = "configChangeOnToolUtc";

    /**
     * Cached decimal text of the property. Null means the data store has not been read
     * successfully yet.
     */
    private String result = null;

    public GetGlobalConfigChangeToolFunction( Request request, int functionID )
    {
        super( request, functionID );
    }

    public final void run()
    {
        if( this.request.isClosing() ) return;

        if( result == null )
        {
            DsElement[] elements = DataStore.getDataStoreAccess().lookupElementsByType( GLOBAL_CONFIG_ELEMENT_TYPE_NAME );
            // The property is read only when exactly one GlobalConfigElem exists. Otherwise the
            // cause names whether none or several were found.
            if( elements.length != 1 )
            {
                if( elements.length == 0 )
                {
                    String cause = "No " + GLOBAL_CONFIG_ELEMENT_TYPE_NAME + " instance";
                    log.logp( Level.ERROR, getClass().getName(), "run", cause );
                    this.request.cancelRequest( cause );
                }
                else
                {
                    String cause = "Multiple " + GLOBAL_CONFIG_ELEMENT_TYPE_NAME + " instances";
                    log.logp( Level.ERROR, getClass().getName(), "run", cause );
                    this.request.cancelRequest( cause );
                }
                return;
            }
            DsElement globalConfigElem = elements[0];
            PropertyDescription propertyDescription = globalConfigElem.findPropertyDescription( CONFIG_CHANGE_ON_TOOL_UTC_PROPERTY_NAME );
            Object obj = globalConfigElem.getProperty( propertyDescription );
            if( obj == null )
            {
                String cause = GLOBAL_CONFIG_ELEMENT_TYPE_NAME + "." + CONFIG_CHANGE_ON_TOOL_UTC_PROPERTY_NAME + " does not exist";
                log.logp( Level.ERROR, getClass().getName(), "run", cause );
                this.request.cancelRequest( cause );
                return;
            }
            // The value must be a Long. For instance, 7 is sent as "7", while a value of another
            // type would throw ClassCastException.
            result = "" + ((Long) obj).longValue();
        }

        boolean done = true;
        // If send fails, the function reschedules and retries with the cached text. It finishes
        // only after a successful send.
        done = send( this.functionID, result );
        if( !done )
        {
            reschedule();
            return;
        }

        this.request.finishRequest();
    }
}

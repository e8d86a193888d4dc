/*
 * Looks up the single PanelElem element in the data store and sends its configChangeOnToolUtc
 * property to the peer as decimal text. The request finishes after a successful send. The text is
 * cached in a field, so reruns caused by an unsuccessful send skip the lookup. Finding no element
 * or several elements, or reading a null value, cancels the request with a logged cause.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;

public class GetPanelConfigChangeToolFunction extends ComFunction
{
    private static final String PANEL_ELEMENT_TYPE_NAME = "PanelElem";
    private static final String CONFIG_CHANGE_ON_TOOL_UTC_PROPERTY_NAME = "configChangeOnToolUtc";

    /**
     * Cached decimal text of the property. It stays null until a lookup succeeds, and the lookup
     * runs only while it is null.
     */
    private String result = null;

    public GetPanelConfigChangeToolFunction( Request request, int functionID )
    {
        super( request, functionID );
    }

    public final void run()
    {
        if( this.request.isClosing() ) return;

        if( result == null )
        {
            DsElement[] elements = DataStore.getDataStoreAccess().lookupElementsByType( PANEL_ELEMENT_TYPE_NAME );
            // Exactly one PanelElem must exist. The zero and multiple cases produce different
            // cancel causes.
            if( elements.length != 1 )
            {
                if( elements.length == 0 )
                {
                    String cause = "No " + PANEL_ELEMENT_TYPE_NAME + " instance";
                    log.logp( Level.ERROR, getClass().getName(), "run", cause );
                    this.request.cancelRequest( cause );
                }
                else
                {
                    String cause = "Multiple " + PANEL_ELEMENT_TYPE_NAME + " instances";
                    log.logp( Level.ERROR, getClass().getName(), "run", cause );
                    this.request.cancelRequest( cause );
                }
                return;
            }
            DsElement panelElem = elements[0];
            PropertyDescription propertyDescription = panelElem.findPropertyDescription( CONFIG_CHANGE_ON_TOOL_UTC_PROPERTY_NAME );
            Object obj = panelElem.getProperty( propertyDescription );
            if( obj == null )
            {
                String cause = CONFIG_CHANGE_ON_TOOL_UTC_PROPERTY_NAME + " property does not exist";
                log.logp( Level.ERROR, getClass().getName(), "run", cause );
                this.request.cancelRequest( cause );
                return;
            }
            // The cast assumes a Long, so 123 turns into "123". A value of another type would
            // throw ClassCastException.
            result = "" + ((Long) obj).longValue();
        }

        boolean done = true;
        // An unsuccessful send reschedules the function, which resends the cached text. The
        // request is finished only after send returns true.
        done = send( this.functionID, result );
        if( !done )
        {
            reschedule();
            return;
        }

        this.request.finishRequest();
    }
}

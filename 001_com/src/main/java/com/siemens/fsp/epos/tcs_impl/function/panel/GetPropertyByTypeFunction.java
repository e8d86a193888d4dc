/*
 * Reads one property of the only data store element of a given type and sends its value as text.
 * On the first run, the request data, for example "PropMapSubPart;state", is split into the type
 * name and the property name. receivedData is then cleared, so later runs reuse those fields. The
 * lookup must find exactly one element. No match, several matches or a missing property cancels
 * the request with a logged cause. The value is cached, so a failed send is retried with the same
 * text.
 */
package com.siemens.fsp.epos.tcs_impl.function.panel;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class GetPropertyByTypeFunction extends ComFunction {

    /**
     * Both fields keep their parsed values across reschedules; they stay empty if no data was
     * received.
     */
    private String propertyName = "";
    private String elementTypeName = "";
    private String result = null;      // String with result in text

    public GetPropertyByTypeFunction(Request request, int functionID) {
        super(request, functionID);
    }


    public final void run() {
        if (request.isClosing()) {
            return;
        }

        if (receivedData != null){
            String receivedDataString = new String(receivedData);
            receivedData = null;

            //example: PropMapSubPart;state
            // Parse the data string
            try {
                // At least two tokens are required and extra ones are ignored;
                // "PropMapSubPart;state" gives type PropMapSubPart and property state.
                StringTokenizer token = new StringTokenizer(receivedDataString, ";");
                elementTypeName = token.nextToken();
                propertyName = token.nextToken();

            } catch (NoSuchElementException e) {
                String cause = "NoSuchElementException";
                log.logp(Level.ERROR,getClass().getName(),"run",cause);
                request.cancelRequest(cause);
                return;
            }
        }

        // Nothing here checks elementTypeName for emptiness; an empty name goes straight into the
        // type lookup.
        if (result == null){

            DsElement[] elements = DataStore.getDataStoreAccess().lookupElementsByType(elementTypeName);
            if (elements.length == 0){
                String cause = "No instance of element type " + elementTypeName + " found";
                log.logp(Level.ERROR,getClass().getName(),"run",cause);
                request.cancelRequest(cause);
                return;
            }
            // Several instances are rejected rather than reading the first, because the property
            // to report would be ambiguous.
            if (elements.length > 1){
                String cause = "More than one instance of element " + elementTypeName + " found";
                log.logp(Level.ERROR,getClass().getName(),"run",cause);
                request.cancelRequest(cause);
                return;
            }
            // one occurance found
            DsElement element = elements[0];

            // Get property description for requested property
            PropertyDescription propertyDescription = element.findPropertyDescription(propertyName);
            if (propertyDescription == null) {
                String cause = "Property does not exist: " + elementTypeName + "." + propertyName;
                log.logp(Level.ERROR,getClass().getName(),"run",cause);
                request.cancelRequest(cause);
                return;
            }

            // access the property and convert it to string
            Object obj = element.getProperty(propertyDescription);
            // The value is sent in its toString form, as with the lookup by ID.
            result = obj.toString();
        }
        boolean done = true;
        done = send(functionID, result);
        if (!done) {
            reschedule();
            return;
        }
        request.finishRequest();
    }
}

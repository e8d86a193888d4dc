/*
 * Looks up one property of a data store element, identified by host ID and sequence number, and
 * sends its value as text. The request data, such as "4;26;state", is parsed into fields that
 * persist across reschedules. receivedData is then cleared, so the data is parsed only once. A
 * parse failure, a zero ID part, an empty name, a missing element or a missing property cancels
 * the request with a logged cause. The value is cached in result, so a failed send is retried with
 * the same string.
 */
package com.siemens.fsp.epos.tcs_impl.function.panel;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class GetPropertyByIDFunction extends ComFunction {

    /**
     * Zero and the empty string mean not set, and run rejects them before any lookup.
     */
    private int requestedHostID = 0;
    private int requestedSequenceNr = 0 ;
    private String requestedPropertyName = "";
    private String result = null;      // String with result in text

    public GetPropertyByIDFunction(Request request, int functionID) {
        super(request, functionID);
    }


    public final void run() {
        if (request.isClosing()) {
            return;
        }

        if (receivedData != null){
            String receivedDataString = new String(receivedData);
            // Cleared so that later runs keep the parsed fields instead of parsing again.
            receivedData = null;

            //example: 4;26;state
            // Parse the data string
            try {
                // "4;26;state" gives host 4, sequence 26 and property state. Extra tokens are
                // ignored, fewer than three throw NoSuchElementException, and non-numeric IDs
                // throw NumberFormatException.
                StringTokenizer token = new StringTokenizer(receivedDataString, ";");
                String hostIDString = token.nextToken();
                String sequenceNrString = token.nextToken();

                requestedPropertyName = token.nextToken();

                requestedHostID = Integer.parseInt(hostIDString);
                requestedSequenceNr = Integer.parseInt(sequenceNrString);

            } catch (NoSuchElementException e) {
                String cause = "NoSuchElementException";
                log.logp(Level.ERROR,getClass().getName(),"run",cause);
                request.cancelRequest(cause);
                return;
            } catch (NumberFormatException e) {
                String cause = "NumberFormatException";
                log.logp(Level.ERROR,getClass().getName(),"run",cause);
                request.cancelRequest(cause);
                return;
            }
        }

        // Because zero marks an unset field, an explicit host ID or sequence number of 0 is
        // rejected, and so is a first run without received data.
        if (result == null){
            // Check if all parameters set correctly
            if ((requestedHostID == 0) || (requestedSequenceNr == 0) || (requestedPropertyName.equals(""))) {
                String cause = "Unexpected entry parameters: hostID=" + requestedHostID + " seqNr=" + requestedSequenceNr + " propName=" + requestedPropertyName;
                log.logp(Level.ERROR,getClass().getName(),"run",cause);
                request.cancelRequest(cause);
                return;
            }

            // Create EposObjectId
            EposObjectId objID =  TypeLibrary.createEposObjectId(requestedHostID, requestedSequenceNr);

            // check if ID created correctly
            if (objID == null) {
                // The object ID factory signals failure by returning null, which cancels the
                // request here.
                String cause = "Error creating object ID";
                log.logp(Level.ERROR,getClass().getName(),"run",cause);
                request.cancelRequest(cause);
                return;
            }

            // access requested dataStore element
            DsElement element =  DataStore.getDataStoreAccess().lookupElementById(objID);
            if (element == null) {
                String cause = "element not found: hostID=" + requestedHostID + " seqNr=" + requestedSequenceNr;
                log.logp(Level.ERROR,getClass().getName(),"run",cause);
                request.cancelRequest(cause);
                return;
            }

            // Get property description for requested property
            PropertyDescription propertyDescription = element.findPropertyDescription(requestedPropertyName);
            // An unknown property name yields a null description, which cancels the request before
            // getProperty is reached.
            if (propertyDescription == null) {
                String cause = "Property does not exist: hostID=" + requestedHostID + " seqNr=" + requestedSequenceNr + " propName=" + requestedPropertyName;
                log.logp(Level.ERROR,getClass().getName(),"run",cause);
                request.cancelRequest(cause);
                return;
            }

            // access the property and convert it to string
            Object value = element.getProperty(propertyDescription);
            // The value is sent in its toString form, so its format depends on the property's
            // type.
            result = value.toString();
        }
        boolean done = true;
        done = send(functionID, result);
        // On failure the cached result is kept and the next run sends it again without repeating
        // the lookup.
        if (!done) {
            reschedule();
            return;
        }
        request.finishRequest();
    }
}

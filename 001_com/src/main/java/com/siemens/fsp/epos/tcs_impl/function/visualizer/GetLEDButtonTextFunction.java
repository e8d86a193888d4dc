/*
 * Answers a request for the customer text of an LED identified by its ledId string, taken verbatim
 * from the request bytes. On the first run of any instance, the LED elements in the data store are
 * read into a static map from ledId to MessageText, which later requests reuse. The reply is the
 * text, an empty string for an unknown id or an id without text, or "ERR" when the station has no
 * PMI.
 */
package com.siemens.fsp.epos.tcs_impl.function.visualizer;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.f20.mdgen.LedPmiElem;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.HashMap;

public class GetLEDButtonTextFunction extends ComFunction
{
 private String result = null;
 private String ledID = null;
 /**
  * Filled by the first run that finds it null and then reused by all instances of this class.
  */
 private static HashMap ledTexts = null;
 private static final String LED_ELEM_TYPE = LedPmiElem.elementTypeDescription().getElementType();
 private static final String LED_ID = "ledId";
 private static final String CUSTOMER_TEXT = "customerText";
    
 public GetLEDButtonTextFunction(Request request, int functionID)
 {
        super(request,functionID);
 }

 /**
  * Unlike the hardware-id variant, the key is the ledId property value itself, so the request must
  * carry exactly that string. Elements without a ledId property, or whose customer text is null or
  * empty, are left out, and a duplicate ledId keeps the last element seen.
  */
 private HashMap getLEDTexts()
 {
     String vLedId = "";
     MessageText vCustomerText = null;

     HashMap ledTexts = new HashMap();

     // get all led elements via type
     DsElement[] elements =
         DataStore.getDataStoreAccess().lookupElementsByType(LED_ELEM_TYPE);

     // process all led elements and fill map
     for (int i = 0; i < elements.length; i++)
     {
         // get ledId property description

         PropertyDescription propertyDescription =
             elements[i].findPropertyDescription(LED_ID);

         if (propertyDescription != null)
         {

             // get property value
             vLedId =
                 (String)elements[i].getProperty(propertyDescription);

             // get customerText property description
             propertyDescription =
                 elements[i].findPropertyDescription(CUSTOMER_TEXT);

             // get property value
             vCustomerText =
                 (MessageText)elements[i].getProperty(
                     propertyDescription);

             if (vCustomerText != null)
             {
                 if (!vCustomerText.getString().equals(""))
                 {
                     // put pair ledId/customerText into hashmap
                     ledTexts.put(vLedId, vCustomerText);
                     if (log.isLoggable(Level.DEBUG))
                     {
                         log.logp(
                             Level.DEBUG,
                             getClass().getName(),
                             "getLEDTexts",
                             new StringBuffer().append("LED: ").append(vLedId).append(" = <").
                             append(vCustomerText).append(">").toString());
                     }
                 }
             }
         }
     }
     return ledTexts;
 }
 
 public final void run()
 {
       if (request.isClosing())
           return;
   
           // Stored on the first run, so a rescheduled run looks up the same id.
           if (ledID == null)
               ledID = new String(receivedData);
           
           // Built before the PMI check, so it is filled even when the reply will be "ERR".
           if (ledTexts == null)
               ledTexts = getLEDTexts();
           
        if (result == null)
        { 
            if (TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.NO_PMI))
                result = "ERR";
            else
            {
                // A missing key gives an empty reply, so the client cannot tell an unknown LED
                // from one without text.
                MessageText ledText = (MessageText)ledTexts.get(ledID);
                if (ledText != null)
                    result = ledText.getString();
                else
                    result = "";
            }
        }

        boolean done = true;
        done = send(functionID, result);
        if (!done)
        {
            reschedule();
            return;
        }
        request.finishRequest();
    }   
}

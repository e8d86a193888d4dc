/*
 * Answers a request for the customer text of an LED, where the request bytes carry the LED's
 * hardware id as a decimal number string. On the first run of any instance, a map from hardware id
 * text to MessageText is built from the LED elements in the data store. That map is kept in a
 * static field for later requests. The reply is the text, an empty string when the id has no text,
 * or "ERR" on a station without a PMI.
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
import com.siemens.fsp.f20.mdgen.LedHwIdEnum;
import com.siemens.fsp.f20.mdgen.LedPmiElem;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.HashMap;

public class GetLEDButtonTextExtFunction extends ComFunction
{
 private String result = null;
 private String ledID = null;
 /**
  * Shared by all instances; it is filled by the first run that finds it null and is not rebuilt
  * afterwards.
  */
 private static HashMap ledTexts = null;
 private static final String LED_ELEM_TYPE = LedPmiElem.elementTypeDescription().getElementType();
 private static final String LED_HW_ID = "ledHwId";
 private static final String CUSTOMER_TEXT = "customerText";
    
 public GetLEDButtonTextExtFunction(Request request, int functionID)
 {
     super(request,functionID);
 }

 /**
  * Elements whose customer text is null or empty are left out. For a duplicate hardware id, the
  * later element overwrites the earlier one, as HashMap.put replaces the value.
  */
 private HashMap getLEDTexts()
 {
     String vLedHwId = ""; // hardware id as string
     int vLedIdInt = 0; // hardware id
     MessageText vCustomerText = null;

     HashMap ledTexts = new HashMap();

     // get all led elements via type
     DsElement[] elements =
         DataStore.getDataStoreAccess().lookupElementsByType(LED_ELEM_TYPE);

     // process all led elements and fill map
     for (int i = 0; i < elements.length; i++)
     {
         // get ledHwId property description

         PropertyDescription propertyDescription =
             elements[i].findPropertyDescription(LED_HW_ID);

         // Only elements with the hardware id property get an entry. The key is the enum's integer
         // as decimal text: toInt() returning 12 gives key "12", which matches a request whose
         // bytes are the characters "12".
         if (propertyDescription != null)
         { 
             // get property value
             LedHwIdEnum vLedHwEnum = (LedHwIdEnum)elements[i].getProperty(propertyDescription);
             
            // convert to int
            vLedIdInt = vLedHwEnum.toInt();
            // convert to String
            vLedHwId = String.valueOf(vLedIdInt);

            // get customerText property description
            propertyDescription =
                 elements[i].findPropertyDescription(CUSTOMER_TEXT);

             if (propertyDescription != null)
             {
                 // get property value
                 vCustomerText =
                     (MessageText)elements[i].getProperty(
                         propertyDescription);
                 
                 if (vCustomerText != null)
                 {
                     if (!vCustomerText.getString().equals(""))
                     {
                         // put pair hw_id/customerText into hashmap
                         ledTexts.put(vLedHwId, vCustomerText);
                         
                         if (log.isLoggable(Level.DEBUG))
                         {
                             log.logp(
                                 Level.DEBUG,
                                 getClass().getName(),
                                 "getLEDTexts",
                                 new StringBuffer().append("LED: ").append(vLedHwId).append(" = <").
                                 append(vCustomerText).append(">").toString());
                         }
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
     
         // Captured on the first run only, so rescheduled runs look up the same id.
         if (ledID == null)
             ledID = new String(receivedData);
         
         // The cache is built before the PMI check, so it is filled even when the reply will be
         // "ERR".
         if (ledTexts == null)
             ledTexts = getLEDTexts();
         
         if (result == null)
         { 
             if (TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.NO_PMI))
                 result = "ERR";
             else
             {
                 // An id with no entry yields an empty reply; the match is exact, so "012" does
                 // not find key "12".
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

/*
 * Replies with the station's PMI type name, extended with the foil variant of the PMI
 * configuration element when one is present, or "ERR" when there is no PMI. The string is built
 * once and cached in result, so a retried send resends it.
 */
package com.siemens.fsp.epos.tcs_impl.function.visualizer;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.f20.mdgen.ConfigPmiElem;
import com.siemens.fsp.f20.mdgen.FoilVariantEnum;

public class GetPMITypeFunction extends ComFunction
{   
 private String result = null;
 
 private static final String CONFIG_PMI_ELEM_NAME
     = ConfigPmiElem.elementTypeDescription().getElementType();

 
 public GetPMITypeFunction(Request request, int functionID)
    {
        super(request,functionID);
    }
    
       public final void run()
    {
           if (request.isClosing())
               return;
       
        if (result == null)
        { 
            if (TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.NO_PMI))
                result = "ERR";
            else
            {
                // Example: a type whose toString() is T with a configured foil variant F gives
                // "T-F". Without a configuration element, or with a null foil variant, the reply
                // is just "T".
                result = "";
                // get pmi type
                result = 
                    TypeLibrary.getHardwareOptions().getPmiType().toString();
                DsElement[] vDSElements = null;
            
                // get Configuration element
                vDSElements = 
                    DataStore.getDataStoreAccess().
                    lookupElementsByType(CONFIG_PMI_ELEM_NAME);
            
                if (vDSElements!=null)
                {
                    // Only the first element of the configuration type is read; any further ones
                    // are ignored.
                    if (vDSElements.length!=0)
                    {
                        ConfigPmiElem configPmiElem = 
                            (ConfigPmiElem)vDSElements[0];
                        if (configPmiElem!=null)
                        {
                            FoilVariantEnum foil =
                                configPmiElem.getFoilVariant();
                            if (foil!=null)
                                result += "-" + foil.toString();
                        }
                    }
                }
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

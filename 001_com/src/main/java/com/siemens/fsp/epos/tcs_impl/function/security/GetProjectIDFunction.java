/*
 * Answers a tool request with the site's unique project ID, read from the siteUniqueId property of
 * the single SiteInfoElem element in the data store. The first run looks up the value and caches
 * it in result. Later runs caused by reschedule only resend that cached string until send reports
 * done, and then the request is finished. Zero or several site info elements, or a missing
 * property, log an error and cancel the request.
 */
package com.siemens.fsp.epos.tcs_impl.function.security;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Functionality for getting project ID
 */
public class GetProjectIDFunction extends ComFunction
{
    private static final String SITE_INFO_ELEM_NAME = "SiteInfoElem";
    private static final String SITE_UNIQUE_ID_PROPERTY_NAME = "siteUniqueId";
    
    /**
     * Null means the lookup has not happened yet.
     */
    private String result = null;

    public GetProjectIDFunction(Request request, int functionID)
    {
        super(request, functionID);
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.epos.tcs_impl.function.ComFunction#run()
     */

    public final void run()
    {
        if (request.isClosing()) 
        {
            return;
        }
        
        if (result == null)
        {
            // Set before the lookup; every failure path below cancels and returns before anything
            // is sent.
            result = "";
            
            DsElement[] elements =
                DataStore.getDataStoreAccess().lookupElementsByType (SITE_INFO_ELEM_NAME);
            
            // Exactly one element is accepted; for example, two elements cancel with the
            // multiple-instances cause.
            if (elements.length != 1)
            {
                // Instance of SiteInfoElem should be unique
                if (elements.length == 0)
                {
                    String cause = "Site info element does not exist";
                    log.logp(Level.ERROR, 
                            this.getClass().getName(),
                            "run", 
                            cause);
                    request.cancelRequest(cause);
                    return;
                }
                else
                {
                    String cause = "Multiple site info element instances";
                    log.logp(Level.ERROR, 
                            this.getClass().getName(),
                            "run", 
                            cause);
                    request.cancelRequest(cause);
                    return;
                }
            }
            
            DsElement siteInfo = elements[0];
            PropertyDescription propertyDescription = siteInfo.findPropertyDescription(SITE_UNIQUE_ID_PROPERTY_NAME);
            Object obj = siteInfo.getProperty(propertyDescription);
            // A null property value is treated as absent and cancels the request.
            if (obj == null)
            {
                String cause = "project ID property in site info element does not exist";
                log.logp(Level.ERROR, 
                        this.getClass().getName(),
                        "run", 
                        cause);
                request.cancelRequest(cause);
                return;
            }
            
            // Whatever the property type, its toString text is what gets sent.
            result = obj.toString();
        }

        boolean done = true;
        done =
                send(
                    functionID,
                    result);
        // If send reports not done, this function is rescheduled; the next run skips the lookup
        // and sends result again.
        if (!done)
        {
            reschedule();
        }
        else
        {
            request.finishRequest();
        }
    }
}

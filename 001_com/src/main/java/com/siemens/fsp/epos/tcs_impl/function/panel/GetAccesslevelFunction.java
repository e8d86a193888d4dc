/*
 * Reports the current access level as a string. The value is computed on the first run and cached
 * in result, so a retry sends the same value. In simulation mode the level is always LEVEL3.
 * Otherwise it is the access level service's state. On hardware with a PMI, it is the higher of
 * that state and the currentAccessLevel property of the single ConfigPmiElem element. When that
 * element is not unique, the problem is logged and an empty string is sent.
 */
package com.siemens.fsp.epos.tcs_impl.function.panel;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.logging.Level;

public class GetAccesslevelFunction extends ComFunction {
    private static final String CURRENT_ACCESS_LEVEL_PROPERTY_NAME = "currentAccessLevel";
    private static final String CONFIG_PMI_ELEMENT_NAME = "ConfigPmiElem";

    private String result = null;

    public GetAccesslevelFunction(Request request, int functionID) {
        super(request, functionID);
    }

    /**
     * Returns an empty string whenever accLevel stays null, for example when the ConfigPmiElem
     * count is not exactly one.
     */
    private String getAccessLevelPropertyValue(){
        AccessLevel accLevel = null;
        if (ToolCommunicationServiceImpl.isSimulationMode()){
            accLevel = AccessLevel.LEVEL3;
        }
        else{
            AccessLevel atlLevel = TypeLibrary.getAccessLevelService()
                    .getAccessLevelState();
            if (TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.NO_PMI)){
                accLevel = atlLevel;
            }
            else{
                DsElement[] dsElementsArray = DataStore.getDataStoreAccess()
                        .lookupElementsByType(CONFIG_PMI_ELEMENT_NAME);
                // Zero or several ConfigPmiElem elements are treated as an error and leave the
                // level unset, rather than picking one.
                if (dsElementsArray.length == 1){
                    DsElement configPmiElement = dsElementsArray[0];
                    PropertyDescription propDesc = configPmiElement
                            .findPropertyDescription(CURRENT_ACCESS_LEVEL_PROPERTY_NAME);
                    // The property value is cast directly to AccessLevel before it is compared
                    // with the service state.
                    AccessLevel pmiLevel = (AccessLevel) configPmiElement
                            .getProperty(propDesc);
                    accLevel = AccessLevel.getHigherAccessLevel(atlLevel, pmiLevel);
                }
                else{
                    log.logp(Level.ERROR, getClass().getName(), "run",
                            "Expected one " + CONFIG_PMI_ELEMENT_NAME +
                                    " but found " + dsElementsArray.length);
                }
            }
        }

        return accLevel != null ? accLevel.toString() : "";
    }

    public final void run() {
        if (request.isClosing()) {
            return;
        }
        // The level is computed only once, so a rescheduled run after a failed send resends the
        // same answer.
        if (result == null){
            result = getAccessLevelPropertyValue();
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

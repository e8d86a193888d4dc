/*
 * Holds one fixed set of serial port settings, filled once when the class loads and handed out by
 * getParameters.
 */
package com.siemens.fsp.sphinx.device.base;

import com.siemens.fsp.sphinx.communication.translators.SwingTranslator;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.core.eordetector.CharacterDelimitedEORDetector;

import java.util.HashMap;
import java.util.Map;

public class PortParamsInitialization {
    /**
     * One map, with a single detector instance and a single translator instance, is shared by
     * every caller of getParameters.
     */
    private static Map<String, Object> PORT_PARAMETERS = new HashMap<String, Object>();
    
    static {
    	PORT_PARAMETERS.put("baudRate", 115200);
    	PORT_PARAMETERS.put("dtr", Boolean.FALSE);
    	PORT_PARAMETERS.put("rts", Boolean.FALSE);
    	PORT_PARAMETERS.put("parityBits", 0);
    	PORT_PARAMETERS.put("dataBits", 8);
    	PORT_PARAMETERS.put("stopBits", 1);
    	PORT_PARAMETERS.put("eorDetector", new CharacterDelimitedEORDetector());
    	PORT_PARAMETERS.put("translator", new SwingTranslator());
    	PORT_PARAMETERS.put("operationMode", PortCommunicationService.OperationMode.PARALLEL);
    }
    
    /**
     * Returns the shared map itself, so a put by one caller is seen by all later callers.
     */
    public static Map<String, Object> getParameters() {
        return PORT_PARAMETERS;
    }
}

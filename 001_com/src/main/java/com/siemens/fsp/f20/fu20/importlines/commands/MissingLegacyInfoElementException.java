package com.siemens.fsp.f20.fu20.importlines.commands;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesResourceKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * One of the Elements required for migration of script part of fu20 migration is missing in legacy data.
 *
 */
@SuppressWarnings("nls")
public class MissingLegacyInfoElementException extends ToolBaseException{

    /**
     * generated Serial Version UID
     */
    private static final long serialVersionUID = 597007995745702812L;

    
    public MissingLegacyInfoElementException(String elementId){
        // The message is built from a localization key, with the missing element id passed in as
        // ELEMENT_ID.
        super(ImportLinesPlugin.getDefault().createLocalizableText(
                ImportLinesResourceKeys.EXCEPTION_LEGACY_INFO_ELEMENT_MISSING.getLocalizationKey(), prepareParameters(elementId)));
    }
    
    
   
    private static Map<String, String> prepareParameters(String elementId){
        // The parameter name ELEMENT_ID has to match the placeholder in the localized text.
        HashMap<String, String> parameters = new HashMap<String,String>();
        parameters.put("ELEMENT_ID", elementId);
        return parameters;
    }
}

/*
 * Maps the resolver prefix to one lookup on the resource manager of the model holder's current
 * BDV. The first argument is the key, and the prefix picks the kind of text: property, process
 * property, type, enum value or plain resource string. Enum keys are normalized before lookup. A
 * prefix matching none of these constants yields null.
 */
package com.siemens.fsp.f20.fu20.reports.ui.xsltvariableresolvers;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.utils.xml.XSLTVariableResolver;

/** Resolves localized names of properties, types, enum values and resource keys. */
public class LocalizedNamesXSLTVariableResolver extends XSLTVariableResolver {
    
    /**
     * These constants are compared against the prefix passed to resolve, not against the argument.
     */
    private static final String PROPERTY_NAME =          "property_name";             //$NON-NLS-1$
    private static final String PROCESS_PROPERTY_NAME =  "process_property_name";     //$NON-NLS-1$
    private static final String TYPE_NAME =              "type_name";                 //$NON-NLS-1$
    private static final String ENUM_VALUE_NAME =        "enum_value_name";           //$NON-NLS-1$
    private static final String TUID   =                 "tuid";                      //$NON-NLS-1$
    /**
     * Marker used to detect enum keys that are already qualified.
     */
    private static final String ENUM_TYPE_SUFFIX = "Enum.";     //$NON-NLS-1$
    

  /** 
   * {@inheritDoc}
   */
    @Override
    public String resolve(String prefix, String... args) {
        
        String variable = get(args, 0);
        // Fetched on every call, so texts come from whichever BDV is current at resolve time.
        BDV bdv = ModelHolder.getInstance().getCurrentBDV();
        
        if (PROPERTY_NAME.equals(prefix)) {
            return bdv.getResourceManager().getPropertyText(variable, false);
        }
        if (PROCESS_PROPERTY_NAME.equals(prefix)) {
            return bdv.getResourceManager().getPropertyProcessText(variable, false);
        }
        if (TYPE_NAME.equals(prefix)) {
            return bdv.getResourceManager().getEOITypeText(variable, false);
        }
        if (ENUM_VALUE_NAME.equals(prefix)) {
            String key = variable;
            
            // keys without the enum suffix get it inserted at every dot
            if (key.indexOf(ENUM_TYPE_SUFFIX) == -1) {
                // For example Color.RED becomes ColorEnum.RED, and a.b.c becomes aEnum.bEnum.c,
                // while a key already containing Enum. anywhere is left as given.
                key = key.replace(".", ENUM_TYPE_SUFFIX); //$NON-NLS-1$
            }
            return bdv.getResourceManager().getEnumText(key);
        }
        if (TUID.equals(prefix)) {
            return bdv.getResourceManager().getResourceString(variable);
        }

        // Unknown prefixes return null instead of throwing.
        return null;
    }

}

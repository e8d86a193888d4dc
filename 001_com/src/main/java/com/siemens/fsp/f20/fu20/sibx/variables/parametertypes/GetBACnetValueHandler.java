/*
 * Returns the mapped BACnet value for the current list value. With the "Accepted_Modes" feature
 * the list value is looked up as a command name and its mode value is returned; with any other
 * feature it is looked up as an incident category and its state value is returned.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.CommandTypeMapEntry;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.IncidentTypeMapEntry;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Get the BACnet value from the sibx map for the current command or name map.
 *
 *
 */
public final class GetBACnetValueHandler extends ParameterTypesVariableHandler {

    private final static Log logger = LogFactory.getLog(SibxPlugin.getDefault(), GetBACnetValueHandler.class);

    @Override
    protected String resolve() throws XMLExporterException {

        String returnValue = null;
        if (getFeature().getName().equals("Accepted_Modes")) {
            CommandTypeMapEntry entry = getSibxContext().getCommandEntry(getCurrentListValue());
            // A command missing from the map is logged with its name and aborts the export with an
            // error instead of yielding an empty value.
            if (entry == null) {
                logger.error("" + ".resolve(): missing entry " + getCurrentListValue());
                throw XMLExporterException.createExportError();
            }
            returnValue = entry.getModeValue();
        } else {
            IncidentTypeMapEntry entry = getSibxContext().getIncidentEntry(getCurrentListValue());

            returnValue = entry.getStateValue();
        }

        return returnValue;
    }

    @Override
    protected void validate() throws XMLExporterException {
        // These checks run before resolve, which reads the context, the feature and the current
        // list value without further tests.
        checkContext();
        checkFeature();
        checkCurrentListValue();
    }

}

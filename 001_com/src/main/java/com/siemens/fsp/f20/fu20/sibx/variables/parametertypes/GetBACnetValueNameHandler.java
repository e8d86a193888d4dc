/*
 * Returns the BACnet mode or state name for the current list value. With the "Accepted_Modes"
 * feature the list value is treated as a command name and the entry's BACnet mode is returned;
 * with any other feature it is treated as an incident category and the entry's BACnet state is
 * returned.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.CommandTypeMapEntry;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.IncidentTypeMapEntry;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Get the BACnet value name from the sibx map for the current command or name map.
 *
 *
 */
public final class GetBACnetValueNameHandler extends ParameterTypesVariableHandler {

    private final static Log logger = LogFactory.getLog(SibxPlugin.getDefault(), GetBACnetValueNameHandler.class);

    @Override
    protected String resolve() throws XMLExporterException {

        String returnValue = null;
        if (getFeature().getName().equals("Accepted_Modes")) {
            CommandTypeMapEntry entry = getSibxContext().getCommandEntry(getCurrentListValue());
            // A missing command entry is logged with its name and ends the export with an error
            // rather than returning null.
            if (entry == null) {
                logger.error("" + ".resolve(): missing command in sibx_map.xml: " + getCurrentListValue());
				throw XMLExporterException.createExportError();
			}
            returnValue = entry.getBacnetMode();
        } else {
            IncidentTypeMapEntry entry = getSibxContext().getIncidentEntry(getCurrentListValue());

            returnValue = entry.getBacnetState();
        }

		return returnValue;
	}

	@Override
	protected void validate() throws XMLExporterException {
		checkContext();
		checkFeature();
        checkCurrentListValue();
	}

}

/*
 * Resolves the BACnet property values of the current element by rendering the BACnet property
 * template once for each qualifying name, and always returns null rather than text. With the
 * "Accepted_Modes" feature the names are the element type's commands. With any other feature they
 * are the event categories of the element's incident children, filtered through the event-state
 * mappings. validate checks the element, the feature and the context that resolve then reads
 * without null tests.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Command;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.CommandTypeMapEntry;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.IncidentTypeMapEntry;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;

public final class GetBACnetPropertyValuesHandler extends ParameterTypesVariableHandler {

    private final static Log LOGGER = LogFactory.getLog(SibxPlugin.getDefault(), GetBACnetPropertyValuesHandler.class);

    @Override
    protected String resolve() throws XMLExporterException {

        if ("Accepted_Modes".equals(getFeature().getName())) {
            getPropertiesFromCommands();
        } else {
            getPropertiesFromIncidents();
        }
        return null;
	}

	private void getPropertiesFromCommands() throws XMLExporterException {
        for (final Object cmdObj : getElement().getElementType().getAllCommands()) {
            final Command cmd = (Command) cmdObj;
            // Commands listed as having no access are skipped before the map lookup, so they are
            // neither logged as missing nor rendered.
            if (getSibxContext().getCommandWithNoAccess().containsKey(cmd.getName())) {
                continue;
            }
            CommandTypeMapEntry entry = getSibxContext().getCommandEntry(cmd.getName());
            if (entry == null) {
                LOGGER.trace("" + ".getPropertiesFromCommands: missing entry");
                continue;
            }
            if (excludeSplitFeature(getElement(), cmd)) { // check split feature
                continue;
            }
            processTemplate(getSibxProperties().getBACnetPropElement(), getElement(), getFeature(), cmd.getName());
        }
    }

    private void getPropertiesFromIncidents() throws XMLExporterException {
        // Keys are the accepted categories and values are their state values. A category is
        // therefore rendered at most once, and a second category that shares an accepted state
        // value is dropped.
        HashMap<String, String> categoryMap = new HashMap<>();
        for (final ConfigElement child : getChildren(getElement())) {
            if (isIncident(child.getElementType())) {
                final String categoryName = child.get("eventCategory").toString();
                // Only accepted categories enter the map, so a category rejected earlier is looked
                // up and tested again for each later child.
                if (categoryMap.containsKey(categoryName)) {
                    continue;
                }
                IncidentTypeMapEntry entry = getSibxContext().getIncidentEntry(categoryName);
                String eventState = entry.getEventState();
                String stateValue = entry.getStateValue();

                if (processBACnetProperty(eventState)) {
                    // Example: categories A and B both map to state value "2" and both pass the
                    // feature test. A is stored first, B is then skipped, and only A is rendered.
                    if (!categoryMap.containsValue(stateValue)) {
                        categoryMap.put(categoryName, stateValue);
                    }
                }
            }
        }
        // Rendering waits until every child has been scanned. HashMap key order is unspecified, so
        // the rendered order need not follow the child order.
        for (String categoryName: categoryMap.keySet()) {
            processTemplate(getSibxProperties().getBACnetPropElement(), getElement(), getFeature(), categoryName);
        }
    }

    /**
     * Throws an export error for a null event state. Otherwise it is true only when the helper's
     * event-state mappings map that state to the current feature's name, so an unmapped state
     * gives false.
     */
    private boolean processBACnetProperty(final String eventState) throws XMLExporterException {
        if (null == eventState) {
            LOGGER.error(".processBACnetProperty: unexpected eventState is null");
            throw XMLExporterException.createExportError();
        }

        return getFeature().getName().equals(getBACnetHelper().getBACnetPropertyEventStateMappings().get(eventState));
    }


    /**
     * This method checks whether a passed element type is an Incident.
     *
     * @param type element type to be checked
     * @return true if the input element type is an Incident, false otherwise.
     */
    private boolean isIncident(final ElementType type) {
        return getElementType("IncidentElem").isAssignableFrom(type);
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement(); // check for current element in context
        checkFeature(); // check for current feature in context
        checkContext(); // check the fs20 contxt exists
    }

}

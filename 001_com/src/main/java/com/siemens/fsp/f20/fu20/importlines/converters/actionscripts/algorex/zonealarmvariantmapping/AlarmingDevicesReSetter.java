package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.zonealarmvariantmapping;

import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;

/**
 * Resets - clears the list of - a property of a given target element.
 */
public class AlarmingDevicesReSetter extends AlarmingDevicesSetter {
    private static final Log logger = LogFactory.getLog(ConverterPlugin.getDefault(), AlarmingDevicesReSetter.class);

    /**
     * Creates an AlarmingDevicesReSetter for the given property name.
     *
     * @param propertyName the proeprty name.
     */
    AlarmingDevicesReSetter(String propertyName) {
        super(propertyName);
    }

    /**
     * Clears the list where the AlarmingDeives are stored.
     *
     * {@inheritDoc}
     */
    @Override
    void modifyProperty(ConfigElement source, ConfigElement target, String sourcePropertyName, Property targetProperty,
            ActionContext context) {
        // The source and the source property are ignored; only the target's list is cleared.
        resetAlarmingDevices(target, getPropertyName());
    }

    private void resetAlarmingDevices(ConfigElement targetElement, String childGroupName) {
        Property targetProperty = targetElement.getElementType().getProperty(childGroupName);
        if (targetProperty == null) {
            logger.error(".resetAlarmingDevices: property " + childGroupName + " not found in target element "
                    + targetElement.getElementType().getTypeName());
            return;
        }

        // A single-valued property is not changed; only the error is logged.
        if (targetProperty.isMany()) {
            // For multi-valued setter
            Object alarmingDevices = targetElement.get(targetProperty.getName());
            // cast should be ok, because get in case of MANY results in a List<?>
            @SuppressWarnings("unchecked")
            List<Object> alarmingDevicesList = (List<Object>) alarmingDevices;

            // remove all entries
            alarmingDevicesList.clear();
        } else {
            logger.error(".resetAlarmingDevices: for property " + childGroupName + " an array is requested.");
        }
    }
}

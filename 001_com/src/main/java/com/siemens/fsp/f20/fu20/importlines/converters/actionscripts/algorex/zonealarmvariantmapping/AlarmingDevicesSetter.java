package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.zonealarmvariantmapping;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Iterator;
import java.util.List;

/**
 * Helper class to set the alarming devices property.
 */
public abstract class AlarmingDevicesSetter extends AlarmingVariantMapper.PropertyModifier {
    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), AlarmingDevicesSetter.class);

    /**
     * @param propertyName FUxy property name
     */
    AlarmingDevicesSetter(String propertyName) {
        super(propertyName);
    }

    /**
     * Adds the given alarming device to the property of the target element, unless it is already present.
     *
     * @param targetElement the target element
     * @param alarmingDevice the alarming device to add
     */
    protected void addAlarmingDevice(ConfigElement targetElement, String alarmingDevice) {
        Property targetProperty = targetElement.getElementType().getProperty(getPropertyName());
        if (targetProperty == null) {
            LOGGER.error(
                    ".addAlarmingDevice: property " + getPropertyName() + " not found in target element " + targetElement
                            .getElementType().getTypeName());
            return;
        }

        // Entries are compared by their string form, so a device that is already present is not
        // added again even when its stored type differs.
        if (targetProperty.isMany()) {
            // For multi-valued setter
            Object alarmingDevices = targetElement.get(targetProperty.getName());
            // cast should be ok, because get in case of MANY results in a List<?>
            @SuppressWarnings("unchecked")
            List<Object> alarmingDevicesList = (List<Object>) alarmingDevices;
            // if there is no such note, add it!
            for (Object entry : alarmingDevicesList) {
                // in the case there is already such a value
                if (entry.toString().equals(alarmingDevice)) {
                    return; // Device entry already exists -> do not duplicate
                }
            }
            // add the new object, convert to target type
            try {
                // The device string is converted to the feature's element type before it is
                // stored, so a string can go into a typed list.
                Object iRIndicationValue = TypeConverterService.getInstance().convertToType(alarmingDevice,
                        BaseUtils.getEStructuralFeature(targetElement, targetProperty).getEType());
                alarmingDevicesList.add(iRIndicationValue);
            } catch (ConvertException e) {
                LOGGER.error(".addAlarmingDevice: for property " + getPropertyName() + " an array is requested.", e);
            }
        } else {
            LOGGER.error(".addAlarmingDevice: for property " + getPropertyName() + " an array is requested.");
        }
    }
}

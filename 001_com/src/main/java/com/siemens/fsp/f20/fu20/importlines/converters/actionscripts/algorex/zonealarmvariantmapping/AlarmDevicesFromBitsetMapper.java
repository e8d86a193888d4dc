package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.zonealarmvariantmapping;

import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.valueconverters.DiscreteValueConverter;
import com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the Alarming Devices from a Bitset to Devices entries.
 */
public class AlarmDevicesFromBitsetMapper extends SounderIntExtSetter {
    private static final Log LOGGER = LogFactory.getLog(ConverterPlugin.getDefault(), AlarmDevicesFromBitsetMapper.class);

    /**
     * The property name in the source from which to read alarming devices (int)
     */
    private String _propertyToMapFrom = null;

    /**
     * The dynamic bitmask used to check which bit is set for the given Integer value.
     */
    private int _dynamicMask = 1;

    /**
     * The used IRIndication[i] index
     */
    private int _indexStartValue = 10;

    /**
     * set the needed parameters in constructor.
     * @param propertyName the property name of the alarming devices in the target
     * @param propertyToMapFrom the property name in the source to read the alarming devices.
     * @param targetIntExt the internal/external targets
     */
    AlarmDevicesFromBitsetMapper(String propertyName, String propertyToMapFrom, String... targetIntExt) {
        super(propertyName, targetIntExt);
        _propertyToMapFrom = propertyToMapFrom;
    }

    /**
     * The device list is cleared first and then the internal/external entries are added, so mapped
     * devices come after them and no old entries remain.
     */
    @Override
    void modifyProperty(ConfigElement source, ConfigElement target, String sourcePropertyName, Property targetProperty,
            ActionContext context) {
        // receset the existing list of alarming devices
        new AlarmingDevicesReSetter(super.getPropertyName())
                .modifyProperty(source, target, sourcePropertyName, targetProperty, context);
        // add configured intern alarming attribute
        super.modifyProperty(source, target, sourcePropertyName, null, context);

        // map now the values.
        if (_propertyToMapFrom == null)
            return;

        // get the int from the source.
        Object mapValue = source.get(_propertyToMapFrom);
        // If the source property is absent, the reset and the internal/external entries still
        // apply; only the bit mapping is skipped.
        if (mapValue == null) {
            LOGGER.error(".modifyProperty: not possible to find property to map FROM: " + _propertyToMapFrom
                    + " from eleemnt " + source.getElementType().getTypeName());
            return;
        }
        // iterate through the attribute and create the alarming devices from that
        Integer startValue = _indexStartValue;
        // The loop bound reuses _indexStartValue, so ten bits are checked.
        for (int i = 0; i < _indexStartValue; i++) {
            // if the dynamic mask matches the incoming attribute value.
            if (((Integer) mapValue & _dynamicMask) > 0) {
                Object convertedValue = convertValue(context, startValue);
                if (convertedValue == null) {
                    LOGGER.error(".modifyProperty: not possible to convert value for alarmdevices: " + startValue);
                    // The first conversion that fails stops the loop, so devices for higher bits
                    // are not added.
                    return;
                }
                super.addAlarmingDevice(target, convertedValue.toString());
            }
            // shift to next bitmask
            _dynamicMask = _dynamicMask << 1;
            startValue++;
        }
    }

    private Object convertValue(ActionContext context, Object featureValue) {
        DiscreteValueConverter valueConverter = new DiscreteValueConverter();

        Map<String, String> mappingTable = new HashMap<>();
        String trbTable = "IRIndication";
        mappingTable.put("table", trbTable);

        // parameter for value converter
        Map<ValueConverter.ContextParameterType, Object> contextParameters = new HashMap<>();
        contextParameters.put(ValueConverter.ContextParameterType.BDV, context.getTargetSite().getBDV());
        // The value is converted through the IRIndication discrete table for the ALGO system and
        // the target site's BDV.
        contextParameters.put(ValueConverter.ContextParameterType.SYSTEM_ID, "ALGO");

        return valueConverter.convert(featureValue, mappingTable, contextParameters);
    }

}

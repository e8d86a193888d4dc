package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.zonealarmvariantmapping;

import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.ActionScriptsUtil;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

/**
 * Sets the alarming type in the given target.
 */
abstract class AlarmingTypeSetter extends AlarmingVariantMapper.PropertyModifier {

    private String _targetValue;

    /**
     * Creates the setter with the parameters provided.
     *
     * @param propertyName the property name to set in the target element
     * @param alarmTypeValue the value to set
     */
    AlarmingTypeSetter(String propertyName, String alarmTypeValue) {
        super(propertyName);
        _targetValue = alarmTypeValue;
    }

    /**
     * Sets the configured previously type into the target property.
     *
     * {@inheritDoc}
     */
    @Override
    void modifyProperty(ConfigElement source, ConfigElement target, String sourcePropertyName, Property targetProperty,
            ActionContext context) {
        Property alarmingTypeManned = target.getElementType().getProperty(getPropertyName());
        // A target type without this property is skipped without any log entry.
        if (alarmingTypeManned == null)
            return;

        ActionScriptsUtil.setPropertyOrLogError(source, target, alarmingTypeManned, _targetValue, sourcePropertyName,
                context);
    }
}

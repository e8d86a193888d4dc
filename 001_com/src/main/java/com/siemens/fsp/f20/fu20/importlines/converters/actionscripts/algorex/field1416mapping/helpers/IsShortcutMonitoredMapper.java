/*
 * Configures a PropertyMapper that writes the boolean isShortCircuitMonitored property from bit 1
 * of Field_1416. It uses the same mask and table as InputOutputShortCircuitMonitoredMapper.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers;

import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.PropertyMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * This is a helper class to map Field_1416 to one property isShortCircuitMonitored.
 */
public class IsShortcutMonitoredMapper extends PropertyMapper {

    private static final int MASK_0B00 = 0;

    private static final int MASK_0B10 = 2;

    private static final int MASK1_0B10 = MASK_0B10;


    /**
     * target and its element type must be non-null, or the constructor throws
     * NullPointerException.
     */
    public IsShortcutMonitoredMapper(ConfigElement target) {
        super();
        setPropertyToBeSet(target.getElementType().getProperty("isShortCircuitMonitored"));
        setMask(MASK1_0B10);
        // Mask 2 limits the keys in play to 0 and 2; only 2 gives "true".
        addMapValue(-1, Boolean.FALSE.toString());
        addMapValue(MASK_0B10, Boolean.TRUE.toString());
        addMapValue(MASK_0B00, Boolean.FALSE.toString());

        setPropertyName("Field_1416");
    }


}

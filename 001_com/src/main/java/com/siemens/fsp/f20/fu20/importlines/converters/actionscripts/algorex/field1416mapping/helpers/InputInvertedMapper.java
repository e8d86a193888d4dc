/*
 * Configures a PropertyMapper that writes the boolean inputInverted property from bit 0 of
 * Field_1416. The values are registered as the strings "true" and "false".
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers;

import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.PropertyMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * This is a helper class to map Field_1416 to one property inputInverted.
 */
public class InputInvertedMapper extends PropertyMapper {

    private static final int MASK_0B0 = 0;

    private static final int MASK_0B1 = 1;

    private static final int MASK1_0B1 = MASK_0B1;

    /**
     * target and its element type must be non-null, or getProperty is never reached and a
     * NullPointerException is thrown.
     */
    public InputInvertedMapper(ConfigElement target) {
        super();
        setPropertyToBeSet(target.getElementType().getProperty("inputInverted"));
        setMask(MASK1_0B1);
        // Both -1 and 0 register "false", so only the key 1 yields "true".
        addMapValue(-1, Boolean.FALSE.toString());
        addMapValue(MASK_0B1, Boolean.TRUE.toString());
        addMapValue(MASK_0B0, Boolean.FALSE.toString());

        setPropertyName("Field_1416");
    }
}

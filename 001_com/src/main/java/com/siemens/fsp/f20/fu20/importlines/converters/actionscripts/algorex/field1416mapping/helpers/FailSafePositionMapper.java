/*
 * Configures a PropertyMapper that writes the failsafePosition property of a target element from
 * Field_1416. The mask covers bits 4 and 5, and a table maps each pattern to a
 * FailsafePositionEnum name. The constructor only registers the property, the mask and the table.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers;

import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.PropertyMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;

/**
 * This is a helper class to map Field_1416 to one property failsafePosition.
 */
public class FailSafePositionMapper extends PropertyMapper {

    private static final int MASK_0B000000 = 0;

    private static final int MASK_0B100000 = 32;

    private static final int MASK_0B010000 = 16;
    private static final int MASK_0B110000 = 48;


    public FailSafePositionMapper(ConfigElement target) {
        super();
        setPropertyToBeSet(target.getElementType().getProperty("failsafePosition"));
        // 48 is 16 + 32 (bits 4 and 5); the keys 0, 16 and 32 all lie within it, while -1 lies
        // outside the range 0 to 48.
        setMask(MASK_0B110000);
        addMapValue(-1, EnumName.FailsafePositionEnum.FREEZE.toString());
        addMapValue(MASK_0B010000, EnumName.FailsafePositionEnum.OPEN.toString());
        addMapValue(MASK_0B100000, EnumName.FailsafePositionEnum.CLOSE.toString());
        addMapValue(MASK_0B000000, EnumName.FailsafePositionEnum.FREEZE.toString());

        setPropertyName("Field_1416");
    }


}

/*
 * Configures a PropertyMapper that writes the interactiveOutputMode property from bits 0 and 3 of
 * Field_1416. It maps the registered patterns to OutputModeInteractiveEnum names. Unlike the
 * boolean mappers, this table has three distinct patterns plus the -1 entry.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers;

import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.PropertyMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;

/**
 * This is a helper class to map Field_1416 to one property interactiveOutputMode.
 */
public class InteractiveOutputModeMapper extends PropertyMapper {

    /**
     * Passed to setMask; it has the same value, 9, as MASK_0B1001, which is used as a table key.
     */
    private static final int MASK1_0B1001 = 9;

    private static final int MASK_0B1000 = 8;

    private static final int MASK_0B0001 = 1;

    private static final int MASK_0B1001 = 9;

    public InteractiveOutputModeMapper(ConfigElement target) {
        super();
        setPropertyToBeSet(target.getElementType().getProperty("interactiveOutputMode"));
        // Mask 9 is bits 0 and 3 (1 + 8). Registered keys are 1 (ON_OFF), 8 (OFF_INTERMITTENT), 9
        // (INTERMITTENT_OFF) and -1 (OFF_ON); the pattern 0 has no entry of its own.
        setMask(MASK1_0B1001);
        addMapValue(-1, EnumName.OutputModeInteractiveEnum.OFF_ON.toString());
        addMapValue(MASK_0B0001, EnumName.OutputModeInteractiveEnum.ON_OFF.toString());
        addMapValue(MASK_0B1000, EnumName.OutputModeInteractiveEnum.OFF_INTERMITTENT.toString());
        addMapValue(MASK_0B1001, EnumName.OutputModeInteractiveEnum.INTERMITTENT_OFF.toString());

        setPropertyName("Field_1416");
    }


}

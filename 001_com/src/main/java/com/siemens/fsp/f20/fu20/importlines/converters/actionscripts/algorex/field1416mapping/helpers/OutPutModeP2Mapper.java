/*
 * Configures a PropertyMapper that writes the outputModeP2 property from Field_1416, with the mask
 * over bits 0 and 3. It maps the registered patterns to OutputModeP2Enum names.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers;

import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.PropertyMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;

/**
 * This is a helper class to map Field_1416 to one property outputModeP2.
 */
public class OutPutModeP2Mapper extends PropertyMapper {


    private static final int MASK_0B1001 = 9;

    private static final int MASK_0B0001 = 1;


    /**
     * target and its element type must be non-null, or the constructor throws
     * NullPointerException.
     */
    public OutPutModeP2Mapper(ConfigElement target) {
        super();
        setPropertyToBeSet(target.getElementType().getProperty("outputModeP2"));
        // Mask 9 is 1 + 8; only key 1 (ON_OFF) and the -1 entry (OFF_ON) are registered, none for
        // 8 or 9.
        setMask(MASK_0B1001);
        addMapValue(-1, EnumName.OutputModeP2Enum.OFF_ON.toString());
        addMapValue(MASK_0B0001, EnumName.OutputModeP2Enum.ON_OFF.toString());

        setPropertyName("Field_1416");
    }


}

package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers;

import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.PropertyMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;

/**
 * This is a helper class to map Field_1416 to one property inputMonitoring.
 */
public class InputMonitoringMapper extends PropertyMapper {


    /**
     * Bit 1 clear maps to OPEN_ONLY.
     */
    private static final int MASK_0B0 = 0;

    private static final int MASK_0B1 = 1;

    private static final int MASK1_0B1 = MASK_0B1 << 1;

    public InputMonitoringMapper(ConfigElement target) {
        super();
        setPropertyToBeSet(target.getElementType().getProperty("inputMonitoring"));
        // Only bit 1 decides the monitoring mode; raw 3 masked gives 2, which maps to
        // OPEN_AND_SHORT.
        setMask(MASK1_0B1);
        // Key -1 holds OPEN_ONLY, the same value as a clear bit.
        addMapValue(-1, EnumName.InputOutputMonitoringEnum.OPEN_ONLY.toString());
        addMapValue(MASK1_0B1, EnumName.InputOutputMonitoringEnum.OPEN_AND_SHORT.toString());
        addMapValue(MASK_0B0, EnumName.InputOutputMonitoringEnum.OPEN_ONLY.toString());

        setPropertyName("Field_1416");
    }


}

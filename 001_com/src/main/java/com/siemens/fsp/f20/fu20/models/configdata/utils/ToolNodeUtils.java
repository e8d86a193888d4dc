package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;

/**
 * Utils for easier configuration of toolnodes
 */
public final class ToolNodeUtils {

    /**
     * Constructor
     */
    private ToolNodeUtils() {
        //nothing
    }

    /**
     * check if the element type of the config element implements the ToolNodeInterface
     * @param tested model instance to be checked
     * @return true if configuration of element is processed tool specific
     */
    public static boolean isToBeProcesedAsToolSpecific(final ConfigElement tested) {
        // Calls with a null argument throw a NullPointerException; the method returns false only
        // when the metadata defines no ToolNodeInterface.
        EOIType toolNodeInterface = tested.getConfigMetadata().getInterfaceType("ToolNodeInterface");
        if (toolNodeInterface != null) {
            return toolNodeInterface.isAssignableFrom(tested.getElementType());
        } else {
            return false;
        }
    }

}

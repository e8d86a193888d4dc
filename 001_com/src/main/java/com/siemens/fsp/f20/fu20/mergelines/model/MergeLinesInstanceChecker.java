package com.siemens.fsp.f20.fu20.mergelines.model;

import com.siemens.fsp.f20.fu20.mergelines.model.impl.MergeLinesModelConstants;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Static type tests on configuration elements; a null element always yields false.
 */
public abstract class MergeLinesInstanceChecker {

    /**
     * Checks if the {@link ConfigElement} is an instance of P2 line.
     * 
     * @param element tested instance
     * 
     * @return {@code true} if the element is instance of one of the P2 lines.
     */
    public static boolean isElementP2Line(ConfigElement element) {
        // Matches by inheritance, so subtypes of the named element type also count.
        if (element != null && element.isInstanceOf("LineP2BaseElem")) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the {@link ConfigElement} is an instance of P2 device. The element has to be in the supported
     * instances.
     * 
     * @param element tested instance
     * 
     * @return {@code true} if the element is instance of supported device element.
     */
    public static boolean isElementP2Device(ConfigElement element) {
        // Matches the exact type name against the constant list, so subtypes do not count, unlike
        // the isInstanceOf checks.
        if (element != null && MergeLinesModelConstants.ASSIGNABLE_P2_DEVICES_ELEMENT_TYPES
                .contains(element.getElementType().getTypeName())) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the {@link ConfigElement} is a line (or some of its children) of interactive type.
     * 
     * @param element tested instance
     * 
     * @return {@code true} if the element is interactive line.
     */
    public static boolean isElementInteractiveLine(ConfigElement element) {
        if (element != null && element.isInstanceOf("LineInteractiveElem")) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the {@link ConfigElement} is a device of one of the active interactive types.
     * 
     * @param element tested instance
     * 
     * @return {@code true} if the element is interactive device.
     */
    public static boolean isElementInteractiveDevice(ConfigElement element) {
        // Exact type-name match; the type must be listed in
        // ACTIVE_INTERACTIVE_DEVICES_ELEMENT_TYPES.
        if (element != null && MergeLinesModelConstants.ACTIVE_INTERACTIVE_DEVICES_ELEMENT_TYPES
                .contains(element.getElementType().getTypeName())) {
            return true;
        }
        return false;
    }
    
    
    /**
     * Checks if the {@link ConfigElement} is a device (or some of its children) of analog plus type.
     * 
     * @param element tested instance
     * 
     * @return {@code true} if the element is analog plus device.
     */
    public static boolean isElementAnalogPlusDevice(ConfigElement element) {
        if (element != null && element.isInstanceOf("DeviceAPlusElem")) {
            return true;
        }
        return false;
    }
    
    /**
     * Checks if the {@link ConfigElement} is a line (or some of its children) of analog plus type.
     * 
     * @param element tested instance
     * 
     * @return {@code true} if the element is analog plus line.
     */
    public static boolean isElementAnalogPlusLine(ConfigElement element) {
        if (element != null && element.isInstanceOf("LineAPlusFcl2005Elem")) {
            return true;
        }
        return false;
    }
}

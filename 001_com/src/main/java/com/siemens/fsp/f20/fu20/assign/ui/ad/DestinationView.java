package com.siemens.fsp.f20.fu20.assign.ui.ad;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;

/**
 * Representation of the composite containing the destination filter,
 * category selection and serial number matching.
 */
public interface DestinationView {

    /**
     * Get the destinationSelector.
     * 
     * @return the destinationSelector
     */
    Selector getDestinationSelector();

    /**
     * Get the categorySelector.
     * 
     * @return the categorySelector
     */
    Selector getCategorySelector();

    /**
     * Get the serialNumberSelector.
     * 
     * @return the serialNumberSelector
     */
    Selector getSerialNumberSelector();
}

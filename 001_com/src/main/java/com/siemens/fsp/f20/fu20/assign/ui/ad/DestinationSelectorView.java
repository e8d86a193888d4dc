package com.siemens.fsp.f20.fu20.assign.ui.ad;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;

/**
 * Provides the selectors of a destination area.
 */
public interface DestinationSelectorView {

    /**
     * @return the destinationSelector
     */
    Selector getDestinationSelector();

    /**
     * @return the categorySelector
     */
    Selector getCategorySelector();

    /**
     * @return the serialNumberSelector
     */
    Selector getSerialNumberSelector();

}

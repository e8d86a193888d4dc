package com.siemens.fsp.f20.fu20.commissioning.ui.services;

import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;

/**
 * One implementation per table column turns a StationInfo into the cell text.
 */
public interface StationTextProvider {
    /**
     * Constructs text for the current column.
     *
     * @param stationInfo contains all data which can be displayed.
     *
     * @return text for the current column.
     */
    String getText(StationInfo stationInfo);
}

/*
 * Shared grid spacing plus a default tab count and indices, matching the three-tab layout that
 * DateRangeUI declares privately.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports;

/** Default layout constants for this project. */
public interface ReportsLayoutConstants {
    static final int DEFAULT_GRID_VERTICAL_SPACE = 10;
    static final int DEFAULT_GRID_HORIZONTAL_SPACE = 5;
    static final int DEFAULT_NO_OF_TABS = 3;
    static final int DEFAULT_SETTINGS_TAB = 0;
    static final int DEFAULT_PANEL_TAB = 1;
    static final int DEFAULT_OUTPUT_TAB = 2;
}

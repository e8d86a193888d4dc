package com.siemens.fsp.f20.fu20.item;

/**
 * Loading state of a panel of a site.
 */
public enum PanelState
{
    /** the panel is loaded and can be used */
    READY,
    /** the panel is not in memory */
    DISPOSED
}

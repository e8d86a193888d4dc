package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums;

/**
 * When the customer text of a template is copied to the created element; the values of the tool metadata enumeration {@code CopyCustomerTextMode}.
 */
public enum SECopyCustomerTextMode
{
    /**
     * These constants hold no literal; only their names identify them.
     */
    WHEN_CATEGORY_HARDWARE,
    ALWAYS,
    NEVER;
}

package com.siemens.fsp.f20.fu20.item;

/**
 * The editing mode an item is opened in: the site configuration itself, or the element or panel templates of a
 * BDV.
 */
public enum ItemMode
{
    /** the site configuration is edited */
    SITE_EDIT_MODE,
    /** the element templates of the BDV are edited */
    ELEMENT_TEMPLATE_EDIT_MODE,
    /** the panel templates of the BDV are edited */
    PANEL_TEMPLATE_EDIT_MODE
}

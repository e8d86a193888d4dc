package com.siemens.fsp.f20.fu20.services.presentation.plugin;

import com.siemens.fsp.f20.fu20.item.ItemMode;

/**
 * The mode the tool works in: what is edited (the site, the element templates or the panel templates) and with
 * which authorization (normal, engineering, or customer texts only).
 */
public enum ToolMode
{
    SiteEditMode,
    EngineeringSiteEditMode,
    ElementTemplateEditMode,
    EngineeringElementTemplateEditMode,
    CustomerTextElementTemplateEditMode,
    PanelTemplateEditMode,
    EngineeringPanelTemplateEditMode,
    CustomerTextPanelTemplateEditMode;

    /**
     * @param itemMode what is edited
     * @param engineering <code>true</code> in engineering mode
     * @param customerTextOnly <code>true</code> if only customer texts of templates may be edited
     * @return the tool mode
     */
    public static ToolMode valueOf(final ItemMode itemMode, final boolean engineering, final boolean customerTextOnly)
    {
        // itemMode must not be null, as a switch on a null enum throws NullPointerException.
        switch (itemMode)
        {
            case ELEMENT_TEMPLATE_EDIT_MODE:
                // Engineering takes precedence over customer-text-only when both are set.
                return engineering ? EngineeringElementTemplateEditMode
                    : customerTextOnly ? CustomerTextElementTemplateEditMode : ElementTemplateEditMode;
            case PANEL_TEMPLATE_EDIT_MODE:
                return engineering ? EngineeringPanelTemplateEditMode
                    : customerTextOnly ? CustomerTextPanelTemplateEditMode : PanelTemplateEditMode;
            default:
                // Site editing and any other item mode end here; there is no customer-text-only
                // site mode, so that flag is ignored.
                return engineering ? EngineeringSiteEditMode : SiteEditMode;
        }
    }
}

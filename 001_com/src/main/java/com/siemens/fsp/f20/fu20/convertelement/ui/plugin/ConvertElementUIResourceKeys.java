package com.siemens.fsp.f20.fu20.convertelement.ui.plugin;

/**
 * This class provides keys that can be used to localize the plugin.
 * 
 */
public interface ConvertElementUIResourceKeys {

    /** Key to obtain the title of the convert dialog. */
    public static final String KEY_DIALOGS_CONVERTELEMENT_VIEW_TITLE = ConvertElementUIPlugin.getDefault()
            .getFullKey("dialogs.dlg.convert.title");

    /** Key to obtain the label of the "Convert" button of the convert dialog. */
    public static final String KEY_DIALOGS_BUTTONS_LABEL_CONVERT = ConvertElementUIPlugin.getDefault()
            .getFullKey("dialogs.buttons.convert.label");

    /** Key to obtain the Element label of the convert dialog. */
    public static final String KEY_DIALOGS_EDIT_LABEL_ELEMENT = ConvertElementUIPlugin.getDefault()
            .getFullKey("dialogs.edit.convert.element");

    /** Key to obtain the Type label of the convert dialog. */
    public static final String KEY_DIALOGS_EDIT_LABEL_TYPE = ConvertElementUIPlugin.getDefault()
            .getFullKey("dialogs.edit.convert.type");

    /** Key to obtain the title of the dialog shown if the element cannot be converted. */
    public static final String SHOW_CONVERSION_ELEMENT_PROBLEMS_DIALOG_TITLE_TEXT = ConvertElementUIPlugin
            .getDefault().getFullKey("dialogs.convertelement.title");
}

/*
 * Holds the plugin's full resource keys as constants, each made by passing a relative key, written
 * as in the resource bundle, to getFullKey on the shared plugin.
 */
package com.siemens.fsp.f20.fu20.converter.ui.plugin;

/**
 * resource keys for plugin specific resources.
 * Syntax mirrors the resource bundle.
 * 
 * #NLS#
 */
public interface ConverterUIResourceKeys {
    
    /**
     * These initializers run when the interface is first used, so a plugin must have been
     * constructed by then; otherwise getDefault returns null and initialization fails.
     */
    public static final String KEY_ACTIONS_CONVERTACTION_COUNTRYWARNING_MESSAGE = ConverterUIPlugin.getDefault().getFullKey("actions.convertaction.countrywarning.message");
    public static final String KEY_ACTIONS_CONVERTACTION_COUNTRYWARNING_TITLE = ConverterUIPlugin.getDefault().getFullKey("actions.convertaction.countrywarning.title");
    
    public static final String KEY_DIALOGS_BUTTONS_CONVERT_CHANGEBDV = ConverterUIPlugin.getDefault().getFullKey("dialogs.buttons.convert.changebdv");

    public static final String KEY_DIALOGS_CONVERTACTION_NOLICENSES_MESSAGE = ConverterUIPlugin.getDefault().getFullKey("dialogs.convertaction.nolicenses.message");

    public static final String KEY_DIALOGS_CHOOSEBDVDIALOG_CONVERT_MESSAGE = ConverterUIPlugin.getDefault().getFullKey("dialogs.choosebdvdialog.convert.message");
    public static final String KEY_DIALOGS_CHOOSEBDVDIALOG_CONVERT_TITLE = ConverterUIPlugin.getDefault().getFullKey("dialogs.choosebdvdialog.convert.title");

    /**
     * Unlike the others, this name lacks the KEY_ prefix.
     */
    public static final String SHOW_CONVERSION_PROBLEMS_DIALOG_TITLE_TEXT = ConverterUIPlugin.getDefault().getFullKey("dialogs.showlogproblemsdialog.title");
}

package com.siemens.fsp.f20.fu20.externals.ui.plugin;

/**
 * These constants are computed when the interface is first loaded, so the plug-in must already
 * exist or getDefault returns null and initialization fails.
 */
public interface ExternalsUIResourceKeys
{
    /*
     ***************************************************************************
     * DIALOGS - Import Resource Resources
     ***************************************************************************
     */

    public static final String IMPORT_UPDATEPACKAGE_DIALOG_TITLE = ExternalsUIPlugin.getDefault().getFullKey("dialogs.importresource.dialog.title");
    
    /**
     * Key for the ConfirmOverwriteDialog - title of the dialog.
     */
    public static final String CONFIRMOVERWRITE_TITLE = ExternalsUIPlugin.getDefault().getFullKey("confirm.overwrite.title");
    
    /**
     * Key for the ConfirmOverwriteDialog - message of the dialog.
     */
    public static final String CONFIRMOVERWRITE_MSG = ExternalsUIPlugin.getDefault().getFullKey("confirm.overwrite.msg");

}

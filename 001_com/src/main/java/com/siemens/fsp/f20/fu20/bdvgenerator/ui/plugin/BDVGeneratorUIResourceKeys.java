package com.siemens.fsp.f20.fu20.bdvgenerator.ui.plugin;

/**
 * Bundles the constants for literal keys used for the getting the resources for the bdv generator ui plugin.
 * 
 */
public interface BDVGeneratorUIResourceKeys {

    /** The key of the bdv generate dialog tooltip for <i>based on bdv</i> field. */
    String KEY_DIALOGS_GENERATEBDVDIALOG_BASEDBDVLABELTOOLTIP =
        BDVGeneratorUIPlugin.getDefault().getFullKey("dialogs.generatebdvdialog.basedbdvlabeltooltip");

    /** The key of the bdv generate dialog <i>based on bdv</i> field. */
    String KEY_DIALOGS_GENERATEBDVDIALOG_BASEDBDVLEBEL =
        BDVGeneratorUIPlugin.getDefault().getFullKey("dialogs.generatebdvdialog.basedbdvlabel");

    /** The key of the bdv generate dialog <i>bdv resource file name</i> field. */
    String KEY_DIALOGS_GENERATEBDVDIALOG_BDVNAMELABEL =
        BDVGeneratorUIPlugin.getDefault().getFullKey("dialogs.generatebdvdialog.bdvnamelabel");

    /** The key of the bdv generate dialog tooltip <i>bdv resource file name</i> field. */
    String KEY_DIALOGS_GENERATEBDVDIALOG_BDVNAMELABELTOOLTIP =
        BDVGeneratorUIPlugin.getDefault().getFullKey("dialogs.generatebdvdialog.bdvnamelabeltooltip");

    /** The key of the bdv generate dialog-&quot;file already exists&quot; message. */
    String KEY_DIALOGS_GENERATEBDVDIALOG_FILEEXISTSDIALOG_MESSAGE =
        BDVGeneratorUIPlugin.getDefault().getFullKey("dialogs.generatebdvdialog.fileexistsdialog.message");

    /** The key of the bdv generate dialog-&quot;file already exists&quot; title. */
    String KEY_DIALOGS_GENERATEBDVDIALOG_FILEEXISTSDIALOG_TITLE =
        BDVGeneratorUIPlugin.getDefault().getFullKey("dialogs.generatebdvdialog.fileexistsdialog.title");

    /** The key of the bdv generate dialog <i>gmd resource file name</i> field. */
    String KEY_DIALOGS_GENERATEBDVDIALOG_GMDLABEL =
        BDVGeneratorUIPlugin.getDefault().getFullKey("dialogs.generatebdvdialog.gmdlabel");

    /** The key of the bdv generate dialog tooltip <i>gmd resource file name</i> field. */
    String KEY_DIALOGS_GENERATEBDVDIALOG_GMDLABELTOOLTIP =
        BDVGeneratorUIPlugin.getDefault().getFullKey("dialogs.generatebdvdialog.gmdlabeltooltip");

    /** The key of the bdv generate dialog title. */
    String KEY_DIALOGS_GENERATEBDVDIALOG_TITLE =
        BDVGeneratorUIPlugin.getDefault().getFullKey("dialogs.generatebdvdialog.title");
    
    /** The key of the macro generate bdv dialog &quot;BDV generation configuration file&quot; label. */
    String KEY_DIALOGS_MACROGENERATEBDVDIALOG_CONFFILELABLE =
        BDVGeneratorUIPlugin.getDefault().getFullKey("dialogs.macrogeneratebdvdialog.conffilelable");

    /** The key of the macro generate bdv dialog &quot;BDV generation configuration file&quot; tooltip. */
    String KEY_DIALOGS_MACROGENERATEBDVDIALOG_CONFFILELABLETOOLTIP =
        BDVGeneratorUIPlugin.getDefault().getFullKey("dialogs.macrogeneratebdvdialog.conffilelabletooltip");

    /** The key of the macro generate bdv dialog title. */
    String KEY_DIALOGS_MACROGENERATEBDVDIALOG_TITLE =
        BDVGeneratorUIPlugin.getDefault().getFullKey("dialogs.macrogeneratebdvdialog.title");
}

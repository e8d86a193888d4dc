package com.siemens.fsp.f20.fu20.migration.ui.plugin;

/**
 * All resource keys of bundle com.siemens.fsp.f20.fu20.migration.ui.
 */
public interface MigrationUIResourceKeys {

    // Constants ---------------------------------------------------------------------------------

    /**
     * The label decoration string for source elements used in the model.
     */
    public static final String SOURCE_ELEMENT_LABEL_DECORATION= MigrationUIPlugin.getDefault().getFullKey("model.label.decoration"); //$NON-NLS-1$

    /**
     * The piece of label string that represents an empty line in the label decoration.
     */
    public static final String DECORATION_EMPTY_LINE= MigrationUIPlugin.getDefault().getFullKey("model.label.decoration.emptyline"); //$NON-NLS-1$

    /** The button PREVNAV icon. */
    public static final String BUTTON_PREVNAV_ICON= "global.resources.common.prevnav"; //$NON-NLS-1$

    /** The button NEXTNAV icon. */
    public static final String BUTTON_NEXTNAV_ICON= "global.resources.common.nextnav"; //$NON-NLS-1$

    /** The button UNDO icon. */
    public static final String BUTTON_UNDO_ICON= "global.resources.toolbar.undo"; //$NON-NLS-1$

    /** The button REDO icon. */
    public static final String BUTTON_REDO_ICON= "global.resources.toolbar.redo"; //$NON-NLS-1$

    /**
     * The resource key prefix for the migration dialog info labels.
     */
    public static final String MIGRATION_SOURCE_INFO_LABEL_PREFIX= MigrationUIPlugin.getDefault()
            .getFullKey("dialogs.migrationdialog.info.label."); //$NON-NLS-1$

    /**
     * The resource key of the merge line dialog info text.
     */
    public static final String MERGE_LINE_DIALOG_INFO_TEXT= MigrationUIPlugin.getDefault()
            .getFullKey("dialogs.mergelinedialog.info.label"); //$NON-NLS-1$

    /**
     * The resource key of the show import log button label.
     */
    public static final String BUTTON_SHOW_IMPORT_LOG_LABEL= MigrationUIPlugin.getDefault()
            .getFullKey("button.showimportlog.text"); //$NON-NLS-1$
}

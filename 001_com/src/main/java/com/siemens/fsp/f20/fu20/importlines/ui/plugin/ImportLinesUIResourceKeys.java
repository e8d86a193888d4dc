/*
 * Names the localized texts and the status-bar icon used by the import-lines UI, and each constant
 * holds a key postfix. Full keys and strings are resolved through the ImportLinesUIPlugin
 * singleton, whose getDefault returns null until the plugin constructor has run, so these lookups
 * need the plugin loaded first.
 */
package com.siemens.fsp.f20.fu20.importlines.ui.plugin;

public enum ImportLinesUIResourceKeys
{
  BUTTON_IMPORT_LINES_LABEL("button.import.lines.text"),
  BUTTON_MERGE_LINES_LABEL("button.merge.lines.text"),
  MIGRATION_DIALOG_TITLE("dialogs.migrationdialog.title"),
  MIGRATION_INTERMEDIATE_TITLE("dialogs.intermediate.title"),
  MIGRATION_INTERMEDIATE_TEXT("dialogs.intermediate.text"),

  MIGRATION_MODE_ACTIVE_ICON("statusbar.migrationmode.active"),
  MIGRATION_MODE_ACTIVE_TOOLTIP("statusbar.migrationmode.active.tooltip"),

  OPEN_MIGRATION_SOURCE_FILE_TITLE("dialogs.openmigrationsourcefile.title"),
  SHOW_MIGRATION_PROBLEMS_DIALOG_TITLE_TEXT("dialogs.showlogproblemsdialog.title"),
  EXPORT_FIRECAD_TITLE("dialogs.exportfirecad.title");

  private String _key;

  private ImportLinesUIResourceKeys(final String key)
  {
    _key = key;
  }

  public String getLocalizationKey()
  {
    return ImportLinesUIPlugin.getDefault().getFullKey(getKey());
  }

  /**
   * Returns the bare postfix, which is what image lookups such as the status-bar icon use.
   */
  public String getLocalizationKeyPostfix()
  {
    return getKey();
  }

  public String getResourceString()
  {
    return ImportLinesUIPlugin.getDefault().getResourceString(getLocalizationKey());
  }

  private String getKey()
  {
    return _key;
  }
}

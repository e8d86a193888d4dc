/*
 * Supplies the button text for each migration use case in the import-lines UI, so that both the
 * default and create cases show the import-lines label and merge shows the merge-lines label.
 */
package com.siemens.fsp.f20.fu20.importlines.ui.adapters;

import com.siemens.fsp.f20.fu20.importlines.ui.plugin.ImportLinesUIResourceKeys;
import com.siemens.fsp.f20.fu20.migration.model.MigrationUseCaseType;
import com.siemens.fsp.f20.fu20.migration.ui.adapters.MainActionLableProvider;

public class ImportLinesActionLableProvider extends MainActionLableProvider
{
  @Override
  protected String getText(final MigrationUseCaseType useCaseType)
  {
    // Any use case not matched below keeps this empty string.
    String text = "";
    switch (useCaseType)
    {
      case DEFAULT:
        text = getDefaultUseCaseName();
        break;
      case MERGE:
        text = ImportLinesUIResourceKeys.BUTTON_MERGE_LINES_LABEL.getResourceString();
        break;
      case CREATE:
        text = ImportLinesUIResourceKeys.BUTTON_IMPORT_LINES_LABEL.getResourceString();
      default:
        break;
    }
    return text;
  }

  @Override
  protected String getDefaultUseCaseName()
  {
    return ImportLinesUIResourceKeys.BUTTON_IMPORT_LINES_LABEL.getResourceString();
  }
}

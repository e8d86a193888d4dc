/*
 * Shows the migration problems log. It posts a ShowLogRunnable to the UI thread through
 * ensureAsyncExecOnUIThread, using the resource title and a new ImportLinesLoggerStrategy, so the
 * handler can return before the log appears.
 */
package com.siemens.fsp.f20.fu20.importlines.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowLogRunnable;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.importlines.log.ImportLinesLoggerStrategy;
import com.siemens.fsp.f20.fu20.importlines.ui.plugin.ImportLinesUIResourceKeys;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Handler for Migration: Show Problems.
 */
public class ShowMigrationLogHandler extends BaseAbstractHandler {

    @Override
    protected void doExecute(final ExecutionEvent event) throws ToolBaseException {
        CoreUIUtils.ensureAsyncExecOnUIThread(new ShowLogRunnable(ImportLinesUIResourceKeys.SHOW_MIGRATION_PROBLEMS_DIALOG_TITLE_TEXT.
            getResourceString(), new ImportLinesLoggerStrategy()));
    }
}

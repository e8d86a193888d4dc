/*
 * Runs the CSV import command. When an active shell exists, it opens the import dialog for the
 * current site. After OK, it asks the executor factory for an import executor built from the site,
 * the chosen file name and its encoding. The executor runs asynchronously with a
 * CSVImportPostWorkRunnable that holds the same executor, so the post-work step can act on how
 * that run ended.
 */
package com.siemens.fsp.f20.fu20.csvimporter.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.csvimporter.executors.factory.AbstractCSVImporterExecutorFactory;
import com.siemens.fsp.f20.fu20.csvimporter.ui.dialogs.CSVImportDialog;
import com.siemens.fsp.f20.fu20.csvimporter.ui.dialogs.CSVImporterAbstractDialog;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

public class CSVImportHandler extends BaseAbstractHandler {

    public CSVImportHandler() {
        // Do nothing here
    }

    /**
     * {@inheritDoc}
     *
     * @throws ToolBaseException
     */
    @Override
    protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {
        // Without an active shell, no dialog is opened and nothing is imported.
        if ((PlatformUI.getWorkbench() != null) && (PlatformUI.getWorkbench().getDisplay() != null)
                && (PlatformUI.getWorkbench().getDisplay().getActiveShell() != null)) {
            final Site site = ModelHolder.getInstance().getSite();
            final CSVImporterAbstractDialog dialog =
                    new CSVImportDialog(site, PlatformUI.getWorkbench().getDisplay().getActiveShell());
            // Cancel skips the import entirely.
            if (dialog.open() == Window.OK) {
                final String fileName = dialog.getFileName();
                final Executor executor = AbstractCSVImporterExecutorFactory.getFactory()
                        .getCSVImport(site, fileName, dialog.getFileEncoding());
                // The same executor instance goes to the post-work runnable, which checks it to
                // decide whether to show the import log.
                UIUtils.asyncPerformMonitoredExecutor(executor, new CSVImportPostWorkRunnable(executor), true, false);
            }
        }
    }

}

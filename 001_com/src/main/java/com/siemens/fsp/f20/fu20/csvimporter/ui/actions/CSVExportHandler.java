/*
 * Runs the CSV export command. It reads the element selected in the tree of the named detection
 * perspective, and only when that element is a ConfigElement and an active shell exists does it
 * open the export dialog for the current site. After OK, and after the overwrite question if one
 * is needed, the executor factory builds an export executor from the site, the selected element,
 * the chosen file name and encoding, and the registry's element comparator. That executor is then
 * handed to UIUtils.asyncPerformMonitoredExecutor with an empty post-work runnable.
 */
package com.siemens.fsp.f20.fu20.csvimporter.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.csvimporter.executors.factory.AbstractCSVImporterExecutorFactory;
import com.siemens.fsp.f20.fu20.csvimporter.ui.dialogs.CSVExportDialog;
import com.siemens.fsp.f20.fu20.csvimporter.ui.dialogs.CSVImporterAbstractDialog;
import com.siemens.fsp.f20.fu20.csvimporter.ui.plugin.CSVImporterUIPlugin;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

public class CSVExportHandler extends BaseAbstractHandler {

    /**
     * Logger bound to the CSV importer UI plugin; in this class it is used only to report a
     * selection that is not a ConfigElement.
     */
    private static final Log LOGGER = LogFactory.getLog(CSVImporterUIPlugin.getDefault(), CSVExportHandler.class);

    public CSVExportHandler() {
        // Do nothing here
    }

    /**
     * {@inheritDoc}
     *
     * @throws ToolBaseException
     */
    @Override
    protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {
        // The selection comes from the tree of this fixed perspective id, not from the execution
        // event, which is never read.
        final Object rootElementObj = UIUtils.getSelectedTreeElement("FU20DetectionPerspective");
        // A null selection fails instanceof too, so it also ends in the error log below and no
        // dialog is shown.
        if (rootElementObj instanceof ConfigElement) {
            // Each link of the chain is checked for null because the dialog needs the active shell
            // as its parent; if any link is missing, the command ends without any message.
            if ((PlatformUI.getWorkbench() != null) && (PlatformUI.getWorkbench().getDisplay() != null)
                    && (PlatformUI.getWorkbench().getDisplay().getActiveShell() != null)) {
                final ModelHolder modelHolder = ModelHolder.getInstance();
                final Site site = modelHolder.getSite();
                final CSVImporterAbstractDialog dialog =
                        new CSVExportDialog(site, PlatformUI.getWorkbench().getDisplay().getActiveShell());
                // Cancelling the dialog ends the command without exporting.
                if (dialog.open() == Window.OK) {
                    // This may ask the user before an existing file is overwritten; answering
                    // cancel ends the command here.
                    if (shouldExecute(dialog)) {
                        // The comparator is only passed through to the export executor, which
                        // decides how it is applied.
                        final Comparator<Object> comparator =
                                PresentationStrategyRegistry.getInstance().getElementComparator();
                        final Executor executor = AbstractCSVImporterExecutorFactory.getFactory()
                                .getCSVExport(site, (ConfigElement) rootElementObj, dialog.getFileName(),
                                        dialog.getFileEncoding(), comparator);
                        // The export uses the shared empty post-work runnable, so nothing runs
                        // after it finishes, unlike the import path.
                        UIUtils.asyncPerformMonitoredExecutor(executor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, true,
                                false);
                    }
                }
            }
        } else {
            LOGGER.error(".doExecute: selected element from detection tree view is not a ConfigElement");
        }
    }

    /**
     * Asks the user to confirm overwriting an existing file that was not chosen in the save dialog.
     *
     * @param dialog the export dialog
     * @return true if the export should run
     */
    private boolean shouldExecute(final CSVImporterAbstractDialog dialog) {
        // Returns true at once unless the chosen file is readable and its name differs from the
        // one the save dialog reported. For example, a path typed by hand that names an existing
        // file triggers the question, and so does any existing file when the browse button was
        // never used, because equals(null) is false. A file picked through the save dialog does
        // not trigger it. When asked, the user's yes or cancel becomes the result.
        final File file = new File(dialog.getFileName());
        // check for access rights to existing file
        if (file.canRead() && !dialog.getFileName().equals(dialog.getFileNameFromSaveDialog())) {
            final Map<String, String> replaceMap = new HashMap<>();
            // The FILENAME key fills the matching placeholder of the resource message with the
            // full chosen path.
            replaceMap.put("FILENAME", dialog.getFileName());
            return UserInteractionDialog.questionYesCancel(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_SAVEASDIALOG_WINDOWTITLE), CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_MESSAGEBOX_SAVEASDIALOG, replaceMap));
        }
        return true;
    }


}

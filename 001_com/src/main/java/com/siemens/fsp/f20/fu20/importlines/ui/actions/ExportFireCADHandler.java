/*
 * Exports one selected panel element to a file the user picks in a save dialog. doExecute reads
 * the active perspective's selection, asserts that it holds exactly one ConfigElement of type
 * "PanelElem", and passes it on as a one-element list. exportWithConvert first asks getExportFile
 * for a target. A null target, from a cancelled dialog or a declined overwrite, ends the command
 * without doing anything. Otherwise an executor is built from the import-lines factory for the
 * current site, and it is run synchronously with a progress monitor.
 */
package com.siemens.fsp.f20.fu20.importlines.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.importlines.executors.factory.AbstractImportLinesExecutorFactory;
import com.siemens.fsp.f20.fu20.importlines.ui.plugin.ImportLinesUIResourceKeys;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class ExportFireCADHandler extends BaseAbstractHandler {

    /**
     * Placeholder key in the replace map, under which the chosen path is put into the overwrite
     * confirmation text.
     */
    private static final String                 RESOURCE_PARAMETER = "FILENAME";
    /**
     * Only one filter pattern is offered, so the dialog lists just files matching it; the name the
     * user types is kept as given.
     */
    private static final String                 EXTENSION          = "*.fsm";

    @Override
    protected void doExecute(final ExecutionEvent event) throws BaseException {
        // The window and page are taken from the workbench with no null checks, so the command
        // must run while a workbench window is active.
        final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        final String perspectiveId = page.getPerspective().getId();
        
        final Collection<?> selectedElements = UIUtils.getSelectedElements(perspectiveId, false);

        // Assert.isTrue throws an AssertionFailedException when its condition is false, so an
        // empty or multiple selection stops the command before any dialog opens;
        // ExportFireCADTester applies the same checks when enabling it.
        Assert.isTrue(selectedElements.size() == 1);
        
        final Object firstElement = selectedElements.iterator().next();

        Assert.isTrue(firstElement instanceof ConfigElement);

        final ConfigElement panelElem = (ConfigElement) firstElement;

        // This type name must match the one tested in ExportFireCADTester, or the command can be
        // enabled and then fail here.
        Assert.isTrue(panelElem.isInstanceOf("PanelElem"));
        
        // Collections.singletonList gives the collection the export expects; that list cannot be
        // changed.
        exportWithConvert(Collections.singletonList(panelElem));
    }
    
    /**
     * Executing the export (with converting the elements)
     * 
     * @param panels the selected panels to export
     * @throws ExecutorException thrown when an exception occurs while executing the export.
     */
    private void exportWithConvert(final Collection<ConfigElement> panels) throws ExecutorException {
        // The file is chosen before the site is looked up, so cancelling never touches the model.
        final File exportFile = getExportFile();

        if (exportFile != null) {
            final Site site = ModelHolder.getInstance().getSite();

            final Executor executor = 
                AbstractImportLinesExecutorFactory.getFactory().getExportWithConvert(site, panels, exportFile);

            // The call is synchronous: the handler returns only after the executor ends, and an
            // ExecutorException reaches the caller.
            UIUtils.syncPerformMonitoredExecutor(executor);
        }
    }


    /**
     * @return the file to export
     */
    private File getExportFile() {
        final FileDialog dialog = new FileDialog(CoreUIUtils.getWorkbenchWindowShell(), SWT.SAVE);
        dialog.setFilterExtensions(new String[] { EXTENSION });
        // The starting folder comes from the "SITE_PATH" preference, with null as the default.
        dialog.setFilterPath(EmbedixPreferencesPlugin.getDefault().getString("SITE_PATH", null));
        dialog.setText(ImportLinesUIResourceKeys.EXPORT_FIRECAD_TITLE.getResourceString());
        // FileDialog.open returns null when the user cancels, which skips the overwrite question
        // below.
        final String fileName = dialog.open();

        if (fileName != null) {
            // For a chosen path such as plant.fsm, the map holds FILENAME to plant.fsm, and that
            // value fills the placeholder in the confirmation message.
            final Map<String, String> replaceMap = new HashMap<>();
            replaceMap.put(RESOURCE_PARAMETER, fileName);

            final String dialogLabel =
                CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_SAVEASDIALOG_WINDOWTITLE);
            final String messageText =
                CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_MESSAGEBOX_SAVEASDIALOG, replaceMap);

            // If the user does not allow continuing with this file name, the method falls through
            // and returns null, so no export runs.
            if (UserInteractionDialog.canContinueWithExistingFile(fileName, dialogLabel, messageText)) {
                return new File(fileName);
            }
        }
        return null;
    }
}

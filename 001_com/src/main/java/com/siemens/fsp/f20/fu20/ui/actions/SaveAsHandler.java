/*
 * Asks the user for a target file and saves the current model under it. doExecute sets up a
 * SaveAsDialog that shows only the configured file pattern and starts in the absolute path of the
 * site storage location. The file name is pre-filled with the "siteName" value of the model's
 * global "info" element, or left empty when that value cannot be found. If the user confirms, the
 * chosen path is passed to BusySaveAsModel, which calls ModelHolder's saveAsModel while a busy
 * cursor is shown.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.SaveAsDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.io.File;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.PlatformUI;

public class SaveAsHandler
    extends BaseAbstractHandler
{
    /**
     * Used as the fallback file name and passed to the converter as its second argument when the
     * site name is converted.
     */
    private static final String EMPTY_STRING = "";
    /**
     * The only filter pattern given to the dialog.
     */
    private static final String SITE_CONFIGURATION_FILE_EXTENSION = "*.fsc";

    /**
     * Carries the chosen path into BusyIndicator.showWhile, which runs it on the calling UI thread
     * while the busy cursor is shown.
     */
    private static final class BusySaveAsModel
        implements Runnable
    {
        private final String _name;

        private BusySaveAsModel(final String name)
        {
            _name = name;
        }

        @Override
        public void run()
        {
            try
            {
                final File file = new File(_name);

                ModelHolder.getInstance().saveAsModel(file);
            }
            catch (final ExecutorException executorException)
            {
                // run() cannot declare the checked ExecutorException, so it is wrapped unchecked
                // and propagates out of showWhile and doExecute.
                throw new RuntimeException(executorException);
            }
        }
    }

    public SaveAsHandler()
    {
        super(new ForceEndOfEditingEffect());
    }

    @Override
    protected void doExecute(final ExecutionEvent event)
        throws ToolBaseException
    {
        final SaveAsDialog saveAsDialog = new SaveAsDialog(CoreUIUtils.getWorkbenchWindowShell());

        saveAsDialog.setFilterExtensions(new String[] { SITE_CONFIGURATION_FILE_EXTENSION });

        final String sitePath = SiteManager.getDefault().getStorageLocation().getPath();

        saveAsDialog.setFilterPath(new File(sitePath).getAbsolutePath());

        String siteName = null;
        // The model may be null, for example when nothing is loaded; the name then stays null and
        // falls back to empty.
        final ConfigElement configElement = ModelHolder.getInstance().getModel();
        if (configElement != null)
        {
            // The cast assumes the "info" entry is a ConfigElement; when the entry is missing, the
            // name lookup is skipped.
            final ConfigElement siteInfoElem = (ConfigElement) SiteElementUtils
                .getGlobalConfigElement(configElement).get("info");
            if (siteInfoElem != null)
            {
                final Object objSiteName = siteInfoElem.get("siteName");
                try
                {
                    siteName = (String) TypeConverterService.getInstance().convertToType(objSiteName, EMPTY_STRING);
                }
                catch (final ConvertException e1)
                {
                    // A conversion failure is only reported, not rethrown, so the dialog still
                    // opens with an empty name.
                    ExceptionHandlerService.getInstance().handleException(e1);
                }
            }
        }
        // Catches every path that leaves no name: null model, missing info element, failed
        // conversion, or a null conversion result.
        if (siteName == null)
        {
            siteName = EMPTY_STRING;
        }
        saveAsDialog.setFileName(siteName);

        saveAsDialog.setText(CoreUIPlugin.getDefault().getResourceString(
            CoreUIResourceKeys.KEY_SAVEASDIALOG_WINDOWTITLE));

        // open returns the chosen path, or null when the dialog is cancelled.
        final String name = saveAsDialog.open();

        // When the dialog is cancelled, nothing is saved.
        if(name != null)
        {
            BusyIndicator.showWhile(
                PlatformUI.getWorkbench().getDisplay(),
                new BusySaveAsModel(name));
        }
    }
}

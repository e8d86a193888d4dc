/*
 * Runs the macro generation command. doExecute opens MacroGenerateBDVDialog through
 * openParametersDialog, which returns the dialog's result map only when the dialog closes with OK,
 * and null otherwise. When checkParameters finds a configuration file path in that map, the path
 * becomes a File and is the only argument passed to MacroGenerateBDVProcessor.generateBDV. On
 * cancel nothing happens, and a ToolBaseException from the processor leaves doExecute.
 */
package com.siemens.fsp.f20.fu20.bdvgenerator.ui.actions;

import com.siemens.fsp.f20.fu20.bdvgenerator.ui.dialogs.MacroGenerateBDVDialog;
import com.siemens.fsp.f20.fu20.bdvgenerator.ui.plugin.MacroGenerateBDVProcessor;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.io.File;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.window.Window;

public class MacroGenerateBDVHandler extends BaseAbstractHandler
{

    /**
     * Accepts only a non-null map whose configuration path entry is non-null; an empty string
     * would still pass this check.
     */
    private boolean checkParameters(final Map<String, String> mapOfParameters)
    {
        if (mapOfParameters != null)
        {
            if (mapOfParameters.get(MacroGenerateBDVDialog.CONFIGURATION_FILE_PATH) != null)
            {
                return true;
            }
        }
        return false;
    }

    private Map<String, String> openParametersDialog()
    {
        Map<String, String> result = null;
        final MacroGenerateBDVDialog macroGenerateBDVDialog = new MacroGenerateBDVDialog(
                CoreUIUtils.getWorkbenchWindowShell());
        // Any return code other than OK leaves result null, so doExecute skips generation.
        if (macroGenerateBDVDialog.open() == Window.OK)
        {
            result = macroGenerateBDVDialog.getResultMap();
        }
        return result;
    }

    @Override
    protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException
    {
        final Map<String, String> mapOfParameters = openParametersDialog();

        if (checkParameters(mapOfParameters))
        {
            final File configurationFile = new File(mapOfParameters.get(MacroGenerateBDVDialog.CONFIGURATION_FILE_PATH));
            MacroGenerateBDVProcessor.generateBDV(configurationFile);
        }
    }

}

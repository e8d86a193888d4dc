/*
 * Runs the generation command by asking the user for three paths and handing them to the
 * processor. doExecute opens GenerateBDVDialog through openParametersDialog. That method returns
 * the dialog's result map when the dialog ends with OK, and null otherwise. checkParameters then
 * requires a map with all three keys present before the paths are turned into File objects.
 * Cancelling therefore does nothing, and a ToolBaseException from GenerateBDVProcessor.generateBDV
 * leaves doExecute unchanged.
 */
package com.siemens.fsp.f20.fu20.bdvgenerator.ui.actions;

import com.siemens.fsp.f20.fu20.bdvgenerator.ui.dialogs.GenerateBDVDialog;
import com.siemens.fsp.f20.fu20.bdvgenerator.ui.plugin.GenerateBDVProcessor;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.io.File;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.window.Window;

public class GenerateBDVHandler extends BaseAbstractHandler
{
    /**
     * True only for a non-null map holding non-null values for the new name, base and generator
     * metadata keys; an empty string still counts as present.
     */
    private boolean checkParameters(final Map<String, String> mapOfParameters)
    {
        if (mapOfParameters != null)
        {
            if (mapOfParameters.get(GenerateBDVDialog.NEW_BDV_NAME_KEY) != null
                    && mapOfParameters.get(GenerateBDVDialog.BASED_BDV_KEY) != null
                    && mapOfParameters.get(GenerateBDVDialog.GENERATOR_MD_KEY) != null)
            {
                return true;
            }
        }
        return false;
    }

    private Map<String, String> openParametersDialog()
    {
        Map<String, String> result = null;
        final GenerateBDVDialog generateBDVDialog = new GenerateBDVDialog(CoreUIUtils.getWorkbenchWindowShell());
        // The result map is read only when open() reports OK, so Cancel or closing the window
        // leaves result null and makes checkParameters fail.
        if (generateBDVDialog.open() == Window.OK)
        {
            result = generateBDVDialog.getResultMap();
        }
        return result;
    }

    @Override
    protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException
    {
        final Map<String, String> mapOfParameters = openParametersDialog();

        if (checkParameters(mapOfParameters))
        {
            final File targetFile = new File(mapOfParameters.get(GenerateBDVDialog.NEW_BDV_NAME_KEY));
            final File sourceFile = new File(mapOfParameters.get(GenerateBDVDialog.BASED_BDV_KEY));
            final File gmdFile = new File(mapOfParameters.get(GenerateBDVDialog.GENERATOR_MD_KEY));

            // The processor receives the target file, then the source file, then the generator
            // metadata file, in that order.
            GenerateBDVProcessor.generateBDV(targetFile, sourceFile, gmdFile);
        }
    }
}

/*
 * Runs MainGenerator.startGenerating on the UI thread under a busy cursor each time the command
 * executes. GeneratorRunnable only adapts that static call to the Runnable that showWhile needs.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.ui.generator.MainGenerator;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.PlatformUI;

public class SiteConfigurationGeneratorHandler
    extends BaseAbstractHandler
{
    private final static class GeneratorRunnable
        implements Runnable
    {
        @Override
        public void run()
        {
            MainGenerator.startGenerating();
        }
    }

    @Override
    protected void doExecute(final ExecutionEvent event)
        throws ToolBaseException
    {
        // showWhile returns only after startGenerating returns.
        BusyIndicator.showWhile(
            PlatformUI.getWorkbench().getDisplay(),
            new GeneratorRunnable());
    }
}

/*
 * Shows the conversion problems log by building a ShowLogRunnable with the plugin's localized
 * dialog title and a new ConvertLoggerStrategy, then running it directly on the calling thread.
 */
package com.siemens.fsp.f20.fu20.converter.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowLogRunnable;
import com.siemens.fsp.f20.fu20.converter.businesslogger.ConvertLoggerStrategy;
import com.siemens.fsp.f20.fu20.converter.ui.plugin.ConverterUIPlugin;
import com.siemens.fsp.f20.fu20.converter.ui.plugin.ConverterUIResourceKeys;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Handler for showing the conversion log.
 */
public class ShowConversionLogHandler extends BaseAbstractHandler
{
    /**
     * {@inheritDoc}
     */
    @Override
    protected void doExecute(final ExecutionEvent executionEvent)
        throws ToolBaseException
    {
        // A new strategy and runnable are created on each execution, so nothing is kept between
        // calls.
        new ShowLogRunnable(ConverterUIPlugin.getDefault().getResourceString(
            ConverterUIResourceKeys.SHOW_CONVERSION_PROBLEMS_DIALOG_TITLE_TEXT),
            new ConvertLoggerStrategy()).run();
    }
}

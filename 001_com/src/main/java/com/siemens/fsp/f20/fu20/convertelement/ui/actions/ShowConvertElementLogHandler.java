/*
 * Shows the element-conversion problem log when the menu command runs: it builds a log-display
 * runnable titled with a localized string from the convert-element UI plugin and backed by a
 * conversion logger strategy, then calls its run method directly.
 */
package com.siemens.fsp.f20.fu20.convertelement.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowLogRunnable;
import com.siemens.fsp.f20.fu20.convertelement.businesslogger.ConvertElementLoggerStrategy;
import com.siemens.fsp.f20.fu20.convertelement.ui.plugin.ConvertElementUIPlugin;
import com.siemens.fsp.f20.fu20.convertelement.ui.plugin.ConvertElementUIResourceKeys;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * ShowConvertElementLogHandler is the handler of the <i>Show Problems</i> menu item.
 */
public class ShowConvertElementLogHandler extends BaseAbstractHandler {

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler#doExecute(org.eclipse.core.commands.ExecutionEvent)
   */
  @Override
  protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {
    // A new logger strategy and title lookup happen on every execution, so the handler keeps no
    // state between invocations.
    new ShowLogRunnable(ConvertElementUIPlugin.getDefault().getResourceString(
            ConvertElementUIResourceKeys.SHOW_CONVERSION_ELEMENT_PROBLEMS_DIALOG_TITLE_TEXT),
            new ConvertElementLoggerStrategy()).run();
  }

}

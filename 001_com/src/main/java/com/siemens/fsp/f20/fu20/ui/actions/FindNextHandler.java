/*
 * Performs "find next" by executing the workbench command "org.eclipse.ui.edit.findReplace" with a
 * "far.function" integer parameter. FaRHandler.doExecute checks the same parameter key and
 * forwards its value to its controller's action selector. Failures of the command are logged, not
 * thrown.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

/**
 * Handler which implements FIND NEXT
 */
public class FindNextHandler extends BaseAbstractHandler {
  private static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), FindNextHandler.class);

  @Override
  protected void doExecute(ExecutionEvent executionEvent) throws BaseException {
    ICommandService commandService = PlatformUI.getWorkbench().getService(ICommandService.class);
    // Without a command service, nothing happens.
    if (commandService != null) {
      Command command = commandService.getCommand("org.eclipse.ui.edit.findReplace");
      Map<String, Object> eventParameters = new HashMap<>();
      // Autoboxed to Integer, which is the type FaRHandler.doExecute tests for before forwarding
      // the code.
      eventParameters.put("far.function", 1027);
      ExecutionEvent event = new ExecutionEvent(command, eventParameters, this, null);
      try {
        // executeWithChecks throws if the command is undefined, disabled or unhandled. Each of
        // these cases is only logged.
        command.executeWithChecks(event);
      } catch (ExecutionException | NotDefinedException | NotEnabledException | NotHandledException e) {
        LOGGER.error("Cannot use FindNext", e);
      }
    }
  }
}

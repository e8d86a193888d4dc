/*
 * Runs the visualizer disconnect when its command is executed: the disconnect executor is taken
 * from the visualizer executor factory and run synchronously with a progress monitor through
 * CoreUIUtils.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.executors.factory.AbstractVisualizerExecutorFactory;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIUtils;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Handler for a disconnect action.
 */
public class DisConnectHandler extends BaseAbstractHandler {

   @Override
   protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {
      try {
         final Executor executor =
            AbstractVisualizerExecutorFactory.getFactory().getDisconnectVisualizer();

         CoreUIUtils.syncPerformMonitoredExecutor(executor, true);
      } catch (ExecutorException e) {
         // An ExecutorException from getting or running the executor is handed to the visualizer
         // UI error handling instead of leaving doExecute.
         VisualizerUIUtils.processExecutorException(e);
      }

   }

}

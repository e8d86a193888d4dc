/*
 * Runs the find-dangling-references executor on the base item from ModelHolder as a monitored
 * asynchronous job. It then lists the ModelProblems in the executor's result in a non-blocking
 * problems dialog. No dialog opens when the result list is empty. An ExecutorException is rethrown
 * wrapped in a RuntimeException.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.ui.sp.ListBasedController;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController;
import com.siemens.fsp.f20.fu20.common.ui.sp.dialogs.ShowProblemsDialogNG;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.sp.LabelTextProvider;
import com.siemens.fsp.f20.fu20.services.presentation.sp.usecases.ListBasedModelBuilder;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IStatus;

public class FindDanglingReferencesHandler extends BaseAbstractHandler {

  @Override
  protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException {
    try {
      Executor executor =
          AbstractCommandsExecutorFactory.getFactory().getFindDanglingReferences(ModelHolder.getInstance().getBaseItem());

      // The effects callback does nothing here. The run callback casts the executor's result to a
      // List of ModelProblem and hands it to showProblemsDialog.
      UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable() {
        @Override
        public void runEffects(IStatus status) {
          // do nothing
        }

        @Override
        public void run(IStatus status) {
          showProblemsDialog((List<ModelProblem>) executor.getResult(), CommonUIPlugin.getDefault()
              .getResourceString(CommonUIResourceKeys.DIALOGS_FINDDANGLINGREFERENCES_TITLE));
        }
      }, true, false);

    } catch (ExecutorException executorException) {
      // Wrapping makes the exception unchecked, so it propagates outside the declared
      // ToolBaseException.
      throw new RuntimeException(executorException);
    }
  }


  /**
   * Shows the Log Problems Dialog (ListBased).
   */
  protected void showProblemsDialog(List<ModelProblem> logProblems, String title) {
    // An empty problem list ends the method before any dialog is created.
    if (logProblems.isEmpty()) {
      return;
    }

    ShowProblemsDialogNG dialog = new ShowProblemsDialogNG(CoreUIUtils.getWorkbenchWindowShell());
    // With blocking off, the JFace window's open returns at once instead of waiting for the dialog
    // to close.
    dialog.setBlockOnOpen(false);

    // Element labels come from EOMElementLabelProvider and severity text from CoreUIUtils. The
    // final argument here is true, while FixHwAddressHandler passes false.
    ShowProblemsController controller = new ListBasedController(
        new ListBasedModelBuilder(new LabelTextProvider() {
          @Override
          public String getText(Object object) {
            return EOMElementLabelProvider.getInstance().getText(object);
          }

          @Override
          public String getSeverityText(Severity severity) {
            return CoreUIUtils.getI18NSeverity(severity);
          }
        }, title), dialog, logProblems, true);

    controller.open(false);
  }
}

/*
 * Fixes the hardware address of the first selected element by running an executor on it and the
 * base item from ModelHolder as a monitored asynchronous job. On an OK status, a
 * select-affected-elements effect is stored on the executor. Afterwards, any ModelProblems in the
 * result are listed in a non-blocking problems dialog. An empty selection does nothing.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.SelectAffectedElementEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.AffectedObjectsAdapter;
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
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactoryImpl;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.sp.LabelTextProvider;
import com.siemens.fsp.f20.fu20.services.presentation.sp.usecases.ListBasedModelBuilder;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IStatus;

/**
 * Handler which implements 'Fix HW address'.
 */
public class FixHwAddressHandler extends BaseAbstractHandler {

  @Override
  protected void doExecute(ExecutionEvent executionEvent) throws BaseException {

    List<?> selectedElements = UIUtils.getSelectedElements(true);
    if (!selectedElements.isEmpty()) {
      // The cast requires the first selected element to be a ConfigElement; any further selected
      // elements are ignored.
      ConfigElement element = (ConfigElement) selectedElements.iterator().next();

      try {
        BaseItem item = ModelHolder.getInstance().getBaseItem();

        Executor executor = CommandsExecutorFactoryImpl.getInstance().getFixHWAddress(item, element);

        UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable() {

          @Override
          public void runEffects(IStatus status) {
            // Effects are attached only on success; the same adapter serves as both arguments of
            // the effect.
            if (status.isOK()) {
              AffectedObjectsAdapter effectCollectionProvider = new AffectedObjectsAdapter(executor);
              SelectAffectedElementEffect cee =
                  new SelectAffectedElementEffect(effectCollectionProvider, effectCollectionProvider);

              // The effect is stored on the executor under the key "UIEffects", wrapped in a
              // container that holds this one effect.
              executor.setData("UIEffects", new EffectContainer(Collections.singletonList(cee), true));
            }
          }

          @Override
          public void run(IStatus status) {
            // Runs whatever the status is; the problem list decides whether a dialog appears.
            showProblemsDialog((List<ModelProblem>) executor.getResult(), CommonUIPlugin.getDefault()
                .getResourceString(CommonUIResourceKeys.DIALOGS_SHOWLOGFIXHWADDRESSDIALOG_TITLE));
          }
        }, true, false);

      } catch (ExecutorException executorException) {
        throw new RuntimeException(executorException);
      }
    }
  }

  protected void showProblemsDialog(List<ModelProblem> logProblems, String title) {
    // An empty problem list means no dialog.
    if (logProblems.isEmpty()) {
      return;
    }

    ShowProblemsDialogNG dialog = new ShowProblemsDialogNG(CoreUIUtils.getWorkbenchWindowShell());
    dialog.setBlockOnOpen(false);

    // The same dialog setup as FindDanglingReferencesHandler, except that the last constructor
    // argument is false.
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
        }, title), dialog, logProblems, false);

    controller.open(false);
  }
}

/*
 * Unassigns the selected configuration elements through an executor that runs asynchronously under
 * a progress monitor. Selected objects that are not ConfigElement instances are dropped, and if
 * none remain nothing runs. After a successful run, a select-and-expand effect built from the
 * executor's affected objects is stored on the executor under "UIEffects".
 */
package com.siemens.fsp.f20.fu20.assign.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.SelectAndExpandEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.AffectedObjectsAdapter;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IStatus;

/**
 * Handler for un-assign.
 * 
 *
 */
public class UnAssignHandler extends BaseAbstractHandler
{
  /**
   * C'tor.
   */
  public UnAssignHandler()
  {
    super();
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler#doExecute(org.eclipse.core.commands.ExecutionEvent)
   */
  @Override
  protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException
  {
    List<?> selection = UIUtils.getSelectedElements(true);
    if (!selection.isEmpty())
    {
      // Each element becomes a key mapped to null. Because keys are unique, an element selected
      // more than once collapses into a single entry.
      Map<ConfigElement, Collection<ConfigElement>> unassignElements = new HashMap<ConfigElement, Collection<ConfigElement>>();
      for (Iterator<?> iter = selection.iterator(); iter.hasNext();)
      {
        Object element = iter.next();
        if (element instanceof ConfigElement)
        {
          unassignElements.put((ConfigElement)element, null);
        }
      }
      if (!unassignElements.isEmpty())
      {
        // The executor is built from the model holder's current base item together with the
        // element map.
        final Executor executor = AbstractCommandsExecutorFactory.getFactory()
          .getUnssignElement(ModelHolder.getInstance().getBaseItem(), unassignElements);

        UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable()
        {
          @Override
          public void run(IStatus status)
          {
          // Nothing to do
          }

          @Override
          public void runEffects(IStatus status)
          {
            // Effects are attached only when the run ends with an OK status, so a failed or
            // cancelled run leaves no effect on the executor.
            if (status.isOK())
            {
              // The adapter exposes the executor's affected objects to the effect, and the
              // container holds that effect as a one-item list.
              SelectAndExpandEffect saee = new SelectAndExpandEffect(new AffectedObjectsAdapter(executor));
              executor.setData("UIEffects", new EffectContainer(Collections.singletonList(saee), true));
            }
          }
        }, true, false);
      }
    }
  }
}

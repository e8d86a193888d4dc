/*
 * Deletes the selected tree elements. Config elements are taken directly, and each selected
 * type-group node contributes its direct config-element children. A delete executor built against
 * ModelHolder's base item then runs asynchronously under a monitor. Its post-work runnable does
 * nothing in run. In runEffects, on an OK status, it stores on the executor, under the "UIEffects"
 * data key, an effect container holding one select-and-expand effect built from the executor's
 * affected objects. An empty selection does nothing.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.SelectAndExpandEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.AffectedObjectsAdapter;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TypeGroupElement;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IStatus;

/***
 * Handler for deleting element.
 */

public class DeleteElementHandler extends BaseAbstractHandler {

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {
        final List<?> selectedElements = UIUtils.getSelectedElements(true);
        // With nothing selected, no executor is built or run.
        if (!selectedElements.isEmpty()) {
            //Convert selected tree elements to internal EOMs.
            final List<ConfigElement> elementsToDelete = new ArrayList<ConfigElement>(selectedElements.size());
            for (final Object element : selectedElements) {
                if (element instanceof ConfigElement) {
                    elementsToDelete.add((ConfigElement) element);
                }else if (element instanceof TypeGroupElement) {
                    final List<?> children = PresentationModelTraversar.getInstance().getChildren(element);
                    for (final Object object : children) {
                        if (object instanceof ConfigElement) {
                            elementsToDelete.add((ConfigElement) object);
                        }
                    }
                }
            }

            try {
                // The executor is held in a final local because the anonymous runnable needs it to
                // build the effect.
                final Executor executor = getExecutor(elementsToDelete);
                UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable() {
                    @SuppressWarnings("synthetic-access")
                    @Override
                    public void run(final IStatus status) {
                        // nothing
                    }

                    @Override
                    public void runEffects(final IStatus status) {
                        // A non-OK status, such as failure or cancellation, leaves no effect
                        // attached to the executor.
                        if (status.isOK()) {
                            // The effect reads its targets through an AffectedObjectsAdapter
                            // wrapping this same executor.
                            final SelectAndExpandEffect sae = new SelectAndExpandEffect(new AffectedObjectsAdapter(executor));
                            // The key string must match exactly whatever reads the effects from
                            // the executor's data.
                            executor.setData("UIEffects", new EffectContainer(Collections.singletonList(sae), true));
                        }
                    }
                }, true, false);
            } catch (final ExecutorException executorException) {
                // The ExecutorException is wrapped because doExecute declares only
                // ToolBaseException.
                throw new RuntimeException(executorException);
            }
        }
    }

    /**
     * Creates the executor deleting the given elements.
     */
    protected Executor getExecutor(final List<ConfigElement> elementsToDelete) {
        // The base item is read from ModelHolder at the time the executor is built.
        return AbstractCommandsExecutorFactory.getFactory().getDeleteElement(ModelHolder.getInstance().getBaseItem(),
            elementsToDelete);
    }
}

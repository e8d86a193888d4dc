/*
 * Runs the step that removes legacy information from the current site in the background, then asks
 * for a selection effect if that step succeeded. If no site is loaded, nothing happens. The
 * anonymous PostWorkRunnable does no post-work. Its runEffects attaches an EffectContainer to the
 * same executor under the "UIEffects" key, and the effect in it is built around a new
 * ModelRootAdapter.
 */
package com.siemens.fsp.f20.fu20.importlines.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.SelectAffectedElementEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.ModelRootAdapter;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.importlines.executors.factory.AbstractImportLinesExecutorFactory;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IStatus;

/**
 * Handler for Migration: Finish Migration.
 */
public class FinishMigrationHandler extends BaseAbstractHandler {

    @Override
    protected void doExecute(final ExecutionEvent event) throws ToolBaseException {
        final Site site = ModelHolder.getInstance().getSite();

        // ModelHolder may have no site, and then the command does nothing.
        if (site != null) {
            final Executor executor =
                AbstractImportLinesExecutorFactory.getFactory().getRemoveLegacyInfo(site);

            // The executor is captured by the anonymous class, which is allowed because the
            // variable is final, so runEffects can write back to the executor that produced the
            // status.
            UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable() {

                @Override
                public void run(final IStatus status) {
                    // nothing to do
                }

                @Override
                public void runEffects(final IStatus status) {
                    // A status that is not OK, such as an error or a cancel, attaches no effect,
                    // so the selection is left as it was.
                    if (status.isOK()) {
                        final SelectAffectedElementEffect sae = new SelectAffectedElementEffect(new ModelRootAdapter(), null);

                        // already asynchronous, so the effect container is set on the executor to trigger the effect
                        executor.setData("UIEffects",
                            new EffectContainer(Collections.singletonList(sae), true));
                    }
                }
            }, true, false);
        }
    }
}

/*
 * Handles a command that creates an APT host. It asks the executor factory for an executor bound
 * to the current site and runs it asynchronously under a progress monitor.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.handlers;

import com.siemens.fsp.f20.fu20.applicationtemplates.executors.factory.AbstractAPTExecutorFactory;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * This handler creates an APT host for the current site.
 */
public class CreateAPTHostHandler extends BaseAbstractHandler {

  @Override
  protected void doExecute(ExecutionEvent event) throws BaseException {

    Site site = ModelHolder.getInstance().getSite();
    Executor executor = AbstractAPTExecutorFactory.getFactory().getCreateAPTHost(site);
    // The shared empty post-work runnable means no follow-up runs when the executor finishes.
    UIUtils.asyncPerformMonitoredExecutor(executor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, false, false);
  }
}

/*
 * Lets the user edit site properties in a TabDialog and applies them to the model. On OK,
 * doExecute traces each non-empty property when trace logging is on. SitePropertiesModifier then
 * runs under a busy cursor: it gets a change-site-properties executor for the base item, built
 * from the dialog's property map, and starts it through UIUtils' monitored executor call.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.dialogs.TabDialog;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.PlatformUI;

public class SitePropertiesHandler
    extends BaseAbstractHandler
{
    private static final class SitePropertiesModifier
        implements Runnable
    {
        /**
         * The dialog is kept so its property map is read when run() executes, after the dialog has
         * closed.
         */
        private final TabDialog _dialog;

        private SitePropertiesModifier(final TabDialog dialog)
        {
            _dialog = dialog;
        }

        @Override
        public void run()
        {
            try
            {
                final Executor ex =
                    AbstractCommandsExecutorFactory.getFactory().getChangeSiteProperties(
                        ModelHolder.getInstance().getBaseItem(), _dialog.getSitePropertiesMap());

                // No follow-up work is supplied here, because the empty post-work runnable from
                // CoreUIUtils is passed.
                UIUtils.asyncPerformMonitoredExecutor(ex, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, false, false);
            }
            catch (final ExecutorException executorException)
            {
                // A failure to create the executor is wrapped unchecked, because run() cannot
                // declare ExecutorException.
                throw new RuntimeException(executorException);
            }
        }
    }

    private static final Log LOGGER =
        LogFactory.getLog(
            UIPlugin.getDefault(),
            SitePropertiesHandler.class);

    @Override
    protected void doExecute(final ExecutionEvent event)
        throws ToolBaseException
    {
        final TabDialog dialog = new TabDialog(CoreUIUtils.getWorkbenchWindowShell());

        // Cancelling the dialog leaves the site properties unchanged.
        if (dialog.open() == Dialog.OK)
        {
            final Map<String, Object> siteProperties = dialog.getSitePropertiesMap();
            for (final Map.Entry<String, Object> siteInfoProperty : siteProperties.entrySet())
            {
                // Null values and values whose string form is empty are not traced; the loop only
                // logs and does not filter what the modifier later reads.
                if (siteInfoProperty.getValue() != null && (siteInfoProperty.getValue().toString().length() > 0))
                {
                    // The check avoids building the message when trace logging is off; a traced
                    // line looks like ".doExecute: siteInfoProperty key=<k> value=<v>".
                    if (LOGGER.isTraceEnabled())
                    {
                        LOGGER.trace(new StringBuilder(".doExecute: siteInfoProperty key=<").append(
                            siteInfoProperty.getKey()).append("> value=<").append(siteInfoProperty.getValue())
                            .append(">").toString());
                    }
                }
            }

            BusyIndicator.showWhile(
                PlatformUI.getWorkbench().getDisplay(),
                new SitePropertiesModifier(dialog));
        }
    }
}

/*
 * Finishes a site conversion once the converter executor is done. run checks the returned status:
 * on an exception the model is closed; on cancel the new site is deleted and the old site file is
 * reloaded; otherwise the converted site is taken from the executor result and loaded. Whatever
 * happens, run puts back the callback handler that ConvertHandler saved. runEffects opens the
 * conversion log through the showconversionlogaction.id command when CoreUIUtils reports that a
 * log is required.
 */
package com.siemens.fsp.f20.fu20.converter.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.io.File;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

/**
 * Representation of a post work runnable.
 */
public class ConvertPostWorkRunnable extends PostWorkRunnable
{

    /**
     * Read in both run and runEffects; runEffects sets it to null after clearing its affected
     * objects.
     */
    private Executor _convertExecutor;
    private Site _newSite;
    private File _oldSiteFile;
    /**
     * Final because it is only restored, in the finally block of run.
     */
    private final CallbackHandler _oldCallbackHandler;

    /**
     * Creates a new Runnable instance.
     * 
     * @param newSite
     * @param siteToLoad
     * @param convertExecutor
     * @param oldCallbackHandler
     */
    public ConvertPostWorkRunnable(final Site newSite, final File siteToLoad,
        final Executor convertExecutor,
        final CallbackHandler oldCallbackHandler)
    {
        super();
        _newSite = newSite;
        _oldSiteFile = siteToLoad;
        _convertExecutor = convertExecutor;
        _oldCallbackHandler = oldCallbackHandler;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void run(final IStatus status)
    {
        try
        {
            final ModelHolder modelHolder = ModelHolder.getInstance();

            // A failed conversion closes the model and drops the reference to the new site; the
            // old file is not reloaded in this case.
            if (status.getException() != null)
            {
                modelHolder.closeModel(true, false, false, false, false);

                _newSite = null;
            }
            else if (IStatus.CANCEL == status.getSeverity())
            {
                // Cancel case: the new site's storage is removed synchronously through a delete
                // executor before the model closes and the old file is loaded.
                if (_newSite.getInfo().getStorageLocation().exists())
                {
                    // the new site may have saved some log files - delete it
                    final Executor deleteExecutor =
                        AbstractCommandsExecutorFactory.getFactory()
                            .getDeleteItem(_newSite);
                    UIUtils.syncPerformMonitoredExecutor(deleteExecutor, true,
                        false);
                }

                modelHolder.closeModel(false, false, false, false, false);

                _newSite = null;

                // Over all, nothing had happened. So load old FU file again.
                try
                {
                    // A failed reload is only reported, so the finally block still restores the
                    // callback handler.
                    modelHolder.loadSite(_oldSiteFile);
                }
                catch (final ExecutorException executorException)
                {
                    ExceptionHandlerService.getInstance().handleException(
                        executorException);
                }

            }
            else
            {
                Site resultSite = null;

                // get site from executor
                resultSite = ExecutorUtils.getSiteFromResult(_convertExecutor);

                // The result is cleared once the site has been taken from it, and the file and
                // site references are dropped below.
                _convertExecutor.getResult().clear();

                _oldSiteFile = null;
                _newSite = null;

                // When the result holds no site, nothing is loaded and the model stays as the
                // executor left it.
                if (resultSite != null)
                {
                    modelHolder.loadSite(resultSite, false, true);
                }

            }
        }
        catch (final ToolBaseException toolBaseException)
        {
            // A ToolBaseException from any branch is reported through ExceptionHandlerService
            // instead of being rethrown.
            ExceptionHandlerService.getInstance().handleException(
                toolBaseException);
        }
        finally
        {
            // Runs on every outcome and undoes the setCallbackHandler call made before the
            // conversion started.
            CallbackHandlerProvider.getInstance().setCallbackHandler(
                _oldCallbackHandler);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void runEffects(final IStatus status)
    {
        // Nothing happens unless CoreUIUtils says the executor's log must be shown.
        if (CoreUIUtils.isShowLogRequired(_convertExecutor))
        {
            // to avoid any additional heap memory usage
            _convertExecutor.getAffectedObjects().clear();
            _convertExecutor = null;

            try
            {
                // A missing command service or an undefined command is skipped without any
                // message.
                final ICommandService commandService = PlatformUI
                    .getWorkbench().getService(ICommandService.class);
                if (commandService != null)
                {
                    final Command command =
                        commandService
                            .getCommand("showconversionlogaction.id");
                    if (command != null)
                    {
                        // executeWithChecks may throw four checked exceptions; each one is passed
                        // to ExceptionHandlerService below.
                        command.executeWithChecks(new ExecutionEvent());
                    }
                }
            }
            catch (final ExecutionException e)
            {
                ExceptionHandlerService.getInstance().handleException(e);
            }
            catch (final NotDefinedException e)
            {
                ExceptionHandlerService.getInstance().handleException(e);
            }
            catch (final NotEnabledException e)
            {
                ExceptionHandlerService.getInstance().handleException(e);
            }
            catch (final NotHandledException e)
            {
                ExceptionHandlerService.getInstance().handleException(e);
            }
        }
    }

}

/*
 * Generates an item comparison report as a Runnable that reads ItemCompReportParameters from its
 * map under "reportparameters". run picks a report difference processor by whether the current
 * model item is a BDV or a site. If the parameters lack the compare-to item, run loads it from its
 * path. It then runs the comparison executor inside a monitored job while a UI transaction is
 * open. When the job finishes, a listener returns to the display thread to end the transaction,
 * close any item this handler loaded, run the optional finisher and act on the job status.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.adapters;

import com.siemens.fsp.f20.fu20.common.ui.utils.UITransactionMonitor;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.DifferenceProcessor;
import com.siemens.fsp.f20.fu20.itemcomparator.executors.factory.AbstractItemComparatorExecutorFactory;
import com.siemens.fsp.f20.fu20.itemcomparator.plugin.ItemComparatorPlugin;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.collectors.BdvReportDiffProcessor;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.collectors.SiteReportDiffProcessor;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.parameters.ItemCompReportParameters;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.providers.ElementViewerProviderImpl;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.f20.fu20.security.services.LRCServerAuthentification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TransactionMonitor;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class PerformGenerateReportHandler implements Runnable
{
    
    private static final Log LOGGER = LogFactory.getLog(ItemComparatorPlugin.getDefault(),
            PerformGenerateReportHandler.class);
    
    private Map<String, Object> _reportParameters = null;
    
    /**
     * Status of the last finished report job. It is reset to OK at the start of each run and read
     * by handleReportStatus.
     */
    private IStatus _reportStatus = Status.OK_STATUS;
    
    /**
     * Created and started in run before the job starts, and finished by the finish listener once
     * the job ends.
     */
    private TransactionMonitor _transactionMonitor = null;
    
    /**
     * Optional callback run on the display thread after the job ends and before the status is
     * handled. It may be null.
     */
    private Runnable _providedFinisher;
    
    /**
     * Set when run had to load the compare-to item itself, so that item is closed again once the
     * report job ends. Items supplied by the caller are left open.
     */
    private boolean _wasPanelLoaded = false;
    
    public PerformGenerateReportHandler(Map<String, Object> parameters)
    {
        this(parameters, null);
    }
    
    public PerformGenerateReportHandler(Map<String, Object> parameters, Runnable finisher)
    {
        this._reportParameters = parameters;
        this._providedFinisher = finisher;
        this._wasPanelLoaded = false;
    }
    
    @Override
    public void run()
    {
        // Cleared so that a status from an earlier run does not carry over into this one.
        _reportStatus = Status.OK_STATUS;
        final ItemCompReportParameters itemCompareParameters =
                (ItemCompReportParameters)_reportParameters.get("reportparameters");
        
        // Without report parameters there is nothing to generate, so run returns before touching
        // the workbench.
        if (itemCompareParameters == null)
        {
            return;
        }
        
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        Assert.isNotNull(window);
        final LRCServerAuthentification authentification = new LRCServerAuthentification(window);
        DifferenceProcessor diffProcessor = null;
        
        ModelHolder modelHolder = ModelHolder.getInstance();
        BaseItem currentBaseItem = modelHolder.getBaseItem();
        
        // For any item type other than BDV or site, the processor stays null and is handed to the
        // executor as null.
        if (currentBaseItem instanceof BDV)
        {
            diffProcessor = new BdvReportDiffProcessor(itemCompareParameters);
        }
        else if (currentBaseItem instanceof Site)
        {
            diffProcessor = new SiteReportDiffProcessor(itemCompareParameters);
        }
        
        // When the caller did not supply the item to compare with, it is loaded from its path.
        // openConfiguration returns null on failure, and a null item skips the report below.
        if (itemCompareParameters.getCompareToBaseItem() == null)
        {
            _wasPanelLoaded = true;
            itemCompareParameters.setCompareToBaseItem(openConfiguration(
                    new File(itemCompareParameters.getCompareToBaseItemPath()), authentification));
        }
        
        if (itemCompareParameters.getCompareToBaseItem() != null)
        {
            // create executor
            final Executor ex =
                    AbstractItemComparatorExecutorFactory
                            .getFactory()
                            .getItemComparator(currentBaseItem,
                                    itemCompareParameters.getCompareToBaseItem(),
                                    authentification, diffProcessor,
                                    new ElementViewerProviderImpl(),
                                    PresentationStrategyRegistry.getInstance().getElementComparator(),
                                    true, false);
            
            // The job name and the task name both use the report title resource string.
            final String jobTitle =
                    CoreReportsPlugin.getDefault().getResourceString(
                            CoreReportsResourceKeys.MONITORED_JOB_REPORT_TITLE);
            
            BaseMonitoredWork monitoredWork = new BaseMonitoredWork(jobTitle, jobTitle) {
                @Override
                protected IStatus work()
                {
                    IStatus status = Status.OK_STATUS;
                    
                    try
                    {
                        // The job's cancel ability follows the executor's. On success the returned
                        // status comes from getUserStatus. An ExecutorException becomes an ERROR
                        // status that carries its message and cause and is tagged with the
                        // plugin's bundle name.
                        JobService.setCancelable(ex.isCancelable());
                        ex.perform();
                        status = getUserStatus();
                    }
                    catch (final ExecutorException ee)
                    {
                        status =
                                new Status(IStatus.ERROR, ItemComparatorPlugin.getDefault().getBundle()
                                        .getSymbolicName(), ee.getLocalizedMessage(), ee);
                    }
                    return status;
                }
            };
            
            monitoredWork.addFinishListener(new WorkFinishListener() {
                
                public void workFinished(final Work work)
                {
                    // The follow-up is posted with asyncExec, so it runs on the UI thread whatever
                    // thread reports the finish. That follow-up ends the transaction, closes a
                    // loaded item, runs the finisher, and then stores and handles the status, in
                    // that order.
                    PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                        @Override
                        public void run()
                        {
                            _transactionMonitor.finishTransaction();
                            if (_wasPanelLoaded)
                            {
                                closeConfiguration(itemCompareParameters.getCompareToBaseItem());
                            }
                            
                            if (_providedFinisher != null)
                            {
                                _providedFinisher.run();
                            }
                            
                            _reportStatus = work.getStatus();
                            handleReportStatus(itemCompareParameters.getOutputFileName());
                        }
                    });
                }
            });
            
            // The field must be set and the transaction started before the work begins, because
            // the finish listener calls finishTransaction on this field.
            _transactionMonitor = new UITransactionMonitor(true, true, false);
            _transactionMonitor.startTransaction();
            
            // The clean-up and status handling are not done inline after this call; they happen in
            // the finish listener registered above.
            CoreUIUtils.startMonitoredWorkAndBlock(monitoredWork);
        }
    }
    
    /**
     * Loads the file as the same kind of item as the current model item and returns it. It returns
     * null when the current item is neither a site nor a BDV, or when loading fails. For a site,
     * the load-by-BCID executor is tried first, and if its canPerform throws, a plain site load is
     * used instead. A BDV is loaded in ELEMENT_TEMPLATE_EDIT_MODE. Load errors go to the exception
     * handler service instead of reaching the caller.
     */
    private BaseItem openConfiguration(File selectedItemFile, ServerAuthentication authentification)
    {
        Executor executor = null;
        BaseItem openedItem = null;
        
        BaseItem compareItem = ModelHolder.getInstance().getBaseItem();
        
        if (compareItem instanceof Site)
        {
            executor =
                    AbstractCommandsExecutorFactory.getFactory().getLoadSiteByBCID(selectedItemFile, null,
                            authentification, CommandsExecutorFactory.UseCaseType.CORE);
            try
            {
                executor.canPerform();
            }
            catch (ExecutorException e)
            {
                executor =
                        AbstractCommandsExecutorFactory.getFactory().getLoadSite(selectedItemFile, null,
                                CommandsExecutorFactory.UseCaseType.CORE);
            }
        }
        else if (compareItem instanceof BDV)
        {
            executor =
                    AbstractCommandsExecutorFactory.getFactory().getLoadBDV(selectedItemFile,
                            ItemMode.ELEMENT_TEMPLATE_EDIT_MODE, null, CommandsExecutorFactory.UseCaseType.CORE);
        }
        
        if (executor != null)
        {
            try
            {
                executor.perform();
                
                openedItem = ExecutorUtils.getItemFromResult(executor);
            }
            catch (ExecutorException e)
            {
                ExceptionHandlerService.getInstance().handleException(e);
            }
        }
        
        return openedItem;
    }
    
    /**
     * Closes an item that openConfiguration loaded. A null item is ignored, and a failing close is
     * only logged at debug level, so status handling still follows.
     */
    private void closeConfiguration(BaseItem itemToClose)
    {
        if (itemToClose != null)
        {
            try
            {
                Executor closeExecutor =
                        AbstractCommandsExecutorFactory.getFactory().getCloseItem(itemToClose);
                closeExecutor.perform();
            }
            catch (ExecutorException e)
            {
                LOGGER.debug(".closeSite: ", e);
            }
        }
    }
    
    /**
     * Acts on the stored job status by severity. OK opens the report file with the system's
     * default program. INFO and CANCEL show an information dialog and WARNING shows a warning
     * dialog, each only when the message is non-empty. ERROR goes to the exception handler when it
     * has a message or an exception. A severity matching none of these cases does nothing.
     */
    protected void handleReportStatus(final String fileName)
    {
        switch (_reportStatus.getSeverity())
        {
        case IStatus.OK:
        {
            // open file
            CoreReportUiUtils.openFileWithSystemDefaultProgram(fileName);
            break;
        }
        case IStatus.INFO:
        {
            if (_reportStatus.getMessage() != null && !_reportStatus.getMessage().isEmpty())
            {
                UserInteractionDialog.openInformation(_reportStatus.getMessage());
            }
            break;
        }
        case IStatus.WARNING:
        {
            if (_reportStatus.getMessage() != null && !_reportStatus.getMessage().isEmpty())
            {
                UserInteractionDialog.openWarning(_reportStatus.getMessage());
            }
            break;
        }
        case IStatus.ERROR:
        {
            if ((_reportStatus.getMessage() != null && !_reportStatus.getMessage().isEmpty())
                    || _reportStatus.getException() != null)
            {
                ExceptionHandlerService.getInstance().handleException(_reportStatus.getException(),
                        _reportStatus.getMessage());
            }
            break;
        }
        case IStatus.CANCEL:
        {
            if (_reportStatus.getMessage() != null && !_reportStatus.getMessage().isEmpty())
            {
                UserInteractionDialog.openInformation(_reportStatus.getMessage());
            }
            break;
        }
        }
    }
}

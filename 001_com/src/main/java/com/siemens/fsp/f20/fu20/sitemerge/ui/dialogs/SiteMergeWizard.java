package com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.security.services.LRCServerAuthentification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.sitemerge.executors.factory.AbstractSiteMergeExecutorFactory;
import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIPlugin;
import com.siemens.fsp.f20.fu20.sitemerge.utils.ReaddressingInfo;
import com.siemens.fsp.f20.fu20.sitemerge.utils.SiteMergeUtils;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.PlatformUI;

/**
 * <p>
 * Class represents the site merge wizard <br>
 * Class implements the sequence of site merge operation
 * </p>
 */
public class SiteMergeWizard extends Wizard
{
  /**
   * Error page
   */
  private SMErrorPage _errorPage = null;


  /**
   * Welcome page
   */
  private SMWelcomePage _welcomePage = null;


  /**
   * Precheck page
   */
  private SMPrecheckPage _precheckPage = null;


  /**
   * Readdressing page
   */
  private SMReaddressingPage _readdressingPage = null;


  /**
   * Successful page
   */
  private SMSuccesfulPage _succesfulPage = null;


  /**
   * See description of {@link SiteMergeWizard#isPerformFinishStarted()} method
   */
  private Boolean _isPerformFinishStarted = false;

  /**
   * Show situation of Wizard SiteMerge
   */
  private boolean _wizardFinished = false;

  /**
   * Wizard dialog instance
   */
  private SiteMergeWizardDialog _wizardDialog;


  /**
   * Page for showing
   */
  private SiteMergeMainPage _pageToShow;


  /**
   * Monitored work wrapper
   */
  private BaseMonitoredWork _monitoredWork = null;


  /**
   * C'tor for SitMergeWizard
   */
  public SiteMergeWizard()
  {
    super();
    // title
    Map<String, String> properties = new HashMap<String, String>();
    // PRODUCT_ID is put into the map so the "wizard.title" resource can substitute the product
    // name into the title.
    properties.put( "PRODUCT_ID", CommonUtils.getProductId() );
    setWindowTitle( SiteMergeUIPlugin.getDefault().getResourceString( "wizard.title", properties ) );
  }


  /**
   * Adds the template pages to this wizard.
   */
  public void addPages()
  {
    // Welcome page
    _welcomePage = new SMWelcomePage();
    // Pages are added in flow order, so the wizard's previous and next links follow this sequence;
    // the dialog's back-step check relies on it.
    addPage( _welcomePage );
    // precheck page
    _precheckPage = new SMPrecheckPage();
    addPage( _precheckPage );
    // readdressing page
    _readdressingPage = new SMReaddressingPage();
    addPage( _readdressingPage );
    // succed page
    _succesfulPage = new SMSuccesfulPage();
    addPage( _succesfulPage );
    // error page
    _errorPage = new SMErrorPage();
    // The error page comes last, so it is reached only through an explicit showPage and never by
    // Next.
    addPage( _errorPage );
  }


  /*
   * ================================================== IWizard Methods ==================================================
   */
  /**
   * @see org.eclipse.jface.wizard.Wizard#performFinish()
   */
  public boolean performFinish()
  {
    // disable the shell while finishing; it is enabled again in the finally block
    getShell().setEnabled( false );
    try
    {
      // disable ALL wizard buttons
      getSMShareControl().setButtonsDisabled();
      // if canceled is called
      if ( getSMShareControl().isCanceled() )
      {
        // Every return inside the try still goes through the finally block, which enables the
        // shell again.
        return false;
      }
      // get address conversation table
      Map<ConfigElement, Integer> stationAddress = new HashMap<ConfigElement, Integer>();
      // Only stations that are not from the primary site are put into the address map, so primary
      // stations keep their addresses.
      Iterator stationIterator = _readdressingPage.getResultPageTableContent().iterator();
      ReaddressingInfo readdressingInfo;
      // take all station from secondaries and put it into common station address
      while ( stationIterator.hasNext() )
      {
        readdressingInfo = (ReaddressingInfo) stationIterator.next();
        if ( !readdressingInfo.isFromPrimarySite() )
        {
          stationAddress.put( readdressingInfo.getStation(), readdressingInfo.getNewStationAddress() );
        }
      }
      // if canceled is called
      if ( getSMShareControl().isCanceled() )
      {
        // Cancellation is checked again between steps, so a close during this setup stops the
        // merge before the executor is built.
        return false;
      }
      // get site merge executor
      final ModelHolder modelHolder = ModelHolder.getInstance();
      final Executor siteMergeExecutor = AbstractSiteMergeExecutorFactory.getFactory().getSiteMerge( modelHolder.getSite(),
          new File( _readdressingPage.getMergeSiteFullPath() ), _readdressingPage.getResultSiteFullPath(), stationAddress,
          new LRCServerAuthentification( PlatformUI.getWorkbench().getActiveWorkbenchWindow() ), _readdressingPage.doNetworkReconfiguration() );
      // page do be shown after execution process is finished
      _pageToShow = null;
      // create monitored work and block
      final String taskName = SiteMergeUIPlugin.getDefault().getResourceString( "sitemerge.merge.taskname" );
      _monitoredWork = new BaseMonitoredWork( taskName, taskName ) {
        protected IStatus work()
        {
          // This flag tells the dialog's setReturnCode that the merge is running, so a close
          // during this time returns CANCEL.
          _isPerformFinishStarted = true;
          // if canceled is called
          if ( getSMShareControl().isCanceled() )
          {
            _isPerformFinishStarted = false;
            return Status.OK_STATUS;
          }
          try
          {
            // execute
            SiteMergeUtils.performMonitoredExecutor( siteMergeExecutor, 2, false, true );
          }
          catch ( ExecutorException e )
          {
            // add the failure to the merge log and show the error page
            List<ModelProblem> mergeLog = (List<ModelProblem>) ( siteMergeExecutor.getData( "logmodelproblemskey" ) );
            // The BaseException in the cause chain gives the message shown to the user; it is
            // logged as an ERROR against the root element, next to the executor's own problems.
            Throwable cause = CommonUtils.getCauseException( e, BaseException.class );
            mergeLog.add( new ModelProblem( modelHolder.getBaseItem().getRootElement(), null, Severity.ERROR, cause
                .getLocalizedMessage(), null, null ) );
            _errorPage.setLogData( mergeLog );
            // _pageToShow is read after the blocking call returns, so the worker must set it
            // before it ends.
            _pageToShow = _errorPage;
            _isPerformFinishStarted = false;
            return Status.OK_STATUS;
          }
          // get data from executor
          _succesfulPage.setLogData( ( List<ModelProblem> ) siteMergeExecutor.getData( "logmodelproblemskey" ) );
          _pageToShow = _succesfulPage;
          _isPerformFinishStarted = false;
          // OK is returned on the error path as well; success or failure is carried by
          // _pageToShow, not by the status.
          return Status.OK_STATUS;
        }
      };
      // if canceled is called
      if ( getSMShareControl().isCanceled() )
      {
        // This is the last cancel check before the blocking run starts.
        return false;
      }
      // work & wait for execution
      CoreUIUtils.startMonitoredWorkAndBlock( _monitoredWork );
      // if canceled is called
      if ( _monitoredWork.isCancelled() )
      {
        // The flag is set again before cancelWizard so the dialog's return-code logic sees a
        // running merge when it closes.
        _isPerformFinishStarted = true;
        getSMShareControl().cancelWizard();
      }
      // show page depend on content of the result status
      if ( CoreUIUtils.isWidgetAvailable( getShell() ) )
      {
        // Once cancelWizard has disposed the shell, the page switch is skipped; _pageToShow may
        // also still be null if the work was cancelled early.
        _wizardDialog.showPage( _pageToShow );
      }
      // finish wizard
      _isPerformFinishStarted = false;
      // False keeps the dialog open so the user sees the result page; it is closed later with that
      // page's button.
      return false;
    }
    finally
    {
      getShell().setEnabled( true );
    }
  }


  /**
   * Method to get control boolean variable to close SitMergeWizard dialog after perform OK method has been called <br>
   * <b>This boolean variable is actual in the case when information about process should be kept by SiteMergeWizard for some
   * time after performFinish method has been called</b>
   * 
   * @return true - perform finish method has been started<br>
   * false - if perform finish is finish it operation
   */
  public Boolean isPerformFinishStarted()
  {
    return _isPerformFinishStarted;
  }


  /**
   * Set wizard dialog
   * 
   * @param dialog dialog to set
   */
  public void setWizardDialog( SiteMergeWizardDialog dialog )
  {
    _wizardDialog = dialog;
  }


  /**
   * get wizard dialog
   * 
   * @return control
   */
  public SMShareControl getSMShareControl()
  {
    // The dialog is returned as SMShareControl, so setWizardDialog must be called before
    // performFinish, or these calls hit null.
    return _wizardDialog;
  }

  
  /**
   * get resultsite full path
   * @return resultSiteFullPath
   */
  public String getResultSiteFullPath()
  {
    return _welcomePage.getResultSiteFullPath();
  }
  
  
  /**
   * get primary site full path
   * @return primarySiteFullPath
   */
  public String getPrimarySiteFullPath()
  {
    return _welcomePage.getMasterSiteFullPath();
  }
  
  /**
   * Cancel current monitored work
   */
  public void cancelMonitoredWork()
  {
    if ( _monitoredWork != null )
    { 
      // Cancels only the running merge work; if no merge has started, there is nothing to cancel.
      _monitoredWork.cancel();
    }
  }

  /**
   * get situation of wizard
   * @return _wizardFinished
   */
  protected boolean isWizardFinished()
  {
    return _wizardFinished;
  }
  
  /**
   * set situation of wizard
   * @param finish
   */
  protected void setWizardFinished( boolean finish )
  {
    _wizardFinished  = finish;
  }

}

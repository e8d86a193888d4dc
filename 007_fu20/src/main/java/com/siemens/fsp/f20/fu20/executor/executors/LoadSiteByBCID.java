package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction.AuthorizationDataIdentifiers;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.SecurityExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory.UseCaseType;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.TimeManipulationException;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20LicenseManager;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LRCLicenseProvider;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LRCOperation;
import com.siemens.fsp.f20.fu20.security.lrcservice.NullServerAuthentication;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * <p>
 * Executor loading a site file; if the site cannot be loaded directly, the license
 * for the business channel of the site is retrieved first.
 * 
 */
public class LoadSiteByBCID extends TransactionExecutor {
  
  /**
   * Logger for this executor; the failures it catches are written at trace level.
   */
  private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), LoadSiteByBCID.class);
  
  /**
   * Prefix shared by every trace message of this class.
   */
  private static final String LOG_MSG_TRANSACTION_PERFORM = ".transactionPerform: "; //$NON-NLS-1$
  
  /**
   * Identification returned by getDefaultIdentification().
   */
  private static final String LOAD_SITE_BY_BCID_GUARD_ID = "LoadSiteByBCID";
  /*
   * Content members
   */
  /**
   * <p>
   * Core load site executor
   */
  private Executor _coreLoadSiteExecutor = null;
  /**
   * <p>
   * Site to be loaded
   */
  private File _file = null;
  /**
   * <p>
   * Item to be closed before loading
   */
  private BaseItem _itemToClose = null;
  /**
   * <p>
   * LRC Server authentication
   */
  private ServerAuthentication _lrcServerAuthentication = null;
  /**
   * <p>
   * use case type
   */
  private UseCaseType _useCaseType = null;
  
  /**
   * <p>
   * Creates a new instance of executor. Description of parameters see private
   * members
   * 
   * @param file
   * @param lrcServerAuthentication
   * @param useCaseType
   */
  public LoadSiteByBCID(File file, ServerAuthentication lrcServerAuthentication, UseCaseType useCaseType) {
    // Only the use case type is asserted. A null authentication is replaced lazily by
    // NullServerAuthentication.
    Assert.isNotNull(useCaseType);
    
    _file = file;
    _lrcServerAuthentication = lrcServerAuthentication;
    _useCaseType = useCaseType;
  }
  
  @Override
  public boolean canPerform() throws ExecutorException {
    // Adds no checks of its own, so it does not check whether the inner load can be performed.
    return super.canPerform();
  }
  
  @Override
  public Collection<?> getAffectedObjects() {
    // Delegates to the inner executor and creates it if needed. The result therefore belongs to
    // the inner executor current at the time of the call.
    return getCoreLoadSiteExecutor().getAffectedObjects();
  }
  
  @Override
  public Collection<?> getResult() {
    // After a license retrieval the inner executor is replaced. The result then comes from the
    // replacement that actually performed the load.
    return getCoreLoadSiteExecutor().getResult();
  }
  
  /**
   * @param itemToClose
   *          the _itemToClose to set
   */
  public void setItemToClose(BaseItem itemToClose) {
    // Must be set before the inner executor is first created. Later calls do not reach an inner
    // executor that already exists.
    _itemToClose = itemToClose;
  }
  
  @Override
  public void transactionPerform() throws ExecutorException {
    try {
    	
        // stop if the job was cancelled
        if (JobService.isCancelled()) {
          return;
        }      
        boolean directExecution = true;
        try {
          // A security refusal from the inner canPerform means the license is missing, which
          // triggers the license retrieval below.
          directExecution = getCoreLoadSiteExecutor().canPerform();
        }
        catch (SecurityExecutorException securityExecutorException) {
          directExecution = false;
        }
        catch (ExecutorException executorException) {
          // canPerform() call shall not result in any exceptions, but if let's
          // fallback to direct execution
          directExecution = true;
        }

        // stop if the job was cancelled
        if (JobService.isCancelled()) {
          return;
        }        
        
        // A license is retrieved only when the active license manager is FU20LicenseManager.
        // Otherwise the load is attempted anyway and may fail in perform.
        if (!directExecution && LicenseManagerFactory.getInstance() instanceof FU20LicenseManager) {
          loadLicenseForBusinessChennelID();
        }
        
        // stop if the job was cancelled
        if (JobService.isCancelled()) {
          return;
        }        
        
        // If a license was retrieved, the inner executor was reset to null. This call then builds
        // a fresh one, which sees the installed license.
        getCoreLoadSiteExecutor().perform();
      
    }
    catch (ExecutorException executorException) {
      LOGGER.trace(LOG_MSG_TRANSACTION_PERFORM + ">><<", executorException); //$NON-NLS-1$
      // The exception is rethrown unchanged, so callers see the inner executor's failure.
      throw executorException;
    }
    catch (RuntimeException runtimeException) {
      LOGGER.trace(LOG_MSG_TRANSACTION_PERFORM + ">><<", runtimeException); //$NON-NLS-1$
      // Runtime failures are passed to processRuntimeException instead of being rethrown directly.
      CoreExecutorUtils.processRuntimeException(runtimeException);
    }
  }
  
  /**
   * <p>
   * Automatically load license for BusinessChannelID from site file
   * 
   * @throws SecurityExecutorException
   */
  private void loadLicenseForBusinessChennelID() throws SecurityExecutorException {
    try {
      // An ItemException while reading the site info is only traced. perform then proceeds without
      // a license and may fail there.
      String businessChannelID = SiteManager.getDefault().getSiteInfo(getFile()).getBusinessChannelID();
      try {
        // Every failure of the retrieval is converted to a SecurityExecutorException with the
        // business channel id. It propagates out of transactionPerform.
        LRCOperation retrieveOperation = LRCLicenseProvider.createRetrieve(getLrcServerAuthentication(), businessChannelID);
        ((FU20LicenseManager)LicenseManagerFactory.getInstance()).execute(retrieveOperation);
        // retrieval was successful, license entry was automatically
        // written - no need to continue with this executor,
        // the next run will direct to load site with successfully
        // installed license
        // do this only if no exceptions occured !
        setCoreLoadSiteExecutor(null);
      }
      catch (Exception ex) {
        LOGGER.trace(LOG_MSG_TRANSACTION_PERFORM, ex);
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("BUSINESS_CHANNEL_ID", businessChannelID);
        // do not throw LRCException
        throw new SecurityExecutorException(ex, SecurityExecutorException.AUTOMATIC_LICENSE_INSTALLATION_FAILED, properties);
      }
    }
    catch (TimeManipulationException timeManipulationException) {
      // A time manipulation error is only traced, and execution continues to perform.
      LOGGER.trace(LOG_MSG_TRANSACTION_PERFORM, timeManipulationException);
    }
    catch (ItemException itemException) {
      LOGGER.trace(LOG_MSG_TRANSACTION_PERFORM, itemException);
    }
  }
  
  /**
   * <p>
   * Returns {@link Executor}.
   * 
   * @return
   */
  private Executor getCoreLoadSiteExecutor() {
    // Created lazily from the current file, item to close and use case type. It is created again
    // after setCoreLoadSiteExecutor(null).
    if (_coreLoadSiteExecutor == null) {
      _coreLoadSiteExecutor = AbstractCommandsExecutorFactory.getFactory()
                                                             .getLoadSite(getFile(), getItemToClose(), getUseCaseType());
    }

    return _coreLoadSiteExecutor;
  }
  
  /**
   * <p>
   * Returns file to open.
   * 
   * @return
   */
  private File getFile() {
    return _file;
  }
  
  /**
   * <p>
   * Returns {@link BaseItem} to be closed.
   * 
   * @return
   */
  private BaseItem getItemToClose() {
    return _itemToClose;
  }
  
  /**
   * <p>
   * Returns {@link ServerAuthentication}.
   * 
   * @return
   */
  private ServerAuthentication getLrcServerAuthentication() {
    // A missing authentication is replaced by NullServerAuthentication, which is then kept for
    // later calls.
    if (_lrcServerAuthentication == null) {
      _lrcServerAuthentication = new NullServerAuthentication();
    }

    return _lrcServerAuthentication;
  }
  
  /**
   * <p>
   * Returns {@link UseCaseType}.
   * 
   * @return
   */
  private UseCaseType getUseCaseType() {
    return _useCaseType;
  }
  
  /**
   * <p>
   * Registers {@link Executor}.
   * 
   * @param coreLoadSiteExecutor
   */
  private void setCoreLoadSiteExecutor(Executor coreLoadSiteExecutor) {
    // Set to null only after a successful license retrieval, to force a fresh inner executor.
    _coreLoadSiteExecutor = coreLoadSiteExecutor;
  }

  protected String getDefaultIdentification() {
    return LoadSiteByBCID.LOAD_SITE_BY_BCID_GUARD_ID;
  }

  /**
   * @see com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor#collectAuthorizationData(java.util.Map)
   */
  @Override
  protected void collectAuthorizationData(Map<AuthorizationDataIdentifiers, Object> authorizationData) throws ToolBaseException {
    // Adds nothing of its own. The inner LoadSite collects its own data when it is performed.
    super.collectAuthorizationData(authorizationData);
  }

  protected void doCancel() {
    // Creates the inner executor if none exists yet, so that cancelling always has a target.
    getCoreLoadSiteExecutor().cancel();
  }
  
}

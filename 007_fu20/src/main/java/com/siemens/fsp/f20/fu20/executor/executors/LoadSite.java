package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.CommandUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction.AuthorizationDataIdentifiers;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory.UseCaseType;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorResourceKeys;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.session.SessionIDManager;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.DefectBDVException;
import com.siemens.fsp.f20.fu20.item.exceptions.IncompatibleBDVException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteInfo;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * <p>
 * Executor loading a site from file.
 * 
 * <p>
 * After the site is loaded, the service log command is executed for it.
 * 
 */
public class LoadSite extends TransactionExecutor {
  
  /**
   * Logger used both for close failures and for the load problems reported by the loaded site.
   */
  private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), LoadSite.class);
  
  /**
   * Identification returned by getDefaultIdentification().
   */
  private static final String LOAD_SITE_GUARD_ID = "LoadSite";

  /*
   * Content members
   */
  /**
   * <p>
   * Site to be loaded
   */
  private File _file;
  /**
   * <p>
   * Item to be closed before loading
   */
  private BaseItem _itemToClose = null;
  /**
   * <p>
   * result of loading site
   */
  private Collection<Site> _result = null;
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
   * @param useCaseType
   */
  public LoadSite(File file, UseCaseType useCaseType) {
    // The use case type must not be null. It is compared in several places in transactionPerform.
    Assert.isNotNull(useCaseType);
    
    _file = file;
    _useCaseType = useCaseType;
  }
  
  @Override
  public Collection<?> getResult() {
    // Returns the live result collection. It stays empty when the job is cancelled, when the user
    // stops at the save prompt, or when the load fails.
    return getLoadSiteResult();
  }
  
  /**
   * @param itemToClose
   *          the _itemToClose to set
   */
  public void setItemToClose(BaseItem itemToClose) {
    // Optional. When it is null, no prompt is shown and no close is done.
    _itemToClose = itemToClose;
  }
  
  @Override
  public void transactionPerform() throws ExecutorException {
    Site loadedSite = null;
    
    // clean result
    getLoadSiteResult().clear();
    
    if (getUseCaseType().equals(UseCaseType.FULL)) {
      if (getItemToClose() != null) {
        CallbackHandler callback = CallbackHandlerProvider.getInstance().getCallbackHandler();
        
        // stop if the job was cancelled
        if (JobService.isCancelled()) {
          return;
        }
        
        if (getItemToClose().isSaveNeeded()) {
          int result = callback.saveConfirmation(0);
          // An answer of 64 saves before closing, and 256 ends with an empty result. Any other
          // value goes on to close without saving.
          if (result == 64) {
            // save configuration before close
            AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(getItemToClose()).perform();
          }
          else if (result == 256) {
            // stop further execution
            return;
          }
        }
        
        // stop if the job was cancelled
        if (JobService.isCancelled()) {
          return;
        }
      }
    }
    
    // stop if the job was cancelled
    if (JobService.isCancelled()) {
      // This check covers use case types that skip the prompt block above.
      return;
    }
    
    // FULL and FULL_WITHOUT_USER_INTERACTION close the previous item. Other use case types open
    // the site next to it.
    if (getUseCaseType().equals(UseCaseType.FULL) || getUseCaseType().equals(UseCaseType.FULL_WITHOUT_USER_INTERACTION)) {
      if (getItemToClose() != null) {
        // close itemToClose before load is performed
        closePreviosItem();
      }
    }
    
    // stop if the job was cancelled
    if (JobService.isCancelled()) {
      return;
    }    
    
    // load site
    try {
      // A null result is tolerated further down, through the null check before close.
      loadedSite = SiteManager.getDefault().openSite(getFile());
    }
    catch (IncompatibleBDVException incompatibleBDVException) {
      Map<String, Object> properties = new HashMap<String, Object>();
      // Uses the literal "NULL" so that the message property is always set, even without a file.
      properties.put("FILE", getFile() != null
                                              ? getFile().toString()
                                              : "NULL");
      
      throw new ExecutorException(incompatibleBDVException,
                                  ExecutorExceptionResourceKeys.CONFIGURATION_NOT_LOADED.getLocalizationKey(),
                                  properties);
    }
    catch (DefectBDVException defectBDVException) {
      Map<String, Object> properties = new HashMap<String, Object>();
      properties.put("FILE", getFile() != null
                                              ? getFile().toString()
                                              : "NULL");
      
      throw new ExecutorException(defectBDVException,
                                  ExecutorExceptionResourceKeys.CONFIGURATION_NOT_LOADED.getLocalizationKey(),
                                  properties);
    }
    catch (ItemException itemException) {
      // Any other item failure is wrapped without a message key or file property.
      throw new ExecutorException(itemException);
    }
    
    // Postprocessing is skipped when the job is cancelled, or when the use case type is neither
    // FULL nor FULL_WITHOUT_USER_INTERACTION.
    if (!JobService.isCancelled()
        && (getUseCaseType().equals(UseCaseType.FULL) || getUseCaseType().equals(UseCaseType.FULL_WITHOUT_USER_INTERACTION))) {
      // postprocess after loading site
      posprocessAfterSiteLoading(loadedSite);
    }
    
    // Cancellation is read again here, so a cancel that arrives during postprocessing still
    // discards the site. A site that has already been initialized and logged then gets closed.
    if (!JobService.isCancelled()) {
      // create result object
      getLoadSiteResult().add(loadedSite);
    }
    else if (loadedSite != null) {
      // job was cancelled, close the already loaded site
      loadedSite.close();
    }
  }
  
  /**
   * <p>
   * Closes previously opened item.
   */
  protected void closePreviosItem() {
    // Close failures are swallowed on purpose, so that loading continues. The log tag names
    // transactionPerform, the caller.
    try {
      Executor closeItemExecutor = AbstractCommandsExecutorFactory.getFactory().getCloseItem(getItemToClose());
      closeItemExecutor.perform();
    }
    catch (ExecutorException executorException) {
      LOGGER.debug(".transactionPerform", executorException);
    }
  }
  
  /**
   * <p>
   * Initializes the loaded site, clears its dirty status, updates the service log
   * and logs and clears the load problems.
   */
  protected void posprocessAfterSiteLoading(Site loadedSite) {
    // Dirty status is cleared before the service log runs, unlike LoadBDV. Whether the log command
    // marks the site dirty again is left to that command.
    ExecutorUtils.initializeItem(loadedSite);
    
    // clear dirty status
    ExecutorUtils.clearDirtyStatus(loadedSite, true);
    
    // Passes true, while LoadBDV passes false.
    Map<ConfigElement, CommandContext> context = CommandContextUtils.getCommandContext(loadedSite, true);
    String sessionID = SessionIDManager.getInstance().getSessionID(loadedSite);
    String bdvID = ExecutorUtils.getBdvID(loadedSite);
    
    // create service log request
    Command logCommand = AbstractCoreCommandsFactory.getFactory().getServiceLogCommand(context, getEntries(), sessionID, bdvID, false);
    
    // execute the service log command
    CommandUtils.executeCommand(logCommand, context.keySet());
    // Not in a finally block. An exception from executeCommand skips disposal, problem logging and
    // clearing of the load problems.
    CommandUtils.disposeCommand(logCommand);
    
    // log the problems reported while loading the site, then clear them
    for (ModelProblem mp : loadedSite.getLoadProblems()) {
      // Every load problem is logged at error level, whatever severity it reports.
      LOGGER.error(".transactionPerform: Problem from load site: >>" + mp.toDefaultLang() + " [" + mp.getSeverity() + "] "
                   + mp.getDiagMsg());
    }
    
    // Cleared only after logging, so the problems are reported once by this executor.
    loadedSite.clearLoadProblems();
  }
  
  /**
   * <p>
   * Creates the list of {@link LogEntry}s
   * 
   * @return
   */
  private List<LogEntry> getEntries() {
    // content of service log entry creation
    LogEntry logEntry = new LogEntry(LogEntry.CommandType.LOAD_SITE,
                                     LogEntry.LoggingType.GLOBALLY,
                                     ExecutorPlugin.getDefault()
                                                   .getResourceString(ExecutorResourceKeys.LOAD_SITE_LOG_MESSAGE.getLocalizationKeyPostfix()));
    // Returns a mutable copy holding exactly one entry.
    return new ArrayList<LogEntry>(Collections.singletonList(logEntry));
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
   * Returns result of loading sites
   * 
   * @return
   */
  private Collection<Site> getLoadSiteResult() {
    // Lazy creation means getResult never returns null.
    if (_result == null) {
      _result = new ArrayList<Site>();
    }
    return _result;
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
   * The guard id is a fixed string per executor class.
   */
  protected String getDefaultIdentification() {
    return LoadSite.LOAD_SITE_GUARD_ID;
  }
  
  /**
   * @see com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor#collectAuthorizationData(java.util.Map)
   */
  @Override
  protected void collectAuthorizationData(Map<AuthorizationDataIdentifiers, Object> authorizationData) throws ToolBaseException {
    super.collectAuthorizationData(authorizationData);
    // Reads the site info from the file before loading. Both the organization unit and the project
    // id come from it.
    SiteInfo siteInfo = SiteManager.getDefault().getSiteInfo(getFile());
    authorizationData.put(AuthorizationDataIdentifiers.ORGANIZATION_UNIT, BaseUtils.getOrganizationUnit(siteInfo.getBusinessChannelID()));
    authorizationData.put(AuthorizationDataIdentifiers.PROJECT_ID, siteInfo.getProjectID());
  }
  
}

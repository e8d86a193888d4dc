/*
 * Merges a configuration loaded from a file into a base site as one transactional executor step.
 * canPerform runs a precheck through SiteMergeUtils. transactionPerform then runs mergeSite,
 * executes a service log command and stores the merged base site as the single result. mergeSite
 * loads the source site, saves the base site under the result site name, runs SMMergeMSP with a
 * station address remapping, and saves again when the MSP status is OK. Progress and cancellation
 * go through JobService at each step, and the steps append ModelProblem entries to one merge log
 * that is finally published through setData.
 */
package com.siemens.fsp.f20.fu20.sitemerge.executors;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.CommandUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorResourceKeys;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.session.SessionIDManager;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.sitemerge.exceptions.SiteMergeException;
import com.siemens.fsp.f20.fu20.sitemerge.monitoredsiteprocessors.SMMergeMSP;
import com.siemens.fsp.f20.fu20.sitemerge.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.sitemerge.plugin.SiteMergePlugin;
import com.siemens.fsp.f20.fu20.sitemerge.utils.SiteMergeUtils;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

public class SiteMerge extends TransactionExecutor {

  private static final Log LOGGER = LogFactory.getLog(SiteMergePlugin.getDefault(), SiteMerge.class);

  /** The ticks for all the work to be done here. */
  private static final int MERGE_SITE_JOB_SERVICE_TICKS = 5;

  /**
   * Passed to the precheck and to the BCID-based site load; the constructor stores it unchecked,
   * so it may be null.
   */
  private ServerAuthentication _lrcServerAuthentication = null;

  /**
   * The Guard ID used for this operation: SiteMerge.
   */
  private static final String SITE_MERGE_GUARD_ID = "SiteMerge";

  /**
   * Base site into which the source is merged; the merge result is this same object saved under a
   * new name, not a separate site.
   */
  private Site _site = null;

  /**
   * Asserted non-null in the constructor; canPerform rejects it when the file does not exist on
   * disk.
   */
  private File _sourceConfigurationFile = null;

  /**
   * Maps configuration elements, whose address attribute is read, to new station addresses;
   * mergeSite turns it into an old-address to new-address map for SMMergeMSP.
   */
  private Map<ConfigElement, Integer> _stationAddress = null;

  /**
   * Created lazily by getSiteMergeResult; transactionPerform clears it and adds at most one site
   * per run.
   */
  private Collection<Site> _result = null;

  /**
   * Created lazily by getMergeLog and never cleared, so entries from canPerform and mergeSite
   * accumulate in the same list that SMMergeMSP and setData receive.
   */
  private List<ModelProblem> _mergeLog;

  /**
   * Passed unchanged to SMMergeMSP; true unless setDoNetworkReconfiguration turns it off.
   */
  private boolean _doNetworkReconfiguration = true;

  /**
   * Path of the file the base site is saved as before merging; mergeSite wraps it in new File, so
   * it must be set first.
   */
  private String _resultSiteName;

  private Map<ConfigElement, ConfigElement> _safeDlinkMapping = new HashMap<ConfigElement, ConfigElement>();

  /**
   * Sets do network reconfiguration.
   *
   * @param doNetworkReconfiguration
   *          the do network reconfiguration
   */
  public void setDoNetworkReconfiguration(boolean doNetworkReconfiguration) {
      _doNetworkReconfiguration = doNetworkReconfiguration;
  }

  /**
   * Only the source file is asserted non-null; the site is stored as given, and canPerform reports
   * a null site as an unloaded configuration.
   */
  public SiteMerge(Site site, File sourceConfigurationFile, ServerAuthentication serverAuth) {
    Assert.isNotNull(sourceConfigurationFile);
    _site = site;
    _sourceConfigurationFile = sourceConfigurationFile;
    _lrcServerAuthentication = serverAuth;
    this._safeDlinkMapping.clear();
  }

  @Override
  public boolean canPerform() throws ExecutorException {
    // Integer division gives 5 / 2 = 2 ticks, consumed by the one worked(1) call and the one
    // sub-work unit below.
    JobService.wantTicks(MERGE_SITE_JOB_SERVICE_TICKS / 2);

    // check if a configuration element is existing
    if (getBaseConfiguration() == null) {
      LOGGER.trace(".canPerform: No configuration for merge presented.");
      // A null base site ends the check with an exception instead of a false result.
      throw new ExecutorException(ExecutorExceptionResourceKeys.MERGE_CONFIGURATION_NOT_LOADED.getLocalizationKey());
    }

    // A missing source file is reported with its path under the URL property of the exception.
    if (getSourceConfigurationFile().exists() == false) {
      Map<String, String> properties = new HashMap<String, String>();
      properties.put("URL", getSourceConfigurationFile() != null ? getSourceConfigurationFile().toString() : "NULL");
      throw new ExecutorException(ExecutorExceptionResourceKeys.MERGE_CONFIGURATION_INVALID.getLocalizationKey(),
              properties);
    }

    JobService.worked(1);

    try {
      JobService.startSubWork(1);
      JobService.isCancelled();

      // The precheck gets a Cancelable that always returns false, so it cannot be stopped through
      // that callback; its boolean becomes the canPerform result.
      boolean result = SiteMergeUtils.getInstance().siteMergePrecheck(null, getBaseConfiguration(), getSourceConfigurationFile(),
              _lrcServerAuthentication, new Cancelable() {

                @Override
                public boolean isCanceled() {
                  return false;
                }
              });
      // The precheckok entry is logged after every precheck call that returns normally, whether it
      // returned true or false.
      addToMergeLog(getBaseConfiguration(), Severity.INFO, SiteMergePlugin.getDefault().getResourceString(
              "sitemergelog.info.precheckok"));

      JobService.finishSubWork();
      return result;
    } catch (ToolBaseException e) {
      addToMergeLog(getBaseConfiguration(), Severity.ERROR, SiteMergePlugin.getDefault().getResourceString(
              "sitemergelog.error.prechecknotok"));
      return false;
    }
  }

  public void transactionPerform() throws ExecutorException {
    // Requests 2 ticks (5 / 2 by integer division), separate from the 5 ticks mergeSite requests.
    JobService.wantTicks(MERGE_SITE_JOB_SERVICE_TICKS / 2);
    // delete the result from previous executions
    getSiteMergeResult().clear();

    Site result = null;

    // cancellation status
    if (JobService.isCancelled()) {
      return;
    }

    // The outer finally flushes the base site's command stack on every exit from here on,
    // including the cancellation returns and thrown exceptions; the return just above skips it.
    try {
      try {
        // cancellation status
        if (JobService.isCancelled()) {
          return;
        }
        // The inner finally pairs finishSubWork with this startSubWork even when mergeSite throws.
        JobService.startSubWork(1);
        mergeSite(getBaseConfiguration());
      } finally {
        JobService.finishSubWork();
      }

      // cancellation status
      if (JobService.isCancelled()) {
        return;
      }
      result = getBaseConfiguration();
      // After the merge, a service log command with one MERGE_SITE entry runs against the command
      // contexts of the result site and is then disposed.
      Map<ConfigElement, CommandContext> context = CommandContextUtils.getCommandContext(result, true);
      String sessionID = SessionIDManager.getInstance().getSessionID(result);
      String identifier = ExecutorUtils.getBdvID(result);
      Command loggingCommand = AbstractCoreCommandsFactory.getFactory().getServiceLogCommand(context, getEntries(), sessionID,
              identifier, false);
      CommandUtils.executeCommand(loggingCommand, context.keySet());
      CommandUtils.disposeCommand(loggingCommand);
    } catch (ExecutorException executorException) {
      // ExecutorException passes through unchanged; other ToolBaseExceptions, including the
      // SiteMergeException thrown on a failed merge, are wrapped in an ExecutorException.
      throw executorException;
    } catch (ToolBaseException exception) {
      LOGGER.trace(".transactionPerform: ", exception);
      throw new ExecutorException(exception);
    } catch (RuntimeException runtimeException) {
      LOGGER.trace(".transactionPerform: ", runtimeException);
      CoreExecutorUtils.processRuntimeException(runtimeException);
    } finally {
      // in every case: flush the command stack
      EditingDomainManager.getInstance().getEditingDomain(getBaseConfiguration().getRootElement()).getCommandStack().flush();
    }

    // result stays null when a cancellation check returned early, so a cancelled run leaves the
    // result list empty.
    if (result != null) {
      getSiteMergeResult().add(result);
    }
  }

  /**
   * Returns the internal result list itself; it is empty until a transactionPerform completes.
   */
  public Collection<?> getResult() {
    return getSiteMergeResult();
  }

  /**
   * Returns the result list of the merge.
   * 
   * @return The result List.
   */
  private Collection<Site> getSiteMergeResult() {
    // Lazy creation means getResult never returns null, even before any run.
    if (_result == null) {
      _result = new LinkedList<Site>();
    }
    return _result;
  }

  /**
   * Returns the base site into which the source configuration is merged.
   * 
   * @return The base site. May be <tt>null</tt>.
   */
  private Site getBaseConfiguration() {
    return _site;
  }

  /**
   * Returns the file of the configuration to be merged into the base site.
   * 
   * @return The source configuration file.
   */
  private File getSourceConfigurationFile() {
    return _sourceConfigurationFile;
  }

  private Map<ConfigElement, Integer> getStationAddress() {
    return _stationAddress;
  }

  /**
   * Must be given a non-null map before the transaction runs, because mergeSite iterates its key
   * set.
   */
  public void setStationAddress(Map<ConfigElement, Integer> stationAddress) {
    this._stationAddress = stationAddress;
  }

  @Override
  protected void collectAuthorizationData(Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData) throws ToolBaseException {
    super.collectAuthorizationData(authorizationData);

    Site site = getBaseConfiguration();

    // The organization unit is derived from the base site's business channel ID, so authorization
    // needs a non-null base site with site info.
    authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT, BaseUtils.getOrganizationUnit(site.getSiteInfo()
            .getBusinessChannelID()));
  }

  protected String getDefaultIdentification() {
    return SITE_MERGE_GUARD_ID;
  }

  /**
   * Merges the base configuration site with the source configuration file.
   * 
   * @param site
   *          the base site to merge into
   */
  private void mergeSite(Site site) throws ToolBaseException {
    // Asks for 5 ticks; the three worked(1) calls below report the load, the save-as and the final
    // save.
    JobService.wantTicks(MERGE_SITE_JOB_SERVICE_TICKS);
    Assert.isNotNull(site);
    Site sourceConfig = null;
    Site resultSite = null;
    if (JobService.isCancelled()) {
      return;
    }

    try {
      // load the Site to be merged
      Executor loadSiteExecutor = AbstractCommandsExecutorFactory.getFactory().getLoadSiteByBCID(getSourceConfigurationFile(), null,
              getLrcServerAuthentication(), CommandsExecutorFactory.UseCaseType.CORE);
      // If the BCID-based load executor fails canPerform, a warning naming the file path is logged
      // and a plain file load executor replaces it.
      try {
        loadSiteExecutor.canPerform();
      } catch (ExecutorException e) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("SITE_PATH", getSourceConfigurationFile().getAbsolutePath());
        addToMergeLog(site, Severity.WARNING, SiteMergePlugin.getDefault().getResourceString("sitemergelog.warning.problemtoloadsite", map));
        // fall back to loading the site directly from the file
        loadSiteExecutor = AbstractCommandsExecutorFactory.getFactory().getLoadSite(getSourceConfigurationFile(), null, CommandsExecutorFactory.UseCaseType.CORE);
      }
      // another cancellation status check
      if (JobService.isCancelled()) {
        return;
      }

      // A load failure is logged with the file path and rethrown, which ends the merge.
      try {
        loadSiteExecutor.perform();
      } catch (ExecutorException e) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("SITE_PATH", getSourceConfigurationFile().getAbsolutePath());
        addToMergeLog(site, Severity.ERROR, SiteMergePlugin.getDefault().getResourceString("sitemergelog.error.problemtoloadsite", map));
        throw e;
      }
      // another cancellation status check
      if (JobService.isCancelled()) {
        return;
      }

      // From here on sourceConfig is non-null, so the finally block closes it on every later exit.
      sourceConfig = ExecutorUtils.getSiteFromResult(loadSiteExecutor);
      addToMergeLog(getBaseConfiguration(), Severity.INFO, SiteMergePlugin.getDefault().getResourceString("sitemergelog.info.loadsecsite"));

      JobService.worked(1);

      // Saves the base site as a new configuration file under the result site name, before the
      // merge step runs.
      Executor saveAsExecutor = AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(getBaseConfiguration(), new File(getResultSiteName()));
      // another cancellation status check
      if (JobService.isCancelled()) {
        return;
      }

      try {
        saveAsExecutor.perform();
      } catch (ExecutorException e) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("SITE_NAME", getResultSiteName());
        addToMergeLog(site, Severity.ERROR, SiteMergePlugin.getDefault().getResourceString("sitemergelog.error.problemtosaveassite", map));
        throw e;
      }

      // another cancellation status check
      if (JobService.isCancelled()) {
        return;
      }
      // The result site is the base site object itself, now saved under the result name; its model
      // manager is what SMMergeMSP receives.
      resultSite = getBaseConfiguration();
      Map<String, String> map = new HashMap<String, String>();
      map.put("SITE_NAME", getResultSiteName());
      addToMergeLog(resultSite, Severity.INFO, SiteMergePlugin.getDefault().getResourceString("sitemergelog.info.saveasprimarysite", map));

      JobService.worked(1);

      // call the merge MSP

      JobService.startSubWork(1, SiteMergePlugin.getDefault().getResourceString("sitemerge.subtask.name.addconfiguration"));
      SMMergeMSP smmsp = null;
      // another cancellation status check
      if (JobService.isCancelled()) {
        return;
      }
      try {

        // Builds old address to new address pairs; for example a key element with address 3 mapped
        // to 7 gives {3=7}, and elements sharing an address keep only the value iterated last.
        Map<Integer, Integer> rma = new HashMap<Integer, Integer>();
        for (ConfigElement location : getStationAddress().keySet()) {
          rma.put((Integer) location.get("address"), getStationAddress().get(location));
        }

        // _mergeLog is passed directly; earlier addToMergeLog calls have already created it, so
        // SMMergeMSP gets the same list this executor logs to.
        smmsp = new SMMergeMSP(SiteMergePlugin.getDefault().getResourceString("sitemerge.smmergemsp.taskname"), SiteMergePlugin.getDefault()
                .getResourceString("sitemerge.subtask.name.addconfiguration"), resultSite.getModelManager(resultSite.getRootElement()), sourceConfig, _doNetworkReconfiguration,
                _mergeLog, rma);

        // another cancellation status check
        if (JobService.isCancelled()) {
          return;
        }

        smmsp.startProcessing();
      } finally {
        JobService.finishSubWork();
      }
      // another cancellation status check
      if (JobService.isCancelled()) {
        return;
      }

      // Only an OK status leads to saving the result site; otherwise the MSP status is set on the
      // job and thrown as a SiteMergeException carrying its severity and message.
      if (smmsp.getStatus().isOK()) {
        Executor saveExecutor = AbstractCommandsExecutorFactory.getFactory()
                .getSaveConfiguration(resultSite, false, CommandsExecutorFactory.UseCaseType.CORE);
        try {
          // another cancellation status check
          if (JobService.isCancelled()) {
            return;
          }
          saveExecutor.perform();
        } catch (ExecutorException e) {
          addToMergeLog(resultSite, Severity.ERROR, SiteMergePlugin.getDefault().getResourceString("sitemergelog.error.saveaftermerge"));
          throw e;
        }
        addToMergeLog(resultSite, Severity.INFO, SiteMergePlugin.getDefault().getResourceString("sitemergelog.info.saveaftermerge"));

        JobService.worked(1);

      } else {
        addToMergeLog(resultSite, Severity.ERROR, SiteMergePlugin.getDefault().getResourceString("sitemergelog.error.saveaftermerge"));
        JobService.setStatus(smmsp.getStatus());
        throw new SiteMergeException(smmsp.getStatus());
      }
    } finally {
      // A close failure is only logged at debug level, so it cannot replace an exception already
      // propagating from the merge.
      if (sourceConfig != null) {
        try {
          Executor closeExecutor = AbstractCommandsExecutorFactory.getFactory().getCloseItem(sourceConfig);
          closeExecutor.perform();
        } catch (ExecutorException e1) {
          LOGGER.debug(".mergeSite: ", e1);
        }
      }

      // The merge log is published under logmodelproblemskey even when the merge was cancelled or
      // failed.
      setData("logmodelproblemskey", getMergeLog());
    }
  }

  /**
   * Each entry is attached to the root element of the given site, which therefore must be
   * non-null.
   */
  private void addToMergeLog(Site site, Severity severity, String text) {

    getMergeLog().add(new ModelProblem(site.getRootElement(), null, severity, text, null, null));

  }

  private ServerAuthentication getLrcServerAuthentication() {
    return _lrcServerAuthentication;
  }

  /**
   * Returns the command log entries.
   * 
   * @return This command log entries.
   */
  private List<LogEntry> getEntries() {
    // Builds a new mutable list holding one globally logged MERGE_SITE entry whose message comes
    // from the executor plugin resources.
    LogEntry logEntry = new LogEntry(LogEntry.CommandType.MERGE_SITE, LogEntry.LoggingType.GLOBALLY, ExecutorPlugin.getDefault().getResourceString(
            ExecutorResourceKeys.MERGE_SITE_LOG_MESSAGE.getLocalizationKeyPostfix()));
    return new ArrayList<LogEntry>(Collections.singletonList(logEntry));
  }

  private List<ModelProblem> getMergeLog() {
    if (_mergeLog == null) {
      _mergeLog = new LinkedList<ModelProblem>();
    }
    return _mergeLog;
  }

  /**
   * Must be set before transactionPerform, since mergeSite builds the save-as file from this name.
   */
  public void setResultSiteName(String resultSiteName) {
    this._resultSiteName = resultSiteName; 
  }

  public String getResultSiteName() {
    return this._resultSiteName;
  }
}

package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction.AuthorizationDataIdentifiers;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory.UseCaseType;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorResourceKeys;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.utils.CreateSiteUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteInfo;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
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
import org.eclipse.swt.SWT;

/**
 * Create site by copy
 * transaction executor - base executor
 * 
 */
public class CreateSiteByCopy extends TransactionExecutor {

   private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), CreateSiteByCopy.class);

  /**
   * Ticks of job for progress bar - 20 % - store the created site into file
   */
  private static final int SAVE_TICKS = 20;

  /**
   * Ticks of job for progress bar - 80 % - load from source file
   */
  private static final int LOAD_TICKS = 80;

  /** Ticks of job for progress bar - 100 % */
  private static final int JOB_TICKS = SAVE_TICKS + LOAD_TICKS;

  /**
   * String for guard id
   */
  private static final String CREATE_SITE_BY_COPY_GUARD_ID = "CreateSiteByCopy";

  /**
   * Dialog box selected destination site file
   */
  private File _destinationFile = null;

  /**
   * Selected site item that could contain changes and has to be saved
   */
  private BaseItem _itemToClose = null;

  /**
   * LRC server authentication
   */
  private ServerAuthentication _lrcServerAuthentication = null;

  /**
   * Collection of result
   */
  private Collection<Site> _result = null;

  /**
   * Source file of site that will be loaded
   */
  private File _sourceFile;

  /**
   * Type of use case - determine behavior
   */
  private UseCaseType _useCaseType = null;

  /**
   * Constructor of Create site by copy executor
   * 
   * @param sourceFile
   *            File to be loaded
   * @param useCaseType
   *            type of use case, must not be null
   */
  public CreateSiteByCopy(File sourceFile, UseCaseType useCaseType) {
    super();
    Assert.isNotNull(useCaseType);
    _sourceFile = sourceFile;
    _useCaseType = useCaseType;
  }

  @Override
  public Collection<?> getResult() {
    return getCreateSiteByCopyResult();
  }

  /**
   * Set file for destination site save
   * 
   * @param destinationFile
   *            File where site will be saved
   */
  public void setDestinationFile(File destinationFile) {
    _destinationFile = destinationFile;
  }

  /**
   * Sets the item to be closed
   * 
   * @param itemToClose
   *            base item that could contain changes and save should be executed if user agrees
   */
  public void setItemToClose(BaseItem itemToClose) {
    this._itemToClose = itemToClose;
  }

  /**
   * Set authentication of lrc server that will be used for loading the source site
   * 
   * @param lrcServerAuthentication
   *            lrc authentication
   */
  public void setLrcServerAuthentication(ServerAuthentication lrcServerAuthentication) {
    this._lrcServerAuthentication = lrcServerAuthentication;
  }

  @Override
  public void transactionPerform() throws ExecutorException {
    
    getCreateSiteByCopyResult().clear();

    // The save prompt is shown only in the FULL use case. SWT.YES saves the open item first,
    // SWT.CANCEL aborts the whole copy before anything is closed or loaded, and any other answer
    // continues without saving.
    if (getUseCaseType().equals(UseCaseType.FULL) && getItemToClose() != null) {
      CallbackHandler callback = CallbackHandlerProvider.getInstance().getCallbackHandler();
      /* ask whether the selected site should be saved */
      if (getItemToClose().isSaveNeeded()) {
        int result = callback.saveConfirmation(0);
        if (result == SWT.YES) {
          // Command SaveConfiguration
          AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(getItemToClose()).perform();
        } 
        else if (result == SWT.CANCEL) {
          /*
           * user selects 'cancel' as an option, no further workflow of creating the site by copy is
           * performed
           */
          return;
        }
      }
    }

    // FULL_WITHOUT_USER_INTERACTION also closes the selected item, but without asking whether it
    // should be saved, so unsaved changes are dropped in that use case.
    if ((getUseCaseType().equals(UseCaseType.FULL) || getUseCaseType().equals(UseCaseType.FULL_WITHOUT_USER_INTERACTION))
      && getItemToClose() != null) {
      /* close selected site */
      closeItem(getItemToClose());
    }

    // The job reports 100 ticks: 80 for loading the source and 20 for saving the copy. Each
    // startSubWork must be matched by finishSubWork before finishWantTicks.
    JobService.wantTicks(JOB_TICKS);
    // Set only once the save sub-work has started, so the outer finally closes that sub-work only
    // if it was opened. The load sub-work is closed by its own finally.
    boolean finishSubwork = false;
    try {
      Site createdSiteByCopy = null;
      /* load site from source file */
      JobService.startSubWork(LOAD_TICKS);
      try {
        Executor loadAction = AbstractCommandsExecutorFactory.getFactory().getLoadSiteByBCID(getSourceFile(), null,
          getLrcServerAuthentication(), UseCaseType.CORE);
        // If canPerform rejects loading by BCID with the LRC authentication, the executor falls
        // back to a plain file load of the same source.
        try {
          loadAction.canPerform();
        } catch (ExecutorException e) {
          loadAction = AbstractCommandsExecutorFactory.getFactory().getLoadSite(getSourceFile(), null, UseCaseType.CORE);
        }
        loadAction.perform();
        createdSiteByCopy = ExecutorUtils.getSiteFromResult(loadAction);
        /* initialize the loaded item */
        if (createdSiteByCopy != null) {
          ExecutorUtils.initializeItem(createdSiteByCopy);
        }
      } catch (ToolBaseException e) {
        throw new ExecutorException(e);
      } finally {
        JobService.finishSubWork();
      }

      JobService.startSubWork(SAVE_TICKS);
      finishSubwork = true;
      // A cancel during loading skips reset and save. The loaded copy is then closed instead of
      // returned.
      if (!JobService.isCancelled() && createdSiteByCopy != null) {

        /* reset site properties */
        reset(createdSiteByCopy);
        
        Map<String, Object> siteProperties = new HashMap<String, Object>();
        /* loop of error handling */
        while (true) {

          // The destination is read on every pass, so a preset destination is reused when the save
          // is retried.
          File saveFile = getDestinationFile();

          // Only the FULL use case may ask for a file by dialog. Other use cases need
          // setDestinationFile, or the copy is closed and nothing is returned.
          if (getUseCaseType().equals(UseCaseType.FULL)) {
            CallbackHandler callback = CallbackHandlerProvider.getInstance().getCallbackHandler();
            /* ask for the save file via dialog box */
            if (saveFile == null) {
              saveFile = callback.saveFileAfterCopy(siteProperties, createdSiteByCopy);
            }
          }
          // A null file here means no destination was set or the user declined the dialog. The
          // copy is then discarded without an error.
          if (saveFile == null) {
            /* close site */
            closeItem(createdSiteByCopy);
            createdSiteByCopy = null;
            break;
          }

          // siteProperties may have been filled in by the save dialog above. They are merged with
          // the copied site's values before being applied.
          Map<String, Object> actualSiteProperties = CreateSiteUtils.wrapSiteProperties(createdSiteByCopy, siteProperties);

          /* save site to file */
          try {
            /* set site properties according to user dialog */
            Executor changeSitePropertiesExecutor =
              AbstractCommandsExecutorFactory.getFactory().getChangeSiteProperties(createdSiteByCopy,
                actualSiteProperties);
            changeSitePropertiesExecutor.perform();

            /* initialize site timestamp */
            CreateSiteUtils.initializeTimestamp(createdSiteByCopy);
            /* logging */
            CreateSiteUtils.logUseCase(createdSiteByCopy, getEntries());

            /* save site to file */
            Executor action = AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(createdSiteByCopy,
              saveFile, false);
            action.perform();
            // A false save result restarts the loop, which asks for a file again in FULL. With a
            // fixed destination, a failed save closes and discards the copy.
            if (!ExecutorUtils.getBooleanFromResult(action)) {
              if (getDestinationFile() != null) {
                /* close site */
                closeItem(createdSiteByCopy);
                createdSiteByCopy = null;
                break;
              }
              /* saving failed -> saving again */
              continue;
            }
          } catch (ExecutorException e) {
            /* close site */
            closeItem(createdSiteByCopy);
            throw e;
          }

          /* sets site to not dirty */
          if (getUseCaseType().equals(UseCaseType.FULL) || getUseCaseType().equals(UseCaseType.FULL_WITHOUT_USER_INTERACTION)) {
            ExecutorUtils.clearDirtyStatus(createdSiteByCopy, false);
            EditingDomainManager.getInstance()
              .getEditingDomain(CommonUtils.assertIsNotNull(createdSiteByCopy).getRootElement())
              .getCommandStack().flush();
          }
          break;
        }
      } else {
        /* in case of cancel only the newly copied site is closed */
        if (createdSiteByCopy != null) {
          closeItem(createdSiteByCopy);
          createdSiteByCopy = null;
        }
      }
      if (createdSiteByCopy != null) {
        // The job may be cancelled during saving. In that case the copy is deleted rather than
        // returned, and the result stays empty.
        if (!JobService.isCancelled()) {
          getCreateSiteByCopyResult().add(createdSiteByCopy);
        } else {
          try {
            createdSiteByCopy.delete();
          } catch (ItemException e) {
            throw new ExecutorException(e);
          }
        }
      }
    } finally {
      if (finishSubwork) {
        JobService.finishSubWork();
      }
      JobService.finishWantTicks();
    }
  }

  /**
   * Close this item
   * 
   * @param item
   *            item that will be closed
   */
  private void closeItem(BaseItem item) {
    try {
      Executor action = AbstractCommandsExecutorFactory.getFactory().getCloseItem(item);
      action.perform();
    } catch (ExecutorException e1) {
      // A close failure is only logged. Callers use closeItem on error paths, and it must not hide
      // the original exception.
      LOGGER.debug(".closeItem: >><<", e1);
    }
  }

  /**
   * Getter of created result collection
   * 
   * @return the result collection
   */
  private Collection<Site> getCreateSiteByCopyResult() {
    // The collection is created lazily, so getResult never returns null, even before perform.
    if (_result == null) {
      _result = new ArrayList<Site>();
    }
    return _result;
  }

  /**
   * @return the destinationFile
   */
  private File getDestinationFile() {
    return _destinationFile;
  }
  
  /**
   * Get the list of log entries
   * 
   * @return list of entries
   */
  private List<LogEntry> getEntries() {
    // A new list is built on each call, so the caller may change it without affecting later calls.
    LogEntry entry = new LogEntry(LogEntry.CommandType.CREATE_SITE_BY_COPY, LogEntry.LoggingType.GLOBALLY,
      ExecutorPlugin.getDefault().getResourceString(
        ExecutorResourceKeys.CREATE_SITE_BY_COPY_LOG_MESSAGE.getLocalizationKeyPostfix()));
    return new ArrayList<LogEntry>(Collections.singletonList(entry));
  }

  /**
   * @return the itemToClose
   */
  private BaseItem getItemToClose() {
    return _itemToClose;
  }

  /**
   * @return the lrcServerAuthentication
   */
  private ServerAuthentication getLrcServerAuthentication() {
    return _lrcServerAuthentication;
  }

  /**
   * @return the source file
   */
  private File getSourceFile() {
    return _sourceFile;
  }
  
  /**
   * @return the useCaseType
   */
  private UseCaseType getUseCaseType() {
    return _useCaseType;
  }
                                     
  /**
   * Reset the loaded site before saving. Following steps are performed:
   * 
   * <ol>
   * <li>project id of source site will be replaced by the default value</li>
   * <li>all historyEntries will be removed from copied site</li>
   * </ol>
   * 
   * @param site
   *            to be reset
   *            
   */
  private void reset(Site site) {
    
    // *** step I - project id
    final ConfigElement siteInfoElement = SiteElementUtils.getSiteInfoElement(site.getRootElement());
    // Only element types that define siteUniqueId are reset. The copy takes the template's
    // default, so it does not share the source site's id.
    final Property projectIDProperty = siteInfoElement.getElementType().getProperty("siteUniqueId");
    if (projectIDProperty != null) {
      final ConfigElement siteInfoElementWihtDefaultValue = SiteElementUtils.getSiteInfoElement(site
        .getConfigTemplates().getSiteTemplate());
      final Object defaultValue = siteInfoElementWihtDefaultValue.get(projectIDProperty.getName());
      siteInfoElement.set(projectIDProperty.getName(), defaultValue);
    }

    // *** step II - remove all history entries
    
    final List<ConfigElement> elementsWithHistoryEntries = new LinkedList<ConfigElement>();
    // Only the global config element and the stations are cleared. History entries on other
    // elements are kept.
    elementsWithHistoryEntries.add(SiteElementUtils.getGlobalConfigElement(site.getRootElement()));
    elementsWithHistoryEntries.addAll(SiteElementUtils.getStations(site.getRootElement(), false));
    for (ConfigElement element : elementsWithHistoryEntries) {
      final ChildGroup historyEntries = element.getElementType().getChildGroup("historyEntries");
      if (historyEntries != null) {

        // Multi-valued history groups are emptied in place; a single-valued one is set to null.
        if (historyEntries.isMany()) {
          @SuppressWarnings("unchecked")
          final java.util.Collection<ConfigElement> histories =
            (java.util.Collection<ConfigElement>) element.get(historyEntries.getName());
          histories.clear();
        } else {
          element.set(historyEntries.getName(), null);
        }
      }
    }
  }

  @Override
  protected void collectAuthorizationData(Map<AuthorizationDataIdentifiers, Object> authorizationData)
    throws ToolBaseException {

    super.collectAuthorizationData(authorizationData);

    SiteManager siteManager = SiteManager.getDefault();
    // The authorization data comes from the source file's site info, not from the item being
    // closed.
    SiteInfo siteInfo = siteManager.getSiteInfo(getSourceFile());
      
    authorizationData.put(AuthorizationDataIdentifiers.ORGANIZATION_UNIT,
      BaseUtils.getOrganizationUnit(siteInfo.getBusinessChannelID()));
    authorizationData.put(AuthorizationDataIdentifiers.PROJECT_ID, siteInfo.getProjectID());
  }
  
  protected String getDefaultIdentification() {
    return CREATE_SITE_BY_COPY_GUARD_ID;
  }
  
}

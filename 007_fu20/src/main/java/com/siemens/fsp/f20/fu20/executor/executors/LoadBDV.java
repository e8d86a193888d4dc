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
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorResourceKeys;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.session.SessionIDManager;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * <p>
 * Executor loading a BDV from file.
 * 
 * <p>
 * After the BDV is loaded, the service log command is executed for it.
 * 
 */
public class LoadBDV extends TransactionExecutor {
  
  /**
   * Logger for this executor; only the close-item failure is written to it, at debug level.
   */
  private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), LoadBDV.class);
  
  /**
   * Identification returned by getDefaultIdentification().
   */
  private static final String LOAD_BDV_GUARD_ID = "LoadBDV";  
  
  /*
   * Content members
   */
  /**
   * <p>
   * BDV to be loaded
   */
  private File _file = null;
  /**
   * <p>
   * Mode to load configuration data
   */
  private ItemMode _itemMode;
  /**
   * <p>
   * Item to be closed before loading
   */
  private BaseItem _itemToClose = null;
  /**
   * <p>
   * Result of loading BDV
   */
  private Collection<BDV> _result = null;
  /**
   * <p>
   * Use case type
   */
  private UseCaseType _useCaseType = null;
  
  /**
   * <p>
   * Creates a new instance of executor. Description of parameters see private
   * members
   * 
   * @param file
   * @param itemMode
   * @param useCaseType
   */
  public LoadBDV(File file, ItemMode itemMode, UseCaseType useCaseType) {
    // The use case type is dereferenced in every branch of transactionPerform, so it must not be
    // null. The file and item mode are stored as given and are not checked here.
    Assert.isNotNull(useCaseType);
    
    _file = file;
    _itemMode = itemMode;
    _useCaseType = useCaseType;
  }
  
  @Override
  public Collection<?> getResult() {
    // Returns the same live collection that transactionPerform fills. It is empty until a load
    // succeeds, and again after a run that stops early.
    return getLoadBDVResult();
  }
  
  /**
   * @param itemToClose
   *          the _itemToClose to set
   */
  public void setItemToClose(BaseItem itemToClose) {
    // Optional. When it is null, the save prompt and the close step are both skipped, and the BDV
    // is opened alongside whatever is already open.
    _itemToClose = itemToClose;
  }
  
  @Override
  public void transactionPerform() throws ExecutorException {
    // Stays unassigned if openBDV throws. The exception leaves the method before postprocessing or
    // adding to the result.
    BDV loadedBDV;
    
    // clean result
    getLoadBDVResult().clear();
    
    // Only FULL may ask the user. FULL_WITHOUT_USER_INTERACTION closes the item without offering a
    // save, so unsaved changes of the closed item are not saved here.
    if (getUseCaseType().equals(UseCaseType.FULL)) {
      if (getItemToClose() != null) {
        CallbackHandler callback = CallbackHandlerProvider.getInstance().getCallbackHandler();
        
        if (getItemToClose().isSaveNeeded()) {
          // An answer of 64 saves first, and 256 ends the run with an empty result. Any other
          // answer falls through to close the item without saving.
          int result = callback.saveConfirmation(0);
          if (result == 64) {
            // save configuration before close
            AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(getItemToClose()).perform();
          }
          else if (result == 256) {
            // stop further execution
            return;
          }
        }
      }
    }
    
    // Closing comes after the save prompt, so a save chosen above is done while the item is still
    // open. Other use case types neither prompt nor close.
    if (getUseCaseType().equals(UseCaseType.FULL) || getUseCaseType().equals(UseCaseType.FULL_WITHOUT_USER_INTERACTION)) {
      if (getItemToClose() != null) {
        // close itemToClose before load is performed
        try {
          Executor closeItemExecutor = AbstractCommandsExecutorFactory.getFactory().getCloseItem(getItemToClose());
          // A failure to close is only logged, and the load still goes ahead. The old item may
          // then remain open next to the new BDV.
          closeItemExecutor.perform();
        }
        catch (ExecutorException executorException) {
          LOGGER.debug(".transactionPerform", executorException);
        }
      }
    }
    
    // load BDV
    try {
      // The last argument is passed as true for every use case. The item mode is passed through
      // unchanged, even when it is null.
      loadedBDV = BDVManager.getDefault().openBDV(getFile(), getItemMode(), true);
    }
    catch (ItemException itemException) {
      // Wraps the item failure without a message key, unlike LoadSite. It carries no file
      // property.
      throw new ExecutorException(itemException);
    }
    
    // postprocess after loading BDV from file
    postprocessAfterLoadingBDV(loadedBDV);
    
    // create result object
    getLoadBDVResult().add(loadedBDV);
  }
  
  /**
   * <p>
   * Initializes the loaded BDV, updates its service log and clears its dirty status,
   * if use case type is {@link UseCaseType#FULL} or {@link UseCaseType#FULL_WITHOUT_USER_INTERACTION}.
   * 
   * @param loadedBDV
   */
  private void postprocessAfterLoadingBDV(BDV loadedBDV) {
    // Other use case types return the BDV uninitialized, without a service log entry, and with the
    // dirty state it had after opening.
    if (getUseCaseType().equals(UseCaseType.FULL) || getUseCaseType().equals(UseCaseType.FULL_WITHOUT_USER_INTERACTION)) {
      
      // Initialization must come before the command context and session lookups below, which read
      // from the loaded BDV.
      ExecutorUtils.initializeItem(loadedBDV);
      
      // Passes false here, while LoadSite passes true for the same call.
      Map<ConfigElement, CommandContext> context = CommandContextUtils.getCommandContext(loadedBDV, false);
      String sessionID = SessionIDManager.getInstance().getSessionID(loadedBDV);
      String bdvID = ExecutorUtils.getBdvID(loadedBDV);
      
      // create service log request
      Command logCommand = AbstractCoreCommandsFactory.getFactory().getServiceLogCommand(context, getEntries(), sessionID, bdvID, false);
      
      // execute the service log command for the BDV
      CommandUtils.executeCommand(logCommand, context.keySet());
      // Dispose is not in a finally block. If executeCommand throws, the command is not disposed
      // and the dirty status is not cleared.
      CommandUtils.disposeCommand(logCommand);
      
      // clear dirty status
      ExecutorUtils.clearDirtyStatus(loadedBDV, true);
    }
  }
  
  /**
   * <p>
   * Creates the list of {@link LogEntry}s
   * 
   * @return
   */
  private List<LogEntry> getEntries() {
    // content of service log entry creation
    LogEntry logEntry = new LogEntry(LogEntry.CommandType.LOAD_BDV,
                                     LogEntry.LoggingType.GLOBALLY,
                                     ExecutorPlugin.getDefault()
                                                   .getResourceString(ExecutorResourceKeys.LOAD_BDV_LOG_MESSAGE.getLocalizationKeyPostfix()));
    // Returns a mutable copy holding exactly one entry, so the callee may change the list.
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
   * Returns {@link ItemMode}.
   * 
   * @return
   */
  private ItemMode getItemMode() {
    return _itemMode;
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
   * Returns result of loading BDV
   * 
   * @return
   */
  private Collection<BDV> getLoadBDVResult() {
    // Created lazily, so getResult never returns null, even before the first run.
    if (_result == null) {
      _result = new ArrayList<BDV>();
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
    return LoadBDV.LOAD_BDV_GUARD_ID;
  }

  /**
   * @see com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor#collectAuthorizationData(java.util.Map)
   */
  @Override
  protected void collectAuthorizationData(Map<AuthorizationDataIdentifiers, Object> authorizationData) throws ToolBaseException {
    // The base data is collected first, and the finalized flag is added on top of it.
    super.collectAuthorizationData(authorizationData);
    // Reads the file header before any load happens. A null result from getBDVInfo would throw
    // here.
    BDVInfo bdvInfo = BDVManager.getDefault().getBDVInfo(getFile());
    authorizationData.put(AuthorizationDataIdentifiers.BDV_FINALIZED, bdvInfo.isFinalized());
  }
  
}

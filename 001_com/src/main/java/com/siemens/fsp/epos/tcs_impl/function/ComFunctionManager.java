/*
 * Turns the numeric function ID carried by a TCS request into a new command object that will
 * handle that request. Callers get the single shared manager through getInstance, can ask
 * isBasicComFunction whether an ID is one of the request-control codes, and call getComFunction to
 * build the handler. IDs come from four constant sets (TCS, tool, visualizer and security) and are
 * matched in one switch, so they share a single number space. An unknown ID is logged and answered
 * with a cancel-with-error handler instead of null, so callers always receive an object.
 */
package com.siemens.fsp.epos.tcs_impl.function;

import com.siemens.fsp.epos.tcs.function.SecurityFunctionSet;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.epos.tcs.function.VisualizerFunctionSet;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.bdv.ActivateBDVFunction;
import com.siemens.fsp.epos.tcs_impl.function.bdv.BDVDownloadFunction;
import com.siemens.fsp.epos.tcs_impl.function.bdv.BDVUploadFunction;
import com.siemens.fsp.epos.tcs_impl.function.bdv.GetAvailableBDVNamesFunction;
import com.siemens.fsp.epos.tcs_impl.function.bdv.GetInstalledBDVNameFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.BannerFileDownloadFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.BannerFileUploadFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.CompleteConfigDownloadFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.ConfigAppendixDownloadFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.ConfigAppendixUploadFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.ConfigDownloadFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.ConfigUploadFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.DiagnosticUploadFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.FWUpdateCfgDownloadFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.GetConfigChangePanelFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.GetGlobalConfigChangeToolFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.GetPanelConfigChangeToolFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.GetPersistentProcessDataChangePanelFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.LogFileUploadFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.SelectCandidateCfgFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.SelectCandidateCfgKeepPropsFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.UpdateProcessDataFunction;
import com.siemens.fsp.epos.tcs_impl.function.generic.CancelRequestFunction;
import com.siemens.fsp.epos.tcs_impl.function.generic.CancelRequestWithErrorFunction;
import com.siemens.fsp.epos.tcs_impl.function.generic.FinishRequestFunction;
import com.siemens.fsp.epos.tcs_impl.function.generic.TCSProtocolVersionFunction;
import com.siemens.fsp.epos.tcs_impl.function.history.HistoryUploadFunction;
import com.siemens.fsp.epos.tcs_impl.function.history.SiteHistoryUploadFunction;
import com.siemens.fsp.epos.tcs_impl.function.panel.GetAccesslevelFunction;
import com.siemens.fsp.epos.tcs_impl.function.panel.GetAvailableLogFileDatesFunction;
import com.siemens.fsp.epos.tcs_impl.function.panel.GetAvailableLogFileNamesFunction;
import com.siemens.fsp.epos.tcs_impl.function.panel.GetPanelTypeFunction;
import com.siemens.fsp.epos.tcs_impl.function.panel.GetPropertyByIDFunction;
import com.siemens.fsp.epos.tcs_impl.function.panel.GetPropertyByTypeFunction;
import com.siemens.fsp.epos.tcs_impl.function.panel.GetSoftwareVersionFunction;
import com.siemens.fsp.epos.tcs_impl.function.panel.RemoveBannerFileFunction;
import com.siemens.fsp.epos.tcs_impl.function.panel.ResetDelayedFunction;
import com.siemens.fsp.epos.tcs_impl.function.panel.ScheduleFWUpdateFunction;
import com.siemens.fsp.epos.tcs_impl.function.panel.StartAudioLibraryDownloadFunction;
import com.siemens.fsp.epos.tcs_impl.function.security.DownloadIdentityFunction;
import com.siemens.fsp.epos.tcs_impl.function.security.GetProjectIDFunction;
import com.siemens.fsp.epos.tcs_impl.function.security.GetSalesChannelFunction;
import com.siemens.fsp.epos.tcs_impl.function.security.GetSecurityProtocolVersionFunction;
import com.siemens.fsp.epos.tcs_impl.function.security.InstallIdentityFunction;
import com.siemens.fsp.epos.tcs_impl.function.security.SetMTUFunction;
import com.siemens.fsp.epos.tcs_impl.function.tool.ToolProtocolVersionFunction;
import com.siemens.fsp.epos.tcs_impl.function.visualizer.ClonePMIFunction;
import com.siemens.fsp.epos.tcs_impl.function.visualizer.ConnectPMIFunction;
import com.siemens.fsp.epos.tcs_impl.function.visualizer.EndControlPMIFunction;
import com.siemens.fsp.epos.tcs_impl.function.visualizer.GetConnectEnabledFunction;
import com.siemens.fsp.epos.tcs_impl.function.visualizer.GetControlPMIFunction;
import com.siemens.fsp.epos.tcs_impl.function.visualizer.GetLEDButtonTextExtFunction;
import com.siemens.fsp.epos.tcs_impl.function.visualizer.GetLEDButtonTextFunction;
import com.siemens.fsp.epos.tcs_impl.function.visualizer.GetPMITypeFunction;
import com.siemens.fsp.epos.tcs_impl.function.visualizer.GetResourcePath;
import com.siemens.fsp.epos.tcs_impl.function.visualizer.InputForPMIFunction;
import com.siemens.fsp.epos.tcs_impl.function.visualizer.SetMouseInputFunction;
import com.siemens.fsp.epos.tcs_impl.function.visualizer.SyncPMIFunction;
import com.siemens.fsp.epos.tcs_impl.function.visualizer.VisualizerProtocolVersionFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * Holds no per-request state: every getComFunction call builds a fresh handler from its arguments,
 * so one instance can serve every request.
 */
public class ComFunctionManager
{
  /**
   * Taken once, when the class is initialised, from the service implementation's logger. Error and
   * debug output from this class therefore goes wherever that service logs.
   */
  private static Logger log = ToolCommunicationServiceImpl.getLogger();

  /**
   * Stays null until the first getInstance call; from then on it holds the shared instance.
   */
  private static ComFunctionManager theInstance = null;

  /**
   * Protected rather than private, so subclasses can be written. getInstance still always
   * constructs a plain ComFunctionManager.
   */
  protected ComFunctionManager()
  {
  }

  /**
   * Lazily creates the instance on the first call and returns that same object on every later
   * call. The check and assignment are not synchronized.
   */
  public static ComFunctionManager getInstance()
  {
    if (theInstance == null)
      theInstance = new ComFunctionManager();
    return theInstance;
  }

  /** check if a function is a basic COM function with a functionID */
  public boolean isBasicComFunction(int functionID)
  {
    // Returns true only for the four request-control codes listed below; every other ID, including
    // GET_TCS_PROTOCOL_VERSION, returns false. CONTINUE counts as basic here, but getComFunction
    // has no case for it, so passing CONTINUE there reaches its default branch.
    switch (functionID)
    {
      case TCSFunctionSet.REQUEST_CANCELED:
      case TCSFunctionSet.REQUEST_FINISHED:
      case TCSFunctionSet.REQUEST_CANCELED_WITH_ERROR:
      case TCSFunctionSet.CONTINUE:
        return true;
      default:
        return false;
    }
  }

  /**
   * Returns a new handler for functionID, bound to the given request. Each case passes both
   * arguments on unchanged, so a handler knows both its request and the exact ID it was built for.
   * The result is never null, because every branch, including default, assigns a newly constructed
   * object.
   */
  public ComFunction getComFunction(Request request, int functionID)
  {
    // Every branch below overwrites this null, which is what lets the debug log further down call
    // getClass without a null check.
    ComFunction comFunction = null;

    // Case labels must be distinct compile-time constants. If two constants from different
    // function sets ever shared a value, this switch would no longer compile, which keeps the ID
    // space free of clashes.
    switch (functionID)
    {
    /** Basic transfer functions */
      case TCSFunctionSet.REQUEST_CANCELED:
        // The first four cases cover the generic request lifecycle and the TCS protocol-version
        // query. Three of them, the cancel, finish and cancel-with-error IDs, are also reported as
        // basic by isBasicComFunction.
        comFunction = new CancelRequestFunction(request, functionID);
        break;

      case TCSFunctionSet.REQUEST_FINISHED:
        comFunction = new FinishRequestFunction(request, functionID);
        break;

      case TCSFunctionSet.GET_TCS_PROTOCOL_VERSION:
        comFunction = new TCSProtocolVersionFunction(request, functionID);
        break;

      case TCSFunctionSet.REQUEST_CANCELED_WITH_ERROR:
        comFunction = new CancelRequestWithErrorFunction(request, functionID);
        break;

      /** Panel data transfer functions */
      case ToolFunctionSet.CONFIG_DOWNLOAD:
        // From here on each case maps one tool data-transfer ID to its handler class. Upload and
        // download of the same data use separate classes, chosen by direction.
        comFunction = new ConfigDownloadFunction(request, functionID);
        break;
      case ToolFunctionSet.CONFIG_UPLOAD:
        comFunction = new ConfigUploadFunction(request, functionID);
        break;
      case ToolFunctionSet.SELECT_CANDIDATE_CFG:
        comFunction = new SelectCandidateCfgFunction(request, functionID);
        break;
      case ToolFunctionSet.SELECT_CANDIDATE_CFG_KEEP_PROPS:
        comFunction = new SelectCandidateCfgKeepPropsFunction(request, functionID);
        break;
      case ToolFunctionSet.UPDATE_PROCESS_DATA:
        comFunction = new UpdateProcessDataFunction(request, functionID);
        break;
      case ToolFunctionSet.GET_CONFIG_CHANGE_PANEL:
        comFunction = new GetConfigChangePanelFunction(request, functionID);
        break;
      case ToolFunctionSet.GET_PANEL_CONFIG_CHANGE_TOOL:
        comFunction = new GetPanelConfigChangeToolFunction(request, functionID);
        break;
      case ToolFunctionSet.GET_GLOBAL_CONFIG_CHANGE_TOOL:
        comFunction = new GetGlobalConfigChangeToolFunction(request, functionID);
        break;
      case ToolFunctionSet.GET_PERSISTENT_PROCESS_DATA_CHANGE_PANEL:
        comFunction = new GetPersistentProcessDataChangePanelFunction(request, functionID);
        break;
      case ToolFunctionSet.DIAG_UPLOAD:
        comFunction = new DiagnosticUploadFunction(request, functionID);
        break;
      // SITE_HISTORY_UPLOAD is listed with the data-transfer IDs. STATION_HISTORY_UPLOAD, further
      // down, uses a different class, HistoryUploadFunction.
      case ToolFunctionSet.SITE_HISTORY_UPLOAD:
        comFunction = new SiteHistoryUploadFunction(request, functionID);
        break;

      /** Panel management functions */
      case ToolFunctionSet.GET_PANEL_TYPE:
        // Panel-management IDs. Their handlers read panel properties, manage log, BDV, banner and
        // firmware-update files, and schedule delayed actions.
        comFunction = new GetPanelTypeFunction(request, functionID);
        break;
      case ToolFunctionSet.GET_ACCESSLEVEL:
        comFunction = new GetAccesslevelFunction(request, functionID);
        break;
      case ToolFunctionSet.GET_PROPERTY_BY_TYPE:
        comFunction = new GetPropertyByTypeFunction(request, functionID);
        break;
      case ToolFunctionSet.GET_PROPERTY_BY_ID:
        comFunction = new GetPropertyByIDFunction(request, functionID);
        break;
      case ToolFunctionSet.LOG_FILE_UPLOAD:
        comFunction = new LogFileUploadFunction(request, functionID);
        break;
      case ToolFunctionSet.STATION_HISTORY_UPLOAD:
        comFunction = new HistoryUploadFunction(request, functionID);
        break;
      case ToolFunctionSet.BDV_DOWNLOAD:
        comFunction = new BDVDownloadFunction(request, functionID);
        break;
      case ToolFunctionSet.BDV_UPLOAD:
        comFunction = new BDVUploadFunction(request, functionID);
        break;
      case ToolFunctionSet.GET_INSTALLED_BDV:
        // GetInstalledBDVNameFunction is also chosen for the visualizer ID VIS_GET_BDV_VERSION.
        // The functionID argument is how each instance knows which of the two IDs it answers.
        comFunction = new GetInstalledBDVNameFunction(request, functionID);
        break;
      case ToolFunctionSet.GET_AVAILABLE_BDVS:
        comFunction = new GetAvailableBDVNamesFunction(request, functionID);
        break;
      case ToolFunctionSet.ACTIVATE_BDV:
        comFunction = new ActivateBDVFunction(request, functionID);
        break;
      case ToolFunctionSet.GET_AVAILABLE_LOG_FILE_NAMES:
        comFunction = new GetAvailableLogFileNamesFunction(request, functionID);
        break;
      case ToolFunctionSet.GET_AVAILABLE_LOG_FILE_DATES:
        comFunction = new GetAvailableLogFileDatesFunction(request, functionID);
        break;
      case ToolFunctionSet.RESET_PANEL_DELAYED:
        comFunction = new ResetDelayedFunction(request, functionID);
        break;
      case ToolFunctionSet.GET_SOFTWARE_VERSION:
        comFunction = new GetSoftwareVersionFunction(request, functionID);
        break;
      case ToolFunctionSet.SCHEDULE_FIRMWARE_UPDATE:
        comFunction = new ScheduleFWUpdateFunction(request, functionID);
        break;
      case ToolFunctionSet.REMOVE_BANNER_FILE:
        comFunction = new RemoveBannerFileFunction(request, functionID);
        break;
      case ToolFunctionSet.BANNER_FILE_UPLOAD:
        comFunction = new BannerFileUploadFunction(request, functionID);
        break;
      case ToolFunctionSet.BANNER_FILE_DOWNLOAD:
        comFunction = new BannerFileDownloadFunction(request, functionID);
        break;
      case ToolFunctionSet.FW_UPDATE_CFG_DOWNLOAD:
        comFunction = new FWUpdateCfgDownloadFunction(request, functionID);
        break;
      case ToolFunctionSet.START_AUDIO_LIBRARY_DOWNLOAD:
        comFunction = new StartAudioLibraryDownloadFunction(request, functionID);
        break;
      case ToolFunctionSet.CONFIG_APPENDIX_DOWNLOAD:
        comFunction = new ConfigAppendixDownloadFunction(request, functionID);
        break;
      case ToolFunctionSet.CONFIG_APPENDIX_UPLOAD:
        comFunction = new ConfigAppendixUploadFunction(request, functionID);
        break;
      case ToolFunctionSet.CONFIG_COMPLETE_DOWNLOAD:
        comFunction = new CompleteConfigDownloadFunction(request, functionID);
        break;

      /** Tool management functions */
      case ToolFunctionSet.GET_TOOL_PROTOCOL_VERSION:
        // Only the protocol-version query is handled under the tool-management heading.
        comFunction = new ToolProtocolVersionFunction(request, functionID);
        break;

      /** PMI functions */
      case VisualizerFunctionSet.VIS_CONNECT_PMI:
        // Visualizer (PMI) IDs. Each maps to its own class except VIS_GET_BDV_VERSION, which
        // reuses the panel BDV-name handler.
        comFunction = new ConnectPMIFunction(request, functionID);
        break;
      // The constant is named VIS_SNYNC_PMI; the case must use that exact spelling to match the
      // constant set.
      case VisualizerFunctionSet.VIS_SNYNC_PMI:
        comFunction = new SyncPMIFunction(request, functionID);
        break;
      case VisualizerFunctionSet.VIS_CLONE_PMI:
        comFunction = new ClonePMIFunction(request, functionID);
        break;
      case VisualizerFunctionSet.VIS_GET_CONNECT_ENABLED:
        comFunction = new GetConnectEnabledFunction(request, functionID);
        break;
      case VisualizerFunctionSet.VIS_GETCONTROL_PMI:
        comFunction = new GetControlPMIFunction(request, functionID);
        break;
      case VisualizerFunctionSet.VIS_ENDCONTROL_PMI:
        comFunction = new EndControlPMIFunction(request, functionID);
        break;
      case VisualizerFunctionSet.VIS_INPUT_FOR_PMI:
        comFunction = new InputForPMIFunction(request, functionID);
        break;
      case VisualizerFunctionSet.GET_VIS_PROTOCOL_VERSION:
        comFunction = new VisualizerProtocolVersionFunction(request, functionID);
        break;
      case VisualizerFunctionSet.VIS_GET_BDV_VERSION:
        // Same class as the GET_INSTALLED_BDV case. Editing GetInstalledBDVNameFunction changes
        // the behaviour of both IDs.
        comFunction = new GetInstalledBDVNameFunction(request, functionID);
        break;
      case VisualizerFunctionSet.VIS_GET_TEXT_LED_BUTTON:
        comFunction = new GetLEDButtonTextFunction(request, functionID);
        break;
      case VisualizerFunctionSet.VIS_GET_PMI_TYPE:
        comFunction = new GetPMITypeFunction(request, functionID);
        break;
      case VisualizerFunctionSet.VIS_GET_TEXT_LED_BUTTON_EX:
        comFunction = new GetLEDButtonTextExtFunction(request, functionID);
        break;
      case VisualizerFunctionSet.VIS_GET_RESOURCE_PATH:
        comFunction = new GetResourcePath(request, functionID);
        break;
      case VisualizerFunctionSet.VIS_MOUSE_INPUT_FOR_PMI:
        comFunction = new SetMouseInputFunction(request, functionID);
        break;

      /** Security functions */
      case SecurityFunctionSet.GET_SECURITY_PROTOCOL_VERSION:
        // Security IDs. Handlers cover the protocol version, project ID, sales channel and
        // identity download/install, plus the SET_MTU setting.
        comFunction = new GetSecurityProtocolVersionFunction(request, functionID);
        break;
      case SecurityFunctionSet.GET_PROJECT_ID:
        comFunction = new GetProjectIDFunction(request, functionID);
        break;
      case SecurityFunctionSet.DOWNLOAD_IDENTITY:
        comFunction = new DownloadIdentityFunction(request, functionID);
        break;
      case SecurityFunctionSet.INSTALL_IDENTITY:
        comFunction = new InstallIdentityFunction(request, functionID);
        break;
      case SecurityFunctionSet.GET_SALES_CHANNEL:
        comFunction = new GetSalesChannelFunction(request, functionID);
        break;
      case SecurityFunctionSet.SET_MTU:
        comFunction = new SetMTUFunction(request, functionID);
        break;

      // Reached for any ID not listed above, including CONTINUE. For example, an ID of 12345 that
      // matches no constant logs "unexpected functionID 12345" and produces a cancel-with-error
      // handler.
      default:
        // Logged at ERROR with the class and method name, so unknown IDs show up even when debug
        // output is off.
        log.logp(Level.ERROR, getClass().getName(), "getComFunction", "unexpected functionID " + functionID);
        // The handler is built with REQUEST_CANCELED_WITH_ERROR, not the unknown ID. Its
        // functionID therefore always belongs to a known code, and the caller receives a regular
        // error-cancel handler instead of null.
        comFunction = new CancelRequestWithErrorFunction(request, TCSFunctionSet.REQUEST_CANCELED_WITH_ERROR);
        break;
    }
    // The isLoggable check skips the string concatenation and getClass call when DEBUG output is
    // disabled. The log line records the concrete class chosen, which shows which case, or the
    // default, was taken.
    if (log.isLoggable(Level.DEBUG))
      log.logp(Level.DEBUG, getClass().getName(), "getComFunction", "Function invoked: " + comFunction.getClass());

    // The caller takes ownership of this object. Because each call builds a new one, no handler is
    // shared between requests or between repeated calls for the same ID.
    return comFunction;
  }

}

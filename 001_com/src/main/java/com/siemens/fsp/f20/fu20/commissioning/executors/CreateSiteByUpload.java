package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.SiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.UploadBDVSiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.UploadConfigurationSiteService;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.ElementValidator;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Executor for uploading the site configuration from the stations and saving it to a file. The BDV and the
 * banner are uploaded as well.
 */
public class CreateSiteByUpload extends UploadSiteConfiguration {

  // logging
  private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), CreateSiteByUpload.class);

  private static final String CREATE_SITE_BY_UPLOAD_GUARD_ID = "CreateSiteByUpload";

  /**
   * The {@link BaseItem} that is to be closed after the execution of the {@link CreateSiteByUpload} .
   */
  private final BaseItem _activeItem;

  /**
   * The updated {@link Site configuration}.
   */
  private Site _siteConfiguration = null;

  /**
   * The file that will be saved to.
   */
  private File _saveAsFile = null;

  /**
   * Validator passed to the configuration upload.
   */
  private final ElementValidator _panelValidator;

  /**
   * Creates a new instance of {@link CreateSiteByUpload}.
   * 
   * @param stationInfos
   *          - list of {@link StationInfo}
   * @param serviceStateListener
   *          - {@link ServiceStateListener}
   * @param itemToClose
   *          - {@link BaseItem} - the active item that will be closed (if needed)
   * @param siteValidator
   *          - {@link ElementValidator}
   */
  public CreateSiteByUpload(List<StationInfo> stationInfos, ServiceStateListener serviceStateListener,
      BaseItem itemToClose, ElementValidator siteValidator) {

    this(CREATE_SITE_BY_UPLOAD_GUARD_ID, AccessStationInfo.UseCase.CREATE_SITE_BY_UPLOAD, stationInfos,
        serviceStateListener, itemToClose, siteValidator);
  }

  /**
   * Creates a new instance of {@link CreateSiteByUpload}.
   * 
   * @param guardId
   *          - the guardId used for this executor
   * @param useCase
   *          - the use case in which the service is executed
   * @param stationInfos
   *          - list of {@link StationInfo}
   * @param serviceStateListener
   *          - {@link ServiceStateListener}
   * @param itemToClose
   *          - {@link BaseItem} - the active item that will be closed (if needed)
   * @param panelValidator
   *          - {@link ElementValidator}
   */
  protected CreateSiteByUpload(String guardId, AccessStationInfo.UseCase useCase, List<StationInfo> stationInfos,
      ServiceStateListener serviceStateListener, BaseItem itemToClose, ElementValidator panelValidator) {

    super(guardId, useCase, stationInfos, serviceStateListener);

    _activeItem = itemToClose;
    _panelValidator = panelValidator;
  }

  /**
   * Uploads and saves the site configuration.
   * 
   * Overrides {@link UpDownload#uploadDownload}.
   * 
   * @throws CommissioningServiceCancelException
   *           - {@link CommissioningServiceCancelException}
   * @throws CommissioningServiceException
   *           - {@link CommissioningServiceException}
   * @throws ItemException
   *           - {@link ItemException}
   * @throws ExecutorException
   *           - {@link ExecutorException} when the active item needs to be saved or saving fails
   */
  @Override
  protected void uploadDownload() throws CommissioningServiceCancelException, CommissioningServiceException,
      ExecutorException, ItemException {

    // we start with a clean state
    setSiteConfiguration(null);

    // the active item needs to be saved if there are changes
    if (_activeItem != null && _activeItem.isSaveNeeded()) {

      // Uploading would replace the active item, so unsaved changes stop the upload before
      // anything is transferred.
      throw new ExecutorException(ExecutorExceptionResourceKeys.CONFIGURATION_NOT_SAVED.getLocalizationKey());
    }

    boolean processDataSupported =
        CommissioningUtils.isProcessDataInConfigurationSupported(getStationInfoList());

    // configuration upload.
    SiteService uploadConfigurationSiteService =
        new UploadConfigurationSiteService(getStationInfoList(), getStateListener(), false, processDataSupported,
            getPanelValidator());

    getSiteServices().add(uploadConfigurationSiteService);

    // BDV upload
    SiteService uploadBDVSiteService = new UploadBDVSiteService(getStationInfoList(), getStateListener(), false);

    getSiteServices().add(uploadBDVSiteService);

    // The BDV is uploaded first, because the site is created from the BDV identifier and BCID in
    // the access station info.
    uploadBDVSiteService.execute();

    // create the site
    setSiteConfiguration(CommissioningUtils.createSite(getAccessStationInfo().getSiteConfigBDVIdentifier(),
        getAccessStationInfo().getSiteConfigBCID()));

    // disconnect the panels when the site is closed
    getSiteConfiguration().addItemListener(new Connect.DisconnectPanels());

    // The site must be registered before the configuration upload, which fills that site.
    getAccessStationInfo().setSiteConfig(getSiteConfiguration());

    // configuration upload
    uploadConfigurationSiteService.execute();

    if (_activeItem != null) {
      // The previous item is closed only after the new configuration was uploaded, so an upload
      // failure leaves it open.
      closeItem(_activeItem);
    }

    // banner upload
    uploadBanner();

    ExecutorUtils.initializeItem(getSiteConfiguration());

    // configuration save part
    File saveAs = null;
    File presetFile = getSaveAsFile();
    Map<String, Object> filePropertiesHolder = new HashMap<String, Object>();

    // The loop repeats until the save succeeds, the user cancels, or an executor exception ends
    // it.
    do {
      saveAs = presetFile;

      // Without user interaction no dialog is shown; with no preset file the site is then closed
      // as if cancelled.
      if (!getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL_WITHOUT_USER_INTERACTION)) {
        CallbackHandler callbackHandler = CallbackHandlerProvider.getInstance().getCallbackHandler();

        if (saveAs == null) {
          // we ask for the file and the site properties
          saveAs = callbackHandler.saveFileAfterUpload(filePropertiesHolder, getSiteConfiguration());
        } else {
          // the file is already given, only preload the site
          callbackHandler.preloadSite(getSiteConfiguration());
        }
      }

      // A null file means the save was cancelled; the uploaded site is closed and the result holds
      // null.
      if (saveAs == null) {
        // nothing to do further as the user cancelled the save
        closeItem(getSiteConfiguration());
        setSiteConfiguration(null);
        break;
      }

      try {
        setSiteState(ServiceStateListener.ServiceState.SAVING);

        // apply the collected site properties
        Executor changeSiteProperties =
            AbstractCommandsExecutorFactory.getFactory().getChangeSiteProperties(getSiteConfiguration(),
                filePropertiesHolder);

        changeSiteProperties.perform();

        Executor saveConfiguration =
            AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(getSiteConfiguration(), saveAs);

        saveConfiguration.perform();

        setSiteState(ServiceStateListener.ServiceState.SAVED);

        // When the save reports false, the loop asks for a file again; a preset file is not used
        // again.
        if (!ExecutorUtils.getBooleanFromResult(saveConfiguration)) {
          // not saved, ask again
          presetFile = null;
          continue;
        }

      } catch (ExecutorException executorException) {
        // On a failed property change or save, the site is closed before the exception is passed
        // on.
        closeItem(getSiteConfiguration());
        throw executorException;
      }

      // Dirty status is cleared only after a successful save.
      ExecutorUtils.clearDirtyStatus(getSiteConfiguration(), false);

      // Now log any problems occurred during loading
      for (ModelProblem problem : getSiteConfiguration().getLoadProblems()) {
        LOGGER.error(new StringBuilder(".uploadDownload: problem generated by the EOM CFF reader: >>").append(
            problem.toDefaultLang()).toString());
      }
      // Load problems are logged once and then cleared, so they are not reported again.
      getSiteConfiguration().clearLoadProblems();
      break;
    } while (true);

    LOGGER.debug(".uploadDownload: finished");
  }

  /**
   * Updates the {@link StationInfo} list with the {@link ConfigElement panel} elements from the uploaded
   * configuration.
   */
  @Override
  protected final void updateStationInfoList() {

    ConfigElement rootElement = getSiteConfiguration().getRootElement();

    // get all panels
    List<ConfigElement> panelElements = SiteElementUtils.getStations(rootElement, false);

    // we update the station infos with the panels
    for (ConfigElement panelElement : panelElements) {

      // The cast assumes each station element stores an ElementId under this key; the host ID
      // picks the station info.
      ElementId elementId = (ElementId) panelElement.get("elementId");

      // get the correct station info
      StationInfo stationInfo = StationInfoUtils.getStationInfo(getStationInfoList(), elementId.getHostId());

      // Panels without a matching station info are skipped.
      if (stationInfo != null) {
        // now we set the panel
        stationInfo.setPanelElement(panelElement);
      }
    }
  }

  /**
   * Sets the file to save the configuration.
   * 
   * @param file
   *          file
   */
  public final void setSaveAsFile(File file) {
    _saveAsFile = file;
  }

  /**
   * Closes the given item.
   * 
   * @param itemForClose
   *          - {@link BaseItem}
   */
  private void closeItem(BaseItem itemForClose) {

    try {
      Executor closeItemExecutor =
          AbstractCommandsExecutorFactory.getFactory().getCloseItem(itemForClose);

      closeItemExecutor.perform();

    } catch (ExecutorException executorException) {

      LOGGER.warn(".closeItem", executorException);

    }
  }

  private File getSaveAsFile() {
    return _saveAsFile;
  }

  /**
   * Asks the executor to return any results.
   * 
   * @return a <code>Collection</code> with the site configuration on Index 0
   */
  @Override
  public final Collection<?> getResult() {
    // The list always has one entry, which is null after a cancelled save or before any upload.
    Collection<Site> result = new ArrayList<Site>();
    result.add(getSiteConfiguration());
    return result;
  }

  /**
   * Returns the currently opened {@link Site configuration}.
   * 
   * @return - {@link Site}
   */
  public final Site getSiteConfiguration() {
    return _siteConfiguration;
  }

  /**
   * @param siteConfiguration
   *          the site
   */
  protected final void setSiteConfiguration(Site siteConfiguration) {
    _siteConfiguration = siteConfiguration;
  }

  /**
   * @return the _panelValidator
   */
  protected ElementValidator getPanelValidator() {
    return _panelValidator;
  }

}

/*
 * Drives the site XML export dialog. It keeps three value objects, for standard XML output, custom
 * XML conversion and panel choice, pushes them into SiteExportUI, and rechecks whether a report
 * may be created after each UI action. Calls must come in order: initialize builds the parameters
 * and helpers only for the FIXED use case, and getUI creates the view. postSetup then builds the
 * default values, fills the view and binds this controller, so action can only arrive after it.
 * prepareCreation hands the chosen values to the three helpers, which fill the shared
 * SiteExportParameters one after another.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.sitexmlexport;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialog;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialogController;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ChoosePanelHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ChoosePanelsComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CustomXMLHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CustomXMLOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.StandardXMLHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.StandardXMLOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.utils.Pair;
import com.siemens.fsp.turia.core.ui.services.Settings;
import com.siemens.fsp.turia.core.ui.services.SettingsService;
import com.siemens.fsp.turia.security.passwordmanager.OTPManager;

import java.util.List;

/**
 * Controller of the site XML export report dialog.
 */
public class SiteExportController implements SpecificReportController, ActionController {
  /**
   * Pieces placed around the panel counts in the panel tab label: with 3 of 10 panels chosen,
   * updateTabText writes "(3/10)".
   */
  private static final String[] PANEL_TAB_TEST_COUNT_FORMAT = { "(", "/", ")" };

  /**
   * Source of the current BDV, the base item and, through its root element, the station list used
   * for panel choice.
   */
  private ModelHolder _modelHolder = ModelHolder.getInstance();

  private final CoreReportType _reportType = CoreReportType.SITE_EXPORT;
  private SiteExportUI _ui;

  /**
   * Value objects shared with the view: created in postSetup and null before it, then changed in
   * place by action and pushed back through _ui.set.
   */
  private CustomXMLOutputComposite.CustomDynamicValues _customXmlValues;
  private ChoosePanelsComposite.ChoosePanelCompositeDynamicValues _panelDynamicValues;
  private StandardXMLOutputComposite.StandardXMLDynamicValues _standardXmlValues;

  /**
   * Helpers are created in initialize only when the report is visible, so postSetup and
   * prepareCreation depend on that path having run.
   */
  private ChoosePanelHelper _panelHelper;
  private CustomXMLHelper _customXmlHelper;
  private StandardXMLHelper _standardXmlHelper;

  private ReportDialog.UseCase _useCase;
  private ReportDialogController _mainController;
  /**
   * Stays null unless the use case is FIXED.
   */
  private SiteExportParameters _reportParameters;

  @Override
  public void action(String actionId, Object data) {
    // Each branch updates one value object, refreshes the view where the change affects it, and
    // recomputes whether creation is allowed; the id strings must match what the bound composites
    // send.
    switch (actionId) {
    case "actionXmlCustomCheckbox": {
      boolean isSelected = (Boolean) data;
      _customXmlValues.setCustomXmlCheckboxSelected(isSelected);
      _ui.set(_customXmlValues);
      // Toggling custom conversion rebuilds the panel values from defaults for the new checkbox
      // state, so any earlier panel selection is discarded; the tab label is then refreshed to the
      // new counts.
      _panelDynamicValues = _panelHelper.createDefaultChoosePanelPanelDynamicValues(isSelected);
      _ui.set(_panelDynamicValues);
      updateTabText();
      _mainController.canCreateReport(areSettingsValid());
      _mainController.canCreateReport(areSettingsValid());
      return;
    }
    case "actionXmlCustomXsltSource": {
      XsltSource source = (XsltSource) data;
      // The XSLT source is remembered by its enum name in the settings section named after
      // getTechnicalID, and the section is created on first use.
      Settings settings = SettingsService.getInstance().getSection(getTechnicalID());
      if (settings == null) {
        settings = SettingsService.getInstance().addNewSection(getTechnicalID());
      }
      settings.put("customXsltSource", source.name());
      _customXmlValues.setXsltSource(source);
      _ui.set(_customXmlValues);
      _mainController.canCreateReport(areSettingsValid());
      return;
    }
    case "actionXmlCustomXsltSourceSelection": {
      int index = (Integer) data;
      _customXmlValues.setBdvSelectedIndex(index);
      _ui.set(_customXmlValues);
      _mainController.canCreateReport(areSettingsValid());
      return;
    }
    case "actionXmlCustomFilename": {
      final Pair<String, Boolean> pair = (Pair<String, Boolean>) data;
      // The Boolean in the pair decides whether the path is taken: only then is it stored as base
      // path and set; validity is rechecked either way.
      if (pair.getRight()) {
        CoreReportUiUtils.storeBasePath(getTechnicalID(), "customXmlPath", pair.getLeft());
        _customXmlValues.setXmlFilePath(pair.getLeft());
      }
      _mainController.canCreateReport(areSettingsValid());
      return;
    }
    case "actionXmlCustomXsltFilename": {
      final Pair<String, Boolean> pair = (Pair<String, Boolean>) data;
      if (pair.getRight()) {
        // The XSLT path goes through storePath with an extra argument of 0, while both XML paths
        // use storeBasePath.
        CoreReportUiUtils.storePath(getTechnicalID(), "customXsltPath", pair.getLeft(), 0);
        _customXmlValues.setXsltFilePath(pair.getLeft());
      }
      _mainController.canCreateReport(areSettingsValid());
      return;
    }
    case "actionXmlCustomfilePath": {
      // String.valueOf turns a null payload into the text "null" rather than failing.
      _customXmlValues.setXmlFilePath(String.valueOf(data));
      _mainController.canCreateReport(areSettingsValid());
      return;
    }
    case "actionXmlCustompassword": {
      _customXmlValues.setPassword(String.valueOf(data));
      _mainController.canCreateReport(areSettingsValid());
      return;
    }
    case "actionXmlCustomencrypted": {
      _customXmlValues.setIsEncrypted((Boolean) data);
      _mainController.canCreateReport(areSettingsValid());
      return;
    }
    case "actionXmlStandardCheckbox": {
      boolean isSelected = (Boolean) data;
      _standardXmlValues.setCheckboxSelected(isSelected);
      _ui.set(_standardXmlValues);
      _mainController.canCreateReport(areSettingsValid());
      return;
    }
    case "actionXmlStandardFilename": {
      final Pair<String, Boolean> pair = (Pair<String, Boolean>) data;
      if (pair.getRight()) {
        CoreReportUiUtils.storeBasePath(getTechnicalID(), "standardXmlPath", pair.getLeft());
        _standardXmlValues.setXmlFilePath(pair.getLeft());
      }
      _mainController.canCreateReport(areSettingsValid());
      return;
    }
    case "actionPanelChooserPanelSelect": {
      _panelHelper.processPanelSelection(_panelDynamicValues, (ChoosePanelsComposite.PanelInfo) data);
      _ui.set(_panelDynamicValues);
      updateTabText();
      _mainController.canCreateReport(areSettingsValid());
      _mainController.canCreateReport(areSettingsValid());
      return;
    }
    default:
      // Ids outside this list stop with an exception instead of being ignored.
      throw new IllegalArgumentException("UI sent me an action I do not know about:" + actionId);
    }
  }

  private void updateTabText() {
    // Tab 1 is the panel tab in SiteExportUI.getTab. With 12 selected and a maximum of 10, the
    // label reads "(12/10)" and the tab shows an error.
    _mainController.updateTabText(1,
        PANEL_TAB_TEST_COUNT_FORMAT[0] + Integer.toString(_panelDynamicValues.getSelectedPanelsCount())
            + PANEL_TAB_TEST_COUNT_FORMAT[1] + Integer.toString(_panelDynamicValues.getMaxPanelCount())
            + PANEL_TAB_TEST_COUNT_FORMAT[2]);
    _mainController.showErrorOnTab(1, _panelDynamicValues.getSelectedPanelsCount() > _panelDynamicValues.getMaxPanelCount());
  }

  @Override
  public boolean isReportVisible() {
    // Only the FIXED use case shows this report; for any other, initialize skips all setup.
    if (_useCase == ReportDialog.UseCase.FIXED) {
      return true;
    }

    return false;
  }

  @Override
  public void initialize(ReportDialogController mainController, Taskcard taskcard, ReportDialog.UseCase useCase) {
    _mainController = mainController;
    _useCase = useCase;

    if (isReportVisible()) {
      _reportParameters = new SiteExportParameters();
      _reportParameters.setCurrentBdv(_modelHolder.getCurrentBDV());
      _reportParameters.setFileWriter(FileWriterFactory.getPdfFileWriter(new CoreReportsUIFontProvider()));
      _reportParameters.setRootElement(_modelHolder.getBaseItem());

      // Stations found under the base item's root element become the choices offered by the panel
      // helper.
      List<ConfigElement> stations = SiteElementUtils.getStations(_modelHolder.getBaseItem().getRootElement(), false);

      _panelHelper = new ChoosePanelHelper(stations);
      _customXmlHelper = new CustomXMLHelper(_modelHolder);
      _standardXmlHelper = new StandardXMLHelper(_modelHolder);
    }
  }

  @Override
  public String getLocalizedName() {
    return ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.SITE_XML_DIALOG_TITLE_TEXT);
  }

  @Override
  public String getTechnicalID() {
    return _reportType.getName();
  }

  @Override
  public CoreReportType getReportType() {
    return _reportType;
  }

  @Override
  public SpecificReportUI getUI() {
    // Created on first call and reused; postSetup and action use _ui directly, so getUI must run
    // before them.
    if (_ui == null) {
      _ui = new SiteExportUI();
    }

    return _ui;
  }

  @Override
  public SiteExportParameters getReportParameters() {
    return _reportParameters;
  }

  @Override
  public void postSetup() {
    // Defaults: custom conversion off with the XSLT taken from the file system, standard XML on,
    // panels built for the unchecked custom state.
    _customXmlValues = _customXmlHelper.createDefaultDynamicValues(_reportType.getName(), _mainController.getVisibleReports(), false, true);
    _customXmlValues.setCustomXmlCheckboxSelected(false);
    _customXmlValues.setXsltSource(XsltSource.FromFileSystem);

    _standardXmlValues = _standardXmlHelper.createDefaultDynamicValues(_reportType.getName(), false);
    _standardXmlValues.setCheckboxSelected(true);
    _panelDynamicValues = _panelHelper.createDefaultChoosePanelPanelDynamicValues(false);

    _ui.set(_standardXmlValues);
    _ui.set(_customXmlValues);
    _ui.set(_panelDynamicValues);

    updateTabText();

    // Binding comes after every value object exists, since each action branch dereferences them.
    _ui.bindController(this);
    _mainController.canCreateReport(areSettingsValid());
  }

  private boolean areSettingsValid() {
    // Standard output needs a valid path only while its checkbox is on.
    boolean result = !_standardXmlValues.isCheckboxSelected() || _ui.isStandardXmlFilePathValid();

    // Custom checks: XSLT path only for the file-system source, password only when encrypted, then
    // the XML path and a panel count from 1 to the maximum; for example 0 panels, or 11 of 10,
    // makes the settings invalid.
    if (_customXmlValues.isCustomXmlCheckboxSelected()) {
      if (XsltSource.FromFileSystem.equals(_customXmlValues.getXsltSource())) {
        result = result && _ui.isCustomXmlXsltPathValid();
      }

      if (_customXmlValues.isEncrypted()) {
        boolean isPasswordValid = OTPManager.validatePassword(_customXmlValues.getPassword());
        // The password marker is refreshed on every validation pass while encryption is on.
        _ui.showPasswordError(isPasswordValid);

        result = result && isPasswordValid;
      }

      result = result && _ui.isCustomXmlFilePathValid();
      result = result && _panelDynamicValues.getSelectedPanelsCount() > 0
          && _panelDynamicValues.getSelectedPanelsCount() <= _panelDynamicValues.getMaxPanelCount();
    }

    // At least one output must be chosen; with both checkboxes off the result is false whatever
    // else holds.
    result = result && (_standardXmlValues.isCheckboxSelected() || _customXmlValues.isCustomXmlCheckboxSelected());
    return result;
  }

  @Override
  public void dispose() {
  }

  @Override
  public boolean prepareCreation() {
    // Helpers run in order panel, standard, custom, and the first one to return false stops
    // creation.
    if (!_panelHelper.prepareCreation(_reportParameters, _panelDynamicValues)) {
      return false;
    }

    if (!_standardXmlHelper.prepareCreation(_reportParameters, _standardXmlValues)) {
      return false;
    }

    // The flag given to the custom helper is true exactly when the standard XML checkbox is off.
    final boolean createTempXMLFile = !_standardXmlValues.isCheckboxSelected();
    return _customXmlHelper.prepareCreation(_reportParameters, _customXmlValues, createTempXMLFile);
  }
}

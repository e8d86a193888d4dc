/*
 * Drives the soiling report's part of the report dialog. initialize looks up the report info and,
 * only when the report is visible, builds the export parameters and the two XML helpers. getUI
 * must then create the UI before postSetup fills it with default XML values and binds it back to
 * this controller. From then on, each UI action updates the shared standard or custom XML value
 * objects and tells the dialog controller whether a report can be created. prepareCreation hands
 * those values to the helpers, asks the user for a site and stores it as the root element of the
 * parameters.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.soiling;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.SoilingReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialog;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialogController;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CustomXMLHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CustomXMLOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.StandardXMLHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.StandardXMLOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.TMDReportHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.item.site.ElementValidator;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.item.site.SiteProvider;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.reports.ui.utils.ReportsUIUtils;
import com.siemens.fsp.f20.fu20.reports.ui.validators.SoilingReportElementValidator;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.turia.common.utils.Pair;
import com.siemens.fsp.turia.core.ui.services.Settings;
import com.siemens.fsp.turia.core.ui.services.SettingsService;

import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Receives UI actions as an ActionController and serves the dialog as a SpecificReportController;
 * most fields stay null until initialize and postSetup have run.
 */
public class SoilingController implements SpecificReportController, ActionController {
    /**
     * Null when the helper finds no report info, which makes isReportVisible return false.
     */
    private ReportInfo _reportInfo;
    /**
     * Built lazily by getReportSDataInterface and reused after that.
     */
    private SoilingReportSDataInterface _reportSDataInterface;
    /**
     * Created only in initialize and only for a visible report; prepareCreation writes the chosen
     * site into it.
     */
    private SiteExportParameters _reportParameters;
    private final CoreReportType _reportType = CoreReportType.SOILING_REPORT;
    private TMDReportHelper _tmdHelper;
    private SoilingUI _ui;
    private ReportDialogController _mainController;
    private ModelHolder _modelHolder = ModelHolder.getInstance();
    /**
     * Set by postSetup; action and areSettingsValid read both value objects, so they need
     * postSetup to have run first.
     */
    private CustomXMLOutputComposite.CustomDynamicValues _customXmlValues;
    private StandardXMLOutputComposite.StandardXMLDynamicValues _standardXmlValues;
    private CustomXMLHelper _customXmlHelper;
    private StandardXMLHelper _standardXmlHelper;
    private ReportDialog.UseCase _useCase;

    /**
     * Each case casts data to the type the UI sends for that action id, so a wrong payload type
     * fails with a ClassCastException; an unknown id throws before validity is recomputed.
     */
    public void action(final String actionId, final Object data) {
        switch (actionId) {
            case "actionXmlCustomFilename": {

                // The Boolean marks whether the chosen path counts, and only then is it saved
                // under the report type name and copied into the value object; the String is the
                // path.
                Pair<String, Boolean> pair = (Pair<String, Boolean>) data;
                if (pair.getRight()) {
                    CoreReportUiUtils.storeBasePath(_reportInfo.getReportType().getName(), "customXmlPath", pair.getLeft());
                    _customXmlValues.setXmlFilePath(pair.getLeft());
                }

                break;
            }
            case "actionXmlStandardFilename": {
                Pair<String, Boolean> pair = (Pair<String, Boolean>) data;
                if (pair.getRight()) {
                    CoreReportUiUtils.storeBasePath(_reportInfo.getReportType().getName(), "standardXmlPath", pair.getLeft());
                    _standardXmlValues.setXmlFilePath(pair.getLeft());
                }

                break;
            }
            case "actionXmlCustomXsltFilename": {
                Pair<String, Boolean> pair = (Pair<String, Boolean>) data;
                if (pair.getRight()) {
                    // XSLT paths are saved with storePath and an extra 0 argument, while both XML
                    // destinations use storeBasePath.
                    CoreReportUiUtils.storePath(_reportInfo.getReportType().getName(), "customXsltPath", pair.getLeft(), 0);
                    _customXmlValues.setXsltFilePath(pair.getLeft());
                }
                break;
            }
            case "actionXmlCustomCheckbox": {
                boolean selected = ((Boolean) data).booleanValue();
                _customXmlValues.setCustomXmlCheckboxSelected(selected);
                // Pushing the values back into the UI lets the composite redraw for the new
                // checkbox state.
                _ui.set(_customXmlValues);
                break;
            }
            case "actionXmlStandardCheckbox": {
                boolean selected = ((Boolean) data).booleanValue();
                _standardXmlValues.setCheckboxSelected(selected);
                _ui.set(_standardXmlValues);
                break;
            }
            case "actionXmlCustomXsltSource": {
                XsltSource source = (XsltSource) data;

                // The chosen XSLT source is saved in a settings section named after the report
                // type, and the section is created on first use.
                Settings settingsSection = SettingsService.getInstance().getSection(_reportInfo.getReportType().getName());
                if (settingsSection == null) {
                    settingsSection = SettingsService.getInstance().addNewSection(_reportInfo.getReportType().getName());
                }
                settingsSection.put("customXsltSource", source.name());

                _customXmlValues.setXsltSource(source);
                // Only FromBdv and FromFileSystem refresh the UI; both fall into the same block.
                switch (source) {
                    case FromBdv:
                    case FromFileSystem: {

                        _ui.set(_customXmlValues);
                    }
                }
                break;
            }
            case "actionXmlCustomXsltSourceSelection": {
                // Unboxing means a null payload would throw a NullPointerException here.
                int index = (Integer) data;
                _customXmlValues.setBdvSelectedIndex(index);
                break;
            }
            default:
                throw new IllegalArgumentException("UI sent me an action I do not know about:" + actionId);
        }
        // Every handled action ends here, so the dialog's create button always follows the latest
        // settings.
        _mainController.canCreateReport(areSettingsValid());

    }

    /**
     * Null report info gives false; in the STANDARD use case the report info decides; every other
     * use case shows any report that has info.
     */
    public boolean isReportVisible() {
        if (_reportInfo == null) {
            return false;
        }

        if (_useCase == ReportDialog.UseCase.STANDARD) {
            return _reportInfo.isVisibleInUI();
        } else {
            return true;
        }
    }

    /**
     * When the report is not visible, the parameters and helpers stay null, so postSetup and
     * prepareCreation assume a visible report.
     */
    public void initialize(final ReportDialogController mainController, final Taskcard taskcard, final ReportDialog.UseCase useCase) {
        _mainController = mainController;
        _tmdHelper = new TMDReportHelper(_reportType, taskcard);
        _reportInfo = _tmdHelper.getReportInfos();
        _useCase = useCase;
        if (isReportVisible()) {
            _reportParameters = new SiteExportParameters();
            // getReportSDataInterface reads _reportInfo, so this has to come after it is assigned
            // above.
            _reportParameters.setReportSDataInterface(getReportSDataInterface());
            _reportParameters.setCurrentBdv(_modelHolder.getCurrentBDV());
            _reportParameters.setFileWriter(FileWriterFactory.getPdfFileWriter(new CoreReportsUIFontProvider()));
            _customXmlHelper = new CustomXMLHelper(_modelHolder);
            _standardXmlHelper = new StandardXMLHelper(_modelHolder);
        }
    }

    public String getLocalizedName() {
        return CoreReportsPlugin.getDefault().getLocalReportType(_reportType.getName());
    }

    public String getTechnicalID() {
        return _reportType.getName();
    }

    public CoreReportType getReportType() {
        return _reportType;
    }

    /**
     * Created once and reused, because postSetup, action and the validity checks all work on this
     * same instance.
     */
    public SpecificReportUI getUI() {
        if (_ui == null) {
            _ui = new SoilingUI();
        }

        return _ui;
    }

    public SiteExportParameters getReportParameters() {
        return _reportParameters;
    }

    public void postSetup() {
        // The custom XML helper takes a list of controllers, so this controller is wrapped as the
        // only entry.
        List<SpecificReportController> soilingList = new LinkedList<SpecificReportController>();
        soilingList.add(this);
        _customXmlValues = _customXmlHelper.createDefaultDynamicValues(_reportInfo.getReportType().getName(), soilingList, true);
        _standardXmlValues = _standardXmlHelper.createDefaultDynamicValues(_reportInfo.getReportType().getName(), true);

        _ui.set(_standardXmlValues);
        _ui.set(_customXmlValues);

        // Binding comes after the default values are set on both composites.
        _ui.bindController(this);

        _mainController.canCreateReport(areSettingsValid());
    }

    /**
     * Example: standard unchecked and custom checked with FromFileSystem gives true, then the XSLT
     * path and custom XML path checks, then true again because one box is checked. With both boxes
     * unchecked, the first step is true but the last step makes the result false.
     */
    private boolean areSettingsValid() {

        boolean valid = !_standardXmlValues.isCheckboxSelected() || _ui.isStandardXmlFilePathValid();

        if (_customXmlValues.isCustomXmlCheckboxSelected()) {

            switch (_customXmlValues.getXsltSource()) {
                case FromBdv: {

                    /* no XSLT file path to check */
                    break;
                }
                case FromFileSystem: {

                    valid = valid && _ui.isCustomXmlXsltPathValid();
                    break;
                }
            }

            valid = valid && _ui.isCustomXmlFilePathValid();
        }

        // At least one output kind must be selected.
        valid = valid && (_standardXmlValues.isCheckboxSelected() || _customXmlValues.isCustomXmlCheckboxSelected());

        return valid;
    }

    /**
     * Wraps the report info in an adapter once and caches the result; package-private.
     */
    SoilingReportSDataInterface getReportSDataInterface() {
        if (_reportSDataInterface == null) {
            ReportInfoAdapter tmdReportAdapter = new ReportInfoAdapter();
            tmdReportAdapter.setReportInfoWrapper(_reportInfo);
            _reportSDataInterface = new SoilingReportSDataInterface(tmdReportAdapter);
        }
        return _reportSDataInterface;
    }

    public void dispose() {

    }

    /**
     * Runs the standard helper first, then the custom one, and stops with false as soon as either
     * refuses.
     */
    public boolean prepareCreation() {

        if (!_standardXmlHelper.prepareCreation(_reportParameters, _standardXmlValues)) {
            return false;
        }
        // True when standard XML output is off, and passed to the custom helper as its
        // createTempXMLFile flag.
        boolean createTempXMLFile = !_standardXmlValues.isCheckboxSelected();
        if (!_customXmlHelper.prepareCreation(_reportParameters, _customXmlValues, createTempXMLFile)) {
            return false;
        }

        SoilingReportElementValidator validator = new SoilingReportElementValidator();

        // Options for the site selection: localized title and confirmation text, no automatic
        // start, and the soiling validator, which records the user's response.
        Map<SiteProvider.Parameters, Object> siteProviderParameters = new EnumMap<SiteProvider.Parameters, Object>(SiteProvider.Parameters.class);
        siteProviderParameters.put(SiteProvider.Parameters.DIALOG_TITLE, ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.SOILING_UPLOAD_DIALOG_TITLE_TEXT));
        siteProviderParameters.put(SiteProvider.Parameters.CONFIRMATION_MESSAGE, ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.SOILING_UPLOAD_CONFIRMATION_TEXT));
        siteProviderParameters.put(SiteProvider.Parameters.START_AUTOMATICALLY, Boolean.FALSE);
        siteProviderParameters.put(SiteProvider.Parameters.PANEL_VALIDATOR, validator);

        if (_customXmlValues.isCustomXmlCheckboxSelected()) {
            // The station limit from the panels loader applies only when custom XML output is on.
            siteProviderParameters.put(SiteProvider.Parameters.MAX_NUMBER_STATIONS, SiteManager.getDefault().getPanelsLoader().getMaxLoadCount());
        }

        Site site = ReportsUIUtils.getSite(_mainController.getDialogShell(), siteProviderParameters);
        // Succeeds only when the validator did not record CANCEL and a site came back; the site
        // then becomes the root element.
        if (!ElementValidator.Result.CANCEL.equals(validator.getUserResponse()) && site != null) {
            _reportParameters.setRootElement(site);
            return true;
        }
        return false;

    }
}

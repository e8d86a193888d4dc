/*
 * Drives a date-range report dialog, from default values through to the report parameters. The
 * main dialog controller calls initialize, then getUI, then postSetup; postSetup builds the
 * standard-XML, custom-XML, panel and date values and sets a default one-year range. Later UI
 * events arrive through action, which updates those shared value objects, refreshes the matching
 * part of the UI and calls canCreateReport with the result of areSettingsValid. prepareCreation
 * then passes the collected values to the standard-XML, custom-XML and panel helpers, in that
 * order, to fill the SiteExportParameters. This order is required, because action,
 * areSettingsValid and prepareCreation read fields that only initialize, getUI and postSetup
 * assign.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.ReportSDataInterface;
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
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.TMDReportHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.PresentationResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.turia.common.utils.Pair;
import com.siemens.fsp.turia.core.ui.services.Settings;
import com.siemens.fsp.turia.core.ui.services.SettingsService;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The Controller for the DateRange Dialog.
 */
public abstract class DateRangeController implements SpecificReportController, ActionController {

    /**
     * The date format used for this dialog.
     */
    public static final String DATE_RANGE_DIALOG_DATE_FORMAT = ServicesPresentationPlugin.getDefault().getResourceString(PresentationResourceKeys.KEY_WIDGETS_ADAPTERS_DATEFORMAT);

    /**
     * Constant prefix for the IDs.
     */
    private static final String DATE_RANGE_ACTION_BASE = "actionDateRange";
    /**
     * ID for the Start Date.
     */
    public static final String DATE_RANGE_ACTION_STARTDATE = (DATE_RANGE_ACTION_BASE + "StartDate");
    /**
     * ID for the End Date.
     */
    public static final String DATE_RANGE_ACTION_ENDDATE = (DATE_RANGE_ACTION_BASE + "EndDate");

    /**
     * Report info from the TMD helper; null until initialize runs. Later calls use it to name the
     * settings section and the stored paths.
     */
    private ReportInfo _reportInfo;
    private ReportSDataInterface _reportSDataInterface;
    private SiteExportParameters _reportParameters;
    /**
     * Fixed at construction; the technical id and localized name both come from its name.
     */
    private final CoreReportType _reportType;
    private TMDReportHelper _tmdHelper;
    /**
     * Created lazily and then kept by getUI; postSetup and every action branch use it without a
     * null check.
     */
    private DateRangeUI _ui;
    private ReportDialogController _mainController;
    private ModelHolder _modelHolder;

    /**
     * The value objects below are built in postSetup, and the helpers in initialize only when the
     * report is visible. Before that they are null.
     */
    private CustomXMLOutputComposite.CustomDynamicValues _customXmlValues;
    private StandardXMLOutputComposite.StandardXMLDynamicValues _standardXmlValues;
    private CustomXMLHelper _customXmlHelper;
    private StandardXMLHelper _standardXmlHelper;
    private ChoosePanelsComposite.ChoosePanelCompositeDynamicValues _panelDynamicValues;
    private ChoosePanelHelper _panelHelper;
    private ReportDialog.UseCase _useCase;
    /**
     * Holds the start and end dates; postSetup sets it and areDatesValid reads it, so date checks
     * need postSetup to have run first.
     */
    private DateRangeDynamicValues _dateRangeDynamicValues;

    /**
     * Constructor that receives the Report id.
     * 
     * @param reportType the id of the report
     * @param modelHolder the model holder
     */
    public DateRangeController(final CoreReportType reportType, final ModelHolder modelHolder) {
        _reportType = reportType;
        _modelHolder = modelHolder;
    }

    // BEGIN SUPPRESS CatchException. MethodLength
    @Override
    public void action(final String actionId, final Object data) {
        // Each branch casts data to the type its action id implies, and most branches finish by
        // recomputing whether the report can be created. An unknown id throws
        // IllegalArgumentException.
        switch (actionId) {
        case "actionXmlStandardCheckbox":
            // Unboxes a Boolean, so a null payload throws NullPointerException here.
            boolean selected = (boolean) data;
            _standardXmlValues.setCheckboxSelected(selected);
            // we need to replace the UI element. Not a common case, but the
            // editor used for the file path might have to be created or
            // destroyed.
            _ui.set(_standardXmlValues);
            _mainController.canCreateReport(areSettingsValid());
            break;
        case "actionXmlCustomCheckbox":
            selected = (boolean) data;
            _customXmlValues.setCustomXmlCheckboxSelected(selected);
            // we need to replace the UI element. Not a common case, but the
            // editor used for the file path might have to be created or
            // destroyed.
            _ui.set(_customXmlValues);
            _mainController.canCreateReport(areSettingsValid());
            break;
        case "actionXmlStandardFilename":
            @SuppressWarnings("unchecked")
            final Pair<String, Boolean> xmlPathPair = (Pair<String, Boolean>) data;
            // The right side flags whether the editor's path is valid. Only a valid path is stored
            // in the settings and in the values, but validity is recomputed either way.
            if (xmlPathPair.getRight()) {
                CoreReportUiUtils.storeBasePath(_reportInfo.getReportType().getName(), "standardXmlPath", xmlPathPair.getLeft());
                _standardXmlValues.setXmlFilePath(xmlPathPair.getLeft());
            }
            _mainController.canCreateReport(areSettingsValid());
            break;
        case "actionXmlCustomFilename":
            @SuppressWarnings("unchecked")
            final Pair<String, Boolean> xmlPathPair2 = (Pair<String, Boolean>) data;
            if (xmlPathPair2.getRight()) {
                CoreReportUiUtils.storeBasePath(_reportInfo.getReportType().getName(), "customXmlPath", xmlPathPair2.getLeft());
                _customXmlValues.setXmlFilePath(xmlPathPair2.getLeft());
            }
            _mainController.canCreateReport(areSettingsValid());
            break;
        case "actionXmlCustomXsltSource":
            com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController.XsltSource xsltSource = (com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController.XsltSource) data;
            // Settings are grouped into one section per report type name. A missing section is
            // created first, so the put below never runs on null.
            Settings settingsSection = SettingsService.getInstance().getSection(_reportInfo.getReportType().getName());
            if (settingsSection == null) {
                settingsSection = SettingsService.getInstance().addNewSection(_reportInfo.getReportType().getName());
            }
            settingsSection.put("customXsltSource", xsltSource.name());
            _customXmlValues.setXsltSource(xsltSource);
            // Both FromFileSystem and FromBdv rebuild the custom XML part of the UI before
            // revalidating. Any other source only revalidates.
            switch (xsltSource) {
            case FromFileSystem:
                // we need to replace the UI element. Not a common case, but the
                // BDV selection, or editor used for the file path might have to
                // be created or destroyed.
                _ui.set(_customXmlValues);
                _mainController.canCreateReport(areSettingsValid());
                break;
            case FromBdv:
                _ui.set(_customXmlValues);
                _mainController.canCreateReport(areSettingsValid());
                break;
            default:
                _mainController.canCreateReport(areSettingsValid());
                break;
            }
            break;
        case "actionXmlCustomXsltFilename":
            @SuppressWarnings("unchecked")
            final Pair<String, Boolean> customXsltPathPair = (Pair<String, Boolean>) data;
            if (customXsltPathPair.getRight()) {
                // The XSLT path goes through storePath, while the XML output paths above go
                // through storeBasePath.
                CoreReportUiUtils.storePath(_reportInfo.getReportType().getName(), "customXsltPath", customXsltPathPair.getLeft(), 0);
                _customXmlValues.setXsltFilePath(customXsltPathPair.getLeft());
            }
            _mainController.canCreateReport(areSettingsValid());
            break;
        case "actionXmlCustomXsltSourceSelection":
            int selIndex = (Integer) data;
            // The BDV selection index is stored without a range check; areSettingsValid does not
            // inspect it.
            _customXmlValues.setBdvSelectedIndex(selIndex);
            _mainController.canCreateReport(areSettingsValid());
            break;
        case "actionPanelChooserPanelSelect":
            final ChoosePanelsComposite.PanelInfo panelInfo = (ChoosePanelsComposite.PanelInfo) data;
            // The helper changes the selection inside _panelDynamicValues, then the whole object
            // is pushed back to the UI.
            _panelHelper.processPanelSelection(_panelDynamicValues, panelInfo);
            _ui.set(_panelDynamicValues);
            _mainController.canCreateReport(areSettingsValid());
            break;
        case DATE_RANGE_ACTION_STARTDATE:
            // This cast is unchecked; DateRangeListener sends a Pair of the composite's date and
            // its validity flag.
            final Pair<Date, Boolean> startDatePair = (Pair<Date, Boolean>) data;
            if (startDatePair.getRight()) {
                getDateRangeDynamicValues().setStartDate(startDatePair.getLeft());
                // Both error flags get the same value because an order error concerns both fields.
                // For example, a start of 10 May and an end of 1 May marks both dates as wrong,
                // and moving either date back into order clears both.
                boolean valid = areDatesValid();
                getDateRangeDynamicValues().setStartDateError(!valid);
                getDateRangeDynamicValues().setEndDateError(!valid);
                // Only the error markers are refreshed, not the date widgets themselves.
                _ui.setOnlyDateErrors(getDateRangeDynamicValues());
            }
            _mainController.canCreateReport(areSettingsValid());
            break;
        case DATE_RANGE_ACTION_ENDDATE:
            final Pair<Date, Boolean> endDatePair = (Pair<Date, Boolean>) data;
            if (endDatePair.getRight()) {
                getDateRangeDynamicValues().setEndDate(endDatePair.getLeft());
                boolean valid = areDatesValid();
                getDateRangeDynamicValues().setStartDateError(!valid);
                getDateRangeDynamicValues().setEndDateError(!valid);
                _ui.setOnlyDateErrors(getDateRangeDynamicValues());
            }
            _mainController.canCreateReport(areSettingsValid());
            break;
        default:
            throw new IllegalArgumentException("UI sent me an action I do not know about:"
                    + actionId);
        }
    }

    // END SUPPRESS CatchException. MethodLength

    @Override
    public boolean isReportVisible() {
        // Null before initialize, or when the TMD helper finds no report info, so the report
        // counts as hidden.
        if (_reportInfo == null) {
            return false;
        }

        // Only the STANDARD use case defers to the report's own visibility flag.
        if (_useCase == ReportDialog.UseCase.STANDARD) {
            return _reportInfo.isVisibleInUI();
        }
        // If UseCase is not standard, always return visible
        return true;
    }

    // BEGIN SUPPRESS IllegalCatch
    @Override
    public void initialize(final ReportDialogController mainController, final Taskcard taskcard, final ReportDialog.UseCase useCase) {
        _mainController = mainController;
        _tmdHelper = new TMDReportHelper(_reportType, taskcard);
        _reportInfo = _tmdHelper.getReportInfos();
        _useCase = useCase;
        // BEGIN SUPPRESS MagicNumber
        if (isReportVisible()) {
            _reportParameters = new SiteExportParameters();
            // getReportSDataInterface wraps _reportInfo, so _reportInfo must already be set, as it
            // is two lines above.
            _reportParameters.setReportSDataInterface(getReportSDataInterface());
            _reportParameters.setCurrentBdv(_modelHolder.getCurrentBDV());
            _reportParameters.setFileWriter(FileWriterFactory.getPdfFileWriter(new CoreReportsUIFontProvider()));
            _reportParameters.setRootElement(_modelHolder.getBaseItem());

            final List<ConfigElement> stations = SiteElementUtils.getStations(_modelHolder.getBaseItem().getRootElement(), false);
            _panelHelper = new ChoosePanelHelper(stations);
            _customXmlHelper = new CustomXMLHelper(_modelHolder);
            _standardXmlHelper = new StandardXMLHelper(_modelHolder);
        }
        // END SUPPRESS MagicNumber
    }

    // END SUPPRESS IllegalCatch

    @Override
    public String getLocalizedName() {
        return CoreReportsPlugin.getDefault().getLocalReportType(_reportType.getName());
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
        // Built on the first call only. The locale comes from the PREFERRED_BDV_LANGUAGE
        // preference, read with null as its default.
        if (_ui == null) {
            final Locale locale = CommonUtils.parseToLocale(EmbedixPreferencesPlugin.getDefault().getString("PREFERRED_BDV_LANGUAGE", null));
            DateRangeStaticValues dateRangeStaticValues = new DateRangeStaticValues(locale, DATE_RANGE_DIALOG_DATE_FORMAT);
            _ui = new DateRangeUI(dateRangeStaticValues, this);
        }
        return _ui;
    }

    @Override
    public SiteExportParameters getReportParameters() {
        return _reportParameters;
    }

    @Override
    // BEGIN SUPPRESS MagicNumber
    public void postSetup() {
        List<SpecificReportController> dateRangeList = new LinkedList<>();
        dateRangeList.add(this);
        // The custom XML helper receives this controller as a one-element list.
        _customXmlValues = _customXmlHelper.createDefaultDynamicValues(_reportInfo.getReportType().getName(), dateRangeList, true);
        _standardXmlValues = _standardXmlHelper.createDefaultDynamicValues(_reportInfo.getReportType().getName(), true);
        _panelDynamicValues = _panelHelper.createDefaultChoosePanelPanelDynamicValues(true);
        // _ui must already exist from getUI. The value objects are set before bindController, so
        // the UI has its state before it is bound.
        _ui.set(_standardXmlValues);
        _ui.set(_customXmlValues);
        _ui.set(_panelDynamicValues);
        _ui.bindController(this);
        
        // set the default value
        Date endDate = new Date();
        // The default range ends now and starts one calendar year earlier at the same time of day.
        // For example, an end of 15 March of year Y at 10:00 gives a start of 15 March of year Y-1
        // at 10:00. A lenient calendar moves 29 February to 1 March in a non-leap year.
        Calendar cal = Calendar.getInstance();
        cal.setTime(endDate);
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
        Date startDate = cal.getTime();
        // The widgets get their dates here, while the model below gets them separately, so the two
        // start out in agreement.
        _ui.setDefaultDates(startDate, endDate);
        
        // The constructor takes endDateError before startDateError; both are false, because start
        // is never after end.
        DateRangeDynamicValues dynValues = new DateRangeDynamicValues(startDate, endDate, false, false);
        setDateRangeDynamicValues(dynValues);
        // Sends the first enable or disable state to the main controller as soon as the defaults
        // are in place.
        _mainController.canCreateReport(areSettingsValid());
    }
    // END SUPPRESS MagicNumber

    private boolean areSettingsValid() {
        // BEGIN SUPPRESS JAVA_NCSS
        boolean standardFilePathValid = true;
        // Each check starts as true, so a section that is not selected never blocks creation.
        if (_standardXmlValues.isCheckboxSelected()) {
            standardFilePathValid = _ui.isStandardXmlFilePathValid();
        }
        boolean customFilePathValid = true;
        boolean customXsltPathValid = true;
        boolean panelSelected = true;
        if (_customXmlValues.isCustomXmlCheckboxSelected()) {
            // Only the file-system XSLT source needs a path check here.
            switch (_customXmlValues.getXsltSource()) {
            case FromFileSystem:
                customXsltPathValid = _ui.isCustomXmlXsltPathValid();
                break;
            default:
                break;
            }
            customFilePathValid = _ui.isCustomXmlFilePathValid();

            // the last test is to make sure that at least one panel is
            // selected
            panelSelected = _panelDynamicValues.getSelectedPanelsCount() > 0;
        }
        
        boolean datesValid = areDatesValid();

        // At least one output, standard or custom XML, must be chosen.
        final boolean checkboxesChecked = _standardXmlValues.isCheckboxSelected() || _customXmlValues.isCustomXmlCheckboxSelected();

        // For example, with only standard XML checked, a valid path and start equal to end, every
        // term is true and creation is enabled.
        return checkboxesChecked && standardFilePathValid && customFilePathValid && customXsltPathValid && panelSelected && datesValid;
    }

    // END SUPPRESS JAVA_NCSS

    private boolean areDatesValid() {
        boolean areValid = false;
        Date startDate = getDateRangeDynamicValues().getStartDate();
        Date endDate = getDateRangeDynamicValues().getEndDate();
        // A missing date makes the range invalid. Equal dates are allowed, and Date equality is
        // compared to the millisecond.
        if ((startDate != null) && (endDate != null)) {
            areValid = startDate.before(endDate) || startDate.equals(endDate);
        }
        return areValid;
     }

    
    private ReportSDataInterface getReportSDataInterface() {
        // The adapter is created once and cached, and wraps the report info that is current at
        // that first call.
        if (_reportSDataInterface == null) {
            final ReportInfoAdapter tmdReportAdapter = new ReportInfoAdapter();
            tmdReportAdapter.setReportInfoWrapper(_reportInfo);
            _reportSDataInterface = new ReportSDataInterface(tmdReportAdapter);
        }
        return _reportSDataInterface;
    }

    @Override
    public void dispose() {
        // nothing to do.
    }

    @Override
    public boolean prepareCreation() {
        // The helpers run in order and stop at the first that returns false, so later helpers
        // never see the parameters of a failed earlier step.
        if (!_standardXmlHelper.prepareCreation(_reportParameters, _standardXmlValues)) {
            return false;
        }

        // When no standard XML is requested, the custom helper is asked to create a temporary XML
        // file.
        final boolean createTempXMLFile = !_standardXmlValues.isCheckboxSelected();

        final boolean proceed = _customXmlHelper.prepareCreation(_reportParameters, _customXmlValues, createTempXMLFile);
        if (!proceed) {
            return false;
        }

        return _panelHelper.prepareCreation(_reportParameters, _panelDynamicValues);
    }

    /**
     * Protected so that subclasses can read the date values or replace them.
     */
    protected DateRangeDynamicValues getDateRangeDynamicValues() {
        return _dateRangeDynamicValues;
    }

    protected void setDateRangeDynamicValues(DateRangeDynamicValues dateRangeDynamicValues) {
        _dateRangeDynamicValues = dateRangeDynamicValues;
    }

}

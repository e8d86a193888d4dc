/*
 * Drives the migration report's settings dialog: it builds the report parameters and helpers,
 * pushes default values into MigrationUI, reacts to the action ids the UI sends back, and fills in
 * the parameters before creation. The dialog has to call initialize, then getUI and the UI's
 * getTab for each tab, then postSetup. That order matters because postSetup hands values to
 * widgets that exist only after the tabs are built, and it uses helpers that initialize creates
 * only for a visible report. Every handled action ends by recomputing whether a report can be
 * created and whether the panels tab shows an error.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.migration;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.MigrationReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialog;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialogController;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ChoosePanelHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ChoosePanelsComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.TMDReportHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.MigrationReportParameters;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.List;

/**
 * Controller for report PDF Migration-Report on UI.
 */
public class MigrationController implements SpecificReportController, ActionController {
	/**
	 * Action ids the UI's radio buttons send to action; the two derived ids are the case labels
	 * for choosing the whole site or selected panels.
	 */
	static final String MIGRATION_ACTION_BASE = "actionMigration";
	static final String ACTION_MIGRATION_WHOLESITE = MIGRATION_ACTION_BASE + "WholeSite";
	static final String ACTION_MIGRATION_SUBSITE = MIGRATION_ACTION_BASE + "SubSite";

	private ReportInfo _reportInfo;
	private MigrationReportSDataInterface _reportSDataInterface;
	private MigrationReportParameters _reportParameters;
	private final CoreReportType _reportType = CoreReportType.MIGRATION_REPORT;
	private TMDReportHelper _tmdHelper;
	private MigrationUI _ui;
	private ReportDialogController _mainController;
	private ModelHolder _modelHolder = ModelHolder.getInstance();
	/**
	 * The three dynamic-value objects are created in postSetup and shared with the UI: the
	 * controller changes them on each action and pushes them again through _ui.set.
	 */
	private PDFOutputComposite.PDFOutputDynamicValues _pdfDynamicValues;
	private ChoosePanelsComposite.ChoosePanelCompositeDynamicValues _panelDynamicValues;
	private MigrationUI.MigrationDynamicValues _migrationDynamicValues;
	private ReportDialog.UseCase _useCase;
	private PDFOutputHelper _pdfOutputHelper;
	private ChoosePanelHelper _panelHelper;

	@Override
	public void action(final String actionId, final Object data) {
		switch (actionId) {
		case "actionPdfFilename": {
			// The pair holds the chosen path on the left and, on the right, whether it is the PDF
			// path; only then is the path remembered as the base path under this report type's
			// name and copied into the PDF values.
			Pair<String, Boolean> pair = (Pair<String, Boolean>) data;
			Boolean forPdf = pair.getRight();

			if (forPdf.booleanValue()) {
				CoreReportUiUtils.storeBasePath(_reportInfo.getReportType().getName(), "pdfPath",
						pair.getLeft());
				_pdfDynamicValues.setPdfFilePath(pair.getLeft());
			}
			_mainController.canCreateReport(areSettingsValid());
			checkPanelSelection();
			return;
		}

		case "actionPdfCheckbox":
			_mainController.canCreateReport(areSettingsValid());
			checkPanelSelection();
			return;
		case "actionPdfPagesize":
			Integer v = (Integer) data;
			_pdfDynamicValues.setPageSizeIndex(v);
			_mainController.canCreateReport(areSettingsValid());
			checkPanelSelection();
			return;
		case "actionPdfPageorientation":
			Integer v1 = (Integer) data;
			_pdfDynamicValues.setPageOrientationIndex(v1);
			_mainController.canCreateReport(areSettingsValid());
			checkPanelSelection();
			return;
		case "actionPanelChooserPanelSelect":
			// The helper applies the clicked panel to the shared values, which are then pushed
			// again so the panel composite shows the new selection.
			_panelHelper.processPanelSelection(_panelDynamicValues, (ChoosePanelsComposite.PanelInfo) data);
			_ui.set(_panelDynamicValues);
			_mainController.canCreateReport(areSettingsValid());
			checkPanelSelection();
			return;
		case ACTION_MIGRATION_WHOLESITE: {
			// The two scope flags are set as a complementary pair, mirroring the two radio
			// buttons.
			_migrationDynamicValues.setSubSite(false);
			_migrationDynamicValues.setWholeSite(true);
			_ui.set(_migrationDynamicValues);
			_mainController.canCreateReport(areSettingsValid());
			checkPanelSelection();
			return;
		}
		case ACTION_MIGRATION_SUBSITE: {
			_migrationDynamicValues.setSubSite(true);
			_migrationDynamicValues.setWholeSite(false);
			// Reporting selected panels requires at least one selected panel
			checkPanelSelection();
			_ui.set(_migrationDynamicValues);
			_mainController.canCreateReport(areSettingsValid());
			checkPanelSelection();
			return;
		}
		default:
			throw new IllegalArgumentException("UI sent me an action I do not know about:" + actionId);
		}
	}

	/**
	 * Check if we have selected any panels. If not, and if "selected panels" have
	 * been selected show an error in the tab.
	 */
	private void checkPanelSelection() {
		// The error flag is true only when selected-panels mode is active with zero panels chosen;
		// for example, subsite with 0 of 5 panels marks the panels tab, while whole-site mode
		// never does.
		_mainController.showErrorOnTab(MigrationUI.TAB_PANELS,
				_panelDynamicValues.getSelectedPanelsCount() == 0 && _migrationDynamicValues.isSubSite());
	}

	/**
	 * A missing report info hides the report; in the STANDARD use case visibility comes from the
	 * report info, and in any other use case the report is shown.
	 */
	public boolean isReportVisible() {
		if (_reportInfo == null)
			return false;
		if (_useCase == ReportDialog.UseCase.STANDARD) {
			return _reportInfo.isVisibleInUI();
		}
		return true;
	}

	@Override
	public void initialize(final ReportDialogController mainController, final Taskcard taskcard,
			final ReportDialog.UseCase useCase) {
		_mainController = mainController;
		_tmdHelper = new TMDReportHelper(_reportType, taskcard);
		_reportInfo = _tmdHelper.getReportInfos();
		_useCase = useCase;
		// Parameters and helpers are built only for a visible report, so for a hidden one
		// _reportParameters, _pdfOutputHelper and _panelHelper stay null.
		if (isReportVisible()) {
			_reportParameters = new MigrationReportParameters();
			// This call creates and caches the data interface, which the PDFOutputHelper below
			// reads straight from the field; swapping these steps would pass it null.
			_reportParameters.setReportSDataInterface(getReportSDataInterface());
			_reportParameters.setCurrentBdv(_modelHolder.getCurrentBDV());
			_reportParameters.setFileWriter(FileWriterFactory.getPdfFileWriter(new CoreReportsUIFontProvider()));
			_reportParameters.setRootElement(_modelHolder.getBaseItem());
			_pdfOutputHelper = new PDFOutputHelper(_modelHolder, _reportSDataInterface,
					_reportInfo.getReportType().getName());
			// The stations under the model's root element make up the list the panel chooser
			// offers.
			List<ConfigElement> stations = SiteElementUtils.getStations(_modelHolder.getBaseItem().getRootElement(),
					false);
			_panelHelper = new ChoosePanelHelper(stations);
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

	public SpecificReportUI getUI() {
		// Created lazily once and reused, so postSetup and every action work on the same UI
		// instance that the dialog laid out.
		if (_ui == null)
			_ui = new MigrationUI(this);
		return _ui;
	}

	@Override
	public MigrationReportParameters getReportParameters() {
		return _reportParameters;
	}

	/**
	 * Initialise the UI with values to show.
	 */
	@Override
	public void postSetup() {
		// Default values come from the helpers, then the initial scope is derived from how many
		// panels start out selected.
		_pdfDynamicValues = _pdfOutputHelper.getDefaultDynamicValues();
		_panelDynamicValues = _panelHelper.createDefaultChoosePanelPanelDynamicValues(false);
		// Compute initial settings for migration.
		int selectedPanels = 0;
		for (ChoosePanelsComposite.PanelInfo info : _panelDynamicValues.getPanels()) {
			if (info.isSelected()) {
				selectedPanels++;
			}
		}
		_migrationDynamicValues = new MigrationUI.MigrationDynamicValues(true, false);
		// Selected-panels mode is chosen only for a partial selection: with 5 panels, 2 selected
		// gives subsite, while 0 or all 5 selected keeps the whole-site default.
		if (selectedPanels > 0 && selectedPanels < _panelDynamicValues.getPanels().size()) {
			_migrationDynamicValues.setSubSite(true);
			_migrationDynamicValues.setWholeSite(false);
		}
		_ui.set(_pdfDynamicValues);
		_ui.set(_panelDynamicValues);
		_ui.set(_migrationDynamicValues);
		// Controllers are bound only after the values are pushed, so the initial set calls happen
		// before the composites have a controller to notify.
		_ui.bindController(this);
		_mainController.canCreateReport(areSettingsValid());
		checkPanelSelection();
	}

	/**
	 * Returns true if UI has valid values for report creation.
	 *
	 * @return true if all is ok.
	 */
	private boolean areSettingsValid() {
		// Starts from the UI's own check of the PDF output settings, and in selected-panels mode
		// also requires at least one selected panel; for example, valid PDF settings with subsite
		// and 0 panels give false.
		boolean isValid = _ui.areValuesValid();
		// Reporting selected panels is invalid if no panel is selected.
		if (_migrationDynamicValues.isSubSite()) {
			isValid &= (_panelDynamicValues.getSelectedPanelsCount() > 0);
		}
		return isValid;
	}

	/**
	 * Return the reportSDataInterface if needed create it.
	 *
	 * @return the report SDataInterface.
	 */
	MigrationReportSDataInterface getReportSDataInterface() {
		// Built at most once and cached; the adapter wraps the current report info, so this has to
		// run after initialize sets _reportInfo.
		if (_reportSDataInterface == null) {
			ReportInfoAdapter tmdReportAdapter = new ReportInfoAdapter();
			tmdReportAdapter.setReportInfoWrapper(_reportInfo);
			_reportSDataInterface = new MigrationReportSDataInterface(tmdReportAdapter);
		}
		return _reportSDataInterface;
	}

	/**
	 * Prepare the settings for export.
	 *
	 * @return true if this worked, false otherwise.
	 */
	public boolean prepareCreation() {

		// The PDF helper decides first; if it declines, the site scope is not written and false is
		// returned.
		boolean proceed = _pdfOutputHelper.prepareCreation(_reportParameters, _pdfDynamicValues);
		if (!proceed) {
			return false;
		}
		// Selected-panels mode passes the chosen panels as config elements and clears the
		// whole-site flag; otherwise only the whole-site flag is set.
		if (_migrationDynamicValues.isSubSite()) {
			// We have to process them into a subelementlist for the sdata interface

			// Now transform the selected panels
			List<Object> selectedPanels = _panelHelper.getSelectedAsConfigElements(_panelDynamicValues);
			_reportParameters.setSelectedElementList(selectedPanels);
			_reportParameters.setReportWholeSite(false);
		} else {
			// Report the whole site:
			_reportParameters.setReportWholeSite(true);
		}
		return true;
	}

	@Override
	public void dispose() {

	}
}

package com.siemens.fsp.f20.fu20.reports.ui.specificreports.diagnostic;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.DiagnoseReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.ReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialog;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialogController;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.TMDReportHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.DiagnoseReportParameters;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.turia.common.utils.Pair;

/**
 * Class handling all the interface cooperation for the 'Diagnostics Report' dialog.
 */
public class DiagnosticsController implements SpecificReportController, ActionController {
	/** Information on the currently handled report. Can be null! */
	private ReportInfo _reportInfo;

	/** The interface of the core reports SData implementation */
	private ReportSDataInterface _reportSDataInterface;

	/** Reference to the current report parameters. Created on initialization
	 * if the report is visible.
	 */
	private CoreReportParameters _reportParameters;

	/** Technical ID of the report */
	private final CoreReportType _reportType = CoreReportType.DIAGNOSE_REPORT;

	/**
	 * Created in initialize; supplies the report info for this report type.
	 */
	private TMDReportHelper _tmdHelper;

	/**
	 * Created lazily by getUI.
	 */
	private DiagnosticsUI _ui;

	/** Reference to the main reports dialog controller */
	private ReportDialogController _mainController;

	private ModelHolder _modelHolder = ModelHolder.getInstance();

	private PDFOutputComposite.PDFOutputDynamicValues _pdfDynamicValues;

	/**
	 * Exists only when the report is visible in the current use case.
	 */
	private PDFOutputHelper _pdfOutputHelper;
	
	/** Use case the report dialog was opened for; decides the visibility of the report */
	private ReportDialog.UseCase _useCase;

	@Override
	public void initialize(ReportDialogController mainDialog, Taskcard taskcard, ReportDialog.UseCase useCase) {
		_mainController = mainDialog;
		_tmdHelper = new TMDReportHelper(_reportType, taskcard);
		_reportInfo = _tmdHelper.getReportInfos();

		// Store use case for later
		_useCase = useCase;

		// Create only needed if report is visible in use case
		if (isReportVisible()) {
			_reportParameters = new DiagnoseReportParameters();
			// This call creates and caches _reportSDataInterface. The helper below reads the field
			// directly, so this line must stay first.
			_reportParameters.setReportSDataInterface(getReportSDataInterface());
			_reportParameters.setFileWriter(FileWriterFactory.getPdfFileWriter(new CoreReportsUIFontProvider()));
			_reportParameters.setRootElement(_modelHolder.getBaseItem());

			// Depends on the field already having been set by the getter call above.
			_pdfOutputHelper = new PDFOutputHelper(_modelHolder, _reportSDataInterface, _reportInfo.getReportType().getName());
		}
	}

	/** Returns whether this specific report should be visible in the dialog.
	 * The visibility depends on the use case can only be called after the controller
	 * has been initialized by an invocation of {@link #initialize(ReportDialogController, Taskcard, ReportDialog.UseCase)}.
	 * 
	 * @return Whether this report should be visible in the given dialog use case.
	 */
	public boolean isReportVisible() {
		// No report info means the report is hidden in every use case.
		if (_reportInfo == null) {
			return false;
		} else {
			// Only STANDARD consults the info's visibility flag. Other use cases always show an
			// existing report.
			if (_useCase == ReportDialog.UseCase.STANDARD) {
				return _reportInfo.isVisibleInUI();
			}

			return true;
		}
	}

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
		if (_ui == null) {
			_ui = new DiagnosticsUI(this);
		}
		return _ui;
	}

	/**
	 * Package-private lazy getter; the instance is built once from the current _reportInfo.
	 */
	ReportSDataInterface getReportSDataInterface() {
		if (_reportSDataInterface == null) {
			ReportInfoAdapter tmdReportAdapter = new ReportInfoAdapter();
			tmdReportAdapter.setReportInfoWrapper(_reportInfo);
			_reportSDataInterface = new DiagnoseReportSDataInterface(tmdReportAdapter);
		}
		return _reportSDataInterface;
	}

	@Override
	public CoreReportParameters getReportParameters() {
		return _reportParameters;
	}

	@Override
	public void action(String actionId, Object data) {
		switch (actionId) {
		case "actionPdfCheckbox":
			// Data must be a Boolean here; the stored state is written back to the UI.
			boolean isChecked = (boolean) data; 
			_pdfDynamicValues.setCheckButtonSelected(isChecked);
			_ui.set(_pdfDynamicValues);
			_mainController.canCreateReport(areSettingsValid());
			break;
		case "actionPdfFilename":
			// cast the data to the correct type (Pair would not work properly with "instanceof")
			@SuppressWarnings("unchecked")
			Pair<String, Boolean> pdfFileData = (Pair<String, Boolean>) data;

			// set the new path of the diagnostics report and update dynamic data
			if (pdfFileData.getRight()) {
				// Persists the path under this report's type name; _reportInfo must be non-null.
				CoreReportUiUtils.storeBasePath(_reportInfo.getReportType().getName(), "pdfPath", pdfFileData.getLeft());
				_pdfDynamicValues.setPdfFilePath(pdfFileData.getLeft());
			}

			_mainController.canCreateReport(areSettingsValid());

			break;
		case "actionPdfPagesize":
			// Data must be a boxed Integer index.
			_pdfDynamicValues.setPageSizeIndex((Integer) data);

			_mainController.canCreateReport(areSettingsValid());

			break;
		case "actionPdfPageorientation":
			_pdfDynamicValues.setPageOrientationIndex((Integer) data);

			_mainController.canCreateReport(areSettingsValid());

			break;
		default:
			// Action ids are fixed strings shared with the UI, so an unknown id is a programming
			// error.
			throw new IllegalArgumentException("UI sent me an action I do not know about:"+actionId);
		}

	}

	private boolean areSettingsValid() {
		return _ui.areValuesValid();
	}

	/**
	 * Only valid for a visible report with its output tab built, since helper, parameters and UI
	 * settings are created only then.
	 */
	@Override
	public void postSetup() {
		// retrieve values from the helper object
		_pdfDynamicValues = _pdfOutputHelper.getDefaultDynamicValues();

		// set full dynamic data to UI
		_ui.set(_pdfDynamicValues);

		// after dynamic data is set to UI, bind UI to controller
		_ui.bindController(this);

		// Seeds the parameters with the default path and the SData defaults, so they hold values
		// before any user change.
		_reportParameters.setOutputFileName(_pdfDynamicValues.getPdfFilePath());
		// Reads the field directly; it was set during initialize by getReportSDataInterface.
		_reportParameters.setReportPageOrientation(_reportSDataInterface.getDefaultPageOrientation());
		_reportParameters.setReportPageSize(_reportSDataInterface.getDefaultPageSize());

		_mainController.canCreateReport(areSettingsValid());
	}


	@Override
	public void dispose() {
		// not needed yet
	}

	@Override
	public boolean prepareCreation() {
		// Copies the user's current choices into the parameters before the report is created.
		return _pdfOutputHelper.prepareCreation(_reportParameters, _pdfDynamicValues);
	}
}

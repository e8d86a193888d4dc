package com.siemens.fsp.f20.fu20.reports.ui.specificreports.device;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.providers.BaseCoreReportsHodelHolder;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.DeviceReportSDataInterface;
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
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.DeviceReportParameters;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.turia.common.utils.Pair;

/**
 * Class handling all the interface cooperation for the 'Device Report' dialog.
 */
public class DeviceController implements SpecificReportController, ActionController {
	/** Information on the currently handled report. Can be null! */
	private ReportInfo _reportInfo;
	
	/** The interface of the core reports SData implementation */
	private DeviceReportSDataInterface _reportSDataInterface;
	
	/** Reference to the current report parameters. Created on initialization
	 * if the report is visible.
	 */
	private DeviceReportParameters _reportParameters;
	
	/** Technical ID of the report */
	private final CoreReportType _reportType = CoreReportType.DEVICE_REPORT;
	
	/**
	 * Created in initialize; supplies the report info this controller works on.
	 */
	private TMDReportHelper _TMDHelper;
	
	private DeviceUI _ui;
	
	/** Reference to the main reports dialog controller */
	private ReportDialogController _mainController;
	
	/**
	 * Shared model singleton; its base item becomes the report's root element.
	 */
	private ModelHolder _modelHolder = ModelHolder.getInstance();
	
	/**
	 * Current PDF output choices. Filled in postSetup from the helper's defaults, then updated by
	 * each UI action.
	 */
	private PDFOutputComposite.PDFOutputDynamicValues _pdfDynamicValues;
	
	/**
	 * Only created in initialize when the report is visible, so postSetup and prepareCreation
	 * depend on that.
	 */
	private PDFOutputHelper _pdfHelper;
	
	/** Use case the report dialog was opened for; decides the visibility of the report */
	private ReportDialog.UseCase _useCase;

	/**
	 * Handles events from the PDF output composite. Every known action re-checks the UI values so
	 * the main dialog can enable or disable report creation.
	 */
	@Override
	public void action(String actionId, Object data) {
		switch (actionId) {
		// The checkbox state is not stored here. Only the create button state is refreshed.
		case "actionPdfCheckbox":
			// checkbox changed
			// nothing has to be done here, if the value ist invalid the create button will be set to disabled
			_mainController.canCreateReport(areSettingsValid());
			break;
		// Data is a Pair of the chosen path and a flag. The path is stored only when the flag is
		// true; validity is re-checked either way.
		case "actionPdfFilename":
			// cast the data to the correct type (Pair would not work properly with "instanceof")
			@SuppressWarnings("unchecked")
			Pair<String, Boolean> pdfFileData = (Pair<String, Boolean>) data;
			
			// set the new path of the device report and update dynamic data
			if (pdfFileData.getRight()) {
				// Remembers the path under this report type's name, so _reportInfo must be
				// non-null here.
				CoreReportUiUtils.storeBasePath(_reportInfo.getReportType().getName(), "pdfPath", pdfFileData.getLeft());
				_pdfDynamicValues.setPdfFilePath(pdfFileData.getLeft());
			}
			
			_mainController.canCreateReport(areSettingsValid());
			
			break;
		case "actionPdfPagesize":
			// Data must be a boxed Integer; any other type throws ClassCastException.
			_pdfDynamicValues.setPageSizeIndex((Integer) data);
			
			_mainController.canCreateReport(areSettingsValid());
			
			break;
		case "actionPdfPageorientation":
			_pdfDynamicValues.setPageOrientationIndex((Integer) data);
			
			_mainController.canCreateReport(areSettingsValid());
			
			break;
		default:
			// Action ids are fixed strings shared with the UI, so an unknown id is treated as a
			// programming error.
			throw new IllegalArgumentException("UI sent me an action I do not know about:"+actionId);
		}
		
	}

	/**
	 * Delegates to the UI, so the UI's output tab must already exist.
	 */
	private boolean areSettingsValid() {
		return _ui.areValuesValid();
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
			// Only the STANDARD use case respects the report's own UI visibility flag. Every other
			// use case shows it whenever info exists.
			if (_useCase == ReportDialog.UseCase.STANDARD) {
				return _reportInfo.isVisibleInUI();
			}

			return true;
		}
	}
	
	@Override
	public void initialize(ReportDialogController mainDialog, Taskcard taskcard, ReportDialog.UseCase useCase) {
		_mainController = mainDialog;
		_TMDHelper = new TMDReportHelper(_reportType, taskcard);
		// May return null, and isReportVisible then returns false.
		_reportInfo = _TMDHelper.getReportInfos();

		// Store use case for later
		_useCase = useCase;

		// Create only needed if report is visible in use case
		if (isReportVisible()) {
			// Parameters and the PDF helper exist only for visible reports, so getReportParameters
			// returns null otherwise.
			_reportParameters = new DeviceReportParameters();
			_reportParameters.setReportSDataInterface(getReportSDataInterface());
			_reportParameters.setFileWriter(FileWriterFactory.getPdfFileWriter(new CoreReportsUIFontProvider()));
			_reportParameters.setRootElement(_modelHolder.getBaseItem());
			
			// Uses the same lazily created SData interface as the parameters above.
			_pdfHelper = new PDFOutputHelper(_modelHolder, getReportSDataInterface(), _reportInfo.getReportType().getName());	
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
		// Created lazily, so repeated calls return the same UI instance.
		if (_ui == null) {
			_ui = new DeviceUI(this);
		}
		return _ui;
	}

	@Override
	public CoreReportParameters getReportParameters() {
		return _reportParameters;
	}
	
	private DeviceReportSDataInterface getReportSDataInterface() {
		// Built once and cached. Both the parameters and the PDF helper get this same instance.
		if (_reportSDataInterface == null) {
			
			ReportInfoAdapter tmdReportAdapter = new ReportInfoAdapter();
			tmdReportAdapter.setReportInfoWrapper(_reportInfo, new BaseCoreReportsHodelHolder());
			
			_reportSDataInterface = new DeviceReportSDataInterface(tmdReportAdapter);
		}
		return _reportSDataInterface;
	}

	/**
	 * Requires initialize to have run with a visible report and the output tab to have been built;
	 * otherwise the helper or the UI settings are null.
	 */
	@Override
	public void postSetup() {
		// retrieve values from the helper object
		_pdfDynamicValues = _pdfHelper.getDefaultDynamicValues();
		
		// set full dynamic data to UI
		_ui.set(_pdfDynamicValues);
		
		// after dynamic data is set to UI, bind UI to controller
		_ui.bindController(this);

		// Sets the initial create button state from the defaults just pushed to the UI.
		_mainController.canCreateReport(areSettingsValid());
	}


	@Override
	public void dispose() {
		// not needed yet
	}

	@Override
	public boolean prepareCreation() {
		// Copies the current dynamic values into the parameters; the returned result decides
		// whether creation continues.
		return _pdfHelper.prepareCreation(_reportParameters, _pdfDynamicValues);
	}
}

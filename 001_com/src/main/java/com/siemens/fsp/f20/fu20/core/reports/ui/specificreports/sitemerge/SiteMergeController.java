/*
 * Drives the site-merge report inside the report dialog. initialize builds the TMD helper and
 * report info and, only when the report is visible, the report parameters, the PDF file writer and
 * the PDF output helper. getUI creates the matching SiteMergeUI. postSetup then loads default PDF
 * values into that UI and binds this controller to it. From then on, action receives PDF changes
 * from the UI, stores them in the shared dynamic values and tells the dialog whether a report can
 * be created. prepareCreation hands the parameters and values to the PDF helper. postSetup reads
 * the UI, the helper and the parameters, so initialize and getUI must run before it.
 */
package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.sitemerge;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.TmdSiteMergeReportAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.ReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.SimpleReportSDataInterface;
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
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.turia.common.utils.Pair;

import org.eclipse.core.runtime.Assert;

public class SiteMergeController implements SpecificReportController, ActionController {
	private ReportInfo _reportInfo;
	private ReportSDataInterface _reportSDataInterface;
	private CoreReportParameters _reportParameters;
	/**
	 * Fixed for this controller; its name serves as the technical ID and as the key for the
	 * localized name.
	 */
	private final CoreReportType _reportType = CoreReportType.SITEMERGE_REPORT;
	private TMDReportHelper _tmdHelper;

	private SiteMergeUI _ui;
	private ReportDialogController _mainController;
	private ModelHolder _modelHolder = ModelHolder.getInstance();

	/**
	 * Shared with the UI's PDF composite; set only in postSetup, and the PDF actions write into
	 * it, so they rely on postSetup having run.
	 */
	private PDFOutputComposite.PDFOutputDynamicValues _pdfDynamicValues;
	private PDFOutputHelper _pdfOutputHelper;
	private ReportDialog.UseCase _useCase;

	/**
	 * STANDARD shows the report only when report info exists and is marked visible in the UI.
	 * FIXED always shows it. Any other use case, including null, hides it.
	 */
	@Override
	public boolean isReportVisible() {
		if (_useCase == ReportDialog.UseCase.STANDARD && _reportInfo != null) {
			return _reportInfo.isVisibleInUI();
		} else if (_useCase == ReportDialog.UseCase.FIXED) {
			return true;
		}
		return false;
	}

	/**
	 * When the report is not visible, the parameters and PDF helper stay null, and prepareCreation
	 * then returns false.
	 */
	@Override
	public void initialize(ReportDialogController mainDialog, Taskcard taskcard, ReportDialog.UseCase useCase) {
		Assert.isNotNull(mainDialog);
		_mainController = mainDialog;
		_tmdHelper = new TMDReportHelper(_reportType, taskcard);
		_reportInfo = _tmdHelper.getReportInfos();
		_useCase = useCase;
		if (isReportVisible()) {
			_reportParameters = new CoreReportParameters();
			// This call creates and caches _reportSDataInterface, which the PDF helper
			// construction below reads straight from the field, so it must come first.
			_reportParameters.setReportSDataInterface(getReportSDataInterface());
			_reportParameters.setFileWriter(FileWriterFactory.getPdfFileWriter(new CoreReportsUIFontProvider()));
			_reportParameters.setRootElement(_modelHolder.getBaseItem());
			_pdfOutputHelper = new PDFOutputHelper(_modelHolder, _reportSDataInterface,
					_reportSDataInterface.getReportTypeName());
		}
	}

	/**
	 * Each known action records its value, if it has one, and then passes the UI's current
	 * validity to the dialog. An unknown id throws IllegalArgumentException.
	 */
	@Override
	public void action(String actionId, Object data) {
		switch (actionId) {
		case "actionPdfFilename":
			Assert.isTrue(data instanceof Pair);
			@SuppressWarnings("unchecked")
			Pair<String, Boolean> pair = (Pair<String, Boolean>) data;
			// Only when the right-hand flag is true is the path stored, both as base path under
			// the report type name with key pdfPath and in the dynamic values; otherwise only
			// validity is rechecked.
			if (pair.getRight()) {
				CoreReportUiUtils.storeBasePath(_reportSDataInterface.getReportTypeName(),
						"pdfPath", pair.getLeft());
				_pdfDynamicValues.setPdfFilePath(pair.getLeft());
			}
			_mainController.canCreateReport(areSettingsValid());
			return;
		case "actionPdfPagesize":
			Assert.isTrue(data instanceof Integer);
			int selected = (Integer) data;
			_pdfDynamicValues.setPageSizeIndex(selected);
			_mainController.canCreateReport(areSettingsValid());
			return;
		case "actionPdfPageorientation":
			Assert.isTrue(data instanceof Integer);
			int selectedOrientation = (Integer) data;
			_pdfDynamicValues.setPageOrientationIndex(selectedOrientation);
			_mainController.canCreateReport(areSettingsValid());
			return;
		// The checkbox carries no value to store here; only validity is recomputed.
		case "actionPdfCheckbox":
			_mainController.canCreateReport(areSettingsValid());
			return;
		}
		throw new IllegalArgumentException("UI sent me an action I do not know about:" + actionId);
	}

	/**
	 * Validity comes from the UI alone, so getUI must have been called first.
	 */
	private boolean areSettingsValid() {
		return _ui.areValuesValid();
	}

	@Override
	public String getLocalizedName() {
		return CoreReportsPlugin.getDefault().getLocalReportType(getTechnicalID());
	}

	@Override
	public String getTechnicalID() {
		return _reportType.getName();
	}

	@Override
	public void dispose() {
		// nothing to do for now
	}

	@Override
	public CoreReportType getReportType() {
		return _reportType;
	}

	/**
	 * Created lazily, so every call returns the same UI instance.
	 */
	@Override
	public SpecificReportUI getUI() {
		if (_ui == null) {
			_ui = new SiteMergeUI(this);
		}
		return _ui;
	}

	/**
	 * Built once from a site-merge adapter wrapping the current report info; later calls return
	 * the cached instance.
	 */
	ReportSDataInterface getReportSDataInterface() {
		if (_reportSDataInterface == null) {
			ReportInfoAdapter tmdReportAdapter = new TmdSiteMergeReportAdapter();
			tmdReportAdapter.setReportInfoWrapper(_reportInfo);
			_reportSDataInterface = new SimpleReportSDataInterface(tmdReportAdapter);
		}
		return _reportSDataInterface;
	}

	@Override
	public CoreReportParameters getReportParameters() {
		return _reportParameters;
	}

	/**
	 * Runs after the UI exists: it fills the UI with defaults, binds this controller so UI events
	 * reach action, and then seeds the parameters.
	 */
	@Override
	public void postSetup() {
		Assert.isNotNull(_pdfOutputHelper);
		_pdfDynamicValues = _pdfOutputHelper.getDefaultDynamicValues();
		_ui.setValues(_pdfDynamicValues);
		_ui.bindController(this);

		// The file name comes from the default dynamic values, while page orientation and size
		// come from the data interface defaults, not from the dynamic values' indexes.
		_reportParameters.setOutputFileName(_pdfDynamicValues.getPdfFilePath());
		_reportParameters.setReportPageOrientation(_reportSDataInterface.getDefaultPageOrientation());
		_reportParameters.setReportPageSize(_reportSDataInterface.getDefaultPageSize());

		// Sets the initial enabled state of report creation before the user changes anything.
		_mainController.canCreateReport(areSettingsValid());
	}

	/**
	 * Returns false when no PDF helper was built, that is, when the report was not visible at
	 * initialize; otherwise the helper decides.
	 */
	@Override
	public boolean prepareCreation() {
		boolean result = false;
		if (_pdfOutputHelper != null) {
			result = _pdfOutputHelper.prepareCreation(getReportParameters(), _pdfDynamicValues);
		}
		return result;
	}

}

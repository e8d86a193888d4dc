/*
 * Runs a tree-style PDF report in which the user picks a top (start) level and a bottom (stop)
 * level from two combos. initialize loads the report info and, only when the report is visible,
 * builds the report parameters and PDF helper. getUI lazily creates the UI. postSetup fills the
 * combos and binds this controller to them. User changes come back through action, which updates
 * the shared dynamic values and re-evaluates whether creation is allowed. prepareCreation then
 * turns the combo indices back into level keys. postSetup expects initialize to have found the
 * report visible and the UI tabs to exist already, because it uses _pdfHelper,
 * _reportSDataInterface and the UI composites.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.customertext;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.TreeReportSDataInterface;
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
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.TreeReportParameters;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller for the customer text report
 *
 */
public class CustomerTextController implements SpecificReportController, ActionController {

	/**
	 * Action IDs sent by the UI's combo listeners; they must match the case labels in action so
	 * each combo change is routed correctly.
	 */
	static final String CUSTOMERTEXT_ACTION_BASE = "actionCustomerText";

	static final String ACTION_CUSTOM_TOP_LEVEL = CUSTOMERTEXT_ACTION_BASE + "TopLevel";
	static final String ACTION_CUSTOM_BOTTOM_LEVEL = CUSTOMERTEXT_ACTION_BASE + "BottomLevel";

	private ReportInfo _reportInfo;
	private TreeReportSDataInterface _reportSDataInterface;
	private TreeReportParameters _reportParameters;
	/**
	 * Fixed report type; its name serves as the technical ID and as the key for the localized
	 * name.
	 */
	private final CoreReportType _reportType = CoreReportType.CUSTOM_REPORT;
	private TMDReportHelper _tmdHelper;
	private CustomerTextUI _ui;
	private ReportDialogController _mainController;
	private ModelHolder _modelHolder = ModelHolder.getInstance();
	private PDFOutputComposite.PDFOutputDynamicValues _pdfDynamicValues;
	private PDFOutputHelper _pdfHelper;
	/**
	 * Combo contents and selections shared with the UI; created in postSetup, changed by action
	 * and updateBottomLevel, and read by prepareCreation.
	 */
	private CustomerTextUI.CustomerTextDynamicValues _customDynamicValues;
	private ReportDialog.UseCase _useCase;

	/**
	 * Offset between TOP list and BOTTOM list
	 */
	private int _bottomListOffset;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void action(final String actionId, final Object data) {
		// Each case records the new value and then enables or disables creation from the UI's
		// current validity; an unknown ID throws IllegalArgumentException.
		switch (actionId) {
			case "actionPdfPageorientation":
				_pdfDynamicValues.setPageOrientationIndex((int) data);
				_mainController.canCreateReport(areSettingsValid());
				break;
			case "actionPdfPagesize":
				_pdfDynamicValues.setPageSizeIndex((int) data);
				_mainController.canCreateReport(areSettingsValid());
				break;
			case "actionPdfFilename":
				@SuppressWarnings("unchecked")
				Pair<String, Boolean> pair = (Pair<String, Boolean>) data;
				// When the flag is true, the path is persisted under the report type name and
				// "pdfPath" and stored in the PDF values; when false, only the validity is
				// recomputed.
				if (pair.getRight()) {
					// store the basepath persistently
					CoreReportUiUtils.storeBasePath(_reportInfo.getReportType().getName(), "pdfPath",
							pair.getLeft());
					_pdfDynamicValues.setPdfFilePath(pair.getLeft());
				}
				_mainController.canCreateReport(areSettingsValid());
				break;
			case "actionPdfCheckbox":
				_mainController.canCreateReport(areSettingsValid());
				break;
			case ACTION_CUSTOM_BOTTOM_LEVEL:
				_customDynamicValues.setBottomListSelection((int) data);
				_mainController.canCreateReport(areSettingsValid());
				break;
			// A top-level change narrows the bottom list and pushes all values back to the UI; the
			// UI suppresses its listeners while setting them, so this does not re-enter action.
			case ACTION_CUSTOM_TOP_LEVEL: {
				final int index = (int) data;
				_customDynamicValues.setTopListSelection(index);
				updateBottomLevel(index);
				_ui.set(_customDynamicValues);
				_mainController.canCreateReport(areSettingsValid());
			}
				break;
			default:
				throw new IllegalArgumentException("UI sent me an action I do not know about:" + actionId);
		}

	}

	/**
	 * @param topIndex
	 *            the currently selected item in the TOP combo
	 */
	private void updateBottomLevel(final int topIndex) {
		// Builds the bottom combo from the top level down. Example: bottom levels [A,B,C,D] and
		// top level B give the sublist [B,C,D], a selection of 2 (the last entry) and an offset of
		// 4-3=1. If the bottom list is null or empty, nothing changes and the offset keeps its
		// previous value.
		final List<String> displayBottomList = _reportSDataInterface.getDisplayedBottomLevels();
		if ((displayBottomList == null) || displayBottomList.isEmpty()) {
			return;
		}

		final String topLevel = _reportSDataInterface.getDisplayedLevels().get(topIndex);
		List<String> modifiedBottomList = null;
		// If the top level is absent from the bottom levels, the full list is used and the offset
		// becomes 0.
		if (displayBottomList.contains(topLevel)) {
			final int fromIndex = displayBottomList.indexOf(topLevel);
			final int toIndex = displayBottomList.size();
			modifiedBottomList = displayBottomList.subList(fromIndex, toIndex);
		} else {
			// the selected top level is not one of the bottom levels
			modifiedBottomList = displayBottomList;
		}
		// Combo entries are display texts from the resource manager, while the offset keeps the
		// mapping back to the raw keys.
		final List<String> localModifiedList = new ArrayList<>(modifiedBottomList.size());
		for (final String key : modifiedBottomList) {
			localModifiedList.add(
					_modelHolder.getCurrentBDV().getResourceManager().getEOITypeText(key, false));
		}
		_customDynamicValues.setBottomList(localModifiedList);
		_customDynamicValues.setBottomListSelection(localModifiedList.size() - 1);
		// prepareCreation adds this offset to the bottom combo index to find the key in the full
		// bottom list.
		_bottomListOffset = displayBottomList.size() - modifiedBottomList.size();
	}

	/**
	 * @return true, when the configuration is valid, false otherwise
	 */
	private boolean areSettingsValid() {
		return _ui.areValuesValid();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isReportVisible() {
		// With no report info the report is hidden; in the STANDARD use case the report info flag
		// decides; in any other use case the report is shown.
		if (_reportInfo == null) {
			return false; // no report config in TMD
		}
		if (_useCase == ReportDialog.UseCase.STANDARD) {
			return _reportInfo.isVisibleInUI();
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void initialize(final ReportDialogController mainController, final Taskcard taskcard,
			final ReportDialog.UseCase useCase) {
		_mainController = mainController;
		_tmdHelper = new TMDReportHelper(_reportType, taskcard);
		_reportInfo = _tmdHelper.getReportInfos();
		_useCase = useCase;
		// Parameters and the PDF helper are built only for visible reports, so postSetup and
		// prepareCreation depend on this branch having run.
		if (isReportVisible()) {
			_reportParameters = new TreeReportParameters();
			_reportParameters.setReportSDataInterface(getReportSDataInterface());
			_reportParameters.setFileWriter(FileWriterFactory.getPdfFileWriter(
					new CoreReportsUIFontProvider()));
			_reportParameters.setRootElement(_modelHolder.getBaseItem());
			_pdfHelper = new PDFOutputHelper(_modelHolder, getReportSDataInterface(),
					_reportInfo.getReportType().getName());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getLocalizedName() {
		return CoreReportsPlugin.getDefault().getLocalReportType(_reportType.getName());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getTechnicalID() {
		return _reportType.getName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CoreReportType getReportType() {
		return _reportType;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SpecificReportUI getUI() {
		if (_ui == null) {
			_ui = new CustomerTextUI(this);
		}
		return _ui;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CoreReportParameters getReportParameters() {
		return _reportParameters;
	}

	/**
	 * This method will create the {@link TreeReportSDataInterface} for this
	 * report if it doesn't exist and return it
	 *
	 * @return Returns the reportSDataInterface.
	 */
	private TreeReportSDataInterface getReportSDataInterface() {
		// Created once from an adapter over _reportInfo and then cached, so both calls in
		// initialize and every later user share one instance.
		if (_reportSDataInterface == null) {
			final ReportInfoAdapter tmdReportAdapter = new ReportInfoAdapter();
			tmdReportAdapter.setReportInfoWrapper(_reportInfo);
			_reportSDataInterface = new TreeReportSDataInterface(tmdReportAdapter);
		}
		return _reportSDataInterface;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void postSetup() {
		// Top and bottom lists are filled with display texts from the raw level keys; a null or
		// empty source leaves its combo hidden with an empty list.
		_pdfDynamicValues = _pdfHelper.getDefaultDynamicValues();
		final List<String> topLevels = _reportSDataInterface.getDisplayedLevels();
		final List<String> bottomLevels = _reportSDataInterface.getDisplayedBottomLevels();

		// define default values for combo boxes
		final List<String> localListBottom = new ArrayList<>();
		final List<String> localListTop = new ArrayList<>();
		boolean enableTopSelection = true;
		if ((topLevels == null) || topLevels.isEmpty()) {
			enableTopSelection = false;
		} else {
			for (final String key : topLevels) {
				localListTop.add(
						_modelHolder.getCurrentBDV().getResourceManager().getEOITypeText(key, false));
			}
		}

		boolean enableBottomSelection = true;
		if ((bottomLevels == null) || bottomLevels.isEmpty()) {
			enableBottomSelection = false;
		} else {
			for (final String key : bottomLevels) {
				localListBottom.add(
						_modelHolder.getCurrentBDV().getResourceManager().getEOITypeText(key, false));
			}
		}

		// The top combo starts at index 0 and the bottom combo at its last entry; Math.max keeps
		// the index at 0 when the bottom list is empty.
		_customDynamicValues = new CustomerTextUI.CustomerTextDynamicValues(enableTopSelection, localListTop, 0,
				enableBottomSelection, localListBottom, Math.max(0, localListBottom.size() - 1));
		// Values are pushed before bindController attaches the listeners, so this initial fill
		// triggers no actions; the last line sets the initial enabled state.
		_ui.set(_pdfDynamicValues);
		_ui.set(_customDynamicValues);
		_ui.bindController(this);
		_mainController.canCreateReport(areSettingsValid());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		// NOOP
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean prepareCreation() {
		// pdf settings
		boolean proceed = _pdfHelper.prepareCreation(_reportParameters, _pdfDynamicValues);
		// If the PDF helper declines, for example over its output settings, creation is aborted
		// and no level elements are set.
		if (!proceed) {
			return false;
		}
		// start and stop element from the selected top and bottom levels
		if ((_reportSDataInterface.getDisplayedLevels() != null)
				&& !_reportSDataInterface.getDisplayedLevels().isEmpty()) {
			final List<String> topLevels = _reportSDataInterface.getDisplayedLevels();
			// The top combo shows the displayed levels in full and in the same order, so its index
			// maps directly to the key.
			_reportParameters.setStartElement(topLevels.get(_customDynamicValues.getTopListSelection()));
		}
		if ((_reportSDataInterface.getDisplayedBottomLevels() != null)
				&& !_reportSDataInterface.getDisplayedBottomLevels().isEmpty()) {
			final List<String> bottomLevels = _reportSDataInterface.getDisplayedBottomLevels();
			// Combo index plus offset gives the index in the full bottom list; for example, an
			// offset of 1 and a selection of 0 pick element 1.
			_reportParameters.setStopElement(
					bottomLevels.get(_customDynamicValues.getBottomListSelection() + _bottomListOffset));
		}
		return true;
	}
}

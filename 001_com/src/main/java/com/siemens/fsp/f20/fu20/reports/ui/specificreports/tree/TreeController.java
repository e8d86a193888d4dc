/*
 * Drives the tree report inside the report dialog by holding its parameters and turning UI actions
 * into parameter changes. initialize creates the helper and the report info. When the report is
 * visible, it also creates the parameters with a PDF writer and the model's base item as root.
 * getUI lazily creates the TreeUI, and postSetup then derives the default PDF path, page size,
 * orientation and top and bottom levels and pushes them into the UI. Each action ends by reporting
 * the UI's validity to the main controller, and the top and bottom level actions share state
 * through _bottomListOffset.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.tree;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.TreeReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialog;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialogController;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.TMDReportHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.TreeReportParameters;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.turia.common.utils.Pair;
import com.siemens.fsp.turia.core.ui.services.Settings;
import com.siemens.fsp.turia.core.ui.services.SettingsService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class TreeController implements SpecificReportController, ActionController {
	private static final String NAME_SEPARATOR = "_";
	/**
	 * Action ids sent by TreeUI's combo listeners and matched in action's switch, so both sides
	 * depend on these exact values.
	 */
	final static String TREE_ACTION_BASE = "actionTree";
	final static String ACTION_TREE_TOP_LEVEL = TREE_ACTION_BASE + "TopLevel";
	final static String ACTION_TREE_BOTTOM_LEVEL = TREE_ACTION_BASE + "BottomLevel";

	private ReportInfo _reportInfo;
	private TreeReportSDataInterface _reportSDataInterface;
	private TreeReportParameters _reportParameters;
	private final CoreReportType _reportType = CoreReportType.TREE_REPORT;

	// helper object, instantiated in initialize
	private TMDReportHelper _tmdHelper;

	// UI accompanying the controller, instantiated in getUI()
	private TreeUI _ui;

	// mainController, is set in initialize
	private ReportDialogController _mainController;

	// access to the model
	private ModelHolder _modelHolder = ModelHolder.getInstance();

	// Controller operates on this object...
	private PDFOutputComposite.PDFOutputDynamicValues _pdfDynamicValues;

	/**
	 * Set in initialize; in isReportVisible only the STANDARD use case defers to the report info's
	 * own visibility flag.
	 */
	private ReportDialog.UseCase _useCase;

	/**
	 * Number of entries cut from the start of the full bottom level list, used to
	 * map the bottom combo selection back to the full list.
	 */
	private int _bottomListOffset;

	/**
	 * Dispatches an action id from the UI. data is an Integer combo index for the level, page size
	 * and orientation actions, and a Pair of path and flag for the filename action. Each branch
	 * asks the main controller to update whether creation is allowed, and an unknown id throws
	 * IllegalArgumentException.
	 */
	@Override
	public void action(final String actionId, final Object data) {
		switch (actionId) {
		case ACTION_TREE_TOP_LEVEL: {
			if (getReportSDataInterface().getDisplayedLevels() != null) {
				// The combo index maps straight into the displayed levels, because the top combo
				// shows them localized in the same order.
				final String topLevel = _reportSDataInterface.getDisplayedLevels().get(((Integer) data).intValue());

				_reportParameters.setStartElement(topLevel);
				// Changing the top level rebuilds the bottom combo and resets its offset, so a
				// stop element that is no longer listed is moved to the last listed entry.
				updateBottomLevel(topLevel);
				final List<String> bottomLevels = _reportSDataInterface.getDisplayedBottomLevels();
				// indexOf gives -1 for a missing stop element, which is also below the offset.
				// Example: with bottom list [A, B, C, D], choosing top C gives offset 2, so a stop
				// element B at index 1 is replaced by D.
				if (!bottomLevels.isEmpty() && bottomLevels.indexOf(_reportParameters.getStopElement()) < _bottomListOffset) {
					_reportParameters.setStopElement(bottomLevels.get(bottomLevels.size() - 1));
				}
			}
			_mainController.canCreateReport(areSettingsValid());
			break;
		}
		case ACTION_TREE_BOTTOM_LEVEL: {
			if (getReportSDataInterface().getDisplayedBottomLevels() != null) {
				// The combo shows only the trimmed bottom list, so its index is shifted by the
				// offset; with offset 2, combo index 0 selects full-list index 2.
				final int index = ((Integer) data).intValue() + _bottomListOffset;
				final String topLevel = _reportSDataInterface.getDisplayedBottomLevels().get(index);

				_reportParameters.setStopElement(topLevel);
			}
			_mainController.canCreateReport(areSettingsValid());
			break;
		}
		case "actionPdfFilename": {

			@SuppressWarnings("unchecked")
			final Pair<String, Boolean> pair = (Pair<String, Boolean>) data;
			// Only when the flag is true is the path saved under this report type's pdfPath key,
			// which postSetup reads back, and copied into the dynamic values and the parameters.
			if (pair.getRight().booleanValue()) {
				CoreReportUiUtils.storeBasePath(_reportInfo.getReportType().getName(), "pdfPath", pair.getLeft());
				_pdfDynamicValues.setPdfFilePath(pair.getLeft());
				_reportParameters.setOutputFileName(pair.getLeft());
			}
			_mainController.canCreateReport(areSettingsValid());
			break;
		}
		case "actionPdfCheckbox": {
			_mainController.canCreateReport(areSettingsValid());

			break;
		}

		case "actionPdfPagesize": {
			// The index is into the unlocalized page size list; postSetup built the localized
			// combo list in the same order.
			String size = _reportSDataInterface.getPageSizeList().get(((Integer) data).intValue());
			_reportParameters.setReportPageSize(size);
			_mainController.canCreateReport(areSettingsValid());
			break;
		}

		case "actionPdfPageorientation": {

			// Same index mapping as for page size, using the orientation list order from
			// postSetup.
			String orientation = _reportSDataInterface.getPageOrientationList().get(((Integer) data).intValue());
			_reportParameters.setReportPageOrientation(orientation);
			_mainController.canCreateReport(areSettingsValid());

			break;
		}

		default:
			throw new IllegalArgumentException("UI sent me an action I do not know about:" + actionId);
		}

	}

	/**
	 * Trims the bottom combo to the levels from the chosen top level onward, or shows the full
	 * list when that level is not a bottom level, then records how many leading entries were cut.
	 * Example: bottom list [A, B, C, D] with top B shows [B, C, D] and sets offset 1; top X shows
	 * all four and sets offset 0.
	 */
	private void updateBottomLevel(String topLevel) {
		List<String> displayBottomList = getReportSDataInterface().getDisplayedBottomLevels();
		List<String> modifiedDisplayBottomList = null;
		// find subset (if possible)
		if (displayBottomList.contains(topLevel)) {
			int fromIndex = displayBottomList.indexOf(topLevel);
			int toIndex = displayBottomList.size();
			// take everything from the selected top level on
			modifiedDisplayBottomList = displayBottomList.subList(fromIndex, toIndex);
		} else {
			modifiedDisplayBottomList = displayBottomList;
		}
		_ui.updateBottomLevel(modifiedDisplayBottomList);
		_bottomListOffset = displayBottomList.size() - modifiedDisplayBottomList.size();
	}

	private boolean areSettingsValid() {
		return _ui.areValuesValid();
	}

	@Override
	public boolean isReportVisible() {
		// Without report info there is nothing to show; outside the STANDARD use case the report
		// is always shown.
		if (_reportInfo == null)
			return false;
		if (_useCase == ReportDialog.UseCase.STANDARD)
			return _reportInfo.isVisibleInUI();
		return true;
	}

	@Override
	public void initialize(ReportDialogController mainController, Taskcard taskcard, ReportDialog.UseCase useCase) {
		// save Argument
		_mainController = mainController;

		// init TMDReportHelper
		_tmdHelper = new TMDReportHelper(_reportType, taskcard);
		_reportInfo = _tmdHelper.getReportInfos();
		// Stored before isReportVisible, which reads it.
		_useCase = useCase;
		// Parameters exist only for a visible report, so getReportParameters returns null
		// otherwise, and postSetup, which writes to them, depends on this branch having run.
		if (isReportVisible()) {

			// init reportParameters
			_reportParameters = new TreeReportParameters();
			_reportParameters.setReportSDataInterface(getReportSDataInterface());
			_reportParameters.setFileWriter(FileWriterFactory.getPdfFileWriter(new CoreReportsUIFontProvider()));

			// root
			_reportParameters.setRootElement(_modelHolder.getBaseItem());
		}
	}

	@Override
	public String getLocalizedName() {
		// get local name from plugin
		return CoreReportsPlugin.getDefault().getLocalReportType(_reportType.getName());
	}

	/**
	 * This method returns the technical name of the report type.
	 */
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
		// Created once and reused; postSetup and the action handlers use _ui, so getUI must be
		// called before them.
		if (_ui == null)
			_ui = new TreeUI(this);
		return _ui;
	}

	@Override
	public CoreReportParameters getReportParameters() {
		return _reportParameters;
	}

	// this method must not return null
	TreeReportSDataInterface getReportSDataInterface() {
		// Built on first use from the current _reportInfo and cached; TreeUI also calls this when
		// building its settings tab.
		if (_reportSDataInterface == null) {
			final ReportInfoAdapter tmdReportAdapter = new ReportInfoAdapter();
			tmdReportAdapter.setReportInfoWrapper(_reportInfo);
			_reportSDataInterface = new TreeReportSDataInterface(tmdReportAdapter);
		}
			

		return _reportSDataInterface;
	}

	@Override
	public void postSetup() {
		// find a file name
		final ConfigElement root = _modelHolder.getSite().getRootElement();
		final ConfigElement siteElem = SiteElementUtils.getSiteInfoElement(root);
		// The site name from the site info element becomes the file name prefix.
		final String siteName = (String) siteElem.get("siteName");

		// get pdfPath from pref store (or defaultPath if storedPath==null)
		String basePathAsOSSString = null;
		Settings settingsSection = SettingsService.getInstance().getSection(_reportInfo.getReportType().getName());
		if (settingsSection != null) {
			basePathAsOSSString = settingsSection.getString("pdfPath");
		}
		// The stored path is the one saved by the filename action; without it, the default storage
		// location is used.
		if (basePathAsOSSString == null) {
			basePathAsOSSString = CoreReportUiUtils.getDefaultStorageLocation();
		}
		final IPath basePath = Path.fromOSString(basePathAsOSSString);

		// filename: ${siteName}_${localReportNameInCamelCase}${defaultExtension}
		String localReportName = CoreReportsPlugin.getDefault().getLocalReportType(_reportInfo.getReportType().getName());
		localReportName = CoreReportUiUtils.convertStringToCamelCase(localReportName);
		// Example: site name North and camel-cased local name TreeReport give North_TreeReport
		// followed by the default extension.
		String pdfFileName = siteName + NAME_SEPARATOR + localReportName + CoreReportUiUtils.getDefaultExtension(); 
		
		final IPath pdfPath = basePath.append(pdfFileName);

		// collect the pagesizes and transform them into local strings
		final List<String> localPageSizeList = new ArrayList<String>();
		for (String pageSize : _reportSDataInterface.getPageSizeList()) {
			localPageSizeList.add(CoreReportsUIPlugin.getDefault().getLocalPageSize(pageSize));
		}

		// indexOf yields -1 if the default size is not listed; the index follows the same order as
		// the localized list built above.
		int pageSizeIndex = _reportSDataInterface.getPageSizeList().indexOf(_reportSDataInterface.getDefaultPageSize());

		// collect the pageOrientations and transform them into local strings
		final List<String> localPageOrientationList = new ArrayList<String>();
		for (String pageOrientation : _reportSDataInterface.getPageOrientationList()) {
			localPageOrientationList.add(CoreReportsUIPlugin.getDefault().getLocalPageOrientation(pageOrientation));
		}

		int pageOrientationIndex = _reportSDataInterface.getPageOrientationList()
				.indexOf(_reportSDataInterface.getDefaultPageOrientation());

		// PDF
		_pdfDynamicValues = new PDFOutputComposite.PDFOutputDynamicValues(pdfPath.toOSString(), true,
				localPageSizeList, pageSizeIndex, localPageOrientationList, pageOrientationIndex);
		// The parameters keep the unlocalized values, while the UI gets localized strings at
		// matching indices.
		_reportParameters.setOutputFileName(pdfPath.toOSString());
		_reportParameters.setReportPageOrientation(_reportSDataInterface.getDefaultPageOrientation());
		_reportParameters.setReportPageSize(_reportSDataInterface.getDefaultPageSize());
		// for the top level the default value is the first element in the list of the
		// possible levels (can be null !)
		List<String> topLevels = _reportSDataInterface.getDisplayedLevels();
		if (topLevels != null && !topLevels.isEmpty()) {
			// Index 0 matches the default selection TreeUI gives the top combo.
			_reportParameters.setStartElement(_reportSDataInterface.getDisplayedLevels().get(0));
		}
		List<String> bottomLevels = _reportSDataInterface.getDisplayedBottomLevels();
		// _bottomListOffset is still 0 here, so the full list and the bottom combo agree, and
		// TreeUI also preselects the last entry.
		if (bottomLevels != null && !bottomLevels.isEmpty()) {
			// for the bottom level the default value is the last element in the list of the
			// possible levels
			_reportParameters.setStopElement(bottomLevels.get(bottomLevels.size() - 1));
		}

		// The UI receives its values before the controller is bound to the PDF settings, and
		// validity is then reported once for the initial state.
		_ui.setValues(_pdfDynamicValues);
		_ui.bindController(this);
		_mainController.canCreateReport(areSettingsValid());
	}

	@Override
	public void dispose() {
	}

	/**
	 * Returns UserInteractionDialog's decision for the current PDF path, using a message whose
	 * FILENAME placeholder holds that path, so false stops creation. It reads _pdfDynamicValues,
	 * which postSetup creates.
	 */
	@Override
	public boolean prepareCreation() {
		// prepare map
		Map<String, String> replaceMap = new HashMap<String, String>();
		replaceMap.put("FILENAME", _pdfDynamicValues.getPdfFilePath());

		// prepare messageText
		String messageText = CoreUIPlugin.getDefault().getResourceString(
				CoreUIResourceKeys.KEY_MESSAGEBOX_SAVEASDIALOG, replaceMap);

		// dialogLabel
		String dialogLabel = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_SAVEASDIALOG_WINDOWTITLE);

		return UserInteractionDialog.canContinueWithExistingFile(_pdfDynamicValues.getPdfFilePath(), dialogLabel,
				messageText);
	}
}

/*
 * Drives the node report's settings page in the report dialog. It takes actions from the view,
 * keeps the PDF and node option values, and tells the main dialog whether a report may be created.
 * Calls must come in order: initialize loads the report info and, only when the report is visible,
 * builds the parameters and PDF helper; getUI creates the view; postSetup fills in defaults,
 * checks that the tree selection has one element category and binds the view; prepareCreation then
 * copies the chosen options and the current selection into the parameters.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.node;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.NodeReportSDataInterface;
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
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.NodeReportParameters;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NodeController implements SpecificReportController, ActionController {

	/**
	 * The four tree action ids share this prefix. action matches them together with four PDF ids,
	 * and any other id throws IllegalArgumentException.
	 */
	static final String NODE_ACTION_BASE = "actionTree"; //$NON-NLS-1$
	static final String ACTION_NODE_FULL_SET = NODE_ACTION_BASE + "FullSet"; //$NON-NLS-1$
	static final String ACTION_NODE_SUB_SET = NODE_ACTION_BASE + "SubSet"; //$NON-NLS-1$
	static final String ACTION_NODE_INC_SUBTREE = NODE_ACTION_BASE + "IncSubtree"; //$NON-NLS-1$
	static final String ACTION_NODE_BOTTOM_LEVEL = NODE_ACTION_BASE + "BottomLevel"; //$NON-NLS-1$

	private ReportInfo _reportInfo;
	private NodeReportSDataInterface _reportSDataInterface;
	private NodeReportParameters _reportParameters;

	private final CoreReportType _reportType = CoreReportType.NODE_REPORT;

	private TMDReportHelper _tmdHelper;

	private NodeUI _ui;

	private ReportDialogController _mainController;

	private ModelHolder _modelHolder = ModelHolder.getInstance();

	/**
	 * Both dynamic value objects are created only in postSetup, so action and prepareCreation
	 * depend on postSetup having run.
	 */
	private PDFOutputComposite.PDFOutputDynamicValues _pdfDynamicValues;
	private PDFOutputHelper _pdfHelper;

	private NodeUI.NodeDynamicValues _nodeDynamicValues;

	private ReportDialog.UseCase _useCase;

	private Taskcard _taskcard;

	/**
	 * Set once in postSetup from selectedElementsAreConsistent and not rechecked later, so a later
	 * change in the tree selection does not update it.
	 */
	private boolean _canCreate;

	@Override
	public void action(final String actionId, final Object data) {
		switch (actionId) {
		case "actionPdfPageorientation": //$NON-NLS-1$
			_pdfDynamicValues.setPageOrientationIndex(((Integer) data).intValue());
			_mainController.canCreateReport(areSettingsValid());
			break;
		case "actionPdfPagesize": //$NON-NLS-1$
			_pdfDynamicValues.setPageSizeIndex(((Integer) data).intValue());
			_mainController.canCreateReport(areSettingsValid());
			break;
		case "actionPdfFilename": //$NON-NLS-1$
			@SuppressWarnings("rawtypes")
			final Pair filenamePair = (Pair) data;
			// The pair holds the path on the left and a validity flag on the right. The path is
			// stored and remembered as the base path only when the flag is true, but validity is
			// reported in both cases.
			final boolean valueOk = ((Boolean) filenamePair.getRight()).booleanValue();
			if (valueOk) {
				CoreReportUiUtils.storeBasePath(_reportInfo.getReportType().getName(), "pdfPath", //$NON-NLS-1$
						(String) filenamePair.getLeft());
				_pdfDynamicValues.setPdfFilePath((String) filenamePair.getLeft());
			}
			_mainController.canCreateReport(areSettingsValid());
			break;
		case "actionPdfCheckbox": //$NON-NLS-1$
			_mainController.canCreateReport(areSettingsValid());
			break;
		case ACTION_NODE_FULL_SET:
			// The full and sub property set options exclude each other, so each branch sets one
			// flag and clears the other.
			_nodeDynamicValues.setFullPropertySet(true);
			_nodeDynamicValues.setSubPropertySet(false);
			_ui.set(_nodeDynamicValues);
			_mainController.canCreateReport(areSettingsValid());
			break;
		case ACTION_NODE_SUB_SET:
			_nodeDynamicValues.setFullPropertySet(false);
			_nodeDynamicValues.setSubPropertySet(true);
			_ui.set(_nodeDynamicValues);
			_mainController.canCreateReport(areSettingsValid());
			break;
		case ACTION_NODE_INC_SUBTREE:
			final boolean value = ((Boolean) data).booleanValue();
			// Including the subtree also enables the bottom level list: unchecking it disables the
			// list, and checking it enables the list again.
			_nodeDynamicValues.setIncludeSubTree(value);
			_nodeDynamicValues.setBottomListEnabled(value);
			_ui.set(_nodeDynamicValues);
			_mainController.canCreateReport(areSettingsValid());
			break;
		case ACTION_NODE_BOTTOM_LEVEL:
			// This index is later used in prepareCreation to pick the stop element from the
			// displayed bottom levels.
			_nodeDynamicValues.setBottomListSelection(((Integer) data).intValue());
			_mainController.canCreateReport(areSettingsValid());
			break;
		default:
			throw new IllegalArgumentException("UI sent me an action I do not know about:" + actionId); //$NON-NLS-1$
		}
	}

	/**
	 * Creation is allowed only when the view reports valid values and the selection had a single
	 * category at postSetup.
	 */
	private boolean areSettingsValid() {
		final boolean uiOk = _ui.areValuesValid();
		if (!uiOk || !_canCreate) {
			return false;
		}
		return true;
	}

	/**
	 * A null report info hides the report. In the STANDARD use case the report info's own flag
	 * decides, and every other use case shows it.
	 */
	public boolean isReportVisible() {
		/*
		 * service may decide to not deliver the report info at all
		 */

		if (_reportInfo == null) {
			return false;
		}
		if (_useCase == ReportDialog.UseCase.STANDARD) {
			return _reportInfo.isVisibleInUI();
		}
		return true;
	}

	public void initialize(final ReportDialogController mainController, final Taskcard taskcard,
			final ReportDialog.UseCase useCase) {
		_mainController = mainController;
		_tmdHelper = new TMDReportHelper(_reportType, taskcard);
		_reportInfo = _tmdHelper.getReportInfos();
		_useCase = useCase;
		_taskcard = taskcard;

		// When the report is not visible, the parameters and PDF helper stay null, and postSetup
		// and prepareCreation would fail on them.
		if (isReportVisible()) {
			_reportParameters = new NodeReportParameters();
			_reportParameters.setReportSDataInterface(getReportSDataInterface());
			_reportParameters.setFileWriter(FileWriterFactory.getPdfFileWriter(new CoreReportsUIFontProvider()));
			_reportParameters.setRootElement(_modelHolder.getBaseItem());
			_pdfHelper = new PDFOutputHelper(_modelHolder, getReportSDataInterface(),
					_reportInfo.getReportType().getName());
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
	 * The view is created lazily on first call and the same instance is returned afterwards.
	 */
	public SpecificReportUI getUI() {
		if (_ui == null) {
			_ui = new NodeUI(this);
		}
		return _ui;
	}

	@Override
	public CoreReportParameters getReportParameters() {
		return _reportParameters;
	}

	/**
	 * The report info is wrapped in an adapter once and then cached, so both calls in initialize
	 * share one interface instance.
	 */
	NodeReportSDataInterface getReportSDataInterface() {
		if (_reportSDataInterface == null) {
			final ReportInfoAdapter tmdReportAdapter = new ReportInfoAdapter();
			tmdReportAdapter.setReportInfoWrapper(_reportInfo);
			_reportSDataInterface = new NodeReportSDataInterface(tmdReportAdapter);
		}
		return _reportSDataInterface;
	}

	public void postSetup() {
		// Requires initialize to have built _pdfHelper and getUI to have created _ui.
		_pdfDynamicValues = _pdfHelper.getDefaultDynamicValues();
		final List<String> bottomLevels = _reportSDataInterface.getDisplayedBottomLevels();
		boolean visible = true;
		final List<String> localList = new ArrayList<>();
		// With no bottom levels, the list visibility flags are false and the list stays empty.
		if ((bottomLevels == null) || bottomLevels.isEmpty()) {
			visible = false;
		} else {
			final BDVResourceManager bpe = ModelHolder.getInstance().getCurrentBDV().getResourceManager();
			for (final String bl : bottomLevels) {
				// Each type id is turned into its display text in the same order, so a list index
				// maps back to the same position in bottomLevels.
				localList.add(bpe.getEOITypeText(bl, false));
			}
		}

		_canCreate = selectedElementsAreConsistent();

		// The default selection is the last bottom level. For example, three levels give index 2,
		// and an empty list gives max(0, -1) = 0.
		_nodeDynamicValues = new NodeUI.NodeDynamicValues(true, false, visible, visible, localList, true,
				Math.max(0, localList.size() - 1), !_canCreate);
		_nodeDynamicValues.setIncludeSubTree(true);

		_ui.set(_pdfDynamicValues);
		_ui.set(_nodeDynamicValues);
		_ui.bindController(this);
		_mainController.canCreateReport(areSettingsValid());
	}

	public void dispose() {
		// nothing to do
	}

	public boolean prepareCreation() {
		// A false result from the PDF helper stops creation before any node option is copied.
		final boolean ok = _pdfHelper.prepareCreation(_reportParameters, _pdfDynamicValues);
		if (!ok) {
			return false;
		}
		if ((_reportSDataInterface.getDisplayedBottomLevels() != null)
				&& !_reportSDataInterface.getDisplayedBottomLevels().isEmpty()) {
			final List<String> bottomLevels = _reportSDataInterface.getDisplayedBottomLevels();

			// The list index is turned back into the bottom level id. For example, with levels [A,
			// B, C] and selection 2, the stop element is C.
			_reportParameters.setStopElement(bottomLevels.get(_nodeDynamicValues.getBottomListSelection()));
		}

		_reportParameters.setFullSet(_nodeDynamicValues.isFullPropertySet());
		_reportParameters.setIsWithSubTree(_nodeDynamicValues.isIncludeSubTree());

		// The tree selection is read again here, so it may differ from the one checked in
		// postSetup.
		final List<Object> selectedElements = getSelectedNodeElementInTreeView();
		_reportParameters.setSelectedElementList(selectedElements);
		return true;
	}

	private List<Object> getSelectedNodeElementInTreeView() {
		final List<Object> selectedElementList = new ArrayList<>();
		// The perspective is derived from the taskcard, so only that perspective's tree selection
		// counts.
		final String perspectiveID = CoreReportUiUtils.toPerspectiveId(_taskcard);
		final List<?> selectedTreeRootElements = UIUtils.getSelectedTreeElements(perspectiveID);

		for (final Object nextRootElement : selectedTreeRootElements) {
			// Selected objects that are neither ConfigElement nor UIElement are silently skipped.
			if ((nextRootElement instanceof ConfigElement) || (nextRootElement instanceof UIElement)) {
				selectedElementList.add(nextRootElement);
			}
		}
		return selectedElementList;
	}

	private boolean selectedElementsAreConsistent() {

		final List<Object> elements = getSelectedNodeElementInTreeView();
		// An empty selection counts as consistent. Otherwise every element, the first included, is
		// compared with the first element's category, and the first mismatch returns false.
		if (!elements.isEmpty()) {
			final Object elementReference = elements.get(0);

			final ElementCategory firstElmentCategory = getElementCategoryForElement(elementReference);

			for (final Object nextElement : elements) {
				final ElementCategory elementCategory = getElementCategoryForElement(nextElement);
				if (!firstElmentCategory.equals(elementCategory)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A ConfigElement gives its element type's category directly. A UIElement is unwrapped to its
	 * real element and resolved recursively, so a real element of any other type throws.
	 */
	private ElementCategory getElementCategoryForElement(final Object element) {
		ElementCategory elementCategory = null;
		if (element instanceof ConfigElement) {
			final ConfigElement configElement = (ConfigElement) element;
			elementCategory = configElement.getElementType().getCategory();
		} else if (element instanceof UIElement) {
			final UIElement uiElement = (UIElement) element;
			final Object realElement = PresentationUtils.getRealElement(uiElement);
			elementCategory = getElementCategoryForElement(realElement);
		} else {
			throw new IllegalArgumentException(
					"Received an element that is not a COnfigElement nor an UIElement:" + element); //$NON-NLS-1$
		}
		return elementCategory;
	}
}

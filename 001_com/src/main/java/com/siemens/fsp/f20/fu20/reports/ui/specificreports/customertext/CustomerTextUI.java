/*
 * Builds the SWT dialog content for this report: a tab with top and bottom level combos, an empty
 * panel selection tab, and a PDF output tab inside a scrollable expand bar. The controller pushes
 * values in through the two set overloads and receives combo changes as actions. bindController
 * wires the PDF composite to the passed controller, but the combo listeners always call the
 * controller given to the constructor. The _disableListeners flag stops combo events during
 * programmatic updates. set, bindController and areValuesValid use composites created in getTab,
 * so the tabs must be built first.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.customertext;

import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.TabEntry;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CompositeHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.reports.ui.widgets.LabelAndComboComposite;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;

/**
 * The Customertext reports GUI
 *
 */
public class CustomerTextUI implements SpecificReportUI, ActionUI {

	/**
	 * The index of the initial tab
	 */
	private static final int INITIAL_TAB = 0;
	/**
	 * Target of both combo listeners and set once by the constructor; bindController's parameter
	 * goes only to the PDF composite.
	 */
	private CustomerTextController _controller;
	private CompositeHelper _compositeHelper = new CompositeHelper();
	private PDFOutputComposite _pdfSettings;
	// customer text specific composites
	private Composite _customerSettings;
	private LabelAndComboComposite _bottomLabelAndComboComposite;
	private LabelAndComboComposite _topLabelAndComboComposite;

	/**
	 * True only while set(CustomerTextDynamicValues) rewrites the combos, so those changes are not
	 * reported back as user selections that would re-enter the controller's action.
	 */
	private boolean _disableListeners;

	/**
	 * Constructor.
	 *
	 * @param controller
	 *            the associated controller
	 */
	public CustomerTextUI(final CustomerTextController controller) {
		_controller = controller;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI#getNumberOfTabs()
	 */
	@Override
	public int getNumberOfTabs() {
		return 3;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI#getTab(int, org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public TabEntry getTab(final int index, final Composite parent) {
		// Assert.isLegal rejects any index outside 0 to 2, matching getNumberOfTabs.
		Assert.isLegal((index >= 0) && (index < getNumberOfTabs()));
		final Composite result;
		String labelKey = null;
		switch (index) {
			case 0:
				result = createSettingsComposite(parent);
				labelKey = CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT;
				return new TabEntry(result,
						CoreReportsUIPlugin.getDefault().getResourceString(labelKey));
			case 1:
				// Tab 1 is an empty composite that contributes only its label.
				result = _compositeHelper.createEmptyComposite(parent);
				labelKey = CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL;
				return new TabEntry(result,
						CoreReportsUIPlugin.getDefault().getResourceString(labelKey));
			case 2:
				result = createOutputComposite(parent);
				labelKey = CoreReportsUIResourceKeys.GROUP_OUTPUT_SETTINGS_LABEL;
				return new TabEntry(result,
						CoreReportsUIPlugin.getDefault().getResourceString(labelKey));
			default:
				throw new IllegalArgumentException("Main report dialog requested more tabs than I have!");
		}
	}

	/**
	 * Creates the two label-and-combo rows that set and bindController later use; the tab list
	 * orders keyboard traversal top first, then bottom.
	 */
	private Composite createSettingsComposite(final Composite parent) {
		_customerSettings = new Composite(parent, SWT.NONE);
		GridLayoutFactory.swtDefaults().applyTo(_customerSettings);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_customerSettings);

		final String topLabelText = ReportsUIPlugin.getDefault()
				.getResourceString(ReportsUIResourceKeys.TREEREPORT_LABEL_OPTION_COMPOSITE_DISPLAYTOP_TEXT);
		_topLabelAndComboComposite = new LabelAndComboComposite(_customerSettings, SWT.NONE, topLabelText);

		final String bottomLabelText = ReportsUIPlugin.getDefault()
				.getResourceString(ReportsUIResourceKeys.TREEREPORT_LABEL_OPTION_COMPOSITE_DISPLAYBOTTOM_TEXT);
		_bottomLabelAndComboComposite = new LabelAndComboComposite(_customerSettings, SWT.NONE, bottomLabelText);

		_customerSettings.setTabList(new Control[] {_topLabelAndComboComposite, _bottomLabelAndComboComposite});
		_customerSettings.layout();
		return _customerSettings;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI#getInitialTabIndex()
	 */
	@Override
	public int getInitialTabIndex() {
		return INITIAL_TAB;
	}

	private Composite createOutputComposite(final Composite parent) {

		// The configuration passes two flags, the SWT.SAVE dialog style and the default file
		// extension from CoreReportUiUtils to the PDF composite.
		final PDFOutputComposite.PdfOutputConfiguration config = new PDFOutputComposite.PdfOutputConfiguration(false,
				true, SWT.SAVE, CoreReportUiUtils.getDefaultExtension());
		// The helper returns the outer composite, which becomes the tab content, and the expand
		// bar, which holds the items.
		final Pair<Composite, ExpandBar> result = _compositeHelper.createScrollableExpandBar(parent);
		final ExpandBar bar = result.getRight();
		final Composite composite = new Composite(bar, SWT.NONE);
		GridLayoutFactory.swtDefaults().extendedMargins(1, 1, 1, 1).spacing(5, 10).applyTo(composite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(composite);
		// pdf output composite (common)
		_pdfSettings = new PDFOutputComposite(composite, SWT.NONE, config);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_pdfSettings);

		// output settings
		final ExpandItem pdfItem = new ExpandItem(bar, SWT.NONE, 0);
		pdfItem.setText(CoreReportsUIPlugin.getDefault()
				.getResourceString(CoreReportsUIResourceKeys.OUTPUT_SETTINGS_PDF_SETTINGS_TEXT));
		pdfItem.setHeight(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		pdfItem.setControl(composite);
		pdfItem.setExpanded(true);

		return result.getLeft();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI#areValuesValid()
	 */
	public boolean areValuesValid() {
		// Only the PDF settings are checked; the level selections never make the report invalid.
		return _pdfSettings.areValuesValid();
	}

	/**
	 * Sets the PDF values to the fields
	 *
	 * @param pdfValues
	 *            the values to set
	 */
	public void set(final PDFOutputComposite.PDFOutputDynamicValues pdfValues) {
		_pdfSettings.set(pdfValues);
	}

	/**
	 * Sets the level selection values to the fields
	 *
	 * @param treeReportDynamicValues
	 *            the values to set
	 */
	public void set(final CustomerTextDynamicValues treeReportDynamicValues) {
		// Listeners are muted for the whole update, because changing combo content and selection
		// would otherwise fire selection events back into the controller.
		_disableListeners = true;
		_bottomLabelAndComboComposite.setComboContent(treeReportDynamicValues.getBottomList());
		_bottomLabelAndComboComposite.setDefaultSelectionIndex(treeReportDynamicValues.getBottomListSelection());
		_topLabelAndComboComposite.setComboContent(treeReportDynamicValues.getTopList());
		_topLabelAndComboComposite.setDefaultSelectionIndex(treeReportDynamicValues.getTopListSelection());
		// Each row is hidden when its level list was empty, and the layout is redone so the
		// visible rows reflow.
		_bottomLabelAndComboComposite.setVisible(treeReportDynamicValues.isBottomLevelEnabled());
		_topLabelAndComboComposite.setVisible(treeReportDynamicValues.isLevelSelectionEnabled());
		_customerSettings.layout();
		_disableListeners = false;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionUI#bindController(com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController)
	 */
	@Override
	public void bindController(final ActionController controller) {
		_pdfSettings.bindController(controller);

		// Each listener forwards the combo's current index under its action ID, ignores events
		// while listeners are muted and leaves default selection unhandled.
		_bottomLabelAndComboComposite.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				if (_disableListeners) {
					return;
				}
				_controller.action(CustomerTextController.ACTION_CUSTOM_BOTTOM_LEVEL,
						_bottomLabelAndComboComposite.getComboSelectionIndex());
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
				// NOT HANDLED
			}
		});

		_topLabelAndComboComposite.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				if (_disableListeners) {
					return;
				}
				_controller.action(CustomerTextController.ACTION_CUSTOM_TOP_LEVEL,
						_topLabelAndComboComposite.getComboSelectionIndex());
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
				// NOT HANDLED

			}
		});
	}

	/**
	 * Mutable holder for both combos' lists, selections and enabled flags; the lists are stored as
	 * given and not copied. isLevelSelectionEnabled and setLevelSelectionEnabled read and write
	 * the top-level flag.
	 */
	static class CustomerTextDynamicValues {

		private boolean _topLevelEnabled;
		private List<String> _topList;
		private int _topListSelection;

		private boolean _bottomLevelEnabled;
		private List<String> _bottomList;
		private int _bottomListSelection;

		/**
		 * Fully initializing constructor
		 *
		 * @param topLevelEnabled
		 * @param topList
		 * @param topListSelection
		 * @param bottomLevelEnabled
		 * @param bottomList
		 * @param bottomListSelection
		 *
		 */
		public CustomerTextDynamicValues(final boolean topLevelEnabled, final List<String> topList,
										 final int topListSelection, final boolean bottomLevelEnabled,
										 final List<String> bottomList, final int bottomListSelection) {
			_bottomList = bottomList;
			_bottomListSelection = bottomListSelection;
			_topList = topList;
			_topListSelection = topListSelection;
			_topLevelEnabled = topLevelEnabled;
			_bottomLevelEnabled = bottomLevelEnabled;
		}

		/**
		 * @return the bottomLevelEnabled
		 */
		public boolean isBottomLevelEnabled() {
			return _bottomLevelEnabled;
		}

		/**
		 * @param bottomLevelEnabled
		 *            the bottomLevelEnabled to set
		 */
		public void setBottomLevelEnabled(final boolean bottomLevelEnabled) {
			_bottomLevelEnabled = bottomLevelEnabled;
		}

		/**
		 * @return the topLevelEnabled
		 */
		public boolean isLevelSelectionEnabled() {
			return _topLevelEnabled;
		}

		/**
		 * @param levelSelectionEnabled
		 *            the topLevelEnabled to set
		 */
		public void setLevelSelectionEnabled(final boolean levelSelectionEnabled) {
			_topLevelEnabled = levelSelectionEnabled;
		}

		/**
		 * @return the topList
		 */
		public List<String> getTopList() {
			return _topList;
		}

		/**
		 * @param topList
		 *            the topList to set
		 */
		public void setTopList(final List<String> topList) {
			_topList = topList;
		}

		/**
		 * @return the topListSelection
		 */
		public int getTopListSelection() {
			return _topListSelection;
		}

		/**
		 * @param topListSelection
		 *            the topListSelection to set
		 */
		public void setTopListSelection(final int topListSelection) {
			_topListSelection = topListSelection;
		}

		/**
		 * @return the bottomList
		 */
		public List<String> getBottomList() {
			return _bottomList;
		}

		/**
		 * @param bottomList
		 *            the bottomList to set
		 */
		public void setBottomList(final List<String> bottomList) {
			_bottomList = bottomList;
		}

		/**
		 * @return the bottomListSelection
		 */
		public int getBottomListSelection() {
			return _bottomListSelection;
		}

		/**
		 * @param bottomListSelection
		 *            the bottomListSelection to set
		 */
		public void setBottomListSelection(final int bottomListSelection) {
			_bottomListSelection = bottomListSelection;
		}

	}
}

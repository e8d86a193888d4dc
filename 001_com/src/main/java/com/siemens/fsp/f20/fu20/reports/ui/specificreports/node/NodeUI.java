package com.siemens.fsp.f20.fu20.reports.ui.specificreports.node;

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
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * The Class NodeUI
 * 
 * Provides the ui part for the view creating the node report
 * 
 */
public class NodeUI implements SpecificReportUI, ActionUI {
	private static final int INITIAL_TAB = 0;
	private NodeController _controller;
	private CompositeHelper _compositeHelper = new CompositeHelper();
	private PDFOutputComposite _pdfSettings;
	private Composite _nodeSettings;
	private LabelAndComboComposite _bottomLabelAndComboComposite;
	private Button _fullPropertySetRadioButton;
	private Button _propertySubSetRadioButton;
	private Button _includeSubTreeButton;
	private Label _errorIcon;
	private Label _errorLabel;
	private boolean _disableListeners;

	/**
	 * Creates a new Instance
	 * 
	 * @param controller
	 *            the controller used by the view
	 */
	public NodeUI(NodeController controller) {
		this._controller = controller;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getNumberOfTabs() {
		return 3;
	}

	/**
	 * {@inheritDoc}
	 */
	public TabEntry getTab(final int index, Composite parent) {
		// Valid indexes run from 0 to getNumberOfTabs() - 1, which is 0 to 2; each case below must
		// stay in step with that count.
		Assert.isLegal(index >= 0 && index < getNumberOfTabs());
		switch (index) {
		case 0:
			final Composite settings = createSettingsComposite(parent);
			final String settingsTabName = CoreReportsUIPlugin.getDefault()
					.getResourceString(
							CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT);
			return new TabEntry(settings, settingsTabName);
		// The panels tab is only an empty composite; NodeUI keeps no reference to it and adds
		// nothing to it.
		case 1:
			final Composite panels = _compositeHelper
					.createEmptyComposite(parent);
			final String panelsTabName = CoreReportsUIPlugin.getDefault()
					.getResourceString(
							CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL);
			return new TabEntry(panels, panelsTabName);
		case 2:
			final Composite output = createOutputComposite(parent);
			final String outputTabName = CoreReportsUIPlugin.getDefault()
					.getResourceString(
							CoreReportsUIResourceKeys.GROUP_OUTPUT_SETTINGS_LABEL);
			return new TabEntry(output, outputTabName);
		default:
			throw new IllegalArgumentException(
					"Main report dialog requested more tabs than I have!");
		}
	}

	/**
	 * Builds the options tab and keeps the created widgets in fields so set and bindController can
	 * reach them later; this has to run before either of those is called.
	 */
	private Composite createSettingsComposite(Composite parent) {
		this._nodeSettings = new Composite(parent, SWT.NONE);
		GridLayoutFactory.swtDefaults().applyTo(_nodeSettings);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true,
				true).applyTo(_nodeSettings);
		final Group propertySetRadioGroup = new Group(this._nodeSettings,
				SWT.NONE);
		propertySetRadioGroup
				.setText(ReportsUIPlugin
						.getDefault()
						.getResourceString(
								ReportsUIResourceKeys.NODEREPORT_GROUP_OPTION_COMPOSITE_PROPERTYSET_TEXT));

		GridLayoutFactory.swtDefaults().applyTo(propertySetRadioGroup);

		String text = ReportsUIPlugin.getDefault().getResourceString(
				ReportsUIResourceKeys.NODEREPORT_BUTTON_OPTION_COMPOSITE_FULLPROPERTYSET_LABEL);
		String toolTipText = ReportsUIPlugin
				.getDefault()
				.getResourceString(
						ReportsUIResourceKeys.NODEREPORT_BUTTON_OPTION_COMPOSITE_FULLPROPERTYSET_TOOLTIPTEXT);
		this._fullPropertySetRadioButton = new Button(propertySetRadioGroup,
				SWT.RADIO);
		this._fullPropertySetRadioButton.setText(text);
		CoreUIUtils.setCustomToolTip(this._fullPropertySetRadioButton,
				toolTipText);

		text = ReportsUIPlugin.getDefault().getResourceString(
				ReportsUIResourceKeys.NODEREPORT_BUTTON_OPTION_COMPOSITE_PARAMETERSUBSET_LABEL);
		toolTipText = ReportsUIPlugin
				.getDefault()
				.getResourceString(
						ReportsUIResourceKeys.NODEREPORT_BUTTON_OPTION_COMPOSITE_PARAMETERSUBSET_TOOLTIPTEXT);
		this._propertySubSetRadioButton = new Button(propertySetRadioGroup,
				SWT.RADIO);
		this._propertySubSetRadioButton.setText(text);
		CoreUIUtils.setCustomToolTip(this._propertySubSetRadioButton,
				toolTipText);

		this._includeSubTreeButton = new Button(this._nodeSettings, SWT.CHECK);
		this._includeSubTreeButton
				.setText(ReportsUIPlugin.getDefault().getResourceString(
						ReportsUIResourceKeys.NODEREPORT_BUTTON_OPTION_COMPOSITE_INCLUDESUBTREE_LABEL));

		// The sub-tree check box starts selected until the controller's values are applied through
		// set.
		this._includeSubTreeButton.setSelection(true);

		final String bottomLabelText = ReportsUIPlugin
				.getDefault()
				.getResourceString(
						ReportsUIResourceKeys.NODEREPORT_LABEL_OPTION_COMPOSITE_DISPALAYBOTTOM_TEXT);
		this._bottomLabelAndComboComposite = new LabelAndComboComposite(
				this._nodeSettings, SWT.NONE, bottomLabelText);

		// The error row holds an icon and a wrapping red label. Its visibility is driven only by
		// set, so until that runs it is visible with empty text.
		final Composite errorComposite = new Composite(this._nodeSettings,
				SWT.NONE);
		GridDataFactory.swtDefaults().align(SWT.FILL,
				SWT.END).grab(true, false).applyTo(
				errorComposite);
		GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(false)
				.applyTo(errorComposite);
		this._errorIcon = new Label(errorComposite, SWT.NONE);
		this._errorIcon.setImage(CoreUIPlugin.getDefault().getResourceImage(
				"global.resources.common.error"));

		GridDataFactory.swtDefaults().align(SWT.LEFT,
				SWT.BEGINNING).grab(false, false).applyTo(this._errorIcon);

		this._errorLabel = new Label(errorComposite, SWT.WRAP);
		this._errorLabel.setForeground(this._errorLabel.getDisplay()
				.getSystemColor(SWT.COLOR_RED));

		GridDataFactory.swtDefaults().align(SWT.FILL,
				SWT.END).grab(true, false).applyTo(
				this._errorLabel);
		// The error row is left out of the tab order, so keyboard focus moves only through the
		// actual options.
		this._nodeSettings.setTabList(new Control[] { propertySetRadioGroup,
				this._includeSubTreeButton, this._bottomLabelAndComboComposite });
		this._nodeSettings.layout();
		return this._nodeSettings;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getInitialTabIndex() {
		return INITIAL_TAB;
	}

	/**
	 * Builds the output tab as a scrollable expand bar holding one expanded PDF settings item. The
	 * left part of the pair is what becomes the tab content.
	 */
	private Composite createOutputComposite(Composite parent) {
		// Fixed PDF settings for this report: two flags, 8192, and the default file extension from
		// CoreReportUiUtils.
		final PDFOutputComposite.PdfOutputConfiguration config = new PDFOutputComposite.PdfOutputConfiguration(
				false, true, 8192,
				CoreReportUiUtils.getDefaultExtension());
		final Pair<Composite, ExpandBar> result = this._compositeHelper
				.createScrollableExpandBar(parent);
		final ExpandBar bar = result.getRight();

		final Composite composite = new Composite(bar, SWT.NONE);
		GridLayoutFactory.swtDefaults().extendedMargins(1, 1, 1, 1).spacing(5,
				10).applyTo(composite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true)
				.applyTo(composite);
		this._pdfSettings = new PDFOutputComposite(composite, SWT.NONE, config);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true)
				.applyTo(this._pdfSettings);
		// Inserted at position 0 so the PDF settings item is the first entry in the bar.
		final ExpandItem pdfItem = new ExpandItem(bar, SWT.NONE, 0);
		pdfItem
				.setText(CoreReportsUIPlugin
						.getDefault()
						.getResourceString(
								CoreReportsUIResourceKeys.OUTPUT_SETTINGS_PDF_SETTINGS_TEXT));
		// The item height is taken from the composite's preferred size, so it has to be computed
		// after the PDF settings have been added to it.
		pdfItem.setHeight(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);

		pdfItem.setControl(composite);
		pdfItem.setExpanded(true);

		return result.getLeft();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean areValuesValid() {
		// Only the PDF output settings are validated; the node options on the settings tab are not
		// part of this check.
		return this._pdfSettings.areValuesValid();
	}

	/**
	 * Sets the dynamic values of the pdf composite
	 * 
	 * @param dynamicValues
	 *            the dynamic pdf values
	 */
	public void set(final PDFOutputComposite.PDFOutputDynamicValues dynamicValues) {
		this._pdfSettings.set(dynamicValues);
	}

	/**
	 * Sets the dynamic values of this composite
	 * 
	 * @param dynamicValues
	 *            the dynamic composite values
	 */
	public void set(final NodeDynamicValues dynamicValues) {
		// Guards the listeners bound in bindController: the setSelection calls below would
		// otherwise reach them and echo controller-supplied values straight back to the controller
		// as user actions. Any early return or exception before the final reset leaves every
		// listener muted.
		this._disableListeners = true;
		this._bottomLabelAndComboComposite.setComboContent(dynamicValues
				.getBottomList());
		this._bottomLabelAndComboComposite.setEnabled(dynamicValues
				.isBottomListEnabled());
		// The selection index is applied after the combo content, so it refers to positions in the
		// list just set.
		this._bottomLabelAndComboComposite
				.setDefaultSelectionIndex(dynamicValues.getBottomListSelection());
		// Both radio states are written separately, so the pair shown follows the controller's
		// values as given; nothing here forces exactly one of them to be selected.
		this._fullPropertySetRadioButton.setSelection(dynamicValues.isFullPropertySet());
		this._propertySubSetRadioButton.setSelection(dynamicValues.isSubPropertySet());
		this._includeSubTreeButton.setSelection(dynamicValues.isIncludeSubTree());
		this._bottomLabelAndComboComposite.setVisible(dynamicValues
				.isTreeSelectionVisible());
		this._includeSubTreeButton.setVisible(true);
		if (dynamicValues.isHasError()) {
			this._errorLabel
					.setText(ReportsUIPlugin
							.getDefault()
							.getResourceString(
									ReportsUIResourceKeys.NODEREPORT_LABEL_OPTION_COMPOSITE_INCONSITENTSELECTEDELEM_TEXT));
			this._errorIcon.setVisible(true);
			this._errorLabel.setVisible(true);
		} else {
			this._errorIcon.setVisible(false);
			this._errorLabel.setVisible(false);
		}
		// Relayout is needed because the error row and the bottom combo may have just changed
		// visibility.
		this._nodeSettings.layout();
		// Listeners are re-enabled only after all widget updates and the relayout, so no selection
		// change made while applying these values triggers a controller action.
		this._disableListeners = false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void bindController(final ActionController controller) {
		// All listeners use the controller passed to the constructor except the PDF settings,
		// which take the one given here. The settings and output tabs must already exist, because
		// their widgets are reached here.
		this._pdfSettings.bindController(controller);
		this._fullPropertySetRadioButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// Drops events caused by set(NodeDynamicValues) so only user changes reach the
				// controller.
				if(_disableListeners){
					return;
				}
				// Sends the button's new state, so deselecting this radio when the other is picked
				// also reports false under this action name.
				_controller.action("actionTreeFullSet",NodeUI.this._fullPropertySetRadioButton.getSelection());
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				// not used
			}
		});
		this._propertySubSetRadioButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				if(_disableListeners){
					return;
				}
				_controller.action("actionTreeSubSet",NodeUI.this._propertySubSetRadioButton.getSelection());
				}

			public void widgetDefaultSelected(SelectionEvent e) {
				// not used
			}
		});
		this._includeSubTreeButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				if(_disableListeners){
					return;
				}
				_controller.action("actionTreeIncSubtree",NodeUI.this._includeSubTreeButton.getSelection());
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				// not used
			}
		});
		this._bottomLabelAndComboComposite.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				if(_disableListeners){
					return;
				}
				// Sends the combo index, not the text; it is an index into the list most recently
				// passed in through set.
				_controller.action("actionTreeBottomLevel",NodeUI.this._bottomLabelAndComboComposite.getComboSelectionIndex());
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				// not used
			}
		});
	}

	/**
	 * The Class NodeDynamicValues
	 * 
	 * Holds the dynamic values of the composite
	 * 
	 */
	static class NodeDynamicValues {
		private boolean _fullPropertySet;
		private boolean _subPropertySet;
		private boolean _includeSubTree;
		private List<String> _bottomList;
		private boolean _bottomListEnabled;
		/**
		 * This is expected to be a valid index into the bottom list.
		 */
		private int _bottomListSelection;
		private boolean _hasError;
		private boolean _treeSelectionVisible;

		/**
		 * Creates a new Instance
		 * 
		 * @param fullPropertySet
		 *            is the full property set selected
		 * @param subPropertySet
		 *            is the sub property set selected
		 * @param treeSelectionVisible
		 *            shall the tree selection list be visible
		 * @param includeSubTree
		 *            shall the sub tree be included
		 * @param bottomList
		 *            the content of the tree selection list
		 * @param bottomListEnabled
		 *            shall the tree selection list be enabled
		 * @param bottomListSelection
		 *            the index of the current selected element in the bottom
		 *            selection
		 * @param hasError
		 *            has the node selection errors
		 */
		public NodeDynamicValues(boolean fullPropertySet,
				boolean subPropertySet,boolean treeSelectionVisible, boolean includeSubTree,
				List<String> bottomList, boolean bottomListEnabled,
				int bottomListSelection, boolean hasError) {
			super();
			this._fullPropertySet = fullPropertySet;
			this._subPropertySet = subPropertySet;
			this._includeSubTree = includeSubTree;
			this._bottomList = bottomList;
			this._bottomListEnabled = bottomListEnabled;
			this._bottomListSelection = bottomListSelection;
			this._hasError = hasError;
			this._treeSelectionVisible = treeSelectionVisible;
		}
		
		/**
		 * If the tree selection list shall be visible or not
		 * @return if the tree selection list shall be visible or not
		 */
		public boolean isTreeSelectionVisible() {
			return this._treeSelectionVisible;
		}
		/**
		 * If the tree selection list shall be visible or not
		 * @param treeSelectionVisible if the tree selection list shall be visible or not
		 */
		public void setTreeSelectionVisible(boolean treeSelectionVisible) {
			this._treeSelectionVisible = treeSelectionVisible;
		}

		/**
		 * If the composite has shown an error or not 
		 * @return if the composite has shown an error or not
		 */
		public boolean isHasError() {
			return this._hasError; 
		}
		
		/**
		 * If the composite shall show an error or not 
		 * @param hasError if  the composite shall show an error or not
		 */
		public void setHasError(boolean hasError) {
			this._hasError = hasError;
		}

		/**
		 * Is the full selection set selected
		 * @return boolean if the full selection set selected or not
		 */

		public boolean isFullPropertySet() {
			return this._fullPropertySet;
		}

		/**
		 * Is the full selection set selected
		 * @param fullPropertySet boolean if the full selection set selected or not
		 */
		public void setFullPropertySet(boolean fullPropertySet) {
			this._fullPropertySet = fullPropertySet;
		}

		/**
		 * Is the sub selection set selected
		 * @return boolean if the sub selection set selected or not
		 */
		public boolean isSubPropertySet() {
			return this._subPropertySet;
		}

		/**
		 * Is the sub selection set selected
		 * @param subPropertySet boolean if the sub selection set selected or not
		 */
		public void setSubPropertySet(boolean subPropertySet) {
			this._subPropertySet = subPropertySet;
		}

		/**
		 * Shall the sub tree be included
		 * @return boolean if the sub tree shall be included or not
		 */
		public boolean isIncludeSubTree() {
			return this._includeSubTree;
		}

		/**
		 * Shall the sub tree be included
		 * @param includeSubTree boolean if the sub tree shall be included or not
		 */
		public void setIncludeSubTree(boolean includeSubTree) {
			this._includeSubTree = includeSubTree;
		}

		/**
		 * The content for the tree selection list
		 * @return the content for the tree selection list
		 */
		public List<String> getBottomList() {
			return this._bottomList;
		}

		/**
		 * The content for the tree selection list
		 * @param bottomList the content for the tree selection list
		 */
		public void setBottomList(List<String> bottomList) {
			this._bottomList = bottomList;
		}

		/**
		 * Shall the tree selection list be enabled or not
		 * @return if the tree selection list shall be enabled or not
		 */
		public boolean isBottomListEnabled() {
			return this._bottomListEnabled;
		}

		/**
		 * Shall the tree selection list be enabled or not
		 * @param bottomListEnabled  if the tree selection list shall be enabled or not
		 */
		public void setBottomListEnabled(boolean bottomListEnabled) {
			this._bottomListEnabled = bottomListEnabled;
		}

		/**
		 * The current selected element in the tree selection list 
		 * @return the current selected element in the tree selection list
		 */
		public int getBottomListSelection() {
			return this._bottomListSelection;
		}

		/**
		 * The current selected element in the tree selection list
		 * @param bottomListSelection the current selected element in the tree selection list
		 */
		public void setBottomListSelection(int bottomListSelection) {
			this._bottomListSelection = bottomListSelection;
		}
	}
}

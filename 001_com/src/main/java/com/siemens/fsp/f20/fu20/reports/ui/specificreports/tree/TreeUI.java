/*
 * Builds the tree report's dialog tabs and forwards widget selections to TreeController as Integer
 * combo indices. Tab 0 holds top and bottom level combos filled with localized level names, tab 1
 * an empty panel composite, and tab 2 a PDF output composite in a scrollable expand bar. Validity,
 * value setting and controller binding are delegated to the PDF composite. Tab 2 must therefore be
 * built before setValues, bindController or areValuesValid, and tab 0 before updateBottomLevel.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.tree;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.TreeReportSDataInterface;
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
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.ArrayList;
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

public class TreeUI implements SpecificReportUI, ActionUI {

	/**
	 * Returned by getInitialTabIndex, so the dialog opens on the settings tab.
	 */
	private static final int INITIAL_TAB = 0;

	private TreeController _controller;
	private CompositeHelper _compositeHelper = new CompositeHelper();
	private PDFOutputComposite _pdfSettings;
	private LabelAndComboComposite _bottomLabelAndComboComposite;
	private LabelAndComboComposite _topLabelAndComboComposite;

	public TreeUI(TreeController controller) {
		_controller = controller;
	}

	@Override
	public int getNumberOfTabs() {
		// Must match the index range checked in getTab.
		return 3;
	}

	@Override
	public TabEntry getTab(int index, Composite parent) {
		// An out-of-range index fails here through Assert before the switch is reached.
		Assert.isLegal(0 <= index && index < 3);

		switch (index) {
		case 0: {
			Composite settings = createSettingsComposite(parent);
			String settingsTabName = CoreReportsUIPlugin.getDefault().getResourceString(
					CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT);
			return new TabEntry(settings, settingsTabName);
		}
		case 1: {
			// The panel selection tab has no content for this report.
			Composite panels = _compositeHelper.createEmptyComposite(parent);
			String panelsTabName = CoreReportsUIPlugin.getDefault().getResourceString(
					CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL);
			return new TabEntry(panels, panelsTabName);
		}
		case 2: {
			Composite output = createOutputComposite(parent);
			String outputTabName = CoreReportsUIPlugin.getDefault().getResourceString(
					CoreReportsUIResourceKeys.GROUP_OUTPUT_SETTINGS_LABEL);
			return new TabEntry(output, outputTabName);
		}
		default:
			throw new IllegalArgumentException("Main report dialog requested more tabs than I have!");
		}

	}

	private Composite createSettingsComposite(Composite parent) {

		Composite result = new Composite(parent, SWT.NONE);
		GridLayoutFactory.swtDefaults().applyTo(result);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(result);

		String topLabelText = ReportsUIPlugin.getDefault().getResourceString(
				ReportsUIResourceKeys.TREEREPORT_LABEL_OPTION_COMPOSITE_DISPLAYTOP_TEXT);
		_topLabelAndComboComposite = new LabelAndComboComposite(result, SWT.NONE, topLabelText);

		String bottomLabelText = ReportsUIPlugin.getDefault().getResourceString(
				ReportsUIResourceKeys.TREEREPORT_LABEL_OPTION_COMPOSITE_DISPLAYBOTTOM_TEXT);

		_bottomLabelAndComboComposite = new LabelAndComboComposite(result, SWT.NONE, bottomLabelText);

		// The same cached data object the controller indexes into, so combo order matches its
		// lists.
		TreeReportSDataInterface staticData = _controller.getReportSDataInterface();

		// A null or empty level list leaves the combo disabled and unfilled; index 0 matches the
		// start element the controller sets in postSetup.
		if (staticData.getDisplayedLevels() != null && !staticData.getDisplayedLevels().isEmpty()) {
			// localize resKeyList
			final List<String> localDisplayTopList = localizeReportDisplayLevels(staticData.getDisplayedLevels());

			_topLabelAndComboComposite.setComboContent(localDisplayTopList);
			_topLabelAndComboComposite.setDefaultSelectionIndex(0);
			_topLabelAndComboComposite.setEnabled(true);
		} else {
			_topLabelAndComboComposite.setEnabled(false);
		}

		if (staticData.getDisplayedBottomLevels() != null && !staticData.getDisplayedBottomLevels().isEmpty()) {
			// localize resKeyList
			final List<String> localDisplayBottomList = localizeReportDisplayLevels(staticData
					.getDisplayedBottomLevels());
			_bottomLabelAndComboComposite.setComboContent(localDisplayBottomList);
			// The last entry is selected, matching the stop element the controller defaults to.
			_bottomLabelAndComboComposite.setDefaultSelectionIndex(localDisplayBottomList.size() - 1);
			_bottomLabelAndComboComposite.setEnabled(true);
		} else {
			_bottomLabelAndComboComposite.setEnabled(false);
		}

		_topLabelAndComboComposite.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Sends the raw combo index; the controller maps it into the displayed level list.
				_controller.action(TreeController.ACTION_TREE_TOP_LEVEL,
						Integer.valueOf(_topLabelAndComboComposite.getComboSelectionIndex()));
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// not needed;

			}
		});

		_bottomLabelAndComboComposite.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// This index is relative to the possibly trimmed bottom list; the controller adds
				// its offset.
				_controller.action(TreeController.ACTION_TREE_BOTTOM_LEVEL,
						Integer.valueOf(_bottomLabelAndComboComposite.getComboSelectionIndex()));
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// not needed;

			}
		});

		// Keyboard traversal goes from the top combo to the bottom combo.
		result.setTabList(new Control[] { _topLabelAndComboComposite, _bottomLabelAndComboComposite });
		return result;
	}

	@Override
	public int getInitialTabIndex() {
		return INITIAL_TAB;
	}

	private Composite createOutputComposite(Composite parent) {

		// config for pdf settings
		final PDFOutputComposite.PdfOutputConfiguration config = new PDFOutputComposite.PdfOutputConfiguration(false,
				true, 8192, CoreReportUiUtils.getDefaultExtension());

		// container
		Pair<Composite, ExpandBar> result = _compositeHelper.createScrollableExpandBar(parent);
		ExpandBar bar = result.getRight();
		// contents
		Composite composite = new Composite(bar, SWT.NONE);
		GridLayoutFactory.swtDefaults().extendedMargins(1, 1, 1, 1).spacing(5, 10).applyTo(composite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(composite);

		// pdf
		_pdfSettings = new PDFOutputComposite(composite, SWT.NONE, config);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_pdfSettings);

		// expand item
		ExpandItem pdfItem = new ExpandItem(bar, SWT.NONE, 0);
		pdfItem.setText(CoreReportsUIPlugin.getDefault().getResourceString(
				CoreReportsUIResourceKeys.OUTPUT_SETTINGS_PDF_SETTINGS_TEXT));
		// The height comes from the composite's preferred size, so the expanded item shows all the
		// PDF settings.
		pdfItem.setHeight(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		pdfItem.setControl(composite);
		pdfItem.setExpanded(true);

		// Returns the scrollable container around the expand bar, which is what the tab shows.
		return result.getLeft();
	}

	public boolean areValuesValid() {
		// Only the PDF settings decide validity; the level combos are not checked.
		return _pdfSettings.areValuesValid();
	}

	/**
	 * This helper method translates a list of level-ids to the locale language.
	 * 
	 * @param keyList
	 *            The list with level-ids
	 * @return A list of locale-language strings, as given by the resource
	 *         manager's EOI type texts
	 */
	protected List<String> localizeReportDisplayLevels(List<String> keyList) {
		// Keeps the order and size of keyList, one text per key, so combo indices equal indices in
		// the original level list.
		List<String> localList = new ArrayList<String>();

		for (final String key : keyList) {
			localList.add(ModelHolder.getInstance().getCurrentBDV().getResourceManager()
					.getEOITypeText(key, false));
		}

		return localList;
	}

	/**
	 * This method is used by the controller to update the bottom list
	 * 
	 * @param bottomList
	 *            The level-ids to show in the bottom level combo
	 */
	public void updateBottomLevel(List<String> bottomList) {
		// Replaces the bottom combo content and selects its last entry; the controller computes
		// the offset from the list it passed.
		List<String> localDisplayBottomList = localizeReportDisplayLevels(bottomList);
		_bottomLabelAndComboComposite.setComboContent(localDisplayBottomList);
		_bottomLabelAndComboComposite.setDefaultSelectionIndex(localDisplayBottomList.size() - 1);
	}

	public void setValues(PDFOutputComposite.PDFOutputDynamicValues dynamicValues) {
		// _pdfSettings exists only after the output tab has been built.
		_pdfSettings.set(dynamicValues);
	}

	@Override
	public void bindController(ActionController controller) {
		// Only the PDF composite is bound; the level combos reach the controller through their own
		// listeners.
		_pdfSettings.bindController(controller);

	}
}

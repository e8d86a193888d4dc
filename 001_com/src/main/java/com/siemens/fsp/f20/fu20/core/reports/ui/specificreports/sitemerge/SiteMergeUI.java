/*
 * Builds the three tabs of the site-merge report dialog and relays PDF output settings between the
 * dialog and SiteMergeController. The settings and panel tabs are empty composites with localized
 * labels. Only the output tab has content, a PDFOutputComposite inside a scrollable expand bar.
 * areValuesValid, setValues and bindController all forward to that composite, so the output tab
 * must have been built through getTab before any of them is called.
 */
package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.sitemerge;

import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.TabEntry;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CompositeHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.turia.common.utils.Pair;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;

public class SiteMergeUI implements SpecificReportUI, ActionUI {
	private static final int HORIZONTAL_SPACE_BETWEEN_ITEMS = 5;
	private static final int VERTICAL_SPACE_BETWEEN_ITEMS = 10;

	/**
	 * Must equal the highest tab index plus one; getTab rejects any index outside 0 to 2.
	 */
	private static final int NO_OF_TABS = 3;

	// the values below determine the tab order for this report!
	// tab labels are retrieved on request
	private static final int SETTINGS_TAB = 0;
	private static final int PANEL_TAB = 1;
	private static final int OUTPUT_TAB = 2;

	/**
	 * The dialog opens on the settings tab rather than the output tab.
	 */
	private static final int INITIAL_TAB = SETTINGS_TAB;
	private SiteMergeController _controller;

	private CompositeHelper _compositeHelper = new CompositeHelper();
	private PDFOutputComposite _pdfSettings;

	public SiteMergeUI(SiteMergeController controller) {
		_controller = controller;
	}

	@Override
	public int getNumberOfTabs() {
		return NO_OF_TABS;
	}

	@Override
	public TabEntry getTab(int index, Composite parent) {
		Assert.isLegal(index >= 0 && index < NO_OF_TABS);
		switch (index) {
		case SETTINGS_TAB:
			Composite settings = _compositeHelper.createEmptyComposite(parent);
			String settingsTabName = CoreReportsUIPlugin.getDefault()
					.getResourceString(CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT);
			return new TabEntry(settings, settingsTabName);
		case PANEL_TAB:
			Composite panels = _compositeHelper.createEmptyComposite(parent);
			String panelsTabName = CoreReportsUIPlugin.getDefault()
					.getResourceString(CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL);
			return new TabEntry(panels, panelsTabName);

		case OUTPUT_TAB:
			Composite output = createOutputComposite(parent);
			String outputTabName = CoreReportsUIPlugin.getDefault()
					.getResourceString(CoreReportsUIResourceKeys.GROUP_OUTPUT_SETTINGS_LABEL);
			return new TabEntry(output, outputTabName);
		default:
			throw new IllegalArgumentException("Main report dialog requested more tabs than I have!");
		}
	}

	/**
	 * Builds an expand bar holding one expanded item with the PDF settings. It returns the
	 * scrollable container, the left of the pair, since that is what the tab must show.
	 */
	private Composite createOutputComposite(Composite parent) {
		PDFOutputComposite.PdfOutputConfiguration config = new PDFOutputComposite.PdfOutputConfiguration(false, true,
				8192, CoreReportUiUtils.getDefaultExtension());
		Pair<Composite, ExpandBar> result = _compositeHelper.createScrollableExpandBar(parent);
		ExpandBar bar = result.getRight();
		// The inner composite is a child of the bar, with margins of 1 and spacing of 5
		// horizontally and 10 vertically between items.
		Composite composite = new Composite(bar, SWT.NONE);
		GridLayoutFactory.swtDefaults().extendedMargins(1, 1, 1, 1).spacing(HORIZONTAL_SPACE_BETWEEN_ITEMS,
				VERTICAL_SPACE_BETWEEN_ITEMS).applyTo(composite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(composite);
		// This is the only place _pdfSettings is assigned, and the forwarding methods below depend
		// on it.
		_pdfSettings = new PDFOutputComposite(composite, SWT.NONE, config);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_pdfSettings);

		// Index 0 puts the PDF item first in the bar.
		ExpandItem pdfItem = new ExpandItem(bar, SWT.NONE, 0);
		pdfItem.setText(CoreReportsUIPlugin.getDefault()
				.getResourceString(CoreReportsUIResourceKeys.OUTPUT_SETTINGS_PDF_SETTINGS_TEXT));
		// An SWT expand item does not size itself, so its height is set to the composite's
		// preferred height to show the whole settings panel.
		pdfItem.setHeight(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		pdfItem.setControl(composite);
		pdfItem.setExpanded(true);
		return result.getLeft();
	}

	@Override
	public int getInitialTabIndex() {
		return INITIAL_TAB;
	}

	/**
	 * Validity of the whole report depends only on the PDF settings, since the other two tabs hold
	 * no inputs.
	 */
	public boolean areValuesValid() {
		return _pdfSettings.areValuesValid();
	}

	public void setValues(PDFOutputComposite.PDFOutputDynamicValues dynamicValues) {
		_pdfSettings.set(dynamicValues);
	}

	@Override
	public void bindController(ActionController controller) {
		_pdfSettings.bindController(controller);
	}

}

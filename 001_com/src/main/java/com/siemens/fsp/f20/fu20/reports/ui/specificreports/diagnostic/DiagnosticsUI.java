package com.siemens.fsp.f20.fu20.reports.ui.specificreports.diagnostic;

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

/**
 * Class for providing the UI for the 'Diagnostics Report' dialog.
 */
public class DiagnosticsUI implements SpecificReportUI, ActionUI {

	/**
	 * The options tab (index 0) is shown first.
	 */
	private static final int INITIAL_TAB = 0;

	/** Reference to the controller */
	private DiagnosticsController _controller;

	/** Our special composite creator */
	private CompositeHelper _compositeHelper = new CompositeHelper();

	/**
	 * Set only when tab 2 is built; the validation, set and bind methods need it.
	 */
	private PDFOutputComposite _pdfSettings;

	public DiagnosticsUI(DiagnosticsController controller) {
		_controller = controller;
	}

	@Override
	public int getNumberOfTabs() {
		// Must match the cases handled in getTab.
		return 3;
	}

	@Override
	public TabEntry getTab(int tabIndex, Composite parent) {
		// Only indices 0..2 are legal.
		Assert.isLegal(tabIndex >= 0 && tabIndex < getNumberOfTabs());
		switch (tabIndex) {
		case 0:
			// options tab
			Composite settings = _compositeHelper.createEmptyComposite(parent);
			String settingsTabName = CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT);

			TabEntry settingsTab = new TabEntry(settings, settingsTabName);
			return settingsTab;
		case 1:
			// panel selection tab
			Composite panels = _compositeHelper.createEmptyComposite(parent);
			String panelsTabName = CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL);

			TabEntry panelsTab = new TabEntry(panels, panelsTabName);
			return panelsTab;	
		case 2:
			// outputsettings tab
			Composite output = createOutputComposite(parent);
			String outputTabName = CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.GROUP_OUTPUT_SETTINGS_LABEL);

			TabEntry outputTab = new TabEntry(output, outputTabName);
			return outputTab;	
		default:
			throw new IllegalArgumentException("Main report dialog requested more tabs than I have!");
		}
	}

	@Override
	public int getInitialTabIndex() {
		return INITIAL_TAB;
	}

	private Composite createOutputComposite(Composite parent) {
		// set values to output configuration
		PDFOutputComposite.PdfOutputConfiguration outputConfig = new PDFOutputComposite.PdfOutputConfiguration(false, true, 8192, CoreReportUiUtils.getDefaultExtension());

		// one big expand bar is the sole composite in this tab...
		Pair<Composite, ExpandBar> tabContent = _compositeHelper.createScrollableExpandBar(parent);
		// The right part is the expand bar; the left part, the scrollable wrapper, is returned as
		// the tab content.
		ExpandBar expandBar = tabContent.getRight();

		final Composite outputSettingsComposite = new Composite(expandBar, SWT.NONE);
		GridLayoutFactory.swtDefaults().extendedMargins(1, 1, 1, 1).spacing(5, 10).applyTo(outputSettingsComposite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(outputSettingsComposite);

		_pdfSettings = new PDFOutputComposite(outputSettingsComposite, SWT.NONE, outputConfig);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_pdfSettings);

		// Index 0 places the PDF item first in the bar.
		ExpandItem pdfExpandItem = new ExpandItem(expandBar, SWT.NONE, 0);
		pdfExpandItem.setText(CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.OUTPUT_SETTINGS_PDF_SETTINGS_TEXT));
		// Expand items need an explicit height; the composite's preferred height avoids clipping.
		pdfExpandItem.setHeight(outputSettingsComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		pdfExpandItem.setControl(outputSettingsComposite);
		// Opened by default so the settings are visible at once.
		pdfExpandItem.setExpanded(true);

		return tabContent.getLeft();
	}

	/**
	 * Decides whether the current values this dialog holds are valid or not.
	 * 
	 * @return Whether the values are valid.
	 */
	public boolean areValuesValid() {
		return _pdfSettings.areValuesValid(); 
	}

	/**
	 * Sets the configuration data corresponding to pdf output to the appropriate view.
	 * 
	 * @param dynamicData The dynamic data that has to be set.
	 */
	public void set(PDFOutputComposite.PDFOutputDynamicValues dynamicData) {
		// Call before bindController so setting the initial values does not trigger controller
		// actions.
		_pdfSettings.set(dynamicData);
	}

	/**
	 * Binds the dialog's UI to the controller, so it can call the according action.
	 * 
	 * @param pdfSettingsListener
	 * 			The controller that has to be bound.
	 */
	public void bindController(ActionController pdfSettingsListener) {
		// Routes later widget changes to the controller's action method.
		_pdfSettings.bindController(pdfSettingsListener);
	}

}

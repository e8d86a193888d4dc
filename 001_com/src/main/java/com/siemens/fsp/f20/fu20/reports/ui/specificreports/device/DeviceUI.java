package com.siemens.fsp.f20.fu20.reports.ui.specificreports.device;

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
 * Class for providing the UI for the 'Device Report' dialog.
 */
public class DeviceUI implements SpecificReportUI, ActionUI {
	
	/**
	 * The options tab (index 0) is selected first.
	 */
	private static final int INITIAL_TAB = 0;
	
	/** Reference to the controller */
	private DeviceController _controller;
	
	/** Our special composite creator */
	private CompositeHelper _compositeHelper = new CompositeHelper();
	
	/**
	 * Created only when tab 2 is built. Validation, set and bindController all need it first.
	 */
	private PDFOutputComposite _pdfSettings;

	public DeviceUI(DeviceController controller) {
		_controller = controller;
	}

	@Override
	public int getNumberOfTabs() {
		// Must match the cases in getTab: options, panel selection and output settings.
		return 3;
	}

	@Override
	public TabEntry getTab(int tabIndex, Composite parent) {
		// Rejects indices outside 0..2 before the switch is reached.
		Assert.isLegal(tabIndex >= 0 && tabIndex < getNumberOfTabs());
		switch (tabIndex) {
		// The options tab is an empty composite with only a title.
		case 0:
			// options tab
			Composite settings = _compositeHelper.createEmptyComposite(parent);
			String settingsTabName = CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT);
			
			TabEntry settingsTab = new TabEntry(settings, settingsTabName);
			return settingsTab;
		// The panel selection tab is also an empty composite with a title.
		case 1:
			// panel selection tab
			Composite panels = _compositeHelper.createEmptyComposite(parent);
			String panelsTabName = CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL);
			
			TabEntry panelsTab = new TabEntry(panels, panelsTabName);
			return panelsTab;	
		// Only this tab holds real controls, the PDF settings.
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
	
	/**
	 * Creates the composite where the user can define settings according to the pdfformat.
	 *
	 * @param parent
	 * 			The parent for the output composite.
	 * 
	 * @return
	 * 			The newly created output composite.
	 */
	private Composite createOutputComposite(Composite parent) {
		// set values to output configuration
		PDFOutputComposite.PdfOutputConfiguration outputConfig = new PDFOutputComposite.PdfOutputConfiguration(false, true, 8192, CoreReportUiUtils.getDefaultExtension());

		// one big expand bar is the sole composite in this tab...
		Pair<Composite, ExpandBar> tabContent = _compositeHelper.createScrollableExpandBar(parent);
		// The left part of the pair is the scrollable container returned as the tab content; the
		// right part is the bar the items go into.
		ExpandBar expandBar = tabContent.getRight();
		
		// The settings composite is a child of the expand bar, so it can be used as an expand
		// item's control.
		final Composite outputSettingsComposite = new Composite(expandBar, SWT.NONE);
		GridLayoutFactory.swtDefaults().extendedMargins(1, 1, 1, 1).spacing(5, 10).applyTo(outputSettingsComposite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(outputSettingsComposite);
		
		_pdfSettings = new PDFOutputComposite(outputSettingsComposite, SWT.NONE, outputConfig);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_pdfSettings);
		
		// Inserted at index 0, so it becomes the first item in the bar.
		ExpandItem pdfExpandItem = new ExpandItem(expandBar, SWT.NONE, 0);
		pdfExpandItem.setText(CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.OUTPUT_SETTINGS_PDF_SETTINGS_TEXT));
		// Items do not size themselves, so the height is set to the composite's preferred height;
		// otherwise content could be clipped.
		pdfExpandItem.setHeight(outputSettingsComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		pdfExpandItem.setControl(outputSettingsComposite);
		// Expanded by default, so the settings are visible without a click.
		pdfExpandItem.setExpanded(true);
		
		// The scrollable wrapper is returned, not the bar itself.
		return tabContent.getLeft();
	}

	/**
	 * Decides whether the current values this dialog holds are valid or not.
	 * 
	 * @return Whether the values are valid.
	 */
	public boolean areValuesValid() {
		// Valid only once the output tab has been built.
		return _pdfSettings.areValuesValid();
	}

	/**
	 * Sets the configuration data corresponding to pdf output to the appropriate view.
	 * 
	 * @param dynamicData
	 * 			The dynamic data that has to be set.
	 */
	public void set(PDFOutputComposite.PDFOutputDynamicValues dynamicData) {
		// Pushes controller values into the widgets; this must happen before binding so the
		// initial values do not fire actions.
		_pdfSettings.set(dynamicData);
	}

	/**
	 * Binds the dialog's UI to the controller, so it can call the according action.
	 * 
	 * @param pdfSettingsListener
	 * 			The controller that has to be bound.
	 */
	public void bindController(ActionController pdfSettingsListener) {
		// After this call, widget changes arrive in the controller's action method.
		_pdfSettings.bindController(pdfSettingsListener);
	}

}

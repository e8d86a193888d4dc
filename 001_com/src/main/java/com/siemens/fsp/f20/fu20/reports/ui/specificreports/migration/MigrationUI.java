/*
 * Builds the three tabs of the migration report dialog with SWT and relays user input to
 * MigrationController. getTab creates each tab's widgets on demand and keeps references to them.
 * The set methods push values held by the controller into those widgets, and bindController wires
 * the panel chooser, the PDF output composite and the two scope radio buttons to send action ids
 * back. Both dereference widgets that exist only after the matching tab was built, so the tabs
 * must be created first. A listener flag stops updates made from code to the radio buttons from
 * being reported as user actions.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.migration;

import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.TabEntry;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ChoosePanelsComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CompositeHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.turia.common.utils.Pair;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;

public class MigrationUI implements SpecificReportUI, ActionUI {
	// Initial focus value
	private static final int INITIAL_TAB = 0;

	/**
	 * Supplies the scrollable expand bar that hosts the PDF output tab.
	 */
	private CompositeHelper _compositeHelper = new CompositeHelper();
	private PDFOutputComposite _pdfOutputComposite;

	private Composite _settingsComposite;

	private ChoosePanelsComposite _panelComposite;

	private Button _reportWholeSiteButton;
	private Button _reportSubsetButton;
	private MigrationController _controller;
	/**
	 * True only while set writes the radio button states; the selection listeners return early
	 * during that window.
	 */
	private boolean _disableListeners;


	/**
	 * Must match the tab indices handled in getTab, which run from 0 to 2.
	 */
	public int getNumberOfTabs() {

		return 3;
	}

	public MigrationUI(MigrationController controller) {
		_controller = controller;
	}

	// PDF output and Option
	protected static final int TAB_PDF = 2;

	/**
	 * Tab indices: settings is the initial tab at 0, panels at 1 and PDF output at 2; the
	 * controller marks errors on TAB_PANELS, so renumbering moves that marker.
	 */
	protected static final int TAB_PANELS = 1;

	protected static final int TAB_SETTINGS = INITIAL_TAB;


	/**
	 * Indices outside 0 to 2 fail the Assert.isLegal check; each valid index builds its composite
	 * under parent and pairs it with a localized tab label.
	 */
	public TabEntry getTab(final int index, final Composite parent) {
		Assert.isLegal(index >= 0 && index < getNumberOfTabs());

		switch (index) {
		case TAB_SETTINGS: {
			Composite settings = createSettingsComposite(parent);
			String settingsTabName = CoreReportsUIPlugin.getDefault()
					.getResourceString(CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT);
			return new TabEntry(settings, settingsTabName);
		}
		case TAB_PANELS: {
			Composite panels = createPanelComposite(parent);
			String panelsTabName = CoreReportsUIPlugin.getDefault()
					.getResourceString(CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL);
			return new TabEntry(panels, panelsTabName);
		}
		case TAB_PDF: {
			Composite output = createOutputComposite(parent);
			String outputTabName = CoreReportsUIPlugin.getDefault()
					.getResourceString(CoreReportsUIResourceKeys.GROUP_OUTPUT_SETTINGS_LABEL);
			return new TabEntry(output, outputTabName);
		}
		}
		throw new IllegalArgumentException("Main report dialog requested more tabs than I have!");
	}

	private Composite createPanelComposite(final Composite parent) {
		_panelComposite = new ChoosePanelsComposite(parent, SWT.NONE);
		GridLayoutFactory.swtDefaults().applyTo(_panelComposite);
		// Fill and grab in both directions so the panel chooser takes all the space in its tab.
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_panelComposite);
		return _panelComposite;
	}

	private Composite createSettingsComposite(final Composite parent) {
		_settingsComposite = new Composite(parent, SWT.NONE);
		GridLayoutFactory.swtDefaults().applyTo(_settingsComposite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_settingsComposite);

		String text = ReportsUIPlugin.getDefault().getResourceString(
				ReportsUIResourceKeys.MIGRATIONREPORT_BUTTON_OPTIONS_COMPOSITE_SITE_LABEL);
		String toolTipText = ReportsUIPlugin.getDefault().getResourceString(
				ReportsUIResourceKeys.MIGRATIONREPORT_BUTTON_OPTIONS_COMPOSITE_SITE_TOOLTIPTEXT);
		// The two buttons are SWT.RADIO siblings in one composite, so selecting one clears the
		// other; creation order puts the whole-site button first.
		_reportWholeSiteButton = new Button(_settingsComposite, SWT.RADIO);
		_reportWholeSiteButton.setText(text);
		CoreUIUtils.setCustomToolTip(_reportWholeSiteButton, toolTipText);

		text = ReportsUIPlugin.getDefault().getResourceString(
				ReportsUIResourceKeys.MIGRATIONREPORT_BUTTON_OPTIONS_COMPOSITE_PANEL_LABEL);
		toolTipText = ReportsUIPlugin.getDefault().getResourceString(
				ReportsUIResourceKeys.MIGRATIONREPORT_BUTTON_OPTIONS_COMPOSITE_PANEL_TOOLTIPTEXT);
		_reportSubsetButton = new Button(_settingsComposite, SWT.RADIO);
		_reportSubsetButton.setText(text);
		CoreUIUtils.setCustomToolTip(_reportSubsetButton, toolTipText);
		return _settingsComposite;
	}

	private Composite createOutputComposite(final Composite parent) {
		PDFOutputComposite.PdfOutputConfiguration config = new PDFOutputComposite.PdfOutputConfiguration(false, true,
				8192, CoreReportUiUtils.getDefaultExtension());
		Pair<Composite, ExpandBar> result = _compositeHelper.createScrollableExpandBar(parent);
		ExpandBar bar = result.getRight();

		Composite composite = new Composite(bar, SWT.NONE);
		GridLayoutFactory.swtDefaults().extendedMargins(1, 1, 1, 1).spacing(5, 10).applyTo(composite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(composite);

		_pdfOutputComposite = new PDFOutputComposite(composite, SWT.NONE, config);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_pdfOutputComposite);

		ExpandItem pdfItem = new ExpandItem(bar, SWT.NONE, 0);
		pdfItem.setText(CoreReportsUIPlugin.getDefault()
				.getResourceString(CoreReportsUIResourceKeys.OUTPUT_SETTINGS_PDF_SETTINGS_TEXT));
		// The item's height is taken from the filled composite's preferred size, so it has to be
		// measured after the PDFOutputComposite is added.
		pdfItem.setHeight(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		pdfItem.setControl(composite);
		pdfItem.setExpanded(true);

		// The scroll container, not the expand bar, is returned as the tab's control.
		return result.getLeft();
	}

	@Override
	public int getInitialTabIndex() {
		return INITIAL_TAB;
	}

	/**
	 * Each set overload needs the matching tab to have been created by getTab first.
	 */
	void set(final ChoosePanelsComposite.ChoosePanelCompositeDynamicValues dynamicValues) {
		_panelComposite.initializeValues(dynamicValues);
	}

	void set(final MigrationDynamicValues migrationDynamicValues) {
		// Listener actions are suppressed while both buttons are written, so pushing values does
		// not loop back into MigrationController.action.
		_disableListeners = true;
		_reportWholeSiteButton.setSelection(migrationDynamicValues._wholeSite);
		_reportSubsetButton.setSelection(migrationDynamicValues._subSite);
		_disableListeners = false;
	}

	public void set(final PDFOutputComposite.PDFOutputDynamicValues dynamicValues) {
		_pdfOutputComposite.set(dynamicValues);
	}

	/**
	 * Each call adds another pair of listeners to the radio buttons; the shown controller calls it
	 * once, from postSetup.
	 */
	public void bindController(final ActionController controller) {
		_panelComposite.bindController(controller);
		_pdfOutputComposite.bindController(controller);
		_reportWholeSiteButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (_disableListeners) {
					return;
				}
				// The selection state is sent as data, but the controller's scope cases ignore it
				// and set the flags from the action id alone.
				_controller.action(MigrationController.ACTION_MIGRATION_WHOLESITE,
						_reportWholeSiteButton.getSelection());
			}
		});
		_reportSubsetButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (_disableListeners) {
					return;
				}
				_controller.action(MigrationController.ACTION_MIGRATION_SUBSITE,
						_reportSubsetButton.getSelection());
			}
		});
	}

	/**
	 * Only the PDF output is checked here; the rule that selected-panels mode needs at least one
	 * panel lives in the controller.
	 */
	public boolean areValuesValid() {
		return _pdfOutputComposite.areValuesValid();
	}


	/**
	 * Holds the two scope flags shared between controller and UI and can be changed; the
	 * controller keeps them complementary, and set reads the fields directly.
	 */
	static class MigrationDynamicValues {
		private boolean _wholeSite;
		private boolean _subSite;

		public MigrationDynamicValues(boolean wholeSite, boolean subSite) {
			super();
			this._wholeSite = wholeSite;
			this._subSite = subSite;
		}

		public boolean isWholeSite() {
			return _wholeSite;
		}

		public void setWholeSite(boolean wholeSite) {
			this._wholeSite = wholeSite;
		}

		public boolean isSubSite() {
			return _subSite;
		}

		public void setSubSite(boolean subSite) {
			this._subSite = subSite;
		}

	}

}

/*
 * Builds the three tabs of a date-range report dialog: report options with start and end date
 * fields, panel selection, and output with two expandable XML sections. getTab creates each tab's
 * widgets and keeps them in fields. The set methods, the validity queries, setOnlyDateErrors,
 * bindController and setDefaultDates all use those fields, so they work only after the matching
 * tabs have been built. bindController passes the given ActionController to the output and panel
 * widgets. The date fields, however, report their changes to the DateRangeController handed to the
 * constructor.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports;

import com.siemens.fsp.f20.fu20.core.presentation.validators.DateValidator;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.TabEntry;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ChoosePanelsComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CompositeHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CustomXMLOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.StandardXMLOutputComposite;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.reports.ui.widgets.DateComposite;
import com.siemens.fsp.turia.common.utils.Pair;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Group;

public class DateRangeUI implements SpecificReportUI, ActionUI {
    /**
     * Must match the three tab indices below; getTab rejects any number at or above this count.
     */
    private static final int NO_OF_TABS = 3;
    private static final int SETTINGS_TAB = 0;
    private static final int PANEL_TAB = 1;
    private static final int OUTPUT_TAB  = 2;
    // the standard xml expandable starts closed, the custom one open
    private static final boolean STANDARD_XML_EXPAND_OPEN = false;
    private static final boolean CUSTOM_XML_EXPAND_OPEN = true;
    /**
     * Returned by getInitialTabIndex, so the dialog opens on the report options tab.
     */
    private static final int INITIAL_TAB = SETTINGS_TAB;

    /**
     * Builds the scrollable expand bar that holds the output tab's two sections.
     */
    private CompositeHelper _compositeHelper = new CompositeHelper();
    private StandardXMLOutputComposite _xmlStandardComposite;
    private CustomXMLOutputComposite _xmlCustomComposite;
    private ChoosePanelsComposite _panelComposite;
    /**
     * Receives date-change events from the two date listeners, separate from the ActionController
     * given to bindController.
     */
    private DateRangeController _controller;
    /**
     * Set by createSettingsComposite; it stays null until the settings tab has been built, and
     * setOnlyDateErrors, bindController and setDefaultDates depend on it.
     */
    private DateComposite _minDate;
    private DateComposite _maxDate;
    private DateRangeStaticValues _staticValues;

    public DateRangeUI(DateRangeStaticValues staticValues, DateRangeController controller) {
        _staticValues = staticValues;
        _controller = controller;
    }

    @Override
    public int getNumberOfTabs() {
        return NO_OF_TABS;
    }

    @Override
    public TabEntry getTab(int number, Composite parent) {
        // Out-of-range numbers fail here with Assert's exception, so the default branch is reached
        // only if NO_OF_TABS is raised without adding a matching case.
        Assert.isLegal(number >= 0 && number < NO_OF_TABS);
        switch (number) {
            case SETTINGS_TAB:
                Composite settings = createSettingsComposite(parent);
                String settingsTabName = CoreReportsUIPlugin.getDefault().getResourceString(
                        CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT);
                return new TabEntry(settings, settingsTabName);
            case PANEL_TAB:
                Composite panels = createPanelComposite(parent);
                String panelsTabName = CoreReportsUIPlugin.getDefault().getResourceString(
                        CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL);
                return new TabEntry(panels, panelsTabName);
            case OUTPUT_TAB:
                Composite output = createOutputComposite(parent);
                String outputTabName = CoreReportsUIPlugin.getDefault().getResourceString(
                        CoreReportsUIResourceKeys.GROUP_OUTPUT_SETTINGS_LABEL);
                return new TabEntry(output, outputTabName);
            default:
                throw new IllegalArgumentException("Main report dialog requested more tabs than I have!");
        }
    }

    /**
     * Returns the inner composite rather than the group; the group is attached to the parent and
     * holds the title.
     */
    private Composite createSettingsComposite(Composite parent) {
        // get a group for that stuff
        Group dateRangeGroup = new Group(parent, SWT.NONE);
        GridLayoutFactory.swtDefaults().applyTo(dateRangeGroup);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(dateRangeGroup);
        dateRangeGroup.setText(ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.DATE_RANGE_GROUP));
        // get a composite for settings in dateWidget
        Composite settingsComposite = new Composite(dateRangeGroup, SWT.NONE);
        GridLayoutFactory.swtDefaults().applyTo(settingsComposite);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(settingsComposite);
        // One format, built from the pattern and locale in the static values, is shared by both
        // validators, so start and end dates accept the same input.
        DateFormat dateFormat = new SimpleDateFormat(_staticValues.getDateFormat(), _staticValues.getLocale());
        // min date
        _minDate = new DateComposite(settingsComposite, SWT.NONE, ReportsUIPlugin.getDefault().getResourceString(
                ReportsUIResourceKeys.DATE_RANGE_START_DATE), false);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(_minDate);
        DateValidator minDateValidator = new DateValidator(_staticValues.getLocale(), dateFormat);
        _minDate.setDateValidator(minDateValidator);
        // maxDate
        _maxDate = new DateComposite(settingsComposite, SWT.NONE, ReportsUIPlugin.getDefault().getResourceString(
                ReportsUIResourceKeys.DATE_RANGE_END_DATE), false);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(_maxDate);
        DateValidator maxDateValidator = new DateValidator(_staticValues.getLocale(), dateFormat);
        _maxDate.setDateValidator(maxDateValidator);

        return settingsComposite;
    }

    /**
     * Items go into the expand bar on the right of the pair, but the left wrapper is returned so
     * the whole tab can scroll.
     */
    private Composite createOutputComposite(Composite parent) {
        Pair<Composite, ExpandBar> result = _compositeHelper.createScrollableExpandBar(parent);
        ExpandBar bar = result.getRight();

        // standard xml output
        StandardXMLOutputComposite.StandardXMLOutputConfiguration configStandard =
                new StandardXMLOutputComposite.StandardXMLOutputConfiguration(
                        ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XML_REPORT_CREATE_XML_REPORT_CHECKBUTTON_LABEL),
                        true,
                        ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XML_REPORT_DESTINATION_FILE_LABEL),
                        ".xml",
                        false,
                        8192);
        _xmlStandardComposite = new StandardXMLOutputComposite(bar, SWT.NONE, configStandard);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_xmlStandardComposite);
        // Index 0 places the standard section above the custom one, which is inserted at index 1.
        ExpandItem standardItem = new ExpandItem(bar, SWT.NONE, 0);
        standardItem.setText(ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XML_REPORT_EXPORT_XML_EXPANDABLE_BAR_TEXT));
        // The item height is taken from the composite's preferred size at this moment, so the item
        // fits the content as it was first laid out.
        standardItem.setHeight(_xmlStandardComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        standardItem.setControl(_xmlStandardComposite);
        // Starts collapsed, while the custom section below starts expanded.
        standardItem.setExpanded(STANDARD_XML_EXPAND_OPEN);

        // custom xml output
        CustomXMLOutputComposite.CustomXMLOutputConfiguration configCustom =
                new CustomXMLOutputComposite.CustomXMLOutputConfiguration(
                        ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_WITH_XML_OUTPUT_REPORT_CHECKBUTTON_LABEL),
                        ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_WITH_XML_OUTPUT_BROWSE_CUSTOM_DESTINATION_XML_LABEL),
                        ".xml",
                        false,
                        8192,
                        ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_FILE_CHOOSER_GROUP_LABEL),
                        ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_BROWSE_CUSTOM_XSLT_LABEL),
                        ".xsl",
                        false,
                        4096);
        _xmlCustomComposite = new CustomXMLOutputComposite(bar, SWT.NONE, configCustom);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_xmlCustomComposite);
        ExpandItem customItem = new ExpandItem(bar, SWT.NONE, 1);
        customItem.setText(ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_CUSTOM_EXPANDABLE_BAR_TEXT));
        customItem.setHeight(_xmlCustomComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        customItem.setControl(_xmlCustomComposite);
        customItem.setExpanded(CUSTOM_XML_EXPAND_OPEN);

        return result.getLeft();
    }

    @Override
    public int getInitialTabIndex() {
        return INITIAL_TAB;
    }

    private Composite createPanelComposite(Composite parent) {
        _panelComposite = new ChoosePanelsComposite(parent, SWT.NONE);
        GridLayoutFactory.swtDefaults().applyTo(_panelComposite);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_panelComposite);
        return _panelComposite;
    }

    /**
     * Needs the output tab built first, since _xmlStandardComposite is assigned only in
     * createOutputComposite; before that this throws NullPointerException.
     */
    public void set(StandardXMLOutputComposite.StandardXMLDynamicValues standardXmlValues) {
        _xmlStandardComposite.set(standardXmlValues);
    }

    /**
     * Like the standard setter, this needs the output tab built first.
     */
    public void set(CustomXMLOutputComposite.CustomDynamicValues customXmlValues) {
        _xmlCustomComposite.set(customXmlValues);
    }

    /** Tell if the standard XML file location is valid. */
    public boolean isStandardXmlFilePathValid() {
        return _xmlStandardComposite.isPathValid();
    }

    /** Tell if the custom XML file location is valid. */
    public boolean isCustomXmlFilePathValid() {
        return _xmlCustomComposite.isXmlPathValid();
    }

    /**
     * Needs the panel tab built first, since _panelComposite is assigned only in
     * createPanelComposite.
     */
    public void set(ChoosePanelsComposite.ChoosePanelCompositeDynamicValues panelValues) {
        _panelComposite.initializeValues(panelValues);
    }

    public boolean isCustomXmlXsltPathValid() {
        return _xmlCustomComposite.isXsltPathValid();
    }

    /**
     * Copies only the two error flags onto the date fields and leaves the displayed dates
     * unchanged.
     */
    public void setOnlyDateErrors(DateRangeDynamicValues dateRangeDynamicValues) {
        _minDate.setError(dateRangeDynamicValues.isStartDateError());
        _maxDate.setError(dateRangeDynamicValues.isEndDateError());
    }

    @Override
    public void bindController(ActionController controller) {
        _xmlCustomComposite.bindController(controller);
        _xmlStandardComposite.bindController(controller);
        _panelComposite.bindController(controller);
        // The listeners report to the constructor's controller, not the parameter; the action name
        // tells it which of the two fields changed.
        _minDate.addListener(new DateRangeListener("actionDateRangeStartDate", _minDate, _controller));
        _maxDate.addListener(new DateRangeListener("actionDateRangeEndDate", _maxDate, _controller));
    }

    /**
     * Lets subclasses preset both fields; it needs the settings tab built first.
     */
    protected void setDefaultDates(Date startDate, Date endDate) {
        _minDate.setDate(startDate);
        _maxDate.setDate(endDate);
    }
}

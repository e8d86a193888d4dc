/*
 * Builds the SWT content of a three-tab report dialog: a settings tab with start and end date
 * fields, a panel selection tab, and an output tab whose expand bar holds standard XML and custom
 * XSLT/XML output sections. getTab creates each tab's widgets on demand and stores them in fields.
 * bindController, the set methods, the validity checks and setDefaultDates read those fields, so
 * they need the relevant tabs to have been created first, or they hit null. Date edits that pass
 * validation go to the controller given to the constructor as an action name plus a pair of the
 * date and its validity flag. Error flags come back through setOnlyDateErrors.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.peripherals;

import com.siemens.fsp.f20.fu20.core.presentation.validators.DateValidator;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.TabEntry;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ChoosePanelsComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ChoosePanelsComposite.ChoosePanelCompositeDynamicValues;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CompositeHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CustomXMLOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CustomXMLOutputComposite.CustomDynamicValues;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CustomXMLOutputComposite.CustomXMLOutputConfiguration;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.StandardXMLOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.StandardXMLOutputComposite.StandardXMLDynamicValues;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.StandardXMLOutputComposite.StandardXMLOutputConfiguration;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener2;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.reports.ui.widgets.DateComposite;
import com.siemens.fsp.turia.common.utils.Pair;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Group;

/**
 * UI for the peripherals report based on the CoreReport framework.
 *
 */
public class PeripheralsTestUI implements SpecificReportUI, ActionUI {

    /**
     * Holds the locale and date pattern; createSettingsComposite reads the fields directly to
     * build one SimpleDateFormat and both date validators.
     */
    static class PeripheralsTestStaticValues {

        private Locale _locale;
        private String _dateFormat;

        /**
         * Creates a peripherals test static values object.
         *
         * @param locale
         *            The locale
         * @param dateFormat
         *            The date format
         */
        public PeripheralsTestStaticValues(final Locale locale, final String dateFormat) {
            _locale = locale;
            _dateFormat = dateFormat;
        }

        public Locale getLocale() {
            return _locale;
        }

        public void setLocale(final Locale locale) {
            _locale = locale;
        }

        public String getDateFormat() {
            return _dateFormat;
        }

        public void setDateFormat(final String dateFormat) {
            _dateFormat = dateFormat;
        }
    }

    /**
     * Start and end dates plus one error flag per date; of these, this class reads only the two
     * error flags, in setOnlyDateErrors.
     */
    static class PeripheralsTestDynamicValues {

        private Date _startDate;
        private Date _endDate;
        private boolean _endDateError;
        private boolean _startDateError;

        /**
         * Creates a peripherals test dynamic values object.
         *
         * @param startDate
         *            The start date
         * @param endDate
         *            The end date
         * @param endDateError
         *            Whether the end date has an error
         * @param startDateError
         *            Whether the start date has an error
         */
        public PeripheralsTestDynamicValues(final Date startDate, final Date endDate, final boolean endDateError, final boolean startDateError) {
            _startDate = startDate;
            _endDate = endDate;
            _endDateError = endDateError;
            _startDateError = startDateError;
        }

        public boolean isEndDateError() {
            return _endDateError;
        }

        public void setEndDateError(final boolean endDateError) {
            _endDateError = endDateError;

        }

        public boolean isStartDateError() {
            return _startDateError;
        }

        public void setStartDateError(final boolean startDateError) {
            _startDateError = startDateError;
        }

        public Date getStartDate() {
            return _startDate;
        }

        public void setStartDate(final Date startDate) {
            _startDate = startDate;
        }

        public Date getEndDate() {
            return _endDate;
        }

        public void setEndDate(final Date endDate) {
            _endDate = endDate;

        }
    }

    /**
     * Initial expand states on the output tab: the standard XML section starts collapsed and the
     * custom XSLT section starts expanded.
     */
    private final static boolean STANDARD_XML_EXPAND_OPEN = false;
    private final static boolean CUSTOM_XML_EXPAND_OPEN = true;
    /**
     * Initial tab index.
     */
    private final static int INITIAL_TAB = 0;

    /**
     * Composite helper for creating the scrollable expand bar of the output tab.
     *
     */
    private CompositeHelper _compositeHelper = new CompositeHelper();
    /**
     * Simple xml output composite with standard functionality.
     */
    private StandardXMLOutputComposite _xmlStandardComposite;
    /**
     * Custom xml output composite, supports xml creation with custom xslt file.
     */
    private CustomXMLOutputComposite _xmlCustomComposite;
    /**
     * Plugin panel selection composite.
     */
    private ChoosePanelsComposite _panelComposite;
    /**
     * Start date field; null until tab 0 has been created.
     */
    private DateComposite _minDate;
    /**
     * Receives the start and end date actions from the date listeners, independent of the
     * controller passed to bindController.
     */
    private PeripheralsTestController _controller;
    /**
     * End date field; null until tab 0 has been created.
     */
    private DateComposite _maxDate;
    private PeripheralsTestStaticValues _staticValues;

    /**
     * Instantiates a new peripherals test ui.
     *
     * @param staticValues
     *            The static values
     * @param controller
     *            The controller
     */
    public PeripheralsTestUI(final PeripheralsTestStaticValues staticValues, final PeripheralsTestController controller) {

        this._staticValues = staticValues;
        this._controller = controller;
    }

    @Override
    public int getNumberOfTabs() {
        // Must match the cases in getTab: indexes 0 to 2 each build one tab, so adding a tab means
        // adding a case here as well.
        return 3;
    }

    @Override
    public TabEntry getTab(final int index, final Composite parent) {
        // An index outside 0..2, e.g. 3, fails here with an IllegalArgumentException before the
        // switch runs.
        Assert.isLegal(index >= 0 && index < this.getNumberOfTabs());

        Composite tabComposite;
        String tabText;
        switch (index) {
        case 0:
            // Creating this tab is what assigns _minDate and _maxDate.
            tabComposite = this.createSettingsComposite(parent);
            tabText = CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT);
            return new TabEntry(tabComposite, tabText);

        case 1:
            tabComposite = this.createPanelComposite(parent);
            tabText = CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL);
            return new TabEntry(tabComposite, tabText);

        case 2:
            tabComposite = this.createOutputComposite(parent);
            tabText = CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.GROUP_OUTPUT_SETTINGS_LABEL);
            return new TabEntry(tabComposite, tabText);

        default:
            throw new IllegalArgumentException("Main report dialog requested more tabs than I have!");
        }
    }

    /**
     * Puts a titled group around an inner composite that stacks the start and end date fields, and
     * returns the inner composite, not the group.
     */
    private Composite createSettingsComposite(final Composite parent) {

        // Create the group with border
        Group markedActivationGroup = new Group(parent, SWT.NONE);
        GridLayoutFactory.swtDefaults().applyTo(markedActivationGroup);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(markedActivationGroup);
        markedActivationGroup.setText(ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.DATE_RANGE_GROUP));

        // This composite holds all settings contents
        Composite settingsComposite = new Composite(markedActivationGroup, SWT.NONE);
        GridLayoutFactory.swtDefaults().applyTo(settingsComposite);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(settingsComposite);

        // One formatter is built from the static pattern and locale and shared by both validators,
        // so both fields accept the same date format.
        DateFormat dateFormat = new SimpleDateFormat(this._staticValues._dateFormat, this._staticValues._locale);

        // Minimum date selection UI.
        this._minDate = new DateComposite(settingsComposite, SWT.NONE, ReportsUIPlugin.getDefault().getResourceString(
                ReportsUIResourceKeys.DATE_RANGE_START_DATE), false);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(this._minDate);
        DateValidator minDateValidator = new DateValidator(this._staticValues._locale, dateFormat);
        this._minDate.setDateValidator(minDateValidator);

        // Maximum date selection UI.
        this._maxDate = new DateComposite(settingsComposite, SWT.NONE, ReportsUIPlugin.getDefault().getResourceString(
                ReportsUIResourceKeys.DATE_RANGE_END_DATE), false);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(this._maxDate);
        DateValidator maxDateValidator = new DateValidator(this._staticValues._locale, dateFormat);
        this._maxDate.setDateValidator(maxDateValidator);
        return settingsComposite;
    }

    /**
     *
     * Creates the standard-, custom-xml output tab and initializes the desired expand states.
     *
     * @param parent
     *            the parent
     * @return the output composite
     */
    private Composite createOutputComposite(final Composite parent) {
        // Create scrollable ExpandBar.
        Pair<Composite, ExpandBar> result = this._compositeHelper.createScrollableExpandBar(parent);
        // The left element is the scrolling container returned as the tab content, and the right
        // is the bar that receives the expand items.
        ExpandBar bar = result.getRight();

        // Simple xml output composite.
        StandardXMLOutputConfiguration configStandard = new StandardXMLOutputConfiguration(
                ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XML_REPORT_CREATE_XML_REPORT_CHECKBUTTON_LABEL), true,
                ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XML_REPORT_DESTINATION_FILE_LABEL), ".xml", false, SWT.SAVE);

        // The standard configuration uses a save-style file dialog with the ".xml" extension for
        // the destination file.
        this._xmlStandardComposite = new StandardXMLOutputComposite(bar, SWT.NONE, configStandard);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(this._xmlStandardComposite);

        // Index 0 places the standard section first in the bar.
        ExpandItem standardItem = new ExpandItem(bar, SWT.NONE, 0);
        standardItem.setText(ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XML_REPORT_EXPORT_XML_EXPANDABLE_BAR_TEXT));
        // The item height is the composite's preferred height, so the expanded item shows its
        // whole content.
        standardItem.setHeight(this._xmlStandardComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        standardItem.setControl(this._xmlStandardComposite);
        standardItem.setExpanded(STANDARD_XML_EXPAND_OPEN);

        // Custom xml output composite, supports xml creation with custom xslt file.
        CustomXMLOutputConfiguration configCustom = new CustomXMLOutputConfiguration(
                ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_WITH_XML_OUTPUT_REPORT_CHECKBUTTON_LABEL),
                ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_WITH_XML_OUTPUT_BROWSE_CUSTOM_DESTINATION_XML_LABEL),
                ".xml", false, SWT.SAVE,
                ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_FILE_CHOOSER_GROUP_LABEL),
                ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_BROWSE_CUSTOM_XSLT_LABEL), ".xsl", false, SWT.OPEN);

        this._xmlCustomComposite = new CustomXMLOutputComposite(bar, SWT.NONE, configCustom);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(this._xmlCustomComposite);

        // Index 1 is valid only because the standard item already sits at index 0; SWT rejects an
        // insert index greater than the current item count.
        ExpandItem customItem = new ExpandItem(bar, SWT.NONE, 1);
        customItem.setText(ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_CUSTOM_EXPANDABLE_BAR_TEXT));
        customItem.setHeight(this._xmlCustomComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        customItem.setControl(this._xmlCustomComposite);
        customItem.setExpanded(CUSTOM_XML_EXPAND_OPEN);

        // Returning the scroll container rather than the bar keeps the whole output area
        // scrollable inside the tab.
        return result.getLeft();
    }

    @Override
    public int getInitialTabIndex() {
        return INITIAL_TAB;
    }

    /**
     * The selection composite itself becomes the tab content and is kept for later value setting
     * and binding.
     */
    private Composite createPanelComposite(final Composite parent) {
        this._panelComposite = new ChoosePanelsComposite(parent, SWT.NONE);

        GridLayoutFactory.swtDefaults().applyTo(this._panelComposite);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(this._panelComposite);

        return this._panelComposite;

    }

    /**
     * This method and the other output setters and checks delegate to composites that exist only
     * after the output tab (index 2) has been built.
     */
    void set(final StandardXMLDynamicValues standardXmlValues) {
        this._xmlStandardComposite.set(standardXmlValues);
    }

    void set(final CustomDynamicValues customXmlValues) {
        this._xmlCustomComposite.set(customXmlValues);
    }

    boolean isStandardXmlFilePathValid() {
        return this._xmlStandardComposite.isPathValid();
    }

    boolean isCustomXmlFilePathValid() {
        return this._xmlCustomComposite.isXmlPathValid();
    }

    /**
     * Needs the panel tab (index 1) to have been created.
     */
    void set(final ChoosePanelCompositeDynamicValues panelValues) {
        this._panelComposite.initializeValues(panelValues);
    }

    /**
     * @return Whether the XSLT path of the custom xml composite is valid.
     */
    boolean isCustomXmlXsltPathValid() {
        return this._xmlCustomComposite.isXsltPathValid();
    }

    /**
     * Pushes only the error markers to the two date fields, leaving the shown dates unchanged.
     */
    void setOnlyDateErrors(final PeripheralsTestDynamicValues peripheralsTestDynamicValues) {
        this._minDate.setError(peripheralsTestDynamicValues._startDateError);
        this._maxDate.setError(peripheralsTestDynamicValues._endDateError);
    }

    /**
     * Every field used here must exist, so all three tabs have to be created before binding.
     */
    @Override
    public void bindController(final ActionController controller) {
        this._xmlCustomComposite.bindController(controller);
        this._xmlStandardComposite.bindController(controller);
        this._panelComposite.bindController(controller);
        // Cancel and apply are ignored; only value changes are forwarded.
        this._maxDate.addListener(new AbstractEditorListener2() {

            @Override
            public void cancelEditor(final AbstractEditor editor) {
                // No action
            }

            @Override
            public void applyEditorValue(final AbstractEditor editor) {
                // No action
            }

            @Override
            public void editorValueChanged(final AbstractEditor editor, final boolean oldValidState, final boolean newValidState) {
                // Invalid entries are not forwarded, so the controller keeps the last valid end
                // date; the Boolean in the pair repeats this check and so is true when sent.
                if (editor.isValueValid()) {
                    PeripheralsTestUI.this._controller.action(PeripheralsTestController.ACTION_PERIPHERALS_TEST_ENDDATE, new Pair<Date, Boolean>(
                            PeripheralsTestUI.this._maxDate.getDate(), editor.isValueValid()));
                }
            }
        });
        this._minDate.addListener(new AbstractEditorListener2() {

            @Override
            public void cancelEditor(final AbstractEditor editor) {
                // No action
            }

            @Override
            public void applyEditorValue(final AbstractEditor editor) {
                // No action
            }

            @Override
            public void editorValueChanged(final AbstractEditor editor, final boolean oldValidState, final boolean newValidState) {
                // Same rule for the start date: only a value that validates reaches the
                // controller.
                if (editor.isValueValid()) {
                    PeripheralsTestUI.this._controller.action(PeripheralsTestController.ACTION_PERIPHERALS_TEST_STARTDATE, new Pair<Date, Boolean>(
                            PeripheralsTestUI.this._minDate.getDate(), editor.isValueValid()));
                }
            }
        });
    }

    /**
     * Fills both date fields, which requires the settings tab (index 0) to have been created.
     */
    protected void setDefaultDates(final Date startDate, final Date endDate) {
        this._minDate.setDate(startDate);
        this._maxDate.setDate(endDate);
    }
}

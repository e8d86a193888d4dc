/*
 * Supplies the soiling report's three dialog tabs. The first two are empty composites; the third
 * holds an expand bar with a standard XML output section and a custom XML-with-XSLT section. The
 * controller pushes value objects into these two composites through the set overloads, reads path
 * validity through the package-private checks, and bindController routes both composites' actions
 * to it. The composites exist only once getTab(2, ...) has run, so every method that delegates to
 * them relies on the output tab being built first.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.soiling;

import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.TabEntry;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CompositeHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CustomXMLOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.StandardXMLOutputComposite;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.turia.common.utils.Pair;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;

public class SoilingUI implements SpecificReportUI, ActionUI {

    /**
     * Builds the empty tab composites and the scrollable expand bar.
     */
    private CompositeHelper _compositeHelper = new CompositeHelper();

    private StandardXMLOutputComposite _xmlStandardComposite;
    private CustomXMLOutputComposite _xmlCustomComposite;

    /**
     * The standard XML section starts collapsed and the custom XML section starts expanded.
     */
    private static final boolean STANDARD_XML_EXPAND_OPEN = false;
    private static final boolean CUSTOM_XML_EXPAND_OPEN = true;

    /**
     * Must match the cases handled in getTab, which are 0, 1 and 2.
     */
    public int getNumberOfTabs() {
        return 3;
    }

    public TabEntry getTab(final int index, final Composite parent) {
        // Assert.isLegal throws IllegalArgumentException for an index outside 0 to 2, before the
        // switch runs.
        Assert.isLegal(index >= 0 && index < getNumberOfTabs());

        switch (index) {
            case 0: {

                // The settings tab is created with no controls.
                Composite settings = _compositeHelper.createEmptyComposite(parent);

                String settingsTabName = CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT);

                return new TabEntry(settings, settingsTabName);
            }

            case 1: {

                // The panel selection tab is created with no controls either.
                Composite panels = _compositeHelper.createEmptyComposite(parent);
                String panelsTabName = CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL);

                return new TabEntry(panels, panelsTabName);
            }

            case 2: {

                // Only this tab creates the two XML composites that the rest of the class uses.
                Composite output = createOutputComposite(parent);
                String outputTabName = CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.GROUP_OUTPUT_SETTINGS_LABEL);

                return new TabEntry(output, outputTabName);
            }
        }

        throw new IllegalArgumentException("Main report dialog requested more tabs than I have!");
    }

    private Composite createOutputComposite(final Composite parent) {

        // The pair's right side is the expand bar that holds the sections; its left side is the
        // outer composite returned as the tab's content.
        Pair<Composite, ExpandBar> pair = _compositeHelper.createScrollableExpandBar(parent);
        ExpandBar bar = pair.getRight();

        // standard XML output

        StandardXMLOutputComposite.StandardXMLOutputConfiguration configStandard = new StandardXMLOutputComposite.StandardXMLOutputConfiguration(ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XML_REPORT_CREATE_XML_REPORT_CHECKBUTTON_LABEL), true,
                ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XML_REPORT_DESTINATION_FILE_LABEL), ".xml", false, SWT.SAVE);

        // The configuration sets a .xml extension and an SWT.SAVE file dialog for the destination
        // file.
        _xmlStandardComposite = new StandardXMLOutputComposite(bar, SWT.NONE, configStandard);

        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_xmlStandardComposite);

        // Index 0 puts the standard section first in the bar.
        ExpandItem standardItem = new ExpandItem(bar, SWT.NONE, 0);
        standardItem.setText(ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XML_REPORT_EXPORT_XML_EXPANDABLE_BAR_TEXT));
        // Passing -1 (SWT.DEFAULT) for both sizes gives the preferred size, so the expanded item
        // is tall enough for the whole composite.
        standardItem.setHeight(_xmlStandardComposite.computeSize(-1, -1).y);
        standardItem.setControl(_xmlStandardComposite);
        standardItem.setExpanded(STANDARD_XML_EXPAND_OPEN);

        // custom XMLOutput
        CustomXMLOutputComposite.CustomXMLOutputConfiguration configCustom = new CustomXMLOutputComposite.CustomXMLOutputConfiguration(ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_WITH_XML_OUTPUT_REPORT_CHECKBUTTON_LABEL),
                ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_WITH_XML_OUTPUT_BROWSE_CUSTOM_DESTINATION_XML_LABEL), ".xml", false, SWT.SAVE,
                ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_FILE_CHOOSER_GROUP_LABEL), ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_BROWSE_CUSTOM_XSLT_LABEL),
                ".xsl", false, SWT.OPEN);

        // Its configuration pairs a .xml destination with an SWT.SAVE dialog and a .xsl XSLT file
        // picked with an SWT.OPEN dialog.
        _xmlCustomComposite = new CustomXMLOutputComposite(bar, SWT.NONE, configCustom);

        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_xmlCustomComposite);
        // Index 1 places the custom section below the standard one.
        ExpandItem customItem = new ExpandItem(bar, SWT.NONE, 1);
        customItem.setText(ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_CUSTOM_EXPANDABLE_BAR_TEXT));
        customItem.setHeight(_xmlCustomComposite.computeSize(-1, -1).y);
        customItem.setControl(_xmlCustomComposite);
        customItem.setExpanded(CUSTOM_XML_EXPAND_OPEN);

        return pair.getLeft();
    }

    /**
     * Always opens on the settings tab.
     */
    public int getInitialTabIndex() {

        return 0;
    }

    private static final int INITIAL_TAB = 0;

    /**
     * Delegates directly, so a call before the output tab exists meets a null composite.
     */
    void set(final StandardXMLOutputComposite.StandardXMLDynamicValues standardXmlValues) {
        _xmlStandardComposite.set(standardXmlValues);
    }

    void set(final CustomXMLOutputComposite.CustomDynamicValues customXmlValues) {
        _xmlCustomComposite.set(customXmlValues);
    }

    boolean isStandardXmlFilePathValid() {
        return _xmlStandardComposite.isPathValid();
    }

    /**
     * Checks the custom XML destination path, separate from the XSLT path check below.
     */
    boolean isCustomXmlFilePathValid() {
        return _xmlCustomComposite.isXmlPathValid();
    }

    boolean isCustomXmlXsltPathValid() {
        return _xmlCustomComposite.isXsltPathValid();
    }

    /**
     * Binds both composites so that actions from either one reach the same controller.
     */
    public void bindController(final ActionController controller) {
        _xmlCustomComposite.bindController(controller);
        _xmlStandardComposite.bindController(controller);

    }

}

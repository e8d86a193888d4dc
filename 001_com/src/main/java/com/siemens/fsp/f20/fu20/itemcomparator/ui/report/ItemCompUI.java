/*
 * Builds the widgets for the item comparison report page inside the shared report dialog as three
 * tabs: report options, an empty panel-selection tab, and PDF output settings. The dialog asks for
 * each tab by index. Building the options and output tabs creates the two setting composites that
 * the later set, bindController and areValuesValid calls delegate to. Those calls therefore work
 * only after tabs 0 and 2 have been built. The controller passed in is kept, but action wiring
 * comes through bindController.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.report;

import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.TabEntry;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CompositeHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.dialogs.ItemCompSettingsComposite;
import com.siemens.fsp.turia.common.utils.Pair;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;

public class ItemCompUI implements SpecificReportUI, ActionUI {

    // Layout related constants:
    private static final int DEFAULT_LAYOUT_HORIZONTAL_SPACE = 5;
    /**
     * Vertical gap between rows in the output tab, paired with the horizontal space above.
     */
    private static final int LAYOUT_VERTICAL_SPACE = 10;
    /**
     * Must match the number of tab index constants below; getTab asserts indexes fall below it.
     */
    private static final int NO_OF_TABS = 3;
    private static final int SETTINGS_TAB = 0;
    private static final int PANEL_TAB = 1;
    private static final int OUTPUT_TAB = 2;
    /**
     * The dialog opens on the report options tab first.
     */
    private static final int INITIAL_TAB = SETTINGS_TAB;

    private ItemCompController _controller;
    /**
     * Supplies the empty panel composite and the scrollable expand bar for the output tab.
     */
    private CompositeHelper _compositeHelper = new CompositeHelper();

    /**
     * Both composites stay null until their tab is built by getTab.
     */
    private PDFOutputComposite _pdfSettings;
    private ItemCompSettingsComposite _itemCompSettings;

    public ItemCompUI(ItemCompController controller) {
        _controller = controller;
    }

    @Override
    public int getNumberOfTabs() {
        return NO_OF_TABS;
    }

    @Override
    public TabEntry getTab(final int index, final Composite parent) {
        // The assertion rejects a bad index before the switch, so the default branch is only
        // reached if the constants and the tab count disagree.
        Assert.isLegal((index >= 0) && (index < NO_OF_TABS));
        switch (index) {
        case SETTINGS_TAB:
            Composite settingsComposite = createSettingsComposite(parent);
            String settingsTabName = CoreReportsUIPlugin.getDefault()
                    .getResourceString(CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT);
            return new TabEntry(settingsComposite, settingsTabName);

        // The panel tab has no content of its own, only an empty composite with a localized label.
        case PANEL_TAB:
            Composite panelComposite = _compositeHelper.createEmptyComposite(parent);
            String panelTabName = CoreReportsUIPlugin.getDefault()
                    .getResourceString(CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL);
            return new TabEntry(panelComposite, panelTabName);

        case OUTPUT_TAB:
            Composite outComposite = createOutputComposite(parent);
            String outputTabName = CoreReportsUIPlugin.getDefault()
                    .getResourceString(CoreReportsUIResourceKeys.GROUP_OUTPUT_SETTINGS_LABEL);
            return new TabEntry(outComposite, outputTabName);
        default:
            throw new IllegalArgumentException("Main report dialog requested more tabs than I have!");
        }

    }

    /**
     * A wrapper composite filling the tab holds the comparison settings composite, which is kept
     * for later set and bind calls.
     */
    private Composite createSettingsComposite(final Composite parent) {
        Composite result = new Composite(parent, SWT.NONE);
        GridLayoutFactory.swtDefaults().applyTo(result);
        GridDataFactory.swtDefaults().align(GridData.FILL, GridData.FILL).grab(true, true).applyTo(result);
        _itemCompSettings = new ItemCompSettingsComposite(result, SWT.NONE);
        return result;
    }

    private Composite createOutputComposite(final Composite parent) {

        // Output configuration for a save-style file dialog that uses the default report file
        // extension.
        PDFOutputComposite.PdfOutputConfiguration config = new PDFOutputComposite.PdfOutputConfiguration(false, true,
                SWT.SAVE, CoreReportUiUtils.getDefaultExtension());

        // Left of the pair is the outer scrollable composite for the tab; right is the expand bar
        // that holds the sections.
        Pair<Composite, ExpandBar> result = _compositeHelper.createScrollableExpandBar(parent);
        ExpandBar bar = result.getRight();

        Composite composite = new Composite(bar, SWT.NONE);
        // Narrow one-pixel margins with the layout spacing constants between rows and columns.
        GridLayoutFactory.swtDefaults().extendedMargins(1, 1, 1, 1)
                .spacing(DEFAULT_LAYOUT_HORIZONTAL_SPACE, LAYOUT_VERTICAL_SPACE).applyTo(composite);
        GridDataFactory.swtDefaults().align(GridData.FILL, GridData.FILL).grab(true, true).applyTo(composite);

        // create the pdf settings group
        _pdfSettings = new PDFOutputComposite(composite, SWT.NONE, config);
        GridDataFactory.swtDefaults().align(GridData.FILL, GridData.FILL).grab(true, true).applyTo(_pdfSettings);

        // add pdf output stuff
        ExpandItem pdfItem = new ExpandItem(bar, 0, 0);
        pdfItem.setText(CoreReportsUIPlugin.getDefault()
                .getResourceString(CoreReportsUIResourceKeys.OUTPUT_SETTINGS_PDF_SETTINGS_TEXT));
        // Expand items do not size themselves, so the height is set to the composite's preferred
        // height to show it in full.
        pdfItem.setHeight(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        pdfItem.setControl(composite);
        pdfItem.setExpanded(true);

        // The outer scrollable composite is returned, not the bar, so the tab gets scrolling.
        return result.getLeft();
    }

    @Override
    public int getInitialTabIndex() {
        return INITIAL_TAB;
    }

    /**
     * Reads only the PDF settings, so it requires the output tab to have been built.
     */
    public boolean areValuesValid() {
        return _pdfSettings.areValuesValid();
    }

    public void set(PDFOutputComposite.PDFOutputDynamicValues dynamicValues) {
        // Pushes the shared PDF values into the widgets; the controller calls this from postSetup.
        _pdfSettings.set(dynamicValues);

    }

    @Override
    public void bindController(ActionController controller) {
        // Both composites send their actions to the same controller, which tells them apart by
        // action ID.
        _pdfSettings.bindController(controller);
        _itemCompSettings.bindController(controller);
    }

    public void set(ItemCompSettingsComposite.ItemCompDynamicValues dynamicValues) {
        // Shows the shared full-or-difference values, the object the controller changes on each
        // toggle.
        _itemCompSettings.set(dynamicValues);
    }
}

/*
 * Supplies the report dialog with three tabs: header settings, an empty composite under the panel
 * selection label, and XLSX output settings inside a scrollable expand bar. The header settings
 * panel and the output composite are only created when tabs 0 and 2 are requested. So getTab must
 * run for both before areValuesValid, set or bindController, which use them without null checks.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.dialergroup;

import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.TabEntry;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CompositeHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputComposite;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.turia.common.utils.Pair;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;

/**
 * UI definition.
 */
public class DialerGroupUI implements SpecificReportUI, ActionUI {
    
    /**
     * The dialog opens on the header settings tab.
     */
    private static final int INITIAL_TAB = 0;
    /**
     * The XLSX output expand item starts expanded.
     */
    private static final boolean CUSTOM_PDF_EXPAND_OPEN = true;
    
    private CompositeHelper _compositeHelper = new CompositeHelper();
    private PDFOutputComposite _xlsxOutputSettings;
    private DialerGroupSettings _dialerGroupHeadersSettings = null;
    
    @Override
    public int getNumberOfTabs() {
        // Must match the range checked in getTab and the cases of its switch.
        return 3;
    }
    
    @Override
    public TabEntry getTab(final int index, final Composite parent) {
        // Assert.isLegal throws for an index outside 0 to 2 before the switch, so the default
        // branch is not reached for such indexes.
        Assert.isLegal(index >= 0 && index < 3);
        switch (index) {
            case 0:
                final Composite settings = createSettingComposite(parent);
                final String settingsTabName = CoreReportsUIPlugin.getDefault().getResourceString(
                        CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT);
                return new TabEntry(settings, settingsTabName);
            case 1:
                // Only an empty composite is returned; nothing in this class fills it.
                final Composite panels = _compositeHelper.createEmptyComposite(parent);
                final String panelsTabName = CoreReportsUIPlugin.getDefault().getResourceString(
                        CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL);
                return new TabEntry(panels, panelsTabName);
            case 2:
                final Composite output = createOutputComposite(parent);
                final String outputTabName = CoreReportsUIPlugin.getDefault().getResourceString(
                        CoreReportsUIResourceKeys.GROUP_OUTPUT_SETTINGS_LABEL);
                return new TabEntry(output, outputTabName);
            
            default:
                throw new IllegalArgumentException("Main report dialog requested more tabs than I have!");
        }
    }

    /**
     * Create the DialerGroup selection composite
     * @param parent
     * @return
     */
    private Composite createSettingComposite(final Composite parent) {
        // Kept in a field so bindController can bind the controller to the same panel shown in the
        // tab.
        this._dialerGroupHeadersSettings = new DialerGroupSettings(parent, SWT.NONE);
        return this._dialerGroupHeadersSettings;
    }

    @Override
    public int getInitialTabIndex() {
   		return INITIAL_TAB;
    }
    
    private Composite createOutputComposite(final Composite parent) {
        // set initial configuration
        final PDFOutputComposite.PdfOutputConfiguration config = new PDFOutputComposite.PdfOutputConfiguration(false, true, 8192,
                ".xlsx",
                ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XLSX_REPORT_XLSXOUTPUT_LABEL));

        // The helper returns the scrollable composite on the left, used as the tab content, and
        // the expand bar on the right, which holds the item.
        final Pair<Composite, ExpandBar> result = _compositeHelper.createScrollableExpandBar(parent);
        
        // get the expand bar
        final ExpandBar bar = result.getRight();
        final Composite composite = new Composite(bar, SWT.NONE);
        GridLayoutFactory.swtDefaults().extendedMargins(1, 1, 1, 1).spacing(5, 10).applyTo(composite);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(composite);
        _xlsxOutputSettings = new PDFOutputComposite(composite, SWT.NONE, config);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_xlsxOutputSettings);
        
        // finalize expand item
        final ExpandItem xlsxItem = new ExpandItem(bar, SWT.NONE, 0);
        xlsxItem.setText(ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XLSX_REPORT_EXPANDITEM_TEXT));
        xlsxItem.setHeight(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        xlsxItem.setControl(composite);
        xlsxItem.setExpanded(CUSTOM_PDF_EXPAND_OPEN);
        
        // return the scrollable composite
        return result.getLeft();
    }
	
    public boolean areValuesValid() {
        // Validity comes from the output composite only; header selection does not affect it.
        return _xlsxOutputSettings.areValuesValid();
    }
    
    public void set(final PDFOutputComposite.PDFOutputDynamicValues dynamicValues) {
        this._xlsxOutputSettings.set(dynamicValues);
    }

    @Override
    public void bindController(final ActionController controller) {
        // The output composite is bound first, then the header panel, whose binding sends the
        // starting header map to the controller right away.
        _xlsxOutputSettings.bindController(controller);
        this._dialerGroupHeadersSettings.bindController(controller);
    }

}

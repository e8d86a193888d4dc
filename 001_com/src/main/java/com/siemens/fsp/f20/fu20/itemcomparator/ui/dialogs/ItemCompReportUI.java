/*
 * Builds the tabbed settings panel for the item comparison report and turns the user's choices
 * into report parameters. The constructor creates three tabs: report options, an empty
 * panel-selection tab and PDF output settings. It then seeds both child composites with default
 * values and registers itself as their controller. Widget events arrive through action, which
 * copies each change into the dynamic-value holders and re-enables the owning dialog. Before
 * closing, the dialog can call isReadyToClose, and getReportParameters reads the holders,
 * resolving the page size and orientation indexes against the report data lists.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.ReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CompositeHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.PDFOutputHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.parameters.ItemCompReportParameters;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;

public class ItemCompReportUI extends Composite implements ActionController {

    /**
     * Created in createUI, so it is null until the constructor has run that method.
     */
    private PDFOutputComposite      _pdfComposite;
    private ItemCompSettingsComposite       _itemCompComposite;

    /**
     * Mutable holders that action updates and getReportParameters reads; the same objects are
     * handed to the composites' set calls.
     */
    private ItemCompSettingsComposite.ItemCompDynamicValues   _itemCompDynamicValues;
    private PDFOutputComposite.PDFOutputDynamicValues  _pdfDynamicValues;

    private CTabFolder                      _tabFolder;

    private ReportSDataInterface            _reportSData;
    private PDFOutputHelper                 _pdfOutputHelper;

    private CompareItemDialog      _mainDialog;

    /**
     * Both mainDialog and reportSData must be non-null, and Assert fails fast otherwise.
     */
    public ItemCompReportUI(final CompareItemDialog mainDialog, final Composite parent, final int style, final ReportSDataInterface reportSData) {
        super(parent, style);

        Assert.isNotNull(mainDialog);
        Assert.isNotNull(reportSData);

        _mainDialog = mainDialog;
        _reportSData = reportSData;
        // The helper needs the report data and its type name, so it is built before the UI so that
        // its defaults are ready right after createUI.
        _pdfOutputHelper = new PDFOutputHelper(ModelHolder.getInstance(), _reportSData, _reportSData.getReportTypeName());

        // Must run before the set and bindController calls below, because it creates the two
        // composites they use.
        createUI();

        _pdfDynamicValues = _pdfOutputHelper.getDefaultDynamicValues();
        _pdfComposite.set(_pdfDynamicValues);

        // Defaults to a full report with differences-only off, which matches the radio button
        // preselected by the settings composite.
        _itemCompDynamicValues = new ItemCompSettingsComposite.ItemCompDynamicValues(true, false);
        _itemCompComposite.set(_itemCompDynamicValues);
        // The item composite adds its listeners only in bindController, so its earlier set call
        // cannot trigger action.
        _pdfComposite.bindController(this);
        _itemCompComposite.bindController(this);

    }

    private void createUI() {

        GridLayoutFactory.swtDefaults().applyTo(this);
        GridDataFactory.fillDefaults().applyTo(this);

        _tabFolder = new CTabFolder(this, SWT.TOP);
        GridLayoutFactory.swtDefaults().applyTo(_tabFolder);
        // Indents the tab folder by 4 pixels horizontally.
        GridDataFactory.fillDefaults().indent(4, SWT.MIN).applyTo(_tabFolder);

        // Setting
        CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);

        // Each tab gets its own grid-laid composite as its control, and the tab item is labelled
        // afterwards.
        Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
        GridLayoutFactory.swtDefaults().applyTo(tabComposite);
        GridDataFactory.fillDefaults().applyTo(tabComposite);

        createSettings(tabComposite);

        tabItem.setText(CoreReportsUIPlugin.getDefault().getResourceString(
                CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT));
        tabItem.setControl(tabComposite);

        // Panel Selection
        tabItem = new CTabItem(_tabFolder, SWT.NONE);
        tabComposite = new Composite(_tabFolder, SWT.NONE);
        GridLayoutFactory.swtDefaults().applyTo(tabComposite);
        GridDataFactory.fillDefaults().applyTo(tabComposite);
        // The panel selection tab holds only an empty placeholder composite.
        new CompositeHelper().createEmptyComposite(tabComposite);
        tabItem.setText(CoreReportsUIPlugin.getDefault().getResourceString(
                CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL));
        tabItem.setControl(tabComposite);

        // Output Settings
        tabItem = new CTabItem(_tabFolder, SWT.NONE);
        tabComposite = new Composite(_tabFolder, SWT.NONE);
        GridLayoutFactory.swtDefaults().applyTo(tabComposite);
        GridDataFactory.fillDefaults().applyTo(tabComposite);
        final PDFOutputComposite.PdfOutputConfiguration config = new PDFOutputComposite.PdfOutputConfiguration(false, true,
                8192, CoreReportUiUtils.getDefaultExtension());
        _pdfComposite = new PDFOutputComposite(tabComposite, SWT.NONE, config);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_pdfComposite);
        tabItem.setText(CoreReportsUIPlugin.getDefault().getResourceString(
                CoreReportsUIResourceKeys.GROUP_OUTPUT_SETTINGS_LABEL));
        tabItem.setControl(tabComposite);

        // Opens on the first tab, the report options.
        _tabFolder.setSelection(0);
    }

    private void createSettings(final Composite tabComposite) {

        _itemCompComposite= new ItemCompSettingsComposite(tabComposite, SWT.NONE);
    }

    @Override
    public void setVisible(final boolean visible) {
        super.setVisible(visible);
        // The tab folder's visibility is toggled along with this composite.
        _tabFolder.setVisible(visible);
    }

    @Override
    public void action(final String actionId, final Object data) {

        // A switch on a String throws NullPointerException when actionId is null.
        switch (actionId) {
        case "actionPdfFilename":
            // The data is expected as a pair of file path and flag; the path is stored only when
            // the flag is true, but the dialog is re-enabled either way.
            final Pair<String, Boolean> pair = (Pair<String, Boolean>) data;
            if (pair.getRight()) {
                _pdfDynamicValues.setPdfFilePath(pair.getLeft());
            }
            _mainDialog.setEnabled(true);
            break;
        case "actionPdfPagesize":
            // The unboxing cast throws on null data; the index is later used to look up the report
            // data's page size list.
            final int pageSizeIndex = (Integer) data;
            _pdfDynamicValues.setPageSizeIndex(pageSizeIndex);
            _mainDialog.setEnabled(true);
            break;
        case "actionPdfPageorientation":
            final int orientationIndex = (Integer) data;
            _pdfDynamicValues.setPageOrientationIndex(orientationIndex);
            _mainDialog.setEnabled(true);
            break;
        // The checkbox state itself is not stored here, and the event only re-enables the dialog.
        case "actionPdfCheckbox":
            _mainDialog.setEnabled(true);
            break;

        case "itemCompFull":
            // With SWT radio buttons, clicking differences-only also deselects full, so this can
            // arrive as false followed by itemCompDifference true.
            _itemCompDynamicValues.setFullSelected((Boolean) data);
            _mainDialog.setEnabled(true);
            break;
        case "itemCompDifference":
            _itemCompDynamicValues.setDifferenceSelected((Boolean) data);
            _mainDialog.setEnabled(true);
            break;

        default:
            // Any id not listed above is rejected, so new widget actions must get a case here.
            throw new IllegalArgumentException("UI sent me an action I do not know about:" + actionId);

        }

    }

    /**
     * Starts from the PDF values' validity and, when this panel is enabled and the main dialog's
     * report button is selected, also asks about overwriting the output file. Because of the &=,
     * invalid values still give false even if the user agrees to overwrite.
     */
    public boolean isReadyToClose() {
        boolean isReadyToClose = hasValidValues();

        /**
         * Overwrite existing file
         * */
        if (isEnabled() && _mainDialog.getReportButtonSelection()) {

            final Map<String, String> replaceMap = new HashMap<String, String>();
            // The FILENAME placeholder in the message text is replaced with the chosen PDF path.
            replaceMap.put("FILENAME", _pdfDynamicValues.getPdfFilePath());
            final String messageText = CoreUIPlugin.getDefault().getResourceString(
                    CoreUIResourceKeys.KEY_MESSAGEBOX_SAVEASDIALOG, replaceMap);
            final String dialogLabel = CoreUIPlugin.getDefault().getResourceString(
                    CoreUIResourceKeys.KEY_SAVEASDIALOG_WINDOWTITLE);

            isReadyToClose &= UserInteractionDialog.canContinueWithExistingFile(_pdfDynamicValues.getPdfFilePath(),
                    dialogLabel, messageText);

        }

        return isReadyToClose;
    }

    /**
     * Only the PDF output settings are checked, and the report-type radio choice is never
     * validated.
     */
    public boolean hasValidValues() {
        return _pdfComposite.areValuesValid();
    }

    /**
     * Fills and returns the caller's own object. The full-tree flag comes from the full selection
     * alone, so differences-only is expressed only as full being false.
     */
    public ItemCompReportParameters getReportParameters(final ItemCompReportParameters reportParameters) {
        reportParameters.setReportFullTree(_itemCompDynamicValues.isFullSelected());
        reportParameters.setOutputFileName(_pdfDynamicValues.getPdfFilePath());
        // The stored indexes must lie within the report data lists, or List.get throws
        // IndexOutOfBoundsException.
        reportParameters.setReportPageOrientation(_reportSData.getPageOrientationList().get(
                _pdfDynamicValues.getPageOrientationIndex()));
        reportParameters.setReportPageSize(_reportSData.getPageSizeList().get(_pdfDynamicValues.getPageSizeIndex()));

        return reportParameters;

    }

}

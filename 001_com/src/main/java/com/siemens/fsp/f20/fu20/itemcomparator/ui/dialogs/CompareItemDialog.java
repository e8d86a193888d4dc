package com.siemens.fsp.f20.fu20.itemcomparator.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.presentation.adapters.LocalizedEntry;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ItemCompReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.ReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.SimpleReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.TMDReportHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.parameters.ItemCompReportParameters;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.plugin.ItemComparatorUIPlugin;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.plugin.ItemComparatorUIResourceKeys;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.providers.ItemCompUIReportContentProvider;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.providers.ItemCompUIReportLabelProvider;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.providers.ItemCompUIReportModelHolder;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.LocalizedEntryFactory;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * An implementation of <code>Dialog</code> which shows to the user the possible options while comparing items. These
 * options are:<br>
 * <ul>
 * <li>Browse for the configuration with which the current one should be compared.</li>
 * <li>Choose if the comparison dialog should be shown.</li>
 * <li>Choose if the report should be created.</li>
 * </ul>
 * <p>
 * If the dialog is closed normally, the modal result can be optained via {@link #getResult()}.
 * 
 */
public class CompareItemDialog extends BaseDialog {

    private static final int DEFAULT_MARGIN          = 0;
    private static final int DEFAULT_INDENT = 0;

    private static final int GRID_LAYOUT_COL_NUM     = 3;
    private static final int GRID_LAYOUT_RIGHT_MARGIN= 6;
    private static final int BDV_FSC_LABEL_HORRIZONTAL_INDENT = 5;

    private static final String COMPARE_ITEM_DIALOG_SETTINGS_SECTION_ID = "compareItemDialogSettingsSectionId"; //$NON-NLS-1$

    private static final String WILDCARD = "*"; //$NON-NLS-1$

    private static final String ALL_FILE_EXTENSION = "*.*"; //$NON-NLS-1$

    /**
     * Shared across all dialog instances; it is reset in dispose.
     */
    private static List<LocalizedEntry> _allAttributesForFilter = null;

    private static List<LocalizedEntry> _chosenAttributesForFilter = null;

    private static void setAllAttributesForFilter(final List<LocalizedEntry> allAttributesForFilter) {
        _allAttributesForFilter = allAttributesForFilter;
    }

    /**
     * Constant used as a key for the value of report parameters
     */
    public static final String REPORT_PARAMETERS = "reportparameters"; //$NON-NLS-1$

    /**
     * Constant used as a key for the path of the configuration with which the current selected one should be compared.
     */
    public static final String COMPARE_TO_CONFIGURATION_KEY = "comparetoconfiguration"; //$NON-NLS-1$

    /**
     * Constant used as a key for the 'show comparison dialog' flag.
     */
    public static final String SHOW_COMPARISON_DIALOG_KEY = "showcomparisondialog"; //$NON-NLS-1$

    /**
     * Constant used as a key for the 'create report' flag.
     */
    public static final String CREATE_REPORT_KEY = "report"; //$NON-NLS-1$

    /**
     * Constant used for filtering the extensions of the fileDialog used to choose bdv
     */
    static final String[] BDV_EXTENSIONS = new String[] { ALL_FILE_EXTENSION, "*.BDV" }; //$NON-NLS-1$

    /**
     * Constant used for filtering the extensions of the fileDialog used to choose site
     */
    static final String[] SITE_EXTENSIONS = new String[] { "*.fsc", ALL_FILE_EXTENSION }; //$NON-NLS-1$

    private HashMap<String, Object> _result;

    private Text _configurationToCompareText;

    private Button _showComparisonDialogButton;

    private Button _reportButton;

    private Shell _parentShell;

    private static final String EMPTY_STRING = ""; //$NON-NLS-1$

    private String _sourceConfigurationPath = EMPTY_STRING;

    private ItemCompReportUI _reportUI;

    /**
     * Every edit of the path re-checks whether comparison is possible.
     */
    private final ModifyListener _modifyListener = new ModifyListener() {

        @Override
        public void modifyText(final ModifyEvent e) {
            // Updates the state of the OK button.
            getOkButton().setEnabled(canCompare());
        }
    };

    private ReportSDataInterface _reportSDataInterface;

    private ItemCompReportParameters _reportParameters;

    /**
     * Constructs a <code>CompareItemDialog</code> for the given parent <code>shell</code> . The current
     * selected configuration path is also given.
     * 
     * @param parentShell
     *            the parent <code>Shell</code>.
     * @param sourceConfigurationPath
     *            the current selected configuration path.
     */
    public CompareItemDialog(final Shell parentShell,
                             final String sourceConfigurationPath) {
        super(parentShell);
        _parentShell = parentShell;
        _sourceConfigurationPath = sourceConfigurationPath;

        // makes the dialog modal to the application
        setShellStyle(getShellStyle() | SWT.APPLICATION_MODAL);
    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#configureShell(Shell)
     */
    @Override
    protected void configureShell(final Shell shell) {
        super.configureShell(shell);

        shell.setText(ItemComparatorUIPlugin.getDefault().getResourceString(
                                                                            ItemComparatorUIResourceKeys.KEY_DIALOGS_COMPAREITEMDIALOG_TITLE));
        shell.setToolTipText(ItemComparatorUIPlugin.getDefault().getResourceString(
                                                                                   ItemComparatorUIResourceKeys.KEY_DIALOGS_COMPAREITEMDIALOG_TOOLTIP));
        // The dialog icon is taken from the active workbench window, so an active window must
        // exist when the shell is configured.
        shell.setImage(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage());
    }

    /**
     * Create the dialog inner layout.
     * 
     * @param parent
     *            the parent <code>Composite</code>.
     * @return the dialog area <code>Control</code>.
     */
    @Override
    protected Control createDialogArea(final Composite parent) {
        final Composite dialogAreaComposite = new Composite(parent, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(dialogAreaComposite);
        GridLayoutFactory.swtDefaults().applyTo(dialogAreaComposite);

        final Label bdvOrFscLabel = new Label(dialogAreaComposite, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).indent(BDV_FSC_LABEL_HORRIZONTAL_INDENT, DEFAULT_INDENT).applyTo(bdvOrFscLabel);
        bdvOrFscLabel.setText(_sourceConfigurationPath);

        final Composite configurationToCompareComposite = new Composite(dialogAreaComposite, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(configurationToCompareComposite);
        GridLayoutFactory.swtDefaults().numColumns(GRID_LAYOUT_COL_NUM).
            extendedMargins(DEFAULT_MARGIN, GRID_LAYOUT_RIGHT_MARGIN, DEFAULT_MARGIN, DEFAULT_MARGIN).applyTo(configurationToCompareComposite);

        final Label configurationLabel = new Label(configurationToCompareComposite, SWT.NONE);
        GridDataFactory.swtDefaults().applyTo(configurationLabel);
        configurationLabel.setText(ItemComparatorUIPlugin.getDefault().getResourceString(
                                                                                         ItemComparatorUIResourceKeys.KEY_DIALOGS_COMPAREITEMDIALOG_CONFIGURATIONLABEL));

        _configurationToCompareText = new Text(configurationToCompareComposite, SWT.BORDER);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(_configurationToCompareText);
        _configurationToCompareText.addModifyListener(_modifyListener);

        final Button browseButton = new Button(configurationToCompareComposite, SWT.NONE);
        browseButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(final SelectionEvent e) {
                String fileResult;
                // A Site base item gets the site filter list with fsc files first; any other item
                // gets the BDV list.
                if (ModelHolder.getInstance().getBaseItem() instanceof Site) {
                    fileResult = openFileDialog(SITE_EXTENSIONS, new File(getActualStorageLocation()).getAbsolutePath(), _parentShell);
                } else {
                    fileResult = openFileDialog(BDV_EXTENSIONS, new File(getActualStorageLocation()).getAbsolutePath(), _parentShell);
                }

                // A null result means the file dialog was cancelled, and the current path is kept.
                if (fileResult != null) {
                    _configurationToCompareText.setText(fileResult);
                }

                // Moving focus through the text field and then back to the browse button makes the
                // text control react to the newly set path before focus returns to the button.
                _configurationToCompareText.forceFocus();
                browseButton.forceFocus();
            }
        });

        GridDataFactory.swtDefaults().applyTo(browseButton);
        browseButton.setText(ItemComparatorUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_BROWSE_RESOURCE_KEY));

        Group comparisonOutputGroup = new Group(dialogAreaComposite, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(comparisonOutputGroup);
        comparisonOutputGroup.setText(ItemComparatorUIPlugin.getDefault().getResourceString(
                                                                                            ItemComparatorUIResourceKeys.KEY_DIALOGS_COMPAREITEMDIALOG_COMPARISONOUTPUTGROUP));
        GridLayoutFactory.swtDefaults().applyTo(comparisonOutputGroup);

        // Add comparison dialog
        _showComparisonDialogButton = new Button(comparisonOutputGroup, SWT.RADIO);
        GridDataFactory.swtDefaults().applyTo(_showComparisonDialogButton);
        _showComparisonDialogButton.setText(ItemComparatorUIPlugin.getDefault().getResourceString(
                                                                                                  ItemComparatorUIResourceKeys.KEY_DIALOGS_COMPAREITEMDIALOG_SHOWCOMPARISONDIALOGBUTTON));
        _showComparisonDialogButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(final SelectionEvent e) {
                // Updates the state of the OK button.
                getOkButton().setEnabled(canCompare());
            }
        });
        _showComparisonDialogButton.setSelection(true);

        //Add report
        _reportButton = new Button(comparisonOutputGroup, SWT.RADIO);
        _reportButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(final SelectionEvent e) {
                // The radio selection drives the visibility of the report options.
                _reportUI.setVisible(_reportButton.getSelection());
                // Updates the state of the OK button.
                getOkButton().setEnabled(canCompare());
            }

        });
        _reportButton.setText(ItemComparatorUIPlugin.getDefault().getResourceString(
                                                                                    ItemComparatorUIResourceKeys.KEY_DIALOGS_COMPAREITEMDIALOG_REPORTBUTTON));

        String perspectiveId = CoreReportUiUtils.getUIPerspectiveName();
        Taskcard taskcard = CoreReportUiUtils.toTaskcard(perspectiveId);

        TMDReportHelper tmdHelper = new TMDReportHelper(CoreReportType.ITEMCOMP_REPORT, taskcard);
        ReportInfo tmdReport = tmdHelper.getReportInfos();

        // With no stored report info a default item comparison adapter is used; either adapter is
        // then given the possibly null report info.
        ReportInfoAdapter reportInfoAdapter = tmdReport != null ? new ReportInfoAdapter() : new ItemCompReportInfoAdapter();
        reportInfoAdapter.setReportInfoWrapper(tmdReport);

        _reportSDataInterface = new SimpleReportSDataInterface(reportInfoAdapter);
        _reportUI = new ItemCompReportUI(this, dialogAreaComposite, SWT.NONE, _reportSDataInterface);
        // The report UI is shown only while the report option is selected; the comparison option
        // starts selected, so it starts hidden.
        _reportUI.setVisible(_reportButton.getSelection());
        dialogAreaComposite.layout();
        return dialogAreaComposite;
    }

    /**
     * Returns the storage location for the current base item: the site storage location if the base item is a
     * {@link Site}, otherwise the BDV storage location.
     * 
     * @return the storage location of the currently selected item.
     */

    public static String getActualStorageLocation() {
        String result;
        // Anything that is not a Site, including a null base item, uses the BDV storage location.
        if (ModelHolder.getInstance().getBaseItem() instanceof Site) {
            result = SiteManager.getDefault().getStorageLocation().getPath();
        } else {
            result = BDVManager.getDefault().getStorageLocation().getPath();
        }
        return result;
    }

    /**
     * Create the buttons on the button bar.
     * 
     * @param parent
     *            the parent <code>Composite</code>.
     */
    @Override
    protected void createButtonsForButtonBar(final Composite parent) {
        createButton(parent, IDialogConstants.OK_ID, ItemComparatorUIPlugin.getDefault().getResourceString(
                                                                                                           GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY), true);
        createButton(parent, IDialogConstants.CANCEL_ID, ItemComparatorUIPlugin.getDefault().getResourceString(
                                                                                                               GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY), false);

        // The OK button exists only after it is created above, so its initial state is set here
        // rather than in createDialogArea.
        getOkButton().setEnabled(canCompare());

        // Change the size of the dialog
        changeSize();
    }

    /**
     * The OK button was released - asks the dialog to close.
     */
    @Override
    protected void okPressed() {
        // The dialog stays open while the report UI reports it is not ready, so no result is
        // collected.
        if (_reportUI.isReadyToClose()) {
            _result = collectResult();
            super.okPressed();
        }
    }

    /**
     * The cancel button was released - asks the dialog to close.
     */
    @Override
    protected void cancelPressed() {
        // A null result tells callers of getResult that the dialog was cancelled.
        _result = null;
        super.cancelPressed();
    }

    private HashMap<String, Object> collectResult() {
        final HashMap<String, Object> collectedresult = new HashMap<String, Object>();

        collectedresult.put(COMPARE_TO_CONFIGURATION_KEY, getConfigurationToCompareText().getText());
        collectedresult.put(SHOW_COMPARISON_DIALOG_KEY, getShowComparisonDialogButtonSelection());
        collectedresult.put(CREATE_REPORT_KEY, getReportButtonSelection());
        // Report parameters are reset on every collection, so the map holds REPORT_PARAMETERS only
        // when the report option is selected and the report UI has valid values.
        _reportParameters = null;
        if(getReportButtonSelection() && _reportUI.hasValidValues()){

            final ModelHolder modelHolder = ModelHolder.getInstance();

            _reportParameters = new ItemCompReportParameters();

            _reportParameters.setLabelProvider(new ItemCompUIReportLabelProvider());
            _reportParameters.setModelHolder(new ItemCompUIReportModelHolder());

            _reportParameters.setFontProvider(new CoreReportsUIFontProvider());
            _reportParameters.setCurrentBaseItem(modelHolder.getBaseItem());
            _reportParameters.setCompareToBaseItemPath(getConfigurationToCompareText().getText());
            _reportParameters.setCurrentItemMode(modelHolder.getItemMode());
            _reportParameters.setContentProvider(new ItemCompUIReportContentProvider());
            // The PDF writer is built from the font provider set just above, so the font provider
            // must be set first.
            _reportParameters.setFileWriter(FileWriterFactory.getPdfFileWriter(_reportParameters.getFontProvider()));
            _reportParameters.setReportSDataInterface(_reportSDataInterface);
            _reportParameters.setFilteredAttributes(getChosenAttributesForReport());
            // The report UI may return a different parameters object, so the returned one is kept
            // and put into the result.
            _reportParameters = _reportUI.getReportParameters(_reportParameters);
            collectedresult.put(REPORT_PARAMETERS, _reportParameters);
        }
        return collectedresult;
    }

    /**
     * Opens an open file dialog. The given absolute path is used as filter path. It returns the chosen file
     * or <code>null</code>.
     * 
     * @param filterExtensions
     *            the file extensions to filter by
     * @param absolutePath
     *            the initial filter path
     * @param parent
     *            the parent <code>Shell</code>
     * @return the chosen file or <code>null</code>
     */
    private String openFileDialog(final String[] filterExtensions, final String absolutePath, final Shell parent) {
        FileDialog fileDialog = new FileDialog(parent, SWT.APPLICATION_MODAL);
        fileDialog.setFilterExtensions(filterExtensions);
        fileDialog.setFilterPath(absolutePath);
        // Returns the chosen path, or null if the dialog is cancelled.
        return fileDialog.open();
    }

    // Methods for the different control elements:

    private Text getConfigurationToCompareText() {
        return _configurationToCompareText;
    }

    private boolean getShowComparisonDialogButtonSelection() {
        return _showComparisonDialogButton.getSelection();
    }

    boolean getReportButtonSelection() {
        return _reportButton.getSelection();
    }

    // Helper Methods:

    /**
     * The compare button is enables only when the configuration path is valid and the user choose to see the comparison
     * dialog or to genarate the report. If not, the user could simply press the Cancel button.
     * 
     * @return <code>true</code> if the comparison can be started
     */
    private boolean canCompare() {
        boolean resultFlag = false;
        final File file = new File(getConfigurationToCompareText().getText());
        // The OK button needs an existing file or directory at the typed path and at least one
        // output option; a path that does not exist on disk, including an empty one, disables it.
        resultFlag = (file.exists()) && (getShowComparisonDialogButtonSelection() || getReportButtonSelection());
        // The return value of hasValidValues is not used here, so report field validity does not
        // affect the OK state in this method.
        if(resultFlag && getReportButtonSelection()){
            _reportUI.hasValidValues();
        }
        return resultFlag;
    }

    private Button getOkButton() {
        return getButton(IDialogConstants.OK_ID);
    }

    /**
     * Returns the result of this dialog.
     * 
     * @return the modal result. Is null if the dialog has not yet been closed, or if it was cancelled.
     */
    public HashMap<String,Object> getResult() {
        return _result;
    }

    /**
     * Updates the enabled state of the OK button.
     * 
     * @param enabled
     *            the enable state.
     */
    public void setEnabled(final boolean enabled) {
        // Before the button bar is built there is no OK button, so the call is skipped. The
        // enabled argument is ignored; the state always comes from canCompare.
        if(getOkButton() != null) {
            getOkButton().setEnabled(canCompare());
        }

    }

    /**
     * @see com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog#getExtendedCycleViewHandlerId()
     */
    @Override
    protected String getExtendedCycleViewHandlerId() {
        return null;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog#getDialogSettingsSectionId()
     */
    @Override
    protected String getDialogSettingsSectionId() {
        return COMPARE_ITEM_DIALOG_SETTINGS_SECTION_ID;
    }

    /**
     * Returns a list with all attributes, parameters, child groups that can be shown for the current selected element
     * over all element types.
     * 
     * @return the value of allAttributesForFilter.
     */
    public static List<LocalizedEntry> getAllAttributesForFilter() {
        // The attribute list is a static cache shared by every instance and filled lazily from the
        // current model; it is rebuilt only when null or empty, so an empty result also triggers a
        // rebuild on the next call.
        if (_allAttributesForFilter == null) {
            _allAttributesForFilter = new LinkedList<LocalizedEntry>();
        }
        if (_allAttributesForFilter.isEmpty()) {
            final Map<String, LocalizedEntry> locEntries = new HashMap<String, LocalizedEntry>();
            final ModelHolder modelHolder = ModelHolder.getInstance();

            final BDVResourceManager resourceManager = modelHolder.getCurrentBDV().getResourceManager();
            // If there are multiple parameters with same name but different types
            // they show only once in the list.
            final SortedSet<String> featureNames = new TreeSet<String>();
            for (final ElementType elementType : modelHolder.getCurrentConfigMetadata().getElementTypes()) {

                for (final Property property : elementType.getAllProperties()) {
                    String name = property.getName();
                    // TreeSet.add returns false for a name already seen, so a name shared by a
                    // property, reference or child group, or by several element types, keeps only
                    // the first entry built for it. Properties are visited before references and
                    // child groups, so they win such clashes.
                    if (featureNames.add(name)) {
                        locEntries.put(name, LocalizedEntryFactory.createPropertyLocalizedEntry(name, resourceManager));
                    }
                }

                for (final Reference reference : elementType.getAllReferences()) {
                    String name = reference.getName();
                    if (featureNames.add(name)) {
                        locEntries.put(name, LocalizedEntryFactory.createReferenceLocalizedEntry(name, resourceManager));
                    }
                }

                for (final ChildGroup childGroup : elementType.getAllChildGroups()) {
                    String name = childGroup.getName();
                    if (featureNames.add(name)) {
                        locEntries.put(name, LocalizedEntryFactory
                                .createChildGroupLocalizedEntry(name, resourceManager));
                    }
                }
            }

            // In order to keep the alphabetic sort from TreeSet.
            for (final String attributeName : featureNames) {
                _allAttributesForFilter.add(locEntries.get(attributeName));
            }
            locEntries.clear();
        }

        return _allAttributesForFilter;
    }

    /**
     * @see org.eclipse.jface.window.Window#dispose()
     */
    @Override
    protected void dispose() {
        // The static filter lists outlive the dialog, so they are emptied and reset here; the next
        // dialog rebuilds them from the model that is current then.
        if (_allAttributesForFilter != null) {
            _allAttributesForFilter.clear();
            setAllAttributesForFilter(null);
        }
        // The list is cleared before the field is nulled, so any caller still holding the list
        // returned by the getter sees it empty as well.
        if (_chosenAttributesForFilter != null) {
            _chosenAttributesForFilter.clear();
            clearChosenAttributesForFilter();
        }
        super.dispose();
    }

    /**
     * Returns a map of key to localized value for all attributes chosen in order to be shown in the report.
     * 
     * @return the value of chosenAttributesForReport.
     */
    public static Map<String, String> getChosenAttributesForReport() {
        // No selection yields an immutable empty map, so the report gets no attribute filter.
        if (_chosenAttributesForFilter == null) {
            return Collections.emptyMap();
        }

        // Keys come from the entry keys; if two entries share a key, the later one's value wins.
        final Map<String, String> attributes = new HashMap<String, String>(_chosenAttributesForFilter.size());

        for (LocalizedEntry entry : _chosenAttributesForFilter) {
            attributes.put(entry.getKey(), entry.getValue());
        }

        return attributes;
    }

    /**
     * Clears the field which stores all attributes chosen in order to be shown in the report.
     */
    public static void clearChosenAttributesForFilter() {
        _chosenAttributesForFilter = null;
    }

    /**
     * Returns a <code>List</code> of selected attributes/parameters/childgroups whose properties should be shown in the
     * report.
     * 
     * @return the selected structures/properties which should be shown in the report.
     */
    public static List<LocalizedEntry> getChosenAttributesForFilter() {
        // When nothing has been chosen a fresh empty list is returned, and adding to it does not
        // change the stored selection.
        return (_chosenAttributesForFilter == null) ? new LinkedList<LocalizedEntry>() : _chosenAttributesForFilter;
    }

    /**
     * Sets a <code>List</code> of attributes/parameters/childgroups whose properties should be shown in the report.
     * 
     * @param list
     *            the attributes/parameters/childgroups as <code>List</code>.
     */
    public static void setChosenAttributesForFilter(final List<?> list) {
        if (list != null) {
            // A new list is built on every call, so later changes to the caller's list do not
            // reach the stored selection. A null argument leaves the previous selection unchanged;
            // use clearChosenAttributesForFilter to reset it.
            _chosenAttributesForFilter = new LinkedList<LocalizedEntry>();
            // The cast is unchecked; an element that is not a LocalizedEntry only fails later,
            // when the list is read as entries.
            _chosenAttributesForFilter.addAll((Collection<? extends LocalizedEntry>) list);
        }
    }
}

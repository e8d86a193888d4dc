package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common;

import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener2;
import com.siemens.fsp.f20.fu20.core.ui.widgets.FileEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.validators.FileValidator;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * The UI for the custom XML export settings.
 * 
 */
public class CustomXMLOutputComposite extends Composite implements ActionUI {
    private static final int GRID_VERTICAL_SPACING = 10;

    private static final int GRID_HORRIZONTAL_SPACING = 5;

    private static final String ALL_FILES = "*";

    private Button _createXMLCheckbox = null;

    private FileEditor _fileEditor;

    private FileEditor _fileEditorXSLT;

    private Button[] _xsltOptionButtons;

    private Combo _xsltBdvCombo;

    private FileValidator _xsltValidator;

    private FileValidator _xmlValidator;

    private boolean _disableListener;

    private boolean _totallyDisabled;


    /**
     * Configuration for {@link CustomXMLOutputComposite}.
     * 
     */
    public static class CustomXMLOutputConfiguration {
        private final boolean _fileEditorReadOnlyXSLT;
        private final String _filePathLabelXSLT;
        private final String _fileExtensionXSLT;
        private final int _fileEditorDialogTypeXSLT;

        // General fields
        private final String _checkboxLabel;
        private final String _filePathLabel;
        private final String _fileExtensionXML;
        private final boolean _fileEditorReadOnly;
        private final int _fileEditorDialogTypeXML;

        // XSLT fields.
        private final String _xsltGroupLabel;

        /**
         * Constructor for {@link CustomXMLOutputConfiguration}.
         * 
         * @param checkboxLabel
         *            "Also export Xml report" or similar.
         * @param filePathLabel
         *            "Filepath(.xml)" or similar.
         * @param fileExtensionXML
         *            The file extension of the Xml file.
         * @param fileEditorReadOnly
         *            True if the file editor for specifying the Xml file should be read only, false otherwise.
         * @param fileEditorDialogTypeXML
         *            Either FileDialog.SAVE or FileDialog.OPEN.
         * @param xsltGroupLabel
         *            The label of the group holding the XSLT settings.
         * @param filePathLabelXSLT
         *            "XSLT file path" or similar.
         * @param fileExtensionXSLT
         *            The file extension of the XSLT file.
         * @param fileEditorReadOnlyXSLT
         *            True if the file editor for specifying the XSLT file should be read only, false otherwise.
         * @param fileEditorDialogTypeXSLT
         *            Either FileDialog.SAVE or FileDialog.OPEN.
         */
        public CustomXMLOutputConfiguration(String checkboxLabel, String filePathLabel, String fileExtensionXML,
                boolean fileEditorReadOnly, int fileEditorDialogTypeXML, String xsltGroupLabel, String filePathLabelXSLT,
                String fileExtensionXSLT, boolean fileEditorReadOnlyXSLT, int fileEditorDialogTypeXSLT) {
            _checkboxLabel = checkboxLabel;
            _filePathLabel = filePathLabel;
            _fileExtensionXML = fileExtensionXML;
            _fileEditorReadOnly = fileEditorReadOnly;
            _fileEditorDialogTypeXML = fileEditorDialogTypeXML;

            _xsltGroupLabel = xsltGroupLabel;

            _filePathLabelXSLT = filePathLabelXSLT;
            _fileExtensionXSLT = fileExtensionXSLT;
            _fileEditorReadOnlyXSLT = fileEditorReadOnlyXSLT;
            _fileEditorDialogTypeXSLT = fileEditorDialogTypeXSLT;
        }

    }

    /**
     * Constructor for CustomXMLOutputComposite, a composite for choosing a custom xml with an according xslt.
     * 
     * @param parent
     *            The parent.
     * @param style
     *            The style.
     * @param config
     *            The configuration. If something unexpected happens in this config objects's components, this may lead
     *            to subsequent errors.
     */
    public CustomXMLOutputComposite(Composite parent, int style, final CustomXMLOutputConfiguration config) {
        super(parent, style);
        Assert.isNotNull(config);

        createUI(config);
    }

    /**
     * Creates all widgets for the given config, and uses layouts to arrange them.
     * 
     * @param config
     *            Config for the UI elements created.
     */
    protected void createUI(final CustomXMLOutputConfiguration config) {
        // The outer grid uses the swtDefaults column count, and each CLabel spans 2 columns.
        GridLayoutFactory.swtDefaults().extendedMargins(1, 1, 1, 1).spacing(GRID_HORRIZONTAL_SPACING, GRID_VERTICAL_SPACING)
                .applyTo(this);

        _createXMLCheckbox = new Button(this, SWT.CHECK);
        _createXMLCheckbox.setText(config._checkboxLabel);

        Group createXMLReportSettings = new Group(this, SWT.NONE);
        GridLayoutFactory.swtDefaults().applyTo(createXMLReportSettings);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(createXMLReportSettings);
        createXMLReportSettings.setText(config._xsltGroupLabel);

        // Create the choice for XSLT sources. The enum serves as slot index.

        _xsltOptionButtons = new Button[ActionController.XsltSource.values().length];

        // Buttons are stored at their XsltSource ordinal, so the array order follows the enum
        // declaration order. Reordering the enum changes which slot each button occupies but keeps
        // the lookups consistent.
        _xsltOptionButtons[ActionController.XsltSource.FromBdv.ordinal()] = new Button(createXMLReportSettings, SWT.RADIO);
        _xsltOptionButtons[ActionController.XsltSource.FromBdv.ordinal()].setText(CoreReportsUIPlugin.getDefault()
                .getResourceString(CoreReportsUIResourceKeys.SITE_EXPORT_XSLT_BDV_BUTTON_LABEL));

        // The combo for the BDV selections -- fill it later.

        _xsltBdvCombo = new Combo(createXMLReportSettings, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, true).applyTo(_xsltBdvCombo);

        // For "From file system":

        _xsltOptionButtons[ActionController.XsltSource.FromFileSystem.ordinal()] = new Button(createXMLReportSettings, SWT.RADIO);
        _xsltOptionButtons[ActionController.XsltSource.FromFileSystem.ordinal()].setText(CoreReportsUIPlugin.getDefault()
                .getResourceString(CoreReportsUIResourceKeys.SITE_EXPORT_XSLT_FILESYS_BUTTON_LABEL));

        // The label for the XSLT file.

        CLabel cLabel = new CLabel(createXMLReportSettings, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).span(2, 1).applyTo(cLabel);
        cLabel.setText(config._filePathLabelXSLT);

        // The actual (file system) XSLT file.

        String basePathAsOSSString = FuturiaPreferencesPlugin.getDefault().getString("ADDITIONAL_DOCUMENTS_PATH", null);
        _fileEditorXSLT = new FileEditor(createXMLReportSettings, config._fileEditorDialogTypeXSLT, false,
                basePathAsOSSString, config._fileExtensionXSLT);
        _fileEditorXSLT.setLabel(cLabel);
        _fileEditorXSLT.setContinuous(true);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(_fileEditorXSLT.getControl());
        _fileEditorXSLT.setReadOnly(config._fileEditorReadOnlyXSLT);

        // Both validators accept one pattern of the form "*" plus the configured extension. For
        // example, extension ".xsl" gives "*.xsl".
        _xsltValidator = new FileValidator(4096, new String[] {ALL_FILES
                + config._fileExtensionXSLT});
        _fileEditorXSLT.setValidator(_xsltValidator);

        // The label for the XML file to write.

        cLabel = new CLabel(this, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).span(2, 1).applyTo(cLabel);
        cLabel.setText(config._filePathLabel);

        // The actual XML file.

        _fileEditor = new FileEditor(this, config._fileEditorDialogTypeXML, false, CoreReportUiUtils.getDefaultStorageLocation(),
                config._fileExtensionXML);
        _fileEditor.setLabel(cLabel);
        _fileEditor.setContinuous(true);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(_fileEditor.getControl());
        _fileEditor.setReadOnly(config._fileEditorReadOnly);

        _xmlValidator = new FileValidator(8192, new String[] {ALL_FILES + config._fileExtensionXML});
        _fileEditor.setValidator(_xmlValidator);

        // Finally, layout the elements.

        this.layout();
    }

    /**
     * Gets all the values from an instance of {@link CustomDynamicValues} and uses them to adjust the UI state.
     * 
     * @param dynamicValues
     *            Values as they are currently found in the program.
     */
    public void set(CustomDynamicValues dynamicValues) {
        // Listeners check this flag, so the programmatic setSelection/setValue calls below are not
        // sent back to the controller as user actions. It is cleared only at the end, so an
        // exception thrown part way leaves every listener muted.
        _disableListener = true;
        // An unchecked XML checkbox puts the whole composite in a disabled state. Every enable and
        // read-only decision below combines this flag with the XSLT source.
        _totallyDisabled = !(dynamicValues._customXmlCheckboxSelected);

        _createXMLCheckbox.setSelection(dynamicValues._customXmlCheckboxSelected);
        switch (dynamicValues._xsltSource) {
        case FromBdv:
            // The BDV radio shows as selected only when the BDV supplied at least one XSLT. With
            // an empty list and FromBdv as the source, neither radio button is selected.
            _xsltOptionButtons[ActionController.XsltSource.FromBdv.ordinal()].setSelection(!dynamicValues
                    .getBdvXsltValues().isEmpty());
            _xsltOptionButtons[ActionController.XsltSource.FromFileSystem.ordinal()].setSelection(false);
            break;

        case FromFileSystem:
            _xsltOptionButtons[ActionController.XsltSource.FromFileSystem.ordinal()].setSelection(true);
            _xsltOptionButtons[ActionController.XsltSource.FromBdv.ordinal()].setSelection(false);
            break;

        // Only reached if XsltSource gains a constant that is not handled here. Since
        // _xsltOptionButtons is sized from values().length, such a constant also gets a slot with
        // no button in it.
        default:
            throw new IllegalArgumentException("Received an unknown enum instance for XsltSource: "
                    + dynamicValues._xsltSource);
        }

        List<String> list = dynamicValues._bdvXsltValues;

        // SWT Combo.setItems rejects a null array or null items, so the list must hold no nulls.
        // The constructor of CustomDynamicValues checks only that the list itself is not null.
        _xsltBdvCombo.setItems(list.toArray(new String[list.size()]));
        // Combo.select ignores indices outside the item range, so an out-of-range index on an
        // empty list leaves the combo with no selection and does not throw. For example, index 0
        // with no items selects nothing.
        _xsltBdvCombo.select(dynamicValues._bdvSelectedIndex);

        // The combo is usable only when BDV is the chosen source, the checkbox is checked, and
        // there is something to choose.
        _xsltBdvCombo.setEnabled((dynamicValues._xsltSource.equals(ActionController.XsltSource.FromBdv)) && !_totallyDisabled
                && !list.isEmpty());

        _fileEditor.setValue(dynamicValues._xmlFilePath);
        _fileEditorXSLT.setValue(dynamicValues._xsltFilePath);
        // The XSLT path is editable only for the file-system source while the checkbox is checked.
        // Otherwise it becomes read-only, and its status is cleared below so a stale validation
        // message does not stay on a field the user cannot change.
        _fileEditorXSLT.setReadOnly(!(dynamicValues._xsltSource.equals(ActionController.XsltSource.FromFileSystem))
                || _totallyDisabled);

        // With BDV as the source, the status shown on the XML file editor is cleared only while the
        // XML path is valid, so an invalid path keeps its validation message.
        if (dynamicValues._xsltSource == ActionController.XsltSource.FromBdv && _fileEditor.isValueValid()) {
            _fileEditor.setStatus(Collections.emptyList());
        }
        if (!(dynamicValues._xsltSource.equals(ActionController.XsltSource.FromFileSystem)) || _totallyDisabled) {
            _fileEditorXSLT.setStatus(Collections.emptyList());
        }

        // The XML path stays editable for either XSLT source and is locked only by the checkbox.
        _fileEditor.setReadOnly(_totallyDisabled);

        // Choosing BDV is only offered when the BDV list is non-empty, which matches the selection
        // rule above.
        _xsltOptionButtons[ActionController.XsltSource.FromBdv.ordinal()].setEnabled(!_totallyDisabled && !list.isEmpty());

        _xsltOptionButtons[ActionController.XsltSource.FromFileSystem.ordinal()].setEnabled(!_totallyDisabled);

        _disableListener = false;
        // Re-layout of the parent takes effect after the listeners are re-enabled, so any events
        // fired by the layout reach the controller.
        _fileEditor.getControl().getParent().layout();
    }

    @Override
    public void bindController(final ActionController controller) {
        // The checkbox for the XML file to write.
        _createXMLCheckbox.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (isListenerDisabled()) {
                    return;
                }
                controller.action("actionXmlCustomCheckbox", _createXMLCheckbox.getSelection());
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        // The XML filename itself.
        _fileEditor.addListener(new AbstractEditorListener2() {
            @Override
            public void cancelEditor(AbstractEditor editor) {
                // Not used for file editors.
            }

            @Override
            public void applyEditorValue(AbstractEditor editor) {
                // Not used for file editors.

            }

            @Override
            @SuppressWarnings("unchecked")
            public void editorValueChanged(AbstractEditor editor, boolean oldValidState, boolean newValidState) {
                if (isListenerDisabled()) {
                    return;
                }
                // The controller receives the raw editor text together with the new validity,
                // including invalid values, so it can track the state.
                controller.action("actionXmlCustomFilename", new Pair<String, Boolean>(
                        (String) editor.getValue(), newValidState));
            }
        });

        // The radio buttons for the XSLT source:

        _xsltOptionButtons[ActionController.XsltSource.FromBdv.ordinal()].addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (isListenerDisabled()) {
                    return;
                }
                controller.action("actionXmlCustomXsltSource", ActionController.XsltSource.FromBdv);
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        _xsltOptionButtons[ActionController.XsltSource.FromFileSystem.ordinal()].addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (isListenerDisabled()) {
                    return;
                }
                controller.action("actionXmlCustomXsltSource", ActionController.XsltSource.FromFileSystem);
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        // The combo for asking which XSLT to use.

        _xsltBdvCombo.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (isListenerDisabled()) {
                    return;
                }
                // getSelectionIndex returns -1 when nothing is selected, and that value is
                // forwarded unchanged.
                controller.action("actionXmlCustomXsltSourceSelection", _xsltBdvCombo.getSelectionIndex());
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        _fileEditorXSLT.addListener(new AbstractEditorListener2() {
            @Override
            public void cancelEditor(AbstractEditor editor) {
                // Not used for file editors.
            }

            @Override
            public void applyEditorValue(AbstractEditor editor) {
                // Not used for file editors.
            }

            @Override
            @SuppressWarnings("unchecked")
            public void editorValueChanged(AbstractEditor editor, boolean oldValidState, boolean newValidState) {
                if (isListenerDisabled()) {
                    return;
                }
                controller.action("actionXmlCustomXsltFilename", new Pair<String, Boolean>(
                        (String) editor.getValue(), newValidState));

            }
        });

    }

    /**
     * The XSLT path counts only when the file-system radio is selected. With BDV, only the XML
     * path decides the result.
     */
    public boolean areValuesValid() {
        boolean isValid = _fileEditor.isValueValid();

        if (_xsltOptionButtons[ActionController.XsltSource.FromFileSystem.ordinal()].getSelection()) {
            isValid = (isValid && _fileEditorXSLT.isValueValid());
        }
        return isValid;
    }

    /**
     * Activates or deactivates the XSLT file editor.
     * 
     * @param enable
     *            - false sets the file editor to read-only.
     */
    public void enableXSLTFileValidator(boolean enable) {
        // The editor is made read-only here without regard to the XSLT source or the checkbox, and
        // the next set() call overwrites this.
        _fileEditorXSLT.setReadOnly(!enable);
    }

    /**
     * Does nothing, as there is no password field here.
     * 
     * @param isValid
     *            Not used here.
     */
    public void showPasswordError(boolean isValid) {
    }

    /**
     * 
     * @return true if the xml-file path is valid, false otherwise.
     */
    public boolean isXmlPathValid() {
        return _fileEditor.isValueValid();
    }

    /**
     * 
     * @return true if the xslt-file path is valid, false otherwise.
     */
    public boolean isXsltPathValid() {
        return _fileEditorXSLT.isValueValid();
    }

    // Helper methods.
    /**
     * 
     * @return True if signalling from the button's listeners shall be ignored.
     */
    public boolean isListenerDisabled() {
        return _disableListener;
    }

    /**
     * 
     * @return True if the UI elements are disabled because the xml checkbox is not selected.
     */
    public boolean isTotallyDisabled() {
        return _totallyDisabled;
    }

    /**
     * 
     * @return The button for checking if an xml is to be exported.
     */
    public Button getCreateXMLCheckbox() {
        return _createXMLCheckbox;
    }

    /**
     * 
     * @return The FileEditor which shall get the filename for the xml file.
     */
    public FileEditor getFileEditor() {
        return _fileEditor;
    }

    /**
     * 
     * @return The FileEditor which shall get the filename for the xslt file.
     */
    public FileEditor getFileEditorXSLT() {
        return _fileEditorXSLT;
    }

    /**
     * @return The buttons for chosing an XSLT option.
     */
    public Button[] getXsltOptionButtons() {
        return _xsltOptionButtons;
    }

    /**
     * 
     * @return The combo box for listing bdv-supplied XSLT files to choose from.
     * 
     */
    public Combo getXsltBdvCombo() {
        return _xsltBdvCombo;
    }

    /**
     * @return The FileValidator which restricts the permitted file extensions of the xml file editor.
     */
    public FileValidator getExtensionValidator() {
        // Only the XML validator is returned here; the XSLT validator is not exposed.
        return _xmlValidator;
    }

    /**
     * {@link CustomXMLOutputComposite.CustomDynamicValues} represents everything from {@link CustomXMLOutputComposite}
     * except static values. I. e. this is the stuff that indeed may change over the program's runtime (as opposed to the
     * labels hard-coded in the UI).
     * 
     */
    public static class CustomDynamicValues {
        /**
         * List of all of the XSLT files found in the bdv of interest - if there are any.
         */
        private List<String> _bdvXsltValues;

        /**
         * The index which has been selected last.
         */
        private int _bdvSelectedIndex;

        /**
         * The last XSLT source used by the user (from bdv or file system).
         */
        private ActionController.XsltSource _xsltSource;

        /**
         * Stores whether an xml is wished or not.
         */
        private boolean _customXmlCheckboxSelected;

        /**
         * The XSLT path if from the file system.
         */
        private String _xsltFilePath;

        /**
         * The xml file's path.
         */
        private String _xmlFilePath;

        /**
         * The password as chosen currently.
         */
        private String _password;

        /**
         * If true, then password is already encrypted.
         */
        private boolean _encrypted;

        /**
         * Each new instance starts as not encrypted, and setIsEncrypted records when the stored
         * password is already encrypted.
         */
        private static final boolean ENCRYPTED = false;

        /**
         * Constructor for {@link CustomDynamicValues}.
         * 
         * @param bdvXsltValues
         *            The list of all of the XSLT files found in the bdv of interest (if there are any).
         * @param bdvSelectedIndex
         *            The index which has been selected last.
         * @param xsltSource
         *            The last XSLT source used by the user (from bdv or file system).
         * @param customXmlCheckboxSelected
         *            Whether a custom xml or per xslt report was wished or not.
         * @param xsltFilePath
         *            The XSLT path if from the file system
         * @param xmlFilePath
         *            The xml file's path.
         * @param password
         *            The password as chosen currently.
         */
        public CustomDynamicValues(List<String> bdvXsltValues, int bdvSelectedIndex, ActionController.XsltSource xsltSource,
                boolean customXmlCheckboxSelected, String xsltFilePath, String xmlFilePath, String password) {
            Assert.isNotNull(bdvXsltValues);
            Assert.isNotNull(xsltSource);
            Assert.isNotNull(xsltFilePath);
            Assert.isNotNull(xmlFilePath);

            // The index must be within the list, unless the list is empty.
            Assert.isLegal(bdvXsltValues.isEmpty() || (bdvSelectedIndex >= 0 && bdvSelectedIndex < bdvXsltValues.size()));

            Assert.isNotNull(password);

            // The list is stored without copying, so the caller's later changes to it show up in
            // set().
            _bdvXsltValues = bdvXsltValues;
            _bdvSelectedIndex = bdvSelectedIndex;
            _xsltSource = xsltSource;
            _customXmlCheckboxSelected = customXmlCheckboxSelected;
            _xsltFilePath = xsltFilePath;
            _xmlFilePath = xmlFilePath;
            _password = password;
            _encrypted = ENCRYPTED;
        }

        /**
         * @return True if password is encrypted.
         */
        public boolean isEncrypted() {
            return _encrypted;
        }

        /**
         * @param encrypted
         *            True if password is encrypted.
         */
        public void setIsEncrypted(boolean encrypted) {
            _encrypted = encrypted;
        }

        public List<String> getBdvXsltValues() {
            return _bdvXsltValues;
        }

        public int getBdvSelectedIndex() {
            return _bdvSelectedIndex;
        }

        public ActionController.XsltSource getXsltSource() {
            return _xsltSource;
        }

        public boolean isCustomXmlCheckboxSelected() {
            return _customXmlCheckboxSelected;
        }

        public String getXsltFilePath() {
            return _xsltFilePath;
        }

        public String getXmlFilePath() {
            return _xmlFilePath;
        }

        public void setBdvXsltValues(List<String> bdvXsltValues) {
            _bdvXsltValues = bdvXsltValues;
        }

        public void setBdvSelectedIndex(int bdvSelectedIndex) {
            _bdvSelectedIndex = bdvSelectedIndex;
        }

        public void setXsltSource(ActionController.XsltSource xsltSource) {
            _xsltSource = xsltSource;
        }

        public void setCustomXmlCheckboxSelected(boolean customXmlCheckboxSelected) {
            _customXmlCheckboxSelected = customXmlCheckboxSelected;
        }

        public void setXsltFilePath(String xsltFilePath) {
            _xsltFilePath = xsltFilePath;
        }

        public void setXmlFilePath(String xmlFilePath) {
            _xmlFilePath = xmlFilePath;
        }

        public String getPassword() {
            return _password;
        }

        public void setPassword(String password) {
            _password = password;
        }
    }
}

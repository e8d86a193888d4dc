/*
 * Builds a dialog for adding panels, with panel type, template and amount on one side, creation
 * mode and destination network on the other, and a panel address field. The address field is
 * checked by its own validator plus a proposal validator. That validator accepts only addresses
 * the site constraints allow for the selected panel type, or 0, and it also steps the address up
 * or down through the allowed values. Every edit calls updateExecutionEnablement, which enables OK
 * only when templates, destination network and address are all acceptable. OK runs execute, which
 * creates the stations under a busy cursor and then resets the controls for the next addition
 * without closing the dialog.
 */
package com.siemens.fsp.f20.fu20.ui.dialogs;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory.CreationMode;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.ExButtonInterface;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.PanelOptionComposite;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.PanelSettingComposite;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.common.ui.widgets.AddressField;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.validators.ContainerValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.ProposalValidator;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener2;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TemplateHelperElement;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.f20.fu20.services.tmd.ui.utils.TmdUIServiceUtils;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Registers itself with both panel composites through addExButtonInterface, so they hold a
 * reference to this dialog as an ExButtonInterface.
 */
public class NewPanelWithAddressDialog extends BaseDialog implements ExButtonInterface {

    /**
     * Used only to log conversion failures as warnings; none of them stops the dialog.
     */
    private static final Log               LOGGER                             = LogFactory.getLog(UIPlugin.getDefault(),
                                                                                      NewPanelWithAddressDialog.class);
    /** Log message for ConvertException */
    protected static final String          CONVERT_EXCEPTION_LOG_MSG          = "ConvertException";
    /** Horizontal Indent of Address ComboBox */
    private static final int               DEFAULT_ADDRESS_HORIZONTAL_INDENT  = 10;

    /**
     * Style bits for a drop-down combo whose text cannot be typed in.
     */
    public static final int                DEFAULT_COMBO_STYLE                = SWT.DROP_DOWN | SWT.READ_ONLY;
    /** Dialog title icon. */
    private static final String            VIEW_TITLE_ICON                    = "global.resources.toolbar.newpanel";
    /** Composite containing other composites */
    private Composite                      _mainArea                          = null;
    /** Root element */
    private ConfigElement                  _rootElem                          = null;
    /** component which will keep focus unless focus was moved out explicitly. */
    private Control                        _savedFocus                        = null;
    /** left side of window responsible for panels settings */
    private PanelSettingComposite          _panelSettingComposite             = null;
    /** rigt side of window resposible for destination placement */
    private PanelOptionComposite           _panelOptionComposite              = null;
    /** Default Focus listener for dialog. */
    private FocusListener                  _focusListener                     = new FocusAdapter() {

                                                                                 @Override
                                                                                 public void focusGained(
                                                                                         final FocusEvent e) {
                                                                                     // Records the last control that gained focus so
                                                                                     // restoreFocus can return to it after an addition.
                                                                                     // The same listener is attached to the address
                                                                                     // control and passed to both composites.
                                                                                     Object source = e.getSource();
                                                                                     if (source instanceof Control) {
                                                                                         _savedFocus = (Control) source;
                                                                                     }
                                                                                 };
                                                                             };
    /** Address field */
    private AddressField                   _addressField;
    /** The panel address proposal validator */
    private final ProposalValidator        _proposalPanelAddressValidator     = new ProposalValidator() {
                                                                                 @SuppressWarnings("boxing")
                                                                                 @Override
                                                                                 public boolean isValid(
                                                                                         final Object value) {
                                                                                     // The result stays false unless every check below
                                                                                     // passes; a conversion failure leaves it false.
                                                                                     boolean result = false;
                                                                                     // This is null when no type is selected or the
                                                                                     // amount spinner is 0, and the constraints provider
                                                                                     // is then asked with a null type.
                                                                                     ElementType elementType = getSelectedElementType();
                                                                                     Collection<Integer> allowedAddresses = ModelHolder
                                                                                             .getInstance()
                                                                                             .getSite()
                                                                                             .getConstraints()
                                                                                             .getConstraintsValueProvider()
                                                                                             .getAllowedPanelAddresses(elementType);
                                                                                     // Stays null for non-string or blank input, which
                                                                                     // makes the value invalid without attempting a
                                                                                     // conversion.
                                                                                     Integer valueInteger = null;
                                                                                     try {
                                                                                         if ((value instanceof String)
                                                                                                 && (((String) value)
                                                                                                         .trim()
                                                                                                         .length() > 0)) {
                                                                                             // Converts the text to an Integer through the shared
                                                                                             // converter service; the cast relies on that service
                                                                                             // returning an Integer here.
                                                                                             valueInteger = (Integer) TypeConverterService
                                                                                                     .getInstance()
                                                                                                     .convertToType(
                                                                                                             value,
                                                                                                             0);
                                                                                         }
                                                                                     } catch (ConvertException e) {
                                                                                         // A failed conversion is only logged, and the null
                                                                                         // value then fails the check below.
                                                                                         LOGGER.warn(CONVERT_EXCEPTION_LOG_MSG,
                                                                                                 e);
                                                                                         // Do nothing here; only used
                                                                                         // for logging
                                                                                     }
                                                                                     // Valid means a parsed number, plus a non-empty
                                                                                     // allowed set that contains it or a number equal to
                                                                                     // 0. With allowed {3, 5}: "5" and "0" pass, while
                                                                                     // "4", "" and "abc" fail. If the allowed set is
                                                                                     // empty, even "0" fails.
                                                                                     result = ((valueInteger != null)
                                                                                             && (allowedAddresses != null)
                                                                                             && !allowedAddresses
                                                                                                     .isEmpty() && (allowedAddresses
                                                                                                     .contains(valueInteger) || (valueInteger
                                                                                                     .intValue() == 0)));
                                                                                     return result;
                                                                                 }

                                                                                 // Computes the next allowed address above or below
                                                                                 // the value currently in the address field,
                                                                                 // depending on decrementValue. The result is a
                                                                                 // string, "0" when no neighbour exists, and an empty
                                                                                 // string when no address is allowed at all.
                                                                                 @Override
                                                                                 public String changeValue(
                                                                                         final int position,
                                                                                         final boolean decrementValue,
                                                                                         final int resolution) {
                                                                                     String result = EMPTY_STRING;
                                                                                     Integer valueInteger = null;
                                                                                     ElementType elementType = getSelectedElementType();
                                                                                     Collection<Integer> allowedAddresses = ModelHolder
                                                                                             .getInstance()
                                                                                             .getSite().getConstraints()
                                                                                             .getConstraintsValueProvider()
                                                                                             .getAllowedPanelAddresses(elementType);
                                                                                     // Copies the allowed addresses into a list and sorts
                                                                                     // it ascending, so the loop below can find the
                                                                                     // nearest neighbour by walking in order.
                                                                                     List<Integer> allowedSortedAddresses = new ArrayList<>(
                                                                                             allowedAddresses);
                                                                                     Collections
                                                                                             .sort(allowedSortedAddresses);
                                                                                     try {
                                                                                         // Reads the field's current value, not a value
                                                                                         // passed in, so the step always starts from what the
                                                                                         // editor shows.
                                                                                         valueInteger = (Integer) TypeConverterService
                                                                                                 .getInstance()
                                                                                                 .convertToType(
                                                                                                         _addressField
                                                                                                                 .getValue(),
                                                                                                         0);
                                                                                     } catch (ConvertException e) {
                                                                                         LOGGER.warn(CONVERT_EXCEPTION_LOG_MSG,
                                                                                                 e);
                                                                                         // Do nothing here; only used
                                                                                         // for logging
                                                                                     }
                                                                                     // Without allowed addresses or a parsed current
                                                                                     // value, the loop is skipped and the fallback below
                                                                                     // decides the result.
                                                                                     if (!allowedAddresses.isEmpty()
                                                                                             && (valueInteger != null)) {
                                                                                         // Holds the largest allowed address seen so far that
                                                                                         // is below the current value.
                                                                                         String lastSmallerAddress = EMPTY_STRING;
                                                                                         for (Integer allowedAddress : allowedSortedAddresses) {
                                                                                             // Decrement example with allowed {2, 5, 9} and a
                                                                                             // value of 7: 2 and 5 are smaller, so the last one
                                                                                             // becomes "5"; 9 is not smaller, so "5" is returned.
                                                                                             // With a value of 2, the first element is not
                                                                                             // smaller, so an empty string is returned and
                                                                                             // becomes "0". With a value of 12, the loop finishes
                                                                                             // without a break, and the result also ends as "0".
                                                                                             if (decrementValue) {
                                                                                                 if (valueInteger
                                                                                                         .intValue() > allowedAddress
                                                                                                         .intValue()) {
                                                                                                     lastSmallerAddress = allowedAddress
                                                                                                             .toString();

                                                                                                 } else {
                                                                                                     result = lastSmallerAddress;
                                                                                                     break;
                                                                                                 }
                                                                                             } else {
                                                                                                 // Increment example with allowed {2, 5, 9}: a value
                                                                                                 // of 5 gives the first larger address, "9". A value
                                                                                                 // of 9 finds nothing larger and falls through to
                                                                                                 // "0".
                                                                                                 if (valueInteger
                                                                                                         .intValue() < allowedAddress
                                                                                                         .intValue()) {
                                                                                                     result = allowedAddress
                                                                                                             .toString();
                                                                                                     break;
                                                                                                 }
                                                                                             }
                                                                                         }
                                                                                     }
                                                                                     // Falls back to "0" whenever no neighbour was found,
                                                                                     // including after a failed conversion. isValid
                                                                                     // accepts 0, so the field stays valid after stepping
                                                                                     // past either end.
                                                                                     if (result.equals(EMPTY_STRING)
                                                                                             && !allowedAddresses
                                                                                                     .isEmpty()) {
                                                                                         result = String.valueOf(0);
                                                                                     }
                                                                                     return result;
                                                                                 }
                                                                             };

    /** Empty String */
    protected static final String          EMPTY_STRING                       = "";

    /** Key for dialog settings */
    private static final String            NEW_PANEL_WITH_ADDRESS_SECTION_ID  = "NewPanelWithAddressSectionID";

    /**
     * Adds application modality to the inherited shell style, so the rest of the application is
     * blocked while the dialog is open.
     */
    public NewPanelWithAddressDialog(final Shell parentShell) {
        super(parentShell);

        setShellStyle(getShellStyle() | SWT.APPLICATION_MODAL);
    }

    @Override
    protected void configureShell(final Shell shell) {
        // Sets the title, tooltip and title icon from the plugin's resources after the base setup.
        super.configureShell(shell);
        shell.setText(UIPlugin.getDefault().getResourceString(
                UIResourceKeys.KEY_DIALOGS_NEWPANELWITHADDRESSDIALOG_TITLE));
        shell.setToolTipText(UIPlugin.getDefault().getResourceString(
                UIResourceKeys.KEY_DIALOGS_NEWPANELWITHADDRESSDIALOG_TOOLTIP));
        shell.setImage(UIPlugin.getDefault().getResourceImage(VIEW_TITLE_ICON));
    }

    /**
     * Creates an OK button labelled as an add action, plus Cancel. The address initialisation and
     * enablement update run here because updateExecutionEnablement needs the OK button to exist.
     * The dialog area's fields are already built at this point, since JFace creates the dialog
     * area before the button bar.
     */
    @Override
    protected void createButtonsForButtonBar(final Composite parent) {
        // create OK and Cancel buttons by default

        createButton(
                parent,
                IDialogConstants.OK_ID,
                (UIPlugin.getDefault()
                        .getResourceString(UIResourceKeys.KEY_DIALOGS_NEWPANELWITHADDRESSDIALOG_BUTTON_AREA_ADDBUTTONTEXT)),
                true);
        createButton(parent, IDialogConstants.CANCEL_ID,
                UIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY), false);

        // Keeps the address the field already holds when it is allowed; otherwise the field gets
        // the first allowed address, or is cleared if none exists.
        initializeAddress(true);

        updateExecutionEnablement();

        // Resizes the shell once all controls, including the buttons, exist.
        changeSize();

    }

    @Override
    protected Control createDialogArea(final Composite parent) {

        // Lays out the main area as two columns with no spacing or margins, holding the panel
        // settings composite, the address field and the panel options composite.
        parent.setLayout(new GridLayout(1, false));

        // Main composite
        _mainArea = new Composite(parent, 4);

        GridLayout layout = new GridLayout(2, false);
        layout.horizontalSpacing = 0;
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        _mainArea.setLayout(layout);

        // Panel settings composite
        _panelSettingComposite = new PanelSettingComposite(_mainArea, 4, _focusListener, true);

        // Looks up the metadata of the "address" property of "PanelElem" to get a descriptor,
        // whose name supplies the two texts passed to the address field.
        ModelHolder modelHolder = ModelHolder.getInstance();
        ElementType elementType = modelHolder.getCurrentConfigMetadata().getElementType(
                "PanelElem");
        SIProperty propertyMD = modelHolder.getCurrentBDV().getToolMetadataServices().getTmdBlService()
                .getTmdBlPropertiesService().getProperty(elementType, "address");
        ElementFeatureDescriptor descriptor = modelHolder.getDescriptorFactory().getElementPropertyDescriptor(
                TmdUIServiceUtils.createPropertyInfo(propertyMD));
        if (descriptor != null) {
            // Replaces the descriptor with its read-write variant before its name is used.
            descriptor = modelHolder.getDescriptorFactory().getReadWriteElementFeatureDescriptor(descriptor);
        }
        // When no descriptor was found, both texts passed to the field are empty strings.
        _addressField = new AddressField(_mainArea, SWT.NONE, "PanelElem",
                descriptor != null ? modelHolder.getCurrentBDV().getResourceManager()
                        .getPropertyText(descriptor.getName(), false) : EMPTY_STRING, descriptor != null ? modelHolder
                        .getCurrentBDV().getResourceManager().getPropertyText(descriptor.getName(), true)
                        : EMPTY_STRING);
        GridData data = new GridData(SWT.FILL, SWT.CENTER, false,
                false);
        // Indents the address field 10 pixels from the settings composite to its left.
        data.horizontalIndent = DEFAULT_ADDRESS_HORIZONTAL_INDENT;
        _addressField.setLayoutData(data);
        // Wraps the field's own validator and the panel address proposal validator in one
        // container, so an address is checked both ways. The proposal validator also supplies the
        // up/down stepping.
        ContainerValidator containerValidator = new ContainerValidator();
        containerValidator.addValidator(_addressField.getValidator());
        containerValidator.addValidator(_proposalPanelAddressValidator);
        _addressField.setValidator(containerValidator);
        // Lets restoreFocus return to the address field after an addition.
        _addressField.getControl().addFocusListener(_focusListener);
        // Cancelling, applying or changing the address all re-evaluate whether OK may be enabled.
        _addressField.addEditorListener(new AbstractEditorListener2() {

            @SuppressWarnings("synthetic-access")
            @Override
            public void cancelEditor(final AbstractEditor editor) {
                updateExecutionEnablement();
            }

            @SuppressWarnings("synthetic-access")
            @Override
            public void applyEditorValue(final AbstractEditor editor) {
                updateExecutionEnablement();
            }

            @SuppressWarnings("synthetic-access")
            @Override
            public void editorValueChanged(final AbstractEditor editor, final boolean oldValidState,
                    final boolean newValidState) {
                updateExecutionEnablement();
            }
        });

        _panelSettingComposite.addExButtonInterface(this);

        // Panel options composite
        _panelOptionComposite = new PanelOptionComposite(_mainArea, 4, _focusListener, new SelectionListener() {
            @SuppressWarnings("synthetic-access")
            @Override
            public void widgetSelected(final SelectionEvent e) {
                _panelSettingComposite.setAmountSpinerEnabled(false);
                // force new auto address selection
                initializeAddress(true);

                updateExecutionEnablement();
            }

            @Override
            public void widgetDefaultSelected(final SelectionEvent e) {
                // Do nothing here; this function is not used
            }
        });
        _panelOptionComposite.addExButtonInterface(this);

        // Cross link of composites
        _panelSettingComposite.setPanelOptionComposite(_panelOptionComposite);

        // Data placing
        _mainArea.setSize(_mainArea.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        // Without a root model element, the type combo and radio buttons are left as they are, and
        // the amount spinner is reset to 0 below.
        _rootElem = modelHolder.getModel();
        if (getRootElem() != null) {
            // The boolean returned by refreshTypeCombo decides whether all controls are enabled.
            setEnabled(_panelSettingComposite.refreshTypeCombo());
            // On first opening, standalone creation is preferred when it is possible.
            setRadioButtons(true);
        }
        resetAmountSpinerSelection();
        // The amount spinner stays disabled after setup, whatever value was selected.
        _panelSettingComposite.setAmountSpinerEnabled(false);
        _panelOptionComposite.refreshElementTypeCombo();

        return _mainArea;
    }

    /**
     * Sets the amount spinner to 1 when at least one panel type is available, otherwise to 0.
     */
    private void resetAmountSpinerSelection() {
        // An amount of 0 makes getSelectedElementType and getFirstFreePanelAddress work with no
        // element type.
        if ((getRootElem() != null) && _panelSettingComposite.isTypeComboEnabled()) {
            _panelSettingComposite.setAmountSpinerSelection(1);
        } else {
            _panelSettingComposite.setAmountSpinerSelection(0);
        }
    }

    /**
     * set Radio values
     * 
     * @param preferStandalone
     *            whether standalone creation is preferred
     */
    protected void setRadioButtons(final boolean preferStandalone) {

        // Standalone creation is offered only when the root element has no stations yet. Without a
        // root or an enabled type combo, the whole dialog is disabled instead.
        if ((getRootElem() != null) && _panelSettingComposite.isTypeComboEnabled()) {
            boolean canCreateStandalone = SiteElementUtils.getStations(getRootElem()).isEmpty();
            _panelOptionComposite.setRadioButtons(canCreateStandalone, preferStandalone);
        } else {
            setEnabled(false);
        }

    }

    @Override
    public void setEnabled(final boolean enabled) {
        // Each part is null-checked, so the call is harmless before createDialogArea has built
        // them.
        if (_panelSettingComposite != null) {
            _panelSettingComposite.setPanelSettingEnabled(enabled);
        }
        if (_panelOptionComposite != null) {
            _panelOptionComposite.setPanelOptionEnabled(enabled);
        }
        if (_addressField != null) {
            _addressField.setEnabled(enabled);
        }
        if (_panelSettingComposite != null) {
            // The amount spinner is disabled even when everything else is being enabled.
            _panelSettingComposite.setAmountSpinerEnabled(false);
        }
    }

    @Override
    public void updateExecutionEnablement() {
        // Returns without effect until the OK button exists and is not disposed.
        if (CoreUIUtils.isWidgetAvailable(getButton(IDialogConstants.OK_ID))) {
            // OK requires three things at once: templates to add, an acceptable destination
            // network, and an acceptable address.
            getButton(IDialogConstants.OK_ID).setEnabled(
                    _panelSettingComposite.hasTemplatesToAdd() && _panelOptionComposite.isDestinationNetworkOK()
                            && _addressField.isAddressOK());
        }

    }

    /**
     * get selected Element type from the type combo and the amount spinner.
     * 
     * @return the element type or <code>null</code> if no type is selected or the amount is 0
     */
    private ElementType getSelectedElementType() {
        // An index of -1 means no type is selected, and the result is then null. A type name is
        // resolved to its element type only when the amount is above 0.
        int typeSelectionIndex = _panelSettingComposite.getTypeComboSelectionIndex();
        ElementType elementType = null;
        if (typeSelectionIndex != -1) {
            int amount = _panelSettingComposite.getAmountSpinerSelection();
            if (amount > 0) {
                elementType = ModelHolder.getInstance().getCurrentConfigMetadata()
                        .getElementType(_panelSettingComposite.getTypeList().get(typeSelectionIndex));
            }
        }
        return elementType;

    }

    /**
     * Sets address to the first possible value.
     * 
     * @param useAddressIfPossible
     *            if <code>true</code> current value is used as bases selection, otherwise the first possible value is
     *            filled into editor
     */
    private void initializeAddress(final boolean useAddressIfPossible) {
        // A result below 1 (normally -1, meaning no free address) clears the field instead of
        // showing a number.
        int freeAddress = getFirstFreePanelAddress(useAddressIfPossible);
        if (freeAddress < 1) {
            _addressField.setValue(null);
        } else {
            _addressField.setValue(String.valueOf(freeAddress));
        }
    }

    @Override
    protected void okPressed() {
        // Calls execute without calling the base okPressed, so the dialog stays open for further
        // additions.
        execute();
    }

    /**
     * execute the dialog action of adding
     */
    @Override
    public void execute() {
        try {
            // Does nothing unless all three input widgets are still available. The blinder is
            // still finished in the outer finally.
            if (CoreUIUtils.isWidgetAvailable(_panelSettingComposite) && CoreUIUtils.isWidgetAvailable(_addressField)
                    && CoreUIUtils.isWidgetAvailable(_panelOptionComposite)) {
                // block main window until execution is completed
                getButton(IDialogConstants.OK_ID).setEnabled(false);
                // Both buttons are disabled while the stations are being created. Cancel is
                // re-enabled in the runnable's finally, and OK by updateExecutionEnablement.
                getButton(IDialogConstants.CANCEL_ID).setEnabled(false);

                int typeSelectionIndex = _panelSettingComposite.getTypeComboSelectionIndex();
                int templateSelectionIndex = _panelSettingComposite.getTemplateComboSelectionIndex();
                // Creation needs both a type and a template selected, and an amount above 0.
                if ((typeSelectionIndex != -1) && (templateSelectionIndex != -1)) {
                    int amount = _panelSettingComposite.getAmountSpinerSelection();
                    if (amount > 0) {
                        // Finds the template helper for the selected type name, then the template
                        // within it that matches the selected template name.
                        TemplateHelperElement templateHelperElement = _panelSettingComposite.getTemplatesMap().get(
                                _panelSettingComposite.getTypeList().get(typeSelectionIndex));
                        final ConfigElement template = PanelSettingComposite.findTemplateByName(
                                _panelSettingComposite.getTemplateComboSelectedTemplate(), templateHelperElement);

                        try {
                            // Converts the address text to an Integer; if that fails, a warning is
                            // logged and no stations are created.
                            Integer panelAddressInt = (Integer) TypeConverterService.getInstance().convertToType(
                                    _addressField.getText(), 1);

                            // BusyIndicator.showWhile runs the runnable on the calling thread and
                            // shows a busy cursor until it returns.
                            BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), new Runnable() {

                                @Override
                                public void run() {
                                    try {

                                        ConfigElement subNet = _panelOptionComposite.getElementTypeComboSelection();
                                        // The executor receives the base item, the root element,
                                        // the template, the creation mode from the radio buttons,
                                        // the selected subnet and the address.
                                        Executor ex = AbstractCommandsExecutorFactory
                                                .getFactory()
                                                .getCreateStation(ModelHolder.getInstance().getBaseItem(),
                                                        getRootElem(), template, getRadiobuttonSelection(), subNet,
                                                        panelAddressInt);
                                        UIUtils.syncPerformMonitoredExecutor(ex);
                                    } catch (ExecutorException executorException) {
                                        // Failures go to the shared exception handler. The return
                                        // still runs the finally block, so the dialog is reset
                                        // either way.
                                        ExceptionHandlerService.getInstance().handleException(executorException);
                                        return;
                                    } finally {
                                        // Return focus
                                        getButton(IDialogConstants.CANCEL_ID).setEnabled(true);
                                        // Reloads the type combo and spinner after the model has
                                        // changed, and sets up the radio buttons without
                                        // preferring standalone this time.
                                        _panelSettingComposite.refreshTypeCombo();
                                        resetAmountSpinerSelection();
                                        setRadioButtons(false);
                                        // Focus first goes to OK, then restoreFocus moves it back
                                        // to the last recorded control, if there is one.
                                        getButton(IDialogConstants.OK_ID).setFocus();
                                        restoreFocus();
                                        // Re-derives the address, keeping the current one only if
                                        // it is still allowed after the addition.
                                        initializeAddress(true);
                                        updateExecutionEnablement();
                                    }
                                }
                            });
                        } catch (ConvertException e) {
                            LOGGER.warn(CONVERT_EXCEPTION_LOG_MSG, e);
                        }
                    }
                }
            }
        } finally {
            // Runs on every path out of execute, including the skipped ones and exceptions,
            // matching useBlinder returning true.
            finishBlinder();
        }
    }

    /**
     * Return focus to the saved component, if any
     */
    protected void restoreFocus() {
        if (_savedFocus != null) {
            _savedFocus.setFocus();
        }
    }

    /**
     * get Radio button selection values
     * 
     * @return defined selection
     */
    private CreationMode getRadiobuttonSelection() {
        // Checks the three radio buttons in order, so if more than one reports selected, ethernet
        // wins over safe DLINK, and safe DLINK over standalone. The result is null if none is
        // selected.
        CreationMode value = null;

        // get radio button selection
        if (_panelOptionComposite.isStandalonePanelRadioButtonSelected()) {
            value = CreationMode.STANDALONE;
        }
        if (_panelOptionComposite.isSafeDlinkPanelRadioButtonSelected()) {
            value = CreationMode.SAFE_DLINK;
        }
        if (_panelOptionComposite.isEthernetPanelRadioButtonSelected()) {
            value = CreationMode.ETHERNET;
        }
        return value;
    }

    /**
     * Finds first free panel address for the selected panel type.
     * 
     * @param useAddressIfPossible
     *            useAddressIfPossible if <code>true</code> current value is used as bases selection, otherwise the
     *            first possible value is returned
     * @return the first free address or -1 if no free address exists
     */
    @SuppressWarnings("boxing")
    private int getFirstFreePanelAddress(final boolean useAddressIfPossible) {
        // Uses the selected element type only when a type and a template are selected and the
        // amount is above 0; otherwise a null type is used. Returns -1 when the constraints yield
        // no allowed addresses.
        int freeAddress = -1;
        Collection<Integer> allowedPanelAddresses = null;
        int typeSelectionIndex = _panelSettingComposite.getTypeComboSelectionIndex();
        int templateSelectionIndex = _panelSettingComposite.getTemplateComboSelectionIndex();

        ElementType elementType = null;
        ModelHolder modelHolder = ModelHolder.getInstance();
        if ((typeSelectionIndex != -1) && (templateSelectionIndex != -1)) {
            int amount = _panelSettingComposite.getAmountSpinerSelection();
            if (amount > 0) {
                elementType = modelHolder.getCurrentConfigMetadata().getElementType(
                        _panelSettingComposite.getTypeList().get(typeSelectionIndex));
            }
        }
        allowedPanelAddresses = modelHolder.getSite().getConstraints().getConstraintsValueProvider()
                .getAllowedPanelAddresses(elementType);
        if ((allowedPanelAddresses != null) && !allowedPanelAddresses.isEmpty()) {

            // With allowed {3, 5} and "5" in the field, 5 is kept. With "7", or text that cannot
            // be converted, the first element returned by the collection's iterator is used
            // instead. That element is not necessarily the smallest.
            if (useAddressIfPossible) {
                try {
                    Integer addressInEditor = (Integer) TypeConverterService.getInstance().convertToType(
                            _addressField.getValue(), 0);
                    if (allowedPanelAddresses.contains(addressInEditor)) {
                        freeAddress = addressInEditor.intValue();
                    } else {
                        freeAddress = allowedPanelAddresses.iterator().next();
                    }
                } catch (ConvertException convertException) {
                    LOGGER.warn(CONVERT_EXCEPTION_LOG_MSG, convertException);
                    freeAddress = allowedPanelAddresses.iterator().next();
                }
            } else {
                freeAddress = allowedPanelAddresses.iterator().next();
            }
        }

        // Having no usable address (below 1) disables the whole dialog, so this method has a side
        // effect besides returning a value.
        if (freeAddress < 1) {
            setEnabled(false);
        }

        return freeAddress;

    }

    @Override
    protected String getExtendedCycleViewHandlerId() {
        // no layout handler implemented at the moment
        return null;
    }

    @Override
    protected String getDialogSettingsSectionId() {
        // Returns the fixed key for this dialog's settings section.
        return NEW_PANEL_WITH_ADDRESS_SECTION_ID;
    }

    @Override
    public void enableExecution(final boolean enable) {
        // Sets OK directly from the caller's flag, without the three checks in
        // updateExecutionEnablement.
        if (CoreUIUtils.isWidgetAvailable(getButton(IDialogConstants.OK_ID))) {
            getButton(IDialogConstants.OK_ID).setEnabled(enable);
        }
    }

    @Override
    public boolean useBlinder() {
        // Always true; execute pairs this with finishBlinder.
        return true;
    }

    /**
     * @return the rootElem
     */
    protected ConfigElement getRootElem() {
        return _rootElem;
    }

}

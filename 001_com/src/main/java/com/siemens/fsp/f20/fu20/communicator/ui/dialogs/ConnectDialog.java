package com.siemens.fsp.f20.fu20.communicator.ui.dialogs;

import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.communicator.ui.plugin.CommunicatorUIPlugin;
import com.siemens.fsp.f20.fu20.communicator.ui.plugin.CommunicatorUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog for selection of connection type, either local, or connection to a GAP, or using a
 * IP address.
 * Optionally, also the target host ID can be specified.
 */
public class ConnectDialog extends BaseDialog {

    /** Logger. */
    private static final Log LOGGER = LogFactory.getLog(CommunicatorUIPlugin.getDefault(),
            ConnectDialog.class);
    
    // Capture of settings
    private static final String CONNECT_DIALOG_SECTION_ID = "ConnectDialog_SectionId"; //$NON-NLS-1$

    private enum ConnectionMode {
        LOCAL,
        GAP,
        IP_ADDRESS;
    }
    
    private static final int MAX_HOST_ID = 255; // 0xFF
    private static final int UNDEFINED_HOST_ID = 0; // = No host ID
    
    private int _targetHostID = UNDEFINED_HOST_ID;
    
    // Use an indent from parent element by 20 pixels
    private static final int HORIZONTAL_INDENT = 20;
    
    private final boolean _enableTargetHostIDSelection;
    private final boolean _enableConnectionToAddress;
    
    // GUI elements of the dialog
    private Button _localConnectionButton = null;
    private Button _connectToGAPButton = null;
    private Button _connectToAddressButton = null;
    private Button _mtuSizeCheckButton = null;
    private Text _ipAddressField = null;
    private Spinner _targetHostIDSelector = null;
    private Label _hostIDSelectorLabel = null;

    private InetAddress _toolAccessPointAdr = null;

    private boolean _isMTUSize = false;
    
    // Initialize mode with LOCAL
    private ConnectionMode _currentConnectionMode = ConnectionMode.LOCAL;
    
    /**
     * Create a new dialog with default settings.
     * @param parentShell the parent shell for the dialog
     */
    public ConnectDialog(final Shell parentShell) {
        // By default the host ID selection is hidden and the address connection is allowed.
        this(parentShell, false, true);
    }
    
    /**
     * enableTargetHostSelection adds the host ID label and spinner. enableConnectToAddress only
     * enables or disables the address radio button, and its text field and check box are still
     * created.
     */
    public ConnectDialog(final Shell parentShell, final boolean enableTargetHostSelection, final boolean enableConnectToAddress) {
        super(parentShell);
        setBlockOnOpen(true);
        setShellStyle(SWT.APPLICATION_MODAL | SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
        _enableTargetHostIDSelection = enableTargetHostSelection;
        _enableConnectionToAddress = enableConnectToAddress;
    }
    
    @Override
    public void dispose() {
        // Dispose all GUI elements
        dispose(_localConnectionButton);
        dispose(_connectToGAPButton);
        dispose(_connectToAddressButton);
        dispose(_mtuSizeCheckButton);
        dispose(_ipAddressField);
        dispose(_targetHostIDSelector);
        dispose(_hostIDSelectorLabel);
        super.dispose();
    }
    
    private static void dispose(final Widget widget) {
        if (widget != null) {
            widget.dispose();
        }
    }
    
    @Override
    protected void configureShell(final Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(getResourceString(CommunicatorUIResourceKeys.CONNECT_TITLE));
        
        // Set the same image to this dialog like in the active workbench window
        final Image dialogWindowImage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage();
        newShell.setImage(dialogWindowImage);
        newShell.redraw();
    }

    @Override
    protected String getExtendedCycleViewHandlerId() {
        // No extended cycle view handler is used for this dialog.
        return null;
    }
    
    @Override
    protected String getDialogSettingsSectionId() {
        // The dialog settings are stored under this section ID.
        return CONNECT_DIALOG_SECTION_ID;
    }

    @Override
    protected void okPressed() {
        
        // Before closing this dialog (which is done in the super-implementation of this method)
        // get the entered or corresponding IP address
        _targetHostID = getSelectedHostID();
        // All three results are computed before the null check. A rejected OK therefore still
        // leaves them set, and a later OK or Cancel overwrites them.
        _toolAccessPointAdr = getToolAccessPointAddress();
        // MTU use requires both the IP address mode and the checked box. A box checked earlier
        // stays selected after switching modes, so the mode test is needed.
        _isMTUSize = _connectToAddressButton.getSelection() && _mtuSizeCheckButton.getSelection();
        
        // The dialog closes only with a non-null address. The caller can rely on
        // getToolAccessPointAdr being non-null after OK.
        if (_toolAccessPointAdr == null) {
            
            // Do not close dialog in case of NULL address
            final String message = getResourceString(CommunicatorUIResourceKeys.INCORRECT_TOOL_ACCESS_POINT_ADDRESS);
            UserInteractionDialog.openWarning(message);
        }
        else {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(new StringBuilder(".okPressed: access IP ")
                    .append(_toolAccessPointAdr)
                    .append(_targetHostID != UNDEFINED_HOST_ID ? (", host-id " + _targetHostID) : "")
                    .append(_isMTUSize ? ", using MTU size" : "")
                    .toString());
            }
            super.okPressed();
        }
    }


    @Override
    protected void cancelPressed() {
        
        // Release IP address
        _toolAccessPointAdr = null;
        // Release targetHostID
        _targetHostID = UNDEFINED_HOST_ID;
        _isMTUSize = false;
        
        super.cancelPressed();
    }

    /**
     * Get the determined tool access point IP address.
     * @return  the tool access point address using {@link InetAddress} as type.
     */
    public InetAddress getToolAccessPointAdr() {
        return _toolAccessPointAdr;
    }
    
    /**
     * Returns 0 (UNDEFINED_HOST_ID) unless OK was pressed in GAP mode with a positive spinner
     * value.
     */
    public int getTargetHostID() {
        return _targetHostID;
    }
    
    /**
    *
    * @return a flag which indicates that MTU size is to be used;
    *         this is true in case the option of connection to a IP address is selected in the user interface
    *         and the MTU size option is checked. If one of the other modes is selected the
    *         implementation returns false.
    */
    public boolean isMTUSize() {
        return _isMTUSize;
    }
    
    @Override
    protected void createButtonsForButtonBar(final Composite parent) {
        createButton(parent, IDialogConstants.OK_ID,
                getResourceString(GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY), true);
        createButton(parent, IDialogConstants.CANCEL_ID,
                getResourceString(GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY), false);

        // This runs after the buttons exist, so the size takes the button bar into account.
        changeSize();    
    }
    
    @Override
    protected Control createDialogArea(final Composite parent) {

        final Composite composite = new Composite(parent, SWT.NONE);
        final GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
        composite.setLayoutData(gridData);

        final GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        composite.setLayout(gridLayout);
        
        _localConnectionButton =
                createRadioButton(composite, CommunicatorUIResourceKeys.LOCAL_CONNECTION,
                        ConnectionMode.LOCAL);
        // Per default use local connection
        _localConnectionButton.setSelection(true);
        
        _connectToGAPButton =
                createRadioButton(composite, CommunicatorUIResourceKeys.CONNECTION_TO_GAP,
                        ConnectionMode.GAP);

        // Add optional host-id selection:
        if (_enableTargetHostIDSelection) {
            // The label and spinner sit between the GAP and address buttons. Each takes one of the
            // two grid columns, which together fill one row.
            _hostIDSelectorLabel = createHostIDSelectorLabel(composite);
            _targetHostIDSelector = createTargetHostIDSpinner(composite);
        }

        _connectToAddressButton =
                createRadioButton(composite, CommunicatorUIResourceKeys.CONNECTION_TO_ADDRESS,
                        1, ConnectionMode.IP_ADDRESS);
        
        // A disabled button cannot be selected by the user, so the IP address mode stays
        // unreachable.
        _connectToAddressButton.setEnabled(_enableConnectionToAddress);
        
        _ipAddressField = createIPAddressField(composite);
        
        _mtuSizeCheckButton = createMTUSizeSelector(composite);
        
        return composite;
    }
    
    /**
     * Creates a radio button with the given text for connection types.
     * @param parent      the parent composite (<code>Dialog</code>)
     * @param textResourceKey the text to be used for the button
     * @param horizontalSpan the horizontal span for this button in the grid
     * @param connectionMode The connection mode, this button selects, if select
     * @return the created radio button (which can be used to change the style later)
     */
    private Button createRadioButton(final Composite parent, final String textResourceKey,
            final int horizontalSpan, final ConnectionMode connectionMode) {
        
        final Button button = new Button(parent, SWT.RADIO);
        final GridData gridData = new GridData();
        
        gridData.horizontalAlignment = SWT.BEGINNING;
        gridData.horizontalSpan = horizontalSpan;
        button.setLayoutData(gridData);
        button.setText(getResourceString(textResourceKey));
        CoreUIUtils.setCustomToolTip(button, getResourceString(CommunicatorUIResourceKeys.CONNECTION_TOOLTIP));
        
        // Add listener for processing connection mode
        button.addSelectionListener(new ConnectionModeSelectionAdapter(connectionMode));

        return button;
    }
    
    /**
     * Creates a radio button with the given text for connection types, spanning
     * two columns of the grid.
     * @param parent      the parent composite (<code>Dialog</code>)
     * @param textResourceKey the text to be used for the button
     * @return the created radio button (which can be used to change the style later)
     */
    private Button createRadioButton(final Composite parent, final String textResourceKey,
            final ConnectionMode connectionMode) {
        
        return createRadioButton(parent, textResourceKey,
                2, connectionMode);
    }
    
    /**
     * Creates an text field for entering the connection IP address.
     * @param parent      the {@link Composite} as parent for the address text field
     * @return the created text field
     */
    private static Text createIPAddressField(final Composite parent) {
        final Text ipAddressTextField = new Text(parent, SWT.BORDER);

        final GridData gridData = new GridData();
        gridData.horizontalSpan = 1; // Use one column
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        ipAddressTextField.setLayoutData(gridData);

        // Address enabled on connection to address selection
        ipAddressTextField.setEnabled(false);
        
        // Set last used IP address
        final EmbedixPreferencesPlugin plugin = EmbedixPreferencesPlugin.getDefault();
        // The last address that resolved, saved in getEnteredIPAddress, is shown again. When none
        // is stored, null is passed as the default.
        ipAddressTextField.setText(plugin.getString("preferences.communicator.ui.connectToIPAddress", null));
        
        return ipAddressTextField;
    }
    
    /**
     * Creates a spinner for entering the target host ID for the GAP.
     * @param parent  the {@link Composite} as parent for the selector
     * @return the created spinner 
     */
    private static Spinner createTargetHostIDSpinner(final Composite parent) {
        
        final Spinner hostIDSpinner = new Spinner(parent, SWT.BORDER);
        // The range is 0 to 255, and 0 means no host ID.
        hostIDSpinner.setMinimum(0);
        hostIDSpinner.setMaximum(MAX_HOST_ID);
        hostIDSpinner.setSelection(UNDEFINED_HOST_ID);
        hostIDSpinner.setIncrement(1);
        hostIDSpinner.setLayoutData(createGridData());
        
        // Per default disable the spinner, because it is only used in case of 
        // connect to GAP option is selected
        hostIDSpinner.setEnabled(false);
        
        CoreUIUtils.setCustomToolTip(hostIDSpinner,
                getResourceString(CommunicatorUIResourceKeys.HOST_ID_SELECTOR_TOOLTIP));
        
        return hostIDSpinner;
    }
    
    /**
     * Create a label for the host ID spinner. The label is indented in order to make it distinguishable
     * from other options.
     * @param parent  the {@link Composite} as parent for the selector's label
     * @return the created label.
     */
    private static Label createHostIDSelectorLabel(final Composite parent) {
        
        final Label label = new Label(parent, SWT.NONE);
        label.setText(getResourceString(CommunicatorUIResourceKeys.HOST_ID_SELECTOR_TEXT));
        
        final GridData gridData = createGridData();
        // The indent marks the host ID as belonging to the GAP option above it.
        gridData.horizontalIndent = HORIZONTAL_INDENT;
        label.setLayoutData(gridData);
        
        // Per default disable the label, because it is only used in case of 
        // connect to GAP option is selected
        label.setEnabled(false);
        
        CoreUIUtils.setCustomToolTip(label,
                getResourceString(CommunicatorUIResourceKeys.HOST_ID_SELECTOR_TOOLTIP));
        
        return label;
    }
    
    /**
     * Creates a default grid data for components inserted as part of a grid layout.
     * @return the created grid data.
     */
    private static GridData createGridData() {
        final GridData gridData = new GridData();
        gridData.horizontalSpan = 1; // Use one column
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        
        return gridData;
    }
    
    /**
     * Create a check box button, which can be used for selecting MTU sized packets for
     * data transfer.
     * The created check box has by a default an indentation and uses two horizontal columns
     * of the layout's grid.
     * @param parent  the parent composite
     * @return the created check box button.
     */
    private Button createMTUSizeSelector(final Composite parent) {
        
        final Button mtuSizeCheckButton = new Button(parent, SWT.CHECK);
        mtuSizeCheckButton.setText(getResourceString(CommunicatorUIResourceKeys.MTU_SIZE_CHECKBUTTON_TEXT));
        
        final GridData gridData = new GridData();
        gridData.horizontalSpan = 2; // Use two columns
        gridData.horizontalIndent = HORIZONTAL_INDENT;
        gridData.horizontalAlignment = SWT.BEGINNING;
        mtuSizeCheckButton.setLayoutData(gridData);
        
        mtuSizeCheckButton.setSelection(false);
        
        // The check box is only enabled while the IP address mode is active.
        mtuSizeCheckButton.setEnabled(false);
        
        return mtuSizeCheckButton;
    }


    private int getSelectedHostID() {
        
        int hostID;
        
        // The spinner exists only when host ID selection was enabled in the constructor. It is
        // read only while the GAP mode is chosen, so every other mode yields UNDEFINED_HOST_ID.
        if (_connectToGAPButton.getSelection() && CoreUIUtils.isWidgetAvailable(_targetHostIDSelector)) {
            
            // Because of the OS/SWT specific, it might be possible, that a not usable (or even no) selection
            // of the spinner is returned, therefore check for this also.
            final String hostIDAsString = _targetHostIDSelector.getText();
            // An empty or unparsable spinner text falls back to UNDEFINED_HOST_ID (0). It does not
            // fail, so okPressed never throws because of the host ID.
            if (hostIDAsString.isEmpty()) {
                hostID = UNDEFINED_HOST_ID;
            }
            else {
                try {
                    hostID = Integer.parseInt(hostIDAsString);
                }
                catch (final NumberFormatException numberFormatException) {
                    // This NumberFormatException is ignored, as a reason for it might be "mini" platform differences
                    hostID = UNDEFINED_HOST_ID;
                }
            }
        }
        else {
            hostID = UNDEFINED_HOST_ID;
        }
        
        return hostID;
    }
    
    
    private InetAddress getToolAccessPointAddress() {
        
        InetAddress address = null; // Reset previous values
        
        // The address follows _currentConnectionMode, which only the listener updates. It does not
        // re-read the radio buttons, so both must stay in step through updateConnectionMode.
        switch (_currentConnectionMode) {
            case LOCAL:
                // Retrieve value from the default site session
                final SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
                // A missing default site session gives a null address. okPressed then keeps the
                // dialog open with a warning.
                address = (siteSession == null) ? null : siteSession.getLocalConnectionInetAddress();
                break;
                
            case GAP:
                address = CommunicatorUtils.getGAPAddress();
                break;
                
           case IP_ADDRESS:
                address = getEnteredIPAddress();
                break;
        }
        
        return address;
    }
    
    
    private InetAddress getEnteredIPAddress() {
        
        InetAddress ipAddress = null;

        final String addressString = _ipAddressField.getText();
        // An empty text field gives null without any lookup, so the warning dialog is shown.
        if (!addressString.isEmpty()) {
            
            try {
                // The string may be a literal address or a host name. A host name triggers a name
                // lookup, which can block the UI thread until it resolves or fails.
                ipAddress = InetAddress.getByName(addressString);
                
                // Save the entered address in the preferences as default value for the next time
                final EmbedixPreferencesPlugin plugin = EmbedixPreferencesPlugin.getDefault();
                // The text is stored only after it resolves, so an unresolvable entry never
                // replaces the remembered address.
                plugin.setString("preferences.communicator.ui.connectToIPAddress", addressString);
            }
            catch (final UnknownHostException exception) {
                // On an unresolvable host the method returns null and only logs the failure. The
                // user sees the generic warning from okPressed.
                ipAddress = null; // Reset address
                LOGGER.warn(new StringBuilder(".getEnteredIPAddress: UnknownHostException ")
                        .append(exception.getMessage())
                        .toString());
            }
            
        }
        
        return ipAddress;
    }
    
    /**
     * Update the GUI by the given connection mode.
     * @param newMode the new connection mode to be used.
     */
    private void updateConnectionMode(final ConnectionMode newMode) {
        
        _currentConnectionMode = newMode;
        
        _localConnectionButton.setSelection(_currentConnectionMode == ConnectionMode.LOCAL);
        _connectToGAPButton.setSelection(_currentConnectionMode == ConnectionMode.GAP);
        _connectToAddressButton.setSelection(_currentConnectionMode == ConnectionMode.IP_ADDRESS);
        
        // Switch on/off IP address text field control
        _ipAddressField.setEnabled(_currentConnectionMode == ConnectionMode.IP_ADDRESS);
        
        // The label and spinner are created together, so checking the spinner alone covers both.
        if (_targetHostIDSelector != null) {
            _targetHostIDSelector.setEnabled(_currentConnectionMode == ConnectionMode.GAP);
            _hostIDSelectorLabel.setEnabled(_currentConnectionMode == ConnectionMode.GAP);
        }
        // Disabling keeps the check box state, which is why okPressed checks the mode again.
        _mtuSizeCheckButton.setEnabled(_currentConnectionMode == ConnectionMode.IP_ADDRESS);
    }
    
    
    private static String getResourceString(final String resourceKey) {
        // Always use the default plugin instance for the localized strings
        return CommunicatorUIPlugin.getDefault().getResourceString(resourceKey);
    }
    
    // --------------------------------------------------------------------------------------------
    // Internal listener classes
    
    private final class ConnectionModeSelectionAdapter extends SelectionAdapter {

        private final ConnectionMode _connectionMode;
        
        private ConnectionModeSelectionAdapter(final ConnectionMode connectionMode) {
            _connectionMode = connectionMode;
        }
        
        @Override
        public void widgetSelected(final SelectionEvent selectionEvent) {
            // Radio buttons fire a selection event both when they are checked and when they are
            // unchecked. Only the button that became checked switches the mode, so the unchecked
            // one cannot reset it.
            final boolean isButtonEnabled = ((Button) selectionEvent.widget).getSelection();
            if (isButtonEnabled) {
                updateConnectionMode(_connectionMode);
            }
        }
    }
    
}

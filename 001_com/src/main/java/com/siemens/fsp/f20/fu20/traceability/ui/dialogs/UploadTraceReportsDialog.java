/*
 * Modal dialog with only a title bar that asks the user to upload trace files now or later. The
 * dialog area shows a warning icon beside a message. The button bar is a two-column grid: a
 * checkbox row on the left and a composite holding the two buttons on the right. The checkbox
 * writes the ALWAYS_TRY_UPLOAD_AT_STARTUP preference at once on every toggle, independent of how
 * the dialog closes. Pressing either button sets one of the two public return codes and closes the
 * dialog, so callers distinguish the choice through the value the dialog returns.
 */
package com.siemens.fsp.f20.fu20.traceability.ui.dialogs;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.traceability.ui.plugin.TraceabilityUIPlugin;
import com.siemens.fsp.f20.fu20.traceability.ui.plugin.TraceabilityUIResourceKeys;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog which allows the user to upload the trace-files to server.
 * User can postpone the action for some time.
 */
public class UploadTraceReportsDialog extends BaseDialog
{

    /**
     * Vertical spacing in pixels between rows of the checkbox composite.
     */
    private static final int GLF_V_SPACING_DEFAULT_VALUE = 5;

    /** Return code when the button <i>Upload Now</i> was pressed. */
    public static final int BUTTON_UPLOAD_NOW_RETURN_CODE = 1025;

    /** Return code when the button <i>Upload Later</i> was pressed. */
    public static final int BUTTON_UPLOAD_LATER_RETURN_CODE = 1026;

    /**
     * Private button ids kept apart from the public return codes; buttonPressed maps each id to
     * its code.
     */
    private static final int UPLOAD_NOW_BUTTON_ID = -1;

    private static final int UPLOAD_LATER_BUTTON_ID = -2;

    /** The Constructor. */
    public UploadTraceReportsDialog(final Shell parentShell)
    {
        super(parentShell);

        // The style gives the shell a title but no close trim, so the buttons are the intended way
        // out.
        setShellStyle(SWT.APPLICATION_MODAL | SWT.TITLE);
    }

    @Override
    protected void configureShell(Shell shell)
    {
        super.configureShell(shell);
        shell.setText(TraceabilityUIPlugin.getDefault().getResourceString(TraceabilityUIResourceKeys.KEY_UPLOADDIALOG_TITLE));
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        // Two columns: the icon in the first and the message text in the second.
        Composite dialogAreaComposite = new Composite(parent, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.BEGINNING).grab(false, false).applyTo(dialogAreaComposite);
        GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(false).applyTo(dialogAreaComposite);

        // image
        final Label infoImageLabel = new Label(dialogAreaComposite, SWT.NONE);
        // The warning icon is a system image owned by the display, so this dialog does not dispose
        // it.
        infoImageLabel.setImage(getShell().getDisplay().getSystemImage(SWT.ICON_WARNING));
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).grab(false, false).applyTo(infoImageLabel);

        // message
        final Label messageLabel = new Label(dialogAreaComposite, SWT.NONE);
        messageLabel.setText(TraceabilityUIPlugin.getDefault().getResourceString(TraceabilityUIResourceKeys.KEY_UPLOADDIALOG_MESSAGE));
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).grab(false, false).applyTo(messageLabel);

        return dialogAreaComposite;
    }

    @Override
    protected String getExtendedCycleViewHandlerId()
    {
        return null;
    }

    @Override
    protected String getDialogSettingsSectionId()
    {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Control createButtonBar(Composite parent)
    {
        // create a composite with standard margins and spacing
        Composite composite = new Composite(parent, SWT.NONE);
        // Margins and spacing are converted from dialog units to pixels so they scale with the
        // dialog font.
        GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(false).margins(convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN),
                convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN)).spacing(convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING),
                convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING)).applyTo(composite);
        // Grabbing horizontal space lets the checkbox stay left while the button composite is
        // pushed to the right.
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(composite);
        composite.setFont(parent.getFont());

        // The order of creation fixes the columns: the checkbox row fills the first column and the
        // buttons the second.
        createCompositeWithAutoTraceUploadEnablement(composite);

        createStandardButtonBar(composite);

        // Called only after both child composites exist, so it acts on the completed button bar.
        changeSize();

        return composite;
    }

    /**
     * Create the check box enabling the automatic trace upload at startup.
     *
     * @param parent
     *            The parent container of the widget to create
     */
    protected void createCompositeWithAutoTraceUploadEnablement(Composite parent)
    {
        Composite autoTraceUploadEnablementComposite = new Composite(parent, SWT.NONE);
        // Margins here use the dialog constants as given rather than converting them, and vertical
        // spacing uses the fixed pixel value above.
        GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(false).margins(
                IDialogConstants.HORIZONTAL_MARGIN, IDialogConstants.VERTICAL_MARGIN).spacing(IDialogConstants.HORIZONTAL_SPACING,
                GLF_V_SPACING_DEFAULT_VALUE).applyTo(autoTraceUploadEnablementComposite);
        GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.FILL).grab(false, false).applyTo(autoTraceUploadEnablementComposite);

        // enable/disable automatic trace upload at startup

        final Button enableAutomaticModeButton = new Button(autoTraceUploadEnablementComposite, SWT.CHECK);
        // No initial selection is set here, so the box opens unchecked.
        enableAutomaticModeButton.setLayoutData(new GridData());

        enableAutomaticModeButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent event)
            {
                // Writes the current state on each toggle, so checking and then unchecking stores
                // false; if the box is never touched, nothing is written.
                ConfigurixPreferencesPlugin.getDefault().setBoolean("ALWAYS_TRY_UPLOAD_AT_STARTUP", enableAutomaticModeButton.getSelection());
            }
        });

        // The label is a separate widget next to the checkbox, and its text comes from the
        // preference page resource key.
        final Label enableAutomaticModeLabel = new Label(autoTraceUploadEnablementComposite, SWT.NONE);
        enableAutomaticModeLabel.setText(TraceabilityUIPlugin.getDefault().getResourceString(
                TraceabilityUIResourceKeys.KEY_PREFERENCE_PAGE_AUTOUPLOAD_LABEL));
    }

    /**
     * Create a composite for the dialog buttons.
     *
     * @param parent
     *            parent container
     *
     * @return created button bar composite
     */
    protected Control createStandardButtonBar(Composite parent)
    {
        Composite composite = new Composite(parent, SWT.NONE);
        // Starts at zero columns because JFace's Dialog.createButton adds one column to the parent
        // grid per button, ending at two. Equal width gives both buttons the same size.
        GridLayoutFactory.swtDefaults().numColumns(0).equalWidth(true).margins(0, 0).spacing(convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING),
                convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING)).applyTo(composite);
        // END alignment keeps the two buttons at the right edge of the bar.
        GridDataFactory.swtDefaults().align(SWT.END, SWT.CENTER).grab(true, false).applyTo(composite);
        composite.setFont(parent.getFont());

        // Add the buttons to the button bar.
        createButtonsForButtonBar(composite);

        return composite;
    }

    /**
     * Adds the <i>Upload now</i> and <i>Upload later</i> buttons to the button bar.
     *
     * @param parent
     *            the parent composite
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        // add "Upload now" and "Upload later" buttons as default
        createButton(parent, UPLOAD_NOW_BUTTON_ID,
                TraceabilityUIPlugin.getDefault().getResourceString(TraceabilityUIResourceKeys.KEY_UPLOADDIALOG_BUTTON_UPLOADNOW), true);
        // Passing false leaves "Upload now" as the default button, so Enter selects it.
        createButton(parent, UPLOAD_LATER_BUTTON_ID,
                TraceabilityUIPlugin.getDefault().getResourceString(TraceabilityUIResourceKeys.KEY_UPLOADDIALOG_BUTTON_UPLOADLATER), false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void buttonPressed(int buttonId)
    {
        // Maps the pressed id to its public code, for example "Upload later" (id -2) yields return
        // code 1026, and closes before the call below.
        if (buttonId == UPLOAD_NOW_BUTTON_ID)
        {
            setReturnCode(BUTTON_UPLOAD_NOW_RETURN_CODE);
            close();
        }
        else if (buttonId == UPLOAD_LATER_BUTTON_ID)
        {
            setReturnCode(BUTTON_UPLOAD_LATER_RETURN_CODE);
            close();
        }

        // Ids other than the two upload ids reach the superclass; for those two, the dialog has
        // already closed when this runs.
        super.buttonPressed(buttonId);
    }
}

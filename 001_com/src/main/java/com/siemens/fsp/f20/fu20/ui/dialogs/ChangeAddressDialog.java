/*
 * Modal dialog that asks for a new address as a magnitude in an AddressField plus a plus/minus
 * radio pair. On OK the signed address is returned as the dialog's return code. Cancel and the
 * window close button both set the return code to 0. The widgets exist only after createDialogArea
 * has run, which is why getAddress checks them before reading.
 */
package com.siemens.fsp.f20.fu20.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.ui.widgets.AddressField;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ChangeAddressDialog extends BaseDialog {

	private AddressField _addressField = null;
	private Button _minusB = null; // radio button: selected means negative address
	private Composite _dialogComposite = null;
	private String _elementTypeName = null;

	/**
	 * Returned as the key under which BaseDialog keeps this dialog's settings.
	 */
	private static final String CHANGE_ADDRESS_DIALOG_ID = "changeAddressDialogId";
	private static final String EMPTY_STRING = "";
	/**
	 * The field starts at this value, so pressing OK straight away returns 0.
	 */
	private static final String DEFAULT_ADDRESS = "0";

	// constructor
	public ChangeAddressDialog(final Shell parentShell, final String elementTypeName) {
		super(parentShell);
		_elementTypeName = elementTypeName;
		// Application-modal, so the rest of the application is blocked until the dialog closes.
		setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
	}

	// Configure the shell
	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		// Presets the return code to 0, so every exit that skips okPressed yields 0.
		setReturnCode(0);
		shell.setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_DIALOGS_CHANGEADDRESSDIALOG_TITLE));

	}

	// create the dialog area
	@Override
	protected Control createDialogArea(final Composite parent) {
		_dialogComposite = new Composite(parent, SWT.NONE);
		// Two columns: the radio group on the left and the address field on the right.
		GridLayoutFactory.swtDefaults().numColumns(2).applyTo(_dialogComposite);

		// create plus minus radio button group
		Composite plusMinusRButtons = new Composite(_dialogComposite, SWT.NONE);
		GridLayoutFactory.swtDefaults().applyTo(plusMinusRButtons);
		GridDataFactory.swtDefaults().applyTo(plusMinusRButtons);

		// create plus radio button
		// Plus label
		Button plusB = new Button(plusMinusRButtons, SWT.RADIO);
		plusB.setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_DIALOGS_CHANGEADDRESSDIALOG_PLUSLABEL));
		// Plus tool tip
		plusB.setToolTipText(UIPlugin.getDefault().getResourceString(
				UIResourceKeys.KEY_DIALOGS_CHANGEADDRESSDIALOG_PLUSTOOLTIP));
		// Plus is selected at start, so the default address is positive.
		plusB.setSelection(true);

		// create minus radio button
		// Minus label
		_minusB = new Button(plusMinusRButtons, SWT.RADIO);
		_minusB.setText(UIPlugin.getDefault().getResourceString(
				UIResourceKeys.KEY_DIALOGS_CHANGEADDRESSDIALOG_MINUSLABEL));
		// Minus tool tip
		_minusB.setToolTipText(UIPlugin.getDefault().getResourceString(
				UIResourceKeys.KEY_DIALOGS_CHANGEADDRESSDIALOG_MINUSTOOLTIP));

		// create a text field at which an address value can be entered for
		// positive and for negative
		_addressField = new AddressField(_dialogComposite, SWT.NONE, _elementTypeName, EMPTY_STRING, UIPlugin
				.getDefault().getResourceString(UIResourceKeys.KEY_DIALOGS_CHANGEADDRESSDIALOG_CHANGETOOLTIP));

		// The address field is centred and does not grow with the dialog.
		GridData data = new GridData(SWT.CENTER, SWT.CENTER, false, false);
		_addressField.setLayoutData(data);
		_addressField.setValue(DEFAULT_ADDRESS);
		_addressField.layout(true);

		// Tab order settings: button group, then address field
		parent.setTabList(new Control[] { _dialogComposite });
		_dialogComposite.setTabList(new Control[] { plusMinusRButtons, _addressField });
		plusMinusRButtons.setTabList(new Control[] { plusB, _minusB });

		// Returns the parent, not the new composite.
		return parent;
	}

	@Override
	protected String getExtendedCycleViewHandlerId() {
		return null;
	}

	@Override
	protected String getDialogSettingsSectionId() {
		return CHANGE_ADDRESS_DIALOG_ID;
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// create OK and Cancel buttons
		createButton(parent, 0, UIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY),
				true);
		// IDs 0 and 1 stand for OK and Cancel, and the true flag on OK makes it the default
		// button, so Enter confirms the dialog.
		createButton(parent, 1, UIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY),
				false);

		parent.setTabList(new Control[] { getButton(0), getButton(1) });
		// Set focus to the Shell
		getShell().setFocus();
	}

	@Override
	protected void okPressed() {
		// For example, with "25" entered and minus selected, the return code is -25.
		setReturnCode(getAddress());
		close();
	}

	/**
	 * A value that is not a String reads as 0, and a String that Integer.parseInt rejects throws
	 * NumberFormatException out of okPressed, so the dialog stays open.
	 */
	private int getAddress() {
		int result = 0;
		if (null != _addressField) {
			Object address = _addressField.getValue();
			if (address instanceof String) {
				result = Integer.parseInt((String) address);
			}
		}

		// Check if new address to be interpreted as negative
		if (CoreUIUtils.isWidgetAvailable(_minusB) && _minusB.getSelection()) {
			// Negates the parsed magnitude; if the field itself held "-5" and minus is selected,
			// the result is 5.
			result = result * -1;
		}
		return result;
	}

	@Override
	protected void cancelPressed() {
		setReturnCode(0);
		close();
	}

	@Override
	protected void handleShellCloseEvent() {
		// Closing the window is treated as Cancel, so the return code is 0.
		cancelPressed();
	}
}

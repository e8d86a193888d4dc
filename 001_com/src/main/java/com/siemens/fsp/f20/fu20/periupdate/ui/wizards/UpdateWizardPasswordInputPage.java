/*
 * Password page that guards leaving it. createControl builds a label, a masked single-line field
 * and a button that opens ChangePasswordDialog, and registers the page as a page-changing listener
 * on its WizardDialog. When the user leaves this page, handlePageChanging checks the typed text
 * for the fixed user id with PasswordManager: a match lets the change proceed, and a mismatch
 * vetoes it and shows an error. The same PasswordManager instance serves both the check and the
 * change dialog.
 */
package com.siemens.fsp.f20.fu20.periupdate.ui.wizards;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.ChangePasswordDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.turia.security.passwordmanager.PasswordManager;

import org.eclipse.jface.dialogs.IPageChangingListener;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class UpdateWizardPasswordInputPage extends UpdateWizardPage implements IPageChangingListener {
	/**
	 * The user id is passed both to the password check and to the change dialog.
	 */
	private static final int FW_UPDATE_USER_ID_ACCESS_LEVEL4 = 26051968;
	private Text txtPassword = null;
	private PasswordManager passwordManager = new PasswordManager();

	public void createControl(Composite parent) {
		parent.getShell().setLayoutDeferred(true);
		Composite content = new Composite( parent, SWT.NONE );
		
		GridLayoutFactory.
			swtDefaults().
			numColumns(2).
			equalWidth(false).
			margins(DEFAULT_WIDTH, DEFAULT_HEIGHT).
			spacing(DEFAULT_HSPACING, DEFAULT_HEIGHT).
			applyTo(content);
		
		Label lblPassword = new Label( content,  SWT.NONE );
		lblPassword.setText(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.DIALOGS_PASSWORD_LOGIN_TEXT));
		GridDataFactory.
			swtDefaults().
			align(SWT.RIGHT, SWT.CENTER).
			applyTo(lblPassword);
		
		txtPassword = new Text(content, SWT.PASSWORD | SWT.BORDER | SWT.SINGLE | SWT.LEFT);
		GridDataFactory.
			swtDefaults().
			align(SWT.FILL, SWT.FILL).
			grab(true, false).
			span(1,1).
			applyTo(txtPassword);
		
		Button btnChangePsw = new Button( content, SWT.PUSH );
		btnChangePsw.setText(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_CHG_BUTTON));
		GridDataFactory.
			swtDefaults().
			align(SWT.CENTER, SWT.CENTER).
			span(2,1).
			applyTo(btnChangePsw);
		
		// Both normal and default selection open the change dialog.
		btnChangePsw.addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent e) {
				changePassword();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				changePassword();
			}
		});
		
		// The page is complete from the start so Next is enabled; the password is checked in
		// handlePageChanging instead.
		setPageComplete(true);		
		setControl( content );
		((WizardDialog)getContainer()).addPageChangingListener(this);
		parent.getShell().setLayoutDeferred(false);
	}

	/**
	 * Drops the field and manager references before the superclass disposes the page.
	 */
	public void dispose() {
		txtPassword = null;
		passwordManager = null;
		super.dispose();
	}
	
	protected UpdateWizardPasswordInputPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	private void changePassword() {
		ChangePasswordDialog changePassword = new ChangePasswordDialog( passwordManager, FW_UPDATE_USER_ID_ACCESS_LEVEL4 );
		changePassword.open();
	}
	
	/**
	 * Acts only when the change starts from this page and no earlier listener has vetoed it; this
	 * covers Back as well as Next, and empty text is checked like any other input.
	 */
	public void handlePageChanging(PageChangingEvent event) {
		if (event.getCurrentPage() == this && event.doit) {
			if (passwordManager.check(FW_UPDATE_USER_ID_ACCESS_LEVEL4, txtPassword.getText())) {
				return;
			}
			// password incorrect
			event.doit = false;
			setErrorMessage(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_PW_INCORRECT));
		}
	}


}

/*
 * Supplies credentials for a license server. The constructor preloads the user name and password
 * from the user crypto store, retrieve updates them through a login dialog run on the UI thread,
 * and authenticationSuccessfull stores them back only when the last retrieve marked them for
 * saving.
 */
package com.siemens.fsp.f20.fu20.security.services;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.PasswordLoginDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.IOException;

import org.eclipse.ui.IWorkbenchWindow;

public class LRCServerAuthentification implements ServerAuthentication {

	/**
	 * Reads the plugin instance when this class initializes, so the plugin must be constructed
	 * before this class is first used.
	 */
	private static final Log						log				= LogFactory.getLog( LicenseManagmentUIPlugin.getDefault(), LRCServerAuthentification.class ); 

	private boolean									saveCredentials;

	private String									userName;
	private String									password;

	private IWorkbenchWindow	workbenchWindow;
	public static int		flag	= 0;
	/**
	 * Indices 1 and 0 name the user name and password store entries, 3 to 5 dialog resource
	 * strings, and 2 and 6 log messages.
	 */
	private static final String[]					keys			= new String[] {
			"".intern(), "".intern(), "".intern(),	"".intern(), "".intern(),
			"".intern(), "".intern()										};

	public LRCServerAuthentification( final IWorkbenchWindow workbenchWindow ) {
		this.saveCredentials = false;
		this.workbenchWindow = workbenchWindow;
		this.userName = "".intern(); 
		
		try
		{
			// Each credential is loaded in its own try block, so a store failure on one still lets
			// the other load, and the failed one keeps its default.
			if ( CryptoStoreFactory.getUserCryptoStore().contains( LRCServerAuthentification.keys[1] ) )
			{
				this.userName = CryptoStoreFactory.getUserCryptoStore().get(LRCServerAuthentification.keys[1]);
			}
		}
		catch ( final CryptoServiceException e )
		{
			LRCServerAuthentification.log.error( LRCServerAuthentification.keys[6], e );
		}
		this.password = "".intern();
		try
    {
			if ( CryptoStoreFactory.getUserCryptoStore().contains( LRCServerAuthentification.keys[0] ) )
			{
				this.password = CryptoStoreFactory.getUserCryptoStore().get(LRCServerAuthentification.keys[0]);
			}
    }
    catch ( final CryptoServiceException e )
    {
			LRCServerAuthentification.log.error( LRCServerAuthentification.keys[6], e );
    }
		
	}

	@Override
	public String getUserName() {
		return this.userName;
	}

	@Override
	public String getPassword() {
		return this.password;
	}

	@Override
	public boolean retrieve(final RetrieveContext context) {
		final int f = LRCServerAuthentification.flag;
		final PasswordLoginDialog dialog = new PasswordLoginDialog(this.workbenchWindow.getShell(), 8192);
		dialog.setTitle(LicenseManagmentUIPlugin.getDefault().getResourceString(LRCServerAuthentification.keys[4]));
		int resultSize = 1;
		// With flag 0 the dialog is prefilled with the current credentials. Its subtitle names the
		// failure that caused the prompt, and other contexts get no subtitle.
		if (f == 0) {
			if (RetrieveContext.AUTHENTICATION_FAILED.equals(context)) {
				dialog.setSubTitle(LicenseManagmentUIPlugin.getDefault()
						.getResourceString(LRCServerAuthentification.keys[3]));
			} else if (RetrieveContext.AUTHORIZATION_FAILED.equals(context)) {
				dialog.setSubTitle(LicenseManagmentUIPlugin.getDefault()
						.getResourceString(LRCServerAuthentification.keys[5]));
			}
			dialog.setPasswordText(this.password);
			dialog.setUsernameText(this.userName);
			dialog.setBlockOnOpen(true);
		} else if (!RetrieveContext.AUTHENTICATION_FAILED.equals(context)) {
			resultSize = 0;
		}

		final int[] resultHolder = new int[resultSize];
		// Progress reporting is paused while the dialog runs and is resumed in finally, even if
		// the task throws.
		JobService.pauseProgressReporting(); 
		try {
			CoreUIUtils.ensureExecOnUIThread(new RetrieveTask(this, resultHolder,
					dialog));
		} finally {
			JobService.resumeProgressReporting(); 
		}
		final int result = resultHolder[0];
		if (f == 0) {
			// 0 is the dialog's OK return code
			if (result != 0) {
				return false;
			} else {
				this.password = dialog.getPassword();
				this.userName = dialog.getUsername();
				// Saving is marked only when the user ticks remember password after an
				// authentication failure, and any other OK clears the mark.
				if ((dialog.isRememberPassword())
						&& (RetrieveContext.AUTHENTICATION_FAILED
								.equals(context))) {
					this.saveCredentials = true;
				} else {
					this.saveCredentials = false;
				}
			}
		} else if ((result & 1) == 0) {
			// Reached with a nonzero flag when the lowest bit of the result is clear, e.g. result
			// 2. A result of 3 returns true instead.
			return false;
		}
		return true;
	}

	@Override
	public void authenticationSuccessfull() {
		if (this.saveCredentials) {
			try {
				// Written under the same keys the constructor reads, so a new instance starts with
				// these credentials. A store failure is logged and not rethrown.
				CryptoStoreFactory.getUserCryptoStore().put(
						LRCServerAuthentification.keys[1], this.userName);
				CryptoStoreFactory.getUserCryptoStore().put(LRCServerAuthentification.keys[0],
						this.password);
			} catch (final CryptoServiceException | IOException e) {
				LRCServerAuthentification.log.error(
						LRCServerAuthentification.keys[2], e);
			}
		}
	}
}

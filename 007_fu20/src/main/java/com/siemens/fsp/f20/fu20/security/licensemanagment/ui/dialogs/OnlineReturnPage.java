/*
 * Wizard page that carries out a license return. It requires the page's operation to be an
 * LRCUninstallOperation, passes it to the license manager from LicenseManagerFactory and reports
 * back the Status that results. The page name, title, description, table title and group message
 * are resolved once in the static initializer and handed to the OnlinePage constructor. The error,
 * success and cancel texts are read from plugin resources on each call.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20LicenseManager;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LRCUninstallOperation;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagementUIResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManager;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;

import org.eclipse.core.runtime.Assert;

public class OnlineReturnPage extends OnlinePage {

	public final static String NAME;
	
	private static final String wizardTitle;
	private static final String wizardDescription;
	private static final String tableTitle4;
	private static final String groupMessage;
	private static final String[] messages;
	static {
	    {
	    	// Static initializers run in textual order when the class loads, so every field the
	    	// constructor passes to super is set before any instance exists.
	    	NAME = decode(""); //$NON-NLS-1$
	    	
	        // Assertion texts for performAction: index 1 is used for the operation check and index
	        // 0 for the license manager check.
	        String[] s2 = new String[2];
	    	//AssertableMessages
	    	s2[0] = decode(""); //$NON-NLS-1$
	    	s2[1] = decode(""); //$NON-NLS-1$
	    	messages = s2;
	    	
	        //wizardTitle
	        wizardTitle = LicenseManagmentUIPlugin.getDefault().getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_ONLINERETURNPAGE_TITLE);
	        //wizardDescription
	        wizardDescription = LicenseManagmentUIPlugin.getDefault().getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_ONLINERETURNPAGE_DESCRIPTION);
	        //tableTitle
	        tableTitle4 = LicenseManagmentUIPlugin.getDefault().getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_ONLINERETURNPAGE_TABLETITLE);
	        //groupMessage
	        groupMessage = LicenseManagmentUIPlugin.getDefault().getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_ONLINERETURNPAGE_GROUP_MESSAGE);
		}
		
	}
	
	/**
	 * XOR-decodes an obfuscated string constant.
	 */
	private static String decode(String s) {
		// Applies XOR to each character with one of five fixed keys, chosen by the character's
		// index modulo 5. Applying it twice returns the input. The result is interned, so equal
		// constants share one instance.
		char[] c = s.toCharArray();
		int z=c.length;
		// Example: for a 7-character input, positions 0 and 5 use the first key, and positions 1
		// and 6 use the second.
		for(int b=0;z>b;b++)
			switch(b%5){case 0:c[b]=(char)(((int)c[b])^112);break;case 1:c[b]=(char)(((int)c[b])^52);break;case 2:c[b]=(char)(((int)c[b])^22);break;case 3:c[b]=(char)(((int)c[b])^69);break;default:c[b]=(char)(((int)c[b])^23);break;}
		return new String(c).intern();
	}
	
	public OnlineReturnPage() {
		super(NAME,wizardTitle,wizardDescription,tableTitle4,groupMessage);

	}
	
	@Override
	protected Status performAction() throws Exception {
		// Eclipse's Assert.isTrue throws AssertionFailedException when the condition is false, so
		// the action stops before the license manager is reached.
		Assert.isTrue(getOperation() instanceof LRCUninstallOperation,messages[1]);
		LicenseManager licManager = LicenseManagerFactory.getInstance();
		Assert.isTrue(licManager instanceof com.siemens.fsp.f20.fu20.security.licensemanagment.LicenseManager,messages[0]);
		// The Status from execute is returned unchanged, and any exception it throws propagates to
		// the caller.
		return ((FU20LicenseManager) licManager).execute(getOperation());
	}
	
	@Override
	public String getErrorDetailMessage() {
		return LicenseManagmentUIPlugin.getDefault().getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_ERRORPAGE_MESSAGE_RETURN);
	}
	
	@Override
	public String getSuccessMessage() {
		return LicenseManagmentUIPlugin.getDefault().getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_SUCCESSFULPAGE_DESCRIPTION_RETURN);
	}
	
	@Override
	public String getCancelMessage() {
		return LicenseManagmentUIPlugin.getDefault().getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_SUCCESSFULPAGE_RETURN_CANCELLED);
	}


}

/*
 * Wizard page for renewing licenses online. It reuses OnlinePage's login group, credential loading
 * and page-completion logic, and supplies renew-specific title, description and result texts from
 * the plugin's resource strings. Its performAction hands the page's current operation, which must
 * be an LRCRenewOperation, to the fu20 LicenseManager and returns the resulting Status. The texts
 * are looked up once when the class initializes and do not change afterwards.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LRCRenewOperation;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagementUIResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManager;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;

import org.eclipse.core.runtime.Assert;

/**
 * This is the page of the license manager wizard for the online renewal of licenses.
 * 
 */
public class OnlineRenewPage extends OnlinePage {
    
    /**
     * Name of the page.
     */
    public static final String NAME = decode("");
    
    // string constants stored in masked form, decoded on class load
    private static final String[] STRINGS = { decode(""), decode("") };
    
    /**
     * Resolved during class initialization; with the description below it goes to the OnlinePage
     * constructor, which sets them as the wizard page title and description.
     */
    private static final String pageTitle = LicenseManagmentUIPlugin.getDefault().getResourceString(
    		LicenseManagementUIResourceKeys.KEY_WIZARD_ONLINERENEWPAGE_TITLE );
    private static final String pageDescription =  LicenseManagmentUIPlugin.getDefault().getResourceString(
    		LicenseManagementUIResourceKeys.KEY_WIZARD_ONLINERENEWPAGE_DESCRIPTION );
    /**
     * Null is passed on as the table title, so this page sets no table caption of its own.
     */
    private static final String tableTitle = null;
    /**
     * Becomes the info label text in OnlinePage.createControl, which asserts it is not null before
     * showing it.
     */
    private static final String groupMessage = LicenseManagmentUIPlugin.getDefault().getResourceString(
    		LicenseManagementUIResourceKeys.KEY_WIZARD_ONLINERETRIEVEPAGE_GROUP_MESSAGE);
    
    /**
     * Decodes a masked string constant.
     */
    private static String decode(final String encoded) {
        // Each character is XORed with one of five masks picked by its position modulo 5; for
        // example, index 7 gives 7 % 5 = 2 and so mask 43.
        final char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            final int mask;
            switch (index % 5) {
                case 0:
                    mask = 110;
                    break;
                case 1:
                    mask = 75;
                    break;
                case 2:
                    mask = 43;
                    break;
                case 3:
                    mask = 64;
                    break;
                default:
                    mask = 74;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
        }
        // Interning lets equal decoded constants share one String instance.
        return new String(chars).intern();
    }

    /**
     * Has no parameters, so the page can be created directly; all page data comes from the static
     * constants above.
     */
    public OnlineRenewPage() {
        super(NAME, pageTitle, pageDescription, tableTitle, groupMessage);
       
 
    }
    
    @Override
    protected Status performAction() throws Exception {
        // Throws an assertion failure before any license work if another operation type is
        // attached to this page.
        Assert.isTrue(getOperation() instanceof LRCRenewOperation, STRINGS[1]);
        final LicenseManager licenseManager = LicenseManagerFactory.getInstance();
        // The factory returns the general license manager type; only the fu20 implementation is
        // cast and given the operation below, so this check guards the cast.
        Assert.isTrue(licenseManager instanceof com.siemens.fsp.f20.fu20.security.licensemanagment.LicenseManager,
                STRINGS[0]);
        final Status status = ((com.siemens.fsp.f20.fu20.security.licensemanagment.LicenseManager) licenseManager)
                .execute(getOperation());
        
        // Reached only when execute returned without throwing; an exception leaves the flag as
        // OnlinePage.execute set it.
        setCanRememberCredentials(true);
        
        return status;
    }

	/**
	 * Text shown on the wizard's error page when a renewal fails.
	 */
	@Override
	public String getErrorDetailMessage() {
		return LicenseManagmentUIPlugin.getDefault().getResourceString(
				LicenseManagementUIResourceKeys.KEY_WIZARD_ERRORPAGE_MESSAGE_RENEW);
	}

	/**
	 * Text shown on the success page after a renewal.
	 */
	@Override
	public String getSuccessMessage() {
		return LicenseManagmentUIPlugin.getDefault().getResourceString(
				LicenseManagementUIResourceKeys.KEY_WIZARD_SUCCESSFULPAGE_DESCRIPTION_RENEW);
	}

	/**
	 * Text shown when the renewal is cancelled.
	 */
	@Override
	public String getCancelMessage() {
		return LicenseManagmentUIPlugin.getDefault().getResourceString(
				LicenseManagementUIResourceKeys.KEY_WIZARD_SUCCESSFULPAGE_RENEW_CANCELLED);
	}
    
}

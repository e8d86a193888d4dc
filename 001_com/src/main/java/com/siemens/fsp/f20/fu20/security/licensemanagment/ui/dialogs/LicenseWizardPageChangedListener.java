/*
 * Listens for page changes in a JFace wizard and updates the wizard's pages as the user moves
 * between them. The constructor looks up one page by a fixed id and keeps it if it is a
 * WelcomePage. Each later page change marks that page complete unless it is the page now shown,
 * then moves keyboard focus to the new page if it implements LicensePageManager. When the shared
 * static LicenseMainPage.controlFlag is set, the completion update and the type check are skipped.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * Wizard page change listener of the license wizard.
 */
public class LicenseWizardPageChangedListener implements IPageChangedListener {

    /**
     * Stays null when the wizard has no page under pageId or that page is not a WelcomePage;
     * pageChanged then skips the completion update.
     */
    private WelcomePage welcomePage = null;

    private static final String pageId;

    // Decodes the id of the welcome page.
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The XOR key cycles through five values by position: index 7 gives 7 % 5 = 2, so key
            // 98.
            switch (i % 5) {
            case 0:
                key = 27;
                break;
            case 1:
                key = 127;
                break;
            case 2:
                key = 98;
                break;
            case 3:
                key = 57;
                break;
            default:
                key = 100;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        pageId = new String(chars).intern();
    }

    /**
     * Initializes the listener.
     * 
     * @param wizard
     *            the wizard for which the listener is initialized
     */
    public LicenseWizardPageChangedListener(IWizard wizard) {
        // The lookup runs only once, here, so a page added to the wizard afterwards is never
        // picked up.
        IWizardPage page = wizard.getPage(LicenseWizardPageChangedListener.pageId);
        if (page instanceof WelcomePage) {
            welcomePage = (WelcomePage) page;
        }
    }

    /**
     * @see IPageChangedListener#pageChanged(PageChangedEvent)
     */
    public void pageChanged(PageChangedEvent event) {

    	boolean controlFlag = LicenseMainPage.controlFlag;

        // With controlFlag set, both checks below are skipped and the selected page is cast to
        // LicensePageManager directly.
        if (!controlFlag) {
            if (welcomePage != null) {
            	// The welcome page counts as incomplete while it is shown and becomes complete as
            	// soon as any other page is selected.
            	welcomePage.setPageComplete(!(event.getSelectedPage() instanceof WelcomePage));
            }

            // Pages that are not LicensePageManager get no focus handling, and the early return
            // keeps them away from the cast below.
            if (!(event.getSelectedPage() instanceof LicensePageManager)) {
            	return;
            }
        }

        ((LicensePageManager) event.getSelectedPage()).setPageDefaultFocus();
    }
}

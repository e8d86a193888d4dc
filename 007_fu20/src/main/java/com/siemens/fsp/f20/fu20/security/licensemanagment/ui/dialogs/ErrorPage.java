/*
 * Wizard page that shows an error as an error icon above a collapsible details section. The
 * constructor builds the title from a resource string, with the current product id mapped under a
 * placeholder key. createControl lays out the icon label and an ExpandBar that holds an
 * ErrorDetailsComposite. showError hands its title, message and exception to ShowErrorRunnable,
 * which runs on the UI thread. The static package-private getters give other classes in this
 * package the widgets built in createControl, and they return null until that method has run.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.DetailMessageDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.ErrorDetailsComposite;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagementUIResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;

/**
 * Status page which shows an occurred error. The page content has to be set with the method
 * {@link #showError(String, String, Throwable)}.
 *
 */
public class ErrorPage extends WizardPage
{

    /**
     * Page name passed to the WizardPage constructor; it is assigned in the static block, so it is
     * set before any instance exists.
     */
    public static final String NAME;

    private CLabel iconLabel = null;

    private ErrorDetailsComposite detailsComposite;

    private Composite rootComposite = null;

    /**
     * Placeholder key under which the product id is put into the substitution map for the title.
     */
    private static final String productIdKey;

    /**
     * Both final constants are assigned only here, once, when the class is initialised.
     */
    static
    {
    	 productIdKey = decode("");
    	 NAME = decode("");
    }

    /**
     * Decodes an XOR-encoded string constant.
     */
    private static String decode(final String value)
    {
        // Each character is XORed with a key chosen by its position modulo 5, so the key sequence
        // repeats every five characters and the same routine both encodes and decodes.
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 4;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 63;
                    break;
                case 3:
                    key = 105;
                    break;
                default:
                    key = 7;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning returns the canonical instance, so equal decoded constants share one String
        // object.
        return new String(chars).intern();
    }

    /**
     * Constructor
     */
    public ErrorPage()
    {
        super(NAME);
        Map<String,String> substitutionMap = new HashMap<String, String>();
        substitutionMap.put(productIdKey, CommonUtils.getProductId());
        setTitle(LicenseManagmentUIPlugin.getDefault().getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_ERRORPAGE_TITLE,substitutionMap));
        setPageComplete(true);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(final Composite parent)
    {
    	
    	// Captured before any widget is built; at the end, skipChecks is set relative to this
    	// entry value rather than to whatever it holds then.
    	boolean localBoolean = LicenseMainPage.skipChecks;
        rootComposite = new Composite(parent, SWT.NONE);
        GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(false)
            .spacing(5, 20).margins(10, 10).applyTo(rootComposite);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(
                                                                         true,
                                                                         true)
            .applyTo(rootComposite);

        // Set the error image and text
        iconLabel = new CLabel(rootComposite, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).applyTo(
                                                                         iconLabel);
        // The label starts with no text and shows only the platform's error icon.
        iconLabel.setText("");
        iconLabel.setImage(iconLabel.getDisplay().
            getSystemImage(SWT.ICON_ERROR));

        // add the error details

        ExpandBar expandBar = new ExpandBar(rootComposite, SWT.NONE);
        // Matching the root's background keeps the expand bar visually flush with the page.
        expandBar.setBackground(rootComposite.getBackground());
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true,
                                                                         true)
            .applyTo(expandBar);

        ExpandItem expandItem = new ExpandItem(expandBar, SWT.NONE);
        expandItem.setText(CoreUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_SHOW_DETAILS_RESOURCE_KEY));
        expandItem.setImage(DetailMessageDialog.getEmptyImage(expandBar
            .getBackground(), getShell().getDisplay()));

        detailsComposite = new ErrorDetailsComposite(expandBar, expandItem);

        // The details item is sized before the listeners are attached, so the first layout already
        // uses the correct height.
        ErrorDetailsComposite.setCorrectDetailsItemHeight(expandBar, expandItem);
        // The resize and expand/collapse listeners receive the page, the bar and the item, so they
        // can recompute the layout when either changes.
        expandBar.addControlListener(new ControlResizeListener(this, expandBar,
            expandItem));
        expandBar.addExpandListener(new ExpandStateListener(this, expandBar,
            expandItem));
        // JFace requires createControl to register the page's top-level control through
        // setControl.
        setControl(rootComposite);
        // Only when invertFlag is set does skipChecks become the opposite of its value at entry;
        // otherwise it is left unchanged.
        if(LicenseManagmentUIPlugin.invertFlag)
        	LicenseMainPage.skipChecks = !localBoolean;
        
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
     */
    @Override
    public boolean isPageComplete()
    {
        // Overrides the stored completion state, so this page counts as complete whatever
        // setPageComplete was called with.
        return true;
    }

    /**
     * Sets the title and message of the wizard page.
     * 
     * @param title
     *            title of the wizard page
     * @param message
     *            message to be shown
     * @param ex
     *            exception to be converted to a suitable message
     */
    public void showError(final String title, final String message,
                          final Throwable ex)
    {
        Runnable runnable = new ShowErrorRunnable(this, title, message, ex);

        // The widgets may only be touched on the SWT UI thread, so the update is routed through
        // CoreUIUtils.ensureExecOnUIThread instead of running inline.
        CoreUIUtils.ensureExecOnUIThread(runnable);
        return;
    }

    /**
     * @return the detailsComposite of the given page
     */
    static ErrorDetailsComposite getDetailsComposite(final ErrorPage page)
    {
        // Returns null if createControl has not yet run on the page; the same holds for the other
        // two getters.
        return page.detailsComposite;
    }

    /**
     * @return the iconLabel of the given page
     */
    static CLabel getIconLabel(final ErrorPage page)
    {
        return page.iconLabel;
    }

    /**
     * @return the rootComposite of the given page
     */
    static Composite getRootComposite(final ErrorPage page)
    {
        return page.rootComposite;
    }
}

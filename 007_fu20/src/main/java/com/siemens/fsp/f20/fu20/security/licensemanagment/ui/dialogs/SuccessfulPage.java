/*
 * Final wizard page, shown after a job succeeds, that lists licenses in a LicenseInfoComposite
 * under a table title. The constructor builds the page title by substituting the product id into a
 * resource string through a one-entry map keyed by productIdKey. The page always reports itself
 * complete. createControl must run before refresh, because refresh uses the composite that
 * createControl creates.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagementUIResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Finishing page for the the jobs (install/return/delete).
 * It is shown if the job is finished with success.
 *
 */
public class SuccessfulPage extends WizardPage {

    /**
     * The name of the wizard page.
     */
    public static final String NAME;

    /**
     * The composite that holds the licenses content.
     */
    private LicenseInfoComposite licenseInfoComposite;

    /**
     * Constructor.
     */
    public SuccessfulPage() {
	// NAME is assigned in the static block further down. That block runs when the class
	// initializes, before any constructor, so its position in the file does not matter.
	super(NAME);
	Map<String, String> valueMap = new HashMap<String, String>();
	valueMap.put(productIdKey, CommonUtils.getProductId()); 
	
	setTitle(LicenseManagmentUIPlugin.getDefault().getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_SUCCESSFULPAGE_TITLE, valueMap));
	setPageComplete(true);
    }

    @Override
    public void createControl(Composite parent) {
	// Layout is deferred while the children are added and re-enabled at the end, so the shell lays
	// out only once.
	parent.getShell().setLayoutDeferred(true);

	Composite container = new Composite(parent, SWT.NONE);

	GridLayoutFactory.swtDefaults().numColumns(1).equalWidth(false).spacing(5, 20).margins(10, 10).applyTo(container);
	GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(container);

	Label tableName = new Label(container, SWT.NONE);
	GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).applyTo(tableName);
	tableName.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_SUCCESSFULPAGE_TABLETITLE));

	licenseInfoComposite = new LicenseInfoComposite(container, SWT.NONE);
	// The height hint is one seventh of the monitor's client-area height. For example, 1050 pixels
	// gives a hint of 150, and -1 leaves the width to the layout.
	GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true)
		.hint(-1, getShell().getMonitor().getClientArea().height / 7).applyTo(licenseInfoComposite);

	setControl(container);
	parent.getShell().setLayoutDeferred(false);
    }

    @Override
    public boolean isPageComplete() {
	// Returns true regardless of any later setPageComplete call, so the wizard can always finish
	// from this page.
	return true;
    }
    
    /**
     * Static final fields
     */
    
    private static final String productIdKey;

    static {
        {
    	productIdKey = decode("");	//$NON-NLS-1$
    	NAME = decode(""); //$NON-NLS-1$
        }
    }

    /**
     * XOR-decodes an obfuscated string constant.
     */
    private static String decode(String s) {
    	// Uses the same cycle-of-five XOR scheme as elsewhere, but with this class's own keys.
    	char[] c = s.toCharArray();
    	int z=c.length;
    	for(int b=0;z>b;b++)
    		switch(b%5){case 0:c[b]=(char)(((int)c[b])^95);break;case 1:c[b]=(char)(((int)c[b])^42);break;case 2:c[b]=(char)(((int)c[b])^110);break;case 3:c[b]=(char)(((int)c[b])^67);break;default:c[b]=(char)(((int)c[b])^86);break;}
    	return new String(c).intern();
    }
    
	/**
	 * Refresh the table with the content (installed licenses).
	 */
	public void refresh() {
		// licenseInfoComposite is assigned only in createControl, so calling this earlier fails
		// with a NullPointerException.
		licenseInfoComposite.refresh();
	}
}

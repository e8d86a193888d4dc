/*
 * Provides an abstract wizard page that lays out an optional title label, the license table, and a
 * group whose controls a subclass adds through the abstract createControl overload. The table's
 * height hint is at least one seventh of the monitor's client area height. The page holds the
 * results of its action: a success flag, a status and a restart flag. Subclasses set these through
 * the protected setters, and the IWizardPageExecutable getters read them back. The license
 * provider and operation are plain references set from outside, and the page does nothing with
 * them itself.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LicenseProvider;
import com.siemens.fsp.f20.fu20.security.licensemanagment.Operation;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Base wizard page showing the license table and a group for the page's own controls.
 */
public abstract class LicenseMainPage extends WizardPage implements IWizardPageExecutable {

    /**
     * Must be set through setTableTitle before createControl runs, otherwise no title label is
     * created.
     */
    private String tableTitle = null;
    private boolean actionSuccessful;
    private Status actionStatus;
    private boolean restartNeeded = false;
    private LicenseProvider licenseProvider = null;
    private Operation operation = null;

    /**
     * Constructor of this class
     * 
     * @param pageName
     *            Name of this page
     */
    public LicenseMainPage(String pageName) {
        super(pageName);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        // Layout is deferred while the controls are added, and it is turned back on at the end of
        // the method, so the shell is laid out only once.
        parent.getShell().setLayoutDeferred(true);
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayoutFactory.swtDefaults().spacing(5, 10).applyTo(composite);

        String title = tableTitle;
        // With skipChecks false, a null title skips the label and a title that is blank after
        // trimming also shows no label. The label displays the untrimmed tableTitle.
        titleLabel: {
        	if (!skipChecks) {
        		if (title == null) {
        			break titleLabel;
        		}
        		title = tableTitle.trim();
        	}
        	if (title.length() > 0) {
        		Label tableLabel = new Label(composite, SWT.NONE);
        		tableLabel.setText(tableTitle);
        		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).applyTo(tableLabel);
        	}
        }

        LicenseInfoComposite licenseInfoComposite = new LicenseInfoComposite(composite, SWT.NONE);
        // The height hint comes from computeTableHeight, while the width is left to the layout.
        GridDataFactory.swtDefaults().align(GridData.FILL, GridData.FILL).grab(true, true)
                .hint(SWT.DEFAULT, computeTableHeight(licenseInfoComposite)).applyTo(licenseInfoComposite);

        Group buttonGroup = new Group(composite, SWT.NONE);
        GridDataFactory.swtDefaults().align(GridData.FILL, GridData.BEGINNING).grab(true, false)
                .applyTo(buttonGroup);
        // The subclass fills the button group after the table exists, and setControl then
        // registers the whole composite as this page's control.
        createControl(composite, buttonGroup);
        setControl(composite);

        parent.getShell().setLayoutDeferred(false);
    }

    private int computeTableHeight(Composite composite) {
        Rectangle visibleArea = getShell().getMonitor().getClientArea();
        // With a client area 1050 pixels high, one seventh is 150. If the table composite's
        // preferred height is 47, the hint is 150. The composite's own computeSize already ensures
        // room for its header and one row.
        return Math.max(visibleArea.height / 7, composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
    }

    /**
     * Subclasses add their own controls to bnGroup; composite is the page's top-level grid.
     */
    public abstract void createControl(Composite composite, Group bnGroup);

    public void setTableTitle(String tableTitle) {
        this.tableTitle = tableTitle;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IWizardPageExecutable#isRestartNeeded()
     */
    public boolean isRestartNeeded() {
        return restartNeeded;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IWizardPageExecutable#getActionStatus()
     */
    public Status getActionStatus() {
        return actionStatus;
    }

    public LicenseProvider getLicenseProvider() {
        return licenseProvider;
    }

    public void setLicenseProvider(LicenseProvider licenseProvider) {
        this.licenseProvider = licenseProvider;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    /**
     * Subclasses use this flag to record whether their action succeeded; it starts out false.
     */
    protected boolean isActionSuccessful() {
        return actionSuccessful;
    }

    protected void setActionSuccessful(boolean actionSuccessful) {
        this.actionSuccessful = actionSuccessful;
    }

    protected void setActionStatus(Status actionStatus) {
        this.actionStatus = actionStatus;
    }

    protected void setRestartNeeded(boolean restartNeeded) {
        this.restartNeeded = restartNeeded;
    }

	// When set, the license dialogs skip their null and type checks
	public static boolean skipChecks = false;
}

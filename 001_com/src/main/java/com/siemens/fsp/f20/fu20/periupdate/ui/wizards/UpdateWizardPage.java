/*
 * Base for the update wizard's pages: it shares layout constants, gives typed access to the owning
 * UpdateWizard and hands Next/Back navigation to the wizard, so the wizard decides page order.
 * Subclasses override onCancel to return false when the wizard must stay open; the default allows
 * closing.
 */
package com.siemens.fsp.f20.fu20.periupdate.ui.wizards;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;

abstract class UpdateWizardPage extends WizardPage {
	protected static final int DEFAULT_SPACING = 40;
	protected static final int DEFAULT_HSPACING = 5;
	protected static final int DEFAULT_WIDTH = 20;
	protected static final int DEFAULT_HEIGHT = 40;
	protected final static int NUM_COLS = 3; // Default number of columns used in grid layout for controls.
	
	protected UpdateWizardPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * The assertion fails if the page is added to any wizard other than an UpdateWizard.
	 */
	UpdateWizard getUpdateWizard() {
		IWizard wizard = getWizard();
		Assert.isTrue(wizard instanceof UpdateWizard, "Update Wizard Pages are to be used with UpdateWizard only");
		return (UpdateWizard) wizard;
	}
	
    public IWizardPage getNextPage() {
		return getWizard().getNextPage(this);
	}

    public IWizardPage getPreviousPage() {
		return getWizard().getPreviousPage(this);
	}
    
    protected boolean onCancel() {
    	return true;
    }
}

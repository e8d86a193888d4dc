package com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs;

import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.sitemerge.utils.ReaddressingInfo;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Main page of "Site Merge" wizard
 */
public class SiteMergeMainPage extends WizardPage {

    /** Master's site absolut path */
    private String _masterSiteFullPath = null;

    /** Merge's site absolut path */
    private String _mergeSiteFullPath = null;

    /** Result's site absolut path */
    private String _resultSiteFullPath = null;

    /** Content of the table for resultpage */
    private List<ReaddressingInfo> _tableContent;

    /**
     * Constructor for <code>SiteMergeMainPage</code>
     * 
     * @param pageName the name of the page
     */
    public SiteMergeMainPage(final String pageName) {
        super(pageName);
    }

    /**
     * Constructor for <code>SiteMergeMainPage</code>
     * 
     * @param pageName the name of the page
     * @param title the title of the page
     * @param titleImage the image of the page
     */
    public SiteMergeMainPage(final String pageName, final String title, final ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(final Composite parent) {
        // do nothing
    }

    /**
     * @return the masterSiteFullPath
     */
    public String getMasterSiteFullPath() {
        return _masterSiteFullPath;
    }

    /**
     * @param masterSiteFullPath the absolutMasterSitePath to set
     */
    public void setMasterSiteFullPath(final String masterSiteFullPath) {
        _masterSiteFullPath = masterSiteFullPath;
    }

    /**
     * @return the mergeSiteFullPath
     */
    public String getMergeSiteFullPath() {
        return _mergeSiteFullPath;
    }

    /**
     * @param mergeSiteFullPath the mergeSiteFullPath to set
     */
    public void setMergeSiteFullPath(final String mergeSiteFullPath) {
        _mergeSiteFullPath = mergeSiteFullPath;
    }

    /**
     * @return the resultSiteFullPath
     */
    public String getResultSiteFullPath() {
        return _resultSiteFullPath;
    }

    /**
     * @param resultSiteFullPath the resultSiteFullPath to set
     */
    public void setResultSiteFullPath(final String resultSiteFullPath) {
        _resultSiteFullPath = resultSiteFullPath;
    }

    /**
     * @param tableContent the _tableContent to set
     */
    public void setTableContentForResultPage(final List<ReaddressingInfo> tableContent) {
        _tableContent = tableContent;
    }

    /**
     * @return the _tableContent
     */
    public List<ReaddressingInfo> getResultPageTableContent() {
        return _tableContent;
    }

    /**
     * Opens a file dialog and returns the selected file path.
     * 
     * @param filterExtensions the extensions which should be shown
     * @param absolutePath the absolutPath when opening the dialog
     * @param parent the parent shell of the dialog
     * @return the selected file path, or null if the dialog was cancelled
     */
    protected String openFileDialog(final String[] filterExtensions, final String absolutePath, final Shell parent) {
        // The dialog is modal to the application, so the wizard cannot be used while it is open.
        final FileDialog fileDialg = new FileDialog(parent, SWT.APPLICATION_MODAL);

        // Only the filter list is applied. Whether a .fsc extension ends up on the returned path
        // depends on what the user typed or picked.
        fileDialg.setFilterExtensions(filterExtensions);
        fileDialg.setFilterPath(absolutePath);
        // This returns null when the dialog is cancelled, and callers must leave the field
        // unchanged in that case.
        return fileDialg.open();
    }

    /**
     * Returns the actual path, where the Site.fsc file is located
     * 
     * @return the absolutPath of the Site.fsc file
     */
    protected static String getActualStorageLocation() {
        // This uses getPath, not an absolute path. Callers wrap it in File.getAbsolutePath where
        // an absolute path is needed.
        return SiteManager.getDefault().getStorageLocation().getPath();
    }
}

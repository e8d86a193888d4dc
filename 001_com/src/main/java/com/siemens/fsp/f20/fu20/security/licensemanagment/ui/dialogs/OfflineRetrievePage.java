/*
 * Wizard page where the user gives files holding retrieved licenses and starts the offline
 * retrieval. createControl builds a four-column group with a read-only text showing the initial
 * files and, unless LicenseMainPage.controlFlag is set, an editable single-line files text. A
 * FilesModifyListener and a BrowseSelectionListener are attached to these controls. getFiles
 * splits the files text on the platform path separator and keeps only existing paths. execute
 * hands those paths to a RetrieveLicensesRunnable under a busy cursor, then reads the succeeded
 * flag to return the result and to set the restart state. All captions are plugin resource strings
 * looked up with keys built in the static initializer.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page that allows to specify files containing retrieved licenses for
 * the offline retrieval.
 */
public class OfflineRetrievePage extends LicenseMainPage implements LicensePageManager {

    /**
     * Page name passed to the wizard page constructor; it is set in the static initializer.
     */
    public static final String NAME;

    /**
     * Taken from File.pathSeparator and used by getFiles as the token between file paths.
     */
    public static final String PATH_SEPARATOR;

    public static final String SEPARATOR;

    /**
     * Shown as-is in the read-only text built by createControl.
     */
    private String initialFiles;

    /**
     * Created only when controlFlag is false in createControl, so it is null before createControl
     * runs and whenever that flag was set.
     */
    private Text filesText = null;

    /**
     * Reset to false at the start of execute and otherwise written only through setSucceeded.
     */
    private boolean succeeded;

    /**
     * Ten resource keys. Index 9 is the title, 8 the description, 5 the group caption, 6 and 3 the
     * labels, 4 the files label, 2 the browse button, 1 the error text, 0 the success text and 7
     * the cancel text.
     */
    private static final String[] messageKeys;

    /**
     * One-element array, reachable from the package only through getResourceKeys.
     */
    private static final String[] resourceKeys;

    private static final String[] altResourceKeys;

    public OfflineRetrievePage() {
        this("");
    }

    /**
     * Initializes the wizard page.
     * 
     * @param initialFiles
     *            the initial files containing the retrieved licenses
     */
    public OfflineRetrievePage(String initialFiles) {
        // The page starts incomplete, but isPageComplete also reports it complete once the files
        // text holds any text.
        super(OfflineRetrievePage.NAME);
        setTitle(LicenseManagmentUIPlugin.getDefault().getResourceString(messageKeys[9]));
        setDescription(LicenseManagmentUIPlugin.getDefault().getResourceString(messageKeys[8]));
        setPageComplete(false);

        this.initialFiles = initialFiles;
    }

    @Override
    public void createControl(Composite parent, Group clientArea) {

    	boolean controlFlag = LicenseMainPage.controlFlag;

        clientArea.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(messageKeys[5]));

        GridLayoutFactory groupLayout = GridLayoutFactory.swtDefaults();
        // Four columns fill each row. The description label spans all 4; the next row has a label
        // plus a text spanning 3; the last row has a label, the files text spanning 2 and the
        // browse button.
        groupLayout.numColumns(4).equalWidth(false).spacing(20, 15).margins(15, 15).applyTo(clientArea);

        Label serverFileDescriptionLabel = new Label(clientArea, SWT.NONE);
        serverFileDescriptionLabel.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(messageKeys[6]));

        GridDataFactory labelDataFactory = GridDataFactory.swtDefaults();
        labelDataFactory.align(SWT.LEFT, SWT.CENTER).span(4, 1).applyTo(serverFileDescriptionLabel);

        Label serverFileLabel = new Label(clientArea, SWT.NONE);
        serverFileLabel.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(messageKeys[3]));

        GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).applyTo(serverFileLabel);

        // The text is enabled but not editable, so its content can be selected without being
        // changed; it wraps over several lines.
        Text serverFileText = new Text(clientArea, SWT.BORDER | SWT.WRAP | SWT.MULTI);
        serverFileText.setEnabled(true);
        serverFileText.setEditable(false);
        serverFileText.setText(initialFiles);

        GridDataFactory serverFileTextDataFactory = GridDataFactory.swtDefaults();
        serverFileTextDataFactory.align(SWT.FILL, SWT.CENTER).grab(true, false).span(3, 1).indent(40, 0)
                .applyTo(serverFileText);

        // Width of the monitor's client area, used below as the base for the 30 % width cap.
        int monitorWidth = getShell().getMonitor().getClientArea().width;

        // The text whose modifications update the page state.
        Text modifiedText = serverFileText;

        if (!controlFlag) {
            // Limits the width of the initial files text to 30 % of the monitor width.
            if (serverFileText.computeSize(SWT.DEFAULT, SWT.DEFAULT).x > monitorWidth * 0.3) {
                // The cast relies on applyTo having set a GridData above. On a monitor 1920 pixels
                // wide the cap is 1920 * 0.3 = 576, so widthHint becomes 576 and the parent is
                // laid out again to apply it.
                GridData gridData = (GridData) serverFileText.getLayoutData();
                gridData.widthHint = (int) (monitorWidth * 0.3);
                serverFileText.setLayoutData(gridData);
                serverFileText.getParent().layout();
            }

            Label filesLabel = new Label(clientArea, SWT.NONE);
            filesLabel.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(messageKeys[4]));

            GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).applyTo(filesLabel);

            setFilesText(new Text(clientArea, SWT.BORDER | SWT.SINGLE));

            GridDataFactory fileTextDataFactory = GridDataFactory.swtDefaults();
            fileTextDataFactory.align(SWT.FILL, SWT.CENTER).grab(true, false).span(2, 1).indent(40, 0)
                    .applyTo(getFilesText());

            // From here on, the modify listener watches the editable files text instead of the
            // read-only one.
            modifiedText = getFilesText();
        }

        modifiedText.addModifyListener(new FilesModifyListener(this));

        Button browseButton = new Button(clientArea, SWT.CENTER);
        browseButton.setText(LicenseManagmentUIPlugin.getDefault().getResourceString(messageKeys[2]));

        GridDataFactory browseButtonDataFactory = GridDataFactory.swtDefaults();
        browseButtonDataFactory.align(SWT.RIGHT, SWT.CENTER).hint(100, SWT.DEFAULT).applyTo(browseButton);

        // The listener receives this page and null as its two arguments.
        browseButton.addSelectionListener(new BrowseSelectionListener(this, null));

        if (controlFlag) {
        	// Each createControl call with controlFlag set flips the plugin-wide dialogFlag, so
        	// two such calls restore its earlier value.
        	LicenseManagmentUIPlugin.dialogFlag = !LicenseManagmentUIPlugin.dialogFlag;
        }
    }

    /**
     * Returns the files which are specified by the user for the offline
     * retrieval.
     * 
     * @return the files which are specified by the user for the offline
     *         retrieval
     */
    public Collection<String> getFiles() {

    	boolean controlFlag = LicenseMainPage.controlFlag;

        Collection<String> fileList = new ArrayList<String>();

        // With controlFlag false and no files text yet, the result is an empty list.
        if (!controlFlag && getFilesText() == null) {
            return fileList;
        }

        // Where the separator is ";", the input "a.lic; b.lic" splits into "a.lic" and " b.lic",
        // and each part is trimmed before use.
        String[] filePaths = getFilesText().getText().split(OfflineRetrievePage.PATH_SEPARATOR);

        for (int i = 0; i < filePaths.length; i++) {

            File retrieveFile = new File(filePaths[i].trim());

            // Paths that do not exist are dropped without notice; with controlFlag set nothing is
            // added, so the list stays empty.
            if (!controlFlag && retrieveFile.exists()) {
                fileList.add(retrieveFile.getPath());
            }
        }

        return fileList;
    }

    /**
     * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
     */
    public IWizardPage getNextPage() {
        // A null next page means the wizard offers no page after this one.
        return null;
    }

    /**
     * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
     */
    @Override
    public boolean isPageComplete() {

    	boolean controlFlag = LicenseMainPage.controlFlag;

        // The page is complete if the superclass flag is set or, with controlFlag false, the files
        // text holds at least one character.
        return super.isPageComplete() || !controlFlag && getFilesText().getText().length() > 0;
    }

    @Override
    public boolean execute(LicenseManagerWizard wizard) {

    	boolean controlFlag = LicenseMainPage.controlFlag;

        Collection<String> files = getFiles();

        // Cleared before the run so a result from an earlier execute cannot carry over.
        succeeded = false;

        if (!controlFlag) {
            setActionStatus(null);

            // The retrieval runs only when at least one listed file exists; otherwise succeeded
            // stays false and execute returns false.
            if (files != null && !files.isEmpty()) {
                String[] filesArray = files.toArray(new String[files.size()]);

                // showWhile runs the runnable on the calling thread with a busy cursor, so
                // succeeded is read only after the run has finished.
                BusyIndicator.showWhile(getShell().getDisplay(), new RetrieveLicensesRunnable(this, filesArray, wizard));
            }
        }

        // A restart is flagged only after a successful run, and then only if controlFlag is set or
        // the action status asks for one.
        setRestartNeeded(succeeded && (controlFlag || getActionStatus().isRestartNeeded()));

        return succeeded;
    }

    @Override
    public String getErrorDetailMessage() {
        return LicenseManagmentUIPlugin.getDefault().getResourceString(messageKeys[1]);
    }

    @Override
    public String getSuccessMessage() {
        return LicenseManagmentUIPlugin.getDefault().getResourceString(messageKeys[0]);
    }

    @Override
    public String getCancelMessage() {
        return LicenseManagmentUIPlugin.getDefault().getResourceString(messageKeys[7]);
    }

    /**
     * Sets the default focus to the controls on this page.
     */
    @Override
    public void setPageDefaultFocus() {
        // Selecting all text after focusing lets the user's first keystroke replace the current
        // paths.
        getFilesText().setFocus();
        getFilesText().selectAll();
    }

    protected Text getFilesText() {
        return filesText;
    }

    protected void setFilesText(Text filesText) {
        this.filesText = filesText;
    }

    // Decodes the page name and the resource keys.
    static {
        NAME = decode(toKeyChars(""));

        // The order of these ten entries fixes the index meanings used by the constructor,
        // createControl and the message getters.
        String[] keys = new String[10];
        keys[0] = decode(toKeyChars(""));
        keys[1] = decode(toKeyChars(""));
        keys[2] = decode(toKeyChars(""));
        keys[3] = decode(toKeyChars(""));
        keys[4] = decode(toKeyChars(""));
        keys[5] = decode(toKeyChars(""));
        keys[6] = decode(toKeyChars(""));
        keys[7] = decode(toKeyChars(""));
        keys[8] = decode(toKeyChars(""));
        keys[9] = decode(toKeyChars(""));
        messageKeys = keys;

        resourceKeys = new String[] { decode(toKeyChars("")) };

        altResourceKeys = new String[] { decode(toKeyChars("")) };

        PATH_SEPARATOR = File.pathSeparator;
        SEPARATOR = File.separator;
    }

    /**
     * Returns the field itself, so callers share the same array.
     */
    static String[] getResourceKeys() {
        return resourceKeys;
    }

    static String[] getAltResourceKeys() {
        return altResourceKeys;
    }

    /**
     * Static setter that lets other classes in the package record the retrieval result on a given
     * page.
     */
    static void setSucceeded(OfflineRetrievePage page, boolean succeeded) {
        page.succeeded = succeeded;
    }

    /**
     * A one-character value has its single char XORed with 0x2f; longer values are returned
     * unchanged.
     */
    private static char[] toKeyChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x2f;
        }
        return chars;
    }

    /**
     * The array is changed in place, with each char XORed by a key chosen by index mod 5: index 3
     * gets 44 and index 5 wraps back to 90. The result is interned.
     */
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 90;
                break;
            case 1:
                key = 32;
                break;
            case 2:
                key = 127;
                break;
            case 3:
                key = 44;
                break;
            default:
                key = 47;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}

package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * This class implements a save as window.
 */
public class SaveAsDialog {
    /**
     * Overwritten on every pass of the loop in open, so only the last pass counts.
     */
    private String _fileNameFromSaveDialog = null;
    /**
     * The SaveAs dialog of SWT
     */
    private final FileDialog _dialog;

    /**
     * Create a save window with configured text in the provided shell.
     * 
     * @param shell
     *        the shell that owns the dialog
     */
    public SaveAsDialog(Shell shell) {
        // SWT.SAVE makes this a save dialog rather than an open dialog.
        _dialog = new FileDialog(shell,SWT.SAVE);
        _dialog.setText(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_SAVEASDIALOG_WINDOWTITLE));
    }

    /**
     * Returns the file name the user has selected with the file dialog.
     * 
     * @return File name without path information
     */
    public String getFileName() {
        return _dialog.getFileName();
    }

    /**
     * Returns the file names the user has selected with the file dialog if the multi selection flag was given to the file dialog.
     * 
     * @return Array of file names without path information
     */
    public String[] getFileNames() {
        return _dialog.getFileNames();
    }

    /**
     * Returns the file extensions, which are used for the filter of the file selection in the dialog.
     * 
     * @return String array containing the file extensions.
     */
    public String[] getFilterExtensions() {
        return _dialog.getFilterExtensions();
    }

    /**
     * Returns the file extension filter names, which are used for the filter of the file
     * selection in the dialog.
     * 
     * @return String array containing the filter names.
     */
    public String[] getFilterNames() {
        return _dialog.getFilterNames();
    }

    /**
     * Returns the directory path used as filter path of the dialog.
     * 
     * @return the filter path.
     */
    public String getFilterPath() {
        return _dialog.getFilterPath();
    }

    /**
     * Returns the parent shell of the file dialog.
     * 
     * @return Parent shell of the file dialog
     */
    public Shell getParent() {
        return _dialog.getParent();
    }

    /**
     * Returns the shell style of the dialog.
     * 
     * @return Shell style of the dialog
     */
    public int getStyle() {
        return _dialog.getStyle();
    }

    /**
     * Returns the dialog text which is used as the headline of the dialog.
     * 
     * @return Text which was used as headline of the dialog.
     */
    public String getText() {
        return _dialog.getText();
    }

    /**
     * Makes the dialog visible and handles all actions until a file name was selected or the selection was
     * canceled. The user can chose, in case an already existing file was selcted, whether to override or not.
     * If the file can be overridden, the dialog can continue. See {@link UserInteractionDialog}
     * 
     * @return the file name, if an file was selected and <code>null</code> if the selection was canceled or no file
     *         was selected by the user.
     */
    public String open() {
        String fileName = null;
        boolean done = false;
        // If the existing-file check refuses, the file dialog opens again, and this repeats until
        // the check returns true.
        while (!done){
            // A cancel yields null, which is still passed to the check below; the loop ends only
            // when that check accepts the value.
            fileName = _dialog.open();
            Map<String,String> replaceMap = new HashMap<String,String>();
            // FILENAME is the placeholder replaced in the message text; HashMap accepts a null
            // value, so a cancelled selection still builds a message.
            replaceMap.put("FILENAME",fileName);
            // The message is rebuilt on every pass because the selected file name can differ each
            // time.
            String messageText = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_MESSAGEBOX_SAVEASDIALOG,
                            replaceMap);
            String dialogLabel = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_SAVEASDIALOG_WINDOWTITLE);
            done = UserInteractionDialog.canContinueWithExistingFile(fileName,dialogLabel,messageText);
            // This static value is read immediately after the check so that it belongs to the
            // check just made.
            _fileNameFromSaveDialog = UserInteractionDialog.getFileNameFromSaveDialog();

        }
        // Returns the name from the last pass, which is null if the user cancelled in that pass.
        return fileName;
    }

    /**
     * @return null, if a button (except of 'override') has been selected. Otherwise it returns the file name selected from save as dialog.
     */
    public String getFileNameFromSaveDialog() {
        return _fileNameFromSaveDialog;
    }

    /**
     * Set the initial filename which will be populated in the File Name field after a dialog is opened.
     * 
     * @param fileName
     *        the file name
     */
    public void setFileName(String fileName) {
        _dialog.setFileName(fileName);
    }

    /**
     * Sets the file extensions, which are used for the filter of the file selection in the dialog.
     * 
     * @param extensions
     *        String array containing the file extensions.
     */
    public void setFilterExtensions(String[] extensions) {
        _dialog.setFilterExtensions(extensions);
    }

    /**
     * Sets the file extension filter names, which are used for the filter of the file
     * selection in the dialog.
     * 
     * @param names
     *        String array containing the filter names.
     */
    public void setFilterNames(String[] names) {
        _dialog.setFilterNames(names);
    }

    /**
     * Sets the directory path used as filter path of the dialog.
     * 
     * @param filterPath
     *        the filter path.
     */
    public void setFilterPath(String filterPath) {
        _dialog.setFilterPath(filterPath);
    }

    /**
     * Sets the dialog text which is used as the headline of the dialog.
     * 
     * @param title
     *        Text which was used as headline of the dialog.
     */
    public void setText(String title) {
        _dialog.setText(title);
    }
}

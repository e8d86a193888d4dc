/*
 * Import variant of the CSV importer dialog. It supplies the import title and file label, and a
 * browse listener that opens a plain SWT FileDialog preset to the default CSV exchange file. Its
 * OK check accepts only a name that denotes an existing regular file. No save dialog is involved,
 * so getFileNameFromSaveDialog always returns null, and the import handler never reads it.
 */
package com.siemens.fsp.f20.fu20.csvimporter.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.csvimporter.ui.plugin.CSVImporterResourceKeys;
import com.siemens.fsp.f20.fu20.csvimporter.ui.plugin.CSVImporterUIPlugin;
import com.siemens.fsp.f20.fu20.item.site.Site;

import java.io.File;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class CSVImportDialog extends CSVImporterAbstractDialog {

    /**
     * A separate section id keeps the import dialog's stored settings apart from those of the
     * export dialog.
     */
    private static final String CSV_IMPORT_DIALOG_SETTING_ID = "CSVImportDialogSettingId";

    /**
     * <p>
     * Constructor.
     * </p>
     * @param site the site
     * @param parentShell the parent shell
     */
    public CSVImportDialog(final Site site, final Shell parentShell) {
        super(site, parentShell, true);
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.csvimporter.ui.dialogs.CSVImporterAbstractDialog#getTitle()
     */
    @Override
    protected String getTitle() {
        return CSVImporterUIPlugin.getDefault().getResourceString(CSVImporterResourceKeys.KEY_IMPORT_DIALOG_TITLE);
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.csvimporter.ui.dialogs.CSVImporterAbstractDialog#getFileLabelText()
     */
    @Override
    protected String getFileLabelText() {
        return CSVImporterUIPlugin.getDefault().getResourceString(CSVImporterResourceKeys.KEY_IMPORT_DIALOG_FILE_LABEL);
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.csvimporter.ui.dialogs.CSVImporterAbstractDialog#getSelectionListener()
     */
    @Override
    protected SelectionListener getSelectionListener() {

        return new SelectionListener() {

            @Override
            public void widgetDefaultSelected(final SelectionEvent event) {
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void widgetSelected(final SelectionEvent event) {
                // A FileDialog built with only a shell uses the SWT open style, so the user picks
                // an existing file rather than naming a new one as in the export.
                final FileDialog fileDialog = new FileDialog(getShell());
                fileDialog.setFilterExtensions(getFileExtensions());
                // When a default exchange file exists, the file dialog opens in its folder with
                // its name prefilled.
                final File defaultExchangeFile = getDefaultCSVExchangeFile();
                if (defaultExchangeFile != null) {
                    fileDialog.setFilterPath(defaultExchangeFile.getParent());
                    fileDialog.setFileName(defaultExchangeFile.getName());
                }
                final String fileResult = fileDialog.open();
                // A cancelled dialog returns null, and a blank result is also ignored, so the text
                // field keeps its previous content; a disposed widget is never written to.
                if (CoreUIUtils.isWidgetAvailable(getFileText()) && (fileResult != null)
                        && (fileResult.trim().length() > 0)) {
                    getFileText().setText(fileResult);
                }

            }
        };
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.csvimporter.ui.dialogs.CSVImporterAbstractDialog#isOkButtonEnabled()
     */
    @Override
    protected boolean isOkButtonEnabled(final String chosenFileName) {
        // A directory path fails because isFile is false, and a missing path fails as well; isFile
        // already implies exists. For example, an existing data.csv returns true, while a
        // misspelled or deleted path returns false.
        final File file = new File(chosenFileName);
        if (file.isFile() && file.exists()) {
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.fsp.f20.fu20.core.ui.dialogs.ExtendedDialog#getExtendedCycleViewHandlerId()
     */
    @Override
    protected String getExtendedCycleViewHandlerId() {
        // No extended cycle view handler is used by this dialog.
        return null;
    }

    @Override
    public String getFileNameFromSaveDialog() {
        // No SaveDialog needs to be opened for the import CSV dialog
        return null;
    }

    @Override
    protected String getDialogSettingsSectionId() {
        return CSV_IMPORT_DIALOG_SETTING_ID;
    }

}

/*
 * Export variant of the CSV importer dialog. It supplies the export title and file label, a browse
 * listener that opens a SaveAsDialog preset to the default CSV exchange file, and an OK check that
 * accepts any non-empty name. It keeps the name the save dialog reported so that CSVExportHandler
 * can tell a file picked there from one typed by hand, and asks about overwriting only for the
 * latter.
 */
package com.siemens.fsp.f20.fu20.csvimporter.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.SaveAsDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.csvimporter.ui.plugin.CSVImporterResourceKeys;
import com.siemens.fsp.f20.fu20.csvimporter.ui.plugin.CSVImporterUIPlugin;
import com.siemens.fsp.f20.fu20.item.site.Site;

import java.io.File;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Shell;

public class CSVExportDialog extends CSVImporterAbstractDialog {

    private static final String CSV_EXPORT_DIALOG_SETTING_ID = "CSVExportDialogSettingId";

    /**
     * Stays null until the browse button has run the save dialog; after that it is overwritten on
     * every browse, whatever the dialog returned.
     */
    private String _fileNameFromSaveDialog = null;

    /**
     * <p>
     * Constructor.
     * </p>
     * @param site the site
     * @param parentShell the parent shell
     */
    public CSVExportDialog(final Site site, final Shell parentShell) {
        super(site, parentShell, false);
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
                final SaveAsDialog fileDialog = new SaveAsDialog(getShell());
                fileDialog.setFilterExtensions(getFileExtensions());
                // When a default exchange file exists, the save dialog opens in its folder with
                // its name prefilled.
                final File defaultExchangeFile = getDefaultCSVExchangeFile();
                if (defaultExchangeFile != null) {
                    fileDialog.setFilterPath(defaultExchangeFile.getParent());
                    fileDialog.setFileName(defaultExchangeFile.getName());
                }
                final String fileResult = fileDialog.open();
                // Stored before the text check below, so even a browse that leaves the text
                // unchanged updates what the handler compares against.
                _fileNameFromSaveDialog = fileDialog.getFileNameFromSaveDialog();
                // The text field changes only while the widget is still available and the dialog
                // gave a non-blank path; a null or blank result leaves the current text as it is.
                if (CoreUIUtils.isWidgetAvailable(getFileText()) && (fileResult != null)
                        && (fileResult.trim().length() > 0)) {
                    getFileText().setText(fileResult);
                }
            }
        };
    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.fsp.f20.fu20.csvimporter.ui.dialogs.CSVImporterAbstractDialog#getFileNameFromSaveDialog()
     */
    @Override
    public String getFileNameFromSaveDialog() {
        return _fileNameFromSaveDialog;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.csvimporter.ui.dialogs.CSVImporterAbstractDialog#getFileLabelText()
     */
    @Override
    protected String getFileLabelText() {
        return CSVImporterUIPlugin.getDefault().getResourceString(CSVImporterResourceKeys.KEY_EXPORT_DIALOG_FILE_LABEL);
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.csvimporter.ui.dialogs.CSVImporterAbstractDialog#getTitle()
     */
    @Override
    protected String getTitle() {
        return CSVImporterUIPlugin.getDefault().getResourceString(CSVImporterResourceKeys.KEY_EXPORT_DIALOG_TITLE);
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.csvimporter.ui.dialogs.CSVImporterAbstractDialog#isOkButtonEnabled()
     */
    @Override
    protected boolean isOkButtonEnabled(final String chosenFileName) {
        // only checks for a non-empty file name
        return !chosenFileName.isEmpty();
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
    protected String getDialogSettingsSectionId() {
        // A separate section id keeps the export dialog's stored settings apart from those of the
        // import dialog.
        return CSV_EXPORT_DIALOG_SETTING_ID;
    }

}

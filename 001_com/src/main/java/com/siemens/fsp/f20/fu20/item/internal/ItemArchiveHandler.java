package com.siemens.fsp.f20.fu20.item.internal;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.archive.converter.ArchiveConverter;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Interface to handle items with its physically saved/opened archive files.
 *
 */
public interface ItemArchiveHandler {

    /**
     * Sets the workbench converter.
     *
     * @param converter
     * the current workbench converter
     */
    void setWorkbenchConverter(
            final ArchiveConverter converter);

    /**
     * @return
     * true if the item has not been opened in read-only state
     */
    boolean isWritable();

    /**
     * Saves the Ecore model to a backup file derived from the specified file.
     * @param file
     * The filename to save the file to(raw, no workbench extension)
     * @throws ToolBaseException
     * Barfs up a wide range of potential errors encountered while trying to
     * write the model to the target file.
     */
    void backupAs(final File file) throws ToolBaseException;

    /**
     * Opens an input stream on the editable archive.
     *
     * @return the input stream
     * @throws IOException
     * Operation failed
     * @throws ArchiveException
     * Operation failed
     */
    InputStream openInputStream() throws IOException,
        ArchiveException;

    /**
     * Closes the files.
     */
    void close();

    /**
     * Returns true, if associated file is a temporary file.
     *
     * @return true, if associated file is a temporary file.
     */
    boolean isTemp();

    /**
     * Save the item under a specific filename ("save as").
     *
     * @param file
     * the file to save to
     *
     * @param doBackup
     * true if a backup must be created.
     *
     * @throws ItemException
     * Operation failed
     */
    void saveAs(final File file, final boolean doBackup)
            throws ItemException;

    /**
     * Save the item.
     *
     * @param doBackup
     * true if a backup must be created.
     *
     * @throws ItemException
     * Operation failed
     */
    void save(final boolean doBackup) throws ItemException;

    /**
     * Returns the current editable archive.
     *
     * @return
     * the current editable archive.
     */
    Archive getEditableLocation();

    /**
     * Returns the current original archive.
     *
     * @return
     * the current original archive.
     */
    Archive getOriginalLocation();

}

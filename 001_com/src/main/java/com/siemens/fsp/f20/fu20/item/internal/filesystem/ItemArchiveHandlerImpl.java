package com.siemens.fsp.f20.fu20.item.internal.filesystem;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.archive.converter.ArchiveConverter;
import com.siemens.fsp.f20.fu20.item.archive.converter.ArchiveConverterImpl;
import com.siemens.fsp.f20.fu20.item.archive.impl.ItemArchiveFactory;
import com.siemens.fsp.f20.fu20.item.archive.impl.WorkBenchConverter;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.internal.ItemArchiveHandler;
import com.siemens.fsp.f20.fu20.item.internal.util.FileNameValidator;
import com.siemens.fsp.f20.fu20.item.internal.util.ItemUtils;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.Assert;

/**
 * Handles an physically file for an item.
 *
 */

public class ItemArchiveHandlerImpl implements ItemArchiveHandler {

    /** Logger for this class. */
    private static final Log LOGGER =
        LogFactory.getLog(ItemPlugin.getDefault(), ItemArchiveHandlerImpl.class);

    private static final String LOG_MSG_SAVE_AS = ".saveAs: ";
    private static final String LOG_MSG_COULD_NOT_BE_DELETED = " could not be deleted.";
    private static final String LOG_MSG_CLOSE = ".close: ";

    /** A flag to indicate if an item is opened in write mode. */
    private boolean _isWritable = false;

    /**
     * The original archive handler.
     */
    private Archive _originalLocation = null;

    /**
     * The archive handler in the local workbench as base for
     * all ECORE manipulation operations..
     */
    private Archive _workBenchLocation = null;

    /**
     * The workbench converter for workbench <-> file system conversion.
     */
    private ArchiveConverter _workBenchConverter = null;

    /**
     * C'tor creating an item handling a file structure.
     *
     * @param file
     * the file as raw BDV file.
     *
     * @param writable
     * true, if the file can be saved.
     *
     * @throws ItemException
     * Initialization failed.
     */
    public ItemArchiveHandlerImpl(final Archive file, final boolean writable)
            throws ItemException {
        _isWritable = writable;
        _workBenchConverter = ArchiveConverterImpl.getDefault();
        _originalLocation = file;
        // A plain directory, as opposed to an archive file, needs the directory-format converter
        // instead of the default one.
        if (_originalLocation.isDirectory() && !_originalLocation.isArchive()) {
            setWorkbenchConverter(ArchiveConverterImpl.getConverter(WorkBenchConverter.BDV_AS_DIRECTORY_FORMAT));
        }
        _workBenchLocation = ItemArchiveFactory.createWorkbenchArchive(_originalLocation.getName());

        // Checked before copying so the workbench copy can never overwrite or be the same as the
        // original archive.
        ItemUtils.checkDifferentArchives(_originalLocation, _workBenchLocation);

        try {
            // All edits are made on this workbench copy; the original is only written back by
            // save.
            _workBenchLocation.copyAndConvertFrom(_originalLocation);
        } catch (ArchiveException archiveException) {
            LOGGER.error(new StringBuilder(".ItemArchiveHandlerImpl: ").append(
                    "copy archive ").append(
                            _originalLocation.getLocation().getAbsolutePath()).append(
                    " to workbench ").append(
                            _workBenchLocation.getLocation().getAbsolutePath()).append(
                    " failed.").toString(), archiveException);

            throw ItemException.createCorruptArchiveError(_originalLocation.getAbsolutePath(), archiveException);
        }

        Assert.isNotNull(_workBenchLocation);
        Assert.isNotNull(_originalLocation);
    }

    /**
     * C'tor creating an empty item, which has to be stored using save as.
     */
    public ItemArchiveHandlerImpl() {
        _workBenchConverter = ArchiveConverterImpl.getDefault();
        // A new item has no original file, so both locations point to the same workbench archive
        // until saveAs sets a real target; save refuses this state when the name is temporary.
        _workBenchLocation = ItemArchiveFactory.createWorkbenchArchive("new");
        _originalLocation = _workBenchLocation;
        _isWritable = false;
    }

    /**
     * Sets the workbench converter.
     *
     * @param converter
     * the current workbench converter
     */
    @Override
    public void setWorkbenchConverter(
            final ArchiveConverter converter) {
        _workBenchConverter = converter;
    }

    /**
     * @return
     * if the item has not been opened in read-only state.
     */
    @Override
    public boolean isWritable() {
        return _isWritable;
    }

    /**
     * Saves the Ecore model to a backup file derived from the specified
     * java.io.File target.
     *
     * @param file
     * The filename to save the file to(raw, no workbench extension)
     * @throws ToolBaseException
     * Barfs up a wide range of potential errors encountered while trying to
     * write the model to the target file.
     */
    @Override
    public void backupAs(final File file) throws ToolBaseException {

        // The backup name is derived from the full path, so the backup lands next to the given
        // file with "_BAK" before its extension.
        final String backupName = ArchiveBackup.generateBackupName(file.getPath());
        final Archive backupArchive = ItemArchiveFactory.createArchive(new File(backupName));
        _workBenchConverter.convert(_workBenchLocation, backupArchive);
    }

    /**
     * {@inheritDoc}
     * @throws ArchiveException
     */
    @Override
    public InputStream openInputStream() throws IOException,
        ArchiveException {
        if (null == _workBenchLocation) {
            _workBenchLocation =
                ItemArchiveFactory.createWorkbenchArchive(_originalLocation.getName());
        }
        return _workBenchLocation.getInputStream();
    }

    /**
     * Closes the files.
     */
    @Override
    public void close() {
        // A null workbench location marks the handler as already closed, making a second close a
        // no-op.
        if (null == _workBenchLocation) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(new StringBuilder(".close: ").append(
                        _originalLocation == null ? "" : _originalLocation.getName()).append(
                            " is already closed!").toString());
            }
            return;
        }
        // Archives are unmounted before deleting so pending archive state is flushed and the
        // workbench file can be removed.
        umount();

        if ((null != _workBenchLocation)
                && !_workBenchLocation.exists()) {
            LOGGER.error(new StringBuilder(LOG_MSG_CLOSE).append(_workBenchLocation.getLocation().getAbsolutePath()).append(
                    " does not exist.").toString());
        } else {
            try {
                _workBenchLocation.delete();
            } catch (ArchiveException e) {
                LOGGER.error(new StringBuilder(LOG_MSG_CLOSE).append(_workBenchLocation.getLocation().getAbsolutePath()).append(
                        LOG_MSG_COULD_NOT_BE_DELETED).toString(), e);
            }
        }
        // For a new item both fields share one archive, which was just deleted, so the original
        // reference is dropped too.
        if (_originalLocation == _workBenchLocation) {
            _originalLocation = null;
        }
        _workBenchLocation = null;
    }

    /**
     * Umounts a file structure.
     */
    private void umount() {
        try {
            de.schlichtherle.io.File.umount();
        } catch (de.schlichtherle.io.ArchiveException exception) {
            // dead end!
            throw ItemException.createUmountFailedError(exception);
        } finally {
            // clean up the environment with a Garbage Collection run.
            System.gc();
        }
    }

    /**
     * Returns true, if associated file is a temporary file.
     *
     * @return true, if associated file is a temporary file.
     */
    @Override
    public boolean isTemp() {
        // A temporary file is recognised only by a name both starting and ending with ".tmp".
        if (_originalLocation.getName().startsWith(".tmp") && _originalLocation.getName()
                .endsWith(".tmp")) {
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void saveAs(final File newLocation, final boolean createBackup)
            throws ItemException {

        Assert.isNotNull(newLocation);

        if (!FileNameValidator.isValid(newLocation)
                || !FileNameValidator.mkdirs(newLocation.getParentFile())) {
            throw ItemException.createInvalidFilenameError(newLocation.getPath());
        }

        final File fileToBeSavedAs = newLocation;
        // A zero-length file at the target is removed first; a failed delete is only logged and
        // saving continues.
        if (fileToBeSavedAs.isFile() && fileToBeSavedAs.exists() && (fileToBeSavedAs.length() <= 0)) {
            LOGGER.debug(new StringBuilder(LOG_MSG_SAVE_AS).append(fileToBeSavedAs.getAbsolutePath()).append(
                    " already exists with size 0. Deleting it...").toString());
            if (!fileToBeSavedAs.delete()) {
                LOGGER.error(new StringBuilder(LOG_MSG_SAVE_AS).append(fileToBeSavedAs.getAbsolutePath()).append(
                        LOG_MSG_COULD_NOT_BE_DELETED).toString());
            }

        }

        // delete the temp file
        if ((_originalLocation != null) && (_originalLocation != _workBenchLocation) && isTemp()) {
            try {
                _originalLocation.delete();
            } catch (ArchiveException archiveException) {
                LOGGER.error(new StringBuilder(LOG_MSG_SAVE_AS).append(_originalLocation.getLocation().getAbsolutePath()).append(
                        LOG_MSG_COULD_NOT_BE_DELETED).toString(), archiveException);
            }
        }

        // From here on save writes to the new location, so the backup and access checks apply to
        // that file.
        _originalLocation = ItemArchiveFactory.createArchive(fileToBeSavedAs);

        // Now attempt the save operation.
        _isWritable = true;
        save(createBackup);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void save(final boolean createBackup) throws ItemException {

        // IS NEW ITEM?
        if (isTemp() && _originalLocation == _workBenchLocation) {
            LOGGER.error(
                    new StringBuilder(".save: ").append(
                            "A new item cannot be saved - Use saveAs! Name:").append(
                            _originalLocation.getName()).toString()
                    );
            throw ItemException.createSaveAsNewError(_originalLocation.getName());
        }

        // IS READ-ONLY?
        if (!isWritable()) {
            // writing only allowed if opened with write access rights
            LOGGER.error(new StringBuilder(".save: ").append(
                    "Item is opened readonly! File: ").append(
                            _originalLocation.getAbsolutePath()).toString());
            throw ItemException.createManipulateReadonlyError(_originalLocation.getAbsolutePath());
        }


        // ACCESS RIGHTS?
        if (_originalLocation.exists()) {
            // further test if we are allowed to write
            if (!_originalLocation.canWrite()) {
                throw ItemException.createWriteIOFileError(_originalLocation.getAbsolutePath(), null);
            }
        }

        final ArchiveBackup bakHandler =
            new ArchiveBackup(_originalLocation, createBackup);
        // The backup moves the existing target aside before conversion; the conversion then
        // creates the file afresh.
        bakHandler.createBackup();

        try {
            _workBenchConverter.convert(_workBenchLocation, _originalLocation);
        } catch (ToolBaseException exception) {
            final String workbenchPath = _workBenchLocation.getAbsolutePath();
            final String originalPath = _originalLocation.getAbsolutePath();
            LOGGER.error(new StringBuilder(".save: failed to save or delete ").append(
                    workbenchPath).append(" to ").append(originalPath).toString(), exception);
            try {
                // On a failed conversion the previously moved backup is restored; a rollback
                // failure is logged so the store error is the one thrown.
                bakHandler.rollback();
            } catch (ItemException itemException) {
                LOGGER.error(".save: Rollback failed.", itemException);
            }
            throw ItemException.createStoreFileError(workbenchPath, originalPath, exception);
        }

        // Reached only after a successful conversion, so the older backup can be discarded now.
        bakHandler.complete();
    }

    /**
     * Returns the current editable archive.
     *
     * @return
     * the current editable archive.
     */
    @Override
    public Archive getEditableLocation() {
        return _workBenchLocation;
    }

    /**
     * Returns the current original archive.
     *
     * @return
     * the current original archive.
     */
    @Override
    public Archive getOriginalLocation() {
        return _originalLocation;
    }

}

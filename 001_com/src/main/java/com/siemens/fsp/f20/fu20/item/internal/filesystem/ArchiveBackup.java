package com.siemens.fsp.f20.fu20.item.internal.filesystem;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.item.ItemUtils;
import com.siemens.fsp.f20.fu20.item.archive.impl.ItemArchiveFactory;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;

/**
 * Handles backups of an archive file.
 *
 */
public class ArchiveBackup {
    /**
     * Logger for this class.
     */
    private static final Log LOGGER =
        LogFactory.getLog(ItemPlugin.getDefault(), ArchiveBackup.class);

    /**
     * The backup filename qualifier.
     */
    private static final String BACKUP_QUALIFIER = "_BAK";

    /**
     * The archive, which will be backup up.
     */
    private final Archive _sourceArchive;
    /**
     * The backup archive handler after the backup operation.
     */
    private Archive _backupArchive;
    /**
     * The backup archive handler for an already existing file as backup file.
     */
    private Archive _backupOfBackupArchive = null;
    /**
     * Deactivate backup.
     */
    private final boolean _inactive;

    /**
     * C'tor.
     *
     * @param source
     * the source archive to backup.
     * @param inactivate
     * True, if a backup should be created.
     */
    ArchiveBackup(final Archive source, final boolean inactivate) {
        _backupArchive = null;
        _sourceArchive = source;

        // The flag is inverted: passing true means a backup is wanted, so _inactive is false.
        _inactive = !inactivate;
    }

    /**
     * @param name
     * a base name.
     *
     * @return a backup name.
     */
    public static String generateBackupName(final String name) {
        String backupName = null;
        // The split uses the last dot, so "a.b.bdv" becomes "a.b_BAK.bdv" and a name without a dot
        // gets "_BAK" appended at the end.
        if (name.indexOf('.') != -1) {
            final String extension =
                name.substring(name.lastIndexOf('.'), name.length());
            backupName = name.substring(0, name.lastIndexOf('.')) + BACKUP_QUALIFIER + extension;
        } else {
            backupName = name + BACKUP_QUALIFIER;
        }

        return backupName;
    }


    /**
     * Rollback the backup operation.
     *
     * @throws ItemException
     */
    void rollback() throws ItemException {
        // Restoring is only possible when makeBackup already moved an older backup aside;
        // otherwise there is nothing to put back.
        if ((!_inactive) && (_backupOfBackupArchive != null)
                && (_backupArchive != null)) {
            try {
                _backupOfBackupArchive.renameTo(_backupArchive);
            } catch (ArchiveException e) {
                LOGGER.error((new StringBuilder(".rollback: ")).append("Not able to restore backup ").append(
                        getLogString(_backupOfBackupArchive, _backupArchive)).toString(), e);
                throw ItemException.createFileIOError(_backupArchive.getAbsolutePath(), e);
            }
        }
    }

    /**
     * Creates a backup file of the item.
     *
     * @throws ItemException
     * operation failed
     */
    void createBackup() throws ItemException {
        // A missing source needs no backup, as with a first save to a new file.
        if (!_inactive && (_sourceArchive != null) && _sourceArchive.exists()) {
            String parentPath = new File(_sourceArchive.getAbsolutePath()).getParent();
            String backupFilename = generateBackupName(_sourceArchive.getName());
            _backupArchive = ItemArchiveFactory.createArchive(new File(parentPath, backupFilename));
            try {
                makeBackup();
            } catch (ItemException e) {
                throw ItemException.createBackupFailedException(_sourceArchive.getName(), e);
            }
        }
    }

    /**
     * Gets the log string.
     *
     * @param source
     * the source file
     * @param dest
     * the dest file
     * @return the log string
     */
    private static String getLogString(final Archive source, final Archive dest) {
        return source.getAbsolutePath() + " to "
            + dest.getAbsolutePath();

    }

    /**
     * Creates a backup of the source archive by renaming it.
     *
     * @throws ItemException
     * thrown exception.
     */
    private void makeBackup() throws ItemException {

        if (_backupArchive.exists()) {
            if (!_backupArchive.canWrite()) {
                throw ItemException.createWriteIOFileError(_backupArchive.getAbsolutePath(), null);
            }
            // The older backup is moved into the workbench area instead of deleted, so rollback
            // can rename it back if the source cannot be moved.
            _backupOfBackupArchive = ItemArchiveFactory.createWorkbenchArchive(_backupArchive.getName());

            // Rename any existing backup so it's not replaced. It might
            // need to be manually restored in a later step!
            try {
                _backupArchive.renameTo(_backupOfBackupArchive);
            } catch (ArchiveException exception) {
                LOGGER.error(new StringBuilder(".makeBackup: failed to rename ").append(
                        getLogString(_backupArchive, _backupOfBackupArchive)).toString(), exception);
                throw ItemException.createFileIOError(_backupArchive.getAbsolutePath(), exception);
            }
        }

        try {
            // The source is moved, not copied, so after this the original path is free for the new
            // save and the backup holds the previous content.
            _sourceArchive.renameTo(_backupArchive);
        } catch (ArchiveException exception) {
            LOGGER.error(new StringBuilder(".makeBackup: failed to backup ").append(
                    getLogString(_sourceArchive, _backupArchive)).toString(), exception);
            try {
                // Rollback failures are only logged so the original rename failure is the one
                // reported to the caller.
                rollback();
            } catch (ItemException e) {
                LOGGER.error(".makeBackup: failed to restore backup file!", e);
            }
            throw ItemException.createFileIOError(_sourceArchive.getAbsolutePath(), exception);
        }
        ItemUtils.umount(_backupArchive);
    }

    /**
     * Call this to complete the backup operation.
     *
     * @throws ItemException
     * If not able to delete the saved previous backup file
     */
    void complete() throws ItemException {
        if (!_inactive && (_backupOfBackupArchive != null) ) {
            try {
                // The older backup is deleted only after a successful save, which is why it must
                // be kept until this point.
                _backupOfBackupArchive.delete();
            } catch (ArchiveException archiveException) {
                throw ItemException.createFileIOError(_backupOfBackupArchive.getAbsolutePath(), archiveException);
            }
        }
    }
}

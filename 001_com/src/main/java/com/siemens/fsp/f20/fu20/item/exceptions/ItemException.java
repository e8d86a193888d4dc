package com.siemens.fsp.f20.fu20.item.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.plugin.ItemResourceKeys;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Basic exception which 'knows' about the item plugin.
 * 
 * Used to differentiate between the external exceptions like Core Exceptions and the item exceptions themselves.
 * 
 */
public class ItemException extends ToolBaseException {

    private static final long serialVersionUID = 1L;

    /**
     * These names are placeholders in the resource strings; renaming a value breaks message
     * formatting unless the resource files change with it.
     */
    private static final String NAME = "NAME"; //$NON-NLS-1$
    private static final String MODE = "MODE"; //$NON-NLS-1$
    private static final String ITEM = "ITEM"; //$NON-NLS-1$
    private static final String PATH = "PATH"; //$NON-NLS-1$
    private static final String PROBLEM_COUNT = "PROBLEM_COUNT"; //$NON-NLS-1$
    private static final String SOURCE = "SOURCE"; //$NON-NLS-1$
    private static final String TARGET = "TARGET"; //$NON-NLS-1$
    private static final String BDVID = "BDVID"; //$NON-NLS-1$
    private static final String INPUT = "INPUT"; //$NON-NLS-1$
    private static final String OUTPUT = "OUTPUT"; //$NON-NLS-1$
    private static final String ACTION = "ACTION"; //$NON-NLS-1$
    private static final String FILE = "FILE"; //$NON-NLS-1$
    private static final String NAME1 = "NAME1"; //$NON-NLS-1$
    private static final String NAME2 = "NAME2"; //$NON-NLS-1$
    /**
     * Text put into PATH by createFileIOError when the file or path is null, so the message still
     * shows a value.
     */
    private static final String NULL = "null"; //$NON-NLS-1$
    private static final String BCID = "BCID"; //$NON-NLS-1$

    /**
     * Constructor with cause.
     * 
     * @param cause the cause/reason of this issue
     */
    public ItemException(Throwable cause) {
        super(cause);
    }

    /**
     * Constructor without an underlying cause.
     * 
     * @param internationalMessageKey ID of the international message
     * @param internationalMessageProperties message properties
     */
    ItemException(String internationalMessageKey, Map<String, ?> internationalMessageProperties) {
        // The raw Map cast lets a Map<String, ?> reach the base constructor without a generic type
        // error; the values are passed on unchanged.
        super(internationalMessageKey, (Map) internationalMessageProperties);
    }

    /**
     * simple constructor, no parameters just a tag
     * 
     * @param internationalMessageKey internationalized key
     */
    ItemException(String internationalMessageKey) {
        super(internationalMessageKey);
    }

    /*-----------------------------------------------------------------------------------*/
    // Helper methods to create specified exceptions
    /*-----------------------------------------------------------------------------------*/

    /**
     * Constructor with underlying cause.
     * 
     * @param cause original cause
     * @param internationalMessageKey ID of the international ID
     * @param internationalMessageProperties message properties
     */
    ItemException(Throwable cause, String internationalMessageKey, Map<String, ?> internationalMessageProperties) {
        // Same raw Map cast as the constructor without a cause.
        super(cause, internationalMessageKey, (Map) internationalMessageProperties);
    }

    /**
     * Exception used to indicate that the ItemMode has an illegal state.
     * 
     * @param mode the illegal item mode
     * @return the related ItemException.
     */
    public static ItemException createIllegalItemModeError(ItemMode mode) {
        Map<String, String> properties = new HashMap<String, String>();
        // ITEM is always the literal "BDV" here; only MODE varies.
        properties.put(ITEM, "BDV");
        // mode must be non-null, or toString throws a NullPointerException before the exception is
        // built.
        properties.put(MODE, mode.toString());
        return new ItemException(ItemResourceKeys.ILLEGAL_ITEM_MODE, properties);
    }

    /**
     * Used to indicate that a copy of a file failed.
     * 
     * @param source source of copy
     * @param target where to copy the source to
     * @param e the exception related to the file
     * @return the related ItemException.
     */
    public static ItemException createCopyError(String source, String target, Throwable e) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(SOURCE, source);
        properties.put(TARGET, target);
        return new ItemException(e, ItemResourceKeys.COPY_ERROR, properties);
    }

    /**
     * Used to indicate that a creation of a file failed.
     * 
     * @param path including all information for the file
     * @param e the exception related to the file
     * @return the related ItemException.
     */
    public static ItemException createCreateFileError(String path, Throwable e) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(PATH, path);
        return new ItemException(e, ItemResourceKeys.CREATE_FILE_ERROR, properties);
    }

    /**
     * Used to indicate that a container header was corrupted.
     * 
     * @return a newly created ItemException instance indicating the error.
     */
    public static ItemException createCorruptedHeaderError() {
        return new ItemException(ItemResourceKeys.CORRUPTED_CRYPTO_HEADER);
    }

    /**
     * Constructor with underlying cause.
     * 
     * @param cause original cause
     * @param internationalMessageKey ID of the international message key
     */
    protected ItemException(Throwable cause, String internationalMessageKey) {
        super(cause, internationalMessageKey);
    }

    /**
     * Exception used to indicate that there is an error within the crypto service.
     * 
     * @param ex Original Exception
     * @return an ItemException which wraps the original exception.
     */
    public static ItemException createCryptoServiceError(Throwable ex) {
        return new ItemException(ex, ItemResourceKeys.CRYPTO_SERVICE_ERROR);
    }

    /**
     * Exception used when to indicate that one tries to load in an already opened BDV.
     * 
     * @param path absolute path
     * @return an ItemException
     */
    public static ItemException createItemAlreadyLoadedError(String path) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(PATH, path);
        return new ItemException(ItemResourceKeys.ITEM_ALREADY_LOADED, properties);
    }

    /**
     * Exception used to indicate that a BDV is already open in write mode.
     * 
     * @param bdvId id of the BDV
     * @return an ItemException
     */
    public static ItemException createBDVAlreadyOpeninWritemode(String bdvId) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(BDVID, bdvId);
        return new ItemException(ItemResourceKeys.BDV_ALREADY_LOADED_WRITABLE, properties);
    }

    /**
     * Exception used when someone tries to manipulate an readonly BDV.
     * 
     * @param path absolute path
     * @return an ItemException
     */
    public static ItemException createManipulateReadonlyError(String path) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(PATH, path);
        return new ItemException(ItemResourceKeys.MANIPULATE_READ_ONLY, properties);
    }

    /**
     * Exception used when to indicate that a BDV can't have name.
     * 
     * @param name desired BDV name
     * @param e any related cause (can be null)
     * @return an ItemException
     */
    public static ItemException createBDVNamingError(String name, Throwable e) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(NAME, name);
        // A null cause selects the constructor without a cause, so the result never holds a null
        // cause.
        if (e != null) {
            return new ItemException(e, ItemResourceKeys.BDV_NAMING_ERROR, properties);
        }
        return new ItemException(ItemResourceKeys.BDV_NAMING_ERROR, properties);
    }

    /**
     * Exception used to indicates, that an open site can't be saved.
     * 
     * The site should be saved as new or via save as.
     * 
     * @param path to the file
     * @return an ItemException
     */
    public static ItemException createSaveAsNewError(String path) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(PATH, path);
        return new ItemException(ItemResourceKeys.SAVE_NEW_CREATED, properties);
    }

    /**
     * Exception used to indicate an IO error while writing files.
     * 
     * @param path absolute to IO error producing file
     * @param e the original exception (can be null)
     * @return an ItemException which represents the I/O error
     */
    public static ItemException createWriteIOFileError(String path, Throwable e) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(PATH, path);
        if (e != null) {
            return new ItemException(e, ItemResourceKeys.WRITE_FILE_IO_ERROR, properties);
        }
        return new ItemException(ItemResourceKeys.WRITE_FILE_IO_ERROR, properties);
    }

    /**
     * Exception used to indicate that the loaded BDV is invalid.
     * 
     * @param path the absolute path of the invalid site
     * @return the related ItemException.
     */
    public static ItemException createInvalidSiteError(String path) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(PATH, path);
        return new ItemException(ItemResourceKeys.INVALID_SITE_ERROR, properties);
    }

    /**
     * Exception used to indicate that the loaded BDV has problems.
     * 
     * @param problemCount the count of errors
     * @param path the absolute path of the invalid site
     * @return the related ItemException.
     */
    public static ItemException createLoadProblemSiteError(int problemCount, String path) {
        Map<String, String> properties = new HashMap<String, String>();
        // The count is stored as text, since every property map holds strings; 3 becomes "3".
        properties.put(PROBLEM_COUNT, String.valueOf(problemCount));
        properties.put(PATH, path);
        return new ItemException(ItemResourceKeys.LOAD_PROBLEM_SITE_ERROR, properties);
    }

    /**
     * Exception used to indicate that a BDV file could not be read.
     * 
     * @param path absolute path of the defect file
     * @param e the original exception (can be null)
     * @return a DefectBDVException describing the problem
     */
    public static DefectBDVException createDefectBDVException(String path, Throwable e) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(PATH, path);
        // Returns the DefectBDVException subtype, so callers can catch defect files separately
        // from other ItemExceptions.
        if (e != null) {
            return new DefectBDVException(e, ItemResourceKeys.READ_FILE_IO_ERROR, properties);
        }
        return new DefectBDVException(ItemResourceKeys.READ_FILE_IO_ERROR, properties);
    }

    /**
     * Exception used to indicate that a file has a size of zero.
     * 
     * @param path absolute path of the empty file
     * @return a DefectBDVException describing the problem
     */
    public static DefectBDVException createZeroSizedFileException(String path) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(PATH, path);

        // There is no cause, because an empty file is detected from its size and no exception was
        // thrown.
        return new DefectBDVException(ItemResourceKeys.ZERO_SIZED_FILE_ERROR, properties);
    }

    /**
     * Exception used to indicate an IO error while reading files.
     * 
     * @param path absolute to IO error producing file
     * @param e the original exception
     * @return an ItemException which represents the I/O error
     */
    public static ItemException createReadFileIOError(String path, Throwable e) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(PATH, path);
        // Unlike createWriteIOFileError, this passes e on even when it is null.
        return new ItemException(e, ItemResourceKeys.READ_FILE_IO_ERROR, properties);
    }

    /**
     * Exception used to indicate that one has a valid path with an invalid name.
     * 
     * @param path absolute path to the invalid file
     * @return an ItemException
     */
    public static ItemException createInvalidFilenameError(String path) {
        Map<String, String> properties = new HashMap<String, String>();
        // File.getName gives the last path segment; "/a/b/c.bdv" gives "c.bdv". A null path throws
        // a NullPointerException here.
        String fileName = new File(path).getName();
        properties.put(PATH, path);
        properties.put(NAME, fileName);
        return new ItemException(ItemResourceKeys.INVALID_FILE_NAME_ERROR, properties);
    }

    /**
     * Exception used to indicate an invalid tree element.
     * 
     * @param name the name of the invalid element
     * @return an ItemException
     */
    public static ItemException createInvalidPanelException(String name) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(NAME, name);
        return new ItemException(ItemResourceKeys.INVALID_TREE_ELEMENT, properties);
    }

    /**
     * Exception used to indicate an invalid manipulation of an element.
     * 
     * @param name the name of the element
     * @return an ItemException
     */
    public static ItemException createInvalidElementManipulationException(String name) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(NAME, name);
        return new ItemException(ItemResourceKeys.INVALID_ELEMENT_MANIPULATION, properties);
    }

    /**
     * Exception used to indicate that saving a file failed.
     * 
     * @param filename the nameof the file
     * @param e the exception which was thrown while accessing the file
     * @return the related ItemException.
     */
    public static ItemException createSaveFailedError(String filename, Throwable e) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(FILE, filename);
        return new ItemException(e, ItemResourceKeys.SAVE_FAILED, properties);
    }

    /**
     * Exception to indicate that no site implementation is available for the given {@link Version}.
     * 
     * @param version version the service was requested for
     * @return the related ItemException
     */
    public static ItemException createNoSiteImplementationForVersionFound(Version version) {
        Map<String, String> properties = new HashMap<String, String>();
        // A null version is shown as "unknown version" instead of failing in toString.
        if (version != null) {
            properties.put(NAME, version.toString());
        } else {
            properties.put(NAME, "unknown version");
        }
        return new ItemException(ItemResourceKeys.NO_SITE_IMPLEMENTATION_FOR_VERSION_FOUND, properties);
    }

    /**
     * Exception to indicate that a given archive file could not be extracted.
     * 
     * @param archiveName name of the file
     * @param cause cause of the problem
     * @return an exception instance indicating the problem
     */
    public static ItemException createCorruptArchiveError(String archiveName, Throwable cause) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(FILE, archiveName);
        return new ItemException(cause, ItemResourceKeys.ARCHIVE_HANDLING_ERROR, properties);
    }

    /**
     * Exception to indicate that an unexpected problem occurred while accessing an actual file.
     * 
     * @param file the concerned file
     * @param e original cause of the problem
     * @return a specialized ItemException describing the problem
     */
    public static ItemException createFileIOError(File file, Throwable e) {
        Map<String, String> properties = new HashMap<String, String>();
        // A null file is recorded as the text "null", so the message always has a PATH value.
        properties.put(PATH, file == null ? NULL : file.toString());
        if (e != null) {
            // This uses the read error key even when the failure came from writing.
            return new ItemException(e, ItemResourceKeys.READ_FILE_IO_ERROR, properties);
        }
        return new ItemException(ItemResourceKeys.READ_FILE_IO_ERROR, properties);
    }

    /**
     * Exception to indicate that an unexpected problem occurred while accessing an actual file.
     * 
     * @param path the absolute path of the concerned file
     * @param e original cause of the problem
     * @return a specialized ItemException describing the problem
     */
    public static ItemException createFileIOError(String path, Throwable e) {
        Map<String, String> properties = new HashMap<String, String>();
        // Same null handling as the File overload, for a path given as text.
        properties.put(PATH, path == null ? NULL : path);
        if (e != null) {
            return new ItemException(e, ItemResourceKeys.READ_FILE_IO_ERROR, properties);
        }
        return new ItemException(ItemResourceKeys.READ_FILE_IO_ERROR, properties);
    }

    /**
     * Exception to indicate that a BDV can't be opened with the current version of the platform.
     * 
     * @param bdvName full path to BDV that can't be opened
     * @param e the original exception or null (if unknown)
     * @return formatted exception
     */
    public static ItemException createIncompatibleBDVError(String bdvName, Throwable e) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(NAME, bdvName);
        if (e != null) {
            // The result is the IncompatibleBDVException subtype, though the declared return type
            // is ItemException.
            return new IncompatibleBDVException(e, ItemResourceKeys.INCOMPATIBLE_BDV, properties);
        }
        return new IncompatibleBDVException(ItemResourceKeys.INCOMPATIBLE_BDV, properties);
    }

    /**
     * Exception to indicate that a given configuration file is not encrypted.
     * 
     * @param path of the not encrypted file
     * @return an exception instance indicating the problem
     */
    public static ItemException createNotEncryptedCfgError(String path) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(PATH, path);
        return new ItemException(ItemResourceKeys.CONFIGURATION_NOT_ENCRYPTED_ERROR, properties);
    }

    /**
     * Exception to indicate an invalid usage of an item.
     * 
     * @param action the action which shall be done
     * @param item the name of the item
     * @return an exception instance indicating the problem
     */
    public static ItemException createInvalidUsageException(String action, String item) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(ACTION, action);
        properties.put(ITEM, item);
        return new ItemException(ItemResourceKeys.INVALID_USAGE_ERROR, properties);
    }

    /**
     * Exception to indicate that a given BDV name is invalid.
     * 
     * @param name of the invalid file name
     * @param e the original exception
     * @return an exception instance indicating the problem
     */
    public static ItemException createInvalidBDVNameException(String name, Throwable e) {
        Map<String, String> properties = new HashMap<String, String>();
        // The name goes under FILE, not NAME, to match the placeholder of INVALID_BDV_NAME_ERROR.
        properties.put(FILE, name);
        return new ItemException(e, ItemResourceKeys.INVALID_BDV_NAME_ERROR, properties);
    }

    /**
     * Exception to indicate that a BDV in site is wrong.
     * 
     * @param bdvName to detected bdv name
     * @param expectedName expected bdv name
     * @return an exception instance indicating the problem
     */
    public static ItemException createBDVInSiteWrongError(String bdvName, String expectedName) {
        Map<String, String> properties = new HashMap<String, String>();
        // NAME1 holds the name that was found and NAME2 the expected one; swapping them inverts
        // the message.
        properties.put(NAME1, bdvName);
        properties.put(NAME2, expectedName);
        return new ItemException(ItemResourceKeys.INVALID_BDV_IN_SITE, properties);
    }

    /**
     * Exception to indicate that an export failed.
     * 
     * @param input the exported input
     * @param output the export target
     * @param cause of the error
     * @return an exception instance indicating the problem
     */
    public static ItemException createExportFailedError(String input, String output, Throwable cause) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(INPUT, input);
        properties.put(OUTPUT, output);
        return new ItemException(cause, ItemResourceKeys.EXPORT_FAILED_ERROR, properties);
    }

    /**
     * Exception to indicate that a given crypto header is invalid.
     * 
     * @param path of the invalid file
     * @return an exception instance indicating the problem
     */
    public static ItemException createCryptoHeaderNotValidError(String path) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(PATH, path);
        return new ItemException(ItemResourceKeys.CRYPTO_HEADER_NOT_VALID, properties);
    }

    /**
     * Exception to indicate that a BDV directory is not present.
     * 
     * @param dir the missing directory
     * @return an exception instance indicating the problem
     */
    public static ItemException createBDVDirectoryNotPresentException(String dir) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(FILE, dir);
        return new ItemException(ItemResourceKeys.BDV_DIR_NOT_PRESENT, properties);
    }

    /**
     * Exception to indicate that a bdv with the same name is already installed.
     * 
     * @param bdvName to bdv name to be installed
     * @return an exception instance indicating the problem
     */
    public static ItemException createBDVAlreadyInstalledException(String bdvName) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(NAME, bdvName);
        return new ItemException(ItemResourceKeys.BDV_ALREADY_INSTALLED, properties);
    }

    /**
     * Exception to indicate that a back up of a principal file failed.
     * 
     * @param filename The backuped file
     * @param e The occurred exception or null in case the error is no exception
     * @return an exception instance indicating the problem
     */
    public static ItemException createBackupFailedException(String filename, Throwable e) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(FILE, filename);
        if (e != null) {
            return new ItemException(e, ItemResourceKeys.BACKUP_FAILED, properties);
        }
        return new ItemException(ItemResourceKeys.BACKUP_FAILED, properties);

    }

    /**
     * Exception to indicate that a file has unexpected file format.
     * 
     * @param filename The concerned file
     * @param e The occurred exception
     * @return an exception instance indicating the problem
     */
    public static ItemException createUnxpectedFileFormatError(String filename, Throwable e) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(NAME, filename);
        return new ItemException(e, ItemResourceKeys.UNEXPECTED_FILEFORMAT, properties);
    }

    /**
     * Exception to made when deletion of a not easy deletable file failed.
     * 
     * @param filePath file pointed file
     * @param fileInUse if file locked or not
     * @param cause Throwable
     * @return an exception instance indicating the problem
     */
    public static ItemException createDeletionFailedError(String filePath, boolean fileInUse, Throwable cause) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(FILE, filePath);
        // A locked file selects a different message key; both keys use the FILE placeholder.
        if (fileInUse) {
            return new ItemException(cause, ItemResourceKeys.DELETION_FAILED_FILE_IN_USE, properties);
        }
        return new ItemException(cause, ItemResourceKeys.DELETION_OF_FILE_FAILED, properties);
    }

    /**
     * Exception to made when deletion of a not easy deletable file failed.
     * 
     * @param filePath file pointed file
     * @param cause Throwable
     * @return an exception instance indicating the problem
     */
    public static ItemException createDeletionFailedError(String filePath, Throwable cause) {
        Map<String, String> properties = new HashMap<String, String>();
        // This overload uses PATH and DELETE_FAILED, unlike the three-argument overload, which
        // uses FILE.
        properties.put(PATH, filePath);
        return new ItemException(cause, ItemResourceKeys.DELETE_FAILED, properties);
    }

    /**
     * Exception to indicate initialization failure of a model manager instance.
     * 
     * @param filePath affected file
     * @param cause as {@link Throwable}
     * @return an exception instance indicating the problem
     */
    public static ItemException createModelManagerInitializationException(String filePath, Throwable cause) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(FILE, filePath);
        return new ItemException(cause, ItemResourceKeys.INIALIZING_MODELMANAGER_FAILED, properties);
    }

    /**
     * Exception to indicate an error while storing the model manager instance.
     * 
     * @param filePath affected file
     * @param cause as {@link Throwable}
     * @return an exception instance indicating the problem
     */
    public static ItemException createModelManagerStoringException(String filePath, Throwable cause) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(FILE, filePath);
        return new ItemException(cause, ItemResourceKeys.STORING_MODELMANAGER_FAILED, properties);
    }

    /**
     * Exception to indicate that the Panel Lock contains unexpected data.
     * 
     * @param filename the file which contains the data
     * @return a PanelLockException
     */
    public static PanelLockException createUnexpectedContentException(String filename) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(FILE, filename);
        // PanelLockException is package-private, so outside callers see it only through its
        // ItemException type.
        return new PanelLockException(ItemResourceKeys.UNEXPECTED_CONTENT, properties);

    }

    /**
     * Exception to indicate, that it wasn't possible to unload a panel, as no such panel was found.
     * 
     * @return an UnloadException representing the problem
     */
    public static UnloadException createNotAbleToUnloadError() {
        // UnloadException is package-private, and this factory is its only construction site in
        // this package.
        return new UnloadException(ItemResourceKeys.NOT_ABLE_TO_FIND_PANEL_TO_UNLOAD);
    }

    /**
     * Wraps the given throwable into an ItemException.
     * 
     * @param throwable the throwable to wrap
     * @return an ItemException wrapping the original one
     */
    public static ItemException wrap(Throwable throwable) {
        // Wraps any throwable, including an existing ItemException, with no message key of its
        // own.
        return new ItemException(throwable);
    }

    /**
     * Exception to indicate that a old snapshot archive could not be transfered in a new archive type.
     * 
     * @param src the old archive file (snapshot)
     * @param dst the new archive file (container)
     * @param cause original cause
     * @return formatted exception for user output
     */
    public static ItemException createStoreFileError(String src, String dst, Throwable cause) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(SOURCE, src);
        properties.put(TARGET, dst);
        return new ItemException(cause, ItemResourceKeys.FAILED_TO_CONVERT_ARCHIVE, properties);
    }

    /**
     * Exception to indicate that a resource can't be found in a given BDV.
     * 
     * @param resource original path to a resource
     * @param bdv the BDV file
     * @return formatted exception for user output
     */
    public static ItemException createResourceNotFoundError(String resource, File bdv) {
        Map<String, String> saveProperties = new HashMap<String, String>();
        // These keys are literals with no constant here; they must match the RESOURCE_NOT_FOUND
        // resource string.
        saveProperties.put("RESOURCE", resource);
        // bdv must be non-null; getAbsolutePath resolves a relative file against the working
        // directory.
        saveProperties.put("BDV", bdv.getAbsolutePath());
        return new ItemException(ItemResourceKeys.RESOURCE_NOT_FOUND, saveProperties);
    }

    /**
     * Exception to indicate that no keystore could be retrieved for a given id.
     * 
     * @param bcId the id for which no KeyMaterials could be found
     * @return formatted exception for user output
     */
    public static ItemException createNoKeyStoreFoundError(String bcId) {
        Map<String, String> saveProperties = new HashMap<String, String>();
        saveProperties.put(BCID, bcId);
        return new ItemException(ItemResourceKeys.FAILED_TO_RETRIEVE_KEYSTORE, saveProperties);
    }
    
    /**
     * Exception to indicate that the umount of a given archive failed.
     * 
     * @param filename the filename of the archive to umount
     * @param cause the cause of the failed umount
     * @return formatted exception for user output
     */
    public static IllegalStateException createUmountFailedError(String filename, Throwable cause) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(ItemException.FILE, filename);
        // Resolves the localized message right away and returns an unchecked
        // IllegalStateException, not an ItemException, so callers are not forced to declare it.
        String message = ItemPlugin.getDefault().getResourceString(ItemResourceKeys.UMOUNT_ARCHIVE_FAILED, properties);
        return new IllegalStateException(message, cause);
    }
    
    /**
     * Exception to indicate that archives could not be umounted.
     * 
     * @param cause the cause of the failed umount
     * @return formatted exception for user output
     */
    public static IllegalStateException createUmountFailedError(Throwable cause) {
        // Same as the single-archive overload, but without properties because no file is named.
        String message = ItemPlugin.getDefault().getResourceString(ItemResourceKeys.UMOUNT_ARCHIVES_FAILED);
        return new IllegalStateException(message, cause);
    }
    
}

/*
 * Holds the localization keys of the item plugin as constants. Each value is the full key that the
 * shared ItemPlugin's getFullKey derives from a short key name. The fields are not compile-time
 * constants, so the first read of any of them runs the interface initializer, which evaluates them
 * all against ItemPlugin.getDefault(). That read must therefore come after the plugin has been
 * constructed. If it comes earlier, getDefault returns null and the initializer fails with an
 * ExceptionInInitializerError, after which the interface cannot be loaded again in that class
 * loader.
 */
package com.siemens.fsp.f20.fu20.item.plugin;

public interface ItemResourceKeys {

	/**
	 * The value is fixed at first initialization for the life of the class. A later plugin
	 * instance does not change any key computed here.
	 */
	public final static String MANIPULATE_READ_ONLY = ItemPlugin.getDefault().getFullKey("isReadOnly");
	public final static String SAVE_NEW_CREATED = ItemPlugin.getDefault().getFullKey("saveLocationIsNewCreated");
	/**
	 * Follows the same pattern as the neighbouring fields, wrapped over two lines.
	 */
	public final static String UNLOAD_OF_PANEL_NOT_POSSIBLE = ItemPlugin.getDefault()
			.getFullKey("panelUnloadNotPossible");
	public final static String CREATE_FILE_ERROR = ItemPlugin.getDefault().getFullKey("createFileError");
	public final static String COPY_ERROR = ItemPlugin.getDefault().getFullKey("copyError");
	public final static String BDV_NAMING_ERROR = ItemPlugin.getDefault().getFullKey("bdvNamingError");
	public final static String WRITE_FILE_IO_ERROR = ItemPlugin.getDefault().getFullKey("writeFileIOError");
	public final static String READ_FILE_IO_ERROR = ItemPlugin.getDefault().getFullKey("readFileIOError");
	public final static String DELETE_FAILED = ItemPlugin.getDefault().getFullKey("deleteFailed");
	/**
	 * The short key passed to getFullKey is what identifies the text. The constant's name plays no
	 * part in the lookup input.
	 */
	public final static String URL_HANDLING_FAILED = ItemPlugin.getDefault().getFullKey("urlHandlingERROR");
	public final static String SAVE_FAILED = ItemPlugin.getDefault().getFullKey("saveFailed");
	public final static String ITEM_ALREADY_LOADED = ItemPlugin.getDefault().getFullKey("alreadyLoaded");
	public final static String BDV_ALREADY_LOADED_WRITABLE = ItemPlugin.getDefault().getFullKey("bdvAlreadyLoadedWritable");
	public final static String ILLEGAL_ITEM_MODE = ItemPlugin.getDefault().getFullKey("illegalItemMode");
	public final static String METADATA_VERSION_MISMATCH = ItemPlugin.getDefault().getFullKey("metadataVersionMismatch");
	/**
	 * Like every entry, this one is only a key string. Message formatting and any parameters
	 * happen wherever the key is used.
	 */
	public final static String CRYPTO_SERVICE_ERROR = ItemPlugin.getDefault().getFullKey("cryptoServiceError");
	public final static String CONFIGURATION_NOT_ENCRYPTED_ERROR = ItemPlugin.getDefault().getFullKey("cfgNotEncryptedError");
	public final static String INVALID_FILE_NAME_ERROR = ItemPlugin.getDefault().getFullKey("invalidFileNameError");
	public final static String INVALID_TREE_ELEMENT = ItemPlugin.getDefault().getFullKey("invalidTreeElement");
	public final static String INVALID_ELEMENT_MANIPULATION = ItemPlugin.getDefault().getFullKey("invalidElementManipulation");
	public final static String INVALID_SITE_ERROR = ItemPlugin.getDefault().getFullKey("invalidSiteError");
	public final static String LOAD_PROBLEM_SITE_ERROR = ItemPlugin.getDefault().getFullKey("loadProblemSiteError");
	public final static String ZERO_SIZED_FILE_ERROR = ItemPlugin.getDefault().getFullKey("zeroSizedFileError");
	public final static String ARCHIVE_HANDLING_ERROR = ItemPlugin.getDefault().getFullKey("archiveHandlingError");
	public final static String INVALID_BDV_NAME_ERROR = ItemPlugin.getDefault().getFullKey("invalidBDVNameError");
	public final static String INVALID_USAGE_ERROR = ItemPlugin.getDefault().getFullKey("invalidusageError");
	public final static String INVALID_BDV_IN_SITE = ItemPlugin.getDefault().getFullKey("invalidBDVInSiteError");
	public final static String EXPORT_FAILED_ERROR = ItemPlugin.getDefault().getFullKey("exportFailedError");
	public final static String CRYPTO_HEADER_NOT_VALID = ItemPlugin.getDefault().getFullKey("cryptoHeaderInvalid");
	public final static String RESOURCE_NOT_FOUND = ItemPlugin.getDefault().getFullKey("resourceNotFound");
	public final static String INCOMPATIBLE_BDV = ItemPlugin.getDefault().getFullKey("incompatibleBDV");
	public final static String CORRUPTED_CRYPTO_HEADER = ItemPlugin.getDefault().getFullKey("corruptedCryptoHeader");
	public final static String MISSING_KEY_MATERIAL = ItemPlugin.getDefault().getFullKey("missingKeyMaterial");
	public final static String EMPTY_SITE_UPLOADED = ItemPlugin.getDefault().getFullKey("emptySiteUploaded");
	public final static String BDV_DIR_NOT_PRESENT = ItemPlugin.getDefault().getFullKey("bdvDirNotPresent");
	public final static String BDV_ALREADY_INSTALLED = ItemPlugin.getDefault().getFullKey("bdvAlreadyInstalled");
	public final static String BACKUP_FAILED = ItemPlugin.getDefault().getFullKey("backupFailed");
	public final static String UNEXPECTED_FILEFORMAT = ItemPlugin.getDefault().getFullKey("unexpectedFileformat");
	public final static String DELETION_OF_FILE_FAILED = ItemPlugin.getDefault().getFullKey("fileDeletionFailed");
	public final static String DELETION_FAILED_FILE_IN_USE = ItemPlugin.getDefault().getFullKey("deletionFailedFileInUse");
	/**
	 * The constant name and the short key are spelled independently. Code refers to the constant,
	 * while only the quoted string reaches getFullKey.
	 */
	public final static String INIALIZING_MODELMANAGER_FAILED = ItemPlugin.getDefault().getFullKey("initializingModelManagerFailed");
	public final static String STORING_MODELMANAGER_FAILED = ItemPlugin.getDefault().getFullKey("storingModelManagerFailed");
	public final static String UNEXPECTED_CONTENT = ItemPlugin.getDefault().getFullKey("unexpectedContentError");
	public final static String NOT_ABLE_TO_FIND_PANEL_TO_UNLOAD = ItemPlugin.getDefault().getFullKey("noUnloadableFound");
	public final static String NO_SITE_IMPLEMENTATION_FOR_VERSION_FOUND = ItemPlugin.getDefault().getFullKey("noSiteImplementationForVersionFound");
	/**
	 * Used by ItemPlugin.getLoadingProgressInformation, which fills the FILENAME property of this
	 * text.
	 */
	public final static String PROGRESS_LOAD_FILE_INFORMAITON = ItemPlugin.getDefault().getFullKey("loadingInProgress");
	/**
	 * Used by ItemPlugin.getSavingProgressInformation with the same FILENAME property.
	 */
	public final static String PROGRESS_SAVE_FILE_INFORMAITON = ItemPlugin.getDefault().getFullKey("saveInProgress");
	public final static String FAILED_TO_CONVERT_ARCHIVE = ItemPlugin.getDefault().getFullKey("failedToConvertArchiveError");
	/**
	 * Renaming the quoted short key changes the full key and breaks its match with the resource
	 * entry. Renaming only the constant does not.
	 */
	public final static String FAILED_TO_RETRIEVE_KEYSTORE = ItemPlugin.getDefault().getFullKey("failedToRetreiveKeyStoreError");
	/**
	 * This key and the next are separate entries for unmounting one archive and several archives.
	 */
	public final static String UMOUNT_ARCHIVE_FAILED = ItemPlugin.getDefault().getFullKey("umountArchiveError");
	public final static String UMOUNT_ARCHIVES_FAILED = ItemPlugin.getDefault().getFullKey("umountArchivesError");

}

package com.siemens.fsp.f20.fu20.common.plugin;

/**
 * Interface, which contains constants which define the keys for common project resources (JavaDoc strings and i18n texts).
 */
public interface CommonResourceKeys
{
	// begin_i18n
	/**
	 * i18n text key for an internal archive error.
	 */
	String INTERNAL_ARCHIVE_ERROR = CommonPlugin.getDefault()
																									 .getFullKey("exceptions.archiveexception.internalarchiveerror");

	/**
	 * i18n text key for an archive directory creation failure.
	 */
	String ARCHIVE_DIRECTORY_CREATION_FAILED = CommonPlugin.getDefault()
																												 .getFullKey("exceptions.archiveexception.archivedirectorycreationfailed");

	/**
	 * i18n text key for an archive stream creation failure.
	 */
	String ARCHIVE_STREAM_CREATION_FAILED = CommonPlugin.getDefault()
																											 .getFullKey("exceptions.archiveexception.archivestreamcreationfailed");

	/**
	 * i18n text key for a file not found in archive error.
	 */
	String FILE_NOT_FOUND_IN_ARCHIVE = CommonPlugin.getDefault()
																								 .getFullKey("exceptions.archiveexception.filenotfoundinarchive");

	/**
	 * i18n text key for an archive set last modified time failure.
	 */
	String ARCHIVE_SET_LAST_MODIFIED_TIME_FAILED = CommonPlugin.getDefault()
																															.getFullKey("exceptions.archiveexception.archivesetlastmodifiedtimefailed");

	/**
	 * i18n text key for a file size query failure.
	 */
	String GET_FILE_SIZE_FAILED = CommonPlugin.getDefault().getFullKey("exceptions.archiveexception.getfilesizefailed");

	/**
	 * i18n text key for a key strength unsupported error.
	 */
	String UNSUPPORTED_KEY_STRENGTH = CommonPlugin.getDefault()
																								.getFullKey("exceptions.archiveexception.unsupportedkeystrength");

	/**
	 * i18n text key for a failure to create an archive entry.
	 */
	String FAILED_TO_CREATE_ARCHIVE_ENTRY = CommonPlugin.getDefault()
																											.getFullKey("exceptions.archiveexception.createarchiveentryfailed");
	/**
	 * i18n text key for a failure to create an archive.
	 */
	String FAILED_TO_CREATE_ARCHIVE = CommonPlugin.getDefault().getFullKey("exceptions.archiveexception.createarchivefailed");

	/**
	 * i18n text key for an UmountFailedException if umount fails.
	 */
	String ARCHIVE_UMOUNT_FAILED = CommonPlugin.getDefault().getFullKey("exceptions.archiveexception.archiveumountfailed");

	/**
	 * i18n text key for an IllegalSourceValueFormatException if a string has an illegal format like more digits as defined by the
	 * length.
	 */
	String ILLEGAL_VALUE_FORMAT = CommonPlugin.getDefault()
																						.getFullKey("exceptions.convertexception.illegalsourcevalueformat");

	/**
	 * i18n key used to indicate an unsupported conversion has been attempted.
	 */
	String UNSUPPORTED_CONVERSION = CommonPlugin.getDefault().getFullKey("exceptions.convertexception.unsupportedconversion");

	/**
	 * Resource key for LoggingException used by both Command Line and Graphical User Interface.
	 */
	String LOGGING_ERROR = CommonPlugin.getDefault().getFullKey("exceptions.cli.unabletolog");

	/**
	 * Resource key for CommandLineFormatException used by both Command Line and Graphical User Interfaces.
	 */
	String COMMAND_LINE_ERROR = CommonPlugin.getDefault().getFullKey("exceptions.cli.wrongcommandlineformat");

	/**
	 * Resource key for AnotherInstanceIsRunningException used by both Command Line and Graphical User Interfaces.
	 */
	String ANOTHER_INSTANCE_ERROR = CommonPlugin.getDefault().getFullKey("exceptions.cli.instancealreadyrunning");

	/**
	 * Resource key for NoCommandSpecifiedException used by the Command Line Interface.
	 */
	String NO_COMMAND_SPECIFIED_ERROR = CommonPlugin.getDefault().getFullKey("exceptions.cli.nocommandspecified");

	/**
	 * Resource key for ProcessorNotFoundException used by the Command Line Interface.
	 */
	String PROCESSOR_NOT_FOUND_ERROR = CommonPlugin.getDefault().getFullKey("exceptions.cli.processornotfound");

	/**
	 * Resource key for RemoteException used by the Command Line Interface.
	 */
	String REMOTE_ERROR = CommonPlugin.getDefault().getFullKey("exceptions.cli.errorfromanotherinstance");
	// end_i18n

}

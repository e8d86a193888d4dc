/*
 * Command identifier and embedded-backup option name for the site download command.
 */
package com.siemens.fsp.f20.fu20.commissioning.commandline.internal;

public interface DownloadSiteProcessorCommandLineConstants {
	public static final String COMMAND_ID = "download_config";

	public static final String EMBEDDED_BACKUP = "withEmbeddedBackup";
}

/*
 * Command-line option names and accepted values. OUTPUT and OVERWRITE name CLIParameter options,
 * and TRUE and YES are matched case-insensitively to enable overwriting.
 */
package com.siemens.fsp.f20.fu20.commissioning.commandline.internal;

public interface CommonCommandLineConstants {
	public static final String SITE = "site";

	public static final String HOST_ID = "hostID";

	public static final String CONN_MODE = "connMode";

	public static final String IP_ADDRESS = "ip";

	public static final String IGNORE_HOSTS = "ignoreHosts";

	public static final String OUTPUT = "output";

	public static final String OVERWRITE = "overwrite";

	/**
	 * These mode values are upper case, unlike ConnectionMode's lower-case toString output.
	 */
	public static final String LOCAL = "LOCAL";

	public static final String GAP = "GAP";

	public static final String IP = "IP";
	
	public static final String TRUE = "true";
	
	public static final String YES = "yes";
}

package com.siemens.fsp.epos.bs_impl;

import com.siemens.fsp.epos.bs.BDVServer;
import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.StringTokenizer;

/**
 * Manages the BDVServer-configuration.
 */

public class BSConfiguration {

	/**
	 * Configured in kilobytes; getMaxBDVDirSize converts to bytes.
	 */
	private int maxBDVDirSize = 15360; // default: 15MB

	private String[] resDirs = {};

	private String[] cfgDirs = {};

	private String iniFileDir = "ini_files";

	private String bdvDir = "./bdv/";

	private boolean installBdvAutomatically = false;

	private Logger log;

	BSConfiguration() {
		log = Logging.getLogger(BDVServer.class.getName());
	}

	/**
	 * Gets the MaxBDVDirSize value from the configuration in bytes. Default value is 15MB.
	 * 
	 * @return maxBDVDirSize.
	 */
	int getMaxBDVDirSize() {
		// Example: the default 15360 gives 15728640 bytes. Values above about 2097151 overflow
		// int.
		return maxBDVDirSize * 1024;
	}

	/**
	 * Gets the possible resource directories from the configuration. Default is empty.
	 * 
	 * @return resource directories
	 */
	String[] getResDirs() {
		// The internal array is returned directly, so callers can change the configuration through
		// it.
		return resDirs;
	}
	
	/**
	 * Gets the possible configuration directories from the configuration. Default is empty.
	 * 
	 * @return configuration directories
	 */
	String[] getCfgDirs() {
		return cfgDirs;
	}

	/**
	 * Gets the default directory of the ini_files from the configuration. Default value is "ini_files".
	 * 
	 * @return Default directory of the ini_files.
	 */
	String getIniFileDir() {
		return iniFileDir;
	}

	/**
	 * Gets the directory from the configuration, where the bdv-files are kept. Default is "./bdv/".
	 * 
	 * @return Directory for the bdv-files.
	 */
	String getBdvDir() {
		return bdvDir;
	}

	/**
	 * Gets the value from the configuration, if the BDVServer should install possible new bdv-files
	 * automatically. Default is false.
	 * 
	 * @return true if bdv-files should be installed automatically.
	 */
	boolean isInstallBdvAutomatically() {
		return installBdvAutomatically;
	}

	/**
	 * Init-Method. This method reads the configuration of bdvserver and fills the internal
	 * datastructure.
	 */
	void init() {
		try {
			// null if no configuration is available
			Configuration config = QuickSTEP
					.getConfiguration(BDVServerImpl.class);

			// Without a configuration the field initialisers remain the effective values.
			if (config == null) {
				log.logp(Level.INFO, getClass()
						.toString(), "readConfiguration",
						"No BDVServer configuration! Server starts with hard coded default values.");
			}
			else {
				String s;

				// get maxBDVDirSize
				s = config.getParameter("MaxBDVDirSize");
				if (s != null) {
					// A non-numeric value is logged and the previous value is kept.
					try {
						maxBDVDirSize = Integer.parseInt(s);
					}
					catch (NumberFormatException e) {
						log.logp(Level.ERROR, getClass().toString(), "readConfiguration",
								"Invalid MaxBDVDirSize value! Hard coded default value is assumed.");
					}
				}
				// get resDirs
				s = config.getParameter("ResDirs");
				if (s != null) {
					// Entries are colon-separated; empty entries between adjacent colons are
					// dropped by the tokenizer.
					StringTokenizer tokens = new StringTokenizer(s, ":");
					resDirs = new String[tokens.countTokens()];
					for (int i = 0; i < resDirs.length; i++) {
						resDirs[i] = tokens.nextToken().trim();
					}
				}
				// get cfgDirs
				s = config.getParameter("CfgDirs");
				if (s != null) {
					StringTokenizer tokens = new StringTokenizer(s, ":");
					cfgDirs = new String[tokens.countTokens()];
					for (int i = 0; i < cfgDirs.length; i++) {
						cfgDirs[i] = tokens.nextToken().trim();
					}
				}
				// get iniFileDir
				s = config.getParameter("IniFileDir");
				if (s != null) {
					iniFileDir = s.trim();
				}
				// get bdvDir
				s = config.getParameter("BdvDir");
				if (s != null) {
					// Used by callers by plain string concatenation with file names, so it needs a
					// trailing separator like the default.
					bdvDir = s.trim();
				}
				// get installBdvAutomatically
				s = config.getParameter("InstallBdvAutomatically");
				if (s != null) {
					// Any value other than "true" in any letter case gives false.
					installBdvAutomatically = Boolean.valueOf(s);
				}
			}
		}
		catch (QuickletException e) {
			log.logp(Level.ERROR, getClass().toString(), "readConfiguration",
					"BDVServer configuration failed! Hard coded default values are assumed.");
		}
	}

	/**
	 * Displays the configuration values of the BSConfiguration object to standard output.
	 */
	void display() {
		System.out.println("BDVServer-Configuration:");
		System.out.println("========================");
		System.out.println("MaxBDVDirSize=" + getMaxBDVDirSize() + "[Bytes]");
		System.out.print("ResDirs=");
		for (int i = 0; i < resDirs.length; i++) {
			// Prints a trailing colon after every entry, not the original separator format.
			System.out.print(resDirs[i] + ":");
		}
		System.out.println();
		System.out.print("CfgDirs=");
		for (int i = 0; i < cfgDirs.length; i++) {
			System.out.print(cfgDirs[i] + ":");
		}
		System.out.println();
		System.out.println("IniFileDir=" + getIniFileDir());
		System.out.println();
		System.out.println("BdvDir=" + getBdvDir());
		System.out.println();
		System.out.println("InstallBdvAutomatically=" + isInstallBdvAutomatically());
		System.out.println();
	}
}

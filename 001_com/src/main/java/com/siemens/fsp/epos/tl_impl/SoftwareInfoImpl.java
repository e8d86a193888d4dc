package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.SoftwareInfo;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

///////////////////////////////////////////////////////////////////////////
/**
 SoftwareInfo implementation.
 */
///////////////////////////////////////////////////////////////////////////
public final class SoftwareInfoImpl implements SoftwareInfo {
	private final static String READOPTION = "readOption";

	private Logger log = null;
	private Version version = null;

	// absolute directory first, then the one relative to the working directory
	private String defaultDir1 = "/var/swinfo";
	private String defaultDir2 = "var/swinfo";
	private File swinfoDir;

	/**
	 * Constructor. Reads information from swinfo-directory and saves it in this object.
	 */
	public SoftwareInfoImpl() throws QuickletException{
		log = Logging.getLogger(TypeLibrary.class.getName());
		readSoftwareInfo();
	}

	/**
	 * get version information from read swinfo files and return the results
	 */
	public Version getVersion() {
		return version;
	}

	/**
	 * read swinfo from swinfo-directory, and uses default value zero if the version file is missing or invalid
	 */
	private void readSoftwareInfo() {
		// If neither directory exists, version stays null rather than taking the zero default.
		long starttime = System.currentTimeMillis();

		swinfoDir = new File(defaultDir1);
		if ( !(swinfoDir.exists()&& swinfoDir.isDirectory()) ) {
			swinfoDir = new File(defaultDir2);
			if ( !(swinfoDir.exists()&& swinfoDir.isDirectory()) ) {
				log.logp(Level.ERROR, getClass().getName(), "readSoftwareInfo", "directory "+defaultDir2+" not found.");
				return;
			}
		}

		// A missing version file gives version 0.0; an unparsable one is logged and also gives
		// 0.0.
		String value = readOption("version");
		if(value != null){
			try {
				version = new VersionImpl(value);
			} catch (RuntimeException e) {
				log.logp(Level.ERROR, getClass().getName(), "readSoftwareInfo", "Error reading swinfo file <version>: "+value);
				version = new VersionImpl(0,0); // default value zero.
			}
		} else { // use default-value
			version = new VersionImpl(0,0);
		}

		if (log.isLoggable(Level.INFO)) {
			log.logp(Level.INFO, getClass().getName(), "SoftwareInfo:", "version="+version+"   (total reading-time = "+ (System.currentTimeMillis()-starttime)+"[ms])");
		}

	}

	/**
	 * read option with optionName from swinfo-directory
	 */
	private String readOption(String optionName) {
		// Returns the trimmed content, "" for an empty file, or null when the file is missing or
		// unreadable.
		File file = new File(swinfoDir, optionName);
		if (file.isFile()) {
			InputStream is = null;
			try {
				is = new FileInputStream(file);
				// At most the first 100 bytes are read in one call, using the platform default
				// charset.
				byte [] bytes = new byte[100];
				int len = is.read(bytes);
				// The stream is also closed in finally, so it is closed even when reading fails.
				is.close();
				return (len>0)?(new String(bytes,0,len).trim()):"";
			} catch (FileNotFoundException e) {
				log.logp(Level.ERROR, getClass().getName(), READOPTION, "swinfo file not found: "+optionName);
			} catch (IOException e) {
				log.logp(Level.ERROR, getClass().getName(), READOPTION, "Error reading swinfo file: "+optionName);
			} finally {
				if (is!=null) {
					try {
						is.close();
					} catch (IOException e) {
						log.logp(Level.ERROR, getClass().getName(), READOPTION, "Error closing swinfo file: "+optionName);
					}
				}
			}
		}
		return null;
	}
}

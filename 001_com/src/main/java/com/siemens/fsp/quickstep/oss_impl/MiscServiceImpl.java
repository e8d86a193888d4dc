/*
 * Provides device-level services for a panel: it reads and writes the display contrast through a
 * /proc file, and it stores, loads and erases a binary identity in a keystore file. It also writes
 * an identity to a tmp file and runs a sync script, pulls the MAC address out of ifconfig output,
 * sets the kernel TIME_WAIT bucket limit, and lists or extracts licenses from a tar archive.
 * Hardware checks read a carrier-board-type file and a product-type file on every call, and their
 * results decide whether contrast is read or written. Shell commands run through the
 * PipedShellHandler singleton: getInstance, then RunExec filling stdout and stderr lists, then
 * closeInstance.
 */
package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.MiscService;
import com.siemens.fsp.quickstep.oss.OSServices;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Only two pieces of state live in the instance: the keystore path fixed at construction and the
 * contrast read then. Everything else is read from files or shell output on each call.
 */
public class MiscServiceImpl implements MiscService {

	/**
	 * Fallback contrast, kept when the contrast file is skipped, missing or holds no parsable
	 * number.
	 */
	private static final int DEFAULT_CONTRAST_128 = 128;

	/**
	 * A MAC string must split on ':' into exactly this many groups; for example
	 * "00:11:22:33:44:55" gives six.
	 */
	private static final int TOKEN_COUNT_6 = 6;
	
	/**
	 * Inclusive upper bound of the product-type range checked in isRunningOnFT2080; 1057, 1058,
	 * 1059 and 1060 all match.
	 */
	private static final int PRODUCT_TYPE_1060 = 1060;
	
	private static final int PRODUCT_TYPE_1057 = 1057;

	// CARRIER_BOARD_TYPEs
	private static final int CARRIER_BOARD_TYPE_801 = 801;

	/**
	 * Board types 801 and 802, like any unknown value, make isRunningOnPmi return true.
	 */
	private static final int CARRIER_BOARD_TYPE_802 = 802;

	/**
	 * The only board type for which isRunningOnPmi returns false.
	 */
	private static final int CARRIER_BOARD_TYPE_901 = 901;
	
	private static final String CANNOT_CLOSE = "cannot close ";
	
	private static final String CANNOT_WRITE_TO = "cannot write to ";
	
	private Logger log = null;

	// Contrast
	private static final String CONTRAST_FILE = "/proc/sys/glcd/contrast";

	/**
	 * Overwritten only by a successful parse in the constructor; getDefaultContrast returns it
	 * unchanged.
	 */
	private int defaultContrast = DEFAULT_CONTRAST_128;

	// KeyStore
	private static final String KEYSTORE_FILE_DEFAULT = "/var/run/psm/bc_cert.pfx";

	/**
	 * Replaced by the constructor argument when that is non-null; storeNewBCIdentity,
	 * eraseKeystore and loadBCIdentity all use this path.
	 */
	private String keyStoreFile = KEYSTORE_FILE_DEFAULT;

	/**
	 * Largest identity length, in bytes, that store, synchronize and load accept; a length of
	 * exactly 65532 is still allowed.
	 */
	private static final int KEYSTORE_SIZE = 65532;

	/**
	 * Target file that synchronizeBCIdentity writes before it runs the sync script.
	 */
	private final String TMPFS_KEYSTORE = "/tmp/syncident";

	private static final String BOARD_TYPE_FILE_DEFAULT = "/var/hwinfo/carrier_board_type";

	// ProductType file /var/hwinfo/product_type, e.g. "1060"
	private static final String PRODUCT_TYPE_FILE_DEFAULT = "/var/hwinfo/product_type";

	// License specific
	private static final String DIR_PATH_LICENSES = "opt" + File.separator
			+ "siemens" + File.separator + "licenses"; // relative, no "/" in front

	/**
	 * Absolute form of the license directory, tried only when the relative one, resolved against
	 * the working directory, is absent.
	 */
	private static final String DIR_PATH_LICENSES_PANEL = File.separator
			+ DIR_PATH_LICENSES;

	/**
	 * If this relative .tar.gz exists, execInPipedShell uses it in preference to the absolute
	 * .tar.xz archive.
	 */
	private static final String LICENSES_ARCHIVE = DIR_PATH_LICENSES
			+ File.separator + "licenses.tar.gz";

	private static final String LICENSES_ARCHIVE_PANEL = DIR_PATH_LICENSES_PANEL
			+ File.separator + "licenses.tar.xz";

	/**
	 * A null argument keeps the default keystore path. The initial contrast is read only when the
	 * board counts as PMI and the product check returns false.
	 */
	public MiscServiceImpl(String strKeyStoreFile) {
		log = Logging.getLogger(OSServices.class.getName());
		String methodName = "MiscServiceImpl";

		if (strKeyStoreFile != null) {
			if (log.isLoggable(Level.DEBUG)) {
				log.logp(Level.DEBUG, getClass().getName(), methodName,
						"KeyStoreFile specified by ini-file: "
								+ strKeyStoreFile);
			}

			keyStoreFile = strKeyStoreFile;
		}

		if (log.isLoggable(Level.DEBUG)) {
			log.logp(Level.DEBUG, getClass().getName(), methodName,
					"KeyStoreFile: " + keyStoreFile);
			log.logp(Level.DEBUG, getClass().getName(), methodName,
					"initializing MiscService");
		}

		// Each of these calls opens its hardware file again, so construction reads up to three
		// files.
		if (this.isRunningOnPmi() && !this.isRunningOnFT2080()) {
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader(CONTRAST_FILE));
				// The line is not trimmed. An empty file gives null from readLine, and
				// parseInt(null) throws NumberFormatException, as does text with trailing spaces;
				// both are caught below and leave the default of 128.
				this.defaultContrast = Integer
						.parseInt(reader.readLine());

				log.logp(Level.DEBUG, getClass().getName(), methodName,
						"read initial contrast: "
								+ this.defaultContrast);
			} catch (Exception exc) {
				log.logp(Level.WARN, getClass().getName(), methodName,
						"cannot read initial contrast from " + CONTRAST_FILE);
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						// ignore, nothing to do
					}
				}
			}
		}
	}

	/**
	 * Returns the script's exit code, or -1 if getting the handler or RunExec throws. In that case
	 * closeInstance is not reached, because it sits inside the try.
	 */
	private int transferBCIdentity() {
		PipedShellHandler pipedShell = null;

		int exitcode = -1;
		String command = "/opt/scripts/osservices/osservice-syncident.sh";
		ArrayList alStdout = new ArrayList();
		ArrayList alStderr = new ArrayList();

		String methodName = "transferBCIdentity";

		try {
			pipedShell = PipedShellHandler.getInstance();

			log.logp(Level.DEBUG, getClass().getName(), methodName,
					"starting osservice-syncident.sh");
			exitcode = pipedShell.RunExec(command, alStdout, alStderr);

			log.logp(Level.DEBUG, getClass().getName(), methodName,
					"osservice-syncident.sh, exitcode = " + exitcode);

			PipedShellHandler.closeInstance();
		} catch (Exception e) {
			log.logp(Level.ERROR, getClass().getName(), methodName,
					"execution of osservice-syncident.sh failed: "
							+ e.toString());
		}

		return exitcode;
	}

	/**
	 * Runs ifconfig for the given interface and takes the last whitespace token of the line
	 * containing "HWaddr". It returns that token only if it splits into six colon-separated
	 * groups, and null otherwise.
	 */
	public String getMACAddress(String ethX) {
		PipedShellHandler pipedShell = null;

		int exitcode = -1;
		// Quoting makes the interface name reach ifconfig as one literal argument, even if it
		// holds spaces or shell metacharacters.
		String command = "ifconfig " + shellQuote(ethX);
		ArrayList alStdout = new ArrayList();
		ArrayList alStderr = new ArrayList();
		String firstLine = "";

		String methodName = "getMACAddress";

		try {
			pipedShell = PipedShellHandler.getInstance();

			log.logp(Level.DEBUG, getClass().getName(), methodName,
					"starting ifconfig");
			exitcode = pipedShell.RunExec(command, alStdout, alStderr);

			log.logp(Level.DEBUG, getClass().getName(), methodName,
					"ifconfig executed, exitcode=" + exitcode);

            // The output is already collected in the lists, so the handler is released before
            // parsing.
            PipedShellHandler.closeInstance();

			firstLine = findHWaddrLine(alStdout);
			
  			log.logp(Level.DEBUG, getClass().getName(), methodName,
						"firstline: " + firstLine);
		} catch (Exception e) {
			log.logp(Level.ERROR, getClass().getName(), methodName,
					"execution of ifconfig failed: " + e.toString());
		}

		if (log.isLoggable(Level.DEBUG)) {
			for (int i = 0; i < alStdout.size(); i++) {
				String strStdout = (String) alStdout.get(i);
				log.logp(Level.DEBUG, getClass().getName(), methodName,
						"stdout: " + strStdout);
			}

			for (int i = 0; i < alStderr.size(); i++) {
				String strStderr = (String) alStderr.get(i);
				log.logp(Level.DEBUG, getClass().getName(), methodName,
						"stderr: " + strStderr);
			}
		}

		// For a line such as "eth0 Link encap:Ethernet HWaddr 00:11:22:33:44:55" the loop leaves
		// lastToken as "00:11:22:33:44:55". An empty firstLine leaves it as "", which then fails
		// the six-group check.
		String lastToken = "";
		StringTokenizer tokens = new StringTokenizer(firstLine);
		while (tokens.hasMoreTokens()) {
			lastToken = tokens.nextToken();
		}

		if (log.isLoggable(Level.DEBUG)) {
			log.logp(Level.DEBUG, getClass().getName(), methodName, ethX
					+ " = " + lastToken);
		}

		StringTokenizer token6 = new StringTokenizer(lastToken, ":");
		int ssize = token6.countTokens();

		// On a mismatch, all captured output is logged at ERROR level so the failure can be
		// diagnosed without DEBUG enabled.
		if (ssize != TOKEN_COUNT_6) {
			log.logp(Level.ERROR, getClass().getName(), methodName,
					"probably invalid string extracted: " + lastToken);

			for (int i = 0; i < alStdout.size(); i++) {
				String strStdout = (String) alStdout.get(i);
				log.logp(Level.ERROR, getClass().getName(), methodName,
						"stdout: " + strStdout);
			}

			for (int i = 0; i < alStderr.size(); i++) {
				String strStderr = (String) alStderr.get(i);
				log.logp(Level.ERROR, getClass().getName(), methodName,
						"stderr: " + strStderr);
			}

			lastToken = null;
		}

  		return lastToken;
	}
	
	/**
	 * Wraps the argument in single quotes and turns each embedded quote into '\'' (close, escaped
	 * quote, reopen); for example a'b becomes 'a'\''b'. A null argument becomes the quoted text
	 * null, through String.valueOf.
	 */
	private static String shellQuote(String arg) {
		return "'" + String.valueOf(arg).replace("'", "'\\''") + "'";
	}

	/**
	 * Returns the first line containing "HWaddr". If no line matches, the loop ends holding the
	 * last line scanned, and an empty list returns "". A match after the first line is logged as a
	 * warning.
	 */
	private String findHWaddrLine(ArrayList alStdout) {
		String methodName = "findHWaddrLine";

		String firstLine = "";
		int i = 0;
		
		while (i < alStdout.size()) {
			firstLine = (String)alStdout.get(i);
			if (firstLine.indexOf("HWaddr") == -1) {
				// not found, continue searching
				i++;	
				continue;
			}	
			
			// found
			if (i > 0) {
				log.logp(Level.WARN, getClass().getName(), methodName,
						"firstline found at: " + i);
			}
			
			break;
		}
		
		return firstLine;
	}
	
	/**
	 * Uses eth0 as the default interface.
	 */
	public String getMACAddress() {
		return getMACAddress("eth0");
	}

	/**
	 * When the board is not PMI, it returns true without touching the file. Only the FileWriter
	 * constructor can throw here, because PrintWriter swallows its own write errors and only
	 * records them.
	 */
	public boolean setCurrentContrast(int newValue) {
		boolean success = false;

		PrintWriter writer = null;

		if (this.isRunningOnPmi()) {
			try {
				writer = new PrintWriter(new FileWriter(CONTRAST_FILE));
				writer.println(Integer.toString(newValue));

				success = true;
			} catch (IOException e) {
				log.logp(Level.WARN, getClass().getName(),
						"setCurrentContrast", CANNOT_WRITE_TO + CONTRAST_FILE);
			} finally {
				if (writer != null) {
					writer.close();

					// if flush causes an exception, checkError() saves us
					success = success && !writer.checkError();
				}
			}
		} else {
			success = true;
		}

		return success;
	}

	public int getDefaultContrast() {
		return this.defaultContrast;
	}

	/**
	 * Overwrites the keystore file with exactly the given bytes. An oversized array is rejected
	 * before the file is opened, so the existing keystore stays intact, and a null array throws
	 * NullPointerException at the length check.
	 */
	public boolean storeNewBCIdentity(byte[] identity) {
		boolean success = false;

		DataOutputStream out = null;

		String methodName = "storeNewBCIdentity";

		if (identity.length > KEYSTORE_SIZE) {
			log.logp(Level.ERROR, getClass().getName(), methodName,
					"identity > KEYSTORE_SIZE: length=" + identity.length);
		} else {
			try {
				out = new DataOutputStream(
						new FileOutputStream(keyStoreFile));

				out.write(identity);
				success = true;
			} catch (IOException e) {
				log.logp(Level.ERROR, getClass().getName(), methodName,
						CANNOT_WRITE_TO + keyStoreFile);
			} finally {
				if (out != null) {
					try {
						// A failed close can mean the bytes were not flushed, so success is
						// withdrawn even after a clean write.
						out.close();
					} catch (IOException e) {
						log.logp(Level.ERROR, getClass().getName(), methodName,
								CANNOT_CLOSE + keyStoreFile);
						success = false;
					}
				}
			}
		}

		return success;
	}

    /**
     * Writes the identity to the tmp file and then runs the sync script. It returns true only when
     * the script exits with 0, so an exception during the run, which yields -1, also counts as
     * failure.
     */
    public boolean synchronizeBCIdentity(byte[] identity) {
        boolean success = false;

        DataOutputStream out = null;

        int exitcode = -1;
        String methodName = "synchronizeBCIdentity";

        log.logp(Level.INFO, getClass().getName(), methodName,
                "identity.length=" + identity.length + ", location="
                        + TMPFS_KEYSTORE);

        if (identity.length > KEYSTORE_SIZE) {
            log.logp(Level.ERROR, getClass().getName(), methodName,
                    "identity > KEYSTORE_SIZE: length=" + identity.length);
        } else {
            try {
                out = new DataOutputStream(
                        new FileOutputStream(TMPFS_KEYSTORE));
                log.logp(Level.INFO, getClass().getName(), methodName,
                        "file opened");

                out.write(identity);
                log.logp(Level.INFO, getClass().getName(), methodName,
                        "identity written");

                log.logp(Level.INFO, getClass().getName(), methodName,
                        "file closed");

                // hand the written identity over to the sync script
                exitcode = transferBCIdentity();

                // A nonzero exit code is logged as a warning and leaves success false.
                if (exitcode != 0) {
                    log
                            .logp(
                                    Level.WARN,
                                    getClass().getName(),
                                    methodName,
                                    "transferBCIdentity() returned exit-code: "
                                            + exitcode);
                } else {
                    success = true;
                }
            } catch (IOException e) {
                log.logp(Level.ERROR, getClass().getName(), methodName,
                        CANNOT_WRITE_TO + TMPFS_KEYSTORE);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                        log.logp(Level.INFO, getClass().getName(), methodName,
                                "file closed");
                    } catch (IOException e) {
                        log.logp(Level.ERROR, getClass().getName(), methodName,
                                CANNOT_CLOSE + TMPFS_KEYSTORE);
                    }
                }
                out = null;
            }
        }

        return success;
    }

	/**
	 * Writing a zero-length array truncates the keystore to empty. A later loadBCIdentity then
	 * sees length 0 and returns null.
	 */
	public boolean eraseKeystore() {
		byte identity[] = {};

		return this.storeNewBCIdentity(identity);
	}

	/**
	 * Returns true unless the first line of the board-type file parses to 901. A missing file, an
	 * empty file or non-numeric text leaves the number at 0, which falls to the default case and
	 * counts as PMI.
	 */
	public boolean isRunningOnPmi() {
		boolean runsOnPMI = true;
		int pmiNumber = 0;

		FileReader fReader = null;
		BufferedReader bufReader = null;

		try {
			fReader = new FileReader(BOARD_TYPE_FILE_DEFAULT);
			bufReader = new BufferedReader(fReader);
			String s = "";
			if ((s = bufReader.readLine()) != null) {
				s = s.trim();
				try {
					pmiNumber = Integer.parseInt(s);
				} catch (NumberFormatException e) {
					log.logp(Level.ERROR, getClass().getName(), "isRunningOnPmi", "Number conversion error");
					pmiNumber = 0;
				}
			}
		} catch (IOException e) {
			log.logp(Level.ERROR, getClass().getName(), "isRunningOnPMI",
					"I/O error file: " + BOARD_TYPE_FILE_DEFAULT);
		} finally {
			try {
				if (bufReader != null) {
					bufReader.close();
				}

				if (fReader != null) {
					fReader.close();
				}
			} catch (IOException e) {
				log.logp(Level.ERROR, getClass().getName(), "isRunningOnPMI",
						CANNOT_CLOSE + BOARD_TYPE_FILE_DEFAULT);
			}
	
			// The decision sits in the finally block, so it runs even after an I/O error, using
			// whatever value was parsed or 0.
			switch (pmiNumber) {
			case CARRIER_BOARD_TYPE_801:
			case CARRIER_BOARD_TYPE_802:
				runsOnPMI = true;	// PMI
				break;
			case CARRIER_BOARD_TYPE_901:
				runsOnPMI = false;
				break;
			default:
				runsOnPMI = true;
				break;
			}
			
		}

		return runsOnPMI;
	}
	
	/**
	 * Returns true only when the trimmed first line of the product-type file parses to a value
	 * from 1057 to 1060 inclusive. A missing file, an empty file or bad text leaves the number at
	 * 0 and gives false.
	 */
	public boolean isRunningOnFT2080() {
    	boolean runsOnFT2080 = false;
		int productTypeNumber = 0;

		FileReader fReader = null;
		BufferedReader bufReader = null;

		String methodName = "isRunningOnFT2080";
		
		try {
			fReader = new FileReader(PRODUCT_TYPE_FILE_DEFAULT);
			bufReader = new BufferedReader(fReader);
			String s = "";
			if ((s = bufReader.readLine()) != null) {
				s = s.trim();
				try {
					productTypeNumber = Integer.parseInt(s);
				} catch (NumberFormatException e) {
					log.logp(Level.ERROR, getClass().getName(), methodName, "Number conversion error");
					productTypeNumber = 0;
				}
			}
		} catch (IOException e) {
			log.logp(Level.ERROR, getClass().getName(), methodName,
					"I/O error file: " + PRODUCT_TYPE_FILE_DEFAULT);
		} finally {
			try {
				if (bufReader != null) {
					bufReader.close();
				}

				if (fReader != null) {
					fReader.close();
				}
			} catch (IOException e) {
				log.logp(Level.ERROR, getClass().getName(), methodName,
						CANNOT_CLOSE + PRODUCT_TYPE_FILE_DEFAULT);
			}
			
			if ((productTypeNumber >= MiscServiceImpl.PRODUCT_TYPE_1057) && 
				 (productTypeNumber <= MiscServiceImpl.PRODUCT_TYPE_1060)) { // FT2080
				runsOnFT2080 = true;
			}   
		}
		
		log.logp(Level.DEBUG, getClass().getName(), methodName, " returning: " + runsOnFT2080);
		return runsOnFT2080;
	}
	
	/**
	 * Returns the keystore bytes, or null when the file is missing, empty, larger than the size
	 * limit, or cannot be read. The buffer is sized from the file length and filled by a single
	 * read call.
	 */
	public byte[] loadBCIdentity() {
		DataInputStream in = null;

		byte[] identity = null;
		int length = 0;

		String methodName = "loadBCIdentity";

		try {
			File file4Length = new File(keyStoreFile);

			if (file4Length.exists()) {
				// File.length returns a long, and the cast to int is safe here because anything
				// above the size limit is rejected just below.
				length = (int) file4Length.length();
			} else {
				log.logp(Level.ERROR, getClass().getName(), methodName,
						keyStoreFile + "doesn't exist");
			}

			if (length <= 0 || length > KEYSTORE_SIZE) {
				log.logp(Level.ERROR, getClass().getName(), methodName,
						"keystore: invalid length=" + length);
			} else {
				in = new DataInputStream(
						new FileInputStream(keyStoreFile));

				identity = new byte[length];

				in.read(identity, 0, length);
			}
		} catch (IOException e) {
			log.logp(Level.ERROR, getClass().getName(), methodName,
					"cannot read from " + keyStoreFile);

			identity = null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					log.logp(Level.WARN, getClass().getName(), methodName,
							CANNOT_CLOSE + keyStoreFile);
				}
			}
		}

		return identity;
	}
	/**
 	 * This method sets the maximum number of TIME_WAIT sockets in the kernel tcp_max_tw_buckets
  	 * resource.
  	 * 
  	 * @param bucketsCount :new number of TIME_WAIT sockets
    
  	 * @return true, if setting tcp_max_tw_buckets succeeds, else false. 
 	*/
	public boolean setTcpMaxTwBuckets(int bucketsCount)
	{
		// Writes the count as decimal text with no newline and flushes it. The result turns false
		// on any open, write or close failure.
		boolean bResult=true;
		
		FileOutputStream fileTcpMaxTwBuckets = null;
		BufferedWriter buffWriter = null;
        
		String methodName = "setTcpMaxTwBuckets";
		
		try {
		   		   
		   fileTcpMaxTwBuckets = new FileOutputStream("/proc/sys/net/ipv4/tcp_max_tw_buckets");
		   buffWriter = new BufferedWriter(new OutputStreamWriter(fileTcpMaxTwBuckets));
		   try {
			   buffWriter.write(String.valueOf(bucketsCount));
			   buffWriter.flush();
		   } catch (IOException e) {
				log.logp(Level.ERROR, getClass().getName(), methodName,
					"Writing to /proc/sys/net/ipv4/tcp_max_tw_buckets failed: " + e.toString());
			   // Couldn't write, so return false;
			   bResult = false;
		   } finally {
			   try {
				   buffWriter.close();
				   // Nulling each reference after a successful close stops the outer finally block
				   // from closing it a second time. If a close throws, the references stay set and
				   // the outer block tries again.
				   buffWriter = null;
				   fileTcpMaxTwBuckets.close();
				   fileTcpMaxTwBuckets = null;
			   } catch (IOException e) {
					log.logp(Level.ERROR, getClass().getName(), methodName,
						"failed to close /proc/sys/net/ipv4/tcp_max_tw_buckets: " + e.toString());
				   // Couldn't close, so return false;
				   bResult = false;
			   }
		   }
	   } catch (IOException e) {
			log.logp(Level.ERROR, getClass().getName(), methodName,
				"failed to open /proc/sys/net/ipv4/tcp_max_tw_buckets: " + e.toString());
		   // Couldn't open, so return false;
		   bResult = false;
	   } finally {
			try {
				if(fileTcpMaxTwBuckets != null)
					fileTcpMaxTwBuckets.close();
				if(buffWriter != null)
					buffWriter.close();
			} catch (IOException e) {
				log.logp(Level.ERROR, getClass().getName(), methodName,
				"failed to close /proc/sys/net/ipv4/tcp_max_tw_buckets: " + e);
			}
		}
		return (bResult);
	}
	
	/**
	 * Tries the relative license directory first and then the absolute one, returning null when
	 * neither is a directory. The File API does not guarantee the order of the returned entries.
	 */
	public File[] getLicenseFiles() {
		File licenseDir = new File(DIR_PATH_LICENSES);
		
		if (!licenseDir.exists() || !licenseDir.isDirectory()) {
			licenseDir = new File(DIR_PATH_LICENSES_PANEL);
		}
		
		if (!licenseDir.exists() || !licenseDir.isDirectory()) {
			// no directory available
			log.logp(Level.ERROR, getClass().getName(), "getLicenseFiles",
					"No licences directory '" + licenseDir.getPath() + "' found.");
			return null;
		} 

		return licenseDir.listFiles();
	}
	
	/**
	 * Chooses the archive: the relative .tar.gz if it exists (marked as simulation), otherwise the
	 * absolute .tar.xz. It returns -1 without running anything when neither exists, and otherwise
	 * returns tar's exit code.
	 */
	private int execInPipedShell(String option, ArrayList alStdout, ArrayList alStderr) {
		boolean simulation = true;
		File licenseArchive = new File(LICENSES_ARCHIVE);

		if (!licenseArchive.exists()) {
			simulation = false;
			licenseArchive = new File(LICENSES_ARCHIVE_PANEL);
		}
		
		String methodName = "execInPipedShell";

    	// Only the file name goes into the log, not the full path that was checked.
    	if (!licenseArchive.exists()) {
			log.logp(Level.ERROR, getClass().getName(), methodName, 
					"Licences archive '" + licenseArchive.getName() + "' not found.");
			return -1;	// return exitcode
		}

		String lic_archive = LICENSES_ARCHIVE;	
		if (!simulation) {
			lic_archive = LICENSES_ARCHIVE_PANEL;
		}

    	// The option is appended unquoted, so callers must quote any part of it that comes from
    	// outside; for example "-t" with the panel archive gives "tar -f <panel archive> -t".
    	String command = "tar -f " + lic_archive + " " + option;
    	PipedShellHandler pipedShell = null;
    	
        pipedShell = PipedShellHandler.getInstance();
        
        if (log.isLoggable(Level.DEBUG)) {
        	log.logp(Level.DEBUG, getClass().getName(), methodName,
        			"executing: " + command + " " + Thread.currentThread().getName());
        }
        
        int exitcode = pipedShell.RunExec(command, alStdout, alStderr);
        
        PipedShellHandler.closeInstance();
        
        if (exitcode != 0) {
        	log.logp(Level.ERROR, getClass().getName(), methodName, 
        			"command " + command + " returned: " + exitcode);
        }
        
        return exitcode;
	}
	
	/**
	 * Returns one entry per stdout line of tar -t, in the order tar printed them. It returns null
	 * when the archive is missing or tar exits with a nonzero code.
	 */
	public String[] getLicenseNames() {
		String option = "-t";   //list licence names
		ArrayList alStdout = new ArrayList();
		ArrayList alStderr = new ArrayList();

		String[] licenseNames = null;

		if (execInPipedShell(option, alStdout, alStderr) != 0) {
			return licenseNames;
		}

		licenseNames = new String[alStdout.size()];

		for (int i = 0; i < alStdout.size(); i++) {
			licenseNames[i] = (String)alStdout.get(i);
			if (log.isLoggable(Level.DEBUG)) {
				log.logp(Level.DEBUG, getClass().getName(), "getLicenseNames", 
						"LicenseNames[" + i + "] = " + licenseNames[i]);
			}
		}
	
		return licenseNames;
	}
	
	public byte[] getLicense(String licenseName) {
		// With -x, tar extracts; O sends the content to stdout; and "--" ends tar's options, so a
		// quoted name that starts with '-' is still treated as a member name.
		String option = "-xO -- " + shellQuote(licenseName);  //extract licence
		ArrayList alStdout = new ArrayList();
		ArrayList alStderr = new ArrayList();
		
		byte[] license = null;

		if (execInPipedShell(option, alStdout, alStderr) != 0) {
			return license;
		}

		// remove additional information from last line
		String last = (String)alStdout.get(alStdout.size()-1);
		
		int pos = -1;
		// Everything from the "EXIT_STATE=" marker to the end of the last line is cut off. If the
		// marker starts the line, that line becomes empty but still gets a newline below.
		if ((pos = last.indexOf("EXIT_STATE=")) != -1) {
			// remove EXIT_STATE=... cut all delivered after that, e.g EXIT_STATE=0
			last = last.substring(0, pos);
			alStdout.remove(alStdout.size()-1);
			alStdout.add(last);
		} 
		
		// The size in bytes is counted with UTF-8, the same encoding used for the copy below, so
		// the offsets match. If UTF-8 is unsupported, both passes fall back to the platform
		// default.
		int arraysize = 0;
		for (int i = 0; i < alStdout.size(); i++) {
			try {
				arraysize += ((String)alStdout.get(i)).getBytes("UTF8").length;
			} catch (UnsupportedEncodingException e) {
				arraysize += ((String)alStdout.get(i)).getBytes().length;
			}
		}
		
		// one additional character per line for the line feed
		license = new byte[arraysize + alStdout.size()];
		
    	byte[] oneLine;
		int offset = 0;
		for (int i = 0; i < alStdout.size(); i++) {
			try {
				oneLine = ((String)alStdout.get(i)).getBytes("UTF8");
			} catch (UnsupportedEncodingException e) {
				oneLine = ((String)alStdout.get(i)).getBytes();
			}
			
			// append next line
			System.arraycopy(oneLine, 0, license, offset, oneLine.length);
			offset += oneLine.length;
			
			// append '\n'
			license[offset] = '\n';
			offset++;
		}
		
		return license;
	}
} // end of class

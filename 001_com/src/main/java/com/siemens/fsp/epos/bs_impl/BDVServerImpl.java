package com.siemens.fsp.epos.bs_impl;

import com.siemens.fsp.epos.bs.BDVReader;
import com.siemens.fsp.epos.bs.BDVServer;
import com.siemens.fsp.epos.bs.BDVServerException;
import com.siemens.fsp.epos.bs.BDVStorage;
import com.siemens.fsp.epos.rpl.ResourceProviderLibrary;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickThread;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;
import java.io.IOException;

/**
 * The BDVServerImpl class is the impementation of the abstract class BDVServer.
 * It realizes the managment of the BDVs as well as organizing of their persistent storage.
 */
public final class BDVServerImpl extends BDVServer {

	/*
	 * QUICKLET DEFINITIONS
	 */
	private static final Class[] DEPENDENCIES = new Class[] {
		BDVServerImpl.kernelClass != null ? BDVServerImpl.kernelClass
			: (BDVServerImpl.kernelClass = classForName("com.siemens.fsp.quickstep.kernel.Kernel")),
		BDVServerImpl.loggingClass != null ? BDVServerImpl.loggingClass
			: (BDVServerImpl.loggingClass = classForName("com.siemens.fsp.quickstep.logging.Logging")),
		BDVServerImpl.typeLibraryClass != null ? BDVServerImpl.typeLibraryClass
			: (BDVServerImpl.typeLibraryClass = classForName("com.siemens.fsp.epos.tl.TypeLibrary")),
		BDVServerImpl.resourceProviderLibraryClass != null ? BDVServerImpl.resourceProviderLibraryClass
			: (BDVServerImpl.resourceProviderLibraryClass = classForName("com.siemens.fsp.epos.rpl.ResourceProviderLibrary")),
	};

	/**
	 * provides the dependent Quicklets
	 * 
	 * @return dependant quicklets
	 */
	public Class[] dependsOn() {
		return DEPENDENCIES;
	}

	static final String BASE_DIR = "./";

	private static final String TMP_DIR = BASE_DIR + "tmp/";

	/**
	 * The temporary storage directory, which is used for the storage of downloaded files.
	 */
	static final String TMP_STORAGE_DIR = TMP_DIR + "bdvdownload/";

	/**
	 * The temporary installation directory, which is used for the installation of downloaded files.
	 */
	static final String TMP_INSTALL_DIR = TMP_DIR + "bdvinstall/";

	/**
	 * Logger.
	 * @see com.siemens.fsp.quickstep.logging.Logger
	 */
	private static Logger log = null;

	/**
	 * BSConfiguration object for configuration management.
	 */
	static BSConfiguration bsConfiguration = null;

	/**
	 * BSPersistency object for persistency management.
	 */
	static BSPersistency bsPersistency = null;

	/**
	 * FileMangager object for filemanagment operations.
	 */
	static BSFileManager bsFileManager = null;

	/**
	 * BSUnzipper object for unzip operations.
	 */
	static BSUnzipper bsUnzipper = null;

	/**
	 * BSInstaller object for installer operations.
	 */
	private static BSInstaller bsInstaller = null;

	/** Reflects if the installer is currently active. */
	private static boolean installMode = false;

	/** Installer sync object. */
	private static Object syncObject = null;

	/** Reflects if a serial running function is currently active. */
	private static boolean singleExecutionMode = false;

	/** Instance of the installer thread. */
	private final InstallerThread installerThread = new InstallerThread();

	private static Class kernelClass;
	private static Class loggingClass;
	private static Class typeLibraryClass;
	private static Class resourceProviderLibraryClass;
	private static Class bdvServerClass;

	/**
	 * Initializes the BDVServerImpl quicklet.
	 */
	public void initQuicklet() throws QuickletException {
		// Get logger.
		log = Logging.getLogger(((bdvServerClass == null ? (bdvServerClass = classForName("com.siemens.fsp.epos.bs.BDVServer")) : bdvServerClass))
			.getName());

		// initialize configuration 
		bsConfiguration = new BSConfiguration();
		// Configuration must be initialized first, because the BDV directory and the auto-install
		// flag below are read from it.
		bsConfiguration.init();

		// initialize persistency
		bsPersistency = new BSPersistency();

		// ini FileManager
		bsFileManager = new BSFileManager();

		// create the installer
		bsInstaller = new BSInstaller();

		// configure the unzip capability
		bsUnzipper = new BSUnzipper();

		// set factory instance in base class
		BDVServer.setFactory(this);

		// Delete tmp-files.
		log.logp(Level.DEBUG, getClass().toString(), "initQuicklet", "Delete tmp-files.");
		// Any download or installation residue from a previous run is removed on every start; this
		// is the cleanup that failed installs rely on.
		bsFileManager.removeTree(TMP_INSTALL_DIR);
		bsFileManager.removeTree(TMP_STORAGE_DIR);

		// Check if the default BDV directory exists. If not, create it.
		if (!bsFileManager.fileExists(bsConfiguration.getBdvDir())) {
			log.logp(Level.DEBUG, getClass().toString(), "initQuicklet", "Create directory " + bsConfiguration.getBdvDir() + ".");
			bsFileManager.clearAndCreateDir(bsConfiguration.getBdvDir());
		}

		// check whether an installation was left unfinished.
		if ((bsPersistency.readNameInstallingBDV() != null) && (bsPersistency.readNameInstallingBDV().length() != 0)) {
			try { // try to complete failed installation
				bsInstaller.installBDV(bsPersistency.readNameInstallingBDV());
			} catch (BDVServerException bdvS_ex) {
				// A failed repeat is logged but does not stop initialization; startup continues
				// with whatever BDV getCurrentBDV finds.
				log.logp(Level.FATAL, getClass().getName(), "initQuicklet", "Reinstallation of BDV failed! error: " + bdvS_ex.getMessage());
			}
		}

		// perform initialization of BDV resource manager
		try {
			// getCurrentBDV may return null when no BDV exists at all; that value is passed on
			// unchanged.
			ResourceProviderLibrary.getBDVResourcesManager().initialize(getCurrentBDV(),
				TypeLibrary.getHardwareOptions().getPmiType());
		} catch (IOException ioException) {
			throw new QuickletException("BDV resource manager initialization failed.",
				ioException);
		}

		log.logp(Level.DEBUG, getClass().toString(), "initQuicklet", "BDVServerImpl initialized." );
	}

	/**
	 * Searches for currently installed BDV, ZZ BDV or any other available BDV.
	 * @return Found BDV file or null if no BDV has been found. 
	 */
	private File getCurrentBDV() {
		File result = null;
		// first check the currently installed BDVs
		String installedBdvName = bsPersistency.getInstalledBdvName();
		// Lookup order is: the installed BDV first, then the ZZ BDV, then the first available BDV.
		// The first file that exists on disk wins.
		File installedBdv = new File(bsConfiguration.getBdvDir() + installedBdvName);
		if (installedBdv.exists()) {
			result = installedBdv;
		}
		// 2nd try: check ZZ BDV
		if (result == null) {	
			File zzBdv = new File(bsConfiguration.getBdvDir() + bsInstaller.getZzBdv());
			if (zzBdv.exists()) {
				result = zzBdv;
			}
		}
		// 3rd try: any available BDV
		if (result == null) {
			String[] availableBdvs = bsInstaller.getAvailableBDVs();
			// An empty list of available BDVs leaves the result null.
			if (availableBdvs.length > 0) {
				File anyBdv = new File(bsConfiguration.getBdvDir() + availableBdvs[0]);
				if (anyBdv.exists()) {
					result = anyBdv;
				}
			}
		}
		
		return result;
	}

	/**
	 * Starts the quicklet and performs autoinstallBdv if set by config.
	 */
	public void startQuicklet() {

		// Auto install when no BDV is installed and exactly one is available.
		try {
			if (bsConfiguration.isInstallBdvAutomatically() && bsInstaller.getInstalledBDV() == null) {
				final String[] availableBDVs = bsInstaller.getAvailableBDVs();
				// Auto-install runs only when exactly one BDV is available; with none or with
				// several, nothing is done.
				if (availableBDVs.length == 1) {
					if (log.isLoggable(Level.INFO)) {
						log.logp(Level.INFO, getClass().getName(), "startQuicklet", "Install BDV automatically: " + availableBDVs[0]);
					}
					// The server itself is the sync object, so the matching leave call must pass
					// "this" as well.
					enterInstallMode(this);
					doInstallBDV(availableBDVs[0]);
					leaveInstallMode(this);
					QuickSTEP.getRestartController().bootCompleted();
					// After a successful auto-install the boot is marked complete and a shutdown
					// is triggered, with a value of 3 passed along.
					QuickSTEP.triggerShutdown(true, QuickSTEP.RESTART_BY_RECONFIGURATION);
				}
			}

		} catch (BDVServerException e) {
			log.logp(Level.WARN, getClass().getName(), "startQuicklet", "installBdvAutomatically failed.");
			// doInstallBDV already clears install mode on failure, so the leave is done only if
			// the mode is still set, for example after a compatibility or parallel-operation
			// rejection.
			if (isInstallMode()) { // cleanup after installBDV failed.
				leaveInstallMode(this);
			}
		}
	}

	public void stopQuicklet() throws QuickletException {
	}

	/**
	 * destroys the quicklet and clears factory
	 */
	public void destroyQuicklet() {
		// clear factory instance in base class
		BDVServer.clearFactory();
		// The logger is cleared, so any later logging through this class fails until initQuicklet
		// runs again.
		log = null;
	}

	/**
	 * Get the list of all available BDVs.
	 *
	 * @see com.siemens.fsp.epos.bs.BDVServer#doGetAvailableBDVs()
	 */
	protected String[] doGetAvailableBDVs() {
		return bsInstaller.getAvailableBDVs();
	}

	/**
	 * @see com.siemens.fsp.epos.bs.BDVServer#doGetInstalledBDV()
	 */
	protected String doGetInstalledBDV() {
		return bsInstaller.getInstalledBDV();
	}

	/**
	 * Enters the installer MODE. The system cares that only one caller can hold the installMode and the others are refused to get installMode.
	 *
	 * @see com.siemens.fsp.epos.bs.BDVServer#doEnterInstallMode(java.lang.Object)
	 */
	protected synchronized boolean doEnterInstallMode(Object syncObject) {

		if (installMode == false) {
			installMode = true;
			// The parameter shadows the static field, so the field is written through "this". Only
			// the caller holding this object can leave install mode through doLeaveInstallMode.
			this.syncObject = syncObject;
			return true;
		}
		// A second enter with the same object still returns false; install mode is not reentrant.
		if (this.syncObject == syncObject) {
			log.logp(Level.WARN, getClass().toString(), "doEnterInstallMode", "InstallMode already entered with the same syncObject!");
		}
		return false;
	}

	/**
	 * Leave the installMode.
	 *
	 * @see com.siemens.fsp.epos.bs.BDVServer#doLeaveInstallMode(java.lang.Object)
	 */
	protected synchronized void doLeaveInstallMode(Object syncObject) {
		// Install mode is left only when the same object that entered it is passed; a mismatch
		// leaves the mode set and only logs a warning.
		if ((installMode == true) && (this.syncObject == syncObject)) {
			installMode = false;
			this.syncObject = null;
		} else {
			log.logp(Level.WARN, getClass().toString(), "doLeaveInstallMode", "InstallMode not active or wrong syncObject.!");
		}
	}

	/**
	 * leaves install mode
	 */
	static synchronized void leaveInstallMode() {
		// Clears the flag without checking or clearing syncObject, so the next doEnterInstallMode
		// still succeeds because it only tests the flag.
		installMode = false;
	}

	/**
	 * @see com.siemens.fsp.epos.bs.BDVServer#doIsInstallMode()
	 */
	protected boolean doIsInstallMode() {
		return installMode;
	}

	/**
	 * Checks if the BDV's version is compatible to the software version to be booted.
	 * BDV name has to have the values in correct format like: HW-2.0.x_2015-02-02.bdv
	 * The checked values are the Major and the minor version number.
	 * Version h.i.j is compatible to a boot binary k.l.n when h == k and i == l.
	 * 
	 * @param bdvName BDV to be checked.
	 * @return True if the BDV's version is compatible, false otherwise.
	 * @see com.siemens.fsp.epos.bs.BDVServer#doIsCompatible(java.lang.String)
	 */
	protected boolean doIsCompatible(String bdvName) {
		boolean isCompatible = false;
		Version softwareVersion = TypeLibrary.getSoftwareInfo().getVersion();

		if (softwareVersion == null) {
			log.logp(Level.ERROR, getClass().getName(), "doIsCompatible", "Reading software version failed.");
			return false;
		}
		//get Major and Minor from bdvName
		int majorVersion = -1;
		int minorVersion = -1;

		try {
			// Parses a name shaped like "HW-2.0.x_2015-02-02.bdv": the part before the last '_' is
			// "HW-2.0.x", the part after its last '-' is "2.0.x", giving major 2 and minor 0. A
			// name without '_' or without two dots throws here and is reported as incompatible.
			final String bdvBegin = bdvName.substring(0, bdvName.lastIndexOf("_"));
			final String bdvVersion = bdvBegin.substring(bdvBegin.lastIndexOf("-") + 1);
			final int firstDot = bdvVersion.indexOf(".");
			majorVersion = Integer.parseInt(bdvVersion.substring(0, firstDot));
			// The minor number must be followed by a second dot; "HW-2.0_x.bdv" fails because
			// indexOf returns -1 and substring throws.
			minorVersion = Integer.parseInt(bdvVersion.substring(firstDot + 1, bdvVersion.indexOf(".", firstDot + 1)));
		} catch (Exception e) {
			log.logp(Level.ERROR, getClass().getName(), "doIsCompatible", "bdvName '" + bdvName + "' has wrong format! Exception: " + e);
			return false;
		}

		// compare only Major and Minor Version
		// isCompatible == TRUE if Major and Minor version are the same
		if (majorVersion == softwareVersion.getMajorVersion()) {
			if (minorVersion == softwareVersion.getMinorVersion()) {
				isCompatible = true;
			} else {
				log.logp(Level.DEBUG, getClass().getName(), "doIsCompatible", "Version compare failed. Expected "
					+ softwareVersion.getMajorVersion() + "." + softwareVersion.getMinorVersion() + ".x" + " was: " + majorVersion + "."
					+ minorVersion + ".x");
			}
		} else {
			log.logp(Level.DEBUG, getClass().getName(), "doIsCompatible", "Version compare failed. Expected "
				+ softwareVersion.getMajorVersion() + "." + softwareVersion.getMinorVersion() + ".x" + " was: " + majorVersion + "."
				+ minorVersion + ".x");
		}
		return isCompatible;
	}

	/**
	 * starts async software update
	 * 
	 * @see com.siemens.fsp.epos.bs.BDVServer#doInstallBdvAsync(java.lang.String, com.siemens.fsp.quickstep.kernel.Task, com.siemens.fsp.quickstep.kernel.Task)
	 */
	protected void doInstallBdvAsync(String bdvName, Task finishedSuccess, Task finishedFailure) throws BDVServerException {
		if (installMode == false) {
			log.logp(Level.WARN, getClass().toString(), "doInstallBDVAsync", "Not under InstallMode.");
			throw new BDVServerException("installBDV: Not under InstallMode.");
		}
		// Async installation checks install mode and compatibility on the calling thread so that
		// the caller gets an immediate exception; the installer thread checks both again.
		if (BDVServer.isCompatible(bdvName) == false) {
			log.logp(Level.WARN, getClass().toString(), "doInstallBDVAsync", "BDV '" + bdvName + "' is not compatible.");
			throw new BDVServerException("doInstallBDVAsync: BDV '" + bdvName + "' is not compatible.");
		}
		if (installerThread.startInstaller(bdvName, finishedSuccess, finishedFailure) == false) {
			log.logp(Level.WARN, getClass().toString(), "doInstallBDVAsync", "Tried to start InstallerThread twice.");
			throw new BDVServerException("doInstallBDVAsync: Tried to start InstallerThread twice.");
		}
	}

	/**
	 * Installs the specified BDV.
	 *
	 * @see com.siemens.fsp.epos.bs.BDVServer#doInstallBDV(java.lang.String)
	 */
	protected void doInstallBDV(String bdvName) throws BDVServerException {
		if (installMode == false) {
			log.logp(Level.WARN, getClass().toString(), "doInstallBDV", "Not under InstallMode.");
			throw new BDVServerException("installBDV: Not under InstallMode.");
		}
		if (BDVServer.isCompatible(bdvName) == false) {
			log.logp(Level.WARN, getClass().toString(), "doInstallBDV", "BDV '" + bdvName + "' is not compatible.");
			throw new BDVServerException("installBDV: BDV '" + bdvName + "' is not compatible.");
		}
		// Single execution mode is a separate guard from install mode: the holder of install mode
		// still cannot run two serial operations at once, such as an install and a removal.
		if (enterSingleExecutionMode() == false) {
			log.logp(Level.WARN, getClass().toString(), "doInstallBDV", "Illegal parallel operation.");
			throw new BDVServerException("installBDV: Illegal parallel operation.");
		}

		try {
			bsInstaller.installBDV(bdvName);

		} catch (BDVServerException e) {
			// On failure install mode is dropped directly rather than through doLeaveInstallMode,
			// so the caller's own leave call afterwards only logs a warning.
			installMode = false;
			log.logp(Level.ERROR, getClass().toString(), "doInstallBDV", e.getMessage());

			// REMARK. All installation files will be deleted in next reboot anyway.

			throw e;

		} catch (RuntimeException e) {
			installMode = false;
			log.logp(Level.ERROR, getClass().toString(), "doInstallBDV", e.getMessage());
			throw new BDVServerException("Runtime exception in 'installBDV'");
		} finally {
			// Single execution mode is released on every path, so a failed install does not block
			// later serial operations.
			leaveSingleExecutionMode();
		}
	}

	/**
	 * Removes the unused BDVs.
	 *
	 * @see com.siemens.fsp.epos.bs.BDVServer#doRemoveUnusedBDVs()
	 */
	protected void doRemoveUnusedBDVs() throws BDVServerException {
		if (installMode == false) {
			log.logp(Level.WARN, getClass().toString(), "doRemoveUnusedBDVs", "Not under InstallMode.");
			throw new BDVServerException("removeUnusedBDVs: Not under InstallMode.");
		}
		if (enterSingleExecutionMode() == false) {
			log.logp(Level.WARN, getClass().toString(), "doRemoveUnusedBDVs", "Illegal parallel operation.");
			throw new BDVServerException("removeUnusedBDVs: Illegal parallel operation.");
		}

		try {
			bsInstaller.removeUnusedBDVs();

		} catch (BDVServerException e) {
			installMode = false;
			log.logp(Level.ERROR, getClass().toString(), "doRemoveUnusedBDVs", e.getMessage());
			throw e;

		} catch (RuntimeException e) {
			installMode = false;
			log.logp(Level.ERROR, getClass().toString(), "doRemoveUnusedBDVs", e.getMessage());
			throw new BDVServerException("Runtime exception in 'removeUnusedBDVs'");
		} finally {
			leaveSingleExecutionMode();
		}
	}

	/**
	 * @see com.siemens.fsp.epos.bs.BDVServer#doInitStoreBDV(java.lang.String)
	 */
	protected BDVStorage doInitStoreBDV(String bdvName) throws BDVServerException {
		if (installMode == false) {
			log.logp(Level.WARN, getClass().toString(), "doInitStoreBDV", "Not under InstallMode.");
			throw new BDVServerException("initStoreBDV: Not under InstallMode.");
		}
		if (BDVServer.isCompatible(bdvName) == false) {
			log.logp(Level.WARN, getClass().toString(), "doInitStoreBDV", "BDV '" + bdvName + "' is not compatible.");
			throw new BDVServerException("doInitStoreBDV: BDV '" + bdvName + "' is not compatible.");
		}
		if (enterSingleExecutionMode() == false) {
			log.logp(Level.WARN, getClass().toString(), "doInitStoreBDV", "Illegal parallel operation.");
			throw new BDVServerException("initStoreBDV: Illegal parallel operation.");
		}
		BDVStorage bdvStorage = null;
		try {
			bdvStorage = new BDVStorageImpl(bdvName);
		} catch (BDVServerException e) {
			installMode = false;
			throw e;

		} catch (RuntimeException e) {
			installMode = false;
			log.logp(Level.ERROR, getClass().toString(), "doInstallBDV", e.getMessage());
			throw new BDVServerException("Runtime exception in 'initStoreBDV'");
		} finally {
			leaveSingleExecutionMode();
		}
		return bdvStorage;
	}

	/**
	 * @see com.siemens.fsp.epos.bs.BDVServer#doInitReadBDV(java.lang.String)
	 */
	protected BDVReader doInitReadBDV(String bdvName) throws BDVServerException {
		if (installMode == false) {
			log.logp(Level.WARN, getClass().toString(), "doInitReadBDV", "Not under InstallMode.");
			throw new BDVServerException("initReadBDV: Not under InstallMode.");
		}
		if (enterSingleExecutionMode() == false) {
			log.logp(Level.WARN, getClass().toString(), "doInitReadBDV", "Illegal parallel operation.");
			throw new BDVServerException("initReadBDV: Illegal parallel operation.");
		}
		BDVReader reader = null;
		try {
			reader = new BDVReaderImpl(bdvName);
		} catch (BDVServerException e) {
			installMode = false;
			throw e;

		} catch (RuntimeException e) {
			installMode = false;
			log.logp(Level.ERROR, getClass().toString(), "doInstallBDV", e.getMessage());
			throw new BDVServerException("Runtime exception in 'initReadBDV'");

		} finally {
			leaveSingleExecutionMode();
		}
		return reader;
	}

	/**
	 * Get free space in bytes for future BDV installations.
	 *
	 * @see com.siemens.fsp.epos.bs.BDVServer#doGetFreeSpace()
	 */
	protected int doGetFreeSpace() throws BDVServerException {
		final long currentSize = bsFileManager.getTreeSize(bsConfiguration.getBdvDir());
		// Free space is the configured maximum minus the current tree size, narrowed to int. For
		// example, a maximum of 100 and a current size of 30 gives 70. When the directory exceeds
		// the maximum the result is negative, and differences beyond the int range wrap.
		return (int) (bsConfiguration.getMaxBDVDirSize() - currentSize);
	}

	/**
	 * Enter the single execution mode.
	 */
	static synchronized boolean enterSingleExecutionMode() {
		if (singleExecutionMode == false) {
			singleExecutionMode = true;
			return true;

		} else {
			return false;
		}
	}

	/**
	 * Leave the single execution mode.
	 */
	static synchronized void leaveSingleExecutionMode() {
		singleExecutionMode = false;
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class is rethrown as an Error, so quicklet setup fails instead of carrying
			// on with a null class.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * The class InstallerThread models an installer thread to install a BDV asychronously.
	 */
	private final class InstallerThread implements Runnable {
		/**
		 * name of bdv file to be installed.
		 */
		private String bdvName;
		/**
		 * Task to be scheduled when installation suceeded.
		 */
		private Task finishedSuccess;
		/**
		 * Task to be scheduled when installation failed.
		 */
		private Task finishedFailure;

		/**
		 * Flag to indicate that installer is already running.
		 */
		private boolean isStarted = false;

		/**
		 * starts thread to installBDV async. 
		 * @param bdvName Name of bdv file to be installed.
		 * @param finishedSuccess Task to be called on successfull installation.
		 * @param finishedFailure Task to be called when installation failed.
		 * @return false if installer is running already.
		 */
		public boolean startInstaller(String bdvName, Task finishedSuccess, Task finishedFailure) {
			// Only the check and the setting of the flag are synchronized. The fields below are
			// assigned afterwards but before the thread is started.
			synchronized (this) {
				if (isStarted) {
					BDVServerImpl.log.logp(Level.ERROR, getClass().getName(), "startInstaller",
						"Tried to start InstallerThread twice.");
					return false;
				}
				isStarted = true;
			}
			this.bdvName = bdvName;
			this.finishedSuccess = finishedSuccess;
			this.finishedFailure = finishedFailure;

			QuickThread installerThread = Kernel.getThreadManager().newThread("InstallerThread", this);
			installerThread.start();
			return true;
		}

		/**
		 * @see java.lang.Runnable#run()
		 */
		public void run() {
			boolean isFinishedSuccess = false;
			try {
				// Runs on the installer thread and goes through the same install mode,
				// compatibility and single execution checks as a synchronous install, so it can
				// still fail if install mode was left in the meantime.
				doInstallBDV(bdvName);
				isFinishedSuccess = true;
			} catch (BDVServerException e) {
				isFinishedSuccess = false;
			}
			// Exactly one of the two tasks is scheduled, and nothing is scheduled when the
			// matching task is null. A RuntimeException escaping doInstallBDV is converted to
			// BDVServerException there, so it also leads to the failure task.
			if (isFinishedSuccess) {
				if (finishedSuccess != null) {
					Kernel.getTaskScheduler().schedule(finishedSuccess);
				}
			} else {
				if (finishedFailure != null) {
					Kernel.getTaskScheduler().schedule(finishedFailure);
				}
			}
			// The flag is reset only after the completion task has been scheduled, so a new
			// startInstaller call is refused until this run has finished.
			synchronized (this) {
				isStarted = false;
			}
		}
	}
}

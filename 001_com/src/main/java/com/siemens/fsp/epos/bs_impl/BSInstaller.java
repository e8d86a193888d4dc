package com.siemens.fsp.epos.bs_impl;

import com.siemens.fsp.epos.bs.BDVServer;
import com.siemens.fsp.epos.bs.BDVServerException;
import com.siemens.fsp.epos.rpl.ResourceProviderLibrary;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

class BSInstaller {
	private Logger log = Logging.getLogger(BDVServer.class.getName());

	/**
	 * BDV filter for getAvailableBDVs (returns all non-hidden files without '-ZZ_' in their filename).
	 */
	private static class ExcludeZzBdvFilter implements FileFilter {

		/* (non-Javadoc)
		 * @see java.io.FileFilter#accept(java.io.File)
		 */
		public boolean accept(File pathname) {
			// Hidden files (leading dot) are skipped here but not by ZzBdvOnlyFilter.
			return pathname.isFile() && !pathname.getName().startsWith(".")
					&& pathname.getName().indexOf("-ZZ_") == -1;
		}
	}

	/**
	 * ZZ-BDV filter. Returns the file, that contains '-ZZ_' in its filename.
	 */
	private static class ZzBdvOnlyFilter implements FileFilter {

		/* (non-Javadoc)
		 * @see java.io.FileFilter#accept(java.io.File)
		 */
		public boolean accept(File pathname) {
			return pathname.isFile() && pathname.getName().indexOf("-ZZ_") != -1;
		}
	}

	/**
	 * Returns the currently available BDVs on the file system.
	 *
	 * @return the available BDVs
	 * @see BDVServer#getAvailableBDVs()
	 */
	public String[] getAvailableBDVs() {
		return getBDVs(new ExcludeZzBdvFilter());
	}

	/**
	 * Returns the available ZZ-BDV on the file system.
	 *
	 * @return the available ZZ-BDV
	 */
	String getZzBdv() {
		// If several files match, the first in listFiles order is taken, and that order is not
		// defined.
		String[] bdvs = getBDVs(new ZzBdvOnlyFilter());
		if (bdvs.length > 0) {
			return bdvs[0];
		}
		return null;
	}

	/**
	 * Returns the BDVs that the filter filters.
	 * 
	 * @param filter a filter for the BDVs
	 * @return matching BDVs
	 */
	private String[] getBDVs(FileFilter filter) {
		File bdvDir = new File(BDVServerImpl.bsConfiguration.getBdvDir());

		if (!bdvDir.isDirectory()) {
			return new String[]{};
		} else {
			// listFiles can return null on an I/O error even for an existing directory, hence the
			// second empty-array branch.
			File[] bdvFiles = bdvDir.listFiles(filter);

			if (bdvFiles != null) {
				String[] bdvs = new String[bdvFiles.length];
				for (int i = 0; i < bdvFiles.length; i++) {
					bdvs[i] = bdvFiles[i].getName();
				}
				return bdvs;
			} else {
				return new String[]{};
			}
		}
	}

	/**
	 * Returns the name of the currently installed BDV on the file system.
	 *
	 * @return the name of the currently installed BDV
	 */
	String getInstalledBDV() {
		String nameInstalledBdv = BDVServerImpl.bsPersistency.readNameInstalledBDV();

		// An empty stored name means "none installed", matching the "" written at the start of
		// installBDV.
		if (nameInstalledBdv == null || nameInstalledBdv.length() == 0) {
			return null;
		}
		return nameInstalledBdv;
	}

	void installBDV(String bdvName) throws BDVServerException {
		if (log.isLoggable(Level.INFO)) {
			log.logp(Level.INFO, this.getClass().getName(), "installBDV", "Installing "+bdvName+"...");
		}
		// The BDV directory string is joined to the name with no separator, so getBdvDir() must
		// end with one; a null from getZzBdv() becomes the literal name "null".
		File bdvToBeInstalled = new File(BDVServerImpl.bsConfiguration.getBdvDir()+bdvName);
		BDVServerImpl.bsUnzipper.extractBDV(new File(BDVServerImpl.bsConfiguration.getBdvDir()+getZzBdv()),
				bdvToBeInstalled, "./tmp/bdvinstall/");
		String[] resDirs = BDVServerImpl.bsConfiguration.getResDirs();
		String[] cfgDirs = BDVServerImpl.bsConfiguration.getCfgDirs();
		// The embedded folder is required only when resource or cfg directories are configured;
		// with both lists empty a BDV without it still installs.
		if (((resDirs.length + cfgDirs.length) > 0) && !BDVServerImpl.bsFileManager.fileExists("./tmp/bdvinstall/embedded/")) {
			log.logp(Level.WARN, this.getClass().getName(), "installBDV", "BDV does not contain a directory embedded.");
			throw new BDVServerException("installBDV: Verification of BDV failed.");
		}
		// Supervision is signalled before and after the file moves so the long copy phase does not
		// count as a hang.
		Kernel.getThreadSupervision().signal();
		// The installing name is stored and the installed name cleared before anything is moved,
		// so an interruption leaves "installing" recorded and no BDV reported as installed.
		BDVServerImpl.bsPersistency.storeNameInstallingBDV(bdvName);
		BDVServerImpl.bsPersistency.storeNameInstalledBDV("");
		log.logp(Level.INFO, this.getClass().getName(), "installBDV", "Moving res-files...");
		// The whole res tree is wiped once up front, so resource folders not listed in
		// getResDirs() do not survive an install.
		BDVServerImpl.bsFileManager.clearAndCreateDir("./res/");
		for (int i = 0; i < resDirs.length; i++) {
			BDVServerImpl.bsFileManager.clearAndMoveDirTree("./tmp/bdvinstall/embedded/"+resDirs[i]+"/",
					"./res/"+resDirs[i]+"/");
		}
		log.logp(Level.INFO, this.getClass().getName(), "installBDV", "Moving cfg-files...");
		for (int i = 0; i < cfgDirs.length; i++) {
			BDVServerImpl.bsFileManager.clearAndMoveDirTree("./tmp/bdvinstall/embedded/"+cfgDirs[i]+"/", 
					"./cfg/"+cfgDirs[i]+"/");
		}
		log.logp(Level.INFO, this.getClass().getName(), "installBDV", "Moving ini-files...");
		BDVServerImpl.bsFileManager.moveDirTree(
				"./tmp/bdvinstall/embedded/"+BDVServerImpl.bsConfiguration.getIniFileDir(),
				"./bin/");
		log.logp(Level.INFO, this.getClass().getName(), "installBDV", "Moving files done.");
		Kernel.getThreadSupervision().signal();
		log.logp(Level.INFO, this.getClass().getName(), "installBDV", "Declare BDV as installed.");
		// The installed name is written only after all moves finish; the installing marker is
		// cleared afterwards, so both can be set briefly but neither is ever empty during the move
		// phase.
		BDVServerImpl.bsPersistency.storeNameInstalledBDV(bdvName);
		BDVServerImpl.bsPersistency.storeNameInstallingBDV("");
		log.logp(Level.INFO, this.getClass().getName(), "installBDV", "Deleting tmp-directory...");
		BDVServerImpl.bsFileManager.removeTree("./tmp/bdvinstall/");

		/**
		 * After BDV installation set the installed BDV file to the BDV resources manager for resource providing.
		 */

		try {
			/* Get PMI type */
			ResourceProviderLibrary.getBDVResourcesManager().initialize(bdvToBeInstalled, TypeLibrary.getHardwareOptions().getPmiType());
			
		} catch (IOException e) {
			// A failure here is only logged: the BDV stays declared installed even if resource
			// providing is not set up.
			log.logp(Level.ERROR, this.getClass().getName(), "installBDV",
			"Cannot set BDV file="+ bdvToBeInstalled +" for resource providing.");
		}
	
		
		if (log.isLoggable(Level.INFO)) {
			log.logp(Level.INFO, this.getClass().getName(), "installBDV", "Installation of "+bdvName+" finished.");
		}
	}

	void removeUnusedBDVs() throws BDVServerException {
		String installedBDV = getInstalledBDV();
		if (installedBDV == null) {
			log.logp(Level.INFO, this.getClass().getName(), "removeUnusedBDVs", "No BDV is yet installed.");
		}
		// installedBDV may be null here; how clearFilesExcept treats null decides whether every
		// file is removed.
		BDVServerImpl.bsFileManager.clearFilesExcept(BDVServerImpl.bsConfiguration.getBdvDir(), installedBDV);
		log.logp(Level.INFO, this.getClass().getName(), "removeUnusedBDVs", "Unused BDVs removed.");
	}
}

package com.siemens.fsp.f20.fu20.item.site.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVUtils;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.ConfigurationLoader;
import com.siemens.fsp.f20.fu20.item.lazyloading.Loader;
import com.siemens.fsp.f20.fu20.item.lazyloading.impl.SingleConfigurationLoader;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.TimeManipulationException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Collections;

/**
 * A site implementation for plain (not encrypted) sites
 */
class PlainSiteImpl extends SiteImpl {
	protected static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), PlainSiteImpl.class);
	/**
	 * This is set only by initItemInfo, so getInfo and getInfoImpl return null until that has run.
	 */
	private PlainSiteInfoImpl _info = null; // keep as local var info of subtype because only this type is present for plain site

	public PlainSiteImpl() {
		// Version 0.0.0 is older than the strict threshold, so the default plain site loads in
		// DEFAULT_MODE unless a weak policy applies.
		setLoadPolicy(new FscLoadPolicy(new Version(0, 0, 0))); // plain sites use the FscLoadPolicy
	}
	public PlainSiteImpl(LoadPolicy pLoadPolicy) {
		setLoadPolicy(pLoadPolicy);
	}

	/**
	 * initialises the info using the metadata version of the given information
	 *
	 * @param information      this is intended to create the BaseItem._info
	 * @param lmode           the mode in which the Loader and log file etc. should work
	 * @param bcid			potential business channel ID to check
	 * @throws ItemException
	 * @throws FS20CryptoServiceException
	 */
	@Override
	protected void initItemInfo(BDVInfo information, ItemMode lmode, String bcid) throws FS20CryptoServiceException, ItemException {
		// Only the metadata version is used here; the mode and bcid are ignored because a plain
		// site has no crypto header to check them against.
		initItemInfo(information.getMetadataVersion());
	}

	@Override
	public BaseInfo getInfo() {
		return _info;
	}

	@Override
	protected SiteInfoImpl getInfoImpl() {
		return _info;
	}



	/**
	 * @param fileName name of the entry in the editable location
	 * @return simply an unlocked OutputStream from the editable location
	 * @throws ItemException
	 */
	@Override
	public OutputStream getConfigOutputStream(String fileName) throws ItemException {
		// The pending configuration is saved before the entry is opened for writing. The caller
		// owns the returned stream and must close it.
		super.saveTemporary(false);
		Archive arch = getVfs().getEditableLocation();
		try {
			ArchiveEntry siteConfigEntry = arch.get(fileName);
			OutputStream cfout = siteConfigEntry.getOutputStream();

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(".getConfigOutputStream: configuration will be saved as plain text");
			}
			return cfout;
		} catch (ArchiveException e) {
			LOGGER.error(new StringBuilder(".loadConfiguration: archive handling error: ").append(arch.getName()).toString(), e);
			throw ItemException.createReadFileIOError(arch.getAbsolutePath(), e);
		}
	}


	/**
	 * Stores temporary file
	 *
	 * @throws ItemException
	 */
	@Override
	protected void saveTemporary(final boolean skipDirtyFlag) throws ItemException {
		try {
			checkTimeManipulation();
			// The time-manipulation check runs before saving, so a manipulated clock stops the
			// save with an ItemException.
			getConfigLoader().save();
		} catch (TimeManipulationException tme) {
			throw ItemException.wrap(tme);
		}
	}


	/**
	 * Plain site validation does not make sense; only an error is logged.
	 */
	@Override
	public void validate() throws ItemException {
		LOGGER.error(".validate: validation of plain sites does not make sense!");
	}


	/**
	 * @return the directory name prefixed with "NotEncrypted_"
	 */
	@Override
	protected String getHandoverBackupName() {
		return new StringBuilder("NotEncrypted_").append(getSiteInfo().getDirectoryName()).toString();
	}


	/**
	 * Opens the plain configuration of the editable location
	 *
	 * @param fileName the file to be loaded
	 * @return the plain text
	 * @throws ItemException For failures that occur when accessing files
	 */
	@Override
	public InputStream getConfigInputStream(String fileName) throws ItemException {
		Archive arch = getVfs().getEditableLocation();
		try {
			ArchiveEntry siteConfigEntry = arch.get(fileName);
			InputStream configInputStream = siteConfigEntry.getInputStream();
			// The caller owns and must close the returned buffered stream.
			return new BufferedInputStream(configInputStream);
		} catch (ArchiveException e) {
			LOGGER.error(new StringBuilder(".getConfigInputStream: archive handling error: ").append(arch.getAbsolutePath()).toString(), e);
			throw ItemException.createReadFileIOError(arch.getAbsolutePath(), e);
		}
	}


	/**
	 * checks, whether this class can handle the given header version
	 *
	 * @param version the version to check
	 * @return TRUE, if the version is a plain config version
	 */
	static boolean canProcessVersion(Version version) {
		return BDVUtils.isPlainConfigVersion(version);
	}

	@Override
	public ConfigurationLoader getConfigLoader() {
		// A new loader is created on every call, so no loader state carries over between calls.
		return new SingleConfigurationLoader(this);
	}


	@Override
	public Collection<Loader> getPanelLoaders() {
		// Plain sites have no panel loaders.
		return Collections.emptyList();
	}

	/**
	 * enables derived classes to override the Info instance
	 * 
	 * @param version			version for selection of specific info

	 * @throws ItemException
	 */
	@Override
	protected void initItemInfo(final Version version) throws ItemException {
		// construct local info instance
		_info = new PlainSiteInfoImpl(getVfs().getOriginalLocation(), getVfs().getEditableLocation());
	}

	/**
	 * @return a placeholder value
	 */
	@Override
	public String getSiteId() {
		// This is a fixed value, not a real identifier, so it must not be used to tell sites
		// apart.
		return "NO SITE_ID";
	}
}

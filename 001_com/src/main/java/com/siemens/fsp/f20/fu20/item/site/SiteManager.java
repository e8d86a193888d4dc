package com.siemens.fsp.f20.fu20.item.site;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.impl.BaseItemManagerImpl;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteManagerImpl;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 
 * Manager to handle site files in the workspace.
 * 
 *
 */

public abstract class SiteManager extends BaseItemManagerImpl {

	/**
	 * Lazily created on first call; the check and the assignment are not synchronized.
	 */
	private static SiteManager      _instance;

	/** list for registering site initialization listeners */
	protected final List<SiteInitializationListener> _listeners = new CopyOnWriteArrayList<>();

	public static SiteManager getDefault() {
		if (_instance == null) {
			// The default manager is always a SiteManagerImpl.
			_instance = new SiteManagerImpl();
		}
		return _instance;
	}

	/**
	 * The copy-on-write list lets listeners be added or removed while they are being notified.
	 */
	public void addListener(SiteInitializationListener listener) {
		_listeners.add(listener);
	}

	public void removeListener(SiteInitializationListener listener) {
		_listeners.remove(listener);
	}

	/**
	 * creates a new site, initialized with a BDV and associated with the default
	 * business channel
	 */
	abstract public Site createSite(BDVInfo bdvInfo, String fileName) throws ItemException;

	/**
     * creates a new site, initialized with a BDV
     */
    abstract public Site createSite(BDVInfo bdvInfo, String fileName, boolean encrypted) throws ItemException;

	/**
	 * Opens the site stored in the given archive file.
	 */
	abstract public Site openSite(File archiveFile) throws ItemException;

	abstract public Collection<BaseItem> getOpenSites();

	abstract public void close(SiteInfo siteInfo);

	/** check if there exists a site /application file .fsc in the file system for specified path */
	abstract public boolean existsSite(File path);

	/**
	 * Reads the info of the site stored at the path.
	 */
	abstract public SiteInfo getSiteInfo(File path) throws ItemException;
	
	/** export site (file) */
	abstract public void export(Site site, File destination) throws ItemException;
	
	/**
	 * Creates a site from an existing configuration archive.
	 */
	abstract public Site createSite(Archive config) throws ItemException;
}

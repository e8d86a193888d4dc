/*
 * Static factory that hands out BDVResourceManagerImpl instances typed only as the
 * BDVResourceManager interface, so callers never name the concrete class.
 */
package com.siemens.fsp.f20.fu20.resources.bdv.managers.impl;

import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.turia.common.exceptions.BaseException;

import java.net.URL;
import java.util.Collection;

public abstract class BDVResourceManagerFactory {
	
	/**
	 * Builds a new manager on every call, with no caching; the three arguments pass through
	 * unchanged and any BaseException reaches the caller.
	 */
	public static BDVResourceManager getBDVResourceManager(String identification,
			Collection<URL> tmxResourceURLs, Collection<URL> imageFolderURLs) throws BaseException {
		return new BDVResourceManagerImpl(identification, tmxResourceURLs, imageFolderURLs);
	}

}

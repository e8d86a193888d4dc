package com.siemens.fsp.f20.fu20.item.site.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;

import java.security.KeyStore;

/**
 * Implements SiteInfo which is adequate for a plain site (NOT for an encrypted site)
 */
class PlainSiteInfoImpl extends SiteInfoImpl {

	/**
	 * constructs a single instance of SiteInfoImpl using the given archive
	 *
	 * @param position the root entry of the site folder
	 */
	public PlainSiteInfoImpl(Archive position) {
		super(position);
	}


	/**
	 * constructs a single instance of SiteInfoImpl using the given archives
	 * 
	 * @param logicalPositionArchive the root entry of a "fsh unpacked" location
	 * (i.e. a folder containing contents of the fsh)
	 */
	public PlainSiteInfoImpl(Archive logicalPositionArchive, Archive technicalPositionArchive) {
		super(logicalPositionArchive, technicalPositionArchive);
	}


	/**
	 * Returns organization unit for plain sites
	 * 
	 * @return the ID of {@link OrganizationUnit#NO_ORG_UNIT}
	 * @throws ItemException
	 */
	@Override
	public String getBusinessChannelID() throws ItemException {
		// Plain sites have no business channel in a header, so they always report the ID of the
		// no-organisation unit.
		return OrganizationUnit.NO_ORG_UNIT.getID();
	}

	/**
	 * @return an empty string
	 */
	@Override
	public String getProjectID() throws ItemException {
		// Callers get an empty string, not null, and must handle it.
		return ""; // We have no crypto header in a plain site
	}


	/**
	 * Does nothing; a plain site has no crypto header.
	 */
	@Override
	public void saveHeader(KeyStore ks) throws ArchiveException, FS20CryptoServiceException {
		// Site info does nothing
	}
}

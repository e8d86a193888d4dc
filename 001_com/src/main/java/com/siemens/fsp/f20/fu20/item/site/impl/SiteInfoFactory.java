/*
 * Picks the SiteInfo implementation for a site file by wrapping the file in an archive and
 * checking whether it contains a crypto.xml entry.
 */
package com.siemens.fsp.f20.fu20.item.site.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.item.archive.impl.ItemArchiveFactory;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.SiteInfo;

import java.io.File;

abstract class SiteInfoFactory {
	
	static SiteInfo createSiteInfo(File file) throws ItemException {
		
		Archive archive = ItemArchiveFactory.createArchive(file);
		
		// An archive holding crypto.xml yields an EncryptedSiteInfoImpl; any other archive yields
		// a PlainSiteInfoImpl.
		if(hasHeaderInfoIfAvailable(archive))
		{
			return new EncryptedSiteInfoImpl(archive);
		}
		else
		{
			return new PlainSiteInfoImpl(archive);
		}
		
	}

	private static boolean hasHeaderInfoIfAvailable(Archive location) {
		return location.contains("crypto.xml");
	}
}

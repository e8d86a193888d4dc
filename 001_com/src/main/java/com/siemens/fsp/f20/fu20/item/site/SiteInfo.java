package com.siemens.fsp.f20.fu20.item.site;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;

import java.io.IOException;
import java.security.KeyStore;

/**
 * 
 *  This interface defines methods which every external tool (plugin)
 *  should implement in order to get information and status about the SiteInfo
 * 
 */
public interface SiteInfo extends BaseInfo {

    /** Reads the business channel ID (<B>expensive operation</B> if not read before) */
    String getBusinessChannelID() throws ItemException;
    
    /** Reads the Project ID (<B>expensive operation</B> if not read before) */
    String getProjectID() throws ItemException;
    
    
	/** Returns the original position when the site was opened.
	 * @return Archive object with the path.
	 */
	public Archive getOriginalPositionArchive();
	
	/**
	 * Archive of the location where the site is stored for technical use.
	 */
	Archive getTechnicalStorageLocationArchive();

	/**
	 * Writes the site header, using the key store for the crypto work.
	 */
	void saveHeader(KeyStore keyStore) throws ArchiveException, FS20CryptoServiceException, IOException;
	
}

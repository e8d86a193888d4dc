package com.siemens.fsp.f20.fu20.item.site;

import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;

import java.io.InputStream;
import java.io.OutputStream;

/**
 *  This interface defines methods which every external tool (plugin)
 *  should implement in order to get information and status about the SiteInfo
 * 
 */
public interface EncryptedSiteInfo {
	
	/** Returns a decrypting InputStream for the given entry
	 * @throws FS20CryptoServiceException
	 */
	InputStream getDecryptedConfigInputStream(String id, InputStream stream) throws FS20CryptoServiceException, ArchiveException;
	
	/** Returns an encrypting OutputStream for the given entry
	 * @throws FS20CryptoServiceException
	 */
	OutputStream getEncryptingConfigOutputStream(String id, OutputStream stream) throws FS20CryptoServiceException, ArchiveException;
}

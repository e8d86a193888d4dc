package com.siemens.fsp.f20.fu20.item.site.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.site.EncryptedSiteInfo;
import com.siemens.fsp.f20.fu20.security.cryptoservice.CryptoHeader;
import com.siemens.fsp.f20.fu20.security.cryptoservice.FS20CryptoService;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.TimeManipulationException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;

import org.eclipse.core.runtime.Assert;

/**
 * Implements SiteInfo which is appropriate for an encrypted site
 */
public class EncryptedSiteInfoImpl extends SiteInfoImpl implements EncryptedSiteInfo {

	private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), EncryptedSiteInfoImpl.class);

	/**
	 * encapsulates all information in crypto header.
	 */
	private CryptoHeader _theCryptoHeader = null;

	/**
	 * constructs a single instance of SiteInfoImpl using the given archives and reads the crypto header
	 * 
	 * @param originalLocation the root entry of a "fsh unpacked" location
	 * (i.e. a folder containing contents of the fsh)
	 * @throws ItemException when accessing files or folders is impossible
	 */
	EncryptedSiteInfoImpl(final Archive originalLocation, final Archive technicalLocation) throws ItemException {
		// The superclass must finish setting up the technical position first, because reading the
		// header opens crypto.xml there.
		super(originalLocation, technicalLocation);
		try {
			updateHeaderInfo();
		} catch (TimeManipulationException | ItemException exception) {
			LOGGER.error(".EncryptedSiteInfoImpl failed: ", exception);
			throw ItemException.wrap(exception);
		}
	}

	/**
	Uses an already read crypto header instead of reading it from the archive.
	*/
	EncryptedSiteInfoImpl(final Archive originalLocation, final Archive technicalLocation, final CryptoHeader cryptoHeader) {
		// This constructor never reads crypto.xml, so the caller's header is used as is and a null
		// header is rejected at once.
		super(originalLocation, technicalLocation);
		Assert.isNotNull(cryptoHeader, "cryptoHeader=null");
		_theCryptoHeader = cryptoHeader;
	}


   
	/**
	 * constructs a single instance of SiteInfoImpl using the given archive
	 * 
	 * @param archive the root entry of the site folder
	 * @throws ItemException when accessing files or folders is impossible
	 */
	EncryptedSiteInfoImpl(final Archive archive) throws ItemException {
		super(archive);
		try {
			updateHeaderInfo();
		} catch (TimeManipulationException | ItemException exception) {
			LOGGER.error(".EncryptedSiteInfoImpl failed: ", exception);
			throw ItemException.wrap(exception);
		}
	}

   
	/**
	 * * try to read new crypto header from the technical position.
	 *
	 * @return new crypto header
	 * @throws ItemException
	 */
	private CryptoHeader readHeaderInfo() throws ItemException {
		CryptoHeader localCryptoHeader = null;

		// The stream is closed by try-with-resources even if parsing fails; archive, crypto and
		// I/O failures all surface as an ItemException.
		try (InputStream istream = getTechnicalPosition().get("crypto.xml").getInputStream()) {
			localCryptoHeader = FS20CryptoService.getCryptoManager().readCryptoHeader(istream);
		} catch (ArchiveException | FS20CryptoServiceException | IOException ex) {
			throw ItemException.wrap(ex);
		}

		return localCryptoHeader;
	}
   
   
	/**
	 * @inheritDoc
	 */
	protected boolean isHeaderValid(KeyStore ks) {
		boolean retval = false;
		// A null header counts as invalid rather than throwing, so callers get false and a warning
		// in the log.
		if (_theCryptoHeader != null) {
			retval = _theCryptoHeader.isValid(ks);
		} else {
			LOGGER.warn(".isHeaderValid: no cryptoheader object available. Return FALSE");
		}
		return retval;
	}

   
	/**
	 * @inheritDoc
	 */
	protected void updateHeaderInfo() throws ItemException {
		// This replaces any cached header, so changes made through cryptoHeaderUpdate or
		// deleteEntry that were not saved are lost.
		_theCryptoHeader = readHeaderInfo();
	}
   
	/**
	 * * provides crypto information in a crypto header object if available. Otherwise tries to read crypto header information. If
	 * it could not be read, an ItemException is thrown. Caller has to catch such possible exception.
	 *
	 * @return simply a sometimes cached value
	 * @throws ItemException
	 */
	private CryptoHeader getHeaderInfo() throws ItemException {
		// The header is read lazily only when nothing is cached; after that the cached object is
		// returned without rereading.
		if (_theCryptoHeader == null) {
			updateHeaderInfo();
		}
		return _theCryptoHeader;
	}


	/**
	 * Deletes an entry from the cryptoheader
	 *
	 * @param fn a filename
	 * @throws FS20CryptoServiceException
	 */
	void deleteEntry(String fn) throws FS20CryptoServiceException {
		// Unlike the getters, this uses the field directly and does not read the header lazily, so
		// the header must already be loaded.
		_theCryptoHeader.deleteEntry(fn);
	}


	/**
	 * @inheritDoc
	 */
	@Override
	public String getProjectID() throws ItemException {
		return getHeaderInfo().getProjectID();
	}


	/**
	 * obtains the BDV name from the cryptoheader object
	 *
	 * @return business data version
	 * @throws ItemException
	 */
	public String getBDVName() throws ItemException {
		return getHeaderInfo().getBDV();
	}


	/**
	 * @inheritDoc
	 */
	@Override
	public String getBusinessChannelID() throws ItemException {
		return getHeaderInfo().getBCId();
	}
	 
	/**
	 * @inheritDoc
	 */
	@Override
	public InputStream getDecryptedConfigInputStream(String entryName, InputStream is) throws FS20CryptoServiceException, ArchiveException {
		// The header decides how the entry named entryName is decrypted, so the same entry name
		// must be used as when it was encrypted.
		return _theCryptoHeader.getCryptoInputStream(entryName, is);
	}
	 
	 
	/**
	 * @inheritDoc
	 */
	@Override
	public OutputStream getEncryptingConfigOutputStream(String entryName, OutputStream os) throws FS20CryptoServiceException, ArchiveException {
		LOGGER.debug(new StringBuilder(".getEncryptingConfigOutputStream: using: ").append(_theCryptoHeader.getBCId()).toString());
		return _theCryptoHeader.getCryptoOutputStream(entryName, os);
	}


	/**
	 * @inheritDoc
	 */
	@Override
	public void saveHeader(KeyStore keyStore) throws ArchiveException, FS20CryptoServiceException, IOException {
		 
		// The header is written back to crypto.xml in the technical position, the same entry
		// readHeaderInfo reads from.
		ArchiveEntry chp = getTechnicalPosition().get("crypto.xml");
		try (OutputStream chfos = chp.getOutputStream()) {
			_theCryptoHeader.save(chfos, keyStore);
		}
	}

	/**
	 * Sets a property of the crypto header
	 */
	protected void cryptoHeaderUpdate(CryptoHeader.Property property, String value) throws FS20CryptoServiceException {
		_theCryptoHeader.setHeaderProperty(property, value);
	}

}

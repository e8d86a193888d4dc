/*
 * Site implementation whose configuration and crypto header are encrypted for a business channel.
 * Initialization picks the crypto provider by metadata version, resolves a keystore and builds an
 * EncryptedSiteInfoImpl that owns the crypto header, while _ks holds the keystore used to validate
 * and save that header. Config streams are wrapped by the info object for decryption and
 * encryption, and saving streams the single configuration back before rewriting the header.
 * Handover backs up the site, rewrites the header's BCID, saves, reloads header info and rechecks
 * header validity against the new keystore.
 */
package com.siemens.fsp.f20.fu20.item.site.impl;

import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVUtils;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.ConfigurationLoader;
import com.siemens.fsp.f20.fu20.item.lazyloading.Loader;
import com.siemens.fsp.f20.fu20.item.lazyloading.impl.SingleConfigurationLoader;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.site.EncryptedSite;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.security.cryptoservice.CryptoHeader;
import com.siemens.fsp.f20.fu20.security.cryptoservice.FS20CryptoService;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.TimeManipulationException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager.KeyStoreBase;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
import com.siemens.fsp.turia.security.cryptoservice.CryptoServiceFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;

import org.eclipse.core.runtime.Assert;

/**
 * Implementation class for Site Handling Encrypted sources (*.fsc).
 *
 */

class EncryptedSiteImpl extends SiteImpl implements EncryptedSite {

	private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), EncryptedSiteImpl.class);
	/** metadata version from which on the standard security provider is used */
    private static final Version NEW_BC_VERSION = new Version(70, 17, 0);
	
	/**
	 * Null until one of the initItemInfo overloads runs; validate, handover, saveHeader and the
	 * stream methods all dereference it and rely on that order.
	 */
	private EncryptedSiteInfoImpl _info = null;

	/** Version of the content of the crypto.xml file*/
	private String _cryptoHeaderVersion;
	
	/** name of the crypto header file */
	static final String CRYPTO_HEADER_FILENAME = "crypto.xml";
	
    /** store key store associated with _info object */
    private KeyStore _ks = null;
	
	/**
	 * Every instance starts with header version 1.0.0, which generateInitialCryptoHeader writes
	 * into new headers; subclasses can change it through the protected setter.
	 */
	public EncryptedSiteImpl() {
	    setCryptoHeaderVersion("1.0.0");
	}
	
	/**
	 * Builds the header for a new site from the business channel owning the keystore, the BDV tool
	 * storage name derived from the BDV directory, an empty project id and the current header
	 * version; saveHeader later fills the project id from the site's unique id.
	 */
	private CryptoHeader generateInitialCryptoHeader(BDVInfo info, KeyStore ks) throws FS20CryptoServiceException {
		EnumMap<CryptoHeader.Property, String> params = new EnumMap<CryptoHeader.Property, String>(CryptoHeader.Property.class);
		params.put(CryptoHeader.Property.BCID, FS20CryptoService.getKeyStoreManager().getBCByKeyStore(ks));
		params.put(CryptoHeader.Property.BDV, BDVUtils.generateBDVToolStorageName(info.getDirectoryName()));
		params.put(CryptoHeader.Property.PROJECTID, "");
		params.put(CryptoHeader.Property.VERSION, getCryptoHeaderVersion());
		CryptoHeader header = FS20CryptoService.getCryptoManager().createCryptoHeader(params);
		
		// check created header, an invalid header is only logged
		if (!header.isValid(ks)) {
			LOGGER.error(".generateInitialCryptoHeader: validation failed!");
		}
		return header;
	}
	
	
    /**
     * Initializes a newly created site: load policy and crypto provider are chosen from the
     * metadata version first, so the keystore lookup below runs after the IdentityManager cache
     * has been reset for the selected provider.
     */
    @Override
    public void initItemInfo(BDVInfo bdvInfo, ItemMode lmode, String bcid)
            throws FS20CryptoServiceException, ItemException {
        
        Version mdVersion = bdvInfo.getMetadataVersion();
        setLoadPolicy(new FscLoadPolicy(mdVersion)); 
        
        installSecurityProvider(mdVersion);

        KeyStore keystore = IdentityManager.getInstance().getToolIdentity(bcid);
        // A missing tool identity is logged and aborts creation with a no-keystore error before
        // any info object is set.
        if (keystore == null) {
        	LOGGER.error(new StringBuilder(".createSite: failed to retreive keystore for BCID ").append(bcid).toString());
            throw ItemException.createNoKeyStoreFoundError(bcid);
        }
        
        // generate new crypto header and initialize SiteInfoImpl
		CryptoHeader ch = generateInitialCryptoHeader(bdvInfo, keystore);
		// The info object spans the original and editable VFS locations and carries the new
		// header; _ks is stored for later header validation and saving.
		internalSetInfo(new EncryptedSiteInfoImpl( getVfs().getOriginalLocation(), getVfs().getEditableLocation(), ch));
		_ks = keystore;
		
    }
	
    @Override
    public BaseInfo getInfo() {
        return internalGetInfo();
    }

    /**
     * Returns the same encrypted info object as getInfo, so the base class works on the encrypted
     * info.
     */
    @Override
    protected SiteInfoImpl getInfoImpl() {
        return internalGetInfo();
    }
	
	/**
	 * The business channel id from the header decides the outcome: the invalid org-unit id means
	 * an unreadable header, the no-org-unit id on a BDV without security support is rejected as
	 * unencrypted, and the no-org-unit id on a BDV with security support triggers a silent
	 * handover. A time manipulation failure while reading is also reported as a corrupted header.
	 */
	@Override
	public void validate() throws ItemException {
		
		// check for BC ID in crypto header
		// if resulted empty or we could not access file during decryption of BC Id
		// then it is invalid file
		try {
			String bcid = getSiteInfo().getBusinessChannelID();
			// Checked first so that an unreadable header is never mistaken for an unencrypted
			// site.
			if(bcid.equals(OrganizationUnit.INVALID_ORG_UNIT.getID())) {
				LOGGER.debug(".validate: could not read the header");
				throw ItemException.createCorruptedHeaderError();
			}
			if(bcid.equals(OrganizationUnit.NO_ORG_UNIT.getID()) && !this.getBDV().getBDVInfo().supportsSecurity()) {
				String filePath = getSiteInfo().getStorageLocation().getAbsolutePath();
				LOGGER.debug(new StringBuilder(".validate: do not open unencrypted site ").append(filePath).toString());   		
				throw ItemException.createNotEncryptedCfgError(filePath);
			}
			
			// handover unencrypted site, if BDV supports security mechanisms
			if(this.getBDV().getBDVInfo().supportsSecurity() && bcid.equals(OrganizationUnit.NO_ORG_UNIT.getID())) {
			    LOGGER.debug(".validate: silent handover of unencrypted site.");
	            // handover saves the site, so validating an unencrypted site on a security-capable
	            // BDV rewrites its file.
	            handover();
			}
			
            // The BDV name stored in the header must equal the directory name of the attached BDV,
            // otherwise the site is reported as invalid.
            if(!internalGetInfo().getBDVName().equals(getBDV().getInfo().getDirectoryName())) {
                LOGGER.error(new StringBuilder(".validate: BDV in site does not match with expected: ").append(getSiteInfo().getStorageLocation().getAbsolutePath()).append(", Expected:").append(internalGetInfo().getBDVName()).append(", Found:").append(getBDV().getInfo().getDirectoryName()).toString());              
                throw ItemException.createInvalidSiteError(getSiteInfo().getStorageLocation().getAbsolutePath());
            }
		} catch (TimeManipulationException e) {
            LOGGER.debug(".validate: could not read the header");     
			throw ItemException.createCorruptedHeaderError();
		}


	}
	

	/**
	 * Hands over to the primary identity and primary business channel; Eclipse Assert throws if
	 * either is null.
	 */
	@Override
	public void handover() throws ItemException {
		KeyStore primary = IdentityManager.getInstance().getPrimaryToolIdentity();
		Assert.isNotNull(primary,"primary=null");
		String primaryBC = IdentityManager.getInstance().getPrimaryBC();
		Assert.isNotNull(primaryBC,"primaryBC=null");
		
		
		handover(primary, primaryBC);
	}

	/**
	 * Order matters: a backup is taken first and its failure aborts before the header changes;
	 * then the BCID is replaced and _ks switched, so the following save writes the header with the
	 * new keystore; the info is reloaded from the rewritten header and checked against _ks,
	 * throwing only after the save has happened.
	 */
	@Override
    public void handover(KeyStore keyStore, String bcid) throws ItemException {
	    try {
            handoverBackup();
        } catch (ToolBaseException toolBaseException) {
            LOGGER.error(".handover: Failed to create handover backup.");
            throw ItemException.createBackupFailedException(getSiteInfo().getId(), toolBaseException);
        }
		
		try {
			internalGetInfo().cryptoHeaderUpdate(CryptoHeader.Property.BCID, bcid);
		} catch (FS20CryptoServiceException e) {
			throw ItemException.wrap(e);
		}
		_ks = keyStore;
		
		save(true, true);
		
		// update info object, since we changed the header!
		internalGetInfo().updateHeaderInfo();
		LOGGER.info(new StringBuilder(".handover: Handover for ").append(internalGetInfo().getDirectoryName()).append(" to business channel ").append(bcid).append(" done!").toString());
		if (!internalGetInfo().isHeaderValid(_ks)) {
		    throw ItemException.createCryptoHeaderNotValidError(internalGetInfo().getOriginalPositionArchive().getAbsolutePath());
		}
	}

    /**
     * Opens the named file in the editable location, but the entry id passed for encryption is
     * always config.xml, regardless of fileName.
     */
    @Override
    public OutputStream getConfigOutputStream(String fileName) throws ItemException {
        try {
            OutputStream configOs = getVfs().getEditableLocation().get(fileName).getOutputStream();
            return internalGetInfo().getEncryptingConfigOutputStream("config.xml", configOs);
        } catch (FS20CryptoServiceException | ArchiveException e) {
            LOGGER.error(".getConfigOutputStream: problem while getting config stream: ", e);
            throw ItemException.wrap(e);
        }
    }

    /**
     * Before decrypting, the header's BDV name must equal the tool storage name of the attached
     * BDV; the check is skipped while no BDV is attached. Crypto and archive failures are logged
     * and wrapped into ItemException.
     */
    @Override
    public InputStream getConfigInputStream(String fileName) throws ItemException {
        // check the BDV before reading in the config from a site
        if (null!=getBDV()) {
            String bdvToolStorageName = BDVUtils.generateBDVToolStorageName(getBDV().getBDVInfo().getDirectoryName());
            if (!internalGetInfo().getBDVName().equals(bdvToolStorageName)) {
                throw ItemException.createBDVInSiteWrongError(bdvToolStorageName,internalGetInfo().getBDVName());
            }
        }
        try {
            InputStream configInputStream = getVfs().getEditableLocation().get(fileName).getInputStream();
            return internalGetInfo().getDecryptedConfigInputStream(fileName, configInputStream);
        } catch (FS20CryptoServiceException | ArchiveException e) {
            LOGGER.error(".getConfigInputStream: problem while getting config stream: ", e);
            throw ItemException.wrap(e);
        }
    }

	/**
	 * Runs the base temporary save, then a time manipulation check that aborts with a wrapped
	 * exception before the configuration and header are written, then streams the configuration
	 * back through a new loader and finally rewrites the header.
	 */
	@Override
	protected void saveTemporary(boolean skipDirtyFlag) throws ItemException {
		
        super.saveTemporary(skipDirtyFlag);

        try {
            checkTimeManipulation();
        } catch (TimeManipulationException tme) {
            throw ItemException.wrap(tme);
        }

        // get config loader and let it stream back to archive
        getConfigLoader().save();
		
		saveHeader();
	} 


	/**
	 * Validate/Save the header data
	 * @throws ItemException
	 */
	protected void saveHeader() throws ItemException {
		// save changes of crypto header
        try {
            // The project id is refreshed from the root element's siteUniqueId on every save,
            // replacing the empty value set at creation, before the header is saved with the
            // current _ks.
            internalGetInfo().cryptoHeaderUpdate(CryptoHeader.Property.PROJECTID, getSiteId());
			internalGetInfo().saveHeader(_ks);
		} catch (ArchiveException | FS20CryptoServiceException | IOException e) {
			throw ItemException.wrap(e);
		}
	}
	
    /**
     * Name is businessChannelId_directoryName; if the id cannot be read the error is logged and
     * the prefix stays default, giving default_ followed by the directory name, and a null id
     * becomes null through String.valueOf.
     */
    @Override
    protected String getHandoverBackupName() {
        String bcId = "default";
        try {
            bcId = internalGetInfo().getBusinessChannelID();
        } catch (TimeManipulationException|ItemException e) {
            LOGGER.error(".getHandoverBackupName: ", e);
        }
        return new StringBuilder( String.valueOf(bcId) ).append("_").append(getSiteInfo().getDirectoryName()).toString();
    }

    /**
     * Only metadata versions that BDVUtils treats as single-configuration versions are handled by
     * this class.
     */
    static boolean canProcessVersion(Version version) {
        return BDVUtils.isSingleConfigVersion(version);
    }
    
    /**
     * A new SingleConfigurationLoader bound to this site is created on each call, including the
     * one in saveTemporary.
     */
    @Override
    public ConfigurationLoader getConfigLoader() {
        return new SingleConfigurationLoader(this);
    }
    
    @Override
    public Collection<Loader> getPanelLoaders() {
        // Empty immutable list, so callers get no per-panel loaders from this site.
        return Collections.emptyList();
    }
    
    /**
     * Opening an existing site: the info object reads its header from the archive locations, the
     * keystore is looked up by the header's business channel and project ids, and a header that
     * fails validation aborts with an error naming crypto.xml under the original location.
     */
    @Override
    protected void initItemInfo(Version version) throws ItemException {
        setLoadPolicy(new FscLoadPolicy(version));
        installSecurityProvider(version);
        
        internalSetInfo(new EncryptedSiteInfoImpl( getVfs().getOriginalLocation(), getVfs().getEditableLocation()));
        _ks = IdentityManager.getInstance().getIdentity(
                internalGetInfo().getBusinessChannelID(), 
                internalGetInfo().getProjectID());
        if (!internalGetInfo().isHeaderValid(_ks)) {
            throw ItemException.createCryptoHeaderNotValidError(
                    getVfs().getOriginalLocation().getAbsolutePath() + File.separator + CRYPTO_HEADER_FILENAME);
        }
    }

	@Override
	public String getSiteId() {
        // Reads siteUniqueId from the site info element under the root element; a stored value
        // that is not a String makes the cast throw.
        return (String)SiteElementUtils.getSiteInfoElement(getRootElement()).get("siteUniqueId");
	}

	private void installSecurityProvider(Version mdVersion) {
        // Versions at or above 70.17.0 switch crypto service and keystore handling to the standard
        // provider, older ones to backwards compatibility; for example 70.16.x takes the else
        // branch. Both branches reset the IdentityManager id cache so identities are looked up
        // again under the chosen provider.
        if (!NEW_BC_VERSION.isGreaterThan(mdVersion)) {
            CryptoServiceFactory.switchToStandard();
            KeyStoreBase.switchToStandard();
            IdentityManager.getInstance().resetIDCache();
        } else {
            CryptoServiceFactory.switchToBackwardsCompatibility();
            KeyStoreBase.switchToBackwardsCompatibility();
            IdentityManager.getInstance().resetIDCache();
        }   	
	}


	/**
	 * @return the version of the content of the Crypto Header file
	 */
	protected String getCryptoHeaderVersion() {
		return _cryptoHeaderVersion;
	}


	/**
	 * @param cryptoHeaderVersion the version of the content of the Crypto Header file
	 */
	protected void setCryptoHeaderVersion(String cryptoHeaderVersion) {
		_cryptoHeaderVersion = cryptoHeaderVersion;
	}
	
	protected EncryptedSiteInfoImpl internalGetInfo() {
		// Returns null until an initItemInfo overload has run.
		return _info;
	}
	
	protected void internalSetInfo(EncryptedSiteInfoImpl info) {
		_info = info;
	}

}

package com.siemens.fsp.f20.fu20.item.bdv;

import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import javax.naming.NamingException;

public abstract class BDVUtils {

    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), BDVUtils.class);

    /**
     * Inclusive: 22.2.0 against 22.2.0 gives true.
     */
    public static boolean greaterOrEqualTo(Version tobeChecked, Version checkedAgainst) {
    	if (tobeChecked.isGreaterThan(checkedAgainst) || tobeChecked.equals(checkedAgainst)) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    /**
     * Exact negation of greaterOrEqualTo.
     */
    private static boolean lowerThan(Version tobeChecked, Version checkedAgainst) {
    	if (tobeChecked.isGreaterThan(checkedAgainst) || tobeChecked.equals(checkedAgainst)) {
    		return false;
    	} else {
    		return true;
    	}
    }
    
    /**
	 * <p>
	 * Checks if the given name of a directory indicates it being a BDV
	 * directory of a finalized BDV.
	 * </p>
	 * 
	 * 
	 * @param directoryName
	 * @return <b>true</b> if the BDV is considered finalized; <b>false</b>
	 *         otherwise or if the name can not be decoded.
	 * 
	 */
    public static boolean isFinalized(String directoryName){
    	
    	// getting version of the bdvName
    	 BDVNameDecoder decoder;
    	// A name that cannot be decoded is never considered finalized.
    	try {
			decoder = new BDVNameDecoder(directoryName);
		} catch (NamingException e) {
			LOGGER.debug(".isFinalized: failed to decode " + directoryName + " as BDV name.",e);
			return false;
		}    	
    	
    	// decide whether a BDV is finalized
    	final boolean FINALIZED_EXTENSION = directoryName.endsWith(".eBDV");
    	// Threshold is inclusive: metadata 22.2.0 is protectable, 22.1.x is not.
    	final boolean PROTECTABLE_VERSION = greaterOrEqualTo(decoder.getMetadataVersion(), BDVSettings.PROTECTABLE_VERSION);
    	boolean finalized;
    	
    	// Outcome: ".eBDV" and protectable gives finalized; ".eBDV" below 22.2.0 is logged as an
    	// error and not finalized; another extension and protectable gives not finalized; another
    	// extension below 22.2.0 gives finalized.
    	if(FINALIZED_EXTENSION){
    		if(PROTECTABLE_VERSION){
    			finalized = true;
    		} else {
        		LOGGER.error(".isFinalized: BDV with version <" +
        				BDVSettings.PROTECTABLE_VERSION + " should never have extension " +
        				".eBDV");	
    			finalized =  false;
    		}
    	}else{
    		if(PROTECTABLE_VERSION){
            	// protectable version without .eBDV extension
        		LOGGER.debug(".isFinalized: The BDV " +
        				"directory name " + directoryName + " is not considered to be " +
        				"a name of a finalized BDV.");
            	finalized = false;
    		} else {
        		// BDV has extension other than .eBDV and version less than
            	// 22.2
    			finalized = true;
    		}
    	}
    	
    	return finalized;
    }

    
    /**
	 *  Checks if the BDV is protected.
	 * 
	 * @param directoryName
	 * @return <b>true</b> if the BDV has extension <b>.eBDV</b> <b>false</b> otherwise.
	 */    
    public static boolean isProtected(String directoryName) {
    	// endsWith is case-sensitive, so a name ending in ".ebdv" is not protected.
    	final boolean FINALIZED_EXTENSION = directoryName.endsWith(".eBDV") ;

    	return FINALIZED_EXTENSION;
    }
    
    
	/**
	 * Generates a file system save and machine-readable version of the BDV id
	 * including the EXTENSION that informs about the storage type of this BDV
	 * (eBDV or BDV).
	 * 
	 * @param bdvId
	 * @return storage name, or "bdv not decodable" if the id can not be decoded
	 */
    public static String generateDefaultStorageName(final String bdvId) {
        BDVNameDecoder decoder;
        // Returned unchanged when decoding fails, so callers get this text rather than null.
        String bdvName = "bdv not decodable";
		try {
			decoder = new BDVNameDecoder(bdvId);
			bdvName = decoder.getId();
			
			// Example: an id decoding to metadata 22.2.0 gets ".eBDV", one with 22.1.x gets
			// ".BDV".
			if ( greaterOrEqualTo( decoder.getMetadataVersion(), BDVSettings.PROTECTABLE_VERSION ) ) {
				bdvName += ".eBDV";
			} else {
				bdvName += ".BDV";
			}

		} catch (NamingException e) {
			LOGGER.error(".generateDefaultStorageName: Failed to decode BDV id " + bdvId, e);
		}


        return bdvName;
    }

    
	/**
	 * Generates the storage name of a BDV loaded in the BDV tool: a BDV that is
	 * neither protected nor finalized gets ".BDV" replaced by ".eBDV"
	 * (e.g. ml .. 22.0.V17.FS20.regular.eBDV ).
	 * @param bdvId
	 * @return storage name
	 */
    public static String generateBDVToolStorageName(String bdvId) {
    	
    	String bdvSiteStorageName = bdvId;
    	
    	if(protectToStore(bdvSiteStorageName)){
    		// String.replace changes every occurrence of ".BDV" in the name, not just the suffix.
    		bdvSiteStorageName = bdvSiteStorageName.replace(".BDV", ".eBDV");
    		LOGGER.debug(".generateBDVToolStorageName: The loaded BDV is not protected."
		    		+ " It will be protected in the site as " + bdvSiteStorageName);
    	}    	
    	
		return bdvSiteStorageName;
    }

    private static boolean protectToStore(String bdvName){
    	
    	boolean protect=false;
    	
    	// True for a name without ".eBDV" that is not finalized: a protectable version, or a name
    	// that cannot be decoded.
    	if(!isProtected(bdvName) && !isFinalized(bdvName)){
    		protect = true;
    	}
    	
    	return protect;
    }
    
    /**
     * Checks whether a BDV of the given version is stored encrypted.
     *
     * @param version
     * @return true for versions from the protectable version on
     */
    public static boolean isStoredEncryptedInSite(Version version) {

        return greaterOrEqualTo(version, BDVSettings.PROTECTABLE_VERSION);
    }

    /**
     * True only below 17.0.0.
     */
    public static boolean isPlainConfigVersion(Version version) {
    	return lowerThan(version, BDVSettings.SECURITY_METADATA_VERSION);
    }

	/**
	 * True from 17.0.0 inclusive up to 31.1.0 exclusive; together with the plain and split checks
	 * each version falls in exactly one group.
	 */
	public static boolean isSingleConfigVersion(Version version) {
		if (lowerThan(version, BDVSettings.SPLIT_CONFIG_VERSION)
				&& greaterOrEqualTo(version, BDVSettings.SECURITY_METADATA_VERSION)) {
			return true;
		}
		return false;
	}
	
    public static boolean isSplitConfigVersion(Version version) {
    	// True from 31.1.0 on, inclusive.
    	return greaterOrEqualTo(version, BDVSettings.SPLIT_CONFIG_VERSION);
    }
    
    
    public static boolean supportsSecurity(String bdvName){
    	
    	// getting version of the bdvName
    	 BDVNameDecoder decoder;
    	try {
			decoder = new BDVNameDecoder(bdvName);
		} catch (NamingException e) {    		
			LOGGER.debug(".supportsSecurity: failed to decode " + bdvName + " as BDV name.",e);
			// A name that cannot be decoded is reported as not supporting security.
			return false;
		}    	
    	
    	// decide whether a BDV supports security by its major metadata version
    	final boolean PROTECTABLE_VERSION = decoder.getMetadataVersion().getMajorComponent()>=(BDVSettings.SECURITY_METADATA_VERSION.getMajorComponent());
    	if(PROTECTABLE_VERSION){
    		return true;
    	} else {
    		return false;
    	}
    }    
}

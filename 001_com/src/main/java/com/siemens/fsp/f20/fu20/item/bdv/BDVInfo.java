package com.siemens.fsp.f20.fu20.item.bdv;

import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVMode;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

import java.net.URL;
import java.util.Collection;
import java.util.Locale;

/** 
 * This is the interface to the information about different types of BDVs
 * 
 *
 */
public interface BDVInfo extends BaseInfo {

    /**
     * Returns the schema version of the BDV descriptor file 
     * read by this Info object.
     *
     * @return schema version
     */
    int getVersion();

    /**
     * Identifies a variant of a BDV that is considered to be used for the
     * same purpose as another BDV with the same version and id but a different
     * variant.
     * 
     * Example BDV:
     * ml.FusionPlus.20.0.V17.0.FS20.regular
     * 
     * version: 20
     * variant: V17.0.FS20.regular
     *
     * @return variant
     */
    String getVariant();

    /**
     * Returns the metadata version of the BDV, e.g. <code>20.1.0</code>.
     * 
     * @return metadata version
     */
    Version getMetadataVersion();

    /**
     * BDV might support several languages.
     * 
     * This method returns the supported languages.
     * 
     * @return languages
     */
    Collection<Locale> getLanguages();

    String getCountryCode();

    /**
     * Returns the distribution channel of the BDV.
     * 
     * @return distributionChannel
     */
    String getDistributionChanel();

    /**
     * Compares two versions of the same BDV. The BDV versions must be known.
     *
     * @param checkedPartner version to be compared
     * @return true if new version contains at least one higher identifier
     */
    boolean isNewer(BDVInfo checkedPartner);

    /**
     * Compares two versions of the same BDV. The BDV versions must be known.
     *
     * @param checkedPartner version to be compared
     * @return true if new version is really equal
     */
    boolean isEqual(BDVInfo checkedPartner);

    /**
     * Compares two download files to recognize whether they represent the same
     * BDV in the same version regardless of their file size. But not the same
     * date!
     *
     * @param checkedPartner version to be compared
     * @return true if new version is really equal
     */
    boolean isSameVersion(BDVInfo checkedPartner);

    /**
     * Compares two versions of the same BDV. The BDV versions must be known.
     *
     * @param checkedPartner version to be compared
     * @return true if new version is compatible
     */
    boolean isCompatible(BDVInfo checkedPartner);

    /**
     * Check the convertability of two BDVs. Version and variant <b>must</b> be
     * equal of the BDVs to check.
     *
     * @param checkedPartner other BDV to check
     * @return true if BDV describe can be converted into old format
     */
    boolean isConvertable(BDVInfo checkedPartner);
    
    boolean supportsSecurity();
    
    /**
	 * Returns the lifecycle of this BDVInfo. A finalized BDV is a BDV 
	 * that can not or should not be modified any more.
	 * 
	 * @return <b>true</b> if this BDVInfo is finalized; <b>false</b> if this
	 * 			BDVInfo has an experimental status.
	 */
	boolean isFinalized();
	
	/**
	 * Returns the location, where this BDVInfo object can extract its serialized
	 * content. This URL is used as base of relative paths within the BDV.
	 *
	 * @return the extract location
	 */
	URL getExtractLocation();

    
    String getPlainFilename();
    
    /**
     * Returns the description defined in the BDVSelection element.
     * @return BDV description for user specific visualisation 
     */
    String getBDVDescription();    
    
    BDVMode getMode();
}

package com.siemens.fsp.f20.fu20.item.bdv;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

/** 
 * This interface centralizes the settings of the BDV 
 * Feature catalogs
 * 
 *
 */

public interface BDVSettings {

	/** Defines the Metadata version from which on a BDV is secured */
    public static final Version SECURITY_METADATA_VERSION = new Version(17, 0, 0);
    /**
     * From this metadata version on, BDVUtils gives BDVs the ".eBDV" storage name and treats them
     * as finalized only with that extension.
     */
    public static final Version PROTECTABLE_VERSION = new Version(22, 2, 0);
    /**
     * Versions from here on count as split config; from SECURITY_METADATA_VERSION up to, but not
     * including, this one they count as single config.
     */
    public static final Version SPLIT_CONFIG_VERSION = new Version(31, 1, 0);
    /**
     * Kept as a string, so it must be compared as text, not as a number.
     */
    public static final String XS_DISTRIBUTION_CHANNEL = "2";
    
}

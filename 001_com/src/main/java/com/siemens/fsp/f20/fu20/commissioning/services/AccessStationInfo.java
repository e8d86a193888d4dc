package com.siemens.fsp.f20.fu20.commissioning.services;

import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;

/**
 * Stores information about a panel.
 */
@SuppressWarnings("PMD.TooManyMethods")
public class AccessStationInfo extends StationInfo {

    /**
     * The enumeration of the available use cases.
     */
    public enum UseCase {
        /**
         * The use case is undefined.
         */
        UNDEFINED,
        
        /**
         * Initialize a station.
         */
        INITIALIZE_STATION,
        
        /**
         * Initialize a station by means of business channel.
         */
        INITIALIZE_STATION_WITH_BC,
        
        /**
         * Download site configuration from one or more Stations.
         */
        DOWNLOAD_SITE_CONFIGURATION,

        /**
         * Create site configuration by upload.
         */
        CREATE_SITE_BY_UPLOAD,
        
        /**
         * Write embedded backup.
         */
        BACKUP_EMBEDDED_CONFIGURATION,
        
        /**
         * Upload site configuration.
         */
        UPLOAD_SITE_CONFIGURATION,
        
        
        /**
         * Upload event memory of a site.
         */
        UPLOAD_SITE_EVENT_MEMORY,
        
        /**
         * Upload diagnosis data of a site.
         */
        UPLOAD_SITE_DIAGNOSIS,

        
        /**
         * Upload log-file of a site.
         */
        UPLOAD_SITE_LOG_FILES,
        
        /**
         * Download audio library of selected Stations.
         */
        DOWNLOAD_AUDIO_LIBRARY,
        
        /**
         * Update firmware.
         */
        FIRMWARE_UPDATE;
    }
    
    /**
     * The site configuration of the panel.
     */
    private Site _siteConfig = null;
    /**
     * The embedded backup configuration which should be stored to hard disk.
     */
    private Site _embeddedBackupSiteConfig = null;
    
    /**
     * The business channel of the panel (including all parent channels).
     */
    private String _stationBCID = OrganizationUnit.NO_ORG_UNIT.getID();
    /**
     * The business channel of the site configuration.<br>
     * Allow setting a different value as it is for the panel.
     */
    private String _siteConfigBCID = OrganizationUnit.NO_ORG_UNIT.getID();    
    /**
     * The project identifier number of the site configuration<br>
     * Allow setting different value as it is for the panel.
     */
    private String _siteConfigProjectID = null;
    /**
     * The BDV Name identifier derived from the site configuration<br>
     * Allow setting different value from the panels.
     */
    private BDVNameDecoder _siteConfigBDVIdentifier = null;
    /**
     * Flag defining if the upload is station wide or for only the currently available event
     * memory data set.
     */
    private boolean _stationWideEventMemoryUpload = false;
        
    /**
     * The UTC at which the global configuration element was modified using the tool last time.
     */
    private long _siteGlobalConfigElemConfigChangeOnToolUtc = 0L;    
    /**
     * The use case for this upload/download.
     */
    private UseCase _upDownloadUseCase = UseCase.UNDEFINED;
    
    /**
     * Constructor.
     */
    public AccessStationInfo() {
        
    }
    
    /**
     * Constructor.
     * 
     * @param stationBCID The station business channel identifier.
     */
    public AccessStationInfo(final String stationBCID) {
        // The constructor stores the given identifier as is, so a null here replaces the
        // NO_ORG_UNIT default that the no-argument constructor keeps.
        _stationBCID = stationBCID;
    }
    
    /**
     * Sets the use case.
     * 
     * @param commissioningUseCase Denotes the use case of the commissioning.
     */
    public final void setUseCase(final UseCase commissioningUseCase) {
        // No check is made here, so null is accepted and getUseCase then returns null instead of
        // UNDEFINED.
        _upDownloadUseCase = commissioningUseCase;
    }
    
    /**
     * Returns the use case.
     * 
     * @return The use case for the commissioning.
     */
    public final UseCase getUseCase() {
        return _upDownloadUseCase;
    }
    
    /**
     * Sets the site configuration. The old configuration will be overwritten.
     * 
     * @param siteConfig The new site configuration.
     */
    public final void setSiteConfig(final Site siteConfig) {
        // Only the reference is stored, so later changes to the Site object are visible through
        // this holder.
        _siteConfig = siteConfig;
    }

    /**
     * Returns the site configuration.
     * 
     * @return The site configuration for this panel; maybe null.
     */
    public final Site getSiteConfig() {
        return _siteConfig;
    }
    
    
    /**
     * Sets the embedded backup configuration.
     * 
     * @param embBup The new backup configuration which should be stored to hard disk.
     */
    public final void setEmbeddedBackupSiteConfig(final Site embBup) {
        // Kept apart from the site configuration so that a backup can be held while another
        // configuration is being worked on; both may be null.
        _embeddedBackupSiteConfig = embBup;
    }
    
    /**
     * Returns the embedded backup configuration.
     * 
     * @return The backup configuration which should be stored to hard disk.
     */
    public final Site getEmbeddedBackupSiteConfig() {
        return _embeddedBackupSiteConfig;
    }
    
    /**
     * Sets the station business channel identifier. The old station business channel identifier will be overwritten.
     * 
     * @param channelID The new station business channel.
     */
    public final void setStationBCID(final String channelID) {
        // Overwrites the value set by the constructor and accepts null, so callers reading it must
        // not rely on the NO_ORG_UNIT default.
        _stationBCID = channelID;
    }

    /**
     * Returns the station business channel identifier.
     * 
     * @return The station business channel identifier for this panel.
     */
    public final String getStationBCID() {
        return _stationBCID;
    }
    
    
    /**
     * Sets the business channel of the site configuration to be uploaded to a different value than the original panels.
     * OrganizationUnit.NO_ORG_UNIT is the default.
     * 
     * @param siteConfigBCID The new site Config Business Channel.
     */
    public final void setSiteConfigBCID(final String siteConfigBCID) {
        // This is independent of the station channel; changing one never changes the other.
        _siteConfigBCID = siteConfigBCID;

    }

    /**
     * Returns the business channel used in the site configuration.
     * This value could be different from the panels.
     * 
     * @return The business channel identifier used in the site configuration.
     */
    public final String getSiteConfigBCID() {
        return _siteConfigBCID;
    }
    
    
    /**
     * Sets the project ID to be uploaded to a different value than the original panels.
     * 
     * @param siteConfigProjectID The new site configuration project ID.
     */
    public final void setSiteConfigProjectID(final String siteConfigProjectID) {
        // Stays null until set, so null means no override was given for the project ID.
        _siteConfigProjectID = siteConfigProjectID;
    }

    /**
     * Returns the project ID used in the site configuration.
     * This value could be different from the panels.
     * 
     * @return The project ID value used in the site configuration.
     */
    public final String getSiteConfigProjectID() {
        return _siteConfigProjectID;
    }

    
    
    /**
     * Sets the site configuration BDVName Decoder.
     * 
     * @param siteConfigBDVIdentifier The BDVName Decoder.
     */
    public final void setSiteConfigBDVIdentifier(final BDVNameDecoder siteConfigBDVIdentifier) {
        // Stays null until set; no decoding happens here and the decoder is stored as given.
        _siteConfigBDVIdentifier = siteConfigBDVIdentifier;
    }

    /**
     * Returns the site configuration BDV Identifier.
     * 
     * @return The BDVName Decoder value for site Archive.
     */
    public final BDVNameDecoder getSiteConfigBDVIdentifier() {
        return _siteConfigBDVIdentifier;
    }

    /**
     * Returns the station wide events upload flag.
     * 
     * @return true in case all station wide event memory data is required; else false.
     */
    public final boolean isStationWideEventMemoryUpload() {
        return _stationWideEventMemoryUpload;
    }
    
    /**
     * Sets the station wide events upload flag.
     * 
     * @param stationWideEventsUpload Set to true in case all station wide event memory
     *  data is required; else false.
     */
    public final void setStationWideEventMemoryUpload(final boolean stationWideEventsUpload) {
        // This flag defaults to false, which limits the upload to the currently available event
        // memory data set.
        _stationWideEventMemoryUpload = stationWideEventsUpload;
    }

    /**
     * Sets the UTC at which the global configuration element was modified using the tool last time.
     * 
     * @param valueUtc The new UTC.
     */
    public final void setSiteGlobalConfigChangeOnTool(final long valueUtc) {
        // Zero is the default and also what an unset timestamp looks like, so a real value of zero
        // cannot be told apart from no value.
        _siteGlobalConfigElemConfigChangeOnToolUtc = valueUtc;
    }
    
    /**
     * Returns the UTC at which the global configuration element was modified using the tool last time.
     * 
     * @return The UTC.
     */
    public final long getSiteGlobalConfigChangeOnTool() {
        return _siteGlobalConfigElemConfigChangeOnToolUtc;
    }
    
}

package com.siemens.fsp.f20.fu20.commissioning.services;

/**
 * Contains the timestamps for a panel indicating when a configuration change occurred.
 */
public final class ConfigurationChangeTimestamps {
    
    /**
     * The UTC at which the global configuration element was modified using the tool last time.
     */
    private long _globalConfigElemChangeOnToolUtc = 0L;
    
    /**
     * The UTC at which a configuration of a panel element was modified using the tool last time.
     */
    private long _panelElemChangeOnToolUtc = 0L;
    
    /**
     * The UTC at which a configuration of a panel element was modified on the panel last time.
     */
    private long _panelElemChangeOnPanelUtc = 0L;
    
    /**
     * The UTC at which a configuration of persistent process data of a panel element was modified on the panel last time.
     */
    private long _persistentProcessDataChangeOnPanelUtc = 0L;
    
    
    /**
     * Constructor.
     */
    public ConfigurationChangeTimestamps() {
    }

    
    /**
     * Returns the UTC at which the global configuration element was modified using the tool last time.
     * 
     * @return The UTC.
     */
    public long getGlobalConfigChangeOnTool() {
        // Every timestamp in this class starts at 0L, so an unset value always compares as older
        // than any positive value that has been set.
        return _globalConfigElemChangeOnToolUtc;
    }
    
    /**
     * Returns the UTC at which a configuration of a panel element was modified using the tool last time.
     * 
     * @return The UTC.
     */
    public long getConfigChangeOnTool() {
        return _panelElemChangeOnToolUtc;
    }

    /**
     * Returns the UTC at which a configuration of a panel element was modified on the panel last time.
     * 
     * @return The UTC.
     */
    public long getConfigChangeOnPanel() {
        // Only StationInfo.isRemoteConfigChange compares this value; isLocalConfigChange ignores
        // it.
        return _panelElemChangeOnPanelUtc;
    }
    
    
    /**
     * Returns the UTC at which a configuration of an persistent process data element was modified on the panel last time.
     * 
     * @return The UTC.
     */
    public long getPersistentProcessDataChange() {
        // Only isRemotePersistentProcessDataChange reads this value, and it is kept separate from
        // the configuration change checks.
        return _persistentProcessDataChangeOnPanelUtc;
    }

    /**
     * Sets the UTC at which the global configuration element was modified using the tool last time.
     * 
     * @param valueUtc The new UTC.
     */
    public void setGlobalConfigChangeOnTool(final long valueUtc) {
        // No ordering or range check is made, so a smaller value can replace a larger one and
        // reverse the result of the comparisons.
        _globalConfigElemChangeOnToolUtc = valueUtc;
    }

    /**
     * Sets the UTC at which a configuration of a panel element was modified using the tool last time.
     * 
     * @param valueUtc The new UTC.
     */
    public void setConfigChangeOnTool(final long valueUtc) {
        _panelElemChangeOnToolUtc = valueUtc;
    }
    
    /**
     * Sets the UTC at which a configuration of a panel element was modified on the panel last time.
     * 
     * @param valueUtc The new UTC.
     */
    public void setConfigChangeOnPanel(final long valueUtc) {
        _panelElemChangeOnPanelUtc = valueUtc;
    }

    /**
     * Sets the UTC at which a configuration of an persistent process data element was modified on the panel last time.
     * 
     * @param valueUtc The new UTC.
     */
    public void setPersistentProcessDataChange(final long valueUtc) {
        _persistentProcessDataChangeOnPanelUtc = valueUtc;
    }

}

package com.siemens.fsp.epos.il_impl;

import com.siemens.fsp.epos.il.HistoryServerConfig;

/**
 * This class implements interface HistoryServerConfig.
 * It is immutable.
 */
class HistoryServerConfigImpl implements HistoryServerConfig {
    /**
     * The fields are assigned only in the constructor and have no setters, which is what keeps
     * instances immutable in practice.
     */
    private int guaranteeLastEntries;
    private int guaranteeLastAlarms;
    private int guaranteeLastIsolations;
    private int guaranteeLastActivations;

    //--------------------------------------------------------------------------------------------
    /**
     * Creates a new instance of immutable type
     * <code>HistoryServerConfigImpl</code> representing the HistoryServerConfig for
     * the configured locales at the history server configuration
     * parameters.
     *
     * Parameters:
     * <br><code>guaranteeLastEntries</code>
     * The number of entries that should be guaranteed, that they are not deleted
     * in case of a storeEntry-request. This is valid for all channels
     * that are not mentioned within guaranteeLastAlarms, guaranteeLastIsolations
     * or guaranteeLastActivations. Must not be negative.
     * @param guaranteeLastAlarms The same for Alarms. Must not be negative.
     * @param guaranteeLastIsolations The same for Isolation consumers. Must not be negative.
     * @param guaranteeLastActivations The same for Traffic Object activations. Must not be negative.
     */
    public HistoryServerConfigImpl(int guaranteeLastEntries, int guaranteeLastAlarms,
            int guaranteeLastIsolations, int guaranteeLastActivations) {
        // The constructor doesn't check that values are non-negative. The documented range is left
        // to the caller.
        this.guaranteeLastEntries = guaranteeLastEntries;
        this.guaranteeLastAlarms = guaranteeLastAlarms;
        this.guaranteeLastIsolations = guaranteeLastIsolations;
        this.guaranteeLastActivations = guaranteeLastActivations;
    }
    
    //-----------------------------------------------------------------------------------
    /**
     * Returns the number of entries that should be guaranteed, that they are not
     * deleted in case of a storeEntry-request for all channels
     * of type alarm. Must not be negative.
     */
    public int getGuaranteeLastAlarms() {
        return guaranteeLastAlarms;
    }

    //-----------------------------------------------------------------------------------
    /**
     * Returns the number of entries that should be guaranteed, that they are not
     * deleted in case of a storeEntry-request. This is valid for all channels
     * that are not mentioned within getGuaranteeLastAlarms(), getGuaranteeLastIsolations()
     * or getGuaranteeLastActivations(). Must not be negative.
     */
    
    public int getGuaranteeLastEntries() {
        return guaranteeLastEntries;
    }

    //-----------------------------------------------------------------------------------
    /**
     * Returns the number of entries that should be guaranteed, that they are not
     * deleted in case of a storeEntry-request for all channels
     * of type isolation. Must not be negative.
     */
    public int getGuaranteeLastIsolations() {
        return guaranteeLastIsolations;
    }

    //-----------------------------------------------------------------------------------
    /**
     * Returns the number of entries that should be guaranteed, that they are not
     * deleted in case of a storeEntry-request for all channels
     * of type trafficObjectActivation. Must not be negative.
     */
    public int getGuaranteeLastActivations() {
        return guaranteeLastActivations;
    }

    //-----------------------------------------------------------------------------------
    /**
     * Returns a String representation of this history server configuration.
     *
     * @return a textual representation of this History Server Config object.
     */
    public String toString() {
        // The output format is fixed as
        // [guaranteeLastEntries:n,guaranteeLastAlarms:n,guaranteeLastIsolations:n,guaranteeLastActivations:n].
        StringBuffer sb = new StringBuffer("[");
        sb.append("guaranteeLastEntries:").append(guaranteeLastEntries).append(",");
        sb.append("guaranteeLastAlarms:").append(guaranteeLastAlarms).append(",");
        sb.append("guaranteeLastIsolations:").append(guaranteeLastIsolations).append(",");
        sb.append("guaranteeLastActivations:").append(guaranteeLastActivations);
        sb.append("]");
        return sb.toString();
    }
}

/*
 * Exposes four int settings, one each for alarms, entries, activations and isolations.
 */
package com.siemens.fsp.epos.il;

public interface HistoryServerConfig {

    public int getGuaranteeLastAlarms();

    public int getGuaranteeLastEntries();

    public int getGuaranteeLastActivations();

    public int getGuaranteeLastIsolations();

}

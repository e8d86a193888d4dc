package com.siemens.fsp.epos.hs;

/**
 * HistoryExport
 */

public interface HistoryExport {
	
    /**
     * Reads at most maxAmount bytes per call; close() ends the export.
     */
    byte[] read(int maxAmount);

    void close();

    /**
     * returns the recalculated startdistance after creation. The returnValue can be 0 if all history data has to be read from
     * the cds.
     *
     * @return
     */
    int getEndDistance();

}

package com.siemens.fsp.epos.hs_impl;

/**
 *
 * This interface is needed as {@link HSServices} can't be extended with package private
 * method in history entry implementation. (dependency inversion) 
 * 
 */
public interface HistoryEntryHSServices extends HSServices {

    /**
     * Package-private implementation type, kept out of HSServices itself.
     */
    void storeHistoryEntry(HistoryEntryImpl aHistoryEntry);
}

package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryEntry;

/**
 * History Server services used by the local history memory.
 */

public interface LHmemHSServices extends HSServices {

    /**
     * Creates an error history entry for a given source and a reason.
     * 
     * @param source
     *            the source
     * @param reason
     *            the reason
     * @return the error history entry
     */
    HistoryEntry createErrorHistoryEntry(String source, String reason);

   
}

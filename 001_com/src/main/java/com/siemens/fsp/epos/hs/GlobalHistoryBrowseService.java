package com.siemens.fsp.epos.hs;

/**
 * GlobalHistoryBrowseService
 */

public interface GlobalHistoryBrowseService extends HistoryBrowseService {

    /**
     * The primary and secondary filter are the ones handed to createGlobalHistoryBrowseService.
     */
    HistoryFilter getPrimaryFilter();

    HistoryFilter getSecondaryFilter();

    boolean getReadAlsoFutureEntries();

    HistoryStartPosition getStartPosition();

    long getStartDateTime();

    /**
     * Returns the start position an internal endDistance calculated from the startPosition.
     */
    int getStartingEndDistance();

    HistoryBrowseCache getHistoryBrowseCache();

    /**
     * The hosts whose history this global service reads.
     */
    int[] getConcernedHostIds();

    int getDataBlockSize();
}

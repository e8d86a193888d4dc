package com.siemens.fsp.epos.hs;

/**
 * HistoryBrowseService
 */

public interface HistoryBrowseService {
	
    /**
     * get the next history entry. if no more history is available for the specified direction before endDistance then null will be
     * returned.
     * This decouples serialization from access
     * @return
     */
    HistoryEntry readNext();

    /**
     * Same as readNext but returns the encoded bytes, so callers that only forward data skip
     * decoding.
     */
    byte[] readNextSerialized();

    /**
     * skip the next history entry in the corresponding direction. if there is no more history entry in the corresponding direction,
     * then the skip will be repeated in the new direction. the behaviour is repeated as long as new data is avaiable.
     * the EOD Flag will be raised only if there is no further history entry in any direction.
     *
     * @return
     */
    boolean skipNext();

    /**
     * sets the Direction of the cache.
     *
     * @return
     */
    void setDirection(HistoryBrowseDirection direction);

    /**
     * returns the endDistance set to the instantiation of the service.
     *
     * @return
     */
    int getEndDistance();

    /**
     * the number of readable entries.
     *
     * @return
     */
    int getHistoryEntryCount();

    /**
     * get the status of the EODFlag.
     *
     * @return
     */
    boolean getEODStatus();

    /**
     * get the status of the WFDFlag.
     *
     * @return
     */
    boolean getWFDStatus();

    /**
     * set the name of the service. this name can be requested afterwards.
     * usefull to discriminate the same object created several times.
     *
     * @param name
     */
    void setName(String name);

    /**
     * get the previously set Name of the service.
     *
     * @return
     */
    String getName();

    /**
     * disposal of the service.
     */
    void dispose();
}

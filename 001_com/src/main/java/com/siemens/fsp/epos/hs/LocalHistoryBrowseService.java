package com.siemens.fsp.epos.hs;

/**
 * LocalHistoryBrowseService
 */

public interface LocalHistoryBrowseService extends HistoryBrowseService {
	
    // noAdditionalInterface specific for the local implementation.

}

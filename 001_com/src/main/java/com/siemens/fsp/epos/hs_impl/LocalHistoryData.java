package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryBrowseService;

/**
 * A HistoryBrowseData source is provided for the LocalHistoryBrowseService
 * class. 
 * 
 * 
 */
public interface LocalHistoryData extends LocalHistoryDataUpdate, HistoryBrowseService {

} //interface LocalHistoryData

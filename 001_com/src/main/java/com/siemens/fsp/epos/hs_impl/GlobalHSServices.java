package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.GlobalHistoryBrowseService;

/** This service interface extends HSServices.
 * @see com.siemens.fsp.epos.hs.GlobalHistoryServer
 * @see com.siemens.fsp.epos.hs.GlobalHistoryBrowseService
 * @see com.siemens.fsp.epos.hs.GlobalHistoryQueryService
 * @see HSServices
 */
public interface GlobalHSServices extends HSServices {

/** disposeGHBS method.
 * Releases the resources held for a GlobalHistoryBrowseService implementation.
 * @param ghbs Global History Browse Service implementation 
 */    
  public void disposeGHBS(GlobalHistoryBrowseService ghbs);

}

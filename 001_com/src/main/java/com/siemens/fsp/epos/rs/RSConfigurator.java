/*
 * Configuration of the request server: a writable host id, nine integer limits read by the server,
 * and two flags for whether element search and element category requests may be cached.
 */
package com.siemens.fsp.epos.rs;

/**
 * Configuration interface of the RequestServer.
 */
public interface RSConfigurator {
    void setHostId(int hostId);
    
    int getHostId();
    
    int getLimitCommandInfos();
    int getLimitElementMessages();
    int getLimitEposElementInfos();
    int getLimitEposElementInfosAllHosts();
    int getLimitElementCategoryInfos();
    int getLimitFeatureInfos();
    int getLimitChildList();
    int getLimitCommandParamsEnumArray();
    int getLimitCommandParamsEposObjIdArray();
    
    boolean getIsCachableElementSearchRequest();
    boolean getIsCachableElementCategoryRequest();
    
}

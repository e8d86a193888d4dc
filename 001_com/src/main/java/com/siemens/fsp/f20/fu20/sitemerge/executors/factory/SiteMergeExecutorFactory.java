package com.siemens.fsp.f20.fu20.sitemerge.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;

import java.io.File;
import java.util.Map;

/**
 * Creates site merge executors; obtain the instance through
 * AbstractSiteMergeExecutorFactory.getFactory so that calls pass the authorization proxy.
 */
public interface SiteMergeExecutorFactory {

    /**
     * Retrieves the site merge executor.
     * 
     * @param lrcServerAuthentication authentication to be used against the lrc
     *            server
     * 
     * @return the site merge executor
     */
    Executor getSiteMerge( Site site, File sourceConfiguration, String resultSiteFullPath, Map<ConfigElement, Integer> stationAddress, ServerAuthentication lrcServerAuthentication,
            boolean doNetworkReconfiguration );
}

/*
 * Builds SiteMerge executors from the merge inputs and hands out one lazily created factory
 * instance. AbstractSiteMergeExecutorFactory.getFactory obtains that instance through getInstance
 * and wraps it in an authorization proxy.
 */
package com.siemens.fsp.f20.fu20.sitemerge.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.f20.fu20.sitemerge.executors.SiteMerge;

import java.io.File;
import java.util.Map;

public final class SiteMergeExecutorFactoryImpl implements SiteMergeExecutorFactory {

    /**
     * Returns the site merge executor.
     * 
     * @return the site merge executor
     */
    @Override
    public Executor getSiteMerge( Site site, File sourceConfiguration, String resultSiteFullPath, Map<ConfigElement, Integer> stationAddress, ServerAuthentication lrcServerAuthentication,
            boolean doNetworkReconfiguration ) {
        // The constructor takes only the site, the source file and the authentication. The other
        // inputs are applied through setters before the executor is returned, so the caller
        // receives it fully configured.
        SiteMerge executor = new SiteMerge( site, sourceConfiguration, lrcServerAuthentication );
        executor.setStationAddress(stationAddress);
        executor.setDoNetworkReconfiguration( doNetworkReconfiguration );
        executor.setResultSiteName( resultSiteFullPath );
        return executor;
    }

    private static SiteMergeExecutorFactory _executorFactory = null;

    /**
     * Returns the instance of this factory.
     * 
     * @return the instance of this factory.
     */
    public static SiteMergeExecutorFactory getInstance() {
        // The instance is created on the first call, and because the constructor is private, this
        // method is the only way to obtain one.
        if ( _executorFactory == null ) {
            _executorFactory = new SiteMergeExecutorFactoryImpl();
        }
        return _executorFactory;
    }

    /**
     * Constructor.
     */
    private SiteMergeExecutorFactoryImpl() {
        // Construction by singleton pattern;
    }

}

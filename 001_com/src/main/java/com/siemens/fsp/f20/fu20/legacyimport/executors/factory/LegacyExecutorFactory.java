package com.siemens.fsp.f20.fu20.legacyimport.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Creates the executors of the legacy import; each call returns a new, unstarted executor.
 */
public interface LegacyExecutorFactory
{
    /**
     * site and hostPanel must not be null; the executors assert this when they are created.
     */
    Executor getLegacyImport(String legacyFileName, Site site, ConfigElement hostPanel);

    Executor getLegacyRemove(Site site, ConfigElement hostPanel);
}

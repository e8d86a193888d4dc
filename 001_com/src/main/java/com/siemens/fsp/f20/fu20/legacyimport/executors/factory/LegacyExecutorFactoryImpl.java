/*
 * Singleton implementation of LegacyExecutorFactory. Each method builds a fresh LegacyImport or
 * LegacyRemove for the given site and panel and makes it non-cancelable before returning it.
 * Callers reach it through the authorization proxy built in AbstractLegacyExecutorFactory.
 */
package com.siemens.fsp.f20.fu20.legacyimport.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.legacyimport.executors.LegacyImport;
import com.siemens.fsp.f20.fu20.legacyimport.executors.LegacyRemove;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

public final class LegacyExecutorFactoryImpl implements LegacyExecutorFactory
{
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final LegacyExecutorFactory INSTANCE = new LegacyExecutorFactoryImpl();

    public static LegacyExecutorFactory getInstance()
    {
        return INSTANCE;
    }

    private LegacyExecutorFactoryImpl()
    {
        // prevent instantiation
    }

    @Override
    public Executor getLegacyImport(final String legacyFileName, final Site site, final ConfigElement hostPanel)
    {
        LegacyImport executor = new LegacyImport(legacyFileName, site, hostPanel);
        executor.setCancelable(false);
        return executor;
    }

    @Override
    public Executor getLegacyRemove(final Site site, final ConfigElement hostPanel)
    {
        LegacyRemove executor = new LegacyRemove(site, hostPanel);
        executor.setCancelable(false);
        return executor;
    }
}

package com.siemens.fsp.f20.fu20.sibx.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.sibx.executors.SibxExport;

import java.util.List;

/**
 * Implementation of  getSibxExport executor factory.For creating new getSibxExport Executor instance
 */
public final class SibxExecutorFactoryImpl implements SibxExecutorFactory {

    private static SibxExecutorFactory executorFactory = null;

    /**
     * Gets the unique instance of this class.
     *
     * @return the executor factory
     */
    public static SibxExecutorFactory getInstance() {
        // Lazy singleton with no synchronization; concurrent first calls may create separate
        // instances.
        if (executorFactory == null) {
            executorFactory = new SibxExecutorFactoryImpl();
        }
        return executorFactory;
    }

    // private constructor to prevent objects from this class.
    private SibxExecutorFactoryImpl() {
    }

    @Override
    public Executor getSibxExport(Site site, List<ConfigElement> elements, String targetFileName) {
        SibxExport executor = new SibxExport(site, elements, targetFileName);
        // Every export executor is created cancelable, which is what makes the JobService cancel
        // checks in SibxExport reachable.
        executor.setCancelable(true);
        return executor;
    }
}

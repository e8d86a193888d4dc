package com.siemens.fsp.f20.fu20.bdvchecker.executors;

import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerService;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;

import java.util.Set;

/**
 * Factory for creating {@link BDVCheckExecutor} instances. 
 * 
 */
public final class BDVCheckExecutorFactoryImpl implements BDVCheckExecutorFactory {

    private static BDVCheckExecutorFactory _executorFactory = null;

    /**
     * Private constructor to prevent users from creating factory instances.
     */
    private BDVCheckExecutorFactoryImpl() {
    };

    /**
     * Gets the only existing factory instance.
     * 
     * @return the {@link BDVCheckExecutorFactory} instance
     */
    public static BDVCheckExecutorFactory getInstance() {
        // The null check is unsynchronized, so two threads at once can each create an instance;
        // the factory holds no state, so either instance works the same.
        if (_executorFactory == null) {
            _executorFactory = new BDVCheckExecutorFactoryImpl();
        }
        return _executorFactory;
    }

    @Override
    public Executor getBDVCheckExecutor(final Set<?> selectedCheckers, final String logFilePath, final BDV currentBDV,
            final BDVCheckerService service) {
        // Every call returns a new executor, so state such as the maximum severity is never shared
        // between runs.
        return new BDVCheckExecutor(selectedCheckers, logFilePath, currentBDV, service);
    }

}

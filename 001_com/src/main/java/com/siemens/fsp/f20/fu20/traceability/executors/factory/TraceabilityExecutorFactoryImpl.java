/*
 * Creates the executors that build trace reports and upload them to the server, all from one
 * factory instance made on the first getInstance call. Each getter returns a new executor per
 * call, filled with the given item and either a type scope or server authentication.
 */
package com.siemens.fsp.f20.fu20.traceability.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.f20.fu20.traceability.executors.BackgroundUploadTraceReports;
import com.siemens.fsp.f20.fu20.traceability.executors.CreateTraceReport;
import com.siemens.fsp.f20.fu20.traceability.executors.UploadTraceReports;

/**
 * Factory which creates Traceability executors.
 */
public final class TraceabilityExecutorFactoryImpl implements TraceabilityExecutorFactory {

    /**
     * Stays null until the first getInstance call creates it, then is returned on every later
     * call.
     */
    private static TraceabilityExecutorFactory _executorFactory = null;

    /**
     * Returns an instance of the factory.
     * 
     * @return an instance of the factory.
     */
    public static TraceabilityExecutorFactory getInstance() {
        if (_executorFactory == null) {
            _executorFactory = new TraceabilityExecutorFactoryImpl();
        }
        return _executorFactory;
    }

    /**
     * Private, so instances come only through getInstance.
     */
    private TraceabilityExecutorFactoryImpl() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Executor getCreateTraceReport(final BaseItem item, final ConfigElement typeScope) {
        // Report creation receives item and type scope through its constructor, whereas both
        // upload executors are filled through setters.
        return new CreateTraceReport(item, typeScope);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Executor getUploadTraceReports(final BaseItem item, final ServerAuthentication lrcServerAuthentication) {
        final UploadTraceReports executor = new UploadTraceReports();
        // Only this foreground upload is marked cancelable; the background upload executor never
        // has setCancelable called.
        executor.setCancelable(true);
        executor.setItem(item);
        executor.setLrcServerAuthentication(lrcServerAuthentication);

        return executor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Executor getBackgroundUploadTraceReports(final BaseItem item,
            final ServerAuthentication lrcServerAuthentication) {
        final BackgroundUploadTraceReports executor = new BackgroundUploadTraceReports();
        executor.setItem(item);
        executor.setLrcServerAuthentication(lrcServerAuthentication);

        return executor;
    }
}

/*
 * Runs three checks on one gateway in a fixed order: battery fill level, connectivity state, then
 * attenuation levels of connected devices, each through an executor from the shared Sphinx
 * executor factory. A failing check is logged and remembered but does not stop the following ones,
 * and once all three have run the last failure is rethrown. Each check gets one of three progress
 * ticks.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.services.executors.factory.AbstractSphinxServiceExecutorFactory;
import com.siemens.fsp.sphinx.services.executors.factory.SphinxServiceExecutorFactory;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

public class DiscoverAndDeviceListRetrievalPostProcessExecutor extends BaseServiceExecutor {

    private final static Log logger = LogFactory.getLog(DiscoverAndDeviceListRetrievalPostProcessExecutor.class);
    private static final String DEFAULT_IDENTIFICATION = "discoverAndDeviceListRetrievalPostProcess"; //$NON-NLS-1$
    /**
     * Gateway passed to each of the three check executors; set once in the constructor.
     */
    private final SwingDevice _gateway;

    public DiscoverAndDeviceListRetrievalPostProcessExecutor(final SwingDevice gateway) {
        super();
        _gateway = gateway;
    }

    @Override
    public void perform() throws ExecutorException {
        final SphinxServiceExecutorFactory factory = AbstractSphinxServiceExecutorFactory.getFactory();
        Executor executor;
        // Holds only the most recent failure; each later catch overwrites it.
        ExecutorException exception = null;
        // One tick per check; each check below opens and closes a one-tick sub-work around its
        // executor.
        JobService.wantTicks(3);
        try {
            // battery fill level check
            executor = factory.getBatteryFillLevelExecutor(_gateway);
            JobService.startSubWork(1);
            try {
                executor.perform();
            } catch (final ExecutorException exec) {
                if (logger.isErrorEnabled()) {
                    logger.error(".perform: Error during GetBatteryFillLevel", exec); //$NON-NLS-1$
                }
                // Keeping the exception instead of throwing lets the connectivity and attenuation
                // checks still run.
                exception = exec;
            } finally {
                JobService.finishSubWork();
            }

            // connectivity state check
            executor = factory.getCheckConnectivityStateExecutor(_gateway);
            JobService.startSubWork(1);
            try {
                executor.perform();
            } catch (final ExecutorException exec) {
                if (logger.isErrorEnabled()) {
                    logger.error(".perform: Error during CheckConnectivityState", exec); //$NON-NLS-1$
                }
                exception = exec;
            } finally {
                JobService.finishSubWork();
            }

            // discover connected devices with attenuation levels
            executor = factory.getCheckAttenuationLevelsExecutor(_gateway);
            JobService.startSubWork(1);
            try {
                executor.perform();
            } catch (final ExecutorException exec) {
                if (logger.isErrorEnabled()) {
                    logger.error(".perform: Error during CheckAttenuationLevels", exec); //$NON-NLS-1$
                }
                exception = exec;
            } finally {
                JobService.finishSubWork();
            }

            // Example: the battery check fails, connectivity succeeds and attenuation fails; the
            // attenuation exception is thrown here and the battery error survives only in the log.
            // With no failures the method returns normally.
            if (exception != null) {
                // If at least one error occurred, throw the last one.
                if (logger.isDebugEnabled()) {
                    logger.debug(".perform: Rethrowing last exception"); //$NON-NLS-1$
                }
                throw exception;
            }
        } finally {
            // Runs on every path, including the rethrow, so the three requested ticks are
            // released.
            JobService.finishWantTicks();
        }
    }

    @Override
    protected String getDefaultIdentification() {
        return DEFAULT_IDENTIFICATION;
    }
}

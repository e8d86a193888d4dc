/*
 * Discovers gateways on the network and then processes each one found. Discovery itself is the
 * inherited connection perform, after which every gateway gets discovery post-processing. If
 * exactly one gateway was found in state NETWORK_A and the preference allows it, the device list
 * behind it is retrieved and stored as the new model. Finally every gateway gets collection-data
 * post-processing. With several gateways a failing gateway is logged and skipped and the last such
 * failure is thrown at the end; with a single gateway the first failure is thrown at once.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.sphinx.preferences.plugin.SphinxPreferencesPlugin;
import com.siemens.fsp.sphinx.services.executors.factory.AbstractSphinxServiceExecutorFactory;
import com.siemens.fsp.sphinx.services.executors.factory.SphinxServiceExecutorFactory;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesResourceKeys;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DiscoverGatewaysExecutor extends BaseConnectionExecutor {

    private static final Log logger = LogFactory.getLog(DiscoverGatewaysExecutor.class);

    private static final String DEFAULT_IDENTIFICATION = "discoverGateways"; //$NON-NLS-1$


    public DiscoverGatewaysExecutor() {
        // Uses connection type "network" with no connection parameters.
        super("network", null);
    }

    @Override
    protected String getDefaultIdentification() {
        return DEFAULT_IDENTIFICATION;
    }

    @Override
    public void perform() throws ExecutorException {
        JobService.wantTicks(200);
        try {
            // Perform initial discovery
            JobService.startSubWork(50);
            try {
                // Inherited connection discovery; its result is what getResult reads below.
                super.perform();
            } finally {
                JobService.finishSubWork();
            }
            // Starts empty so the variable is definitely assigned for the code after the try; it
            // is replaced by the discovered gateways.
            Collection<SwingDevice> gateways = Collections.emptyList();
            // Last error kept from either gateway loop; a failure in the second loop overwrites
            // one from the first.
            ExecutorException exception = null;
            try {
                gateways = SwingDeviceUtils.getGateways(getResult());

                // Iterate over all gateways to perform post-processing
                JobService.startSubWork(gateways.size());
                // One sub-work and one tick per gateway; with no gateways both are zero and the
                // loop body never runs.
                JobService.wantTicks(gateways.size());
                int index = 0;
                for (SwingDevice gateway : gateways) {
                    try {
                        JobService.startSubWork(1);
                        // The sub-task name shows position and total, e.g. "(2/3)" for the second
                        // of three gateways.
                        JobService.setSubTaskName("(" + (++index) + "/" + gateways.size() + ")"); //$NON-NLS-1$//$NON-NLS-2$
                        postprocessGatewayDiscovery(gateway);
                    } catch (ExecutorException exec) {
                        if (logger.isErrorEnabled()) {
                            logger.error(".perform: Error during gateway post-processing", exec); //$NON-NLS-1$
                        }
                        // Example: with three gateways a failure on the second is stored and the
                        // third is still processed; with one gateway the failure is thrown now and
                        // neither device list retrieval nor the collection-data step follows.
                        if (gateways.size() > 1) {
                            // If more than one device found, do not cancel the post-processing but inform the user later.
                            exception = exec;
                        } else {
                            // If only one device found, cancel the post-processing.
                            throw exec;
                        }
                    } finally {
                        JobService.finishSubWork();
                    }
                }
            } finally {
                JobService.finishWantTicks();
                JobService.finishSubWork();
            }

            // Retrieval needs exactly one gateway, and a single-gateway failure was already
            // thrown, so exception is still null on this branch.
            if (isAutodiscoveryEnabled(gateways)) {
                // Perform automatic device list retrieval
                SwingDevice gatewayObj = null;
                Iterator<SwingDevice> gatewaysIterator = gateways.iterator();
                if (gatewaysIterator.hasNext()) {
                    gatewayObj = gatewaysIterator.next();
                }
                if (gatewayObj != null) {
                    String taskName = SphinxServicesPlugin.getDefault().getResourceString(SphinxServicesResourceKeys.SUBTASK_RETRIEVE_DEVICES, null);
                    JobService.startSubWork(50, taskName);
                    try {
                        final SphinxServiceExecutorFactory factory = AbstractSphinxServiceExecutorFactory.getFactory();
                        // The source device and an index flag are the only parameters passed to
                        // the retrieval executor.
                        Map<String, Object> connectionParameters = new HashMap<String, Object>(2);
                        connectionParameters.put("sourceDevice", gatewayObj); //$NON-NLS-1$
                        connectionParameters.put("showIndexInSubTaskParameter", Boolean.TRUE); //$NON-NLS-1$
                        Executor executor = factory.getRetrieveDeviceListExecutor(connectionParameters);

                        // A retrieval failure propagates directly; only the finally blocks run, so
                        // the collection-data step is skipped.
                        executor.perform();

                        // Overwrites the inherited newModel with the list returned by the
                        // retrieval executor.
                        newModel = executor.getResult();
                    } finally {
                        JobService.finishSubWork();
                    }
                }
            }

            // Perform collection data properties
            try {
                JobService.startSubWork(gateways.size());
                JobService.wantTicks(gateways.size());
                int index = 0;
                for (SwingDevice gateway : gateways) {
                    try {
                        JobService.startSubWork(1);
                        JobService.setSubTaskName("(" + (++index) + "/" + gateways.size() + ")"); //$NON-NLS-1$//$NON-NLS-2$
                        postprocessCollectionDataProperties(gateway);
                    } catch (ExecutorException exec) {
                        if (logger.isErrorEnabled()) {
                            logger.error(".perform: Error during gateway collection data processing", exec); //$NON-NLS-1$
                        }
                        if (gateways.size() > 1) {
                            // If more than one device found, do not cancel the post-processing but inform the user later.
                            exception = exec;
                        } else {
                            // If only one device found, cancel the post-processing.
                            throw exec;
                        }
                    } finally {
                        JobService.finishSubWork();
                    }
                }
            } finally {
                JobService.finishWantTicks();
                JobService.finishSubWork();
            }

            // Reached only with more than one gateway, since a single-gateway failure was already
            // thrown in its loop.
            if (exception != null) {
                throw exception;
            }
        } finally {
            // Releases the 200 ticks requested at the start, on success and on every thrown
            // exception.
            JobService.finishWantTicks();
        }
    }

    private boolean isAutodiscoveryEnabled(final Collection<SwingDevice> gateways) {
        // The size check comes first so iterator().next() never runs on an empty collection; true
        // is passed as the default for the preference lookup.
        if (gateways.size() == 1 && SwingState.NETWORK_A == gateways.iterator().next().getCurrentState() &&
                SphinxPreferencesPlugin.getDefault().getBoolean("autoDeviceListRetrieval", true)) { //$NON-NLS-1$
            return true;
        }
        return false;
    }
}

/*
 * Retrieves a source gateway's device list through the inherited connection executor, then
 * post-processes the gateway's collected data and runs a network diagnosis on it. perform takes
 * the gateway from the "sourceDevice" connection parameter. It connects the gateway first and
 * disconnects it afterwards, but only when its state descends from NETWORK_B or FDUD. Progress is
 * split into 80 ticks for reading, 20 for post-processing and 10 for the diagnosis.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.services.executors.factory.AbstractSphinxServiceExecutorFactory;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesResourceKeys;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Map;

/**
 * The implementation of service which retrieves the devices through the parent {@link BaseConnectionExecutor}
 * executor, post-processes the collected data of the source gateway device and runs a network diagnosis on it.
 *
 * If required, the gateway is connected before the retrieval and disconnected after it.
 */
public class RetrieveDeviceListExecutor extends BaseConnectionExecutor {

    private static final String DEFAULT_IDENTIFICATION = "retrieveDeviceList";


    /**
     * Default constructor specifying the connection parameters passed to the connection.
     *
     * @param connectionParameters connection parameters passed to the connection.
     */
    public RetrieveDeviceListExecutor(Map<String, Object> connectionParameters) {
        // "devices" is passed to the parent along with the connection parameters, which perform
        // later reads through _connectionParameters.
        super("devices", connectionParameters);
    }

    @Override
    protected String getDefaultIdentification() {
        return DEFAULT_IDENTIFICATION;
    }


    @Override
    public void perform() throws ExecutorException {

        // This adds up to 110 ticks: 80 for reading, 20 for post-processing and 10 for the
        // diagnosis.
        int totalWork = 80 + 20 + 10;
        JobService.wantTicks(totalWork);

        try {
            // The cast needs a SwingDevice under "sourceDevice"; the same entry is read again for
            // post-processing.
            SwingDevice gatewayDevice = (SwingDevice) _connectionParameters.get("sourceDevice");

            // connect only if the gateway is in a network B or FDUD state
            boolean connectRequired =
                    State.hasParents(gatewayDevice.getCurrentState(), SwingState.NETWORK_B, SwingState.FDUD);

            int readingShare = 80;
            JobService.startSubWork(readingShare);
            // Within the 80-tick share a nested range of 80 ticks is opened: 1 for connect, 78 for
            // the parent's retrieval and 1 for disconnect, so the nested parts add up to the
            // share.
            JobService.wantTicks(readingShare);
            try {
                if (connectRequired) {
                    JobService.startSubWork(1);
                    try {
                        // A connect failure is wrapped in an ExecutorException and skips the
                        // retrieval, but the finally block below still tries to disconnect.
                        gatewayDevice.connect();
                    } catch (ToolBaseException e) {
                        throw new ExecutorException(e);
                    } finally {
                        JobService.finishSubWork();
                    }
                }

                JobService.startSubWork(readingShare - 2);
                try {
                    super.perform();
                } finally {
                    JobService.finishSubWork();
                }
            } finally {
                // Because the disconnect sits in a finally block, a connected gateway is
                // disconnected even when the retrieval fails; a disconnect failure is wrapped as
                // well.
                if (connectRequired) {
                    JobService.startSubWork(1);
                    try {
                        gatewayDevice.disconnect();
                    } catch (ToolBaseException e) {
                        throw new ExecutorException(e);
                    } finally {
                        JobService.finishSubWork();
                    }
                }
                // Closes the nested tick range first and then the 80-tick subwork, the reverse of
                // the order they were opened.
                JobService.finishWantTicks();
                JobService.finishSubWork();
            }

            // postprocess results
            JobService.startSubWork(20);
            try {
                // Post-processing and the diagnosis run only after the reading has finished
                // without an exception.
                postprocessCollectionDataProperties((SwingDevice) _connectionParameters.get("sourceDevice"));
            } finally {
                JobService.finishSubWork();
            }

            // network diagnosis
            String subWorkTitle = SphinxServicesPlugin.getDefault()
                    .getResourceString(SphinxServicesResourceKeys.SUBTASK_NETWORK_DIAGNOSIS);
            JobService.startSubWork(10, subWorkTitle);
            try {
                // The factory supplies a diagnosis executor for the same gateway device.
                Executor executor = AbstractSphinxServiceExecutorFactory.getFactory()
                                                                        .getNetworkDiagnosisExecutor(gatewayDevice);
                executor.perform();
            } finally {
                JobService.finishSubWork();
            }
        } finally {
            JobService.finishWantTicks();
        }
    }

}

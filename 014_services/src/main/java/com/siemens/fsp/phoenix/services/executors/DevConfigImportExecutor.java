package com.siemens.fsp.phoenix.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.services.ImportExportParameterService;

/**
 * Executor implementation that imports the parameter file to the corresponding device
 *
 */
public class DevConfigImportExecutor extends BaseServiceExecutor {

    private String _fileName;
    private BaseDevice _device;

    private static final String DEFAULT_IDENTIFICATION = "devConfigImport";

    /**
     * Constructor
     *
     * @param device   target device implementation
     * @param fileName Path of file to import the parameters from (must be readable)
     */
    public DevConfigImportExecutor(BaseDevice device, String fileName) {
        _fileName = fileName;
        _device = device;
    }

    @Override
    public void perform() throws ExecutorException {
        // A null device or one lacking the service returns without importing and without any
        // error, so callers cannot tell this from success.
        if (_device != null && _device.isServiceSupported("importexportparameters")) {
            try {
                // The cast assumes the service registered under this key implements
                // ImportExportParameterService.
                ImportExportParameterService service =
                        (ImportExportParameterService) _device.getService("importexportparameters");

                service.importParameters(_fileName);

            } catch (ToolBaseException tbe) {
                throw new ExecutorException(tbe);
            }
        }
    }

    protected String getDefaultIdentification() {
        return DEFAULT_IDENTIFICATION;
    }
}

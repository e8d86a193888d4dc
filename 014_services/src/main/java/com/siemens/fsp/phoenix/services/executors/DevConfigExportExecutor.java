package com.siemens.fsp.phoenix.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.services.ImportExportParameterService;

/**
 * This executor exports the device configuration to the specified file
 */
public class DevConfigExportExecutor extends BaseServiceExecutor {
    private static final String DEFAULT_IDENTIFICATION = "devConfigExport";
    private String _fileName;
    private BaseDevice _device;

    /**
     * Constructor
     *
     * @param device target device
     * @param fileName Path of file to export the parameters to (must be writable)
     */
    public DevConfigExportExecutor(BaseDevice device, String fileName) {
        _device = device;
        _fileName = fileName;
    }

    @Override
    public void perform() throws ExecutorException {
        // Both a missing device and a device without the service make this a silent no-op rather
        // than an error.
        if (_device != null && _device.isServiceSupported("importexportparameters")) {
            try {

                // The cast relies on the service registered under this key being an
                // ImportExportParameterService.
                ImportExportParameterService service =
                        (ImportExportParameterService) _device.getService("importexportparameters");
                // The file must be writable; a failure reported as ToolBaseException is rethrown
                // as ExecutorException.
                service.exportParameters(_fileName);

            } catch (ToolBaseException tbe) {
                throw new ExecutorException(tbe);
            }
        }
    }

    protected String getDefaultIdentification() {
        return DEFAULT_IDENTIFICATION;
    }
}

package com.siemens.fsp.phoenix.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.devicemodel.base.devicedata.EntrySetType;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

/**
 * This extension to the Executors request a logging object from a device,
 * in order to print the acquired data to a text file
 *
 */
public final class GetLogExecutor extends BaseServiceExecutor {
    private static final String DEFAULT_IDENTIFICATION = "createLog";
    private BaseDevice _device;
    private final EntrySetType _logType;
    private final String _fileName;

    /**
     * Constructor
     *
     * @param device The target device
     * @param logType Type of log to acquire
     * @param fileName   Path name of a file to save logging data to
     */
    public GetLogExecutor(BaseDevice device, EntrySetType logType, String fileName) {
        this._device = device;
        this._logType = logType;
        this._fileName = fileName;

    }

    @Override
    public void perform() throws ExecutorException {
        // Marks the job cancelable because fetching and writing a long log can take a while.
        JobService.setCancelable(true);
        try {
            // The log is fetched before the file is opened, so a failing device read leaves any
            // existing file untouched.
            List<String> log = _device.getLog(_logType);
            File file = new File(_fileName);
            // The writer truncates an existing file; try-with-resources closes it even when a line
            // write fails.
            try (BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
                    Charsets.STANDARD_UTF_8_CHARSET))) {
                // UTF-8 byte order mark
                bufferedWriter.append('\uFEFF');

                // newLine uses the platform separator, so line endings differ between operating
                // systems.
                for (String line : log) {
                    bufferedWriter.append(line);
                    bufferedWriter.newLine();
                }
            }

        } catch (IOException ex) {
            throw new ExecutorException(ex);
        } catch (ToolBaseException tbe) {
            throw new ExecutorException(tbe);
        }
    }

    protected String getDefaultIdentification() {
        return DEFAULT_IDENTIFICATION;
    }
}

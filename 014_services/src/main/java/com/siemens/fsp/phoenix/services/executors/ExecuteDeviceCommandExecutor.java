/*
 * Runs one command on one device, optionally wrapped by a callback obtained from
 * DeviceServicesExtensionProcessor. With no callback the command always runs. With a callback,
 * beforeDeviceCommand decides whether it runs, and afterDeviceCommand may replace its result.
 * Progress goes through JobService as three sub-work phases of 2 ticks each out of 6 wanted. The
 * stored result is later exposed by getResult, and the command name is added to the authorization
 * data.
 */
package com.siemens.fsp.phoenix.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.base.DeviceCommandServiceCallback;
import com.siemens.fsp.phoenix.services.plugin.DeviceServicesExtensionProcessor;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Executor to execute a device command.
 *
 */
public class ExecuteDeviceCommandExecutor extends BaseServiceExecutor {

    private static final String DEFAULT_IDENTIFICATION = "executeDeviceCommand";
    private BaseDevice _device;
    private final Command _command;
    private final List<Object> _parameters;
    private Object _commanResult = null;

    /**
     * @param device     the device the command is executed at
     * @param command    the command to execute
     * @param parameters the parameters of the command
     */
    public ExecuteDeviceCommandExecutor(BaseDevice device, Command command, List<Object> parameters) {
        this._device = device;
        this._command = command;
        this._parameters = parameters;
    }

    /**
     * @throws ExecutorException
     * @see {@link DeviceCommandServiceCallback}
     * @see {@link DeviceServicesExtensionProcessor}
     */
    @Override
    public void perform() throws ExecutorException {
        try {
            JobService.wantTicks(6);
            DeviceCommandServiceCallback callback = DeviceServicesExtensionProcessor.getCallback();
            // Without a registered callback the command runs unconditionally; with one, this
            // default is overwritten by the answer of beforeDeviceCommand.
            boolean perform = callback == null;

            try {
                // Each of the three phases claims 2 ticks, so 3 × 2 = 6 matches wantTicks(6);
                // finishSubWork sits in finally so a phase that throws still closes its sub-work.
                JobService.startSubWork(2);
                if (callback != null) {
                    perform = callback.beforeDeviceCommand(_device, _command, _parameters);
                }
            } finally {
                JobService.finishSubWork();
            }


            try {
                JobService.startSubWork(2);
                if (perform) {
                    this._commanResult = _device.execCommmand(_command, _parameters);
                }
            } finally {
                JobService.finishSubWork();

                // This block is nested in the finally of the execution phase, so it also runs when
                // execCommmand throws; afterDeviceCommand then receives the previous value of
                // _commanResult (null on a first run), and an exception thrown here takes the
                // place of the pending one.
                try {

                    JobService.startSubWork(2);
                    if (perform && callback != null) {
                        Object newCommandResult = callback.afterDeviceCommand(_device, _command, _parameters, _commanResult);
                        // A null return keeps the command's own result; only a non-null value
                        // replaces it.
                        if (newCommandResult != null) {
                            this._commanResult = newCommandResult;
                        }
                    }
                } finally {
                    JobService.finishSubWork();
                }
            }

        } catch (ToolBaseException tbe) {
            // Only ToolBaseException is wrapped; the outer finally closes the progress frame
            // opened by wantTicks on every path.
            throw new ExecutorException(tbe);
        } finally {
            JobService.finishWantTicks();
        }
    }

    /**
     * @return the default identification
     */
    protected String getDefaultIdentification() {
        return DEFAULT_IDENTIFICATION;
    }

    /**
     * @param authorizationData
     * @see com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction#collectAuthorizationData(Map)
     */
    @Override
    protected final void collectAuthorizationData(Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData)
            throws ToolBaseException {
        super.collectAuthorizationData(authorizationData);
        // Runs after the superclass has added its entries, and stores the command name under the
        // PROJECT_ID key.
        authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.PROJECT_ID, _command.getName());
    }

    /**
     * @return The result of execution
     */
    @Override
    public Collection<?> getResult() {
        // Empty when the command was skipped, threw before assigning, or returned null with no
        // replacement from the callback; otherwise a one-element collection.
        return _commanResult != null ? Collections.singleton(_commanResult) : Collections.emptyList();
    }
}

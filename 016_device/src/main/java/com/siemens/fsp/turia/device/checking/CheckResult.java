/*
 * Records one finding that a check reports for a device: the device, the check's identifier, a
 * severity and a message. The checking service collects these from every check of a use case.
 */
package com.siemens.fsp.turia.device.checking;

import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.device.base.BaseDevice;

/**
 * The finding of a check on a device.
 */
public class CheckResult
{
    private final BaseDevice _device;

    private final String _checkId;

    private final Severity _severity;

    private final String _message;

    /**
     * Values are stored exactly as given, with no null checks.
     */
    public CheckResult(final BaseDevice device, final String checkId, final Severity severity, final String message)
    {
        _device = device;
        _checkId = checkId;
        _severity = severity;
        _message = message;
    }

    public BaseDevice getDevice()
    {
        return _device;
    }

    public String getCheckId()
    {
        return _checkId;
    }

    public Severity getSeverity()
    {
        return _severity;
    }

    public String getMessage()
    {
        return _message;
    }
}

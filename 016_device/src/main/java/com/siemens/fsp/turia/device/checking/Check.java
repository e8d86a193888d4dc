package com.siemens.fsp.turia.device.checking;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.device.base.BaseDevice;

import java.util.Collection;
import java.util.Map;

/**
 * A check of a use case, contributed to extension point "com.siemens.fsp.turia.device.checks" as
 * "class" with its "useCaseId".
 */
public interface Check
{
    /**
     * @return the findings on the devices, empty if none
     */
    Collection<CheckResult> check(Collection<BaseDevice> devices, Map<String, String> parameters) throws ToolBaseException;
}

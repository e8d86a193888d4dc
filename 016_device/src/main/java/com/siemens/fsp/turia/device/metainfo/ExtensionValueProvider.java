package com.siemens.fsp.turia.device.metainfo;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.devicemodel.base.devicedata.BaseType;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtendable;

import java.util.List;
import java.util.Map;

/**
 * Gives values defined by another meta info extension of the same element.
 */
public interface ExtensionValueProvider
{
    /**
     * @return the value named valueName of extension extensionName for the operation
     */
    Object provideValue(String extensionName, MetaInfoExtendable metaInfoExtendable, String valueName, MetaInfoOperation operation, BaseDevice device,
            List<Object> values, List<BaseType> dataTypes, Map<String, Object> options) throws ToolBaseException;
}

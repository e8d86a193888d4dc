package com.siemens.fsp.turia.devicemodel.conversion.codecs;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.devicemodel.base.devicedata.BaseType;

/**
 * Converts between the string form of a device value and the form a transport carries.
 */
public interface Codec
{
    /**
     * @return the value in the string form of the device (see {@link BaseType#convertFromDevice})
     */
    Object decode(BaseType type, Object value) throws ToolBaseException;

    /**
     * @return the transported form of the device value string
     */
    Object encode(BaseType type, String value) throws ToolBaseException;
}

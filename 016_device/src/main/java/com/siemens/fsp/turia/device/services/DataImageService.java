package com.siemens.fsp.turia.device.services;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.device.base.Service;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;

import java.util.Collection;
import java.util.Map;

/**
 * Service "dataimage": decodes property values from a data image (a device memory dump) and
 * builds data images from the device values.
 */
public interface DataImageService extends Service
{
    /**
     * @param parameters
     *            e.g. "contextName", "codec" and "position"
     */
    void setDataImage(String dataImage, Map<String, Object> parameters) throws ToolBaseException;

    /**
     * @return the value of the property in the data image or null
     */
    Object extractPropertyValue(Property property) throws ToolBaseException;

    /**
     * @return the values of the properties found in the data image
     */
    Map<Property, Object> extractPropertyValues(Collection<Property> properties) throws ToolBaseException;

    /**
     * @return the data image of the device in the given form
     */
    <T> T retrieveDataImage(Map<String, Object> parameters, Class<T> type) throws ToolBaseException;
}

/*
 * Exports the values of a device's model properties to a Java properties file and imports them
 * back. The public no-argument instance only acts as the factory. createService hands out
 * instances bound to a BaseDevice that has a model, and only those bound instances can export or
 * import. Export reads every model property from the device as a device string and stores it under
 * the property name. Import loads the file and maps each name to a model property. It then writes
 * all values to the device in one call, and only after that updates the cached values with
 * converted values.
 */
package com.siemens.fsp.phoenix.device.services;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.Service;
import com.siemens.fsp.turia.device.base.ServiceFactory;
import com.siemens.fsp.turia.device.base.interfaces.Device;
import com.siemens.fsp.turia.device.services.ImportExportParameterService;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Service "importexportparameters" of the devices with a model: the parameter file holds the device's values of its
 * model properties, as the device gives them (property name = device string); importing writes them to the device.
 */
public class ParameterFileService implements ImportExportParameterService, ServiceFactory
{
    /**
     * Null in the factory instance made by the public constructor; set for every instance returned
     * by createService.
     */
    private final BaseDevice _device;

    public ParameterFileService()
    {
        this(null);
    }

    private ParameterFileService(final BaseDevice device)
    {
        _device = device;
    }

    @Override
    public Service createService(final Device device)
    {
        // Null tells the caller the service is not offered: the device is no BaseDevice, or it has
        // no model yet.
        return device instanceof BaseDevice && ((BaseDevice) device).getDeviceModel() != null ? new ParameterFileService((BaseDevice) device) : null;
    }

    /**
     * The cause may be null, as for an unknown parameter name during import.
     */
    private static ToolBaseException failure(final String message, final Throwable cause)
    {
        return new ToolBaseException(message, cause)
        {
            private static final long serialVersionUID = 1L;
        };
    }

    @Override
    public void exportParameters(final String fileName) throws ToolBaseException
    {
        final Properties parameters = new Properties();
        // Properties is a Hashtable, so a null device string for any property makes setProperty
        // throw a NullPointerException.
        for (final Map.Entry<Property, String> value : _device.retrieveValues(_device.getDeviceModel().getAllProperties()).entrySet())
        {
            parameters.setProperty(value.getKey().getName(), value.getValue());
        }
        // Files.newOutputStream creates the file or truncates an existing one; try-with-resources
        // closes it also when store fails.
        try (OutputStream out = Files.newOutputStream(Paths.get(fileName)))
        {
            // The model name becomes the comment line at the top of the file; store also adds a
            // timestamp comment.
            parameters.store(out, _device.getDeviceModel().getName());
        }
        catch (final IOException e)
        {
            throw failure("parameter file " + fileName + " cannot be written", e);
        }
    }

    @Override
    public void importParameters(final String fileName) throws ToolBaseException
    {
        final Properties parameters = new Properties();
        try (InputStream in = Files.newInputStream(Paths.get(fileName)))
        {
            // Loading from an InputStream reads the text as ISO 8859-1, the encoding that store
            // uses when writing.
            parameters.load(in);
        }
        catch (final IOException e)
        {
            throw failure("parameter file " + fileName + " cannot be read", e);
        }
        final Map<Property, String> values = new LinkedHashMap<Property, String>();
        // Names come in the Hashtable's own order, so the order of the values given to writeValues
        // does not follow the file's line order.
        for (final String name : parameters.stringPropertyNames())
        {
            final Property property = _device.getDeviceModel().getProperty(name);
            // One unknown name aborts the import before anything is written, so a file naming a
            // foreign property changes neither the device nor the cache.
            if (property == null)
            {
                throw failure("<" + name + "> is no parameter of " + _device.getDeviceModel().getName(), null);
            }
            values.put(property, parameters.getProperty(name));
        }
        // The device is written before the cache, so if writeValues throws, the cached values stay
        // as they were.
        _device.writeValues(values);
        for (final Map.Entry<Property, String> value : values.entrySet())
        {
            // The file holds device strings but the cache holds typed values, so each string goes
            // through the type conversion used for values read from the device.
            _device.setValue(value.getKey(), value.getKey().getType().convertFromDevice(value.getValue()));
        }
    }
}

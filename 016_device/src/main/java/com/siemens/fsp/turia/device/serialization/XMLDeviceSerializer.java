/*
 * Writes devices into a single properties XML file and reads such a file back. The expected call
 * order is open, then write for each device, then close. open creates or empties the file at once,
 * write only collects entries in memory under an index prefix, and close stores them all in one
 * go. The static read is the counterpart used by DeviceSnapshotFactory.
 */
package com.siemens.fsp.turia.device.serialization;

import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Properties;

/**
 * The network file of type "xml": a properties XML file holding, for the n-th device written, "n.id", "n.hash",
 * "n.parameter.NAME" (e.g. "originalState") and "n.value.PROPERTY" (the device string of the value).
 */
public class XMLDeviceSerializer implements DeviceSerializer
{
    private static final Log logger = LogFactory.getLog(XMLDeviceSerializer.class);

    /**
     * All entries collected since construction; write adds to them, close stores them and nothing
     * removes them.
     */
    private final Properties _entries = new Properties();

    private File _file;

    /**
     * Index for the next device: the first write uses 0, then 1 and so on without gaps, which the
     * reader relies on.
     */
    private int _count;

    @Override
    public void open(final File file) throws IOException
    {
        // Opening and at once closing an output stream creates or truncates the file, so an
        // unwritable path fails here with IOException instead of at close.
        new FileOutputStream(file).close();
        _file = file;
    }

    /**
     * Adds the device with its values and the parameters.
     */
    public void write(final BaseDevice device, final Map<String, String> parameters)
    {
        // Post-increment: the first device gets the prefix "0.", the next one "1.".
        final String prefix = _count++ + ".";
        _entries.setProperty(prefix + "id", device.getDeviceID());
        // Properties rejects null keys and values, so the id, the hash and every parameter value
        // must be non-null.
        _entries.setProperty(prefix + "hash", device.getHash());
        for (final Map.Entry<String, String> parameter : parameters.entrySet())
        {
            _entries.setProperty(prefix + "parameter." + parameter.getKey(), parameter.getValue());
        }
        for (final Map.Entry<Property, Object> value : device.getValues().entrySet())
        {
            // Null values are left out, so those properties are absent from the file and are not
            // set when it is read back.
            if (value.getValue() != null)
            {
                _entries.setProperty(prefix + "value." + value.getKey().getName(), value.getKey().getType().convertToDevice(value.getValue()));
            }
        }
    }

    @Override
    public void close()
    {
        try (OutputStream out = new FileOutputStream(_file))
        {
            _entries.storeToXML(out, null);
        }
        catch (final IOException e)
        {
            logger.error(".close: network file <" + _file + "> cannot be written", e);
            // Rethrown unchecked because close declares no checked exception; the collected
            // entries stay in memory.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * @return the entries of a network file
     */
    public static Properties read(final File file) throws IOException
    {
        final Properties entries = new Properties();
        try (InputStream in = new FileInputStream(file))
        {
            entries.loadFromXML(in);
        }
        return entries;
    }
}

package com.siemens.fsp.turia.device.serialization;

import java.io.File;

/**
 * Writes devices to a file of one format. Contributed to extension point
 * "com.siemens.fsp.turia.device.deviceSerializers" as "class" with the file "type" (extension).
 */
public interface DeviceSerializer
{
    /**
     * Opens the file to write to.
     */
    void open(File file) throws java.io.IOException;

    /**
     * Finishes and closes the file.
     */
    void close();
}

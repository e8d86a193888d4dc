package com.siemens.fsp.turia.device.serialization;

import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Gives the device serializer for a file type.
 */
public final class DeviceSerializerManager
{
    private static final String EXTENSION_POINT = "com.siemens.fsp.turia.device.deviceSerializers";

    private static final Log logger = LogFactory.getLog(DeviceSerializerManager.class);

    /**
     * Holds no state; every lookup reads the contributions again.
     */
    private static final DeviceSerializerManager INSTANCE = new DeviceSerializerManager();

    private DeviceSerializerManager()
    {
    }

    public static DeviceSerializerManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * @return a serializer of the file type opened on the file, or null if there is none for the
     *         type
     * @throws IOException
     *             if the file cannot be opened
     */
    public DeviceSerializer getDeviceSerializer(final String fileType, final File file) throws IOException
    {
        for (final IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT))
        {
            // The file type matches case-insensitively, e.g. "XML" selects a serializer
            // contributed with type "xml".
            if (fileType.equalsIgnoreCase(element.getAttribute("type")))
            {
                try
                {
                    final DeviceSerializer serializer = (DeviceSerializer) element.createExecutableExtension("class");
                    // Returned already open. The caller owns it and must close it for the file to
                    // be written. An IOException from open propagates.
                    serializer.open(file);
                    return serializer;
                }
                catch (final CoreException e)
                {
                    // A contribution that cannot be created is skipped and the next one of the
                    // same type is tried.
                    logger.error(".getDeviceSerializer: cannot create serializer for <" + fileType + ">", e);
                }
            }
        }
        return null;
    }
}

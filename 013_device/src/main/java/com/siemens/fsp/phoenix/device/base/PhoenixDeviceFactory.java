/*
 * Handles only the connect that has no strategy ID. It sends a device-hash request for the adapter
 * board through the communication service of the configured port and waits for it. When the status
 * is good, it returns one new device that carries the reported hash. For any other strategy ID it
 * returns the unprocessed result and leaves the port alone. The framework later passes the created
 * devices to postprocess, which sets each device's type from the category of its model.
 */
package com.siemens.fsp.phoenix.device.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.businessrequests.GetDeviceHash;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceImpl;
import com.siemens.fsp.sphinx.device.base.SwingDeviceType;
import com.siemens.fsp.turia.communication.core.PortCommunicationManager;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.utils.BusinessRequestHelper;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.DeviceConfiguration;
import com.siemens.fsp.turia.device.base.DeviceFactory;
import com.siemens.fsp.turia.device.base.FactoryResult;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Creates the device wired to the serial port of the device configuration, for the connect without a strategy: the
 * device on the line is asked for its type hash; other strategies are left to their factories.
 */
public class PhoenixDeviceFactory extends DeviceFactory
{
    @Override
    public FactoryResult createDevices(final String strategyID, final Collection<BaseDevice> existingDevices, final Map<String, Object> parameters)
            throws ToolBaseException
    {
        // Any non-null strategy ID is declined here, before the port is touched.
        if (strategyID != null)
        {
            return FactoryResult.UNPROCESSED_RESULT;
        }
        final GetDeviceHash getDeviceHash = new GetDeviceHash(TargetType.ADAPTER_BOARD);
        try
        {
            // execute only sends the request; waitUntilProcessed blocks until it has finished and
            // gives the status that checkStatus judges.
            getDeviceHash.execute(PortCommunicationManager.getInstance().getPortCommunicationService(DeviceConfiguration.getPort()));
            if (!BusinessRequestHelper.checkStatus(getDeviceHash.waitUntilProcessed()))
            {
                // A bad status means nothing usable came back, so no device is created and the
                // caller gets the port name in the message.
                throw new ToolBaseException("no device answers on port " + DeviceConfiguration.getPort())
                {
                    private static final long serialVersionUID = 1L;
                };
            }
        }
        catch (final TuriaCommException e)
        {
            // Communication errors are wrapped, so callers see only the declared
            // ToolBaseException, with the original as cause.
            throw new ToolBaseException(e)
            {
                private static final long serialVersionUID = 1L;
            };
        }
        final SwingDevice device = new SwingDeviceImpl(0L);
        // The hash is read from the request only after a good status has been checked above.
        device.setHash(getDeviceHash.getHash());
        return new FactoryResult(Collections.<BaseDevice> singletonList(device));
    }

    /**
     * The device is of the category of its model.
     */
    @Override
    public void postprocess(final List<BaseDevice> devices)
    {
        // Every device must be a SwingDevice whose model category is the name of a SwingDeviceType
        // constant; otherwise the cast or valueOf throws.
        for (final BaseDevice device : devices)
        {
            ((SwingDevice) device).setDeviceType(SwingDeviceType.valueOf(device.getDeviceModel().getDeviceCategory()));
        }
    }
}

package com.siemens.fsp.f20.fu20.commissioning.stationservices;

import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.common.streaming.BufferedZipOutputStream;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;

/**
 * Class for copying the configuration on the host.
 */
public class CopyConfigurationStationService extends StationService
{
    private BufferedZipOutputStream _configDataOutputStream = null;

    public CopyConfigurationStationService(HostAddress hostAdr, BufferedZipOutputStream stream,
            ServiceStateListener listener)
    {
        super(hostAdr, listener);
        _configDataOutputStream = stream;
    }

    /**
     * Start the execution of this service.
     */
    @Override
    public final void execute()
    {
        // Nothing is sent; the copy is taken as complete at once, and the data stays in the stream
        // until getDataStream() is read.
        setStationServiceState(ServiceStateListener.ServiceState.CONFIGURATION_COPIED);
    }

    /**
     * Returns the stream used for the configuration data of this service.
     * 
     * @return _configDataOutputStream the stream containing the configuration data.
     */
    public final BufferedZipOutputStream getDataStream()
    {
        return _configDataOutputStream;
    }

    /**
     * Close this service instance. After calling this method it should not be used any longer.
     */
    @Override
    public void close()
    {
        // The stream is owned here and closed with the service, so callers must finish with it
        // before close().
        super.close();
        CommissioningUtils.closeStream(_configDataOutputStream);
        _configDataOutputStream = null;
    }
}

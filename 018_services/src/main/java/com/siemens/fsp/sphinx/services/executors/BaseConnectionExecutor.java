package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.preferences.plugin.SphinxPreferencesPlugin;
import com.siemens.fsp.sphinx.services.executors.factory.AbstractSphinxServiceExecutorFactory;
import com.siemens.fsp.sphinx.services.executors.factory.SphinxServiceExecutorFactory;
import com.siemens.fsp.turia.communication.core.PortCommunicationManager;
import com.siemens.fsp.turia.device.base.DeviceConfiguration;
import com.siemens.fsp.turia.device.base.DeviceManager;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Base Executor to create devices using a connection strategy.
 * 
 */
public abstract class BaseConnectionExecutor extends BaseServiceExecutor
{
    
    /** The name of the strategy. */
    protected final String _connectionStrategy;
    
    /** The map of parameters. */
    protected final Map<String, Object> _connectionParameters = new HashMap<>();
    
    /**
     * The collection to hold the returned devices
     */
    protected Collection<?> newModel = Collections.emptyList();
    
    /**
     * Constructor injecting connectionStrategy and associated parameters.
     * 
     * @param connectionStrategy
     *            the connection strategy id.
     * @param connectionParameters
     *            the map of connection parameters.
     */
    public BaseConnectionExecutor(final String connectionStrategy, final Map<String, Object> connectionParameters)
    {
        _connectionStrategy = connectionStrategy;
        if (connectionParameters != null)
        {
            // The caller's map is copied, so later changes to it do not affect this executor; a
            // null map is allowed.
            _connectionParameters.putAll(connectionParameters);
        }
        
        // now add the ping tx power
        _connectionParameters.put("pingTxPower", getPingTxPowerParameter());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void perform() throws ExecutorException
    {
        // the factories reach the devices over the port of the device configuration
        _connectionParameters.putIfAbsent("communicationService", PortCommunicationManager.getInstance().getPortCommunicationService(DeviceConfiguration.getPort()));
        try
        {
            // Replaces newModel with whatever devices the named strategy creates; on failure the
            // previous value stays.
            newModel = DeviceManager.getInstance().createDevices(_connectionStrategy, _connectionParameters);
        }
        catch (final ToolBaseException tbe)
        {
            throw new ExecutorException(tbe);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<?> getResult()
    {
        // Guards against createDevices having returned null.
        return newModel != null ? newModel : Collections.emptyList();
    }
    
    /**
     * Called by the concrete subclasses for post discovery processing on gateway.
     * 
     * @throws ExecutorException
     *             if something goes wrong.
     * 
     * @param gateway
     *            the discovered gateway
     */
    protected void postprocessGatewayDiscovery(final SwingDevice gateway) throws ExecutorException
    {
        final SphinxServiceExecutorFactory factory = AbstractSphinxServiceExecutorFactory.getFactory();
        final Executor executor = factory.getRetrieveGatewayDataExecutor(gateway);
        executor.perform();
    }
    
    /**
     * Called by the concrete subclasses for post discovery processing of the collection data properties of the supplied device.
     * 
     * @param gateway
     *            existing device.
     * @throws ExecutorException
     *             if something goes wrong.
     */
    protected void postprocessCollectionDataProperties(final SwingDevice gateway) throws ExecutorException
    {
        final SphinxServiceExecutorFactory factory = AbstractSphinxServiceExecutorFactory.getFactory();
        final Executor executor = factory.getDiscoverAndDeviceListRetrievalPostProcessExecutor(gateway);
        executor.perform();
    }
    
    /**
     * Retrieve the power value to be used for ping (i.e. the value of preference "pingTxPower").
     * 
     * @return the tx power value
     */
    protected Integer getPingTxPowerParameter()
    {
        // Falls back to 5 when the preference is not set.
        return SphinxPreferencesPlugin.getDefault().getInteger("pingTxPower", 5);
    }
}

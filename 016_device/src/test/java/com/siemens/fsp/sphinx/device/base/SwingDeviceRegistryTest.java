/*
 * Checks that SwingDeviceRegistry places a device according to the connection type at
 * initialization and drops it once it is disposed. The registry and ConnectionManager are
 * singletons shared by all tests, so reset restores both after each test.
 */
package com.siemens.fsp.sphinx.device.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.sphinx.communication.manager.ConnectionManager;
import com.siemens.fsp.sphinx.communication.manager.ConnectionType;
import com.siemens.fsp.sphinx.device.base.factory.SwingRegistryFactory;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SwingDeviceRegistryTest
{
    private final SwingDeviceRegistry registry = SwingDeviceRegistry.getInstance();

    @AfterEach
    void reset()
    {
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NONE);
        registry.clearRegistry();
    }

    @Test
    void registryFollowsTheStateOfItsDevices() throws Exception
    {
        // The connection type has to be set before initialize, because the state asserted below is
        // NETWORK_A.
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_A);
        final Properties gatewayModel = new Properties();
        gatewayModel.setProperty("name", "FDCW241");
        gatewayModel.setProperty("category", "GATEWAY");

        // Id 42 is taken under State.UNDEFINED, and the model is set before initialize.
        final SwingDevice gateway = registry.getDevice(42L, State.UNDEFINED);
        gateway.setDeviceModel(new DeviceModel(gatewayModel));
        gateway.initialize();

        assertSame(SwingState.NETWORK_A, gateway.getCurrentState());
        assertEquals(SwingDeviceType.GATEWAY, gateway.getDeviceType());
        // Once the device is initialized, a lookup of id 42 under UNDEFINED with false returns
        // null, while the registry strategy given NETWORK_A returns exactly this device.
        assertNull(registry.getDevice(42L, State.UNDEFINED, false));
        assertEquals(List.of(gateway), new SwingRegistryFactory().createDevices("registry", Collections.emptyList(), Map.of("state", SwingState.NETWORK_A)).getDevices());

        // After dispose the device no longer appears in the NETWORK listing.
        gateway.dispose();
        assertSame(State.DISPOSED, gateway.getCurrentState());
        assertTrue(registry.getDevices(SwingState.NETWORK).isEmpty());
    }
}

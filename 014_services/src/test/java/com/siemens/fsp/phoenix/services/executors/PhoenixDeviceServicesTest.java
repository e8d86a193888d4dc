package com.siemens.fsp.phoenix.services.executors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.factory.PhoenixServiceExecutorFactory;
import com.siemens.fsp.phoenix.services.executors.factory.PhoenixServiceExecutorFactoryImpl;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingStandIn;
import com.siemens.fsp.turia.device.base.DeviceInfo;
import com.siemens.fsp.turia.devicemodel.base.DSV;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

/**
 * The phoenix device services against the wired gateway and tool node of the stand-in.
 */
class PhoenixDeviceServicesTest
{
    @RegisterExtension
    static final SwingStandIn STAND_IN = new SwingStandIn();

    private final PhoenixServiceExecutorFactory factory = PhoenixServiceExecutorFactoryImpl.getInstance();

    private Object features(final SwingDevice gateway) throws Exception
    {
        final Executor read = factory.getRetrieveDevicePropertiesExecutor(gateway, "info.features");
        read.perform();
        return ((Map<?, ?>) read.getResult().iterator().next()).get(gateway.getDeviceModel().getProperty("info.features"));
    }

    @Test
    void propertiesAreReadFromAndWrittenToTheDeviceAndAReadTheDeviceRefusesFails() throws Exception
    {
        final SwingDevice gateway = SwingStandIn.device(42L, "gw");
        final Property features = gateway.getDeviceModel().getProperty("info.features");
        assertEquals(0x21L, features(gateway));

        factory.getWriteDevicePropertiesExecutor(gateway, Map.of(features, 0x30L)).perform();
        assertEquals(0x30L, features(gateway));
        assertThrows(ExecutorException.class, () -> factory.getRetrieveDevicePropertiesExecutor(gateway, "p2.serial").perform());
    }

    @Test
    void deviceInfoAndDeviceCommandsComeFromTheDevice() throws Exception
    {
        final SwingDevice gateway = SwingStandIn.device(43L, "gw");
        final Executor info = factory.getDeviceInfoExecutor(gateway);
        info.perform();
        final DeviceInfo deviceInfo = (DeviceInfo) info.getResult().iterator().next();
        assertEquals("1.2.0", deviceInfo.getVersion());
        assertEquals(2, deviceInfo.getComponentInformation().size());

        final SwingDevice toolNode = SwingStandIn.device(7L, "tn");
        final Executor command = factory.getExecuteDeviceCommandExecutor(toolNode, toolNode.getDeviceModel().getCommand("tool.connect"), List.of(0x4711L));
        command.perform();
        assertEquals(List.of(0L), List.copyOf(command.getResult()));
        assertTrue(STAND_IN.talk().matches("(?s).*\"tool\\.connect\",\"id\":\\d+,\"params\":\\[18193\\].*"), STAND_IN.talk());
    }

    @Test
    void connectFailsWithoutADeviceFactoryAndDisconnectUnloadsTheDsv(@TempDir final Path dir) throws Exception
    {
        assertThrows(ExecutorException.class, () -> factory.getConnectDeviceExecutor().perform());

        Files.writeString(dir.resolve("devices.dsv"), SwingStandIn.DSV);
        DSV.setArchiveDirectory(dir.toString());
        DSV.getInstance();
        factory.getDisconnectDeviceExecutor().perform();
        assertFalse(DSV.isLoaded());
    }
}

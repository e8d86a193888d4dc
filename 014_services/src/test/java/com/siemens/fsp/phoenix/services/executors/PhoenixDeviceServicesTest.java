/*
 * Drives the executors of PhoenixServiceExecutorFactory against devices supplied by the
 * SwingStandIn extension. They cover property reads and writes, device info, a device command,
 * connect and disconnect, and parameter export and import through files. The extension records the
 * messages exchanged, and talk() returns them as text that the tests search for method names and
 * parameters. The device bundles are contributed to the extension registry once, before any test.
 */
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
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.base.SwingDeviceType;
import com.siemens.fsp.sphinx.device.base.SwingStandIn;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.device.base.DeviceManager;
import com.siemens.fsp.turia.device.base.DeviceInfo;
import com.siemens.fsp.turia.devicemodel.base.DSV;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.devicemodel.parsing.Parser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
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

    /**
     * Singleton factory; each call builds a new executor that acts only when perform is called.
     */
    private final PhoenixServiceExecutorFactory factory = PhoenixServiceExecutorFactoryImpl.getInstance();

    @BeforeAll
    static void contributions() throws Exception
    {
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.turia.device");
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.phoenix.device");
    }

    /**
     * Reads "info.features" and returns its value; the first result is a map keyed by the Property
     * object from the device model, not by the property name.
     */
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
        // Read as 0x21, written as 0x30 and read back as 0x30, so the write reaches the device.
        assertEquals(0x21L, features(gateway));

        factory.getWriteDevicePropertiesExecutor(gateway, Map.of(features, 0x30L)).perform();
        assertEquals(0x30L, features(gateway));
        // split yields one piece more than the occurrences of the method name, so the difference
        // of two counts is the number of reads sent in between.
        final int asked = STAND_IN.talk().split("i2c.ee.read").length;
        assertThrows(ExecutorException.class, () -> factory.getRetrieveDevicePropertiesExecutor(gateway, "p2.serial").perform());
        // asked three times before the read fails
        assertEquals(asked + 3, STAND_IN.talk().split("i2c.ee.read").length);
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
        // Runs tool.connect with the one parameter 0x4711.
        final Executor command = factory.getExecuteDeviceCommandExecutor(toolNode, toolNode.getDeviceModel().getCommand("tool.connect"), List.of(0x4711L));
        command.perform();
        assertEquals(List.of(0L), List.copyOf(command.getResult()));
        // The request must carry the method name, a numeric id and the parameter in decimal:
        // 0x4711 = 4*4096 + 7*256 + 1*16 + 1 = 18193. On failure the message shows the whole talk.
        assertTrue(STAND_IN.talk().matches("(?s).*\"tool\\.connect\",\"id\":\\d+,\"params\":\\[18193\\].*"), STAND_IN.talk());
    }

    @Test
    void connectCreatesTheDeviceOnTheLineAndDisconnectUnloadsTheDsv(@TempDir final Path dir) throws Exception
    {
        // Cleared so that connect registers a fresh device.
        SwingDeviceRegistry.getInstance().clearRegistry();
        Files.writeString(dir.resolve("devices.dsv"), SwingStandIn.DSV);
        // DSV files are read from this directory.
        DSV.setArchiveDirectory(dir.toString());

        // Connect takes no device: it builds the device found on the line from the DSV, here model
        // FDUZ227 of type TOOL_NODE.
        final Executor connect = factory.getConnectDeviceExecutor();
        connect.perform();
        final SwingDevice toolNode = (SwingDevice) connect.getResult().iterator().next();
        assertEquals("FDUZ227", toolNode.getDeviceModel().getName());
        assertEquals(SwingDeviceType.TOOL_NODE, toolNode.getDeviceType());
        // The device manager then holds only the new device.
        assertEquals(List.of(toolNode), List.copyOf(DeviceManager.getInstance().getDevices()));

        factory.getDisconnectDeviceExecutor().perform();
        // Disconnect unloads the DSV and empties the device manager.
        assertFalse(DSV.isLoaded());
        assertTrue(DeviceManager.getInstance().getDevices().isEmpty());
    }

    @Test
    void parametersAreExportedFromTheDeviceToAFileAndImportedBack(@TempDir final Path dir) throws Exception
    {
        final SwingDevice gateway = SwingStandIn.device(44L, "gw");
        final String exported = dir.resolve("gw.par").toString();
        // the device refuses to give p2.serial
        assertThrows(ExecutorException.class, () -> factory.getDevConfigExportExecutor(gateway, exported).perform());

        // Builds the "gw" model from the DSV text with the p2.serial property cut out, so the
        // export can read every property. Without the DOTALL flag, .*? does not cross a line
        // break, so that element must sit on one line to be removed.
        gateway.setDeviceModel(new Parser().parse(new ByteArrayInputStream(SwingStandIn.DSV.replaceFirst("<Property name=\"p2.serial\".*?</Property>", "")
                .getBytes(StandardCharsets.UTF_8))).getDeviceModelByHash("gw"));
        final Object original = features(gateway);
        factory.getDevConfigExportExecutor(gateway, exported).perform();
        assertTrue(Files.readString(dir.resolve("gw.par")).contains("info.features=" + original));

        // 48 is 0x30 in decimal, so this import sets info.features to 0x30.
        final Path changed = Files.writeString(dir.resolve("new.par"), "info.features=48\n");
        factory.getDevConfigImportExecutor(gateway, changed.toString()).perform();
        assertEquals(0x30L, features(gateway));
        // Importing the exported file restores the original value.
        factory.getDevConfigImportExecutor(gateway, exported).perform();
        assertEquals(original, features(gateway));

        Files.writeString(changed, "p2.serial=1\n");
        // A file naming p2.serial, which the edited model no longer has, makes the import throw.
        assertThrows(ExecutorException.class, () -> factory.getDevConfigImportExecutor(gateway, changed.toString()).perform());
    }
}

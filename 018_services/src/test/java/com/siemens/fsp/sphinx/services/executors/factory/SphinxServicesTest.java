package com.siemens.fsp.sphinx.services.executors.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.preferences.plugin.PhoenixPreferencesPlugin;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.preferences.plugin.SphinxPreferencesPlugin;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.device.base.SwingStandIn;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.device.base.DeviceManager;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.device.serialization.DeviceSnapshot;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.DSV;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

/**
 * The wireless network services against the wired gateway and tool node of the stand-in.
 */
class SphinxServicesTest
{
    @RegisterExtension
    static final SwingStandIn STAND_IN = new SwingStandIn();

    private final SphinxServiceExecutorFactory factory = SphinxServiceExecutorFactoryImpl.getInstance();

    @Test
    void toolNodeConnectsAndDisconnectsADeviceByItsAddress() throws Exception
    {
        SwingStandIn.device(7L, "tn");
        final SwingDevice gateway = SwingStandIn.device(42L, "gw");
        BaseDeviceUtils.setValue(gateway, "mac.address", 0x4711L);

        factory.getToolConnectExecutor(gateway).perform();
        factory.getToolDisconnectExecutor(gateway).perform();
        Thread.sleep(500);

        assertTrue(STAND_IN.talk().matches("(?s).*\"tool\\.connect\",\"id\":\\d+,\"params\":\\[18193\\]"
                + ".*\"tool\\.disconnect\",\"id\":\\d+,\"params\":\\[18193\\].*"), STAND_IN.talk());
    }

    @Test
    void newDsvIsCopiedIntoTheDsvFolderOfThePreferencesAndAMissingOneFails(@TempDir final Path dir) throws Exception
    {
        final Path folder = Files.createDirectory(dir.resolve("dsv"));
        new PhoenixPreferencesPlugin()
        {
            @Override
            public String getString(final String key, final String defaultValue)
            {
                return "DSV_PATH".equals(key) ? folder.toString() : defaultValue;
            }
        };
        final Path dsv = Files.writeString(dir.resolve("gateways.dsv"), SwingStandIn.DSV, StandardCharsets.UTF_8);

        factory.getImportNewDSVExecutor(dsv.toString()).perform();

        DSV.unload();
        DSV.setArchiveDirectory(folder.toString());
        assertEquals("FDCW241", DSV.getInstance().getDeviceData().getDeviceModelByHash("gw").getName());
        assertThrows(ExecutorException.class, () -> factory.getImportNewDSVExecutor(dir.resolve("none.dsv").toString()).perform());
    }

    @BeforeAll
    static void contributions() throws Exception
    {
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.turia.device");
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.sphinx.device");
        new SphinxPreferencesPlugin()
        {
            @Override
            public int getInteger(final String key, final int defaultValue)
            {
                return defaultValue;
            }
        };
    }

    /** The DSV of the stand-in with the address of the tool node, read from its info memory. */
    private static void useDsv(final Path dir) throws Exception
    {
        DSV.unload();
        final Path dsv = Files.createDirectory(dir.resolve("dsv")).resolve("devices.dsv");
        DSV.setArchiveDirectory(Files.writeString(dsv, SwingStandIn.DSV.replace("\"tn\">", "\"tn\"><Property name=\"mac.address\" type=\"uint32\">"
                + "<MetaInfoExtension name=\"rpc\"><MetaInfoElement name=\"RETRIEVE\" rpcName=\"info.r\" args=\"0;4\"/></MetaInfoExtension></Property>"))
                .getParent().toString());
        SwingDeviceRegistry.getInstance().clearRegistry();
    }

    @Test
    void toolNodeOnTheLineIsDiscoveredInAJob(@TempDir final Path dir) throws Exception
    {
        useDsv(dir);
        final Executor discover = factory.getFduzDiscoverExecutor();
        final BaseMonitoredWork work = new BaseMonitoredWork("fduzDiscover")
        {
            @Override
            protected IStatus work()
            {
                try
                {
                    discover.perform();
                    return Status.OK_STATUS;
                }
                catch (final ExecutorException e)
                {
                    return Status.error(e.getMessage(), e);
                }
            }
        };
        JobService.startMonitoredWork(work);
        for (int i = 0; i < 500 && !work.isFinished(); i++)
        {
            Thread.sleep(20);
        }
        assertTrue(work.getStatus().isOK(), work.getStatus().toString());

        final SwingDevice toolNode = (SwingDevice) discover.getResult().iterator().next();
        assertEquals(List.of(toolNode), List.copyOf(DeviceManager.getInstance().getDevices()));
        assertEquals("FDUZ227", toolNode.getDeviceModel().getName());
        assertEquals(SwingState.NETWORK_A, toolNode.getCurrentState());
        assertTrue(BaseDeviceUtils.areValuesSet(toolNode, "mac.address"));
        assertTrue(STAND_IN.talk().matches("(?s).*\"method\":\"id\".*\"info\\.r\",\"id\":\\d+,\"params\":\\[0,4\\].*"), STAND_IN.talk());
    }

    @Test
    void networkIsSavedToAFileAndOpenedAgainAsSnapshots(@TempDir final Path dir) throws Exception
    {
        useDsv(dir);
        final SwingDevice toolNode = SwingStandIn.device(7L, "tn");
        toolNode.setHash("tn");
        toolNode.setDeviceModel(DSV.getInstance().getDeviceData().getDeviceModelByHash("tn"));
        BaseDeviceUtils.setValue(toolNode, "mac.address", 0x4711L);
        factory.getUpdateFromDeviceRegistryExecutor(Map.of("state", SwingState.NETWORK_A)).perform();
        final String file = dir.resolve("network.xml").toString();

        factory.getSaveNetworkExecutor(file).perform();
        final Executor open = factory.getOpenNetworkExecutor(Map.of("fileName", file));
        open.perform();

        final DeviceSnapshot snapshot = (DeviceSnapshot) open.getResult().iterator().next();
        assertEquals(List.of(snapshot), List.copyOf(DeviceManager.getInstance().getDevices()));
        assertEquals("FDUZ227", snapshot.getDeviceModel().getName());
        assertEquals(0x4711L, BaseDeviceUtils.getValue(snapshot, "mac.address"));
        assertEquals(SwingState.NETWORK_A, snapshot.getCurrentState());
        assertEquals("TOOL_NODE", snapshot.getParameter("deviceType"));
        assertThrows(ExecutorException.class, () -> factory.getOpenNetworkExecutor(Map.of("fileName", dir.resolve("none.xml").toString())).perform());
    }
}

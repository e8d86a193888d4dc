package com.siemens.fsp.sphinx.services.executors.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLine;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.businessrequests.FWUpdateRead;
import com.siemens.fsp.sphinx.communication.manager.ConnectionManager;
import com.siemens.fsp.sphinx.communication.manager.ConnectionType;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.base.SwingStandIn;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.device.services.FWUpdatingService;
import com.siemens.fsp.sphinx.preferences.plugin.SphinxPreferencesPlugin;
import com.siemens.fsp.sphinx.services.base.ServiceCallbackHandler;
import com.siemens.fsp.sphinx.services.executors.FWUpdateFDCW241Executor;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesExtensionProcessor;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.DeviceManager;
import com.siemens.fsp.turia.device.base.DeviceRelationImpl;
import com.siemens.fsp.turia.devicemodel.base.DSV;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceData;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;
import com.siemens.fsp.turia.devicemodel.parsing.Parser;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

/**
 * Radio cell and firmware services against the gateways, tool node and radio nodes of the stand-in.
 */
class SphinxRadioCellServicesTest
{
    @RegisterExtension
    static final SwingStandIn STAND_IN = new SwingStandIn();

    private static final String RPC = "<MetaInfoExtension name=\"rpc\"><MetaInfoElement name=\"";

    private static final String DSV_TEXT = "<DeviceData><DeviceModel name=\"FDCW241\" category=\"GATEWAY\" hash=\"gw\">"
            + "<MetaInfoExtension name=\"DeviceComponentConfig\"><MetaInfoElement name=\"backupComponents\" components=\"3015\"/>"
            + "<MetaInfoElement name=\"componentSize\" components=\"3015:8\"/><MetaInfoElement name=\"generalConfiguration\" updateDelay=\"100\"/>"
            + "</MetaInfoExtension>" + props("mac.address", "networkId", "mcModeSet") + "<Property name=\"slot.count\" type=\"uint8\">" + RPC
            + "RETRIEVE\" rpcName=\"slot.count\"/></MetaInfoExtension></Property>" + command("mcmode", "${$values.0}") + command("mcmode.get", "mcmode", null)
            + command("network:remove", "netw.detach", "${$values.0}") + "</DeviceModel>"
            + "<DeviceModel name=\"FDUZ227\" category=\"TOOL_NODE\" hash=\"tn\">" + props("mac.address") + command("tool.connect", "${$values.0}")
            + command("tool.disconnect", "${$values.0}") + "</DeviceModel><DeviceModel name=\"FD\" category=\"FIELD_DEVICE\" hash=\"fd\">"
            + props("mac.address", "networkId", "node.gatewayAddress", "slotIndex", "monitored") + command("netw.detach", null) + "</DeviceModel></DeviceData>";

    static final List<String> ASKED = new ArrayList<String>();

    static boolean answer;

    private final SphinxServiceExecutorFactory factory = SphinxServiceExecutorFactoryImpl.getInstance();

    private static String props(final String... names)
    {
        final StringBuilder text = new StringBuilder();
        for (final String name : names)
        {
            text.append("<Property name=\"").append(name).append("\" type=\"int64\"/>");
        }
        return text.toString();
    }

    private static String command(final String name, final String args)
    {
        return command(name, name, args);
    }

    private static String command(final String name, final String rpc, final String args)
    {
        return "<Command name=\"" + name + "\">" + (args == null ? "" : "<CommandParam name=\"v\" type=\"int64\"/>") + "<CommandReturn type=\"int64\"/>" + RPC
                + "EXEC\" rpcName=\"" + rpc + "\"" + (args == null ? "" : " args=\"" + args + "\"") + "/></MetaInfoExtension></Command>";
    }

    /** The user's answer to the questions of the services. */
    public static class Answer implements ServiceCallbackHandler
    {
        private static boolean ask(final String question)
        {
            ASKED.add(question);
            return answer;
        }

        public boolean setCellIntoOperationMode()
        {
            return ask("operation");
        }

        public boolean setCellIntoMaintenanceMode()
        {
            return ask("maintenance");
        }

        public boolean removeFromRadioCell()
        {
            return ask("remove");
        }
    }

    @BeforeAll
    static void contributions() throws Exception
    {
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.turia.device");
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.sphinx.device");
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.sphinx.services");
        TestExtensionRegistry.contribute("test", "<extension point=\"com.siemens.fsp.sphinx.services.callback\"><callback class=\"" + Answer.class.getName()
                + "\"/></extension>");
        SphinxServicesExtensionProcessor.processExtension();
        new SphinxServicesPlugin();
        new SphinxPreferencesPlugin()
        {
            @Override
            public int getInteger(final String key, final int defaultValue)
            {
                return defaultValue;
            }
        };
    }

    /** A device of the stand-in's radio network: the tool node 7, the gateways 0xA1B2C3 and 0x778899, the field device 0xD4E5F6. */
    private static SwingDevice device(final State state, final long id, final String hash, final long network) throws Exception
    {
        final DeviceData data = new Parser().parse(new ByteArrayInputStream(DSV_TEXT.getBytes(StandardCharsets.UTF_8)));
        final SwingDevice device = SwingDeviceRegistry.getInstance().getDevice(id, state);
        device.setDeviceModel(data.getDeviceModelByHash(hash));
        device.initialize();
        BaseDeviceUtils.setValue(device, "mac.address", id);
        if (network != 0)
        {
            BaseDeviceUtils.setValue(device, "networkId", network);
        }
        return device;
    }

    private static int mode(final SwingDevice gateway) throws Exception
    {
        return ((Number) gateway.execCommmand(gateway.getDeviceModel().getCommand("mcmode.get"), List.of())).intValue();
    }

    private static IStatus inJob(final Executor executor) throws Exception
    {
        final BaseMonitoredWork work = new BaseMonitoredWork(executor.getLabel())
        {
            @Override
            protected IStatus work()
            {
                try
                {
                    executor.perform();
                    return Status.OK_STATUS;
                }
                catch (final ExecutorException e)
                {
                    return Status.error(e.getMessage(), e);
                }
            }
        };
        JobService.startMonitoredWork(work);
        for (int i = 0; i < 3000 && !work.isFinished(); i++)
        {
            Thread.sleep(20);
        }
        return work.getStatus();
    }

    @Test
    void cellModesAndRemovalFromTheRadioCellAskTheUserWhereTheRulesSay() throws Exception
    {
        SwingDeviceRegistry.getInstance().clearRegistry();
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_B);
        device(SwingState.NETWORK_B, 7L, "tn", 0);
        final SwingDevice gateway = device(SwingState.NETWORK_B, 0xA1B2C3L, "gw", 1);
        final SwingDevice other = device(SwingState.NETWORK_B, 0x778899L, "gw", 2);
        final SwingDevice node = device(SwingState.NETWORK_B, 0xD4E5F6L, "fd", 1);
        BaseDeviceUtils.setValue(node, "node.gatewayAddress", 0xA1B2C3L);
        BaseDeviceUtils.setValue(node, "monitored", 0L);
        gateway.addRelation(new DeviceRelationImpl(gateway, node, Map.of(), RelationType.CHILD));
        ASKED.clear();

        // no other cell in maintenance: no question
        factory.getSetCellIntoMaintenanceModeExecutor(other).perform();
        answer = false;
        factory.getSetCellIntoMaintenanceModeExecutor(node).perform();
        assertEquals(List.of("maintenance"), ASKED);
        assertEquals(List.of(0, 1), List.of(mode(gateway), mode(other)));
        answer = true;
        factory.getSetCellIntoMaintenanceModeExecutor(node).perform();
        assertEquals(1, mode(gateway));
        assertEquals(1L, ((Number) BaseDeviceUtils.getValue(gateway, "mcModeSet")).longValue());
        // a device of the cell is not monitored
        factory.getSetCellIntoOperationModeExecutor(node).perform();
        assertEquals(0, mode(gateway));

        answer = false;
        factory.getDeviceRemoveFromRadioCellExecutor(node).perform();
        assertEquals("1", gateway.retrieveValue(gateway.getDeviceModel().getProperty("slot.count")));
        answer = true;
        factory.getDeviceRemoveFromRadioCellExecutor(node).perform();
        assertEquals("0", gateway.retrieveValue(gateway.getDeviceModel().getProperty("slot.count")));
        assertEquals(List.of("maintenance", "maintenance", "operation", "remove", "remove"), ASKED);
        assertTrue(STAND_IN.talk().matches("(?s).*\"tool\\.connect\",\"id\":\\d+,\"params\":\\[13952502\\].*\"wrpc\",\"id\":\\d+,\"params\":\\[10597059,"
                + "\"wrpc\",13952502,\"netw\\.detach\"\\].*"), STAND_IN.talk());
    }

    /** The first line of the firmware of component 3001 read back. */
    private static String readBack(final SwingDevice device, final TargetType target) throws Exception
    {
        final ByteArrayOutputStream read = new ByteArrayOutputStream();
        final FWUpdateRead request = new FWUpdateRead(target, read, 3001, 128, 128, 1000);
        request.execute(device.getCommunicationService());
        assertTrue(request.waitUntilProcessed().isOK());
        return read.toString().lines().findFirst().orElse("");
    }

    @Test
    void gatewayFirmwareIsExchangedAfterItsConfigurationIsReadBackAndToolNodeFirmwareIsUpdated(@TempDir final Path dir) throws Exception
    {
        SwingDeviceRegistry.getInstance().clearRegistry();
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_A);
        final SwingDevice gateway = device(SwingState.NETWORK_A, 0xA1B2C3L, "gw", 1);
        final String data = "00112233445566778899AABBCCDDEEFF";
        final Path image = Files.writeString(dir.resolve("fw.a43"), FirmwareUpdateLine.createDataRecord(0, data) + "\n"
                + FirmwareUpdateLine.createDataRecord(16, data) + "\n" + FirmwareUpdateLine.createEndOfFile(0, null) + "\n");

        final FWUpdatingService updating = (FWUpdatingService) gateway.getService("updating");
        // the restore takes its executor through the authorization proxy, which has no policy here
        final FWUpdateFDCW241Executor exchange = (FWUpdateFDCW241Executor) factory.getExchangeFDCW241Executor(updating, Map.of(3001, image.toString()));
        exchange.setPerformRestore(false);
        final IStatus status = inJob(exchange);
        assertTrue(status.isOK(), status.toString());

        // the configuration was read back before the update, the new firmware after it
        assertEquals(List.of(FirmwareUpdateLine.createDataRecord(0, "C0FF1CE5").toString(), FirmwareUpdateLine.createEndOfFile(0, null).toString()),
                Files.readAllLines(exchange.getBackupHwTypesToFirmwareFiles().get(3015).toPath()));
        assertEquals(FirmwareUpdateLine.createDataRecord(0, data.repeat(2)).toString(), readBack(gateway, TargetType.FDCW_241));
        // a missing archive ends the update
        assertFalse(inJob(factory.getExchangeFDCW241Executor(updating, Map.of(3001, dir.resolve("none").toString()))).isOK());
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_B);
        final SwingDevice toolNode = device(SwingState.NETWORK_B, 7L, "tn", 0);
        final Executor update = factory.getFWUpdateFDUZ227Executor((FWUpdatingService) toolNode.getService("updating"), Map.of(3001, image.toString()));
        assertTrue(inJob(update).isOK());
        assertEquals(FirmwareUpdateLine.createDataRecord(0, data.repeat(2)).toString(), readBack(toolNode, TargetType.ADAPTER_BOARD));
    }

    @Test
    void disconnectDisposesTheDevicesAndUnloadsTheDeviceDescriptions(@TempDir final Path dir) throws Exception
    {
        SwingDeviceRegistry.getInstance().clearRegistry();
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_A);
        DSV.unload();
        DSV.setArchiveDirectory(Files.writeString(dir.resolve("d.dsv"), DSV_TEXT).getParent().toString());
        DSV.getInstance();
        device(SwingState.NETWORK_A, 7L, "tn", 0);
        factory.getUpdateFromDeviceRegistryExecutor(Map.of("state", SwingState.NETWORK_A)).perform();
        assertEquals(1, DeviceManager.getInstance().getDevices().size());
        assertTrue(DSV.isLoaded());

        factory.getSphinxDisconnectDeviceExecutor().perform();
        assertTrue(DeviceManager.getInstance().getDevices().isEmpty());
        assertFalse(DSV.isLoaded());
    }
}

/*
 * Tests the service executors for cell modes, removal from a radio cell, locating and firmware
 * updates, using SwingStandIn's recorded traffic. The class is also contributed as the services'
 * callback handler, so each question a service puts to the user lands in ask(), which appends a
 * letter to the static asked and replies with the static answer. join() runs once: it writes a
 * small DSV archive with gateway (gw), tool node (tn) and field device (fd) models, contributes
 * the device bundles and the callback extension, and authorizes the user. Each test builds devices
 * with device(), performs executors, and then checks the values, the recorded questions and the
 * traffic matched by regular expressions.
 */
package com.siemens.fsp.sphinx.services.executors.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.utils.BaseMonitoredExecutorWork;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLine;
import com.siemens.fsp.sphinx.communication.manager.ConnectionManager;
import com.siemens.fsp.sphinx.communication.manager.ConnectionType;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.base.SwingStandIn;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.device.services.FWUpdatingService;
import com.siemens.fsp.sphinx.services.base.ServiceCallbackHandler;
import com.siemens.fsp.sphinx.services.executors.FWUpdateFDCW241Executor;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesExtensionProcessor;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.DeviceConfiguration;
import com.siemens.fsp.turia.device.base.DeviceRelationImpl;
import com.siemens.fsp.turia.devicemodel.base.DSV;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

/** Radio cell and firmware services against the stand-in's radio network; the test is the user. */
public class SphinxRadioCellServicesTest implements ServiceCallbackHandler
{
    /**
     * Static, so one instance serves every test of the class; talk() returns the traffic recorded
     * so far, which the tests match with regular expressions.
     */
    @RegisterExtension
    static final SwingStandIn STAND_IN = new SwingStandIn();

    /**
     * Joins the five names with the end of one element and the start of the next, then wraps the
     * result in the first opening and the last closing; names a and b give <Property name="a"
     * type="int64"/><Property name="b" type="int64"/>.
     */
    private static final String PROPERTIES = "<Property name=\"" + String.join("\" type=\"int64\"/><Property name=\"", "mac.address", "networkId",
            "monitored", "slotIndex", "mcModeSet") + "\" type=\"int64\"/>";

    /**
     * The gateway model adds meta info naming 3015 as its backup component, a slot.count property
     * read over rpc, and commands from rpc(); its network:remove command maps to rpc netw.detach
     * with an argument, while the field device's netw.detach takes none.
     */
    private static final String DSV_TEXT = "<DeviceData><DeviceModel name=\"FDCW241\" category=\"GATEWAY\" hash=\"gw\">" + PROPERTIES + "<MetaInfoExtension name="
            + "\"DeviceComponentConfig\"><MetaInfoElement name=\"backupComponents\" components=\"3015\"/><MetaInfoElement name=\"componentSize\""
            + " components=\"3015:8\"/><MetaInfoElement name=\"generalConfiguration\" updateDelay=\"100\"/></MetaInfoExtension><Property name=\"slot.count\""
            + " type=\"int64\"><MetaInfoExtension name=\"rpc\"><MetaInfoElement name=\"RETRIEVE\" rpcName=\"slot.count\"/></MetaInfoExtension></Property>"
            + rpc("mcmode", "mcmode", true) + rpc("mcmode.get", "mcmode", false) + rpc("network:remove", "netw.detach", true) + "</DeviceModel>"
            + "<DeviceModel name=\"FDUZ227\" category=\"TOOL_NODE\" hash=\"tn\">" + PROPERTIES + rpc("tool.connect", "tool.connect", true)
            + rpc("tool.disconnect", "tool.disconnect", true) + "</DeviceModel><DeviceModel name=\"FD\" category=\"FIELD_DEVICE\" hash=\"fd\">" + PROPERTIES
            + rpc("netw.detach", "netw.detach", false) + "</DeviceModel></DeviceData>";

    /**
     * Letters of the callbacks in call order; the first test expects "MMORR". It is static so that
     * every instance of this class that gets a callback shares it with the test that reads it.
     */
    static String asked = "";

    /**
     * Reply given to every callback; it stays false until the first test sets it to true.
     */
    static boolean answer;

    private final SphinxServiceExecutorFactory factory = SphinxServiceExecutorFactoryImpl.getInstance();

    /**
     * With parameter set, adds an int64 CommandParam v and args="${$values.0}", so the first value
     * passed to the command becomes the rpc argument; without it, the rpc element carries no args
     * attribute.
     */
    private static String rpc(final String command, final String rpc, final boolean parameter)
    {
        return "<Command name=\"" + command + "\">" + (parameter ? "<CommandParam name=\"v\" type=\"int64\"/>" : "") + "<CommandReturn type=\"int64\"/>"
                + "<MetaInfoExtension name=\"rpc\"><MetaInfoElement name=\"EXEC\" rpcName=\"" + rpc + (parameter ? "\" args=\"${$values.0}" : "")
                + "\"/></MetaInfoExtension></Command>";
    }

    /**
     * Records the question before answering, so asked keeps the order of the calls even when the
     * answer is false.
     */
    private static boolean ask(final String question)
    {
        asked += question;
        return answer;
    }

    public boolean setCellIntoOperationMode()
    {
        return ask("O");
    }

    public boolean setCellIntoMaintenanceMode()
    {
        return ask("M");
    }

    public boolean removeFromRadioCell()
    {
        return ask("R");
    }

    @BeforeAll
    static void join(@TempDir final Path dir) throws Exception
    {
        // writeString returns the written file, and its parent, the temp directory, becomes the
        // DSV archive directory.
        DSV.setArchiveDirectory(Files.writeString(dir.resolve("d.dsv"), DSV_TEXT).getParent().toString());
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.turia.device");
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.sphinx.device");
        // Declares the callback extension point and contributes this class to it, so the services'
        // user questions reach ask(); processExtension() then runs on these contributions.
        TestExtensionRegistry.contribute("com.siemens.fsp.sphinx.services", "<extension-point id=\"callback\" name=\"c\"/><extension point="
                + "\"com.siemens.fsp.sphinx.services.callback\"><callback class=\"" + SphinxRadioCellServicesTest.class.getName() + "\"/></extension>");
        SphinxServicesExtensionProcessor.processExtension();
        new SphinxServicesPlugin();
        // Reuses the policy and user setup of SphinxServicesTest.
        SphinxServicesTest.authorize(dir);
    }

    /**
     * Sets the current connection type first, then takes the registry device in the matching state
     * (NETWORK_A for NETWORK_A, NETWORK_B for any other type). It assigns the model by hash,
     * initializes it, and then sets mac.address to id and networkId to network.
     */
    private static SwingDevice device(final ConnectionType type, final long id, final String hash, final long network) throws Exception
    {
        ConnectionManager.getInstance().setCurrentConnectionType(type);
        final SwingDevice device = SwingDeviceRegistry.getInstance().getDevice(id, type == ConnectionType.NETWORK_A ? SwingState.NETWORK_A : SwingState.NETWORK_B);
        device.setDeviceModel(DSV.getInstance().getDeviceData().getDeviceModelByHash(hash));
        device.initialize();
        BaseDeviceUtils.setValue(device, "mac.address", id);
        BaseDeviceUtils.setValue(device, "networkId", network);
        return device;
    }

    /**
     * Reads slot.count through the RETRIEVE rpc the gateway model declares.
     */
    private static String slots(final SwingDevice gateway) throws Exception
    {
        return gateway.retrieveValue(gateway.getDeviceModel().getProperty("slot.count"));
    }

    /**
     * Polls every 20 ms until the work finishes, then reports whether its status is OK.
     */
    private static boolean inJob(final Executor executor) throws Exception
    {
        final BaseMonitoredExecutorWork work = new BaseMonitoredExecutorWork("fw", "", executor, false);
        JobService.startMonitoredWork(work);
        while (!work.isFinished())
        {
            Thread.sleep(20);
        }
        return work.getStatus().isOK();
    }

    @Test
    void cellModesAndRemovalAskTheUserWhereTheRulesSayLocateUsesTheToolNode() throws Exception
    {
        // Tool node 7 on network 0; the gateways are on networks 1 and 2. The field device is on
        // network 1, unmonitored, and becomes a CHILD of the first gateway.
        device(ConnectionType.NETWORK_B, 7L, "tn", 0);
        final SwingDevice gateway = device(ConnectionType.NETWORK_B, 0xA1B2C3L, "gw", 1);
        final SwingDevice other = device(ConnectionType.NETWORK_B, 0x778899L, "gw", 2);
        final SwingDevice node = device(ConnectionType.NETWORK_B, 0xD4E5F6L, "fd", 1);
        BaseDeviceUtils.setValue(node, "monitored", 0L);
        gateway.addRelation(new DeviceRelationImpl(gateway, node, Map.of(), RelationType.CHILD));

        // no question while the other cell is off; then declined, agreed
        factory.getSetCellIntoMaintenanceModeExecutor(other).perform();
        // answer is still false here, so the M is recorded and mcModeSet on the gateway stays
        // null.
        factory.getSetCellIntoMaintenanceModeExecutor(node).perform();
        assertEquals(null, BaseDeviceUtils.getValue(gateway, "mcModeSet"));
        answer = true;
        factory.getSetCellIntoMaintenanceModeExecutor(node).perform();
        // After agreeing, the command sets the gateway's mcModeSet to 1.
        assertEquals(1, BaseDeviceUtils.getValue(gateway, "mcModeSet"));
        // a device of the cell is not monitored
        factory.getSetCellIntoOperationModeExecutor(node).perform();
        // Asks once more (O) and sets mcModeSet back to 0.
        assertEquals(0, BaseDeviceUtils.getValue(gateway, "mcModeSet"));

        // Locate and dislocate go through the tool node; in the traffic they show up as connect
        // and disconnect with the node's address, 0xD4E5F6 = 13952502.
        factory.getDeviceLocateExecutor(node).perform();
        factory.getDeviceDislocateExecutor(node).perform();
        factory.getFduzIdleModeExecutor(DeviceConfiguration.getPort()).perform();
        // Each of the two removals asks R, which completes "MMORR".
        factory.getDeviceRemoveFromRadioCellExecutor(node).perform();
        final SwingDevice far = device(ConnectionType.NETWORK_B, 0x123456L, "fd", 2);
        BaseDeviceUtils.setValue(far, "slotIndex", 0);
        // far sits on network 2 at slot index 0.
        factory.getNetworkRemoveFromRadioCellExecutor(far).perform();
        // Both gateways report slot count 0, so the two results concatenate to "00".
        assertEquals("00", slots(gateway) + slots(other));
        assertEquals("MMORR", asked);
        assertTrue(STAND_IN.talk().matches("(?s).*connect.*\\[13952502\\].*disconnect.*\\[13952502\\].*\\\\x01.*"), STAND_IN.talk());
    }

    @Test
    void firmwareIsWrittenAfterTheGatewayConfigurationIsRead(@TempDir final Path dir) throws Exception
    {
        // The gateway is on NETWORK_A, while the tool node later in this test is on NETWORK_B.
        final SwingDevice gateway = device(ConnectionType.NETWORK_A, 0xA1B2C3L, "gw", 1);
        // Two 16-byte records at offsets 0 and 16 are contiguous, so the traffic shows one
        // fw.write at 0 with data repeated twice.
        final String data = "00112233445566778899AABBCCDDEEFF", end = FirmwareUpdateLine.createEndOfFile(0, null) + "\n";
        final Path image = Files.writeString(dir.resolve("fw.a43"), FirmwareUpdateLine.createDataRecord(0, data) + "\n" + FirmwareUpdateLine.createDataRecord(16, data)
                + "\n" + end);
        // The image is given for component 3001, while the gateway model names 3015 as its backup
        // component.
        final FWUpdateFDCW241Executor exchange = (FWUpdateFDCW241Executor) factory.getExchangeFDCW241Executor((FWUpdatingService) gateway.getService("updating"), Map.of(3001, image.toString()));
        assertTrue(inJob(exchange));
        // the configuration read before the update is written back after it, and its file is gone
        assertTrue(STAND_IN.talk().matches("(?s).*\\\\x13\\{\"method\":\"fw\\.write\",\"id\":\\d+,\"params\":\\[0,\"" + data + data + "\"\\].*\\\\x13\\{\"method\":"
                + "\"fw\\.upgrade\",\"id\":\\d+,\"params\":\\[3015\\].*\\\\x13\\{\"method\":\"fw\\.write\",\"id\":\\d+,\"params\":\\[0,\"C0FF1CE5\"\\].*"), STAND_IN.talk());
        // The backup file kept for component 3015 no longer exists after the update.
        assertFalse(exchange.getBackupHwTypesToFirmwareFiles().get(3015).exists());

        final SwingDevice toolNode = device(ConnectionType.NETWORK_B, 7L, "tn", 0);
        // The same image goes through the tool-node update executor.
        assertTrue(inJob(factory.getFWUpdateFDUZ227Executor((FWUpdatingService) toolNode.getService("updating"), Map.of(3001, image.toString()))));
        final String write = "\\{\"method\":\"fw\\.write\",\"id\":\\d+,\"params\":\\[0,\"" + data + data + "\"\\]";
        // The same fw.write must appear once after \x13 and again later after \x01.
        assertTrue(STAND_IN.talk().matches("(?s).*\\\\x13" + write + ".*\\\\x01" + write + ".*"), STAND_IN.talk());

        // The disconnect executor also unloads the DSV.
        factory.getSphinxDisconnectDeviceExecutor().perform();
        assertFalse(DSV.isLoaded());
    }
}

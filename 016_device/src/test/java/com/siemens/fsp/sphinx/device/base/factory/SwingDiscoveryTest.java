/*
 * Runs device discovery end to end against the Python script started with the radio argument. join
 * loads the plugin.xml contributions of four bundles and points the DSV at a temporary file
 * holding three models: gateway gw, tool node tn and field device fd. Each test asks DeviceManager
 * for devices by strategy through discover, checks hashes, relations, states, values or services,
 * and matches the script's log from STAND_IN.talk against the expected RPC sequence. The tests
 * share the singleton registry, the connection manager and the open port, so a connection type set
 * by one test remains for the next.
 */
package com.siemens.fsp.sphinx.device.base.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.communication.manager.ConnectionManager;
import com.siemens.fsp.sphinx.communication.manager.ConnectionType;
import com.siemens.fsp.sphinx.device.base.SwingStandIn;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.communication.core.PortCommunicationManager;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.DeviceConfiguration;
import com.siemens.fsp.turia.device.base.DeviceManager;
import com.siemens.fsp.turia.devicemodel.base.DSV;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

/**
 * Discovery through the device manager with the factories, by strategy, and the validator of the bundles' plugin.xml,
 * against the radio network of the stand-in, to which no gateway is wired. Each ping ends by its timeout (30 s).
 */
class SwingDiscoveryTest
{
    /**
     * Static, so the extension's beforeAll and afterAll run once for the whole class.
     */
    @RegisterExtension
    static final SwingStandIn STAND_IN = new SwingStandIn("radio");

    /** the values that discovery sets on radio devices */
    private static final String RADIO = Stream.of("deviceId", "networkId", "mac.address", "node.gatewayAddress", "rtt", "rssi.noise", "rssi.ping", "rssi.pong",
            "collectionDataAge").map(p -> "<Property name=\"" + p + "\" type=\"int64\"/>").collect(Collectors.joining());

    /**
     * The gateway declares a CHILD relation, and the first test expects the field device to be its
     * only target; the tool node reads mac.address through info.r.
     */
    private static final String DSV_TEXT = "<DeviceData><DeviceModel name=\"FDCW241\" category=\"GATEWAY\" hash=\"gw\">" + RADIO + "<Relation type=\"CHILD\"/>"
            + "</DeviceModel><DeviceModel name=\"FDUZ227\" category=\"TOOL_NODE\" hash=\"tn\"><Property name=\"mac.address\" type=\"uint32\">"
            + "<MetaInfoExtension name=\"rpc\"><MetaInfoElement name=\"RETRIEVE\" rpcName=\"info.r\" args=\"0;4\"/></MetaInfoExtension></Property>"
            + "</DeviceModel><DeviceModel name=\"FD\" category=\"FIELD_DEVICE\" hash=\"fd\">" + RADIO + "</DeviceModel></DeviceData>";

    @BeforeAll
    static void join(@TempDir final Path dir) throws Exception
    {
        for (final String bundle : List.of("com.siemens.fsp.turia.device", "com.siemens.fsp.sphinx.device", "com.siemens.fsp.turia.devicemodel",
                "com.siemens.fsp.sphinx.devicemodel"))
        {
            // Reads each bundle's plugin.xml from the bundles directory relative to the working
            // directory.
            final String xml = Files.readString(Path.of("bundles", bundle, "plugin.xml"));
            // Keeps only the content between the tags; 8 is the length of "<plugin>".
            TestExtensionRegistry.contribute(bundle, xml.substring(xml.indexOf("<plugin>") + 8, xml.indexOf("</plugin>")));
        }
        // The DSV text is written into the temporary directory, and that directory, the file's
        // parent, becomes the archive directory.
        DSV.setArchiveDirectory(Files.writeString(dir.resolve("test.dsv"), DSV_TEXT).getParent().toString());
    }

    private static Collection<BaseDevice> discover(final String strategy) throws Exception
    {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The port service for the configured port is passed as communicationService.
        parameters.put("communicationService", PortCommunicationManager.getInstance().getPortCommunicationService(DeviceConfiguration.getPort()));
        return DeviceManager.getInstance().createDevices(strategy, parameters);
    }

    private static BaseDevice byHash(final Collection<BaseDevice> devices, final String hash)
    {
        // orElseThrow fails the test with NoSuchElementException when no device has the hash.
        return devices.stream().filter(d -> hash.equals(d.getHash())).findFirst().orElseThrow();
    }

    @Test
    void nearbyDevicesAreTheModelledNodesThatAnswerThePingUnderTheirGateway() throws Exception
    {
        final Collection<BaseDevice> devices = discover("fdud");

        // the node of unknown hash "zz" has no model and is left out
        assertEquals(List.of("fd", "gw", "tn"), devices.stream().map(BaseDevice::getHash).sorted().toList());
        assertEquals(List.of(byHash(devices, "fd")), byHash(devices, "gw").getRelation(RelationType.CHILD).stream().map(r -> r.getTargetDevice()).toList());
        assertEquals(SwingState.FDUD, byHash(devices, "fd").getCurrentState());
        // the field device told no hash in its pong: it was asked through the tool node
        assertTrue(STAND_IN.talk().matches("(?s).*\"tool\\.connect\",\"id\":\\d+,\"params\":\\[13952502\\].*\"wrpc\",\"id\":\\d+,\"params\":\\[13952502,\"id\"\\]"
                + ".*\"tool\\.disconnect\".*"), STAND_IN.talk());
    }

    @Test
    void networkDiscoveryPingsForWirelessGatewaysWhenTheWiredOneDoesNotAnswer() throws Exception
    {
        // The network strategy changes the current connection type, which is checked next.
        final Collection<BaseDevice> devices = discover("network");

        assertEquals(ConnectionType.NETWORK_B, ConnectionManager.getInstance().getCurrentConnectionType());
        assertEquals(List.of("gw", "tn"), devices.stream().map(BaseDevice::getHash).sorted().toList());
        assertEquals(0xA1B2C3L, BaseDeviceUtils.getValue(byHash(devices, "gw"), "mac.address"));
        assertEquals(0x112233L, BaseDeviceUtils.getValue(byHash(devices, "tn"), "mac.address"));
        // The log must show an id request and, later, a ping request; the regex enforces that
        // order.
        assertTrue(STAND_IN.talk().matches("(?s).*\\\\x13\\{\"method\":\"id\".*\\\\x14\\{\"method\":\"ping\".*"), STAND_IN.talk());
    }

    @Test
    void strategyWithoutFactoryAndDevicesWithoutToolNodeAreRefusedAndOnlyToolNodesAndWiredGatewaysAreUpdated() throws Exception
    {
        // Strategy none is expected to fail even with a null parameter map.
        assertThrows(ToolBaseException.class, () -> DeviceManager.getInstance().createDevices("none", null));
        // no tool node among the devices of the registry
        assertThrows(ToolBaseException.class, () -> DeviceManager.getInstance().createDevices("registry", Map.of("state", SwingState.NETWORK_A)));

        // Each device call uses the connection type current at that moment, so the type is set
        // before each creation.
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_A);
        assertTrue(SwingStandIn.device(70L, "gw").isServiceSupported("updating"));
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_B);
        assertTrue(SwingStandIn.device(71L, "tn").isServiceSupported("updating"));
        // A gateway created under NETWORK_B lacks the updating service, unlike the one created
        // under NETWORK_A and the tool node.
        assertFalse(SwingStandIn.device(72L, "gw").isServiceSupported("updating"));
    }
}

/*
 * Tests the factory's executors for tool connect and disconnect, DSV import, discovery of tool
 * nodes and gateways, reading a device list through the tool node, policy refusal, and saving and
 * opening a network. The two BeforeAll methods contribute the device bundles, create a preferences
 * plugin that answers with defaults, authorize a user with the role service through a XACML policy
 * file, and create the services plugin. authorize() is package-visible and is reused by
 * SphinxRadioCellServicesTest. Tests that need their own device models call useDsv() or network();
 * both unload the DSV, write an archive into the test's temp directory and clear the device
 * registry, so devices made by earlier tests are not reused. Results are checked against device
 * values, DeviceManager contents and the traffic from STAND_IN.talk().
 */
package com.siemens.fsp.sphinx.services.executors.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.SecurityExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.plugin.CoreExecutorPlugin;
import com.siemens.fsp.sphinx.communication.manager.ConnectionManager;
import com.siemens.fsp.sphinx.communication.manager.ConnectionType;
import com.siemens.fsp.phoenix.preferences.plugin.PhoenixPreferencesPlugin;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.preferences.plugin.SphinxPreferencesPlugin;
import com.siemens.fsp.sphinx.services.executors.NetworkDiagnosisExecutor;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.device.base.SwingStandIn;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.device.base.DeviceManager;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.device.serialization.DeviceSnapshot;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.DSV;
import com.siemens.fsp.turia.security.authorization.AuthorizationManager;
import com.siemens.fsp.turia.security.authorization.AuthorizationManagerFactory;
import com.siemens.fsp.turia.security.authorization.core.AuthorizationInfo;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
import com.siemens.fsp.turia.security.authorization.core.Role;
import com.siemens.fsp.turia.security.authorization.plugin.AuthorizationManagerPlugin;
import com.siemens.fsp.turia.security.authorization.providers.impl.URLPolicyProvider;
import com.siemens.fsp.turia.security.core.info.SecurityInfoProvider;
import com.siemens.fsp.turia.security.core.info.SecurityInfoService;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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

    /**
     * Executors from this instance perform tool connect even though the policy does not list it;
     * the factory from AbstractSphinxServiceExecutorFactory.getFactory() refuses it.
     */
    private final SphinxServiceExecutorFactory factory = SphinxServiceExecutorFactoryImpl.getInstance();

    @Test
    void toolNodeConnectsAndDisconnectsADeviceByItsAddress() throws Exception
    {
        // The tool node, id 7, is registered before the gateway. The gateway's mac.address 0x4711
        // = 18193 is the parameter both tool calls must carry.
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
        // Answers DSV_PATH with the temp folder and every other key with its default; the import
        // must copy the file there.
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

        // Reloading from folder proves the copy landed there, because the gw model is found by
        // hash with its expected name.
        DSV.unload();
        DSV.setArchiveDirectory(folder.toString());
        assertEquals("FDCW241", DSV.getInstance().getDeviceData().getDeviceModelByHash("gw").getName());
        // A path to a file that does not exist makes perform() throw ExecutorException.
        assertThrows(ExecutorException.class, () -> factory.getImportNewDSVExecutor(dir.resolve("none.dsv").toString()).perform());
    }

    @BeforeAll
    static void user(@TempDir final Path dir) throws Exception
    {
        // Sets up the policy and the user before the services plugin is created.
        authorize(dir);
        new SphinxServicesPlugin();
    }

    @BeforeAll
    static void contributions() throws Exception
    {
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.turia.device");
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.sphinx.device");
        // Every integer and boolean key answers with the caller's default.
        new SphinxPreferencesPlugin()
        {
            @Override
            public int getInteger(final String key, final int defaultValue)
            {
                return defaultValue;
            }

            @Override
            public boolean getBoolean(final String key, final boolean defaultValue)
            {
                return defaultValue;
            }
        };
    }

    /**
     * The test's user has one role, "service"; a policy file permits it the actions that the services ask the
     * authorization manager for.
     */
    static void authorize(final Path dir) throws Exception
    {
        // x is the XACML 1.0 URN prefix, s the string DataType attribute, and match opens a
        // string-equal match up to the value text.
        final String x = "urn:oasis:names:tc:xacml:1.0:", s = " DataType=\"http://www.w3.org/2001/XMLSchema#string\"", match = " MatchId=\"" + x
                + "function:string-equal\"><AttributeValue" + s + ">";
        // One Action per listed action id; together they form the policy Target, so a request for
        // any other action does not match the policy.
        final String actions = Stream.of("retrieveGatewayData", "retrieveDeviceList", "discoverAndDeviceListRetrievalPostProcess", "batteryFillLevel",
                "connectivityState", "checkAttenuationLevels", "networkDiagnosis", "writeMemory", "retrieveDeviceProperties", "writeDeviceProperties")
                .map(a -> "<Action><ActionMatch" + match + a + "</AttributeValue><ActionAttributeDesignator" + s + " AttributeId=\"" + x
                        + "action:action-id\"/></ActionMatch></Action>").collect(Collectors.joining());
        // A single Permit rule applies when the subject id equals "service", combined
        // first-applicable.
        final Path policy = Files.writeString(dir.resolve("policy.xml"), "<Policy xmlns=\"" + x + "policy\" PolicyId=\"p\" RuleCombiningAlgId=\"" + x
                + "rule-combining-algorithm:first-applicable\"><Target><Actions>" + actions + "</Actions></Target><Rule RuleId=\"service\" Effect=\"Permit\">"
                + "<Target><Subjects><Subject><SubjectMatch" + match + "service</AttributeValue><SubjectAttributeDesignator" + s + " AttributeId=\"" + x
                + "subject:subject-id\"/></SubjectMatch></Subject></Subjects></Target></Rule></Policy>");
        // Its role "service" is the value the policy's subject match compares.
        final AuthorizationInfo user = new AuthorizationInfo()
        {
            @Override
            public Role getRole()
            {
                return new Role("service");
            }

            @Override
            public OrganizationUnit getOrganizationUnit()
            {
                return OrganizationUnit.NO_ORG_UNIT;
            }

            @Override
            public List<String> getProtectedObjectIDs()
            {
                return List.of();
            }
        };
        new AuthorizationManagerPlugin()
        {
            @Override
            protected String getI18NContextName()
            {
                return I18NContextNames.getTopContextName();
            }
        };
        new CoreExecutorPlugin();
        // no product
        SecurityInfoService.setInstance((SecurityInfoProvider) Proxy.newProxyInstance(SecurityInfoProvider.class.getClassLoader(),
                new Class<?>[] {SecurityInfoProvider.class}, (proxy, method, args) -> null));
        final AuthorizationManager manager = AuthorizationManagerFactory.getAuthorizationManager();
        // The manager sees only this user and reads the policy from the file's URL.
        manager.setAuthorizationInfoProvider(() -> List.of(user));
        manager.setPolicyProvider(new URLPolicyProvider(policy.toUri().toURL()));
    }

    /** The DSV of the stand-in with the address of the tool node, read from its info memory. */
    private static void useDsv(final Path dir) throws Exception
    {
        DSV.unload();
        // createDirectory throws if dsv already exists, so each temp directory supports one call.
        final Path dsv = Files.createDirectory(dir.resolve("dsv")).resolve("devices.dsv");
        // Inserts a mac.address property into the tn model at every occurrence of "tn">, read by
        // info.r with args 0;4.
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
        // Catches ExecutorException and turns it into an error status, so the assertion message
        // shows the cause.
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
        // Waits at most 500 × 20 ms, about 10 s, then checks the status whether or not the work
        // has finished.
        for (int i = 0; i < 500 && !work.isFinished(); i++)
        {
            Thread.sleep(20);
        }
        assertTrue(work.getStatus().isOK(), work.getStatus().toString());

        final SwingDevice toolNode = (SwingDevice) discover.getResult().iterator().next();
        // The registry was cleared in useDsv(), so the discovered tool node is the only device.
        assertEquals(List.of(toolNode), List.copyOf(DeviceManager.getInstance().getDevices()));
        assertEquals("FDUZ227", toolNode.getDeviceModel().getName());
        assertEquals(SwingState.NETWORK_A, toolNode.getCurrentState());
        assertTrue(BaseDeviceUtils.areValuesSet(toolNode, "mac.address"));
        // The args "0;4" are sent as params [0,4].
        assertTrue(STAND_IN.talk().matches("(?s).*\"method\":\"id\".*\"info\\.r\",\"id\":\\d+,\"params\":\\[0,4\\].*"), STAND_IN.talk());
    }

    static String property(final String name, final String type, final String rpc, final String args)
    {
        // When rpc is null, args is ignored. args is inserted raw, so "0\" returnKey=\"0" closes
        // args and adds returnKey="0".
        return "<Property name=\"" + name + "\" type=\"" + type + "\">" + (rpc == null ? "" : "<MetaInfoExtension name=\"rpc\"><MetaInfoElement name=\"RETRIEVE\""
                + " rpcName=\"" + rpc + "\" args=\"" + args + "\"/></MetaInfoExtension>") + "</Property>";
    }

    private static String command(final String name)
    {
        // The name serves as both the command and the rpc name, and the int64 address parameter is
        // the rpc argument.
        return "<Command name=\"" + name + "\"><CommandParam name=\"address\" type=\"int64\"/><CommandReturn type=\"int64\"/><MetaInfoExtension name=\"rpc\">"
                + "<MetaInfoElement name=\"EXEC\" rpcName=\"" + name + "\" args=\"${$values.0}\"/></MetaInfoExtension></Command>";
    }

    /** Gateways with their status, MC mode and device list (address and hash of the node in each slot), field devices, the tool node. */
    private static void network(final Path dir) throws Exception
    {
        final String values = Stream.of("deviceId", "networkId", "slotIndex", "node.gatewayAddress").map(p -> property(p, "int64", null, null))
                .collect(Collectors.joining());
        DSV.unload();
        // The CHILD relation has slot.count entries; each child's mac.address and hash come from
        // slot.get with the entry's position and index 0 or 1.
        DSV.setArchiveDirectory(Files.writeString(Files.createDirectory(dir.resolve("dsv")).resolve("network.dsv"), "<DeviceData><DeviceModel name=\"FDCW241\""
                + " category=\"GATEWAY\" hash=\"gw\">" + values + property("mac.address", "int64", "info.r", "0;4") + property("mcModeSet", "int64", null, null)
                + property("p2.status1", "uint16", "dev.get.status", "0\" returnKey=\"0") + property("slot.count", "int64", "slot.count", "")
                + "<Command name=\"mcmode.get\"><CommandReturn type=\"int64\"/><MetaInfoExtension name=\"rpc\"><MetaInfoElement name=\"EXEC\" rpcName=\"mcmode\"/>"
                + "</MetaInfoExtension></Command><Relation type=\"CHILD\" count=\"slot.count\">" + property("mac.address", "int64", "slot.get", "${$options.position};0")
                + property("hash", "string", "slot.get", "${$options.position};1") + "</Relation></DeviceModel><DeviceModel name=\"FD\" category=\"FIELD_DEVICE\""
                + " hash=\"fd\">" + values + property("mac.address", "int64", null, null) + "</DeviceModel><DeviceModel name=\"FDUZ227\" category=\"TOOL_NODE\""
                + " hash=\"tn\">" + property("mac.address", "int64", "info.r", "0;4") + command("tool.connect") + command("tool.disconnect")
                + "</DeviceModel></DeviceData>").getParent().toString());
        SwingDeviceRegistry.getInstance().clearRegistry();
    }

    @Test
    void gatewayOnTheLineIsDiscoveredWithItsStatusAndDeviceList(@TempDir final Path dir) throws Exception
    {
        network(dir);
        final Executor discover = factory.getDiscoverGatewaysExecutor();
        discover.perform();

        final SwingDevice gateway = (SwingDevice) DeviceManager.getInstance().getDevices().stream().filter(d -> "gw".equals(d.getHash())).findFirst().orElseThrow();
        assertEquals(0xA1B2C3L, BaseDeviceUtils.getValue(gateway, "mac.address"));
        // The status property is uint16, so it is read through Number; 0x100 = 256.
        assertEquals(0x100L, ((Number) BaseDeviceUtils.getValue(gateway, "p2.status1")).longValue());
        // the result is the device list of the gateway
        assertEquals(List.of("fd"), discover.getResult().stream().map(d -> ((SwingDevice) d).getHash()).toList());
        final SwingDevice node = (SwingDevice) discover.getResult().iterator().next();
        assertEquals(0xD4E5F6L, BaseDeviceUtils.getValue(node, "mac.address"));
        // node.gatewayAddress of the child is the gateway's own mac.address.
        assertEquals(0xA1B2C3L, BaseDeviceUtils.getValue(node, "node.gatewayAddress"));
        // slot.get params [0,1] mean position 0, index 1, which is the hash of the first child.
        assertTrue(STAND_IN.talk().matches("(?s).*\\\\x13\\{\"method\":\"id\".*\"dev\\.get\\.status\".*\"slot\\.get\",\"id\":\\d+,\"params\":\\[0,1\\].*"), STAND_IN.talk());
    }

    @Test
    void deviceListOfAWirelessGatewayIsReadWhileTheToolNodeIsConnectedToIt(@TempDir final Path dir) throws Exception
    {
        network(dir);
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_B);
        // Gateway id 1 and tool node 7 are taken in the NETWORK_B state after the connection type
        // is switched.
        final SwingDevice gateway = SwingDeviceRegistry.getInstance().getDevice(1L, SwingState.NETWORK_B);
        for (final SwingDevice device : List.of(gateway, SwingDeviceRegistry.getInstance().getDevice(7L, SwingState.NETWORK_B)))
        {
            device.setDeviceModel(DSV.getInstance().getDeviceData().getDeviceModelByHash(device == gateway ? "gw" : "tn"));
            device.initialize();
        }
        // 0xA1B2C3 = 10597059, the address that tool.connect and tool.disconnect carry.
        BaseDeviceUtils.setValue(gateway, "mac.address", 0xA1B2C3L);
        BaseDeviceUtils.setValue(gateway, "node.gatewayAddress", 0xA1B2C3L);
        BaseDeviceUtils.setValue(gateway, "networkId", 1L);

        final Executor retrieve = factory.getRetrieveDeviceListExecutor(Map.of("sourceDevice", gateway));
        retrieve.perform();

        final SwingDevice node = (SwingDevice) retrieve.getResult().iterator().next();
        assertEquals("FD", node.getDeviceModel().getName());
        assertEquals(SwingState.NETWORK_B, node.getCurrentState());
        assertEquals(0xD4E5F6L, BaseDeviceUtils.getValue(node, "mac.address"));
        // The slot.get request appears between connect and disconnect, wrapped as
        // [10597059,"slot.get",0,1].
        assertTrue(STAND_IN.talk().matches("(?s).*\"tool\\.connect\",\"id\":\\d+,\"params\":\\[10597059\\].*\\[10597059,\"slot\\.get\",0,1\\]"
                + ".*\"tool\\.disconnect\",\"id\":\\d+,\"params\":\\[10597059\\].*"), STAND_IN.talk());
        // ConnectionManager's single instance is shared, so the type is set back to NETWORK_A for
        // later tests.
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_A);
    }

    @Test
    void actionThePolicyDoesNotPermitIsRefused() throws Exception
    {
        final SphinxServiceExecutorFactory checked = AbstractSphinxServiceExecutorFactory.getFactory();
        final SwingDevice gateway = SwingStandIn.device(43L, "gw");

        // networkDiagnosis is listed in the policy, so this factory hands out the executor.
        assertTrue(checked.getNetworkDiagnosisExecutor(gateway) instanceof NetworkDiagnosisExecutor);
        final String talk = STAND_IN.talk();
        // Tool connect is refused with SecurityExecutorException; the traffic is unchanged
        // afterwards, so nothing was sent.
        assertThrows(SecurityExecutorException.class, checked.getToolConnectExecutor(gateway)::perform);
        assertEquals(talk, STAND_IN.talk());
    }

    @Test
    void networkIsSavedToAFileAndOpenedAgainAsSnapshots(@TempDir final Path dir) throws Exception
    {
        useDsv(dir);
        final SwingDevice toolNode = SwingStandIn.device(7L, "tn");
        toolNode.setHash("tn");
        toolNode.setDeviceModel(DSV.getInstance().getDeviceData().getDeviceModelByHash("tn"));
        BaseDeviceUtils.setValue(toolNode, "mac.address", 0x4711L);
        // Runs with the NETWORK_A state before the network is saved.
        factory.getUpdateFromDeviceRegistryExecutor(Map.of("state", SwingState.NETWORK_A)).perform();
        final String file = dir.resolve("network.xml").toString();

        factory.getSaveNetworkExecutor(file).perform();
        final Executor open = factory.getOpenNetworkExecutor(Map.of("fileName", file));
        open.perform();

        final DeviceSnapshot snapshot = (DeviceSnapshot) open.getResult().iterator().next();
        // After opening, DeviceManager holds only the snapshot read from the file.
        assertEquals(List.of(snapshot), List.copyOf(DeviceManager.getInstance().getDevices()));
        assertEquals("FDUZ227", snapshot.getDeviceModel().getName());
        assertEquals(0x4711L, BaseDeviceUtils.getValue(snapshot, "mac.address"));
        assertEquals(SwingState.NETWORK_A, snapshot.getCurrentState());
        // The snapshot's deviceType parameter holds the model's category.
        assertEquals("TOOL_NODE", snapshot.getParameter("deviceType"));
        // Opening a file that does not exist throws ExecutorException.
        assertThrows(ExecutorException.class, () -> factory.getOpenNetworkExecutor(Map.of("fileName", dir.resolve("none.xml").toString())).perform());
    }
}

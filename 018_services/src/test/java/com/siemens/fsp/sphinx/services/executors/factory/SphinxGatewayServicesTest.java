package com.siemens.fsp.sphinx.services.executors.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.sphinx.communication.manager.ConnectionManager;
import com.siemens.fsp.sphinx.communication.manager.ConnectionType;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.base.SwingStandIn;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.sphinx.services.services.NetworkDiagnosisService;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.DeviceManager;
import com.siemens.fsp.turia.device.checking.Check;
import com.siemens.fsp.turia.device.checking.CheckResult;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.parsing.Parser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.AssertionFailedException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

/**
 * The gateway data and configuration services against the wired gateway of the stand-in: its status words, the MC mode
 * it keeps and the age of its collection data.
 */
class SphinxGatewayServicesTest
{
    @RegisterExtension
    static final SwingStandIn STAND_IN = new SwingStandIn();

    /**
     * Opens an rpc meta-info extension and the name attribute of its first element; callers append
     * the element name and its remaining attributes.
     */
    private static final String RPC = "<MetaInfoExtension name=\"rpc\"><MetaInfoElement name=\"";

    /**
     * "gw" reads both status words with one dev.get.status call, told apart by returnKey 0 and 1,
     * and passes the collection:age parameter into stat.get through ${$values.0}. "gc" declares
     * component 3015 of size 4 and the info.features property, read with info.r at "4;2" and
     * stored with info.w at 4. "tn" is a tool node.
     */
    private static final String GATEWAY = "<DeviceData><DeviceModel name=\"FDCW241\" category=\"GATEWAY\" hash=\"gw\">"
            + "<Property name=\"networkId\" type=\"int64\"/><Property name=\"mcModeSet\" type=\"uint8\"/><Property name=\"collectionDataAge\" type=\"int32\"/>"
            + "<Property name=\"collectionData\" type=\"string\"/><Property name=\"p2.status1\" type=\"uint16\">" + RPC
            + "RETRIEVE\" rpcName=\"dev.get.status\" args=\"0\" returnKey=\"0\"/></MetaInfoExtension></Property><Property name=\"p2.status2\""
            + " type=\"uint16\">" + RPC + "RETRIEVE\" rpcName=\"dev.get.status\" args=\"0\" returnKey=\"1\"/></MetaInfoExtension></Property>"
            + "<Command name=\"mcmode.get\"><CommandReturn type=\"uint8\"/>" + RPC + "EXEC\" rpcName=\"mcmode\"/></MetaInfoExtension></Command>"
            + "<Command name=\"collection:age\"><CommandParam name=\"slot\" type=\"uint8\"/><CommandReturn type=\"int32\"/>" + RPC
            + "EXEC\" rpcName=\"stat.get\" args=\"collection.age;0;${$values.0}\"/></MetaInfoExtension></Command></DeviceModel>"
            + "<DeviceModel name=\"FDCW241\" category=\"GATEWAY\" hash=\"gc\"><MetaInfoExtension name=\"DeviceComponentConfig\"><MetaInfoElement"
            + " name=\"backupComponents\" components=\"3015\"/><MetaInfoElement name=\"componentSize\" components=\"3015:4\"/><MetaInfoElement"
            + " name=\"generalConfiguration\" updateDelay=\"100\"/></MetaInfoExtension><MetaInfoExtension name=\"BackupGatewayConfig\"><MetaInfoElement"
            + " name=\"backupComponents\" components=\"3015\"/><MetaInfoElement name=\"backupProperties\" properties=\"info.features\"/></MetaInfoExtension>"
            + "<Property name=\"info.features\" type=\"uint16\">" + RPC + "RETRIEVE\" rpcName=\"info.r\" args=\"4;2\"/><MetaInfoElement name=\"STORE\""
            + " rpcName=\"info.w\" args=\"4;${$values.0}\"/></MetaInfoExtension></Property></DeviceModel>"
            + "<DeviceModel name=\"FDUZ227\" category=\"TOOL_NODE\" hash=\"tn\"/></DeviceData>";

    private final SphinxServiceExecutorFactory factory = SphinxServiceExecutorFactoryImpl.getInstance();

    /** Finds the devices of another network than the one diagnosed. */
    public static final class ForeignNetwork implements Check
    {
        /**
         * Devices without a networkId feature are skipped; each other device whose id differs from
         * the "networkParameter" value becomes a WARNING result tagged "foreign".
         */
        @Override
        public Collection<CheckResult> check(final Collection<BaseDevice> devices, final Map<String, String> parameters) throws ToolBaseException
        {
            final List<CheckResult> results = new ArrayList<CheckResult>();
            for (final BaseDevice device : devices)
            {
                // String.valueOf lets a stored Long such as 6 be compared with the parameter text,
                // for example "5", which then counts as foreign.
                if (BaseDeviceUtils.hasFeatures(device, "networkId")
                        && !parameters.get("networkParameter").equals(String.valueOf(BaseDeviceUtils.getValue(device, "networkId"))))
                {
                    results.add(new CheckResult(device, "foreign", Severity.WARNING, ""));
                }
            }
            return results;
        }
    }

    @BeforeAll
    static void contributions(@TempDir final Path dir) throws Exception
    {
        SphinxServicesTest.contributions();
        SphinxServicesTest.authorize(dir);
        // The check is registered before the plugin is created, under the NETWORK_DIAGNOSIS use
        // case used by the diagnosis below.
        TestExtensionRegistry.contribute("com.siemens.fsp.sphinx.services", "<extension point=\"com.siemens.fsp.turia.device.checks\"><check"
                + " useCaseId=\"NETWORK_DIAGNOSIS\" class=\"" + ForeignNetwork.class.getName() + "\"/></extension>");
        new SphinxServicesPlugin();
    }

    /**
     * The whole model text is parsed on every call and the device is registered in the registry
     * under the given state.
     */
    private static SwingDevice device(final long id, final State state, final String hash) throws Exception
    {
        final SwingDevice device = SwingDeviceRegistry.getInstance().getDevice(id, state);
        device.setDeviceModel(new Parser().parse(new ByteArrayInputStream(GATEWAY.getBytes(StandardCharsets.UTF_8))).getDeviceModelByHash(hash));
        device.initialize();
        return device;
    }

    @Test
    void gatewayDataIsItsStatusWordsMcModeAndCollectionDataAge() throws Exception
    {
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_A);
        final SwingDevice gateway = device(42L, SwingState.NETWORK_A, "gw");

        final Executor executor = factory.getRetrieveGatewayDataExecutor(gateway);
        executor.perform();

        assertEquals(0x100L, ((Number) BaseDeviceUtils.getValue(gateway, "p2.status1")).longValue());
        assertEquals(2L, ((Number) BaseDeviceUtils.getValue(gateway, "p2.status2")).longValue());
        assertEquals(0L, ((Number) BaseDeviceUtils.getValue(gateway, "mcModeSet")).longValue());
        assertEquals(17L, ((Number) BaseDeviceUtils.getValue(gateway, "collectionDataAge")).longValue());
        // the collection data comes only through a data image service, which nothing provides
        assertEquals("[17, null]", executor.getResult().toString());
        // A tool node model is refused when the executor is created, before anything is performed.
        assertThrows(IllegalArgumentException.class, () -> factory.getRetrieveGatewayDataExecutor(SwingStandIn.device(7L, "tn")));
    }

    @Test
    void registryDevicesOfAStateAreTheNetworkWhoseDiagnosisIsCachedUntilTheGatewayIsDisposed() throws Exception
    {
        SwingDeviceRegistry.getInstance().clearRegistry();
        // Two gateways in NETWORK_B with network ids 5 and 6, and a third in NETWORK_A that must
        // stay out of the update.
        final SwingDevice gateway = device(43L, SwingState.NETWORK_B, "gw");
        BaseDeviceUtils.setValue(gateway, "networkId", 5L);
        final SwingDevice foreign = device(44L, SwingState.NETWORK_B, "gw");
        BaseDeviceUtils.setValue(foreign, "networkId", 6L);
        device(45L, SwingState.NETWORK_A, "gw");
        // no tool node in that state
        assertThrows(ExecutorException.class, () -> factory.getUpdateFromDeviceRegistryExecutor(Map.of("state", SwingState.NETWORK_B)).perform());
        final SwingDevice toolNode = device(7L, SwingState.NETWORK_B, "tn");

        // Once a tool node is in NETWORK_B, the update puts exactly that state's devices into the
        // device manager, switches the connection type to NETWORK_B and returns an empty result.
        final Executor update = factory.getUpdateFromDeviceRegistryExecutor(Map.of("state", SwingState.NETWORK_B));
        update.perform();
        assertEquals(Set.of(gateway, foreign, toolNode), Set.copyOf(DeviceManager.getInstance().getDevices()));
        assertEquals(ConnectionType.NETWORK_B, ConnectionManager.getInstance().getCurrentConnectionType());
        assertTrue(update.getResult().isEmpty());

        final Executor diagnosis = factory.getNetworkDiagnosisExecutor(gateway);
        diagnosis.perform();
        // Only the device with network id 6 is reported; the diagnosed gateway's own id 5 matches.
        assertEquals(List.of(foreign), diagnosis.getResult().stream().map(r -> ((CheckResult) r).getDevice()).toList());
        assertEquals(diagnosis.getResult(), NetworkDiagnosisService.getResults(gateway));
        // Disposing the gateway drops its cached results, so the lookup returns null.
        gateway.dispose();
        assertNull(NetworkDiagnosisService.getResults(gateway));
        // a gateway without network id cannot be diagnosed
        assertThrows(AssertionFailedException.class, () -> factory.getNetworkDiagnosisExecutor(toolNode).perform());
    }

    @Test
    void gatewayConfigurationOfAnotherFirmwareVersionOrWithoutBackupConfigIsRefused(@TempDir final Path dir) throws Exception
    {
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_A);
        final SwingDevice gateway = device(46L, SwingState.NETWORK_A, "gw");
        // The archive holds only a properties entry naming firmware 1.1.0.
        final Path archive = dir.resolve("gateway.sgc");
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(archive)))
        {
            zip.putNextEntry(new ZipEntry("fdcw241.properties"));
            zip.write("fw.version=1.1.0\n".getBytes(StandardCharsets.ISO_8859_1));
        }

        // the gateway tells firmware 1.2.0
        assertThrows(ExecutorException.class, () -> factory.getRestoreGatewayConfigurationExecutor(gateway, archive.toString()).perform());
        // The refusal comes after the gateway has been asked for its features over fw.features.
        assertTrue(STAND_IN.talk().contains("\"fw.features\""), STAND_IN.talk());
        // its model declares neither the components nor the properties to back up
        assertThrows(AssertionFailedException.class, () -> factory.getBackupGatewayConfigurationExecutor(gateway, dir.resolve("b.sgc").toString()).perform());
    }

    @Test
    void gatewayConfigurationIsBackedUpWithItsMemoryAndRestored(@TempDir final Path dir) throws Exception
    {
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_A);
        final SwingDevice gateway = device(47L, SwingState.NETWORK_A, "gc");
        final String archive = dir.resolve("gateway.sgc").toString();

        // Backs up component 3015 and info.features, then 0x42 = 66 is written so the restore has
        // something to undo.
        factory.getBackupGatewayConfigurationExecutor(gateway, archive).perform();
        BaseDeviceUtils.convertAndWriteToDevice(gateway, gateway.getDeviceModel().getProperty("info.features"), 0x42L);
        factory.getRestoreGatewayConfigurationExecutor(gateway, archive).perform();

        assertEquals(0x21L, ((Number) BaseDeviceUtils.retrieveAndConvertFromDevice(gateway, "info.features")).longValue());
        // the memory read is written back before the properties
        assertTrue(STAND_IN.talk().matches("(?s).*\"fw\\.read\".*\"info\\.w\",\"id\":\\d+,\"params\":\\[4,66\\].*\"fw\\.write\",\"id\":\\d+,\"params\":"
                + "\\[0,\"C0FF1CE5\"\\].*\"info\\.w\",\"id\":\\d+,\"params\":\\[4,33\\].*"), STAND_IN.talk());
    }
}

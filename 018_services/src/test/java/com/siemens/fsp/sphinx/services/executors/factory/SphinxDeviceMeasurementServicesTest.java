package com.siemens.fsp.sphinx.services.executors.factory;

import static com.siemens.fsp.sphinx.services.executors.factory.SphinxServicesTest.property;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLine;
import com.siemens.fsp.phoenix.services.utils.DeviceComponentConfig;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.base.SwingStandIn;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.device.helper.BatteryCalculator;
import com.siemens.fsp.sphinx.device.services.FWUpdatingService;
import com.siemens.fsp.turia.common.utils.SerialToIdentifierCalculator;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.DeviceRelation;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;
import com.siemens.fsp.turia.devicemodel.parsing.Parser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HexFormat;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

/**
 * Measurements and memory of the wired gateway of the stand-in: its counters, connection, neighbours, info memory and flash.
 */
class SphinxDeviceMeasurementServicesTest
{
    @RegisterExtension
    static final SwingStandIn STAND_IN = new SwingStandIn();

    private final SphinxServiceExecutorFactory factory = SphinxServiceExecutorFactoryImpl.getInstance();

    private SwingDevice gateway;

    /**
     * Returns an unclosed DeviceModel start holding a DeviceComponentConfig with one backup
     * component, its size of 64 and an update delay of 300; callers append properties and the
     * closing tag.
     */
    private static String gateway(final String hash, final String component)
    {
        return "<DeviceModel name=\"FDCW241\" category=\"GATEWAY\" hash=\"" + hash + "\"><MetaInfoExtension name=\"DeviceComponentConfig\"><MetaInfoElement"
                + " name=\"backupComponents\" components=\"" + component + "\"/><MetaInfoElement name=\"componentSize\" components=\"" + component
                + ":64\"/><MetaInfoElement name=\"generalConfiguration\" updateDelay=\"300\"/></MetaInfoExtension>";
    }

    /**
     * The text holds two gateways: "gx" with component 9999 and no properties, and "gw" with
     * component 3001, all measured properties and a NEIGHBOR relation sized by nh.count whose
     * nh.get arguments take each position through ${$options.position}. The whole text is parsed
     * on every call and the model is picked by hash.
     */
    private static SwingDevice device(final long id, final String model) throws Exception
    {
        final String dsv = "<DeviceData>" + gateway("gx", "9999") + "</DeviceModel>" + gateway("gw", "3001") + property("mac.address", "uint32", null, null)
                + property("p2.status1", "uint16", "info.r", "8;2") + property("p2.lifetime_counter", "uint16", "info.r", "10;2")
                + property("mac.rx_on_time", "uint32", "stat.get", "mac;0;0") + property("mac.rx_samples", "uint32", "stat.get", "mac;0;1")
                + property("mac.tx_on_time", "uint32", "stat.get", "mac;0;2") + property("batteryFillLevelRatio", "double", null, null)
                + property("lifeTimeCounter", "double", null, null) + property("con_info.hop_count", "uint8", "stat.get", "con;0;0")
                + property("con_info.connectivity_state", "uint8", "stat.get", "con;0;1") + property("nh.count", "uint8", "stat.get", "nh;0")
                + "<Relation type=\"NEIGHBOR\" count=\"nh.count\">" + property("nh.address", "uint32", "nh.get", "${$options.position};0")
                + property("nh.rssi", "int8", "nh.get", "${$options.position};1") + "</Relation></DeviceModel>"
                + "<DeviceModel name=\"FDOOT241\" category=\"FIELD_DEVICE\" hash=\"fd\"/><DeviceModel name=\"FDUZ227\" category=\"TOOL_NODE\" hash=\"tn\"/></DeviceData>";
        final SwingDevice device = SwingDeviceRegistry.getInstance().getDevice(id, State.UNDEFINED);
        device.setDeviceModel(new Parser().parse(new ByteArrayInputStream(dsv.getBytes(StandardCharsets.UTF_8))).getDeviceModelByHash(model));
        device.initialize();
        return device;
    }

    @BeforeAll
    static void contributions(@TempDir final Path dir) throws Exception
    {
        SphinxServicesTest.contributions();
        SphinxServicesTest.authorize(dir);
    }

    /**
     * Clearing the registry first keeps devices registered by earlier tests out of the neighbour
     * and registry lookups.
     */
    @BeforeEach
    void gateway() throws Exception
    {
        SwingDeviceRegistry.getInstance().clearRegistry();
        gateway = device(42L, "gw");
        BaseDeviceUtils.setValue(gateway, "mac.address", 0xA1B2C3L);
    }

    /**
     * Going through Number accepts whatever numeric type the model stores for the property.
     */
    private long value(final String name) throws Exception
    {
        return ((Number) BaseDeviceUtils.getValue(gateway, name)).longValue();
    }

    @Test
    void batteryFillLevelIsCalculatedFromTheCountersOfTheGatewayAndAnEmptyBatteryReadsZero() throws Exception
    {
        factory.getBatteryFillLevelFromDeviceExecutor(gateway).perform();

        final double ratio = (Double) BaseDeviceUtils.getValue(gateway, "batteryFillLevelRatio");
        assertTrue(value("mac.rx_samples") > 0 && ratio < 1.0, String.valueOf(ratio));
        assertEquals(new BatteryCalculator().calcFillLevelRatio(value("mac.rx_on_time"), value("mac.rx_samples"), value("mac.tx_on_time")), ratio);

        // the network's values in the model: status bit 0x20 tells an empty battery
        BaseDeviceUtils.setValue(gateway, "p2.status1", 0x21L);
        // 0x21 is 0x20 | 0x01, so the empty-battery bit is set and the ratio becomes 0.0 without
        // the counters being used.
        factory.getBatteryFillLevelExecutor(gateway).perform();
        assertEquals(0.0, BaseDeviceUtils.getValue(gateway, "batteryFillLevelRatio"));
    }

    @Test
    void postProcessChecksEvaluateTheValuesOfTheNetworkInTheModelWithoutAskingTheDevices() throws Exception
    {
        // Status 1 leaves bit 0x20 clear, so the post-process computes the ratio from the counters
        // 70, 10 and 30 set here.
        BaseDeviceUtils.setValue(gateway, "p2.status1", 1L);
        BaseDeviceUtils.setValue(gateway, "mac.rx_on_time", 70L);
        BaseDeviceUtils.setValue(gateway, "mac.rx_samples", 10L);
        BaseDeviceUtils.setValue(gateway, "mac.tx_on_time", 30L);
        final String talk = STAND_IN.talk();

        factory.getDiscoverAndDeviceListRetrievalPostProcessExecutor(gateway).perform();

        assertEquals(new BatteryCalculator().calcFillLevelRatio(70L, 10L, 30L), BaseDeviceUtils.getValue(gateway, "batteryFillLevelRatio"));
        assertEquals(talk, STAND_IN.talk());
    }

    @Test
    void totalRunningTimeIsTheLifetimeCounterOfTheDeviceInHours() throws Exception
    {
        factory.getTotalRunningTimeFromDeviceExecutor(gateway).perform();

        assertEquals(0x2B, value("p2.lifetime_counter"));
        assertEquals(14.3, BaseDeviceUtils.getValue(gateway, "lifeTimeCounter"));
    }

    @Test
    void connectivityStateIsReadFromTheGatewayAndKeptByTheNetworkView() throws Exception
    {
        factory.getCheckConnectivityStateFromDeviceExecutor(gateway).perform();

        assertEquals(0, value("con_info.hop_count"));
        assertEquals(1, value("con_info.connectivity_state"));
        final String talk = STAND_IN.talk();
        factory.getCheckConnectivityStateExecutor(gateway).perform();
        assertEquals(1, value("con_info.connectivity_state"));
        assertEquals(talk, STAND_IN.talk());
    }

    @Test
    void neighboursHeardByTheGatewayAreRelatedWithTheirLevelWhenRegisteredInTheSameState() throws Exception
    {
        // The field device's id is derived from the serial 0xD4E5F6; the test expects the single
        // neighbour the gateway reports to resolve to this device.
        final SwingDevice fieldDevice = device(new SerialToIdentifierCalculator().serialToIdentifier(0xD4E5F6L), "fd");
        device(7L, "tn");
        factory.getUpdateFromDeviceRegistryExecutor(Map.of("state", SwingState.NETWORK_A)).perform();

        // Reads nh.count, then nh.get once per position, and relates each neighbour found in the
        // registry.
        factory.getCheckAttenuationLevelsFromDeviceExecutor(gateway).perform();

        final List<DeviceRelation> neighbours = List.copyOf(gateway.getRelation(RelationType.NEIGHBOR));
        assertEquals(1, neighbours.size());
        assertEquals(fieldDevice, neighbours.get(0).getTargetDevice());
        // The signal level -61 is kept in the relation's properties, not on either device.
        assertEquals(-61L, neighbours.get(0).getProperties().get("nh.rssi"));
        assertTrue(STAND_IN.talk().contains("\"nh.get\",\"id\""), STAND_IN.talk());
    }

    /**
     * Uppercase hex of the ASCII bytes, two digits per character; "Pa" gives "5061".
     */
    private static String hex(final String text)
    {
        return HexFormat.of().withUpperCase().formatHex(text.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * Reads the component memory named by the gateway's DeviceComponentConfig into files under
     * dir; the result's first element maps component ids to files, and the file for 3001 is
     * returned as text.
     */
    @SuppressWarnings("unchecked")
    private String backup(final Path dir) throws Exception
    {
        final Executor read = factory.getReadMemoryExecutor(new DeviceComponentConfig(gateway), dir.toString());
        read.perform();
        return Files.readString(((Map<Integer, File>) read.getResult().iterator().next()).get(3001).toPath());
    }

    @Test
    void memoryOfAComponentIsBackedUpToAFileAndWrittenBackAndAComponentTheDeviceLacksFails(@TempDir final Path dir) throws Exception
    {
        // ":40000000" opens an Intel HEX data record of 0x40 = 64 bytes at address 0, matching the
        // size of 64 declared for component 3001.
        final String image = backup(dir);
        assertTrue(image.startsWith(":40000000" + hex("Radio module radio-fw 1.7.3")), image);
        final FWUpdatingService updating = (FWUpdatingService) gateway.getService("updating");
        // The patch is one data record with the five bytes of "Patch" at address 0, followed by an
        // end-of-file record.
        final File patch = Files.writeString(dir.resolve("patch.a43"), FirmwareUpdateLine.createDataRecord(0, hex("Patch")) + "\n"
                + FirmwareUpdateLine.createEndOfFile(0, null) + "\n").toFile();

        factory.getWriteMemoryExecutor(updating, Map.of(3001, patch), true).perform();
        // The source file is expected to be gone once the write with true has run.
        assertFalse(patch.exists());
        // Only the first five bytes change: "Patch" replaces "Radio" and the rest of the image
        // stays, so the write covers just the patch's bytes.
        assertTrue(backup(dir).startsWith(":40000000" + hex("Patch module radio-fw")));

        // This overload takes the image as a stream; writing back the first backup restores the
        // memory exactly.
        factory.getWriteMemoryExecutor(Map.of(3001, new ByteArrayInputStream(image.getBytes(StandardCharsets.US_ASCII))), updating).perform();
        assertEquals(image, backup(dir));

        final Executor lacking = factory.getReadMemoryExecutor(new DeviceComponentConfig(device(43L, "gx")), dir.toString());
        assertThrows(ExecutorException.class, lacking::perform);
    }
}

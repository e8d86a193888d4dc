package com.siemens.fsp.sphinx.services.executors.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.base.SwingStandIn;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.device.helper.BatteryCalculator;
import com.siemens.fsp.sphinx.preferences.plugin.SphinxPreferencesPlugin;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.common.utils.SerialToIdentifierCalculator;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.DeviceRelation;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;
import com.siemens.fsp.turia.devicemodel.parsing.Parser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * Measurements of the wired gateway of the stand-in: its counters, connection, neighbours and EEPROM.
 */
class SphinxDeviceMeasurementServicesTest
{
    @RegisterExtension
    static final SwingStandIn STAND_IN = new SwingStandIn();

    private static final long GATEWAY = 0xA1B2C3L;

    private final SphinxServiceExecutorFactory factory = SphinxServiceExecutorFactoryImpl.getInstance();

    private SwingDevice gateway;

    private static String property(final String name, final String type, final String rpc, final String args)
    {
        return "<Property name=\"" + name + "\" type=\"" + type + "\">" + (rpc == null ? "" : "<MetaInfoExtension name=\"rpc\"><MetaInfoElement name=\"RETRIEVE\" rpcName=\""
                + rpc + "\" args=\"" + args + "\"/></MetaInfoExtension>") + "</Property>";
    }

    private static SwingDevice device(final long id, final String model) throws Exception
    {
        final String dsv = "<DeviceData><DeviceModel name=\"FDCW241\" category=\"GATEWAY\" hash=\"gw\">" + property("mac.address", "uint32", null, null)
                + property("p2.status1", "uint16", "i2c.ee.read", "0;2") + property("p2.lifetime_counter", "uint16", "i2c.ee.read", "2;2")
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

    @BeforeEach
    void gateway() throws Exception
    {
        SwingDeviceRegistry.getInstance().clearRegistry();
        gateway = device(42L, "gw");
        BaseDeviceUtils.setValue(gateway, "mac.address", GATEWAY);
    }

    @Test
    void batteryFillLevelIsCalculatedFromTheCountersOfTheGatewayAndAnEmptyBatteryReadsZero() throws Exception
    {
        factory.getBatteryFillLevelFromDeviceExecutor(gateway).perform();

        final long samples = ((Number) BaseDeviceUtils.getValue(gateway, "mac.rx_samples")).longValue();
        final double ratio = (Double) BaseDeviceUtils.getValue(gateway, "batteryFillLevelRatio");
        assertTrue(samples > 0 && ratio < 1.0, String.valueOf(ratio));
        assertEquals(new BatteryCalculator().calcFillLevelRatio(((Number) BaseDeviceUtils.getValue(gateway, "mac.rx_on_time")).longValue(), samples,
                ((Number) BaseDeviceUtils.getValue(gateway, "mac.tx_on_time")).longValue()), ratio);

        // the network's values in the model: status bit 0x20 tells an empty battery
        BaseDeviceUtils.setValue(gateway, "p2.status1", 0x21L);
        factory.getBatteryFillLevelExecutor(gateway).perform();
        assertEquals(0.0, BaseDeviceUtils.getValue(gateway, "batteryFillLevelRatio"));
    }

    @Test
    void totalRunningTimeIsTheLifetimeCounterOfTheEepromInUnitsOfAThird() throws Exception
    {
        factory.getTotalRunningTimeFromDeviceExecutor(gateway).perform();

        assertEquals(0x2BL, BaseDeviceUtils.getValue(gateway, "p2.lifetime_counter"));
        assertEquals(14.3, BaseDeviceUtils.getValue(gateway, "lifeTimeCounter"));
    }

    @Test
    void connectivityStateIsReadFromTheGatewayAndKeptByTheNetworkView() throws Exception
    {
        factory.getCheckConnectivityStateFromDeviceExecutor(gateway).perform();

        assertEquals(0L, BaseDeviceUtils.getValue(gateway, "con_info.hop_count"));
        assertEquals(1L, BaseDeviceUtils.getValue(gateway, "con_info.connectivity_state"));
        final String talk = STAND_IN.talk();
        factory.getCheckConnectivityStateExecutor(gateway).perform();
        assertEquals(1L, BaseDeviceUtils.getValue(gateway, "con_info.connectivity_state"));
        assertEquals(talk, STAND_IN.talk());
    }

    @Test
    void neighboursHeardByTheGatewayAreRelatedWithTheirLevelWhenRegisteredInTheSameState() throws Exception
    {
        final SwingDevice fieldDevice = device(new SerialToIdentifierCalculator().serialToIdentifier(0xD4E5F6L), "fd");
        device(7L, "tn");
        factory.getUpdateFromDeviceRegistryExecutor(Map.of("state", SwingState.NETWORK_A)).perform();

        factory.getCheckAttenuationLevelsFromDeviceExecutor(gateway).perform();

        final List<DeviceRelation> neighbours = List.copyOf(gateway.getRelation(RelationType.NEIGHBOR));
        assertEquals(1, neighbours.size());
        assertEquals(fieldDevice, neighbours.get(0).getTargetDevice());
        assertEquals(-61L, neighbours.get(0).getProperties().get("nh.rssi"));
        assertTrue(STAND_IN.talk().contains("\"nh.get\",\"id\""), STAND_IN.talk());
    }
}

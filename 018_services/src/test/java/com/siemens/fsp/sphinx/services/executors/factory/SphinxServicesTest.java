package com.siemens.fsp.sphinx.services.executors.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.preferences.plugin.PhoenixPreferencesPlugin;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingStandIn;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.DSV;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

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
}

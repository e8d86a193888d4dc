/*
 * Starts logging and the UI abstraction layer, then sends an empty hardware message with the
 * driver logger at DEBUG; the test passes if nothing throws.
 */
package com.siemens.fsp.epos.ws_impl.devices;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.SAALogging;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Device messages go to the hardware service of the abstraction layer started by QuickSTEP. */
class BaseDeviceTest
{
    @BeforeAll
    static void boot(@TempDir Path dir) throws Exception
    {
        Path list = Files.writeString(dir.resolve("start.ini"), String.join("\n", "quickstep.logging_impl.LoggingImpl",
            "epos.ws_impl.uial_impl.WidgetServerUIAbstractionLayerImpl").replaceAll("(?m)^", "com.siemens.fsp."));
        QuickSTEP.boot(list.toString());
    }

    @Test
    void emptyMessageIsSentWithDriverDebugLogging() throws Exception
    {
        // Uses the driver logger's own namespace, so its debug path is taken while the message is
        // sent.
        SAALogging.setLevelToNamespace("com.siemens.fsp.epos.ws.WidgetServer_Driver", Level.DEBUG);
        assertTrue(Widgets.DRIVER_LOGGER.isLoggable(Level.DEBUG));
        // An empty message of zero characters is the edge case the debug logging must handle.
        new BaseDevice().sendHardwareMessage(new char[0]);
    }
}

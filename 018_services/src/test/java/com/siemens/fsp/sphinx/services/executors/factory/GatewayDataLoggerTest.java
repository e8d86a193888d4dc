package com.siemens.fsp.sphinx.services.executors.factory;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.businessrequests.Echo;
import com.siemens.fsp.sphinx.device.base.SwingStandIn;
import com.siemens.fsp.turia.communication.core.PortCommunicationManager;
import com.siemens.fsp.turia.device.base.DeviceConfiguration;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

/**
 * The session data logger: on, it turns the gateway's loggers on and records what comes in, coded; off, it turns them
 * off and packs the record into the archive.
 */
class GatewayDataLoggerTest
{
    @RegisterExtension
    static final SwingStandIn STAND_IN = new SwingStandIn();

    @Test
    void sessionIsRecordedCodedIntoAnArchiveBetweenStartAndStop(@TempDir final Path dir) throws Exception
    {
        final File archive = dir.resolve("session.zip").toFile();
        final SphinxServiceExecutorFactory factory = SphinxServiceExecutorFactoryImpl.getInstance();

        // Passing true and a file turns logging on; the no-argument overload below turns it off
        // and writes the archive.
        factory.getReadGatewayLogsExecutor(true, archive, null).perform();
        final Echo echo = new Echo(TargetType.FDCW_241, "recorded");
        echo.execute(PortCommunicationManager.getInstance().getPortCommunicationService(DeviceConfiguration.getPort()));
        assertTrue(echo.waitUntilProcessed().isOK());
        factory.getReadGatewayLogsExecutor().perform();

        // The transcript must show, in this order, the "radio" call with 1, the echo, the "radio"
        // call with 2 and an info.w call with 50, so the gateway's logging is switched on before
        // the echo and off after it.
        assertTrue(STAND_IN.talk().matches("(?s).*\"radio\",1.*\"recorded\".*\"radio\",2.*\\[\"info\\.w\",50,\"AAAAAAAA\"\\].*"), STAND_IN.talk());
        try (ZipFile zip = new ZipFile(archive))
        {
            final byte[] coded = zip.getInputStream(zip.getEntry("gateway_trace.log")).readAllBytes();
            for (int i = 0; i < coded.length; i++)
            {
                // XOR with 66 is its own inverse, so applying it to each stored byte gives back
                // the plain UTF-8 trace.
                coded[i] ^= 66;
            }
            final String log = new String(coded, StandardCharsets.UTF_8);
            // only what came in: the answer, not the request
            assertTrue(log.contains("<--") && log.contains("\"result\":[\"recorded\"]") && !log.contains("\"method\":\"echo\""), log);
        }
        // enabling needs a file to write to
        assertThrows(IllegalArgumentException.class, () -> factory.getReadGatewayLogsExecutor(true, null, null));
    }
}

package com.siemens.fsp.f20.fu20.periupdate.executors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.ExecutorMonitor;
import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.devices.impl.FDUZ227Device;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLine;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;
import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackagePlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.IPath;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The peripheral update against the device stand-in of stubs/periupdate, which answers on a pseudo-terminal;
 * the executors are taken from the factory behind its authorization check (DeviceFactory lists a device only when
 * the authorization manager permits it).
 */
class SerialDeviceStandInTest
{
    /**
     * The path is relative to the working directory; startPlugins skips every test when it is
     * missing.
     */
    private static final File STAND_IN = new File("stubs/periupdate/swing_device.py");

    private static final List<Process> devices = new ArrayList<>();

    private String port;

    private File log;

    private final ExecutorMonitor monitor = new ExecutorMonitor(true)
    {
    };

    @BeforeAll
    static void startPlugins() throws Exception
    {
        // Skipped rather than failed where the script or a pseudo-terminal multiplexer is missing.
        assumeTrue(STAND_IN.isFile() && new File("/dev/ptmx").exists());
        PeriUpdateTestPlugin.start();
    }

    /**
     * Each test talks to a stand-in of its own, on a pseudo-terminal of its own (the earlier ones stay until the end):
     * a close that the close watchdog cuts short may leave the port's lock file, which keeps that port for this JVM.
     */
    private void startStandIn() throws Exception
    {
        log = File.createTempFile("swing_device", ".log");
        Process device = null;
        try
        {
            // Stderr goes to the log, which the tests read for the commands exchanged. Stdout's
            // first line names the port.
            device = new ProcessBuilder("python3", STAND_IN.getPath()).redirectError(log).start();
            devices.add(device);
        }
        catch (IOException e)
        {
            // Aborts the test, so the null device below is never read.
            assumeTrue(false, "the stand-in needs python3: " + e.getMessage());
        }
        port = new BufferedReader(new InputStreamReader(device.getInputStream(), StandardCharsets.US_ASCII)).readLine();
        assumeTrue(port != null && port.startsWith("/dev/"));
        // Limits the serial library's port enumeration to this port. The setting is JVM-wide, and
        // each test replaces it with its own.
        System.setProperty("gnu.io.rxtx.SerialPorts", port);
    }

    @AfterAll
    static void stopStandIn() throws Exception
    {
        for (Process device : devices)
        {
            device.destroy();
            // Waits at most five seconds per process.
            device.waitFor(5, TimeUnit.SECONDS);
        }
    }

    @Test
    void deviceIsReadOverTheSerialLineThenCheckedAndResetByTheExecutors() throws Exception
    {
        startStandIn();
        DeviceUpdateExecutorFactoryImpl executors = new DeviceUpdateExecutorFactoryImpl();
        FDUZ227Device radio = new FDUZ227Device();
        // Automatic initialization must have asked for fw.features, fw.list and fw.info, as
        // checked from the log.
        radio.initialize(port, PeripheralDevice.AUTOMATIC);

        assertEquals(port, radio.getPreferredPort());
        assertTrue(radio.isMatchingHWTypes(3015, 3001));
        String talk = Files.readString(log.toPath());
        assertTrue(talk.contains("fw.features") && talk.contains("fw.list") && talk.contains("fw.info"), talk);
        // a device is released before it is initialized again and keeps the port it was found on; closing a
        // port may take longer than the close watchdog allows, which then interrupts the closing thread, so
        // this runs in a thread of its own, as the executors run in jobs of their own
        Thread release = new Thread(radio::release);
        release.start();
        release.join();
        // After release, the port can be opened again.
        assertTrue(radio.isAvailable(port));

        monitor.syncPerformMonitoredExecutor(executors.getDeviceReadinessExecutor(radio, PeripheralDevice.MANUAL_WITH_ACTIVATION));
        assertEquals(port, radio.getPreferredPort());
        // Both argument orders of isMatchingHWTypes hold.
        assertTrue(radio.isMatchingHWTypes(3001, 3015));

        monitor.syncPerformMonitoredExecutor(executors.getDeviceResetExecutor(radio));
        assertTrue(radio.isAvailable(port));
    }

    @Test
    void theUpdateWritesThePackagesFirmwareToEachComponentAndChecksItsVersion(@TempDir Path dir) throws Exception
    {
        startStandIn();
        // the package of the wizard's list (the tool's data folder holds the imported ones): its compatibility list
        // names an A43 file a component, and a restart time short enough that the version check follows at once
        Field location = InternalPlatform.class.getDeclaredField("cachedInstanceLocation");
        location.setAccessible(true);
        location.set(InternalPlatform.getDefault(), IPath.fromFile(dir.toFile()));
        new UpdatepackagePlugin();
        Path pkg = Files.createDirectory(dir.resolve("F-FXS2007-XX_en_1-2.1.0"));
        StringBuilder list = new StringBuilder("<Site>");
        for (String[] module : new String[][] {{"3015", "2.1.0", "C0DE15"}, {"3001", "1.7.3", "0DD301"}})
        {
            list.append("<Element type=\"CompatibilityModuleElem\"><Property name=\"hwType\" value=\"").append(module[0])
                .append("\"/><Property name=\"fwVersion\" value=\"").append(module[1]).append("\"/><Property name=\"fwFileName\" value=\"")
                .append(module[0]).append(".a43\"/><Property name=\"hwVersion\" value=\"1\"/><Property name=\"fwUpdateTimeOut\" value=\"1000\"/></Element>");
            // Each file holds one data record at 0x100 (256, the address fw.write must carry) and
            // the end-of-file record.
            Files.writeString(pkg.resolve(module[0] + ".a43"), FirmwareUpdateLine.createDataRecord(0x100, module[2]) + "\n:00000001FF\n");
        }
        Files.writeString(pkg.resolve("compatibility.xml"), list.append("</Site>"));
        FDUZ227Device radio = new FDUZ227Device();
        radio.initialize(port, PeripheralDevice.AUTOMATIC);

        // the versions the stand-in tells after the restart are those of the package
        monitor.syncPerformMonitoredExecutor(new DeviceUpdateExecutorFactoryImpl()
            .getDeviceUpdateExecutor(radio, Updatepackage.parse(pkg.toFile()), "2.1.0/1.7.3"));

        String talk = Files.readString(log.toPath());
        // each component: an upgrade session of its hardware type, its firmware written at the file's address
        for (String[] written : new String[][] {{"3015", "C0DE15"}, {"3001", "0DD301"}})
        {
            // "." does not match a newline, so fw.write must sit on the log line right after its
            // fw.upgrade.
            assertTrue(Pattern.compile("\"fw.upgrade\",\"id\":\\d+,\"params\":\\[" + written[0]
                + "\\].*\n.*\"fw.write\",\"id\":\\d+,\"params\":\\[256,\"" + written[1] + "\"\\]").matcher(talk).find(), talk);
        }
        // Split minus one counts the occurrences. Split drops trailing empty strings, so the count
        // holds only while the log does not end with the token.
        assertEquals(2, talk.split("\"fw.finish\"").length - 1, talk);
    }

    @Test
    void readinessWithoutADeviceFails()
    {
        // A null device must make perform throw; no serial line is needed.
        assertThrows(ExecutorException.class,
                () -> new DeviceUpdateExecutorFactoryImpl().getDeviceReadinessExecutor(null, PeripheralDevice.AUTOMATIC).perform());
    }
}

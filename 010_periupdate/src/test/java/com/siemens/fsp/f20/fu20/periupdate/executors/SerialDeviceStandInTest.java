package com.siemens.fsp.f20.fu20.periupdate.executors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.devices.impl.FDUZ227Device;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The peripheral update against the device stand-in of stubs/periupdate, which answers on a pseudo-terminal.
 */
class SerialDeviceStandInTest
{
    private static final File STAND_IN = new File("stubs/periupdate/swing_device.py");

    private static Process device;

    private static String port;

    private static File log;

    @BeforeAll
    static void startStandIn() throws Exception
    {
        assumeTrue(STAND_IN.isFile() && new File("/dev/ptmx").exists());
        PeriUpdateTestPlugin.start();
        log = File.createTempFile("swing_device", ".log");
        device = new ProcessBuilder("python3", STAND_IN.getPath()).redirectError(log).start();
        port = new BufferedReader(new InputStreamReader(device.getInputStream(), StandardCharsets.US_ASCII)).readLine();
        assumeTrue(port != null && port.startsWith("/dev/"));
        System.setProperty("gnu.io.rxtx.SerialPorts", port);
    }

    @AfterAll
    static void stopStandIn() throws Exception
    {
        if (device != null)
        {
            device.destroy();
            device.waitFor(5, TimeUnit.SECONDS);
        }
    }

    @Test
    void deviceIsReadOverTheSerialLineThenCheckedAndResetByTheExecutors() throws Exception
    {
        DeviceUpdateExecutorFactoryImpl executors = new DeviceUpdateExecutorFactoryImpl();
        FDUZ227Device radio = new FDUZ227Device();
        radio.initialize(port, PeripheralDevice.AUTOMATIC);

        assertEquals(port, radio.getPreferredPort());
        assertTrue(radio.isMatchingHWTypes(3015, 3001));
        String talk = Files.readString(log.toPath());
        assertTrue(talk.contains("fw.features") && talk.contains("fw.list") && talk.contains("fw.info"), talk);
        // a device is released before it is initialized again; it keeps the port it was found on
        radio.release();
        assertTrue(radio.isAvailable(port));

        executors.getDeviceReadinessExecutor(radio, PeripheralDevice.MANUAL_WITH_ACTIVATION).perform();
        assertEquals(port, radio.getPreferredPort());
        assertTrue(radio.isMatchingHWTypes(3001, 3015));

        executors.getDeviceResetExecutor(radio).perform();
        assertTrue(radio.isAvailable(port));
    }

    @Test
    void readinessWithoutADeviceFails()
    {
        assertThrows(ExecutorException.class,
                () -> new DeviceUpdateExecutorFactoryImpl().getDeviceReadinessExecutor(null, PeripheralDevice.AUTOMATIC).perform());
    }
}

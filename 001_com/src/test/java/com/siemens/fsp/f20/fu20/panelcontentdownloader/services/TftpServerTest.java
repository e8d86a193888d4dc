package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.IPath;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The firmware update serves its package files over TFTP: a panel on loopback reads a file block by block, acknowledging
 * each, the transfer ends with a short block; a file that is not there is answered with a TFTP error "No such file".
 */
class TftpServerTest
{
    @TempDir
    Path _dir;

    /** The panel side: a TFTP client on loopback. */
    private final DatagramSocket _panel = new DatagramSocket(0, InetAddress.getLoopbackAddress());

    TftpServerTest() throws Exception
    {
        _panel.setSoTimeout(5000);
    }

    /** The instance location the program is started with (its -data folder). */
    static void instanceLocation(Path data) throws Exception
    {
        final Field location = InternalPlatform.class.getDeclaredField("cachedInstanceLocation");
        location.setAccessible(true);
        location.set(InternalPlatform.getDefault(), IPath.fromFile(data.toFile()));
    }

    @Test
    void aPanelReadsAFirmwareFileBlockByBlock() throws Exception
    {
        instanceLocation(_dir);
        new ConfigurixPreferencesPlugin()
        {
            @Override
            public int getInteger(String key, int defaultValue)
            {
                return "MAX_TFTP_READ_BLOCK_SIZE".equals(key) ? 64 : defaultValue;
            }
        };
        final byte[] firmware = new byte[1300];
        for (int i = 0; i < firmware.length; i++)
        {
            firmware[i] = (byte) (i * 7);
        }
        Files.write(_dir.resolve("fw.a43"), firmware);
        final TftpServer server = new TftpServer(InetAddress.getLoopbackAddress(), _dir.toUri().toURL(), null, this);
        final Thread worker = new Thread(server::work);
        worker.start();
        try
        {
            while (!server.isStarted())
            {
                Thread.sleep(20);
            }
            // the block size asked for (512) is cut to the setting
            send(request("fw.a43", "blksize", "512"));
            DatagramPacket answer = receive();
            assertEquals(6, opcode(answer));
            assertTrue(new String(answer.getData(), 2, answer.getLength() - 2, StandardCharsets.US_ASCII)
                .startsWith("blksize\0" + "64\0"));
            final ByteArrayOutputStream read = new ByteArrayOutputStream();
            int block = 0;
            do
            {
                send(new byte[] { 0, 4, (byte) (block >> 8), (byte) block }, answer.getPort());
                answer = receive();
                assertEquals(3, opcode(answer));
                block++;
                assertEquals(block, ((answer.getData()[2] & 0xFF) << 8) | (answer.getData()[3] & 0xFF));
                read.write(answer.getData(), 4, answer.getLength() - 4);
            }
            while (answer.getLength() - 4 == 64);
            assertArrayEquals(firmware, read.toByteArray());
            assertEquals(1300 / 64 + 1, block);
            send(new byte[] { 0, 4, (byte) (block >> 8), (byte) block }, answer.getPort());

            send(request("missing.a43"));
            answer = receive();
            assertEquals(5, opcode(answer));
            assertEquals("No such file", new String(answer.getData(), 4, answer.getLength() - 5, StandardCharsets.US_ASCII));
        }
        finally
        {
            server.cancel();
            worker.join(5000);
            _panel.close();
        }
    }

    private static byte[] request(String file, String... options)
    {
        final String text = "\0\1" + file + "\0octet\0" + String.join("\0", options) + (options.length > 0 ? "\0" : "");
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private void send(byte[] data) throws Exception
    {
        send(data, TftpServer.TFTP_SERVER_PORT);
    }

    private void send(byte[] data, int port) throws Exception
    {
        _panel.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
    }

    private DatagramPacket receive() throws Exception
    {
        final DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
        _panel.receive(packet);
        return packet;
    }

    private static int opcode(DatagramPacket packet)
    {
        return packet.getData()[1];
    }
}

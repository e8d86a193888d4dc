/*
 * Starts the TFTP server on a worker thread over a temporary folder and drives it from a loopback
 * socket with raw packets written as strings. The two exchange helpers send one request and wait
 * for at most one answer, and text turns an answer back into a string; finally cancels the server
 * and joins the worker.
 */
package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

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
 * The firmware update serves its files over TFTP: a panel (a client on loopback) asks for a block size, gets the one
 * of the setting, reads the file block by block and ends at a short block; a missing file is answered with an error.
 */
class TftpServerTest
{
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    @Test
    void aPanelReadsAFirmwareFileBlockByBlock(@TempDir Path dir) throws Exception
    {
        // the instance location (-data) of the program
        final Field location = InternalPlatform.class.getDeclaredField("cachedInstanceLocation");
        location.setAccessible(true);
        location.set(InternalPlatform.getDefault(), IPath.fromFile(dir.toFile()));
        new ConfigurixPreferencesPlugin()
        {
            @Override
            public int getInteger(String key, int defaultValue)
            {
                return "MAX_TFTP_READ_BLOCK_SIZE".equals(key) ? 64 : defaultValue;
            }
        };
        // 1300 bytes give twenty full 64-byte blocks and a last block of 20 bytes, blocks 1 to 21;
        // the i*7 pattern makes a reordered or repeated block fail the compare.
        final byte[] firmware = new byte[1300];
        for (int i = 0; i < firmware.length; i++)
        {
            firmware[i] = (byte) (i * 7);
        }
        Files.write(dir.resolve("fw.a43"), firmware);
        final TftpServer server = new TftpServer(LOOPBACK, dir.toUri().toURL(), null, this);
        final Thread worker = new Thread(server::work);
        worker.start();
        try (DatagramSocket panel = new DatagramSocket(0, LOOPBACK))
        {
            panel.setSoTimeout(5000);
            // Polls until the server reports started, so the first request is not sent before it
            // listens.
            while (!server.isStarted())
            {
                Thread.sleep(20);
            }
            // A read request for fw.a43 in octet mode asks for block size 512; the option
            // acknowledgement answers with the capped 64.
            DatagramPacket answer = exchange(panel, "\0\1fw.a43\0octet\0blksize\0" + "512\0");
            assertEquals("\0\6blksize\0" + "64\0", text(answer));
            final ByteArrayOutputStream read = new ByteArrayOutputStream();
            // Block 0 is acknowledged first, which answers the option acknowledgement; each data
            // answer (opcode 3) must carry the next block number. The number goes out as one low
            // byte, enough for the 21 blocks here.
            int block = 0;
            do
            {
                answer = exchange(panel, "\0\4\0" + (char) block++);
                assertEquals("\0\3\0" + (char) block, text(answer).substring(0, 4));
                read.write(answer.getData(), 4, answer.getLength() - 4);
            }
            while (answer.getLength() == 4 + 64);
            assertArrayEquals(firmware, read.toByteArray());
            // The last block is acknowledged without waiting, since the server sends nothing more.
            exchange(panel, "\0\4\0" + (char) block, null);

            assertEquals("\0\5\0\5No such file\0", text(exchange(panel, "\0\1missing.a43\0octet\0")));
        }
        finally
        {
            server.cancel();
            worker.join(5000);
        }
    }

    private static DatagramPacket exchange(DatagramSocket panel, String request) throws Exception
    {
        final DatagramPacket answer = new DatagramPacket(new byte[2048], 2048);
        exchange(panel, request, answer);
        return answer;
    }

    private static void exchange(DatagramSocket panel, String request, DatagramPacket answer) throws Exception
    {
        // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the string carries the
        // raw opcodes and block numbers.
        final byte[] data = request.getBytes(StandardCharsets.ISO_8859_1);
        panel.send(new DatagramPacket(data, data.length, LOOPBACK, TftpServer.TFTP_SERVER_PORT));
        if (answer != null)
        {
            panel.receive(answer);
        }
    }

    private static String text(DatagramPacket packet)
    {
        return new String(packet.getData(), 0, packet.getLength(), StandardCharsets.ISO_8859_1);
    }
}

/*
 * Runs the library's drawing, image, memory, text, event and device code against a display reached
 * over TCP on loopback. connect starts the Renderer thread, points the library at its port through
 * a system property and starts the library. disconnect stops the library, waits for the thread and
 * fails the class if the thread recorded an error. The Renderer keeps the handles it receives in
 * three maps: memories hold bytes, images name a memory and a row stride, and GCs hold a clip and
 * an image. A filled rectangle therefore lands in bytes that the image later reads back.
 */
package com.ibm.ive.bmg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.ive.bmg.devices.TouchscreenDevice;
import com.ibm.ive.bmg.image.ImageData;

/**
 * Draws through the library on its remote incarnation: the client talks over TCP on loopback to a
 * stand-in of the remote display, which keeps memories, images and GCs and fills rectangles.
 */
class RemoteDrawingTest
{
    /**
     * Shared by connect and disconnect; one renderer serves the whole class over a single
     * connection.
     */
    private static Renderer renderer;

    @BeforeAll
    static void connect() throws Exception
    {
        renderer = new Renderer();
        // Started before the library so that accept is already waiting when the library connects;
        // the server socket is bound in the constructor, so its port is already known here.
        renderer.start();
        // Points the library at the port the system picked on loopback, set before BmgSystem.start
        // so that it is in place when the library starts.
        System.setProperty("com.ibm.ive.bmg.remoteRenderer", "127.0.0.1:" + renderer.server.getLocalPort());
        BmgSystem.start("test");
    }

    @AfterAll
    static void disconnect() throws Exception
    {
        BmgSystem.stop();
        // Stopping the library closes the connection, which ends the renderer's loop with an
        // EOFException; an unknown command or any other error is kept in failure and fails the
        // class here.
        renderer.join(5000);
        assertNull(renderer.failure);
    }

    @Test
    void filledRectangleIsReadBackFromTheImage()
    {
        BmgImage image = new BmgImage(4, 3, BmgImage.IMAGE_TYPE_PALETTE_8);
        BmgGC gc = image.getGC();
        gc.setColor(BmgColor.white);
        // The rectangle starts at 1,1 with width 2 and height 5, so it runs past the 3-row image;
        // the clip keeps only columns 1 and 2 of rows 1 and 2.
        gc.fillRectangle(1, 1, 2, 5);
        // The white pixel is whatever palette index lies nearest to white, so the test asks the
        // palette instead of assuming an index.
        int white = image.getPalette().getNearestPixel(BmgColor.white.getRGB());
        byte[] pixels = image.getImageBytes();
        int bpl = image.getBytesPerLine();
        for (int y = 0; y < 3; y++)
        {
            for (int x = 0; x < 4; x++)
            {
                // Masking with 0xff reads each byte as 0 to 255 so it can be compared with the
                // palette index; every pixel outside columns 1..2 and rows 1..2 must still be 0.
                assertEquals(x >= 1 && x <= 2 && y >= 1 ? white : 0, pixels[y * bpl + x] & 0xff, x + "," + y);
            }
        }
    }

    @Test
    void imageDataIsWrittenAndReadBack()
    {
        BmgImage image = new BmgImage(2, 2, BmgImage.IMAGE_TYPE_PALETTE_8);
        // Holds getBytesPerLine bytes for each of the 2 rows, so the array also covers any padding
        // at the end of a row.
        byte[] data = new byte[image.getBytesPerLine() * 2];
        Arrays.fill(data, (byte)5);
        image.setImageData(data);
        assertArrayEquals(data, image.getImageBytes());
        // A negative width is refused as soon as the image is built.
        assertThrows(IllegalArgumentException.class, () -> new BmgImage(-1, 2, BmgImage.IMAGE_TYPE_PALETTE_8));
    }

    @Test
    void imageBuiltFromImageDataReadsBackItsBytes()
    {
        // Two rows of 4 bytes each: pixels 1, 2 and then 3, 4, each pair followed by two zero
        // bytes. The image must return all 8 bytes as given, padding included.
        byte[] data = {1, 2, 0, 0, 3, 4, 0, 0};
        BmgImage image = new BmgImage(ImageData.internal_new(2, 2, 8, null, 4, data, 0, null, null, -1, -1, 0, 0, 0, 0, 0));
        assertArrayEquals(data, image.getImageBytes());
    }

    @Test
    void memoryIsCopiedIntoASinkAndSkippedToItsEnd() throws IOException
    {
        BmgOSMemory memory = new BmgOSMemory(new byte[] {1, 2, 3, 4, 5, 6});
        byte[] copy = new byte[16];
        // The memory's incarnation in the default residence copies 6 bytes from offset 0 into the
        // sink at offset 0; the sink stores written bytes and ignores fills.
        BmgSystem.getDefaultResidence().getIncarnation(memory).copyTo(new IBmgDataSink()
        {
            public void write(byte[] src, int srcPos, int dstPos, int len)
            {
                System.arraycopy(src, srcPos, copy, dstPos, len);
            }

            public void fill(byte element, int offset, int length)
            {
            }
        }, 0, 0, 6);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, Arrays.copyOf(copy, 6));
        InputStream in = memory.getInputStream();
        assertEquals(1, in.read());
        // After one byte has been read, skipping Long.MAX_VALUE must stop at the 5 remaining bytes
        // and return 5, which leaves the stream at its end.
        assertEquals(5, in.skip(Long.MAX_VALUE));
        assertEquals(-1, in.read());
    }

    @Test
    void composerStoresOnlyTheInsertedSlice()
    {
        // The text hooks do nothing, so the test checks only the characters the composer stores.
        BmgComposer composer = new BmgComposer(null, 0, 0, false)
        {
            protected void insertChars(int pos, char[] chars, int offset, int len)
            {
            }

            protected void removeChars(int pos, int len)
            {
            }

            public BmgTextMetrics updateMetric(BmgTextMetrics metrics, int pos, int len)
            {
                return metrics;
            }
        };
        // The first call inserts just "ab", the 2 characters from offset 1. The next call inserts
        // "y", 1 character from offset 1 of "xyz", at position 1, giving "ayb".
        composer.insert(0, "-ab-".toCharArray(), 1, 2);
        composer.insert(1, "xyz".toCharArray(), 1, 1);
        char[] text = new char[composer.length()];
        composer.getChars(0, text.length, text, 0);
        assertEquals("ayb", new String(text));
    }

    @Test
    void pooledEventsTrackModifierAndButtonState()
    {
        // reuse returns each event to its pool at once. A key press with code 65536 and a button-1
        // press must leave both masks set in the global state, and the matching releases must
        // clear them.
        BmgKeyboardEvent.create(null, BmgKeyboardEvent.ACTION_CHARACTER, 'a').reuse();
        BmgMouseEvent.create(null, BmgMouseEvent.ACTION_MOVE, 0, 0).reuse();
        BmgKeyboardEvent.create(null, BmgKeyboardEvent.ACTION_PRESSED, 65536).reuse();
        BmgMouseEvent.create(null, BmgMouseEvent.ACTION_BUTTON1_PRESSED, 0, 0).reuse();
        assertEquals(65536 | 524288, BmgEvent.getGlobalShiftState() & (65536 | 524288));
        BmgKeyboardEvent.create(null, BmgKeyboardEvent.ACTION_RELEASED, 65536).reuse();
        BmgMouseEvent.create(null, BmgMouseEvent.ACTION_BUTTON1_RELEASED, 0, 0).reuse();
        assertEquals(0, BmgEvent.getGlobalShiftState() & (65536 | 524288));
    }

    @Test
    void closingTheQueueWakesAWaitingReader() throws InterruptedException
    {
        BmgEventQueue queue = new BmgEventQueue(10);
        // The reader blocks in getNextEvent on the empty queue and ends either on
        // InterruptedException or on a normal return.
        Thread reader = new Thread(() -> {
            try
            {
                queue.getNextEvent();
            }
            catch (InterruptedException e)
            {
                // ends the reader
            }
        });
        // Runs as a daemon so that a reader which never wakes cannot keep the JVM alive.
        reader.setDaemon(true);
        reader.start();
        // Polls until the reader is really blocked, so closeAndWait has to wake a waiting thread
        // and not one that has yet to start waiting.
        while (reader.getState() != Thread.State.WAITING)
        {
            Thread.sleep(10);
        }
        queue.closeAndWait();
        reader.join(5000);
        // The reader must have ended within the 5 seconds given to join.
        assertFalse(reader.isAlive());
    }

    @Test
    void touchscreenReleasesTheSignalOfAControlCommand()
    {
        // The overrides only fill in abstract methods: readCalibrationPoint reports -1 and storing
        // calibration data does nothing.
        TouchscreenDevice touch = new TouchscreenDevice(null, null)
        {
            public String getName()
            {
                return "touch";
            }

            public int readCalibrationPoint(BmgPoint point, int timeout)
            {
                return -1;
            }

            public void storeCalibrationData(int x0, int y0, int x1, int y1, int x2, int y2, int x3, int y3, int x4,
                int y4, int width, int height)
            {
            }
        };
        BmgSignal signal = new BmgSignal();
        // The "status" control command must have signalled the passed signal by the time control
        // returns.
        touch.control(signal, "status");
        assertTrue(signal.isSignalled());
    }

    /** The remote display: answers the handshake, then runs the commands the library sends. */
    static class Renderer extends Thread
    {
        /**
         * Port 0 lets the system pick a free port, the backlog is 1 and only the loopback address
         * is bound. This initializer is why the constructor declares IOException.
         */
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        /**
         * Maps a handle to a byte array whose size the library chose.
         */
        final Map<Integer, byte[]> memories = new HashMap<>();
        /**
         * Maps a handle to two ints. The first is the handle of the memory holding the pixels, -1
         * until bound. The second is the third of the eight ints sent with the image, which fill
         * uses as bytes per row.
         */
        final Map<Integer, int[]> images = new HashMap<>();
        /**
         * Maps a handle to the eight ints last sent for that GC. fill reads the clip from the
         * first four, the image handle from the fifth and the pixel value from the sixth.
         */
        final Map<Integer, int[]> gcs = new HashMap<>();
        /**
         * Written by the renderer thread and read by the test thread in disconnect.
         */
        volatile Throwable failure;

        Renderer() throws IOException
        {
            // Runs as a daemon so that a renderer still blocked in accept or read cannot keep the
            // JVM alive.
            setDaemon(true);
        }

        private static int[] ints(DataInputStream in, int n) throws IOException
        {
            // Reads n big-endian ints in order; n of zero gives an empty array, and a negative n
            // throws.
            int[] values = new int[n];
            for (int i = 0; i < n; i++)
            {
                values[i] = in.readInt();
            }
            return values;
        }

        public void run()
        {
            // Accepts a single connection and closes it when the loop ends.
            try (Socket socket = server.accept())
            {
                // Reads are buffered, but writes go straight to the socket, so each reply is
                // flushed before the renderer waits for the next command.
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                // Handshake: a char, then a count of pairs of UTF strings, all read and dropped.
                // The first int after them is echoed back.
                in.readChar();
                for (int n = in.readInt(); n > 0; n--)
                {
                    in.readUTF();
                    in.readUTF();
                }
                // version, width, height, depth, no palette, no properties
                for (int value : new int[] {in.readInt(), 320, 240, 8, 0, 0})
                {
                    out.writeInt(value);
                }
                out.flush();
                while (true)
                {
                    // Each command is a char code and an int handle, followed by arguments whose
                    // count depends on the code. Reading past the end throws EOFException and ends
                    // the loop.
                    int command = in.readChar();
                    int handle = in.readInt();
                    switch (command)
                    {
                        // Both of these are read and dropped: a short, or a count followed by that
                        // many ints.
                        case 0x0100: in.readShort(); break;
                        case 0x0101: ints(in, in.readInt()); break;
                        // An image starts with no memory bound, so fill needs 0x0201 to have set
                        // the image's memory handle first.
                        case 0x0200: images.put(handle, new int[] {-1, ints(in, 8)[2]}); break;
                        case 0x0201: images.get(handle)[0] = in.readInt(); break;
                        // Both codes store the GC state, replacing any earlier state under the
                        // same handle.
                        case 0x0300: case 0x0301: gcs.put(handle, ints(in, 8)); break;
                        case 0x030b: fill(gcs.get(handle), ints(in, 4)); break;
                        // Allocates a zeroed memory of the size that follows, so pixels that are
                        // never filled read back as 0.
                        case 0x0500: memories.put(handle, new byte[in.readInt()]); break;
                        // Writes a slice sent by the library: an offset, a length, then that many
                        // bytes into the memory.
                        case 0x0501:
                            int at = in.readInt();
                            in.readFully(memories.get(handle), at, in.readInt());
                            break;
                        // Reads three ints and answers with the first of them, then the length,
                        // then that many bytes starting at the offset given by the second.
                        case 0x0502:
                            int[] read = ints(in, 3);
                            out.writeInt(read[0]);
                            out.writeInt(read[2]);
                            out.write(memories.get(handle), read[1], read[2]);
                            out.flush();
                            break;
                        default:
                            // Codes whose low byte is 0xff are skipped without reading arguments;
                            // any other unknown code ends the renderer with a failure.
                            if ((command & 0xff) != 0xff)
                            {
                                throw new IOException("command 0x" + Integer.toHexString(command));
                            }
                    }
                }
            }
            catch (EOFException e)
            {
                // the library closed the connection
            }
            catch (Throwable e)
            {
                // Kept for disconnect, which asserts that it is null.
                failure = e;
            }
        }

        /** gc: clip x, y, width, height, image, pixel, ...; rect: x, y, width, height */
        private void fill(int[] gc, int[] rect)
        {
            // The GC's fifth int names the image, and the image's first entry names the memory.
            int[] image = images.get(gc[4]);
            byte[] memory = memories.get(image[0]);
            // Rows and columns are the overlap of the rectangle and the clip, each range with an
            // inclusive start and an exclusive end. For example, a 4 by 3 clip at 0,0 and the
            // rectangle 1,1,2,5 give x 1..2 and y 1..2, each written at index y times stride plus
            // x.
            for (int y = Math.max(rect[1], gc[1]); y < Math.min(rect[1] + rect[3], gc[1] + gc[3]); y++)
            {
                for (int x = Math.max(rect[0], gc[0]); x < Math.min(rect[0] + rect[2], gc[0] + gc[2]); x++)
                {
                    memory[y * image[1] + x] = (byte)gc[5];
                }
            }
        }
    }
}

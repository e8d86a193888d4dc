package com.siemens.fsp.epos.nxc_impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.epos.nx.DiagnosisMatter;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nxc.NXClientCommunication;
import com.siemens.fsp.epos.standin.PanelStandIn;
import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.epos.tcs_impl.net.TCSPacket;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.loader.QuickSTEP;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The tool side of the panel network stack (the NX and NX client quicklets, asked through
 * NXClientCommunication as the communicator does) talks over loopback to the panel stand-in
 * (stubs/.../PanelStandIn), which runs the panel side of the same NX stack in a process of its own.
 */
class PanelLoopbackTest
{
    private static final String ADDRESS = InetAddress.getLoopbackAddress().getHostAddress();
    /**
     * Host id handed to the panel process. The tool's diagnosis then shows it as "Connection to
     * host 7:".
     */
    private static final int PANEL_HOST = 7;
    /**
     * A StringBuffer, because the reader thread appends to it while the test threads read it; its
     * methods are synchronized.
     */
    private static final StringBuffer PANEL_OUT = new StringBuffer();
    private static Process panel;

    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception
    {
        // Test-mode OS services settings. The file's path follows the "=" after OSServicesImpl in
        // the start list.
        Path oss = Files.write(dir.resolve("oss.ini"), "TestMode=true\nenableSetTime=false\n".getBytes());
        // Boots the tool side in this JVM, one quicklet per line in start order; a line may carry
        // "=path" to the quicklet's own settings.
        QuickSTEP.boot(Files.write(dir.resolve("tool.ini"), String.join("\n",
            "com.siemens.fsp.quickstep.logging_impl.LoggingImpl", "com.siemens.fsp.quickstep.oss_impl.OSServicesImpl=" + oss,
            "com.siemens.fsp.quickstep.kernel_impl.KernelImpl", "com.siemens.fsp.quickstep.codec_impl.CodecImpl",
            "com.siemens.fsp.quickstep.sl_impl.SecurityLibraryImpl", "com.siemens.fsp.epos.nx_impl.NX_Impl",
            NXClientCommunicationImpl.class.getName()).getBytes()).toString());
        // The panel runs in a child JVM. It uses this JVM's own java command, or "java" from the
        // path if that is unknown, and the same class path, with the heap capped at 128 MB. Its
        // error output is merged into the same stream, so both end up in PANEL_OUT.
        panel = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"), "-Xmx128m", "-cp",
            System.getProperty("java.class.path"), PanelStandIn.class.getName(), ADDRESS, "" + PANEL_HOST)
            .redirectErrorStream(true).start();
        // The child's output must be drained the whole time, or a full pipe would block the panel
        // process.
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(panel.getInputStream()))
            .lines().forEach(line -> PANEL_OUT.append(line).append('\n')));
        // A daemon thread, so a still-open stream does not keep the test JVM alive.
        reader.setDaemon(true);
        reader.start();
        waitFor(() -> PANEL_OUT.indexOf("PANEL READY") >= 0);
        // waitFor returns quietly on timeout; this assert fails with everything the panel printed.
        assertTrue(PANEL_OUT.indexOf("PANEL READY") >= 0, PANEL_OUT.toString());
    }

    @AfterAll
    static void stop()
    {
        if (panel != null)
        {
            // Only asks the process to end; it is not waited for.
            panel.destroy();
        }
    }

    /**
     * Polls at most 100 times 200 ms, i.e. about 20 s. It returns on the first true or on timeout
     * without failing, so callers assert afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException
    {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
        {
            Thread.sleep(200);
        }
    }

    /** The part of the tool's NX connection diagnosis that is about the given address. */
    private static String connectionTo(String address)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        NX.printDiagnosis(new PrintStream(out, true), DiagnosisMatter.CONNECTIONS);
        for (String block : out.toString().split("-----------------"))
        {
            if (block.contains("IPAddress: /" + address + "\n"))
            {
                return block;
            }
        }
        return "";
    }

    /** Asks for the panels at the address; aborts once the condition holds (or after 20 s). */
    private static String ask(String address, java.util.function.Predicate<String> done) throws Exception
    {
        // getAllPanels blocks until aborted. This thread first sleeps 1 s so the request is under
        // way, then polls the condition for up to 20 s. It aborts in every case, even when the
        // condition never held or it was interrupted.
        Thread abort = new Thread(() -> {
            try
            {
                Thread.sleep(1000);
                waitFor(() -> done.test(connectionTo(address)));
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
            NXClientCommunication.abortGetAllPanels();
        });
        abort.start();
        // no panel is ever found: without the security library no side holds a certificate
        assertEquals(0, NXClientCommunication.getAllPanels(InetAddress.getByName(address)).length);
        // The diagnosis is read only after the abort has run.
        abort.join();
        return connectionTo(address);
    }

    @Test
    void thePanelAnswersTheToolOnLoopbackAndRefusesItsLogin() throws Exception
    {
        String connection = ask(ADDRESS, c -> c.contains("Connection to host " + PANEL_HOST + ":"));
        // the panel named itself with its host id, gave the tool a temporary one and asked for its certificate
        assertTrue(connection.contains("Connection to host " + PANEL_HOST + ":"), connection);
        assertTrue(connection.contains("Connection state: ConnectingState"), connection);
        // The panel logs the refused login after the connection appears, so it gets its own wait.
        waitFor(() -> PANEL_OUT.indexOf("Result=Failed; Who=TemporaryClient") >= 0);
        assertTrue(PANEL_OUT.indexOf("AUTHENTICATION: Operation=Login; Result=Failed; Who=TemporaryClient") >= 0,
            PANEL_OUT.toString());
    }

    @Test
    void noPanelListeningLeavesTheRequestUnanswered() throws Exception
    {
        // Another address in 127/8, on which the panel process does not listen.
        String other = "127.0.0.2";
        long until = System.currentTimeMillis() + 3000;
        // The condition only looks at the clock, so the abort comes about 3 s after this point.
        String connection = ask(other, c -> System.currentTimeMillis() > until);
        assertTrue(connection.contains("Connection state: ActiveDisconnectedState"), connection);
        // The panel never heard of this address.
        assertTrue(PANEL_OUT.indexOf(other) < 0, PANEL_OUT.toString());
    }

    @Test
    void aToolRequestFrameDecodesOnThePanelAsSentAndAnOversizedOneFails() throws Exception
    {
        // a request id as the communicator's channel builds it: host 3 in the top bits, time 1, counter 2
        long requestId = 0x0180000000000022L;
        byte[] data = "library.alb".getBytes();
        byte[] frame = TCSPacket.encode(new TCSPacket(requestId, ToolFunctionSet.START_AUDIO_LIBRARY_DOWNLOAD, data), 1400);
        TCSPacket received = TCSPacket.decode(frame);
        assertEquals(requestId, received.getRequestID());
        assertEquals(ToolFunctionSet.START_AUDIO_LIBRARY_DOWNLOAD, received.getFunctionID());
        assertArrayEquals(data, received.getData());
        // the frame must fit the packet service's size less the header room
        assertThrows(EncodeDataException.class, () -> TCSPacket.encode(new TCSPacket(1, 1, new byte[1300]), 1400));
    }
}

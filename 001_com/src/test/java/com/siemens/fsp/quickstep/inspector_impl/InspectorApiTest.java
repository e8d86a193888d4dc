package com.siemens.fsp.quickstep.inspector_impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.quickstep.inspector.Inspector;
import com.siemens.fsp.quickstep.inspector.InspectorTask;
import com.siemens.fsp.quickstep.inspector.InspectorTaskResult;
import com.siemens.fsp.quickstep.inspector.LocalAPI;
import com.siemens.fsp.quickstep.loader.QuickSTEP;

import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The inspector quicklet started by QuickSTEP: its local API and the handler of its remote API. */
class InspectorApiTest
{
    private static final String P = "com.siemens.fsp.quickstep.";
    private static int port;

    /** Adds its parameters; a missing one fails the command. */
    static class SumTask extends InspectorTask
    {
        SumTask()
        {
            super("sum");
        }

        public void executeCommand(String cmd, Vector params, PrintStream out, InspectorTaskResult result)
        {
            int sum = Integer.parseInt((String) params.get(0)) + Integer.parseInt((String) params.get(1));
            result.put("Sum", Integer.valueOf(sum));
            out.print(cmd + "=" + sum);
        }

        public void printHelp(PrintStream out)
        {
            out.print("sum a b");
        }
    }

    @BeforeAll
    static void boot(@TempDir Path dir) throws Exception
    {
        try (ServerSocket s = new ServerSocket(0))
        {
            port = s.getLocalPort();
        }
        Files.writeString(dir.resolve("oss.ini"), "TestMode=true\n");
        Files.writeString(dir.resolve("insp.ini"), "tcpPort=" + port + "\n");
        Path list = Files.writeString(dir.resolve("start.ini"), String.join("\n", P + "logging_impl.LoggingImpl",
            P + "oss_impl.OSServicesImpl=" + dir.resolve("oss.ini"), P + "kernel_impl.KernelImpl",
            P + "inspector_impl.InspectorImpl=" + dir.resolve("insp.ini")));
        QuickSTEP.boot(list.toString());
        new SumTask();
    }

    @Test
    void localApiRunsATaskAndQueuesItsResult() throws Exception
    {
        LocalAPI api = Inspector.getLocalAPI();
        assertFalse(api.isServing());
        assertTrue(api.getRemoteTasks().contains("sum"));
        api.taskForName("sum").scheduleWith(new Vector(List.of("add", "2", "40")));
        api.taskForName("sum").scheduleWith(new Vector(List.of("add", "2")));

        RemoteAPIHandler handler = InspectorImpl.instance.remoteAPIHandler;
        Hashtable r = (Hashtable) handler.fetchResults(5000).get(0);
        assertEquals("sum", r.get("Task"));
        assertEquals(42, r.get("Sum"));
        assertEquals("add=42", r.get("Output"));
        Vector more = handler.fetchResults(5000);
        String failed = (String) ((Hashtable) more.get(0)).get("Output");
        assertTrue(failed.startsWith("command failed"), failed);
        assertTrue(handler.fetchResults(100).isEmpty());
    }

    @Test
    void remoteApiHandlerServesTheRegisteredTasks() throws Exception
    {
        LocalAPI api = Inspector.getLocalAPI();
        api.startServing();
        try (Socket s = new Socket("127.0.0.1", port))
        {
            assertTrue(api.isServing());
        }
        finally
        {
            api.stopServing();
        }
        assertFalse(api.isServing());

        // the object the XML-RPC server dispatches every call to
        RemoteAPIHandler remote = InspectorImpl.instance.remoteAPIHandler;
        assertEquals(1, remote.getVersion());
        assertEquals("sum a b", remote.getHelp("sum"));
        assertEquals(SumTask.class.getName(), remote.getRemoteTasks().get("sum"));
        remote.scheduleTask("sum", new Vector(List.of("add", "1", "2")));
        assertEquals("add=3", ((Hashtable) remote.fetchResults(5000).get(0)).get("Output"));
        assertThrows(UnsupportedOperationException.class, () -> remote.scheduleTask("nothing", new Vector()));
        assertThrows(UnsupportedOperationException.class, () -> remote.getHelp("nothing"));
    }
}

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

    static class SumTask extends InspectorTask
    {
        SumTask()
        {
            super("sum");
        }

        public void executeCommand(String cmd, Vector params, PrintStream out, InspectorTaskResult result)
        {
            result.put("Arg", params.get(0));
            out.print(cmd + "=" + params.get(0));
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

    /** Runs the task locally and returns the result the inspector queued for it. */
    private static Hashtable run(String... args) throws Exception
    {
        Inspector.getLocalAPI().taskForName("sum").scheduleWith(new Vector(List.of(args)));
        return (Hashtable) InspectorImpl.instance.remoteAPIHandler.fetchResults(5000).get(0);
    }

    @Test
    void localApiRunsATaskAndQueuesItsResult() throws Exception
    {
        assertFalse(Inspector.getLocalAPI().isServing());
        Hashtable r = run("add", "42");
        assertEquals("sum", r.get("Task"));
        assertEquals("42", r.get("Arg"));
        assertEquals("add=42", r.get("Output"));
        // a failing command still answers
        assertTrue(((String) run("add").get("Output")).startsWith("command failed"));
        assertTrue(InspectorImpl.instance.remoteAPIHandler.fetchResults(100).isEmpty());
    }

    @Test
    void remoteApiHandlerServesTheRegisteredTasks() throws Exception
    {
        LocalAPI api = Inspector.getLocalAPI();
        api.startServing();
        assertTrue(api.isServing());
        api.stopServing();
        assertFalse(api.isServing());

        // the XML-RPC server hands every call to this handler
        RemoteAPIHandler remote = InspectorImpl.instance.remoteAPIHandler;
        assertEquals(1, remote.getVersion());
        assertEquals("sum a b", remote.getHelp("sum"));
        remote.scheduleTask("sum", new Vector(List.of("add", "3")));
        assertEquals("add=3", ((Hashtable) remote.fetchResults(5000).get(0)).get("Output"));
        assertThrows(UnsupportedOperationException.class, () -> remote.scheduleTask("nothing", new Vector()));
    }
}

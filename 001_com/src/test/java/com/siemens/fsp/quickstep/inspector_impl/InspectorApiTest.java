/*
 * Boots a QuickSTEP runtime with logging, OS services, kernel and inspector components, registers
 * one inspector task, and drives it through the local API and through an XML-RPC client on a free
 * TCP port. The last test checks that a client's result queue blocks until an entry arrives. The
 * boot in @BeforeAll writes three ini files into a temporary directory. The first two tests share
 * the one running inspector and its result queue, so each must fetch every result it causes, or a
 * later fetch may see it.
 */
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
import java.util.Map;
import java.util.Vector;

import org.apache.xmlrpc.XmlRpcClient;
import org.apache.xmlrpc.XmlRpcException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The inspector quicklet started by QuickSTEP: its local API and its remote API over XML-RPC (xmlrpc 2.0.1, see pom.xml). */
@Tag("xmlrpc2")
class InspectorApiTest
{
    /**
     * Prefix of the fully qualified component class names written into start.ini.
     */
    private static final String P = "com.siemens.fsp.quickstep.";
    /**
     * Found by binding a ServerSocket to port 0 and closing it, then written into insp.ini as
     * tcpPort and used in the XML-RPC client URL.
     */
    private static int port;

    /**
     * Task named "sum" that echoes its first parameter: it stores it in the result under "Arg" and
     * prints "cmd=param", which comes back under "Output"; command "add" with "42" gives Output
     * "add=42".
     */
    static class SumTask extends InspectorTask
    {
        SumTask()
        {
            super("sum");
        }

        public void executeCommand(String cmd, Vector params, PrintStream out, InspectorTaskResult result)
        {
            // With no parameter after the command, get(0) throws, and the inspector still answers,
            // with output starting "command failed".
            result.put("Arg", params.get(0));
            out.print(cmd + "=" + params.get(0));
        }

        public void printHelp(PrintStream out)
        {
            // Returned unchanged by the remote getHelp call.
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
        // Each line of start.ini names a component class, optionally followed by "=" and the path
        // of that component's own ini file.
        Path list = Files.writeString(dir.resolve("start.ini"), String.join("\n", P + "logging_impl.LoggingImpl",
            P + "oss_impl.OSServicesImpl=" + dir.resolve("oss.ini"), P + "kernel_impl.KernelImpl",
            P + "inspector_impl.InspectorImpl=" + dir.resolve("insp.ini")));
        QuickSTEP.boot(list.toString());
        // Created after boot; the tests find it by the name "sum" passed to the constructor.
        new SumTask();
    }

    /** Runs the task locally and returns the result the inspector queued for it. */
    private static Hashtable run(String... args) throws Exception
    {
        // The first argument becomes the command and the rest its parameters: run("add", "42")
        // runs command "add" with ["42"].
        Inspector.getLocalAPI().taskForName("sum").scheduleWith(new Vector(List.of(args)));
        // Fetches with a limit of 5000 and takes only the first result.
        return (Hashtable) InspectorImpl.instance.remoteAPIHandler.fetchResults(5000).get(0);
    }

    @Test
    void localApiRunsATaskAndQueuesItsResult() throws Exception
    {
        // Serving over XML-RPC stays off until startServing; the remote test switches it off again
        // at its end.
        assertFalse(Inspector.getLocalAPI().isServing());
        Hashtable r = run("add", "42");
        assertEquals("sum", r.get("Task"));
        assertEquals("42", r.get("Arg"));
        assertEquals("add=42", r.get("Output"));
        // a failing command still answers
        assertTrue(((String) run("add").get("Output")).startsWith("command failed"));
        // run already took both results, so a short fetch with limit 100 finds nothing.
        assertTrue(InspectorImpl.instance.remoteAPIHandler.fetchResults(100).isEmpty());
    }

    @Test
    void remoteApiAnswersOverXmlRpc() throws Exception
    {
        LocalAPI api = Inspector.getLocalAPI();
        api.startServing();
        assertTrue(api.isServing());
        // the XML-RPC server hands every call to the handler of the remote API
        XmlRpcClient client = new XmlRpcClient("http://127.0.0.1:" + port + "/");
        assertEquals(1, client.execute("getVersion", new Vector()));
        // Maps each task name to its class name; "sum" is the only task registered here.
        assertEquals(Map.of("sum", SumTask.class.getName()), client.execute("getRemoteTasks", new Vector()));
        assertEquals("sum a b", client.execute("getHelp", new Vector(List.of("sum"))));
        // Takes the task name and a vector of command plus parameters; the result is fetched by a
        // separate call.
        client.execute("scheduleTask", new Vector(List.of("sum", new Vector(List.of("add", "3")))));
        Vector results = (Vector) client.execute("fetchResults", new Vector(List.of(5000)));
        assertEquals("add=3", ((Hashtable) results.get(0)).get("Output"));
        // An unknown task name reaches the client as an XmlRpcException.
        assertThrows(XmlRpcException.class, () -> client.execute("scheduleTask", new Vector(List.of("nothing", new Vector()))));
        api.stopServing();
        assertFalse(api.isServing());
    }

    @Test
    void clientRemoveWaitsUntilItsQueueIsCreated() throws Exception
    {
        // remove with -1 waits without a time limit until an entry for that client exists.
        ClientsQueues queues = new ClientsQueues();
        Object[] got = new Object[1];
        // Stores either the removed entry or the caught exception in got[0], so a failure shows in
        // the assertion.
        Thread remover = new Thread(() -> {
            try
            {
                got[0] = queues.remove("c", -1);
            }
            catch (Exception e)
            {
                got[0] = e;
            }
        });
        // Daemon, so a remover left waiting does not keep the JVM alive.
        remover.setDaemon(true);
        remover.start();
        // Polls until the remover is in WAITING, so the add comes after remove has started to
        // wait, which is the case under test.
        while (remover.isAlive() && remover.getState() != Thread.State.WAITING)
        {
            Thread.sleep(5);
        }
        queues.add("c", "r");
        // Bounded join: if the remover is never woken, got[0] stays null and the assertion fails
        // instead of hanging.
        remover.join(2000);
        assertEquals("r", got[0]);
    }
}

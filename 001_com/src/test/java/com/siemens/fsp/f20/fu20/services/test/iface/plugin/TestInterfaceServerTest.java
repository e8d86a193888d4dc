/*
 * Starts the test interface application on a background thread, with its shipped settings
 * rewritten to a free port. It waits until the application reports running, then calls it over
 * XML-RPC on localhost. A dynamic proxy for IApplicationContext counts down a latch on
 * applicationRunning, and the client calls are made only after that latch opens. Unknown methods
 * raise XmlRpcException without ending the server. ControlInterface.shutdown makes start return
 * EXIT_OK, which the future then delivers.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.junit.jupiter.api.Test;

/** The test interface application (job 57): XML-RPC on the loopback port of its setting, ended by shutdown. */
class TestInterfaceServerTest
{
    @Test
    void serverAnswersOnThePortOfItsSettingAndStopsOnShutdown() throws Exception
    {
        final int port;
        // Binding port 0 lets the system pick a free port. The try block closes the socket again
        // so that the server can bind the same port.
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        // the settings the bundle ships, with a free port
        final String settings = new String(Files.readAllBytes(Paths.get("bundles/com.siemens.fsp.f20.fu20.services."
            + "test.iface/com/siemens/fsp/f20/fu20/services/test/iface/TestInterfacePluginResources.properties")), "UTF-8")
            .replaceAll("(?m)^(plugin\\.testinterfacerunable\\.webserver\\.port)=.*$", "$1=" + port);
        // The settings line's "(?m)" makes ^ and $ match at each line, so only the port line is
        // rewritten. Group $1 keeps the key, and whatever value followed it becomes the free port.
        // The anonymous plugin serves that text through loadResourceBundle; the instance itself is
        // not kept.
        new TestInterfacePlugin()
        {
            @Override
            protected ResourceBundle loadResourceBundle()
            {
                try
                {
                    return new PropertyResourceBundle(new StringReader(settings));
                }
                catch (final java.io.IOException exception)
                {
                    // The override cannot throw IOException, so the exception is wrapped in an
                    // unchecked one.
                    throw new IllegalStateException(exception);
                }
            }
        };
        final CountDownLatch running = new CountDownLatch(1);
        // The handler returns null for every method called on the context; only applicationRunning
        // has an effect, releasing the latch.
        final IApplicationContext context = (IApplicationContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {IApplicationContext.class}, (proxy, method, args) ->
            {
                if ("applicationRunning".equals(method.getName()))
                {
                    running.countDown();
                }
                return null;
            });
        // supplyAsync runs start on the common pool. A checked exception from start is wrapped, so
        // it surfaces from exit.get below.
        final CompletableFuture<Object> exit = CompletableFuture.supplyAsync(() ->
        {
            try
            {
                return new TestInterfaceRunable().start(context);
            }
            catch (final Exception exception)
            {
                throw new IllegalStateException(exception);
            }
        });
        // await returns false if the server has not reported running within 20 seconds, which
        // fails the test here.
        assertEquals(true, running.await(20, TimeUnit.SECONDS));
        final XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
        config.setServerURL(new URL("http://localhost:" + port + "/"));
        final XmlRpcClient client = new XmlRpcClient();
        client.setConfig(config);

        // a method no handler has is refused, and the server goes on
        assertThrows(XmlRpcException.class, () -> client.execute("ControlInterface.restart", Collections.emptyList()));
        // A bare "shutdown" without the handler prefix is refused as well, and the server keeps
        // running.
        assertThrows(XmlRpcException.class, () -> client.execute("shutdown", Collections.emptyList()));
        // The handler's shutdown answers with an empty string.
        assertEquals("", client.execute("ControlInterface.shutdown", Collections.emptyList()));
        // start returns EXIT_OK once shut down; if it has not returned within 30 seconds, get
        // throws a TimeoutException.
        assertEquals(IApplication.EXIT_OK, exit.get(30, TimeUnit.SECONDS));
    }
}

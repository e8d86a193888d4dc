package com.siemens.fsp.f20.fu20.services.test.iface.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Properties;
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

/**
 * The test interface application (job 57): its XML-RPC server listens on the loopback port of its setting, answers
 * calls by handler name and method, and ends the application when a client calls the control handler's shutdown.
 */
class TestInterfaceServerTest
{
    /** The plugin's settings as the bundle ships them, with a free port in place of the configured one. */
    private static final class SettingsPlugin extends TestInterfacePlugin
    {
        private final int _port;

        SettingsPlugin(final int port)
        {
            _port = port;
        }

        @Override
        protected ResourceBundle loadResourceBundle()
        {
            try (InputStream in = Files.newInputStream(Paths.get("bundles/com.siemens.fsp.f20.fu20.services.test.iface/"
                + "com/siemens/fsp/f20/fu20/services/test/iface/TestInterfacePluginResources.properties")))
            {
                final Properties settings = new Properties();
                settings.load(in);
                settings.setProperty("plugin.testinterfacerunable.webserver.port", String.valueOf(_port));
                final StringWriter text = new StringWriter();
                settings.store(text, null);
                return new PropertyResourceBundle(new StringReader(text.toString()));
            }
            catch (final Exception exception)
            {
                throw new IllegalStateException(exception);
            }
        }
    }

    @Test
    void serverAnswersOnTheLoopbackPortOfItsSettingAndStopsOnShutdown() throws Exception
    {
        final int port;
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        new SettingsPlugin(port);
        final CountDownLatch running = new CountDownLatch(1);
        final IApplicationContext context = (IApplicationContext) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {IApplicationContext.class}, (proxy, method, args) ->
            {
                if ("applicationRunning".equals(method.getName()))
                {
                    running.countDown();
                }
                return null;
            });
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
        assertTrue(running.await(20, TimeUnit.SECONDS), "the web server did not start");

        final XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
        config.setServerURL(new URL("http://localhost:" + port + "/"));
        final XmlRpcClient client = new XmlRpcClient();
        client.setConfig(config);

        // a method no handler has is refused, and the server keeps running
        assertThrows(XmlRpcException.class, () -> client.execute("ControlInterface.restart", Collections.emptyList()));
        assertThrows(XmlRpcException.class, () -> client.execute("shutdown", Collections.emptyList()));
        assertEquals("", client.execute("ControlInterface.shutdown", Collections.emptyList()));
        assertEquals(IApplication.EXIT_OK, exit.get(30, TimeUnit.SECONDS));
    }
}

/*
 * Acts as the HTTPS counterpart of the plain client. It installs a process-wide default hostname
 * verifier, locates a trust store inside the plugin bundle, and prompts on standard input for the
 * store password. It then configures SSL before building the XML-RPC client for the secure URL
 * from settings. The same reader goes on to the interactive example client, so the password line
 * is consumed first and client input starts at the next line. The SSL setup and hostname verifier
 * are in place before the client makes any connection.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.plugin;

import com.siemens.fsp.f20.fu20.services.test.iface.client.examples.TestInterfaceClient;
import com.siemens.fsp.f20.fu20.services.test.iface.web.SecurityConfiguration;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * <code>TestInterfaceSecureClientRunable</code> is where the XMLRPC client is created and used for a communication with XMLRPC server.
 * 
 * 
 */
public class TestInterfaceSecureClientRunable implements IApplication
{

    /**
     * verify returns true for any host name and session. Because it becomes the default for later
     * HttpsURLConnection instances, it applies to every such connection created afterwards in this
     * JVM, not only to this client.
     */
    private static class TestInterfaceSecureClientHostnameVerifier implements HostnameVerifier
    {

        /**
         * {@inheritDoc}
         */
        public boolean verify(String pHostname, SSLSession pSession)
        {
            // let's accept all hosts
            return true;
        }

    }

    private static final Log LOGGER = LogFactory.getLog( TestInterfacePlugin.getDefault(), TestInterfaceSecureClientRunable.class );

    /**
     * {@inheritDoc}
     */
    public Object start(IApplicationContext pContext) throws Exception
    {

        // SSL configuration of this client
        HostnameVerifier hv = new TestInterfaceSecureClientHostnameVerifier();
        // Accept any host name
        HttpsURLConnection.setDefaultHostnameVerifier( hv );

        BufferedReader bufferedIn = new BufferedReader( new InputStreamReader( System.in, Charsets.STANDARD_UTF_8_CHARSET ) );
        // Resolve the trust store location inside the bundle
        String keystoreWatcherLocation = TestInterfacePlugin.getDefault().getSetting(
                "plugin.testinterfacesecureclientrunable.trustkeystorestore.location" );
        // The setting is a path relative to the plugin bundle. toFileURL turns the bundle URL into
        // a file-system URL, extracting the file if needed, so its path can be passed on as a
        // plain file name.
        URL trustStoreURL = FileLocator.find( TestInterfacePlugin.getDefault().getBundle(), new Path( keystoreWatcherLocation ), null );
        String serverKeyStore = FileLocator.toFileURL( trustStoreURL ).getFile();

        // Prompt for password
        System.out.println( "Type store password:" );
        // Read line
        String keystorerWatcherPasswordAsString = bufferedIn.readLine();
        if ( keystorerWatcherPasswordAsString != null )
        {
            keystorerWatcherPasswordAsString = keystorerWatcherPasswordAsString.trim();
        }
        else
        {
            // End of input yields an empty password rather than null, so configure always receives
            // a string.
            keystorerWatcherPasswordAsString = "";
        }

        // The same file and password are passed for both store pairs of
        // SecurityConfiguration.configure, unlike the server runable, which passes null for the
        // second pair.
        SecurityConfiguration.configure( serverKeyStore, keystorerWatcherPasswordAsString, serverKeyStore,
                keystorerWatcherPasswordAsString );

        URL url;
        String serverWebServerURL = null;

        // The secure URL comes from a setting separate from the plain client's, so the two clients
        // can target different endpoints.
        serverWebServerURL = TestInterfacePlugin.getDefault().getSetting( "plugin.testinterfacesecureclientrunable.webserver.secure.url" );
        LOGGER.info( ".run: Starting client..." );
        XmlRpcClientConfigImpl clientConfig = new XmlRpcClientConfigImpl();
        url = new URL( serverWebServerURL );
        clientConfig.setServerURL( url );
        XmlRpcClient rpcClient = new XmlRpcClient();
        rpcClient.setConfig( clientConfig );
        LOGGER.info( new StringBuilder( ".run: Client started on URL:" ).append( serverWebServerURL ).toString() );
        // Startup is reported only after SSL and the client are configured, just before the
        // blocking interactive loop.
        pContext.applicationRunning();
        (new TestInterfaceClient()).run( bufferedIn, rpcClient );
        LOGGER.info( ".run: Client shutted down" );
        return IApplication.EXIT_OK;
    }

    /**
     * {@inheritDoc}
     */
    public void stop()
    {
        // DO Nothing
    }
}

package com.siemens.fsp.f20.fu20.services.test.iface.plugin;

import com.siemens.fsp.f20.fu20.services.test.iface.web.SecurityConfiguration;
import com.siemens.fsp.f20.fu20.services.test.iface.web.TestSecureWebServer;
import com.siemens.fsp.turia.common.localisation.Charsets;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * <code>TestInterfaceSecureRunable</code> is where the secure XMLRPC server is created and started.
 * 
 * 
 */
public class TestInterfaceSecureRunable implements IApplication
{

    /**
     * {@inheritDoc}
     */
    public Object start(IApplicationContext pContext) throws Exception
    {

        // Initialise the SSL configuration of the XMLRPC server from the keystore and the typed password
        BufferedReader bufferedIn = new BufferedReader( new InputStreamReader( System.in, Charsets.STANDARD_UTF_8_CHARSET ) );
        // Resolve the keystore location inside the bundle
        String keystoreWatcherLocation = TestInterfacePlugin.getDefault().getSetting( "plugin.testinterfacesecurerunable.keystore.location" );
        // The setting is a path relative to the bundle root. The entry is extracted to a file
        // because the keystore is opened by file path.
        URL trustStoreURL = FileLocator.find( TestInterfacePlugin.getDefault().getBundle(), new Path( keystoreWatcherLocation ), null );
        String serverKeyStore = FileLocator.toFileURL( trustStoreURL ).getFile();

        // Prompt for password
        System.out.println( "Type keystore password:" );
        // Read line
        String keystorerWatcherPasswordAsString = bufferedIn.readLine();
        // End of input yields null. It is replaced so that configure never receives a null
        // password.
        if ( keystorerWatcherPasswordAsString != null )
        {
            // Surrounding whitespace is stripped, so a password cannot begin or end with spaces.
            keystorerWatcherPasswordAsString = keystorerWatcherPasswordAsString.trim();
        }
        else
        {
            keystorerWatcherPasswordAsString = "";
        }

        // Only the key store is configured. Both trust store arguments are null.
        SecurityConfiguration.configure( serverKeyStore, keystorerWatcherPasswordAsString, null, null );

        int webServerPort = Integer.parseInt( TestInterfacePlugin.getDefault().getSetting( "plugin.testinterfacesecurerunable.webserver.port" ) );
        // Serves as both web server and server state. It runs under its own application id,
        // separate from the plain server's.
        TestSecureWebServer webServer = new TestSecureWebServer( webServerPort );

        // Build and run a TestWebServer
        (new TestInterfaceCommonRunable( pContext, "com.siemens.fsp.f20.fu20.services.test.iface.secure.testix", webServer, webServer )).runTestInterface();

        // Return success code and exit application
        return IApplication.EXIT_OK;
    }

    /**
     * {@inheritDoc}
     */
    public void stop()
    {
        // Nothing to do
    }
}

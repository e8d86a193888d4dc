/*
 * Builds an XML-RPC client for the URL taken from the plugin settings and hands it, with a UTF-8
 * reader over standard input, to the interactive example client, which runs until it returns. The
 * application context is told the application is running just before that blocking call, and start
 * returns the normal exit code once the client loop ends.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.plugin;

import com.siemens.fsp.f20.fu20.services.test.iface.client.examples.TestInterfaceClient;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * <code>TestInterfaceClientRunable</code> is where the XMLRpc client is created and used for a communication with XMLRPC server.
 * 
 * 
 */
public class TestInterfaceClientRunable implements IApplication
{

    private static final Log LOGGER = LogFactory.getLog( TestInterfacePlugin.getDefault(), TestInterfaceClientRunable.class );

    /**
     * {@inheritDoc}
     */
    @Override
    public Object start(IApplicationContext pContext) throws Exception
    {

        BufferedReader bufferedIn = new BufferedReader( new InputStreamReader( System.in, Charsets.STANDARD_UTF_8_CHARSET ) );

        URL url;
        String clientWebServerURL = null;

        clientWebServerURL = TestInterfacePlugin.getDefault().getSetting( "plugin.testinterfaceclientrunable.webserver.url" );
        LOGGER.info( ".run: Starting client..." );
        XmlRpcClientConfigImpl clientConfig = new XmlRpcClientConfigImpl();
        // A malformed or missing URL setting fails here with an exception from the URL
        // constructor, before any connection is attempted.
        url = new URL( clientWebServerURL );
        clientConfig.setServerURL( url );
        XmlRpcClient rpcClient = new XmlRpcClient();
        rpcClient.setConfig( clientConfig );
        LOGGER.info( new StringBuilder( ".run: Client started on URL:" ).append( clientWebServerURL ).toString() );
        // Signals the launcher that startup is complete before the blocking client loop begins.
        pContext.applicationRunning();
        (new TestInterfaceClient()).run( bufferedIn, rpcClient );
        LOGGER.info( ".run: Client shutted down" );
        return IApplication.EXIT_OK;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stop()
    {
        // Nothing to do
    }
}

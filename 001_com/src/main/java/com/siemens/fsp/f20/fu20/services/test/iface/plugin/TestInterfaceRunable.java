package com.siemens.fsp.f20.fu20.services.test.iface.plugin;

import com.siemens.fsp.f20.fu20.services.test.iface.web.TestWebServer;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * <code>TestInterfaceRunable</code> is where the XMLRPC server is created and started.
 * 
 * 
 */
public class TestInterfaceRunable implements IApplication
{

    /**
     * {@inheritDoc}
     */
    public Object start(IApplicationContext pContext) throws Exception
    {

        // Build a TestWebServer
        String webServerConfig = TestInterfacePlugin.getDefault().getSetting( "plugin.testinterfacerunable.webserver.port" );
        // A non-numeric port setting throws NumberFormatException before any server exists. The
        // TestWebServer serves as both web server and server state.
        TestWebServer webServer = new TestWebServer( Integer.parseInt( webServerConfig ) );

        (new TestInterfaceCommonRunable( pContext, "com.siemens.fsp.f20.fu20.services.test.iface.testix", webServer, webServer )).runTestInterface();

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

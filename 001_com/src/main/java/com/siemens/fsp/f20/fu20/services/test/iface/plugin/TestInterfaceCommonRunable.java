/*
 * Installs the XML-RPC handler mapping on a given web server, starts the server, blocks in an
 * application control until shutdown, and finally shuts the server down. One execution context is
 * created per run and shared by every handler and by the console control. The nested factory
 * therefore gives all requests the same current item. Handler instances are created lazily on
 * first request and then reused for later requests, keyed by handler class. The DEVMODE system
 * property selects the control: when it is set, the console control runs; otherwise the run ends
 * on a client request.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.plugin;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.ControlInterfaceHandler;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.ExecutionContextImpl;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.MonitoredHandlerProxy;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.ServiceInterfaceHandler;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.TestInterfaceHandler;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.ExecutionContext;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.interfaces.TestInterface;
import com.siemens.fsp.f20.fu20.services.test.iface.plugin.interfaces.ApplicationControl;
import com.siemens.fsp.f20.fu20.services.test.iface.plugin.interfaces.WebServerState;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.XmlRpcRequest;
import org.apache.xmlrpc.server.PropertyHandlerMapping;
import org.apache.xmlrpc.server.RequestProcessorFactoryFactory;
import org.apache.xmlrpc.webserver.WebServer;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * <code>TestInterfaceCommonRunable</code> is common part of web-server oriented TestInterface Runable
 * 
 * 
 */
public class TestInterfaceCommonRunable
{

    /**
     * Replaces the library's per-request instantiation with a per-class cache, so each handler
     * keeps its state across calls. Each handler receives the application ID, the shared context
     * and the control through its constructor.
     */
    private static class TestInterfaceRequestSpecificProcessorFactoryFactory extends
            RequestProcessorFactoryFactory.RequestSpecificProcessorFactoryFactory
    {
        private String _applicationID = null;

        private ExecutionContext _executionContext = null;

        /**
         * Keys are the classes registered in the mapping. Values are the processors returned for
         * them; for the test interface, that is the result of the monitoring proxy factory.
         */
        private Map<Class<?>, Object> _handlers = new HashMap<Class<?>, Object>();

        private ApplicationControl _applicationControl = null;

        /**
         * @param pExecutionContext
         *            to set.
         * @param pApplicationID
         *            to set.
         * @param pApplicationControl
         *            to set.
         */
        public TestInterfaceRequestSpecificProcessorFactoryFactory(ExecutionContext pExecutionContext, String pApplicationID,
                ApplicationControl pApplicationControl)
        {
            Assert.isNotNull( pExecutionContext );
            Assert.isNotNull( pApplicationID );
            Assert.isNotNull( pApplicationControl );
            _executionContext = pExecutionContext;
            _applicationID = pApplicationID;
            setApplicationControl( pApplicationControl );
        }

        /**
         * {@inheritDoc}
         */
        // Declaring as Class raw type simply means we don't care about the type of the parameter
        @SuppressWarnings("rawtypes")
        @Override
        protected Object getRequestProcessor(Class pClass, XmlRpcRequest pRequest) throws XmlRpcException
        {
            if ( !_handlers.containsKey( pClass ) )
            {
                // Processors are created once per handler class and cached
                Object processor = null;
                try
                {
                    // TestInterface is registered as an interface, which cannot be instantiated,
                    // so its handler implementation is built here. The object returned by
                    // MonitoredHandlerProxy.newInstance is what gets cached and invoked.
                    if ( pClass.equals( TestInterface.class ) )
                    {
                        processor = new TestInterfaceHandler( _applicationID, _executionContext );
                        processor = MonitoredHandlerProxy.newInstance( processor );

                    }
                    else
                    {
                        if ( pClass.equals( ServiceInterfaceHandler.class ) )
                        {
                            processor = new ServiceInterfaceHandler( _executionContext );
                        }
                        else
                        {
                            if ( pClass.equals( ControlInterfaceHandler.class ) )
                            {
                                processor = new ControlInterfaceHandler( this.getApplicationControl(), _executionContext );
                            }
                            else
                            {
                                // Any other class falls back to the library's default
                                // request-specific behaviour.
                                processor = super.getRequestProcessor( pClass, pRequest );
                            }
                        }
                    }

                    _handlers.put( pClass, processor );
                }
                catch (Exception exception)
                {
                    // Any exception, including one from the fallback, is rewrapped with the class
                    // name. Nothing is cached in that case, so a later request for the same class
                    // tries construction again.
                    throw new XmlRpcException( new StringBuilder( "Failed to instantiate class " ).append( pClass.getName() ).toString(),
                            exception );
                }
            }
            return _handlers.get( pClass );
        }

        /**
         * @return the applicationControl
         */
        ApplicationControl getApplicationControl()
        {
            return _applicationControl;
        }

        /**
         * @param applicationControl
         *            the applicationControl to set
         */
        void setApplicationControl(ApplicationControl applicationControl)
        {
            this._applicationControl = applicationControl;
        }
    }

    private static final Log LOGGER = LogFactory.getLog( TestInterfacePlugin.getDefault(), TestInterfaceCommonRunable.class );

    private IApplicationContext _context = null;

    private WebServer _webServer = null;

    /**
     * Both runable classes pass the same object as server and state; here it is read only through
     * isRunning and getPort.
     */
    private WebServerState _webServerState  = null;

    private String applicationID = null;

    public TestInterfaceCommonRunable(IApplicationContext pContext, String pApplicationID, WebServer pWebServer,
            WebServerState pWebServerState)
    {
        Assert.isNotNull( pContext );
        Assert.isNotNull( pApplicationID );
        Assert.isNotNull( pWebServer );
        Assert.isNotNull( pWebServerState );
        _context = pContext;
        applicationID = pApplicationID;
        _webServer = pWebServer;
        _webServerState = pWebServerState;

    }

    /**
     * Registers the handlers, starts the web server, runs the application control and shuts the web server down.
     */
    public void runTestInterface() throws Exception
    {
        // Disable progress reporting
        Job.getJobManager().setProgressProvider( null );

        PropertyHandlerMapping handlerMapping = new PropertyHandlerMapping();
        // The single context instance shared by the factory's handlers; in console mode, the
        // control also closes its item when it exits.
        ExecutionContext executionContext = new ExecutionContextImpl();

        // Build an ApplicationControl according to running use case.
        ApplicationControl applicationControl = (System.getProperty( "DEVMODE" ) != null) ? new ConsoleApplicationControl( _webServerState,
                executionContext ) : new ClientRequestAplicationControl( _webServerState );

        // The factory is set before addHandler because the mapping obtains each class's processor
        // factory at registration time. Handlers added earlier would use the default factory
        // instead.
        RequestProcessorFactoryFactory requestProcessorFactoryFactory = new TestInterfaceRequestSpecificProcessorFactoryFactory(
                executionContext, applicationID, applicationControl );
        handlerMapping.setRequestProcessorFactoryFactory( requestProcessorFactoryFactory );
        // Each handler ID becomes the method-name prefix for clients. For example, the test
        // handler's ID followed by a dot and connect reaches TestInterface.connect.
        handlerMapping.addHandler( TestInterfaceHandler.getHandlerId(), TestInterface.class );
        handlerMapping.addHandler( ServiceInterfaceHandler.getHandlerId(), ServiceInterfaceHandler.class );
        handlerMapping.addHandler( ControlInterfaceHandler.getHandlerId(), ControlInterfaceHandler.class );

        // The mapping is installed before start so that the first incoming request already finds
        // the handlers.
        _webServer.getXmlRpcServer().setHandlerMapping( handlerMapping );

        LOGGER.info( ".runTestInterface: Starting WebServer..." );

        _webServer.start();

        // Give the web server time to start
        long timeToSleep = Long.parseLong( TestInterfacePlugin.getDefault().getSetting( "plugin.webserver.waittimetostart" ) );
        // The wait is a fixed sleep in milliseconds, not a readiness check. If the server needs
        // longer than that, isRunning below reports false and the control never runs.
        Thread.sleep( timeToSleep );

        // Must run Application control logic if Web server is running, otherwise abort.
        if ( _webServerState.isRunning() )
        {
            LOGGER.info( new StringBuilder( ".runTestInterface: WebServer started on port:" ).append( _webServerState.getPort() ).toString() );
            this._context.applicationRunning();
            // Blocks until the chosen control returns: on console exit or end of input, on a
            // client terminate call, or once the server stops running.
            applicationControl.start();
        }
        else
        {
            LOGGER.error( ".runTestInterface: WebServer not running" );
        }

        // Shutdown web server
        LOGGER.info( ".runTestInterface: Shutting down WebServer..." );
        // This line is also reached when startup did not succeed, so shutdown runs whether or not
        // the server ever reported running.
        _webServer.shutdown();
        LOGGER.info( ".runTestInterface: WebServer shutted down" );
    }
}

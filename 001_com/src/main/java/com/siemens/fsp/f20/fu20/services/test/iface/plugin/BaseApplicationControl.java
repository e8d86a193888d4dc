/*
 * Holds the web server state that each application control consults, and gives subclasses a
 * terminate that only logs the shutdown call. Subclasses implement start and read the state
 * through getWebServerState; those that block in start must extend terminate to release their
 * wait.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.plugin;

import com.siemens.fsp.f20.fu20.services.test.iface.plugin.interfaces.ApplicationControl;
import com.siemens.fsp.f20.fu20.services.test.iface.plugin.interfaces.WebServerState;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.Assert;

/**
 * <code>BaseApplicationControl</code> provides common control capabilities.
 * 
 * 
 */
public abstract class BaseApplicationControl implements ApplicationControl
{

    private static final Log LOGGER = LogFactory.getLog( TestInterfacePlugin.getDefault(), BaseApplicationControl.class );

    /**
     * current web server state.
     */
    private WebServerState _webServerState = null;

    /**
     * @param pWebServerState
     *            to set.
     */
    public BaseApplicationControl(WebServerState pWebServerState)
    {
        // A null state is rejected here because subclasses call isRunning on it without further
        // checks.
        Assert.isNotNull( pWebServerState );
        _webServerState = pWebServerState;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void terminate()
    {
        // Only logging happens here, so a subclass that blocks in start must override this and
        // call super before waking its own wait.
        LOGGER.info( ".terminate: Shutdown call on control interface by web server client." );
    }

    /**
     * @return the current web server state.
     */
    protected final WebServerState getWebServerState()
    {
        return _webServerState;
    }
}

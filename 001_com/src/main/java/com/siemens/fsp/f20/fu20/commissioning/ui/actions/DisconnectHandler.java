/*
 * Runs the disconnect executor and keeps the command enabled only while the default site session
 * is connected. A supervision listener added in the constructor and removed in dispose reports
 * connect and disconnect events. Each event, and the initial state read at construction, is posted
 * to the display thread, where the enablement flag is updated and handler listeners are told when
 * it changes.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.actions;

import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSupervisionListener;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.HandlerEvent;
import org.eclipse.swt.widgets.Display;

/**
 * Handler class for the "Disconnect" command.
 * 
 */
public class DisconnectHandler extends BaseAbstractHandler {

    /**
     * Read by isEnabled and written only on the display thread through updateEnablement.
     */
    private boolean _isEnabled = false;

    private final SiteSupervisionListener _siteSupervisionListener = new SiteSupervisionListener() {

        @Override
        public void disconnected(SiteSession siteSession) {
            updateEnablementAsync(false);
        }

        @Override
        public void connected(SiteSession siteSession) {
            updateEnablementAsync(true);
        }
    };

    /**
     * Constructor.
     */
    public DisconnectHandler() {
        // The constructor expects the plugin's default site session to exist; the same session is
        // looked up again in dispose to remove the listener.
        SiteSession defaultSiteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
        // register listener on connection events 
        defaultSiteSession.addSiteSupervisionListener(_siteSupervisionListener);

        // get current connection state (-1 means not connected)
        boolean isConnected = (defaultSiteSession.getState() != -1);

        // Posted asynchronously like the event updates, so isEnabled returns false until the
        // display thread runs it, even when a session is already connected.
        updateEnablementAsync(isConnected);
    }

    @Override
    protected final void doExecute(ExecutionEvent event) throws ToolBaseException {
        Executor ex = AbstractCommissioningExecutorFactory.getFactory().getDisconnect();
        UIUtils.asyncPerformMonitoredExecutor(ex, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, false, false);
    }

    @Override
    public final void dispose() {
        CommunicatorPlugin.getDefault().getDefaultSiteSession().removeSiteSupervisionListener(_siteSupervisionListener);
        super.dispose();
    }

    @Override
    public final boolean isEnabled() {
        return _isEnabled;
    }

    private void updateEnablementAsync(final boolean enable) {
        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                updateEnablement(enable);
            }
        });
    }

    private void updateEnablement(boolean enable) {
        // Only a real change fires an event, so repeated connected or disconnected notifications
        // do not notify listeners twice.
        if (_isEnabled != enable) {
            _isEnabled = enable;

            // notify listeners
            fireHandlerChanged(new HandlerEvent(this, true, false));
        }
    }
}

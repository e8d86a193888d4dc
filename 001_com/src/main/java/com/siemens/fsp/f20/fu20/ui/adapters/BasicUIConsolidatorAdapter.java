/*
 * Gathers EMF change notifications while a presentation consolidation transaction is open, then
 * hands them, with duplicates removed, to the subclass on the UI thread. Each instance registers a
 * UIConsListener with the PresentationConsMonitor when it is built. startTransaction turns
 * collecting on. endTransaction turns it off, copies the pending notifications into a
 * ConsolidatorTask that is queued asynchronously on the UI thread, and then empties the instance
 * list. The collect flag is static, so one transaction start or end switches collecting for every
 * instance at once.
 */
package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationConsMonitor;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationConsMonitorListener;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

public abstract class BasicUIConsolidatorAdapter extends AdapterImpl
        implements
            INotifyChangedListener {

    private class UIConsListener implements PresentationConsMonitorListener {

        /**
         * {@inheritDoc} .
         *
         * @see com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationConsMonitorListener#endTransaction()
         */
        public void endTransaction() {
            // Collecting stops first, so later notifyChanged calls are not added to the batch that
            // is about to be sent.
            setCollect(false);
            notifyViewers();
            // This is safe after notifyViewers because the task constructor has already copied the
            // list; clearing only empties the buffer for the next transaction.
            clearNotifications();
        }

        /**
         * {@inheritDoc} .
         *
         * @see com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationConsMonitorListener#startTransaction()
         */
        public void startTransaction() {
            setCollect(true);
        }

    }

    private static final Log logger = LogFactory.getLog(UIPlugin.getDefault(),
                                          BasicUIConsolidatorAdapter.class);
    /**
     * Static, so it is shared by all subclasses and instances; whichever listener last received a
     * start or end decides whether any adapter collects.
     */
    private static boolean _collect = false;
    /**
     * Holds the notifications of the current transaction; add, clear and the snapshot all run
     * under this instance's lock.
     */
    private List<ConfigurationChangedNotification> _uiNotifications;

    /**
     * Creates a new basic consolidator.
     */
    public BasicUIConsolidatorAdapter() {
        super();
        _uiNotifications = new ArrayList<ConfigurationChangedNotification>();

        // Registration happens per instance and nothing here removes it, so the monitor holds a
        // reference to each adapter it has seen.
        UIConsListener uil = new UIConsListener();
        PresentationConsMonitor.getInstance().addConsolidatorMonitor(uil);

    }

    protected synchronized void clearNotifications() {
        _uiNotifications.clear();
    }

    protected abstract void internalNotifyChanged(ConfigurationChangedNotification[] notifications);

    /**
     * {@inheritDoc} .
     *
     * @see org.eclipse.emf.edit.provider.INotifyChangedListener#notifyChanged(org.eclipse.emf.common.notify.Notification)
     */
    public final synchronized void notifyChanged(Notification msg) {
        // Outside a transaction, incoming notifications are dropped and never reach
        // internalNotifyChanged.
        if (_collect) {

            Assert.isNotNull(msg, "msg must not be null");
            // touch, removing-adapter and resolve notifications are not collected
            if (isNotificationIgnored(msg)) {
                _uiNotifications.add(new ConfigurationChangedNotification(msg));
            }
        }
    }

    /**
     * @param msg
     * @return boolean
     */
    private boolean isNotificationIgnored(Notification msg) {
        // True means the notification is kept: for example, a SET event is collected, while a
        // touch event or a RESOLVE event yields false.
        boolean isNotificationNOT =
                !msg.isTouch() && msg.getEventType() != Notification.REMOVING_ADAPTER
                        && msg.getEventType() != Notification.RESOLVE;
        return isNotificationNOT;
    }

    public final synchronized void notifyViewers() {
        // Notifications are delivered asynchronously, so they reach the subclass after
        // endTransaction has returned.
        CoreUIUtils.ensureAsyncExecOnUIThread(new ConsolidatorTask(_uiNotifications));
    }

    public static boolean isCollect() {
        return _collect;
    }

    public static void setCollect(boolean collect) {
        _collect = collect;
    }

    private class ConsolidatorTask implements Runnable {

        private List<ConfigurationChangedNotification> uiConsolidatorNotifications;

        public String toString() {
            int nOfNotifications =
                    uiConsolidatorNotifications != null ? uiConsolidatorNotifications.size() : 0;
            StringBuilder description = new StringBuilder("NewConsolidatorTask@");
            description.append(Integer.toHexString(hashCode())).append(">");
            description.append(", #notifications: <").append(nOfNotifications);
            return description.toString();
        }

        public ConsolidatorTask(List<ConfigurationChangedNotification> notifications) {
            // A defensive copy lets the caller clear its own list right away without affecting
            // this task.
            uiConsolidatorNotifications = new ArrayList<ConfigurationChangedNotification>(
                    notifications);
        }

        /**
         * @return The array of consolidated notifications.
         */
        private synchronized ConfigurationChangedNotification[] consolidateUINotifications() {

            List<ConfigurationChangedNotification> consolidatedNotifications =
                    new ArrayList<ConfigurationChangedNotification>();
            for (ConfigurationChangedNotification uiNotification : uiConsolidatorNotifications) {
                // Equality uses ConfigurationChangedNotification.equals and keeps the first
                // occurrence in its original order; for example [a, b, a] becomes [a, b].
                if (consolidatedNotifications.contains(uiNotification)) {
                    continue;
                }
                consolidatedNotifications.add(uiNotification);
            }

            return consolidatedNotifications
                    .toArray(new ConfigurationChangedNotification[consolidatedNotifications.size()]);
        }

        /**
         * {@inheritDoc} . Runs the consolidation and calls the internalNotifyChanged() method.
         * 
         * @see java.lang.Runnable#run()
         */
        public void run() {
            if (logger.isTraceEnabled()) {
                logger.trace(".ConsolidatorTask.run");
            }
            ConfigurationChangedNotification[] uiMsgs = consolidateUINotifications();
            internalNotifyChanged(uiMsgs);
            // Drops the reference to the batch once it is delivered; toString then reports 0
            // notifications.
            clearNotifications();
        }

        private synchronized void clearNotifications() {
            uiConsolidatorNotifications = null;
        }
    }

}

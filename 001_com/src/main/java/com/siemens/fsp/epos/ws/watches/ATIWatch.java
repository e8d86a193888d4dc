/*
 * Declares a watch that queues ATIEvent objects. Producers call addEvent, a consumer reads them
 * with getNextEvent, and one Task can be registered and unregistered.
 */
package com.siemens.fsp.epos.ws.watches;

import com.siemens.fsp.quickstep.kernel.Task;

public interface ATIWatch {

    public static final String _ALL_DIALOGS = "ALL DIALOGS";

    public void registerTask(final Task task);

    public void unregisterTask();

    /**
     * call it to release the watch.
     */
    public void dispose();

    public ATIEvent getNextEvent();

    public void addEvent(final ATIEvent event);

    /**
     * The notify-visible-only flag is a plain get/set pair here; its effect on events is left to
     * implementations.
     */
    public boolean isNotifyVisibleOnly();

    public void setNotifyVisibleOnly(final boolean notifyVisibleOnly);

    /**
     * @return WidgetObserver to create the DialogObserver.
     */
    public WidgetObserver getWidgetObserver();
}

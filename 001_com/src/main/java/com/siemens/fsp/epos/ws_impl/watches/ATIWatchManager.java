package com.siemens.fsp.epos.ws_impl.watches;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.WidgetsException;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.XwDialog;
import com.siemens.fsp.epos.ws.watches.ATIWatch;
import com.siemens.fsp.epos.ws.watches.WidgetEventRecipient;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible to create and dispose {@link ATIWatch}s. 
 * This means it knows the previously created  {@link ATIWatch}s, that have registered for a specific dialog.
 * Based on the information about a XwBase , the class informs the {@link ATIWatch} instances.
 */
public class ATIWatchManager {
    
    /**
     * All previously created {@link ATIWatch} instances.
     */
    private final Map atiWatches = new HashMap();
    
    /**
     * Instance of this manager.
     */
    private static ATIWatchManager instance = null;
    
    /**
     * Create an instance of this class.
     */
    private ATIWatchManager() {
        super();
    }
    
    /**
     * Get the manager singleton
     * @return
     *          The ATIWatchManager instance
     */
    public static ATIWatchManager getInstance(){
        // Lazy and not synchronized. Concurrent first calls could build two managers.
        if (instance == null){
            instance = new ATIWatchManager();
        }
        return instance;
    }
    
    /**
     * Create a new {@link ATIWatch} for all widgets within the dialog.
     * 
     * @param id
     *            Dialog id name or <b>ALL DIALOGS</b> to listen for all widgets, that are being changed.
     * 
     * @return the new {@link ATIWatch} instance.
     * 
     * @throws WidgetsException
     */
    public ATIWatch createATIWatch(String id) throws WidgetsException {
        
        // The same id may be registered many times, and every watch gets its own entry in the list
        // under that id. The special id "ALL DIALOGS" receives events for every dialog.
        if (id == null || id.length() == 0) {
            throw new WidgetsException("Invalid id");
        }
        
        final ATIWatch atiWatch = new ATIWatchImpl(id);
        
        // ATIWatch is added to the storage
        List watches = (List) atiWatches.get(id);
        if (watches == null) {
            watches = new ArrayList();
            atiWatches.put(id, watches);
        }
        watches.add(atiWatch);
        
        return atiWatch;
        
    }
    
    /**
     * Dispose the {@link ATIWatch} instance.
     * @param atiWatch
     *            The {@link ATIWatch} or <code>null</code>
     */
    public synchronized void disposeATIWatch(ATIWatch atiWatch) {
        if (atiWatch == null) {
            return;
        }
        
        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            final StringBuffer message = new StringBuffer("Disposing ATIWatch=");
            message.append(atiWatch);
            Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), "disposeATIWatch", message.toString());
        }

        // dispose the ATIWatch
        atiWatch.dispose();
        
        // remove entry
        final Iterator iterator = atiWatches.entrySet().iterator();
        boolean foundWatch = false;
        // A watch sits in only one list, so the search stops at the first match. An id whose list
        // becomes empty is removed, which keeps the isEmpty shortcuts in the distribute methods
        // accurate.
        while (iterator.hasNext() && !foundWatch) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            List widgetWatches = (List) entry.getValue();
            if (widgetWatches.remove(atiWatch)) {
                foundWatch = true;
                if (widgetWatches.isEmpty()) {
                    iterator.remove();
                }
            }
        }

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            final StringBuffer message = new StringBuffer("Successfully disposed ATIWatch=");
            message.append(atiWatch);
            Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), "disposeATIWatch", message.toString());
        }
    }
    
    /**
     * Tells all widget watches to release themselves.
     */
    public void disposeAllATIWatches() {
        if (atiWatches != null) {
            // dispose every registered watch
            final Iterator itAtiWatches = atiWatches.values().iterator();
            // Every watch is disposed before the map is cleared, so each one drops its queued
            // events and its task.
            while (itAtiWatches.hasNext()) {
                final List atiWatchers = (List) itAtiWatches.next();
                for (int i = 0; i < atiWatchers.size(); ++i) {
                    final ATIWatch atiWatch = (ATIWatch) atiWatchers.get(i);
                    atiWatch.dispose();
                }
            }
            atiWatches.clear();
        }
        
    }
    
    /**
     * Inform the registered clients about popping up the dialog.
     * @param xwDialog The dialog.
     */
    public final void distributeEventPopUp(final XwDialog xwDialog) {
        
        // Quick exit when nothing is registered, so no dialog lookup is done.
        if (atiWatches.isEmpty()) {
            return;
        }

        final List recipients = getWidgetEventRecipients(xwDialog.getDialogName());
        for (int i = 0; i < recipients.size(); ++i) {
            final WidgetEventRecipient widgetEventRecipient = (WidgetEventRecipient) recipients.get(i);
            widgetEventRecipient.popUpDialog(xwDialog);
        }
    }

    /**
     * Inform the registered clients about popping down the dialog.
     * @param xwDialog The dialog.
     */
    public final void distributeEventPopDown(final XwDialog xwDialog) {
        
        if (atiWatches.isEmpty()) {
            return;
        }
        
        final List recipients = getWidgetEventRecipients(xwDialog.getDialogName());
        for (int i = 0; i < recipients.size(); ++i) {
            final WidgetEventRecipient widgetEventRecipient = (WidgetEventRecipient) recipients.get(i);
            widgetEventRecipient.popDownDialog(xwDialog);
        }
        
    }
    
    /**
     * Inform the registered clients about the dialogs that requiring refreshing.
     * @param widget The widget that has been changed.
     */
    public final void distributeEventRefresh(final XwBase widget) {
        
        if (atiWatches.isEmpty()) {
            return;
        }
        
        final List recipients = getWidgetEventRecipients(widget.getDialogName());
        for (int i = 0; i < recipients.size(); ++i) {
            final WidgetEventRecipient widgetEventRecipient = (WidgetEventRecipient) recipients.get(i);
            widgetEventRecipient.refresh(widget);
        }
        
    }
    
    
    /**
     * Find all recipients, that has registered for a specific dialog.
     * This includes recipients registered for all dialogs and those specific to the dialog.
     * 
     * @param dialogId
     *            Dialog ID.
     * @return a list of {@link WidgetEventRecipient} (maybe empty never <code>null</code>)
     */
    private List getWidgetEventRecipients(String dialogId) {
        if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
            final StringBuffer message = new StringBuffer("Getting widget event recipients for dialog ID: ");
            message.append(dialogId);
            // The guard checks TRACE but the message is logged at DEBUG.
            Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), "getWidgetEventRecipients", message.toString());
        }
        // Recipients for the specific dialog come first, then the ALL DIALOGS recipients. The
        // shared empty list is returned when there are none, and it must not be modified.
        List recipients = Collections.EMPTY_LIST;
        
        final List dialogRecipients = getRecipients(dialogId, dialogId);
        final List allDialogsRecipients = getRecipients("ALL DIALOGS", dialogId);
        
        if (!dialogRecipients.isEmpty() || !allDialogsRecipients.isEmpty()) {
            recipients = new ArrayList();
            recipients.addAll(dialogRecipients);
            recipients.addAll(allDialogsRecipients);
        }
        return recipients;
    }

    /**
     * Get a list of recipients, respecting the visible-only setting of each watch.
     * 
     * @param atiWatchID
     *            The watch id: dialog id or <b>'ALL DIALOGS'</b>.
     * @param dialogId
     *            The dialog that raised the event; its visibility is checked.
     * @return List of recipients. of type {@link WidgetEventRecipient}
     */
    private List getRecipients(final String atiWatchID, final String dialogId) {
        final List watches = (List) atiWatches.get(atiWatchID);
        
        List recipients = Collections.EMPTY_LIST;
        if (null != watches) {
            // check visibility of the event target
            final XwDialog xwDialog = Widgets.getWidgetFactory().getXwDialog(dialogId);
            final boolean dialogVisible = (xwDialog != null && xwDialog.isVisible());
            
            for (int i = 0; i < watches.size(); ++i) {
                final ATIWatch atiWatch = (ATIWatch) watches.get(i);
                // notify independent from visibility or notify only visible dialogs when visible
                if (!atiWatch.isNotifyVisibleOnly() || atiWatch.isNotifyVisibleOnly() && dialogVisible) {
                    // The list is only allocated once the first recipient is found, which avoids
                    // an allocation when no watch qualifies.
                    if (recipients.isEmpty()) {
                        recipients = new ArrayList();
                    }
                    recipients.add(atiWatch.getWidgetObserver());
                }
            }
        }
        return recipients;
    }
    
    

}

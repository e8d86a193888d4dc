package com.siemens.fsp.f20.fu20.executor.status;

import com.siemens.fsp.f20.fu20.commands.interfaces.clipboard.BusinessClipboard;
import com.siemens.fsp.f20.fu20.commands.interfaces.clipboard.BusinessClipboardListener;
import com.siemens.fsp.f20.fu20.executor.status.clipboard.BusinessClipboardManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.ToolCommandStack;
import com.siemens.fsp.f20.fu20.executor.status.events.ExecutorStatusEvent;
import com.siemens.fsp.f20.fu20.executor.status.interfaces.ExecutorStatus;
import com.siemens.fsp.f20.fu20.executor.status.interfaces.ExecutorStatusListener;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.EventObject;
import java.util.LinkedList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Computes the {@link ExecutorStatus} which is used to update the UI status
 * (buttons).
 */
public final class ExecutorStatusService implements CommandStackListener, BusinessClipboardListener {

    /**
     * The default status to return if no root element is given.
     */
    private static final ExecutorStatus DEFAULT_STATUS = new ExecutorStatusImpl();

    /**
     * The static instance.
     */
    private static ExecutorStatusService _instance = null;

    /**
     * @return The static instance will be created if not already done.
     */
    public static ExecutorStatusService getInstance() {
        // Lazy creation without synchronization; it relies on all calls coming from a single
        // thread.
        if (_instance == null) {
            _instance = new ExecutorStatusService();
        }

        return _instance;
    }

    /**
     * The currently registered listeners.
     */
    private Collection<ExecutorStatusListener> _registeredListeners = null;

    /**
     * Constructor.
     */
    private ExecutorStatusService() {
        // to disable constructor instantiation
    }

    /**
     * Adds the given listener to registered listeners if not already added.
     *
     * @param listener
     *            The given listener.
     */
    public void addExecutorStatusListener(ExecutorStatusListener listener) {

        // Duplicates are skipped, so a listener registered twice is notified only once per event.
        if (!getListeners().contains(listener)) {
            getListeners().add(listener);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void businessClipboardChanged(EventObject event) {
        // Only events whose source is a BusinessClipboard are accepted; any other source fails the
        // assertion before the cast.
        Assert.isLegal(event.getSource() instanceof BusinessClipboard);
        BusinessClipboard businessClipboard = (BusinessClipboard) event.getSource();
        ConfigElement rootElement = BusinessClipboardManager.getInstance().getRootElement(businessClipboard);
        // The command stack is found through the clipboard's root element, so undo and redo state
        // is recomputed for the same configuration.
        ToolCommandStack commandStack = getCommandStack(rootElement);
        notifyListeners(createEvent(rootElement, commandStack, businessClipboard));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void commandStackChanged(EventObject event) {
        // The source must be a ToolCommandStack; getCommandStack also asserts this type for
        // editing domain stacks.
        Assert.isLegal(event.getSource() instanceof ToolCommandStack);

        final ToolCommandStack commandStack = (ToolCommandStack) event.getSource();
        final ConfigElement rootElement = EditingDomainManager.getInstance().getRootElement(commandStack);
        final BusinessClipboard businessClipboard = BusinessClipboardManager.getInstance().getBusinessClipboard(
                rootElement);
        notifyListeners(createEvent(rootElement, commandStack, businessClipboard));
    }

    /**
     * Fire an event for the given configuration.
     * Fired event can be used to update the UI status (buttons).
     * @param rootElement The given configuration.
     */
    public void fireEvent(ConfigElement rootElement) {
        ToolCommandStack commandStack = getCommandStack(rootElement);
        BusinessClipboard businessClipboard =  BusinessClipboardManager.getInstance().getBusinessClipboard(rootElement);

        notifyListeners(createEvent(rootElement, commandStack, businessClipboard));
    }

    /**
     * Retrieves the current {@link ExecutorStatus} regarding to the given root element.
     *
     * @param rootElement
     *            The given root element.
     * @return The current {@link ExecutorStatus} regarding to the given root element.
     */
    public ExecutorStatus getStatus(final ConfigElement rootElement) {
        // With a null root the shared default status is returned, with every flag false and no
        // moved elements.
        ExecutorStatus status = DEFAULT_STATUS;

        if (rootElement != null) {
            final ToolCommandStack commandStack = getCommandStack(rootElement);
            final BusinessClipboard businessClipboard = BusinessClipboardManager.getInstance().getBusinessClipboard(
                    rootElement);
            status = createExecutorStatus(commandStack, businessClipboard);
        }

        return status;
    }

    /**
     * Removes the given listener from the registered listeners (if not already removed).
     *
     * @param listener
     *            The given listener.
     */
    public void removeExecutorStatusListener(ExecutorStatusListener listener) {
        // Removing a listener that was never added is a no-op.
        getListeners().remove(listener);
    }

    /**
     * Creates a new {@link ExecutorStatusEvent}.
     *
     * @param rootElement
     *            The current root element.
     * @param commandStack
     *            The related {@link ToolCommandStack}.
     * @param businessClipboard
     *            The related {@link BusinessClipboard}.
     * @return The created event.
     */
    private ExecutorStatusEvent createEvent(ConfigElement rootElement, ToolCommandStack commandStack,
            BusinessClipboard businessClipboard) {
        ExecutorStatusEvent event = new ExecutorStatusEvent(rootElement);
        // A fresh status is built for each event, so listeners never share a mutable status
        // object.
        event.setExecutorStatus(createExecutorStatus(commandStack, businessClipboard));
        return event;
    }

    /**
     * @param commandStack The {@link ToolCommandStack}.
     * @param businessClipboard The {@link BusinessClipboard}
     * @return An {@link ExecutorStatus}.
     */
    private ExecutorStatus createExecutorStatus(ToolCommandStack commandStack, BusinessClipboard businessClipboard) {

        ExecutorStatusImpl status = new ExecutorStatusImpl();
        // A null stack or clipboard leaves the matching flags at their false defaults.
        if (commandStack != null) {
            status.setCanRedo(commandStack.canRedo());
            status.setCanUndo(commandStack.canUndo());
            status.setDirty(commandStack.isSaveNeeded());
        }


        if (businessClipboard != null) {
            status.setClipboardContentAvailable(!businessClipboard.isEmpty());
            // Moved elements are set only for a MOVE context; for any other context they stay the
            // empty list.
            if (businessClipboard.getClipboardContext().equals(BusinessClipboard.ClipboardContext.MOVE)) {
                status.setMovedElementsFromClipboard(businessClipboard.getElements());
            }
        }
        return status;
    }

    /**
     * Retrieves the {@link ToolCommandStack} of the editing domain for the given root element.
     *
     * @param rootElement
     *            The given configuration element.
     * @return The {@link ToolCommandStack} for the given root element.
     */
    private ToolCommandStack getCommandStack(final ConfigElement rootElement) {

        // Assumes an editing domain exists for the root; a null domain would fail here with a
        // NullPointerException.
        EditingDomain editingDomain = EditingDomainManager.getInstance().getEditingDomain(rootElement);
        Assert.isLegal(editingDomain.getCommandStack() instanceof ToolCommandStack);

        return (ToolCommandStack) editingDomain.getCommandStack();
    }

    /**
     * @return The currently registered listeners.
     */
    private Collection<ExecutorStatusListener> getListeners() {
        if (_registeredListeners == null) {
            _registeredListeners = new LinkedList<ExecutorStatusListener>();
        }

        return _registeredListeners;
    }

    /**
     * Informs all registered listeners about the status change.
     *
     * @param event
     *            The related event.
     */
    private void notifyListeners(ExecutorStatusEvent event) {
        // Listeners are called in registration order. A listener that adds or removes listeners
        // during notification causes a ConcurrentModificationException.
        for (ExecutorStatusListener executorStatusListener : getListeners()) {
            executorStatusListener.handleExecutorStatusEvent(event);
        }
    }

}

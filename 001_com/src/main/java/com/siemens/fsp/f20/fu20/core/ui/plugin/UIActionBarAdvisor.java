/*
 * Configures the window's action bars: a group marker starts both the cool bar and the menu bar,
 * and the status line is filled from the status line extension point. makeActions registers linked
 * next/previous perspective actions and undefines the show-view and activate-editor commands. It
 * also gives the next/previous view commands ExtendedCycleViewHandler instances. The workbench
 * drives makeActions, the fill methods and dispose; dispose releases the two perspective actions
 * once.
 */
package com.siemens.fsp.f20.fu20.core.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.actions.ExtendedCycleViewHandler;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.commands.ICommandService;

@SuppressWarnings("restriction")
public class UIActionBarAdvisor
        extends ActionBarAdvisor {

    private static final Log LOGGER =
            LogFactory.getLog(CoreUIPlugin.getDefault(), UIActionBarAdvisor.class);

    /**
     * Ids of the group markers placed first in the cool bar and menu bar, for contributions to
     * position themselves against.
     */
    public static final String TOOLBAR_BEGIN = "toolbar.begin";
    public static final String MENU_BEGIN = "menu.begin";

    /** 
     * Extension point for status line
     */
    public static final String EXTENSION_POINT_STATUS_LINE =
            "com.siemens.fsp.f20.fu20.core.ui.statusLine";

    /**
     * Disposed handling
     */
    private boolean _isDisposed = false;

    /** Action to jump to the next Perspective. */
    private ActionFactory.IWorkbenchAction _nextPerspectiveAction;
    /** Action to jump to the previous Perspective. */
    private ActionFactory.IWorkbenchAction _previousPerspectiveAction;

    /**
     * Default constructor
     * @param configurer the action bar configurator.
     */
    protected UIActionBarAdvisor(final IActionBarConfigurer configurer) {
        super(configurer);
    }

    /**
     * Returns the status line manager of the action bar configurer.
     *
     * @return the status line manager.
     */
    public IStatusLineManager getStatusLineManager() {
        return getActionBarConfigurer().getStatusLineManager();
    }

    @Override
    protected void fillCoolBar(final ICoolBarManager coolBar) {
        coolBar.add(new GroupMarker(TOOLBAR_BEGIN));
    }

    @Override
    protected void fillStatusLine(final IStatusLineManager statusLine) {

        // The extension point is read on each call, and items are added in the order the
        // ExtensionService returns the elements.
        final IConfigurationElement[] cfgElements =
                ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT_STATUS_LINE);

        // Each element's class attribute is instantiated. A CoreException for one element is
        // logged and the loop continues, so one failing contributor does not stop the rest.
        for (IConfigurationElement contributor : cfgElements) {
            try {
                final Object statusLineContributor = contributor
                        .createExecutableExtension("class");

                // A StatusLineContributor receives the manager first and is added only if it is
                // also an IContributionItem. An object of neither type is created but then
                // dropped.
                if (statusLineContributor instanceof StatusLineContributor) {
                    ((StatusLineContributor)statusLineContributor).setStatusLineManager(
                            getStatusLineManager());

                    if (statusLineContributor instanceof IContributionItem) {
                        statusLine.add((IContributionItem)statusLineContributor);
                    }
                } else if (statusLineContributor instanceof IContributionItem) {
                    statusLine.add((IContributionItem)statusLineContributor);
                }
            } catch (CoreException e) {
                LOGGER.error(e);
            }
        }
    }

    @Override
    protected void makeActions(final IWorkbenchWindow window) {
        super.makeActions(window);

        _nextPerspectiveAction = ActionFactory.NEXT_PERSPECTIVE.create(window);
        register(_nextPerspectiveAction);
        _previousPerspectiveAction = ActionFactory.PREVIOUS_PERSPECTIVE.create(window);
        register(_previousPerspectiveAction);

        // Links the two perspective actions as a forward/backward cycling pair.
        ActionFactory.linkCycleActionPair(_nextPerspectiveAction, _previousPerspectiveAction);

        // disable the show view and activate editor commands
        Command command =
                (PlatformUI.getWorkbench()
                        .getAdapter(ICommandService.class)).getCommand("org.eclipse.ui.views.showView");
        // Clearing the handler and undefining the command leaves the show view command
        // unavailable.
        command.setHandler(null);
        command.undefine();

        // Each view-cycling command gets its own ExtendedCycleViewHandler in place of its current
        // handler; only the constructor flag differs between the two.
        final IHandler nextPartHandler = new ExtendedCycleViewHandler(true);
        command =
                (PlatformUI.getWorkbench()
                        .getService(ICommandService.class)).getCommand(
                        "org.eclipse.ui.window.nextView");
        command.setHandler(nextPartHandler);

        final IHandler previousPartHandler = new ExtendedCycleViewHandler(false);
        command =
                (PlatformUI.getWorkbench()
                        .getService(ICommandService.class)).getCommand(
                        "org.eclipse.ui.window.previousView");
        command.setHandler(previousPartHandler);

        command =
                (PlatformUI.getWorkbench()
                        .getService(ICommandService.class)).getCommand(
                        "org.eclipse.ui.window.activateEditor");
        // activateEditor is removed the same way as showView, so neither command can be executed
        // afterwards.
        command.setHandler(null);
        command.undefine();
    }

    @Override
    protected void fillMenuBar(final IMenuManager menuBar) {
        menuBar.add(new GroupMarker(MENU_BEGIN));
    }

    @Override
    public void dispose() {
        // The flag makes a second dispose return at once, so the perspective action fields,
        // already nulled, are not dereferenced again.
        if (_isDisposed) {
            return;
        }
        _isDisposed = true;

        super.dispose();
        _nextPerspectiveAction.dispose();
        _nextPerspectiveAction = null;
        _previousPerspectiveAction.dispose();
        _previousPerspectiveAction = null;
    }

    @Override
    protected void register(final IAction action) {
        // Null actions are ignored instead of being handed to ActionBarAdvisor.register.
        if (action != null) {
            super.register(action);
        }
    }
}

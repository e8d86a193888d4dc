/*
 * Reads the closeableViewDefinition extension entries into two static maps built when the class
 * loads: one from view ID to context ID and one from context ID to command ID. When run is called
 * it registers a perspective listener and a part listener on the active workbench window. Those
 * listeners match part IDs formed by joining the active perspective ID and a mapped view ID, and
 * they switch that view's context on or off. Each activation handle is kept per context ID so
 * deactivation can return it. After each switch, the UI elements of the command mapped to that
 * context are refreshed.
 */
package com.siemens.fsp.turia.core.ui.perspectives;

import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.core.ui.utils.TuriaCoreUIUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

/**
 * Manages <code>closeableViewDefinition</code> extension definitions.
 */
public class ViewContextManager implements Runnable
{
    // ------------ Constants ----------------------------------------------------------
    private static final String ATTRIBUTE_COMMAND_ID = "commandID";
    private static final String ATTRIBUTE_CONTEXT_ID = "contextID";
    private static final String ATTRIBUTE_VIEW_ID    = "viewID";
    /**
     * Stands in for the perspective ID when there is no active perspective, so the part IDs being
     * matched are then just the bare view IDs.
     */
    private static final String EMPTY_STRING         = "";
    /** Extension point name. */
    private static final String EXTENSION_POINT_CLOSEABLE_VIEW_DEFINITION =
        "com.siemens.fsp.turia.core.ui.closeableViewDefinition";    // $NON-NLS$

    // ==========================================================================
    private static class CloseableViewIdDefinition
    {

        /**
         * Raw attribute values from one extension element; any of them can be null when the
         * element does not set that attribute.
         */
        private String viewID;
        private String contextID;
        private String commandID;

        public CloseableViewIdDefinition(String aViewID, String aContextID,
            String aCommandID)
        {
            super();
            viewID = aViewID;
            contextID = aContextID;
            commandID = aCommandID;
        }

        public String getViewID()
        {
            return viewID;
        }

        public String getContextID()
        {
            return contextID;
        }

        public String getCommandID()
        {
            return commandID;
        }

    }

    // ------------ Class Attributes ---------------------------------------------------

    // ==========================================================================
    /** Maps the view IDs to their context IDs. */
    private static final Map<String, String> CONTEXT_MAP =
        initializeContexts();

    /**
     * Keyed by context ID rather than view ID, so activateContext can look up the command after it
     * has turned the view ID into a context ID.
     */
    private static final Map<String, String> COMMAND_MAP =
        initializeCommands();

    /**
     * Holds the definitions read by getIdDefinitions; null means they still have to be read from
     * the extension registry.
     */
    private static List<CloseableViewIdDefinition> _idDefinitions = null;

    /**
     * Reads the extension point only while the cached list is null, so both map initializers use
     * one list instead of reading the registry twice.
     */
    private static List<CloseableViewIdDefinition> getIdDefinitions()
    {
        if (_idDefinitions == null)
        {
            final LinkedList<CloseableViewIdDefinition> idDefinitions =
                new LinkedList<CloseableViewIdDefinition>();

            final IConfigurationElement[] definitions =
                ExtensionService.getInstance()
                .getConfigurationElements(
                EXTENSION_POINT_CLOSEABLE_VIEW_DEFINITION); // $NON-NLS$
            String viewID;
            String contextID;
            String commandID;
            // With no contributions the list stays empty, which leaves both maps empty, and the
            // listeners then do nothing.
            if (definitions != null
                && definitions.length > 0)
            {
                for (final IConfigurationElement element : definitions)
                {
                    viewID = element.getAttribute(ATTRIBUTE_VIEW_ID);
                    contextID = element.getAttribute(ATTRIBUTE_CONTEXT_ID);
                    commandID = element.getAttribute(ATTRIBUTE_COMMAND_ID);
                    idDefinitions.add(new CloseableViewIdDefinition(viewID,
                        contextID, commandID));
                }
            }
            _idDefinitions = idDefinitions;
        }
        return _idDefinitions;
    }

    /**
     * HashMap.put keeps the last value for a repeated key, so two definitions with the same view
     * ID leave only the later context ID, e.g. v→c1 then v→c2 gives {v=c2}.
     */
    private static Map<String, String> initializeContexts()
    {
        final Map<String, String> map =
            new HashMap<String, String>(getIdDefinitions().size());

        for (final CloseableViewIdDefinition idDefinition : getIdDefinitions())
        {
            map.put(idDefinition.getViewID(), idDefinition.getContextID());
        }
        return map;
    }

    /**
     * Repeated context IDs behave the same way here: the command of the last definition for that
     * context wins.
     */
    private static Map<String, String> initializeCommands()
    {
        final Map<String, String> map =
            new HashMap<String, String>(getIdDefinitions().size());

        for (final CloseableViewIdDefinition idDefinition : getIdDefinitions())
        {
            map.put(idDefinition.getContextID(), idDefinition.getCommandID());
        }
        return map;
    }

    // ------------ Attributes ----------------------------------------------------------
    /** Store the IContextActivation (once). */
    private Map<String, IContextActivation> contextActivations =
        new HashMap<String, IContextActivation>(CONTEXT_MAP.size());

    // ------------ Overridden Methods --------------------------------------------------
    // ==========================================================================
    /**
     * {@inheritDoc}
     */
    public void run()
    {
        // getActiveWorkbenchWindow returns null off the UI thread or when no window is active, so
        // run has to be called on the UI thread once a window exists.
        PlatformUI.getWorkbench().getActiveWorkbenchWindow()
        .addPerspectiveListener(
        new PerspectiveListener());
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getPartService()
        .addPartListener(
        new PartListener());
    }

    // ------------ Inner Classes -------------------------------------------------------
    // ==========================================================================
    /**
     * The PerspectiveListener implementation.
     */
    private final class PerspectiveListener implements IPerspectiveListener
    {

        /**
         * On a perspective switch, each mapped context is set from whether its view is open on the
         * active page. With perspective "p" and view ID "v", the open-view check looks for the ID
         * "pv".
         */
        public void perspectiveActivated(final IWorkbenchPage page,
            final IPerspectiveDescriptor perspective)
        {
            for (final String partId : CONTEXT_MAP.keySet())
            {
                activateContext(partId,
                    isPartOpened(String.valueOf(perspective.getId()) + partId));
            }
        }

        public void perspectiveChanged(final IWorkbenchPage page,
            final IPerspectiveDescriptor perspective, final String changeId)
        {
        }

    }

    // ==========================================================================
    /**
     * The PartListener implementation.
     */
    private final class PartListener implements IPartListener2
    {
        
        /**
         * {@inheritDoc}
         */
        public void partActivated(final IWorkbenchPartReference partRef)
        {
        }

        /**
         * {@inheritDoc}
         */
        public void partBroughtToTop(final IWorkbenchPartReference partRef)
        {
        }

        /**
         * {@inheritDoc}
         */
        public void partClosed(final IWorkbenchPartReference partRef)
        {
            // Uses the perspective active when the event arrives; a part whose ID was built with a
            // different perspective prefix will not match and its context stays as it was.
            for (final String partId : CONTEXT_MAP.keySet())
            {
                if (partRef.getId().equals(
                    getPerspectiveId() + partId))
                {
                    activateContext(partId, false);
                }
            }
        }

        /**
         * {@inheritDoc}
         */
        public void partDeactivated(final IWorkbenchPartReference partRef)
        {
        }

        /**
         * {@inheritDoc}
         */
        public void partHidden(final IWorkbenchPartReference partRef)
        {
        }

        /**
         * {@inheritDoc}
         */
        public void partInputChanged(final IWorkbenchPartReference partRef)
        {
        }

        /**
         * {@inheritDoc}
         */
        public void partOpened(final IWorkbenchPartReference partRef)
        {
            // Same matching as partClosed; a match turns on the context of the mapped view.
            for (final String partId : CONTEXT_MAP.keySet())
            {
                if (partRef.getId().equals(
                    getPerspectiveId() + partId))
                {
                    activateContext(partId, true);
                }
            }
        }

        /**
         * {@inheritDoc}
         */
        public void partVisible(final IWorkbenchPartReference partRef)
        {
        }

    }

    // ------------ Methods -------------------------------------------------------------
    /**
     * Returns true, if a View (view part) with the given viewId is open.
     *
     * @param viewId the Id.
     * @return true, if the view part is opened.
     */
    protected static boolean isPartOpened(final String viewId)
    {
        // Linear scan that stops at the first open view reference whose ID is equal to the given
        // one.
        boolean result = false;
        for (final IViewReference viewReference : getViewReferences())
        {
            if (viewReference.getId().equals(viewId))
            {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * @return the view references of the currently active workbench page,
     * or an empty array if there is none.
     */
    protected static IViewReference[] getViewReferences()
    {
        // With no active page this gives an empty array, so isPartOpened returns false instead of
        // failing.
        return TuriaCoreUIUtils.isActivePageAvailable()
            ? PlatformUI.getWorkbench().getActiveWorkbenchWindow()
            .getActivePage()
            .getViewReferences()
            : new IViewReference[ 0 ];
    }

    /**
     * Answers the id of the current perspective, or an empty string if there
     * is none.
     *
     * @return the perspective id.
     */
    protected static String getPerspectiveId()
    {
        String perspId = TuriaCoreUIUtils.getActivePerspectiveId();
        return (perspId != null)
            ? perspId
            : EMPTY_STRING;
    }

    /**
     * Activates or deactivates the context related to the given part.
     * @param partId the part ID.
     * @param activate true to enable context.
     */
    protected void activateContext(final String partId, final boolean activate)
    {
        // Both services are looked up from the workbench on each call rather than kept in fields.
        final IContextService contextService =
            PlatformUI.getWorkbench().getService(
            IContextService.class);

        final ICommandService commandService =
            PlatformUI.getWorkbench().getService(
            ICommandService.class);

        final String contextId = CONTEXT_MAP.get(partId);

        if (activate)
        {
            // Activates only when the context is not already active, so at most one handle is
            // stored per context while it is on; if it was already active from elsewhere, nothing
            // is stored here.
            if (!contextService.getActiveContextIds().contains(contextId))
            {
                contextActivations.put(contextId,
                    contextService.activateContext(contextId));

                // A null filter map asks the command service to refresh every UI element of that
                // command so it picks up the new context state.
                commandService.refreshElements(COMMAND_MAP.get(contextId), null);
            }
        }
        else if (contextActivations.get(contextId) != null
            && contextService.getActiveContextIds().contains(contextId))
        {
            // Deactivates only through a handle stored by this instance; the map entry stays, and
            // the next activation puts a new handle in its place.
            contextService.deactivateContext(contextActivations.get(contextId));
            commandService.refreshElements(COMMAND_MAP.get(contextId), null);
        }
    }
}

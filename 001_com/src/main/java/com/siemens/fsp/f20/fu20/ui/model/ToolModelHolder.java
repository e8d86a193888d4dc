/*
 * Keeps the currently loaded site or BDV for the workbench UI and keeps command contexts,
 * activities and save state in step with it. Creating, loading, closing and saving each build a
 * command executor from AbstractCommandsExecutorFactory and run it synchronously, mostly inside a
 * UITransactionMonitor, sometimes with the CallbackHandlerProvider handler swapped for the
 * duration and restored in a finally block. setBaseItem is the hub: it stores the item, rebuilds
 * the item-specific contexts, clears caches and fires mode and model events. Page, perspective,
 * part and property listeners record each ConfigSaveablePart's dirty flag in shared maps, which
 * updateSaveEnablement combines with executor dirty status to drive the save context. Two flags
 * serialize site and BDV loads; requests that arrive during a load are queued, and finishLoading
 * reports the last one as an error.
 */
package com.siemens.fsp.f20.fu20.ui.model;

import com.siemens.fsp.f20.fu20.commands.utils.NetworkConfigurationUtils;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.ConfigSaveablePart;
import com.siemens.fsp.f20.fu20.common.ui.utils.UITransactionMonitor;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.exceptions.IbaseNameNotMappableException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.ExecutorStatusService;
import com.siemens.fsp.f20.fu20.executor.status.SaveToIBAService;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.DefaultCallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.events.ExecutorStatusEvent;
import com.siemens.fsp.f20.fu20.executor.status.interfaces.ExecutorStatus;
import com.siemens.fsp.f20.fu20.executor.status.interfaces.ExecutorStatusListener;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteInitializationListener;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.security.services.LRCServerAuthentification;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationConsMonitor;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationConsMonitorListener;
import com.siemens.fsp.f20.fu20.services.presentation.model.BaseModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.TransactionMonitor;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtilsImpl;
import com.siemens.fsp.f20.fu20.services.presentation.utils.StructuredSiteNameUtils;
import com.siemens.fsp.f20.fu20.ui.adapters.BasicUIConsolidatorAdapter;
import com.siemens.fsp.f20.fu20.ui.adapters.UIEditingContextAdapter;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.ui.IPageListener;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.ISaveablePart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.activities.IWorkbenchActivitySupport;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.progress.UIJob;

/**
 * Constructing an instance registers listeners with the workbench window, SiteManager and
 * PresentationConsMonitor. Later model and detail events also refresh activities and the special
 * station context before reaching BaseModelHolder listeners.
 */
public final class ToolModelHolder extends BaseModelHolder {

    /**
     * isBDVTMXExchangeSupported compares this with BDVInfo.getVersion(). Outside engineering mode,
     * a finalized BDV at version 50 qualifies and one at 49 does not.
     */
    private static final int TMX_EXCHANGE_SUPPORTED_BDV_VERSION = 50;

    /**
     * Activated while the loaded site has stations, as SiteElementUtils.getStations(getModel(),
     * false) reports. It is kept in _specialContextActivations rather than _contextActivations, so
     * the context reset in setBaseItem does not touch it; only updateContext activates or
     * deactivates it.
     */
    private static final String NON_LEGACY_STATION_EXISTS_CONTEXT =
        "com.siemens.fsp.f20.fu20.NonLegacyStationExistsContext"; //$NON-NLS-1$

    /**
     * The id of the command core expressions context, activated if a flat network configuration is active.
     */
    public static final String COM_SIEMENS_FSP_F20_FU20_FLAT_NETWORK_CONFIGURATION_CONTEXT =
        "com.siemens.fsp.f20.fu20.flatNetworkConfigurationContext"; //$NON-NLS-1$

    /**
     * The id of the command core expressions context, activated if legacy support is enabled.
     */
    public static final String COM_SIEMENS_FSP_F20_FU20_LEGACY_SUPPORT_CONTEXT =
        "com.siemens.fsp.f20.fu20.legacySupportContext"; //$NON-NLS-1$

    /**
     * The id of the command core expressions context, activated if APT support is enabled.
     */
    public static final String COM_SIEMENS_FSP_F20_FU20_APT_SUPPORT_CONTEXT =
        "com.siemens.fsp.f20.fu20.aptSupportContext"; //$NON-NLS-1$
    
    /**
     * The id of the command core expressions context, activated if CAA support is enabled.
     */
    public static final String COM_SIEMENS_FSP_F20_FU20_CAA_SUPPORT_CONTEXT =
        "com.siemens.fsp.f20.fu20.createAndAssignSupportContext"; //$NON-NLS-1$
    
    /**
     * The id of the command core expressions context, activated if a finalized BDV is loaded .
     */
    public static final String COM_SIEMENS_FSP_F20_FU20_FINALIZED_BDV_CONTEXT =
        "com.siemens.fsp.f20.fu20.FinalizedBDVContext"; //$NON-NLS-1$
    
    /**
     * The id of the command core expressions context, activated if there's an active (loaded) notion of "model".
     */
    public static final String COM_SIEMENS_FSP_F20_FU20_MODEL_CONTEXT =
        "com.siemens.fsp.f20.fu20.modelContext"; //$NON-NLS-1$

    /**
     * The id of the command core expressions context, activated if a site is loaded.
     */
    public static final String COM_SIEMENS_FSP_F20_FU20_SITE_CONTEXT =
        "com.siemens.fsp.f20.fu20.siteContext"; //$NON-NLS-1$

     /**
     * The id of the command core expressions context, activated if a BDV is loaded.
     */
    public static final String COM_SIEMENS_FSP_F20_FU20_BDV_CONTEXT =
        "com.siemens.fsp.f20.fu20.BDVContext"; //$NON-NLS-1$
    
    /**
     * The id of the command core expressions context, activated if there's a dirty configuration loaded, to be saved.
     */
    private static final String COM_SIEMENS_FSP_F20_FU20_UI_SAVE_CONTEXT =
        "com.siemens.fsp.f20.fu20.ui.saveContext"; //$NON-NLS-1$

    /**
     * The id of the command core expressions context, activated if there's a logo available to be exchanged.
     */
    private static final String COM_SIEMENS_FSP_F20_FU20_UI_CANEXCHANGELOGO_CONTEXT =
        "com.siemens.fsp.f20.fu20.ui.canExchangeLogoContext"; //$NON-NLS-1$

    /**
     * The id of the command core expressions context, activated if there's a xpath reference available to be created.
     */
    private static final String COM_SIEMENS_FSP_F20_FU20_UI_CANCREATEXPATHREF_CONTEXT =
        "com.siemens.fsp.f20.fu20.xpathReferenceAvailableContext"; //$NON-NLS-1$

    /**
     * Fu20_Station_Templates_Editing identifier.
     */
    public static final String FU20_STATION_TEMPLATES_EDITING_ACTIVITY = "fu20.station.templates.editing.activity"; //$NON-NLS-1$

    /**
     * Fu20_Element_Templates_Editing identifier.
     */
    public static final String FU20_ELEMENT_TEMPLATES_EDITING_ACTIVITY = "fu20.element.templates.editing.activity"; //$NON-NLS-1$

    /**
     * Fu20_Site_Editing identifier.
     */
    public static final String FU20_SITE_EDITING_ACTIVITY = "fu20.site.editing.activity"; //$NON-NLS-1$

    /**
     * The id of the command core expressions context, activated if the BDV supports the TMX exchange feature.
     */
    public static final String COM_SIEMENS_FSP_F20_FU20_BDV_TMX_EXCHANGE_CONTEXT =
        "com.siemens.fsp.f20.fu20.BDVTMXExchangeContext"; //$NON-NLS-1$
    
    /**
     * Metadata version above which legacy support is available.
     */
    private static final String BDV_VERSION_WITH_LEGACY_SUPPORT = "34.18.0"; //$NON-NLS-1$

    /**
     * Key under which a queued file's absolute path is passed to the resource strings of the
     * "another site/BDV being loaded" error messages in finishLoading.
     */
    private static final String PATH = "PATH"; //$NON-NLS-1$

    /**
     * Each site that SiteManager reports as initialized gets this holder's item listener, so item
     * events from sites created or loaded later also reach the holder.
     */
    private final SiteInitializationListener _siteInitializationListener = new SiteInitializationListener() {
        @Override
        public void siteInitialized(final Site site) {
            site.addItemListener(getItemListener());
        }
    };

    /**
     * Set under the ToolModelHolder.class lock by loadSite, and by loadBdv for the BDV flag below.
     * Each load method checks both flags before setting its own, so at most one of the two is true
     * at a time; finishLoading clears them.
     */
    private boolean _siteBeingLoaded = false;
    private boolean _bdvBeingLoaded = false;
    /**
     * Files requested while a load was already running. finishLoading names only the last entry in
     * its error dialog and then clears the whole list, so these files are never opened.
     */
    private List<File> _sitesOrBDVsToOpen = new CopyOnWriteArrayList<File>();

    /**
     * Turns executor status (undo, redo, clipboard) into workbench contexts that command
     * enablement expressions can test. One instance is created and registered with
     * UIEditingContextAdapter on the first setBaseItem call.
     */
    private final class ExecutionContextMediator implements ExecutorStatusListener {

        private static final String COM_SIEMENS_FSP_F20_FU20_UI_CAN_REDO_CONTEXT =
            "com.siemens.fsp.f20.fu20.ui.canRedoContext"; //$NON-NLS-1$

        private static final String COM_SIEMENS_FSP_F20_FU20_UI_CAN_UNDO_CONTEXT =
            "com.siemens.fsp.f20.fu20.ui.canUndoContext"; //$NON-NLS-1$

        private static final String COM_SIEMENS_FSP_F20_FU20_UI_CLIPBOARD_CONTEXT =
            "com.siemens.fsp.f20.fu20.ui.clipboardContext"; //$NON-NLS-1$

        /**
         * Holds exactly the activations made by the last handleExecutorStatus call, so the next
         * call can deactivate them before activating the new set.
         */
        private final List<IContextActivation> _executionContextActivations = new ArrayList<IContextActivation>(4);

        @Override
        public void handleExecutorStatusEvent(final ExecutorStatusEvent event) {
            // Status events during consolidation are dropped here. The endTransaction callback
            // registered in the constructor calls handleExecutorStatus once with the current model
            // status, so the contexts catch up after the transaction.
            if (!PresentationConsMonitor.getInstance().isConsolidating()) {
                handleExecutorStatus(event.getExecutorStatus());
            }
        }

        /**
         * Rebuilds all three contexts from scratch on every call. For example, a status that can
         * undo, cannot redo and has clipboard content leaves two activations in the list. It ends
         * by recomputing the save context with a null source, which leaves the part dirty map
         * unchanged.
         */
        public void handleExecutorStatus(final ExecutorStatus status) {
            final IContextService contextService =
                    PlatformUI.getWorkbench().getService(IContextService.class);
            // Old activations must be withdrawn first; otherwise a context would stay active after
            // its condition, such as canUndo, turned false.
            contextService.deactivateContexts(_executionContextActivations);
            _executionContextActivations.clear();

            if (status.canUndo()) {
                _executionContextActivations.add(contextService.activateContext(COM_SIEMENS_FSP_F20_FU20_UI_CAN_UNDO_CONTEXT));
            }
            if (status.canRedo()) {
                _executionContextActivations.add(contextService.activateContext(COM_SIEMENS_FSP_F20_FU20_UI_CAN_REDO_CONTEXT));
            }
            if (status.isClipboardContentAvailable()) {
                _executionContextActivations.add(contextService.activateContext(COM_SIEMENS_FSP_F20_FU20_UI_CLIPBOARD_CONTEXT));
            }

            updateSaveEnablement(null);
        }
    }

    /**
     * Adapter returned by createHierarchicModelAdapter. It turns configuration change
     * notifications into cache clears for removed panels or global configs, followed by a
     * model-detail event.
     */
    private final class MainConsolidatedModelAdapter extends BasicUIConsolidatorAdapter {

        @Override
        protected void internalNotifyChanged(final ConfigurationChangedNotification[] msgs) {
            // Notifications are ignored while the workbench is not running or is closing, and when
            // no model is loaded, so no events are fired into a UI being torn down.
            if (PlatformUI.isWorkbenchRunning() && !PlatformUI.getWorkbench().isClosing()) {
                if (getModel() != null) {

                    // check if we have received panel/global config removed notification
                    final Collection<Integer> panelIds = getRemovedPanelsOrGlobalConfig(msgs);

                    // Caches for the affected panel ids are cleared before the detail event fires,
                    // so handlers of that event work against caches that no longer hold those
                    // panels.
                    if (!panelIds.isEmpty()) {
                        fireClearCaches(panelIds);

                    }

                    // fire the event
                    fireModelDetailChanged(msgs);
                }
            }
        }

        /**
         * Collects panel ids from the notifications. The result starts as the immutable empty list
         * and becomes a HashSet at the first match, so nothing is allocated when nothing matches
         * and duplicate ids collapse. Two removals with panel id 3 and one with 5 give {3, 5}.
         */
        private Collection<Integer> getRemovedPanelsOrGlobalConfig(final ConfigurationChangedNotification[] msgs) {
            Collection<Integer> panelOrGlobalConfigIds = Collections.emptyList();

            for (final ConfigurationChangedNotification msg : msgs) {

                // Event type 4 on the "panels" feature of a SiteElem notifier: the old value is
                // the removed panel element, and its "elementId" attribute gives the panel id.
                if (msg.getEventType() == 4) {
                    if ("panels".equals(msg.getFeature()) && msg.getNotifier().getElementType().getTypeName().equals("SiteElem")) { //$NON-NLS-1$ //$NON-NLS-2$

                        final ConfigElement panelRemoved = (ConfigElement)msg.getOldValue();

                        final ElementId peid = (ElementId)panelRemoved.get("elementId"); //$NON-NLS-1$

                        // This is only true while the variable still holds the initial immutable
                        // empty list. After the first add the set is non-empty, so it is created
                        // once and never replaced.
                        if (panelOrGlobalConfigIds.isEmpty()) {
                            panelOrGlobalConfigIds = new HashSet<Integer>();
                        }

                        panelOrGlobalConfigIds.add(Integer.valueOf(peid.getPanelId()));
                    }

                }


                // Event type 1 on the "globalConfig" feature of a SiteElem notifier: the old value
                // is the previous global config element, and its element id's panel id is added to
                // the same set.
                if (msg.getEventType() == 1) {
                    if ("globalConfig".equals(msg.getFeature()) && msg.getNotifier().getElementType().getTypeName().equals("SiteElem")) { //$NON-NLS-1$ //$NON-NLS-2$

                        final ConfigElement gcRemoved = (ConfigElement)msg.getOldValue();

                        final ElementId gceid = (ElementId)gcRemoved.get("elementId"); //$NON-NLS-1$

                        if (panelOrGlobalConfigIds.isEmpty()) {
                            panelOrGlobalConfigIds = new HashSet<Integer>();
                        }

                        panelOrGlobalConfigIds.add(Integer.valueOf(gceid.getPanelId()));
                    }

                }
            }

            return panelOrGlobalConfigIds;
        }

    }

    /** This listener listens to changes on the saveable parts. */
    protected final class PartListener implements IPartListener {
        /**
         * Registers the shared dirty listener once per part, using the list check to avoid
         * attaching it twice, and records the part's current dirty flag. partOpened and
         * checkOpenedViews apply the same logic, so a part is tracked however it first appears.
         */
        @Override
        public void partActivated(final IWorkbenchPart part) {
            if (part instanceof ConfigSaveablePart) {
                if (!_partsWithListeners.contains(part)) {
                    part.addPropertyListener(_dirtyPropertyListener);
                    _partsWithListeners.add(part);
                }
                _saveSourceStateMap.put((ConfigSaveablePart)part, ((ConfigSaveablePart)part).isDirty());
            }
        }

        @Override
        public void partBroughtToTop(final IWorkbenchPart part) {
            // do nothing.
        }

        /**
         * Detaches the dirty listener and drops the part's recorded flag, so a closed dirty part
         * no longer counts. The save context itself is recomputed only on the next
         * updateSaveEnablement call.
         */
        @Override
        public void partClosed(final IWorkbenchPart part) {
            if (part instanceof ConfigSaveablePart) {
                if (_partsWithListeners.contains(part)) {
                    part.removePropertyListener(_dirtyPropertyListener);
                    _partsWithListeners.remove(part);
                }

                final ConfigSaveablePart configPart = (ConfigSaveablePart)part;
                _saveSourceStateMap.remove(configPart);
            }
        }

        @Override
        public void partDeactivated(final IWorkbenchPart part) {
            // do nothing.
        }

        /**
         * Same registration as partActivated. Both are needed because a part may be opened without
         * being activated, and vice versa.
         */
        @Override
        public void partOpened(final IWorkbenchPart part) {
            if (part instanceof ConfigSaveablePart) {
                if (!_partsWithListeners.contains(part)) {
                    part.addPropertyListener(_dirtyPropertyListener);
                    _partsWithListeners.add(part);
                }
                _saveSourceStateMap.put((ConfigSaveablePart)part, ((ConfigSaveablePart)part).isDirty());
            }
        }
    }

    /** This listener listens to changes in the dirty state. */
    private final class DirtyPropertyListener implements IPropertyListener {

        @Override
        public void propertyChanged(final Object source, final int propId) {
            // Reacts only to PROP_DIRTY changes from ConfigSaveablePart sources. The part's new
            // flag is stored and the save context recomputed in one call.
            if (ISaveablePart.PROP_DIRTY == propId && source instanceof ConfigSaveablePart) {
                updateSaveEnablement((ConfigSaveablePart)source);
            }
        }
    }

    /**
     * Added to the active window by the constructor's UI job. Each activated or opened page gets
     * the shared part listener, so parts on pages other than the first are tracked too.
     */
    private final IPageListener _pageListener = new IPageListener() {

        @Override
        public void pageActivated(final IWorkbenchPage page) {
            page.addPartListener(_partListener);
        }

        @Override
        public void pageClosed(final IWorkbenchPage page) {
            // no need to take any action.
        }

        @Override
        public void pageOpened(final IWorkbenchPage page) {
            // Views already open on a newly opened page raise no partOpened event for a listener
            // added afterwards, so they are scanned first and then the listener is attached.
            checkOpenedViews(page);
            page.addPartListener(_partListener);
        }
    };

    /**
     * Attaches the shared part listener when a perspective is activated, so part events on that
     * page continue to update dirty tracking.
     */
    private final IPerspectiveListener _perspectiveListener = new IPerspectiveListener() {

        @Override
        public void perspectiveActivated(final IWorkbenchPage page, final IPerspectiveDescriptor perspective) {
            page.addPartListener(_partListener);
        }

        @Override
        public void perspectiveChanged(final IWorkbenchPage page, final IPerspectiveDescriptor perspective,
            final String changeId) {
            // no need to take any action
        }
    };

    /**
     * Parts that currently carry _dirtyPropertyListener. It is used only to avoid attaching the
     * listener twice and to detach it on close.
     */
    private List<IWorkbenchPart> _partsWithListeners = new ArrayList<IWorkbenchPart>();
    /**
     * Last known dirty flag of each tracked part. Any true value keeps the save context active,
     * and clearDirtyFlags saves exactly the parts whose value is true.
     */
    private Map<ConfigSaveablePart, Boolean> _saveSourceStateMap = new HashMap<ConfigSaveablePart, Boolean>();
    private final IPropertyListener _dirtyPropertyListener = new DirtyPropertyListener();
    private IPartListener _partListener = new PartListener();
    /**
     * Contexts tied to the current base item, keyed by context id. setBaseItem deactivates and
     * clears all of them, including the save-context entry that updateSaveEnablement stores here.
     */
    private final Map<String, IContextActivation> _contextActivations = new HashMap<String, IContextActivation>();
    private final Map<String, IContextActivation> _specialContextActivations = new HashMap<String, IContextActivation>();
    /**
     * Null until the first setBaseItem call. The endTransaction callback therefore checks it
     * before refreshing the undo, redo and clipboard contexts.
     */
    private ExecutionContextMediator _executionContextMediator;

    /**
     * Ctor.
     */
    public ToolModelHolder() {
        // Site editing is the initial mode, so the site editing activity is enabled before any
        // item is loaded.
        super();

        // enable site editing activities:
        setupActivities(ItemMode.SITE_EDIT_MODE);

        // register UI listeners from the UI thread:
        final UIJob job = new UIJob("RegisterUIListeners") { //$NON-NLS-1$
                // Workbench window and page access must happen on the UI thread. The job hooks
                // only the window that is active when it runs.
                @Override
                public IStatus runInUIThread(final IProgressMonitor monitor) {
                    // register listeners on already opened and new windows:
                    final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
                    if (window != null) {
                        window.addPageListener(_pageListener);
                        window.addPerspectiveListener(_perspectiveListener);

                        // Views open before the listeners were attached are scanned so their dirty
                        // flags are tracked from the start.
                        if (window.getActivePage() != null) {
                            checkOpenedViews(window.getActivePage());
                        }
                    }
                    return Status.OK_STATUS;
                }
        };
        // The job runs asynchronously, so the window listeners may not be registered yet when the
        // constructor returns.
        job.schedule();

        SiteManager.getDefault().addListener(_siteInitializationListener);


        // listen to consolidation to collect execution events
        PresentationConsMonitor.getInstance().addConsolidatorMonitor(new PresentationConsMonitorListener() {

            @Override
            public void startTransaction() {
                CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        setCollectLoadEvents(true);
                    }
                });
            }

            @Override
            public void endTransaction() {
                CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        setCollectLoadEvents(false);

                        // Undo, redo and clipboard contexts, skipped by the mediator during
                        // consolidation, are refreshed once from the final status of the current
                        // model.
                        if (_executionContextMediator != null) {
                            _executionContextMediator.handleExecutorStatus(ExecutorStatusService.getInstance()
                                .getStatus(getModel()));
                        }
                    }
                });

            }
        });
    }

    /**
     * Creates the configuration of a site.
     *
     * @param fileName the file name
     * @param sitePropertiesMap site properties map
     * @param bdvInfo bdvInfo, to load specific bdv version
     * @param bcId the BC id
     * @throws ExecutorException if command cannot be executed or performed
     */
    public void createSiteConfig(final String fileName, final Map<String, Object> sitePropertiesMap,
        final BDVInfo bdvInfo, final String bcId) throws ExecutorException {
        // Only sitePropertiesMap is asserted; fileName is passed straight into a File.
        Assert.isNotNull(sitePropertiesMap);

        // The IBA sync decision is taken against the item that is open before creation, and passed
        // to closeItem as its extended-handling flag.
        final boolean useIBASync = useIBASync(getBaseItem(), true);

        final TransactionMonitor transactionMonitor = new UITransactionMonitor(false, false);
        try {
            transactionMonitor.startTransaction();
            // The executor receives the current base item, which is closed only after the executor
            // has run.
            final Executor executor = AbstractCommandsExecutorFactory.getFactory()
                .getCreateSite(new File(fileName), sitePropertiesMap, bdvInfo, bcId, getBaseItem());


            // set callback handler
            final CallbackHandler callBackHandler = CallbackHandlerProvider.getInstance().getCallbackHandler();
            CallbackHandlerProvider.getInstance().setCallbackHandler(new DefaultCallbackHandler());

            try {
                UIUtils.syncPerformMonitoredExecutor(executor, true, false);
                // Closes the previous item with the save callback, cancel allowed and undoable
                // handling disabled; the site built by the executor is taken from its result
                // afterwards.
                closeItem(getBaseItem(), true, false, true, useIBASync);
            } finally {
                // reset callback handler
                CallbackHandlerProvider.getInstance().setCallbackHandler(callBackHandler);
            }

            // get the created site
            final Site newSite = ExecutorUtils.getSiteFromResult(executor);

            // The new site becomes the base item only if it exists and differs from the current
            // item. Recording the old mode first lets setBaseItem detect the switch to
            // SITE_EDIT_MODE and fire fireModeChanged.
            if (newSite != null && !newSite.equals(getBaseItem())) {
                setOldItemMode(getItemMode());
                internalSetItemMode(ItemMode.SITE_EDIT_MODE);
                setBaseItem(newSite, false);
            }
        }
        catch (final ExecutorException executorException) {
            // ExecutorException is handed to ExceptionHandlerService and not rethrown, and the
            // transaction is finished in either case.
            ExceptionHandlerService.getInstance().handleException(executorException);
        }
        finally {
            transactionMonitor.finishTransaction();
        }
    }

    @Override
    protected void fireModelChanged(final ModelEvent event) {
        // Activities and the station context are updated before listeners are notified, so they
        // see the activity set of the new mode.
        setupActivities(event.getCurrentMode());
        updateSpecialModelContexts();
        super.fireModelChanged(event);
    }

    @Override
    protected void fireModelDetailChanged(final ConfigurationChangedNotification[] msgs) {
        // Detail changes can add or remove stations, so the station context is re-evaluated before
        // the event goes out.
        updateSpecialModelContexts();
        super.fireModelDetailChanged(msgs);
    }

    /**
     * All three editing activities are removed, and at most the one matching the mode is added
     * back; other enabled activities are kept. ELEMENT_TEMPLATE_EDIT_MODE enables only the element
     * templates activity of the three, and any other mode enables none of them.
     */
    private void setupActivities(final ItemMode currentMode) {
        final IWorkbenchActivitySupport workbenchActivitySupport = PlatformUI.getWorkbench().getActivitySupport();
        final Set<String> enabledActivityIds = CoreUIUtils.getEnabledActivities(workbenchActivitySupport);
        enabledActivityIds.remove(FU20_SITE_EDITING_ACTIVITY);
        enabledActivityIds.remove(FU20_ELEMENT_TEMPLATES_EDITING_ACTIVITY);
        enabledActivityIds.remove(FU20_STATION_TEMPLATES_EDITING_ACTIVITY);
        if (ItemMode.SITE_EDIT_MODE.equals(currentMode)) {
            enabledActivityIds.add(FU20_SITE_EDITING_ACTIVITY);
        } else if (ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(currentMode)) {
            enabledActivityIds.add(FU20_ELEMENT_TEMPLATES_EDITING_ACTIVITY);
        } else if (ItemMode.PANEL_TEMPLATE_EDIT_MODE.equals(currentMode)) {
            enabledActivityIds.add(FU20_STATION_TEMPLATES_EDITING_ACTIVITY);
        }
        workbenchActivitySupport.setEnabledActivityIds(enabledActivityIds);
    }


    @Override
    protected void handlePanelEventOccured() {

        // Panel events may arrive off the UI thread, so STATION_EVENT is fired through the UI
        // thread.
        CoreUIUtils.ensureExecOnUIThread(new Runnable() {

            @Override
            public void run() {
                fireModelDetailChanged(STATION_EVENT);
            }
        });
    }

    /**
     * Closes the model.
     *
     * @param isDeepClose is deep close
     * @param useSaveCallback use save callback
     * @param disableCancel disable cancel handling
     * @param disableUndoable disable undoable handling
     * @param useExtendedHandling use extended handling
     *
     * @return true if model is closed, false otherwise
     */
    public boolean closeModel(final boolean isDeepClose, final boolean useSaveCallback, final boolean disableCancel,
        final boolean disableUndoable, final boolean useExtendedHandling) {
        // Starts true, so a call without deep close always resets the holder, and a null base item
        // counts as closed.
        boolean isCloseSuccessful = true;


        // remember the item mode from before closing
        setOldItemMode(getCurrentItemModeBackup());

        // do the deep close
        TransactionMonitor transactionMonitor = null;
        try {
            // Only a deep close runs the close executor, inside its own transaction; otherwise the
            // holder just forgets the item.
            if (isDeepClose) {
                transactionMonitor = new UITransactionMonitor(false, false);
                transactionMonitor.startTransaction();
                isCloseSuccessful = closeItem(getBaseItem(), useSaveCallback, disableCancel, disableUndoable, useExtendedHandling);
            }
            if (isCloseSuccessful) {

                // Resets to SITE_EDIT_MODE with no item on the UI thread; setBaseItem then
                // withdraws all item contexts and fires events.
                CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        internalSetItemMode(ItemMode.SITE_EDIT_MODE);
                        setBaseItem(null, false);
                    }
                });
            }
        } finally {
            // The monitor exists only on the deep-close path, so the null check keeps the non-deep
            // path from finishing a transaction it never started.
            if (transactionMonitor != null) {
                transactionMonitor.finishTransaction();
            }
         }
        return isCloseSuccessful;
    }

    /**
     * Closes the base item
     *
     * @param item base item
     * @param useSaveCallback use save callback
     * @param disableCancel disable cancel handling
     * @param disableUndoable disable undoable handling
     * @param useExtendedHandling use extended handling
     *
     * @return true if item is closed, false otherwise
     */
    protected boolean closeItem(final BaseItem item, final boolean useSaveCallback, final boolean disableCancel,
        final boolean disableUndoable, final boolean useExtendedHandling) {
        // A null item is reported as closed without doing anything.
        boolean isItemClosed = true;
        // Extended handling, the save to the IBA sync folder, needs both the caller's request and
        // useIBASync(getBaseItem(), false). It can be switched off later by the save answer or by
        // a failed close.
        boolean isExtendedHandlingAllowed = useExtendedHandling && useIBASync(getBaseItem(), false);
        // Options passed unchanged to saveConfirmation and saveToIBASyncFolder: 256 when cancel is
        // disabled, otherwise 0.
        final int saveOptions = disableCancel ? 256 : 0;

        if (item != null) {
            // When undoable handling is not disabled and ExecutorUtils.checkUseCaseExecution()
            // returns false, the item stays open and false is returned.
            if (disableUndoable || ExecutorUtils.checkUseCaseExecution()) {

                CallbackHandler oldCallbackHandler = null;
                CallbackHandler newCallbackHandler = null;
                // The user is asked only when the save callback is requested and the save context
                // is active.
                if (useSaveCallback && isModelDirty()) {
                    final int result = CallbackHandlerProvider.getInstance().getCallbackHandler().saveConfirmation(
                        saveOptions);

                    // Remembered so restoreHandler can reinstall it after the close executor has
                    // run with the replacement handler.
                    oldCallbackHandler = CallbackHandlerProvider.getInstance().getCallbackHandler();

                    // A result of 64 installs a DefaultCallbackHandler, 256 keeps the item open,
                    // and any other result installs a handler whose saveConfirmation always
                    // answers 128. The replacement then answers the save question again during the
                    // close without prompting a second time.
                    if (64 == result) {
                        newCallbackHandler = new DefaultCallbackHandler();
                    }
                    else if (256 == result) {
                        isItemClosed = false;
                    }
                    else {
                        newCallbackHandler = new DefaultCallbackHandler() {
                            @Override
                            public int saveConfirmation(final int options) {
                                return 128;
                            }
                        };
                    }

                    // After this step extended handling survives only for result 64; any other
                    // answer turns it off.
                    isExtendedHandlingAllowed = isExtendedHandlingAllowed
                        && 64 == result;

                }

                if (isItemClosed) {
                    String extendedHandlingFileName = null;
                    final TransactionMonitor transactionMonitor = new UITransactionMonitor(false, false);

                    final Executor executor = AbstractCommandsExecutorFactory.getFactory().getCloseItem(item, useSaveCallback);
                    try {
                        // use alternative callback handler
                        if (newCallbackHandler != null) {
                            CallbackHandlerProvider.getInstance().setCallbackHandler(newCallbackHandler);
                            // re-query the result from the alternative handler
                            final int result = CallbackHandlerProvider.getInstance().getCallbackHandler().saveConfirmation(
                                saveOptions);
                            isExtendedHandlingAllowed = isExtendedHandlingAllowed
                                && 64 == result;
                        }

                        // The timestamped name is derived from the item before the close executor
                        // runs. Any ExecutorException escaping here lands in the catch below,
                        // which marks the item as not closed.
                        extendedHandlingFileName = getExtendedHandlingFileName(extendedHandlingFileName,
                            isExtendedHandlingAllowed, item);

                        UIUtils.syncPerformMonitoredExecutor(executor);
                    } catch (final ExecutorException executorException) {
                        // A failed close reports the item as still open and skips the IBA save.
                        isItemClosed = false;
                        isExtendedHandlingAllowed = false;
                        ExceptionHandlerService.getInstance().handleException(executorException);
                    } finally {
                        // The original handler is reinstalled even when the close failed, so later
                        // prompts use it again.
                        restoreHandler(oldCallbackHandler, newCallbackHandler);
                        transactionMonitor.finishTransaction();
                    }
                    // useIBASync is checked again after the close, now with true as second
                    // argument, before the separate IBA save runs.
                    if (isExtendedHandlingAllowed && useIBASync(getBaseItem(), true)) {
                        doExtendedHandling(item, saveOptions, extendedHandlingFileName);
                    }
                }
            } else {
                isItemClosed = false;
            }
        }
        return isItemClosed;
    }

    /**
     * Returns the given name unless extended handling is allowed and the item is a Site; then a
     * timestamped name from SaveToIBAService is used. If the name cannot be mapped, the given name
     * (null from closeItem) is kept.
     */
    private String getExtendedHandlingFileName(final String extendedHandlingFileName,
        final boolean isExtendedHandlingAllowed, final BaseItem item) throws ExecutorException {
        String newExtendedHandlingFileName = extendedHandlingFileName;
        if (isExtendedHandlingAllowed && item instanceof Site) {
            try {
                newExtendedHandlingFileName = SaveToIBAService.getInstance().getFileNameWithTimesStamp(
                    (Site)item,
                    StructuredSiteNameUtils.isStructuredSiteNameEnabled(item.getRootElement()));
            }
            catch (final IbaseNameNotMappableException e) {
                // keep the file name passed in
            }
        }

        return newExtendedHandlingFileName;
    }

    /**
     * Runs the save-to-IBA-sync executor with the IBA callback handler installed when one exists,
     * then asks the active handler for its saveToIBASyncFolder result. A result of 64 shows the
     * information dialog; errors go to ExceptionHandlerService, and the previous handler is always
     * restored.
     */
    void doExtendedHandling(final BaseItem item, final int saveOptions, final String extendedHandlingFileName) {
        final CallbackHandler oldCallbackHandler = CallbackHandlerProvider.getInstance().getCallbackHandler();
        final CallbackHandler newCallbackHandler = getIBACallbackHandler();

        final TransactionMonitor transactionMonitor = new UITransactionMonitor(false, false);

        try {
            if (newCallbackHandler != null) {
                CallbackHandlerProvider.getInstance().setCallbackHandler(newCallbackHandler);
            }
            final ConfigElement rootElement = item.getRootElement();
            final Executor executorForIBA = AbstractCommandsExecutorFactory.getFactory().getSaveToIBASyncFolder(item,
                StructuredSiteNameUtils.isStructuredSiteNameEnabled(rootElement),
                extendedHandlingFileName);
            UIUtils.syncPerformMonitoredExecutor(executorForIBA);
            final int result = CallbackHandlerProvider.getInstance().getCallbackHandler().saveToIBASyncFolder(
                saveOptions);
            if (result == 64) {
                UserInteractionDialog.openInformation(UIPlugin.getDefault().getResourceString(
                    UIResourceKeys.IBA_SYNC_HANDLER_INFO));
            }
        } catch (final ExecutorException executorException) {
            ExceptionHandlerService.getInstance().handleException(executorException);
        } finally {
            restoreHandler(oldCallbackHandler, newCallbackHandler);
            transactionMonitor.finishTransaction();
        }
    }

    /**
     * Dirty state is read from the save context that updateSaveEnablement maintains rather than
     * recomputed. A missing context service counts as not dirty.
     */
    private boolean isModelDirty() {
        final IContextService contextService =
            PlatformUI.getWorkbench().getService(IContextService.class);
        if (contextService != null && contextService.getActiveContextIds().contains(COM_SIEMENS_FSP_F20_FU20_UI_SAVE_CONTEXT)) {
            return true;
        }
        return false;
    }

    /**
     * Uses command to load bdv from file path.
     *
     * @param file the file to be loaded
     * @throws ExecutorException if command cannot be executed or performed
     */
    public void loadBdv(final File file) throws ExecutorException {

        // check if command is not running, and register new command
        synchronized (ToolModelHolder.class) {
            // Checking and setting are done under the class-wide lock, so two loads cannot both
            // start. A second request is queued and returns at once, and finishLoading later
            // reports it as an error.
            if (_bdvBeingLoaded || _siteBeingLoaded) {
                _sitesOrBDVsToOpen.add(file);
                return;
            }
            _bdvBeingLoaded = true;
        }

        Assert.isNotNull(file);

        // Evaluated against the item that is open before the BDV replaces it.
        final boolean useIBASync = useIBASync(getBaseItem(), true);

        final TransactionMonitor transactionMonitor = new UITransactionMonitor(false, false);
        try {
            transactionMonitor.startTransaction();

            final Executor executor = AbstractCommandsExecutorFactory.getFactory().getLoadBDV(file,
                ItemMode.ELEMENT_TEMPLATE_EDIT_MODE, null);

            try {
                // If closeItem returns false, for example when the save prompt keeps the item
                // open, the BDV is not loaded and the current item stays.
                if (closeItem(getBaseItem(), true, false, true, useIBASync)) {

                    tryLoadItem(executor, ItemMode.ELEMENT_TEMPLATE_EDIT_MODE);
                }
            }
            catch (final ExecutorException executorException) {
                // On failure the holder is reset to no item in SITE_EDIT_MODE, so no half-loaded
                // state remains.
                if (getBaseItem() != null) {
                    setOldItemMode(getItemMode());
                    internalSetItemMode(ItemMode.SITE_EDIT_MODE);
                    setBaseItem(null, false);
                }

                ExceptionHandlerService.getInstance().handleException(executorException);
            }
        }
        finally {
            transactionMonitor.finishTransaction();
            // Runs even after an exception, so the loading flag is always released and queued
            // requests are reported.
            finishLoading();
        }


    }

    /**
     * Uses command to load site from file path.
     *
     * @param file the file to be loaded
     * @throws ExecutorException if command cannot be executed or performed
     */
    public void loadSite(final File file) throws ExecutorException {

        // check if command is not running, and register new command
        synchronized (ToolModelHolder.class) {
            if (_siteBeingLoaded || _bdvBeingLoaded) {
                _sitesOrBDVsToOpen.add(file);
                return;
            }
            _siteBeingLoaded = true;
        }
        Assert.isNotNull(file);

        // The BCID loader needs the active window for server authentication. Without a window
        // nothing is loaded and only the flag is released.
        final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (window != null) {
            final boolean useIBASync = useIBASync(getBaseItem(), true);

            final TransactionMonitor transactionMonitor = new UITransactionMonitor(false, false);
            try {
                transactionMonitor.startTransaction();

                Executor executor;
                executor = AbstractCommandsExecutorFactory.getFactory()
                .getLoadSiteByBCID(file, null, new LRCServerAuthentification(window));
                try {
                    // canPerform is used as a probe: if the BCID-based load cannot be performed,
                    // the plain file load is used instead.
                    executor.canPerform();
                }
                catch (final ExecutorException e) {
                    executor = AbstractCommandsExecutorFactory.getFactory()
                    .getLoadSite(file, null);
                }

                try {
                    if (closeItem(getBaseItem(), true, false, true, useIBASync)) {
                        tryLoadItem(executor, ItemMode.SITE_EDIT_MODE);
                    }
                }
                catch (final ExecutorException executorException) {
                    // A site that failed to load is removed from the open history before the
                    // holder is reset to no item.
                    ConfigHistoryManager.getInstance().removeOpenHistoryItem(file);
                    if (getBaseItem() != null) {
                        setOldItemMode(getItemMode());
                        internalSetItemMode(ItemMode.SITE_EDIT_MODE);
                        setBaseItem(null, false);
                    }

                    ExceptionHandlerService.getInstance().handleException(executorException);
                }
            }
            finally {
                transactionMonitor.finishTransaction();
                finishLoading();
            }

        } else {
            // release the loading flag set above
            finishLoading();
        }

    }

    /**
     * Performs the passed executor and sets the base item of this model holder if
     * the loaded item differs from the current base item.
     *
     * @param executor the executor to load the item (site or bdv) with
     * @param targetMode target mode
     * @throws ExecutorException if command cannot be executed or performed
     */
    protected void tryLoadItem(final Executor executor, final ItemMode targetMode) throws ExecutorException {
        // A non-OK work status resets the holder to no item, using the backed-up mode as the old
        // mode. A null work or OK status takes the item from the executor result. For example,
        // loading the item that is already the base item leaves the mode and events unchanged.
        final BaseMonitoredWork work = UIUtils.syncPerformMonitoredExecutor(executor, true, false);
        if (work != null && !work.getStatus().isOK()) {
            setOldItemMode(getCurrentItemModeBackup());
            internalSetItemMode(ItemMode.SITE_EDIT_MODE);
            setBaseItem(null, false);
        } else {
            final BaseItem loadedItem = ExecutorUtils.getItemFromResult(executor);
            if ((loadedItem != null) && !loadedItem.equals(getBaseItem())) {
                setOldItemMode(getItemMode());
                internalSetItemMode(targetMode);
                setBaseItem(loadedItem, false);
            }
        }
    }

    /**
     * Runs at the end of every load. The error message is chosen by which flag is still set, that
     * is by the kind of load that just finished, and names only the last queued file.
     */
    private void finishLoading() {
        if (!_sitesOrBDVsToOpen.isEmpty()) {
            final File siteOrBDV = _sitesOrBDVsToOpen.get(_sitesOrBDVsToOpen.size() - 1);
            final String path = siteOrBDV.getAbsolutePath();
            final Map<String, String> properties = new HashMap<String, String>();
            properties.put(PATH, path);
            if (_bdvBeingLoaded) {
                UserInteractionDialog.openError(UIPlugin.getDefault().getResourceString(
                    UIResourceKeys.ANOTHER_BDV_BEING_LOADED_ERROR_MESSAGE, properties));
            } else {
                UserInteractionDialog.openError(UIPlugin.getDefault().getResourceString(
                    UIResourceKeys.ANOTHER_SITE_BEING_LOADED_ERROR_MESSAGE, properties));
            }
            _sitesOrBDVsToOpen.clear();
        }

        // Because at most one flag is set, clearing the BDV flag first and the site flag otherwise
        // releases exactly the load that ran.
        if (_bdvBeingLoaded) {
            _bdvBeingLoaded = false;
        }
        else {
            _siteBeingLoaded = false;
        }
    }

    /**
     * Uses command "save as" to save site/bdv to a file path with a different name.
     *
     * @param file the file to save the (site/bdv) the base item
     * @throws ExecutorException if command cannot be executed or performed
     */
    public void saveAsModel(final File file) throws ExecutorException {
        final Executor ex = AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(getBaseItem(), file);
        UIUtils.syncPerformMonitoredExecutor(ex);
    }

    /**
     * Uses command to save site/bdv to file path.
     *
     * @throws ExecutorException if command cannot be executed or performed
     */
    public void saveModel() throws ExecutorException {
        // In the two template modes caches are cleared after saving, because templates feed cached
        // presentation data.
        final Executor ex = AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(getBaseItem());
        UIUtils.syncPerformMonitoredExecutor(ex);

        if (ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(getItemMode())
            || ItemMode.PANEL_TEMPLATE_EDIT_MODE.equals(getItemMode())) {
            fireClearCaches();
        }

        // Saves each part recorded as dirty. The map entries change only when those parts report a
        // new dirty state through PROP_DIRTY.
        clearDirtyFlags();
    }

    /**
     * Sets the base item of this model holder. Therefore also updates the status, the context services and adaptions.
     *
     * @param baseItem the base item
     * @param preLoad use preloaded bdv
     */
    @Override
    public void setBaseItem(final BaseItem baseItem, final boolean preLoad) {
        // Any preloaded BDV is dropped whenever the base item changes.
        super.setPreloadedBdv(null);
        final IContextService contextService =
            PlatformUI.getWorkbench().getService(IContextService.class);

        // The item is stored before the contexts are recomputed, because every check below reads
        // getBaseItem().
        internalSetBaseItem(baseItem);

        // handling of specific model contexts
        contextService.deactivateContexts(_contextActivations.values());
        _contextActivations.clear();

        // activate the model contexts for the new base item
        if (getBaseItem() != null) {
            _contextActivations.put(COM_SIEMENS_FSP_F20_FU20_MODEL_CONTEXT,
                contextService.activateContext(COM_SIEMENS_FSP_F20_FU20_MODEL_CONTEXT));
            if (NetworkConfigurationUtils.isFlatNetworkConfiguration(getBaseItem().getRootElement()
                .getConfigMetadata())) {
                _contextActivations.put(COM_SIEMENS_FSP_F20_FU20_FLAT_NETWORK_CONFIGURATION_CONTEXT, contextService
                    .activateContext(COM_SIEMENS_FSP_F20_FU20_FLAT_NETWORK_CONFIGURATION_CONTEXT));
            }
            if (isLegacySupported(getBaseItem().getBDV().getBDVInfo())) {
                _contextActivations.put(COM_SIEMENS_FSP_F20_FU20_LEGACY_SUPPORT_CONTEXT,
                    contextService.activateContext(COM_SIEMENS_FSP_F20_FU20_LEGACY_SUPPORT_CONTEXT));
            }
            if (isAPTSupported(getBaseItem())) {
                _contextActivations.put(COM_SIEMENS_FSP_F20_FU20_APT_SUPPORT_CONTEXT,
                    contextService.activateContext(COM_SIEMENS_FSP_F20_FU20_APT_SUPPORT_CONTEXT));                
            }
            if (isCAASupported(getCurrentBDV())) {
                _contextActivations.put(COM_SIEMENS_FSP_F20_FU20_CAA_SUPPORT_CONTEXT,
                    contextService.activateContext(COM_SIEMENS_FSP_F20_FU20_CAA_SUPPORT_CONTEXT));                
            }
            if (isBDVTMXExchangeSupported(getBaseItem())) {
                _contextActivations.put(COM_SIEMENS_FSP_F20_FU20_BDV_TMX_EXCHANGE_CONTEXT,
                    contextService.activateContext(COM_SIEMENS_FSP_F20_FU20_BDV_TMX_EXCHANGE_CONTEXT));
            }
            if (isBannerNamePropertyExists(getBaseItem().getBDV().getConfigMetadata())) {
                _contextActivations.put(COM_SIEMENS_FSP_F20_FU20_UI_CANEXCHANGELOGO_CONTEXT,
                        contextService.activateContext(COM_SIEMENS_FSP_F20_FU20_UI_CANEXCHANGELOGO_CONTEXT));
            }
            if (BDVIncompatibilities.isXPathReferenceSupported(getBaseItem().getBDV().getBDVInfo()
                .getMetadataVersion())) {
                _contextActivations.put(COM_SIEMENS_FSP_F20_FU20_UI_CANCREATEXPATHREF_CONTEXT,
                    contextService.activateContext(COM_SIEMENS_FSP_F20_FU20_UI_CANCREATEXPATHREF_CONTEXT));

            }

            // activate model element context
            if (getBaseItem() instanceof BDV) {
                _contextActivations.put(COM_SIEMENS_FSP_F20_FU20_BDV_CONTEXT,
                    contextService.activateContext(COM_SIEMENS_FSP_F20_FU20_BDV_CONTEXT));

                // activate FinalizedBDV context
                if (!preLoad && ((BDV)getBaseItem()).getBDVInfo().isFinalized()) {
                    _contextActivations.put(COM_SIEMENS_FSP_F20_FU20_FINALIZED_BDV_CONTEXT,
                        contextService.activateContext(COM_SIEMENS_FSP_F20_FU20_FINALIZED_BDV_CONTEXT));
                }

            }
            else if (getBaseItem() instanceof Site) {
                _contextActivations.put(COM_SIEMENS_FSP_F20_FU20_SITE_CONTEXT,
                    contextService.activateContext(COM_SIEMENS_FSP_F20_FU20_SITE_CONTEXT));
            }
        }

        // fire event
        final ModelEvent event = new ModelEvent(this, getModel(), getOldItemMode(), getItemMode());
        fireClearCaches();
        if (!preLoad) {
            if (!getItemMode().equals(getOldItemMode())) {
                fireModeChanged(event);
            }
            fireModelChanged(event);
        }

        // The mediator is created and registered once, on the first call, and reused for later
        // items.
        if (_executionContextMediator == null) {
            _executionContextMediator = new ExecutionContextMediator();
            UIEditingContextAdapter.getInstance().addExecutionListener(_executionContextMediator);
        }


        // refresh the set-templates command
        ICommandService commandService =
                PlatformUI.getWorkbench().getService(ICommandService.class);
        // Queries the command's enablement and refreshes its UI elements, so the set-templates
        // action reflects the contexts just activated.
        commandService.getCommand("settemplatesaction.id").isEnabled();
        commandService.refreshElements("settemplatesaction.id", null);

    }
    
    /**
     * Only a Site whose root element type declares the "applicationTemplateContainers" child group
     * supports APT; BDVs never do.
     */
    private boolean isAPTSupported(final BaseItem item) {
        if (item instanceof Site) {
            ConfigElement root = ((Site)item).getRootElement();
            if (root.getElementType().getChildGroup("applicationTemplateContainers") != null) { //$NON-NLS-1$
                return true;
            }
            return false;
        }
        return false;
    }
    
    /**
     * A null BDV, for example when no BDV is current, means CAA is not supported.
     */
    private boolean isCAASupported(final BDV bdv) {
        if (bdv != null
            && bdv.getToolMetadataServices().getTmdBlService().getTmdBlCAAService().isCorrectBdv()) {
            return true;
        }
        return false;
    }

    /**
     * Requires a metadata version strictly greater than 34.18.0; a BDV with exactly that version
     * does not get the legacy context.
     */
    private boolean isLegacySupported(final BDVInfo bdvInfo) {
        if (bdvInfo.getMetadataVersion().compareTo(new Version(BDV_VERSION_WITH_LEGACY_SUPPORT)) > 0) {
            return true;
        }
        return false;
    }

    /**
     * The type test reads getBaseItem(), while the version and finalized checks read the argument;
     * setBaseItem passes the base item itself. In engineering mode any BDV qualifies.
     */
    private boolean isBDVTMXExchangeSupported(final BaseItem baseItem) {
        boolean result = getBaseItem() instanceof BDV;

        // not engineering version
        if (result && !AuthorizationUtils.isInEngineeringMode()) {
            result =
                baseItem.getBDV().getBDVInfo().getVersion() >= TMX_EXCHANGE_SUPPORTED_BDV_VERSION
                    && baseItem.getBDV().getBDVInfo().isFinalized();
        }

        return result;

    }

    /**
     * True only when the metadata has a GlobalConfigElem type with a customerLogo property, which
     * enables the logo exchange context.
     */
    private boolean isBannerNamePropertyExists(final ConfigMetadata cmd) {
        if (cmd.getEOIType("GlobalConfigElem") != null //$NON-NLS-1$
                && (cmd.getEOIType("GlobalConfigElem") //$NON-NLS-1$
                    .getProperty("customerLogo") != null)) { //$NON-NLS-1$
            return true;
        }
        return false;
    }

    /**
     * Sets the item mode (element/panel template editing mode, site edit mode).
     *
     * @param itemMode the itemMode to set
     * @throws ExecutorException if command cannot be executed or performed
     */
    public void setItemMode(final ItemMode itemMode) throws ExecutorException {
        // The previous mode is backed up for closeModel and tryLoadItem, and the new mode is set
        // locally before the executor switches the BDV editing mode.
        setCurrentItemModeBackup(getItemMode());
        internalSetItemMode(itemMode);

        final Executor executor = AbstractCommandsExecutorFactory.getFactory().getChangeBDVEditingMode(getBaseItem(), itemMode);
        UIUtils.syncPerformMonitoredExecutor(executor, false, false);

        checkItemModeAndAcknowledge(itemMode);
    }

    /**
     * Checks if views are dirty.
     *
     * @param page the page to check
     */
    protected void checkOpenedViews(final IWorkbenchPage page) {
        // getPart(false) does not restore views that were never created; they return null, fail
        // the instanceof test and are skipped.
        for (final IViewReference viewReference : page.getViewReferences()) {
            final IWorkbenchPart part = viewReference.getPart(false);
            if (part instanceof ConfigSaveablePart) {
                if (!_partsWithListeners.contains(part)) {
                    part.addPropertyListener(_dirtyPropertyListener);
                    _partsWithListeners.add(part);
                }
                _saveSourceStateMap.put((ConfigSaveablePart)part, ((ConfigSaveablePart)part).isDirty());
            }
        }
    }

    private void clearDirtyFlags() {
        for (final Map.Entry<ConfigSaveablePart, Boolean> sourceStateEntry : _saveSourceStateMap.entrySet()) {
            if (sourceStateEntry.getValue()) {
                sourceStateEntry.getKey().doSave(new NullProgressMonitor());
            }
        }
    }

    /**
     * Updates the save-context depending on part dirty flags.
     *
     * @param source part to be updated
     */
    protected void updateSaveEnablement(final ConfigSaveablePart source) {

        // A null source recomputes the context from the recorded flags without changing them.
        if (source != null) {
            _saveSourceStateMap.put(source, source.isDirty());
        }

        final IContextService contextService = PlatformUI.getWorkbench().getService(
            IContextService.class);

        // first deactivate save state:
        final IContextActivation saveContextActivation = _contextActivations.get(COM_SIEMENS_FSP_F20_FU20_UI_SAVE_CONTEXT);
        if (saveContextActivation != null) {
            contextService.deactivateContext(saveContextActivation);
        }

        // update save state
        boolean isEditingContextDirty = false;
        // Stops at the first root element whose executor status is dirty.
        for (ConfigElement singleRootElement : ExecutorUtils.getAllRootElements(getBaseItem())) {
            ExecutorStatus status = ExecutorStatusService.getInstance().getStatus(singleRootElement);
            if (status.isDirty()) {
                isEditingContextDirty = true;
                break;
            }
        }
        // Either executor dirty status or any part recorded as dirty is enough to activate the
        // save context.
        if (isEditingContextDirty || _saveSourceStateMap.containsValue(true)) {
            _contextActivations.put(COM_SIEMENS_FSP_F20_FU20_UI_SAVE_CONTEXT,
                contextService.activateContext(COM_SIEMENS_FSP_F20_FU20_UI_SAVE_CONTEXT));
        }
    }

    @Override
    protected void handlePanelIsDisposed(final ElementId elementId) {
        // The panel's cache entry is cleared on the UI thread, whatever the collection state.
        CoreUIUtils.ensureExecOnUIThread(new Runnable() {
            @Override
            public void run() {
                fireClearCaches(Collections.singleton(elementId.getPanelId()));
            }
        });

        // Outside load-event collection the detail event fires now. During collection the event is
        // marked as pending instead of being fired.
        if (!shouldCollectLoadEvents()) {
            handlePanelEventOccured();

            setEventToBeProcessed(false);
        } else {
            setEventToBeProcessed(true);
        }
    }

    @Override
    public PresentationModelUtils getPresentationModelUtils() {
        // Shared PresentationModelUtilsImpl instance rather than one per holder.
        return PresentationModelUtilsImpl.getInstance();
    }

    @Override
    protected Adapter createHierarchicModelAdapter() {
        // Adapter that BaseModelHolder attaches to the consolidated model, routing its
        // notifications into cache clears and detail events.
        return new MainConsolidatedModelAdapter();
    }

    private void updateSpecialModelContexts() {
        if (PlatformUI.isWorkbenchRunning() && !PlatformUI.getWorkbench().isClosing()) {
            final IContextService contextService =
                    PlatformUI.getWorkbench().getService(IContextService.class);
            if (contextService != null) {
                // Updates are deferred so the context service processes the change once, after the
                // station check.
                contextService.deferUpdates(true);

                // The old state comes from the stored activation, and the new state requires a
                // loaded site with at least one station.
                boolean oldState = _specialContextActivations.containsKey(NON_LEGACY_STATION_EXISTS_CONTEXT);
                boolean newState = getSite() != null && !SiteElementUtils.getStations(getModel(), false).isEmpty();
                updateContext(contextService, oldState, newState);

                contextService.deferUpdates(false);
            }
        }
    }

    private void updateContext(final IContextService contextService, final boolean oldState,
            final boolean newState) {
        // Nothing happens when the state is unchanged. An activation that comes back null is not
        // stored, so the next check sees the old state as false again.
        if (newState != oldState) {
            if (newState) {
                final IContextActivation singleActivation =
                        contextService.activateContext(NON_LEGACY_STATION_EXISTS_CONTEXT);
                if (singleActivation != null) {
                    _specialContextActivations.put(NON_LEGACY_STATION_EXISTS_CONTEXT, singleActivation);
                }
            } else {
                contextService.deactivateContext(_specialContextActivations
                        .get(NON_LEGACY_STATION_EXISTS_CONTEXT));
                _specialContextActivations.remove(NON_LEGACY_STATION_EXISTS_CONTEXT);
            }
        }
    }

}

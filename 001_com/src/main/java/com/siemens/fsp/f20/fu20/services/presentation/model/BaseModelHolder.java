package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.DefaultCallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.DefaultItemListener;
import com.siemens.fsp.f20.fu20.item.ItemListener;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.manager.HierarchicalAdaptersServiceManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationProblemManager;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationIBABusinessUtils;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * The model holder without user interface: keeps the held item, its mode and listeners, follows the events of the
 * item and the changes of its model, and fires them as {@link ModelEvent}s.
 */
public abstract class BaseModelHolder extends ModelHolder
{
    /** Detail notifications fired when a panel (station) was loaded or disposed. */
    protected static final ConfigurationChangedNotification[] STATION_EVENT = new ConfigurationChangedNotification[0];

    /**
     * Copy-on-write, so a listener may add or remove listeners while an event is fired: each loop
     * iterates a snapshot.
     */
    private final List<ModelListener> _listeners = new CopyOnWriteArrayList<ModelListener>();

    /**
     * Each callback ignores items other than the held one, because this listener may also be
     * registered at other sites.
     */
    private final ItemListener _itemListener = new DefaultItemListener()
    {
        @Override
        public void infoChanged(final BaseItem item, final BaseInfo oldInfo, final BaseInfo newInfo)
        {
            if (item == _baseItem)
            {
                fireInfoChanged(new ModelEvent(BaseModelHolder.this, getModel(), getOldItemMode(), getItemMode(),
                    oldInfo, newInfo));
            }
        }

        @Override
        public void panelReady(final BaseItem item, final ElementId elementId)
        {
            if (item == _baseItem)
            {
                panelEventOccured();
            }
        }

        @Override
        public void panelIsDisposed(final BaseItem item, final ElementId elementId)
        {
            if (item == _baseItem)
            {
                handlePanelIsDisposed(elementId);
            }
        }

        @Override
        public void rootElementChanged(final BaseItem item, final ConfigElement oldRootElement,
            final ConfigElement newRootElement)
        {
            if (item == _baseItem)
            {
                // Detached from the old root first. attachModelAdapter overwrites the remembered
                // model, so without this step the old tree would keep the adapter and go on
                // firing.
                detachModelAdapter();
                attachModelAdapter(newRootElement);
            }
        }
    };

    private BaseItem _baseItem = null;

    /**
     * Used only while no item is held; setBaseItem clears it.
     */
    private BDV _preloadedBdv = null;

    private ItemMode _itemMode = ItemMode.SITE_EDIT_MODE;

    private ItemMode _oldItemMode = ItemMode.SITE_EDIT_MODE;

    /**
     * The mode restored when a requested mode switch is not confirmed by the item.
     */
    private ItemMode _currentItemModeBackup = ItemMode.SITE_EDIT_MODE;

    private boolean _collectLoadEvents = false;

    /**
     * Set while panel events are collected; several events during one collection collapse into a
     * single one.
     */
    private boolean _eventToBeProcessed = false;

    /**
     * Created once on first attach and reused for every later model.
     */
    private Adapter _modelAdapter = null;

    private ConfigElement _adaptedModel = null;

    @Override
    public BaseItem getBaseItem()
    {
        return _baseItem;
    }

    @Override
    public Site getSite()
    {
        return _baseItem instanceof Site ? (Site)_baseItem : null;
    }

    @Override
    public ConfigElement getModel()
    {
        return _baseItem != null ? _baseItem.getRootElement() : null;
    }

    @Override
    public ModelManager getModelManager()
    {
        final ConfigElement model = getModel();
        // A non-null model implies a held item, so _baseItem is not null here.
        return model != null ? _baseItem.getModelManager(model) : null;
    }

    @Override
    public BDV getCurrentBDV()
    {
        if (_baseItem != null)
        {
            return _baseItem.getBDV();
        }
        return _preloadedBdv;
    }

    @Override
    public ConfigMetadata getCurrentConfigMetadata()
    {
        final ConfigElement model = getModel();
        if (model != null)
        {
            return model.getConfigMetadata();
        }
        final BDV bdv = getCurrentBDV();
        return bdv != null ? bdv.getConfigMetadata() : null;
    }

    /**
     * Sets a BDV that is used as the current BDV while no item is held; it is dropped when the item changes.
     *
     * @param preloadedBdv the BDV, may be <code>null</code>
     */
    public void setPreloadedBdv(final BDV preloadedBdv)
    {
        _preloadedBdv = preloadedBdv;
    }

    @Override
    public ItemMode getItemMode()
    {
        return _itemMode;
    }

    protected void internalSetItemMode(final ItemMode itemMode)
    {
        _itemMode = itemMode;
    }

    protected ItemMode getOldItemMode()
    {
        return _oldItemMode;
    }

    protected void setOldItemMode(final ItemMode oldItemMode)
    {
        _oldItemMode = oldItemMode;
    }

    protected ItemMode getCurrentItemModeBackup()
    {
        return _currentItemModeBackup;
    }

    protected void setCurrentItemModeBackup(final ItemMode currentItemModeBackup)
    {
        _currentItemModeBackup = currentItemModeBackup;
    }

    /**
     * Called after the held BDV was asked to switch to another mode: if the item is now in that mode, the change is
     * acknowledged by telling the listeners; else the mode from before the switch is restored.
     *
     * @param itemMode the mode asked for
     */
    protected void checkItemModeAndAcknowledge(final ItemMode itemMode)
    {
        // Only when the item really reached the requested mode: setBaseItem without preload fires
        // the mode change, from the backed-up mode, and then the model change.
        if (_baseItem != null && itemMode.equals(_baseItem.getMode()))
        {
            setOldItemMode(_currentItemModeBackup);
            setBaseItem(_baseItem, false);
        }
        else
        {
            internalSetItemMode(_currentItemModeBackup);
        }
    }

    @Override
    public void addModelListener(final ModelListener listener)
    {
        // Null and already registered listeners are ignored, so each listener is told once per
        // event.
        if (listener != null && !_listeners.contains(listener))
        {
            _listeners.add(listener);
        }
    }

    @Override
    public void removeModelListener(final ModelListener listener)
    {
        _listeners.remove(listener);
    }

    /**
     * @return the listener this holder registers at the held item (and that others may register at sites)
     */
    protected ItemListener getItemListener()
    {
        return _itemListener;
    }

    /**
     * Holds the item without telling the listeners: moves the item listener and the model adapter over to it.
     *
     * @param baseItem the item, may be <code>null</code>
     */
    protected void internalSetBaseItem(final BaseItem baseItem)
    {
        // The old item loses the listener and the old model loses the adapter before the new item
        // is stored, so no event of the old item reaches this holder.
        if (_baseItem != null)
        {
            _baseItem.removeItemListener(_itemListener);
        }
        detachModelAdapter();
        _baseItem = baseItem;
        if (baseItem != null)
        {
            // removed first, since the listener may already be registered at an initialized site
            baseItem.removeItemListener(_itemListener);
            baseItem.addItemListener(_itemListener);
            // A null root element attaches nothing.
            attachModelAdapter(baseItem.getRootElement());
        }
    }

    @Override
    public void setBaseItem(final BaseItem baseItem, final boolean preLoad)
    {
        // Dropped on every change of item, also when the new item is null.
        setPreloadedBdv(null);
        internalSetBaseItem(baseItem);
        // Built after the item switch, so it carries the new model and modes.
        final ModelEvent event = new ModelEvent(this, getModel(), getOldItemMode(), getItemMode());
        // Caches are cleared even on preload, and always before listeners hear of the change.
        fireClearCaches();
        if (!preLoad)
        {
            // The mode change is fired before the model change, and only if the mode differs.
            if (!getItemMode().equals(getOldItemMode()))
            {
                fireModeChanged(event);
            }
            fireModelChanged(event);
        }
    }

    @Override
    public void loadSite(final Site site, final boolean preLoad, final boolean clearLoadProblems)
    {
        // The previous mode is recorded before forcing site edit mode, so listeners see the
        // transition.
        setOldItemMode(getItemMode());
        internalSetItemMode(ItemMode.SITE_EDIT_MODE);
        setBaseItem(site, preLoad);
        // Load problems are cleared only after the listeners were told of the new site.
        if (clearLoadProblems && site != null)
        {
            site.clearLoadProblems();
        }
    }

    /**
     * @return the adapter that is told of every change in the held model; it fires each change as model detail
     */
    protected Adapter createHierarchicModelAdapter()
    {
        return new AdapterImpl()
        {
            @Override
            public void notifyChanged(final Notification msg)
            {
                // Touch notifications and adapter removal do not change the model. Every other
                // notification is fired on its own as a one-element array.
                if (!msg.isTouch() && msg.getEventType() != Notification.REMOVING_ADAPTER)
                {
                    fireModelDetailChanged(new ConfigurationChangedNotification[] {
                        new ConfigurationChangedNotification(msg) });
                }
            }
        };
    }

    private void attachModelAdapter(final ConfigElement model)
    {
        if (model != null)
        {
            if (_modelAdapter == null)
            {
                _modelAdapter = createHierarchicModelAdapter();
            }
            HierarchicalAdaptersServiceManager.getInstance().getHierarchicalAdaptersService(model)
                .addHierarchicalAdapter(_modelAdapter);
            _adaptedModel = model;
        }
    }

    private void detachModelAdapter()
    {
        if (_adaptedModel != null && _modelAdapter != null)
        {
            HierarchicalAdaptersServiceManager.getInstance().getHierarchicalAdaptersService(_adaptedModel)
                .removeHierarchicalAdapter(_modelAdapter);
        }
        // Reset even without an adapter, so detaching twice does nothing.
        _adaptedModel = null;
    }

    /**
     * @param collect <code>true</code> while panel events are only marked (during a transaction); when set back to
     *            <code>false</code> a marked panel event is handled
     */
    protected void setCollectLoadEvents(final boolean collect)
    {
        _collectLoadEvents = collect;
        // The mark is cleared before handling, so one handled event covers everything collected.
        if (!collect && _eventToBeProcessed)
        {
            _eventToBeProcessed = false;
            handlePanelEventOccured();
        }
    }

    protected boolean shouldCollectLoadEvents()
    {
        return _collectLoadEvents;
    }

    protected void setEventToBeProcessed(final boolean eventToBeProcessed)
    {
        _eventToBeProcessed = eventToBeProcessed;
    }

    private void panelEventOccured()
    {
        if (shouldCollectLoadEvents())
        {
            setEventToBeProcessed(true);
        }
        else
        {
            handlePanelEventOccured();
        }
    }

    /**
     * A panel of the held item was loaded: tells the listeners with a {@link #STATION_EVENT}.
     */
    protected void handlePanelEventOccured()
    {
        fireModelDetailChanged(STATION_EVENT);
    }

    /**
     * A panel of the held item was disposed: its caches are cleared and the listeners told.
     *
     * @param elementId the id of the panel
     */
    protected void handlePanelIsDisposed(final ElementId elementId)
    {
        // The caches of the disposed panel are cleared before the panel event is fired or marked.
        fireClearCaches(Collections.singleton(Integer.valueOf(elementId.getPanelId())));
        panelEventOccured();
    }

    protected void fireModelChanged(final ModelEvent event)
    {
        for (final ModelListener listener : _listeners)
        {
            listener.modelChanged(event);
        }
    }

    protected void fireModeChanged(final ModelEvent event)
    {
        for (final ModelListener listener : _listeners)
        {
            // Only ModelListener2 implementations receive mode changes; plain listeners never do.
            if (listener instanceof ModelListener2)
            {
                ((ModelListener2)listener).modeChanged(event);
            }
        }
    }

    protected void fireModelDetailChanged(final ConfigurationChangedNotification[] msgs)
    {
        for (final ModelListener listener : _listeners)
        {
            listener.modelDetailChanged(msgs);
        }
    }

    protected void fireInfoChanged(final ModelEvent event)
    {
        for (final ModelListener listener : _listeners)
        {
            // Only ModelListenerAdapter3 implementations receive info changes.
            if (listener instanceof ModelListenerAdapter3)
            {
                ((ModelListenerAdapter3)listener).infoChanged(event);
            }
        }
    }

    protected void fireClearCaches()
    {
        for (final ModelListener listener : _listeners)
        {
            if (listener instanceof ModelListener2)
            {
                ((ModelListener2)listener).clearCaches();
            }
        }
    }

    protected void fireClearCaches(final Collection<Integer> panelIDs)
    {
        for (final ModelListener listener : _listeners)
        {
            if (listener instanceof ModelListener2)
            {
                ((ModelListener2)listener).clearCaches(panelIDs);
            }
        }
    }

    /**
     * @param item the item
     * @param checkProblems whether an item with errors is excluded
     * @return <code>true</code> if the item is a site that can be saved to the IBA sync folder: its model has a site
     *         unique id and, if checked, no errors
     */
    protected boolean useIBASync(final BaseItem item, final boolean checkProblems)
    {
        // Anything but a site, or a site without a root element, is never synced.
        if (!(item instanceof Site) || item.getRootElement() == null)
        {
            return false;
        }
        final ConfigElement model = item.getRootElement();
        // With checkProblems false, a site with errors still qualifies as long as it has a site
        // unique id.
        return PresentationIBABusinessUtils.hasSiteUniqeID(model)
            && (!checkProblems || !PresentationProblemManager.getInstance().hasAnyProblem(model, Severity.ERROR));
    }

    /**
     * @return a callback handler for saving to the IBA sync folder: it asks the current handler once whether to save
     *         and answers every later question with that first answer
     */
    protected CallbackHandler getIBACallbackHandler()
    {
        // Captured now: later questions go to this handler even if another one is set in the
        // meantime.
        final CallbackHandler current = CallbackHandlerProvider.getInstance().getCallbackHandler();
        return new DefaultCallbackHandler()
        {
            // Cached per returned handler, so each call of getIBACallbackHandler asks the user
            // once more.
            private Integer _answer = null;

            @Override
            public int saveToIBASyncFolder(final int options)
            {
                if (_answer == null)
                {
                    _answer = Integer.valueOf(current.saveToIBASyncFolder(options));
                }
                return _answer.intValue();
            }
        };
    }

    /**
     * Puts the old callback handler back if a new one was set.
     *
     * @param oldCallbackHandler the handler before
     * @param newCallbackHandler the handler that was set, <code>null</code> if none
     */
    protected void restoreHandler(final CallbackHandler oldCallbackHandler, final CallbackHandler newCallbackHandler)
    {
        // A null new handler means none was set, so the provider is left untouched.
        if (newCallbackHandler != null)
        {
            CallbackHandlerProvider.getInstance().setCallbackHandler(oldCallbackHandler);
        }
    }
}

/*
 * Tracks the load state and lock counts of panels on lazily loaded sites, and tells observers when
 * a panel is created. Each registered site carries a flag, taken from its config loader, saying
 * whether its panels can be unloaded. Panels of sites without that flag always report READY and
 * get a NoLockItem instead of a counted lock. The load, unload, create and remove callbacks
 * rewrite the state list, and getPanelsToUnload returns the READY panels that have no outstanding
 * lock. A site must be registered, normally through initializeStates, before its panels are
 * locked; otherwise isUnloadablePanel finds no site and a NoLockItem is returned.
 */
package com.siemens.fsp.f20.fu20.item.lazyloading.impl;

import com.siemens.fsp.f20.fu20.item.PanelState;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.lazyloading.PanelStateManager;
import com.siemens.fsp.f20.fu20.item.lazyloading.impl.modelmonitor.ItemModelNotifyable;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteImpl;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

class PanelStateManagerImpl extends Observable implements ItemModelNotifyable, PanelStateManager {

    /**
     * Only PANEL_CREATED is sent in the shown code, from onCreated.
     */
    public enum ChangeType {PANEL_CREATED, PANEL_REMOVED}

    private static final Log LOGGER = LogFactory.getLog(PanelStateManagerImpl.class);

    /**
     * Holds one panel with its state; replaceState removes any existing pair before adding, so
     * each panel has at most one pair in the list.
     */
    private static final class PanelStatePair {
        private final ConfigElement _myPId;
        private final PanelState _myState;

        private PanelStatePair(final ConfigElement panelId, final PanelState state) {
            _myPId = panelId;
            _myState = state;
        }
    }

    /**
     * Observers may record a failure with setException while handling the notification; onCreated
     * calls evaluateErrors after notifyObservers returns and rethrows it.
     */
    static final class ChangeNotification {
        private ItemException _exception = null;
        private final ConfigElement _panel;
        private final ChangeType _changeType;

        private ChangeNotification(final ConfigElement panelConfigElement, final ChangeType type) {
            _panel = panelConfigElement;
            _changeType = type;
        }

        public void setException(ItemException itemException) {
            _exception = itemException;
        }

        ChangeType getType() {
            return _changeType;
        }

        ConfigElement getPanel() {
            return _panel;
        }
        
        private void evaluateErrors() throws ItemException {
            if (_exception != null) {
                throw _exception;
            }
        }
    }

    /**
     * _panelStates is scanned linearly by panel equality; _lockedPanels maps a panel to its
     * shared, reference-counted lock; _availableSites maps a site to its unloadable flag.
     */
    private final LinkedList<PanelStatePair> _panelStates = new LinkedList<PanelStatePair>();
    private final Map<ConfigElement, LockItemImpl> _lockedPanels = new HashMap<>();
    private final Map<SiteImpl, Boolean> _availableSites = new HashMap<>();

    /**
     * Computes a list of all loaded panels which are not locked.
     *
     * @return a list of all loaded, unlocked panels
     */
    public List<ConfigElement> getPanelsToUnload() {
        final LinkedList<ConfigElement> list = new LinkedList<>();
        for (final PanelStatePair entry : _panelStates) {
            // A locked panel, or one that is DISPOSED, is not offered for unloading.
            if (!_lockedPanels.containsKey(entry._myPId) && entry._myState.equals(PanelState.READY)) {
                LOGGER.trace(".getPanelsToUnload: panel " + entry._myPId.toString() + " is unloadable!");
                list.add(entry._myPId);
            }
        }
        return list;
    }

    private boolean isUnloadablePanel(ConfigElement panel) {
        boolean isUnloadablePanel = false;
        for (SiteImpl site : _availableSites.keySet()) {
            // A panel belongs to a site when the panel's parent equals the site's root element; a
            // panel of an unregistered site yields false.
            if (site.getRootElement().equals(panel.getParent())) {
                isUnloadablePanel = _availableSites.get(site).booleanValue();
                break;
            }
        }
        return isUnloadablePanel;
    }

    @Override
    public LockItem acquireLock(final ConfigElement panel) {
        Assert.isTrue(panel.isInstanceOf("PanelInterface"), "panel!=PANEL_INTERFACE");

        if (!isUnloadablePanel(panel)) {
            // no lazy loading activated for the site of this panel
            return new NoLockItem();
        }

        // A panel with no entry in the state list counts as DISPOSED here, so locking it fails the
        // assertion.
        if (!getState(panel).equals(PanelState.READY)) {
            final String uniqueId = LazyLoadingHelper.uniqueIdentifier(panel);
            LOGGER.error(".acquireLock: tried to lock a not loaded panel: " + uniqueId);
            Assert.isLegal(false, "Tried to lock a not loaded panel: " + uniqueId);
        }

        // Every acquisition on a panel shares one LockItemImpl: two calls on the same panel return
        // the same object with a count of 2, and it takes two releases to free the panel.
        LockItemImpl existingLock = _lockedPanels.get(panel);

        if (existingLock == null) {
            existingLock = new LockItemImpl();
        }

        existingLock.increment();

        _lockedPanels.put(panel, existingLock);
        return existingLock;
    }

    @Override
    public LockItem acquireLock(final ConfigElement panel, final LockItem id) {
        // The passed lock only decides whether the call is rejected; the lock returned is the
        // panel's shared one.
        if (id instanceof NoLockItem) {
            final String uniqueId = LazyLoadingHelper.uniqueIdentifier(panel);
            LOGGER.error(".acquireLock: tried to acquire a lock with a NoLockItem. " + uniqueId);
            Assert.isLegal(false, "Tried to lock panel " + uniqueId + " with NoLockItem.");
        }
        return acquireLock(panel);
    }

    @Override
    public boolean release(final LockItem item) {
        Assert.isNotNull(item, "item==null");
        if (item instanceof NoLockItem) {
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(".release: tried to release a NoLockItem.");
            }
            return false;
        }
        // Returns true only when this release drops the count to zero and the panel is unlocked; a
        // lock that is still held yields false.
        for (final Map.Entry<ConfigElement, LockItemImpl> existingLock : _lockedPanels.entrySet()) {
            if (existingLock.getValue().equals(item)) {
                existingLock.getValue().decrement();
                if (!existingLock.getValue().isLockPending()) {
                    // The method returns straight after removing, so the entry-set iteration never
                    // continues over the modified map.
                    _lockedPanels.remove(existingLock.getKey());
                    return true;
                }

                return false;
            }
        }
        LOGGER.error(".release: tried to release non existing lock: " + item.id());
        return false;
    }

    @Override
    public void onLoaded(ConfigElement panel) {
        replaceState(panel, PanelState.READY);
        panel.setStatus(ConfigElement.Status.READ_WRITABLE);
    }

    @Override
    public void onUnloaded(final ConfigElement panel) {
        // Unloading drops the panel's lock whatever its count.
        replaceState(panel, PanelState.DISPOSED);
        panel.setStatus(ConfigElement.Status.READONLY);
        for (final ConfigElement id : _lockedPanels.keySet()) {
            if (panel.equals(id)) {
                _lockedPanels.remove(id);
                break;
            }
        }
    }

    /**
     * Performs the clean up after a site has been unloaded.
     *
     * @param site to be removed.
     */
    void removeSite(SiteImpl site) {
        Boolean isSiteAvailable = _availableSites.get(site);
        if (isSiteAvailable == null) {
            LOGGER.warn(".removeSite: Site " + site.getSiteInfo().getId() + " is not available.");
            return;
        }
        // Only sites flagged unloadable have tracked panel states, so only their stations are
        // passed to onRemoved.
        if (isSiteAvailable.booleanValue()) {
            List<ConfigElement> stations = SiteElementUtils.getStations(site.getRootElement());
            for (ConfigElement panel : stations) {
                onRemoved(panel);
            }
        }
        _availableSites.remove(site);
    }

    /**
     * The site is registered first so isUnloadablePanel can see it; a site that is not unloadable
     * is registered but none of its panels gets a state.
     */
    protected void initializeStates(final SiteImpl site) {
        registerSite(site);
        if (!site.getConfigLoader().unloadable()) {
            return;
        }

        final List<ConfigElement> elementsOfPanels = SiteElementUtils.getStations(site.getRootElement());
        for (final ConfigElement configElement : elementsOfPanels) {
            replaceState(configElement, PanelState.DISPOSED);
        }
    }

    private void replaceState(final ConfigElement panel, final PanelState state) {
        PanelState oldState = null;
        for (final PanelStatePair entry : _panelStates) {
            if (entry._myPId.equals(panel)) {
                oldState = entry._myState;
                // The loop breaks right after the removal, so the iterator is not used after the
                // list changes.
                _panelStates.remove(entry);
                break;
            }
        }
        // "UNKNOWN" marks a panel that had no earlier state.
        String oldStateStr = "UNKNOWN";
        if (oldState != null) {
            oldStateStr = oldState.toString();
        }

        LOGGER.trace(".replaceState: new state of panel with " + LazyLoadingHelper.uniqueIdentifier(panel) + " changed from " + oldStateStr + " to " + state);

        // Appending moves the panel to the end of the list, so its order follows the most recent
        // state change.
        _panelStates.add(new PanelStatePair(panel, state));
    }

    @Override
    public void onCreated(final ConfigElement panel) {
        replaceState(panel, PanelState.READY);
        LOGGER.trace(".onCreated: nr of loaded panels: " + panelCount(PanelState.READY) + " nr of panels: " + _panelStates.size());
        // Without setChanged, Observable.notifyObservers would not call any observer.
        setChanged();
        ChangeNotification notificationhandle = new ChangeNotification(panel, ChangeType.PANEL_CREATED);
        notifyObservers(notificationhandle);
        
        try {
            notificationhandle.evaluateErrors();
        } catch (ItemException e) {
            LOGGER.error(".onCreated: This error cannot be handled.", e);
            // An observer's checked failure is wrapped because onCreated declares no exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Is called if a panel has been removed.
     *
     * @param panel
     */
    @Override
    public void onRemoved(final ConfigElement panel) {
        // Unlike onUnloaded, this forgets the panel entirely instead of marking it DISPOSED.
        for (final PanelStatePair entry : _panelStates) {
            if (entry._myPId.equals(panel)) {
                _panelStates.remove(entry);
                break;
            }
        }
        _lockedPanels.remove(panel);
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(".onRemoved: nr of loaded panels: " + panelCount(PanelState.READY) + " nr of panels: " + _panelStates.size());
        }
    }

    protected int panelCount(final PanelState filter) {
        int i = 0;
        for (final PanelStatePair entry : _panelStates) {
            if (entry._myState.equals(filter)) {
                i++;
            }
        }
        return i;
    }

    /**
     * True for any tracked panel, whatever its state.
     */
    boolean isAvailable(final ConfigElement element) {
        for (final PanelStatePair entry : _panelStates) {
            if (entry._myPId.equals(element)) {
                return true;
            }
        }
        return false;
    }

    protected PanelState getState(final ConfigElement panel) {
        // Panels of sites that are not unloadable are always treated as loaded.
        if (!isUnloadablePanel(panel)) {
            return PanelState.READY;
        }
        for (final PanelStatePair entry : _panelStates) {
            if (entry._myPId.equals(panel)) {
                return entry._myState;
            }
        }
        // A panel of an unloadable site with no entry defaults to DISPOSED.
        return PanelState.DISPOSED;
    }

    /**
     * Has to be called to register a managed site.
     *
     * @param site
     */
    void registerSite(SiteImpl site) {
        // Registering the same site again overwrites its flag.
        _availableSites.put(site, site.getConfigLoader().unloadable());
    }
    
    public Set<SiteImpl> getRegisteredSites() {
        // This is the map's live key view, so it reflects later registrations and removals.
        return _availableSites.keySet();
    }

    public Collection<ConfigElement> getLockedPanels(){
        // A live view of the locked panels; it changes as locks are acquired and released.
        return _lockedPanels.keySet();
    }
}

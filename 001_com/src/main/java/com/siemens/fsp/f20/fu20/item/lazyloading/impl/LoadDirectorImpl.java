/*
 * Loads the panels of open sites on demand: it reads a site's configuration, merges single panels
 * into the site model when they are asked for, and unloads other panels when the READY count goes
 * over MAX_LOADED or the memory monitor asks for it. The PanelStateManagerImpl owned here holds
 * panel states, locks and registered sites. This class observes it and unloads when a
 * PANEL_CREATED notice arrives. findSite only sees sites registered in that manager, so load,
 * acquireLock and unloading need the site registered first. Each panel load locks the merged panel
 * while the unload step runs, and progress goes through ItemJobsFWHelper ticks.
 */
package com.siemens.fsp.f20.fu20.item.lazyloading.impl;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.PanelState;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.impl.ModelTreeManipulator;
import com.siemens.fsp.f20.fu20.item.lazyloading.ConfigurationLoader;
import com.siemens.fsp.f20.fu20.item.lazyloading.LoadDirector;
import com.siemens.fsp.f20.fu20.item.lazyloading.Loader;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.lazyloading.impl.modelmonitor.ItemModelMonitorAdapter;
import com.siemens.fsp.f20.fu20.item.plugin.ItemJobsFWHelper;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.site.PanelsLoader;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteImpl;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.manager.HierarchicalAdaptersServiceManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.util.ElementIdMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.core.runtime.Assert;

public class LoadDirectorImpl implements LoadDirector, PanelsLoader, Observer, SiteLoadPreparator {
   
	private static final Log LOGGER = LogFactory.getLog(LoadDirectorImpl.class);

	private static final String LOG_MSG_STATE = " state ";

	private static final String ASSERT_MSG_NULL_ELEMENT = "anyElement==null";

	/**
	 * Takes care of the panel Memory consumed 
	 */
	private final MemoryFactorMonitor _memoryMonitor;
	
	/**
	 * Ticks given to the sub work of loadInitially, which covers state initialization and the
	 * optional eager loadAll.
	 */
	private static final int SUBWORK_TICKS = 7;
	
	/**
	 * Ticks reported once the site configuration has been read in loadInitially.
	 */
	private static final int JOB_TICKS_WORKED = 3;
	
	/**
	 * Total requested by loadInitially: 3 + 7 = 10 ticks.
	 */
	private static final int PRE_JOB_TICKS = JOB_TICKS_WORKED + SUBWORK_TICKS;

	/**
	 * Maximum number of loaded panels
	 */
	private static final Integer MAX_LOADED = LazyLoadingParameterProvider.getMaxLoadedParam();
	/**
	 * Handed to MemoryFactorMonitor and logged as a percentage; both limits are read once when the
	 * class is initialized.
	 */
	private static final Integer MAX_MEMORY_USAGE_FACTOR = LazyLoadingParameterProvider.getMaxMemoryUsageFactor();

	/**
	 * Count of panels to load directly after opening/creating a site
	 */
	private Integer _initLoadCount = LazyLoadingParameterProvider.getInitialLoadLoadParam();
	
	/**
	 * Manages the lazy loading internal state of the panels
	 */
	private final PanelStateManagerImpl _panelStateManager;

	/**
	 * Constructor.
	 */
	public LoadDirectorImpl() {
		// The manager is created before this object registers as its observer, so every change
		// notification from it reaches update.
		_panelStateManager = new PanelStateManagerImpl();
		getPanelStateManager().addObserver(this);
		// Clamps the eager-load count so that loadInitially's check against it cannot admit more
		// panels than MAX_LOADED; for example, an initial count of 20 with a maximum of 15 becomes
		// 15.
		if (_initLoadCount > MAX_LOADED) {
			LOGGER.warn(".LoadDirectorImpl INIT_LOAD_COUNT(" + _initLoadCount + ") >MAX_LOADED(" + MAX_LOADED
					+ ") --> set to lower values!");
			_initLoadCount = MAX_LOADED;
		}
		LOGGER.info(".LoadDirectorImpl: created with max_loaded=" + MAX_LOADED + " and init_load_count="
				+ _initLoadCount);
		_memoryMonitor = new MemoryFactorMonitor(MAX_MEMORY_USAGE_FACTOR);
		LOGGER.info(".LoadDirectorImpl: memoryMonitor created with factor=" + MAX_MEMORY_USAGE_FACTOR + " %");
		
		// it is necessary to set the "RecoveryManager".
		ConfigDataUtils.setRecoveryManager(new NullRecoveryManager());
	}

	@Override
	public void loadInitially(SiteImpl site) throws ItemException {
		// Asks for all ten ticks up front; three are reported after the configuration load and
		// seven are passed to the sub work.
		ItemJobsFWHelper.wantTicks(PRE_JOB_TICKS);
		try {
			// Clears problems from an earlier load so repeated calls do not pile them up.
			site.clearLoadProblems();
			ConfigurationLoader loader = site.getConfigLoader();
			ItemJobsFWHelper.setSubTaskName(ItemPlugin.getLoadingProgressInformation(loader.identifier()));
			// The configuration loader is called with a null id mapper; the returned element
			// becomes the site root below.
			ConfigElement rootElem = loader.load(null);
			ItemJobsFWHelper.worked(JOB_TICKS_WORKED);

			site.addLoadProblems(loader.getLoadProblems());
			site.setRootElem(rootElem);
			ItemJobsFWHelper.startSubWork(SUBWORK_TICKS);

			// Runs after setRootElem, since the states are built for the root that was just set.
			getPanelStateManager().initializeStates(site);

			// Eager loading needs all three: an unloadable configuration, a panel count within the
			// initial load count, and room for those panels next to the ones already locked.
			// Example: MAX_LOADED 10, 3 locked, 8 panels gives 11, so nothing is loaded and panels
			// come in on demand.
			if (site.getConfigLoader().unloadable() &&
					site.getPanelLoaders().size() <= _initLoadCount &&
					(_panelStateManager.getLockedPanels().size()+site.getPanelLoaders().size()) <= MAX_LOADED) {

				try {
					loadAll(site);
				} catch (ItemException e) {
					// A failed eager load removes the site from the state manager before the
					// exception goes on, so no half-loaded site stays registered.
					getPanelStateManager().removeSite(site);
					throw e;
				}
			}
			// Only reached when no exception was thrown above.
			site.initializeRootElemRelated();
		}
		finally {
			// Runs on success and on failure, so the sub task name is cleared and the sub work is
			// closed in both cases.
			ItemJobsFWHelper.setSubTaskName("");
			ItemJobsFWHelper.finishSubWork();
		}
	}

	@Override
	public void loadAll(SiteImpl site) throws ItemException {

		Collection<Loader> panelLoaders = site.getPanelLoaders();
		ArrayList<LockItem> lockItems = new ArrayList<LockItem>();

		// One tick per panel, reported after each panel has been merged and locked.
		ItemJobsFWHelper.wantTicks(panelLoaders.size());

		// Each panel stays locked after it is loaded, so later loads in this loop cannot unload
		// it; locks are released once every panel is in, or when a load fails. A site with more
		// panels than the unload limit allows can therefore end with a not-able-to-unload error.
		try {
			for (Loader panelLoader : panelLoaders) {
				ItemJobsFWHelper.setSubTaskName(ItemPlugin.getLoadingProgressInformation(panelLoader.identifier()));
				ConfigElement loadedPanel = loadPanel(site, panelLoader);
				lockItems.add(acquireLock(loadedPanel));
				ItemJobsFWHelper.worked();
			}
		} finally {
			for (LockItem item : lockItems) {
				// Assert.isTrue throws when the release fails; since this runs in finally, such an
				// assertion error takes the place of any exception thrown by the loop.
				Assert.isTrue(releaseLock(item), "releaseLock not possible");
			}
		}
	}

	@Override
	public void registerSite(SiteImpl site) {
		getPanelStateManager().registerSite(site);
		// Only unloadable sites get the model monitor adapter on their root, which passes model
		// changes on to the state manager.
		if (site.getConfigLoader().unloadable()) {
			HierarchicalAdaptersServiceManager.getInstance().getHierarchicalAdaptersService(site.getRootElement())
					.addHierarchicalAdapter(new ItemModelMonitorAdapter(getPanelStateManager()), true);
		}
	}

	@Override
	public PanelState getPanelState(ConfigElement anyElement) throws ItemException {

		// Null is rejected by assertion and INVALID elements by checkValidity before any lookup.
		Assert.isNotNull(anyElement, ASSERT_MSG_NULL_ELEMENT);
		this.checkValidity(anyElement);

		// Site and global configuration elements are never loaded lazily, so they always count as
		// READY.
		if (anyElement.isInstanceOf("SiteElem") || anyElement.isInstanceOf("GlobalConfigElem")) {
			return PanelState.READY;
		}
		else {

			final ConfigElement panelOrGlobalConfig = LazyLoadingHelper.findTopLevelElement(anyElement, false);

			if (panelOrGlobalConfig == null) {
				LOGGER.error(".getPanelState: no panels found in site for " +
						LazyLoadingHelper.uniqueIdentifier(anyElement));
				throw ItemException.createInvalidPanelException(LazyLoadingHelper.uniqueIdentifier(anyElement));
			}
			else if (panelOrGlobalConfig.isInstanceOf("GlobalConfigElem")) {
				return PanelState.READY;
			}
			else if (getPanelStateManager().isAvailable(panelOrGlobalConfig)) {
				return getPanelStateManager().getState(panelOrGlobalConfig);
			}
			else {
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace(".getPanelState: " + LazyLoadingHelper.uniqueIdentifier(panelOrGlobalConfig) +
							" " + panelOrGlobalConfig.getID() + " panel unknown, must be created or loaded from old site!");
				}
				return PanelState.READY;
			}
		}
	}

	@Override
	public ConfigElement load(ConfigElement anyElement) throws ItemException {

		Assert.isNotNull(anyElement, ASSERT_MSG_NULL_ELEMENT);
		this.checkValidity(anyElement);

		// Unlike getPanelState and acquireLock, this lookup passes true to findTopLevelElement.
		ConfigElement panelElement = LazyLoadingHelper.findTopLevelElement(anyElement, true);

		// A READY panel is returned as it is, with no reading or merging.
		if (getPanelState(panelElement).equals(PanelState.READY)) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(".load: panel " +
						LazyLoadingHelper.uniqueIdentifier(panelElement) +
						" is already loaded. Do nothing.");
			}
			return panelElement;
		}
		// If we have to load a panel then we must find the site
		// trying to load the child of a panel is not possible
		//
		else if (panelElement != null &&
				panelElement.getParent() != null) {

			SiteImpl site = findSite(panelElement);
			Loader panelLoader = getPanelLoaderForPanelElement(site, panelElement);

			// getPanelLoaderForPanelElement gives null when the site is null, so a missing site
			// also lands in the else branch; the error log there only names the missing loader
			// case, but both throw.
			if (site != null && panelLoader != null) {
				return loadPanel(site, panelLoader);
			} else {
				if (panelLoader == null) {
					LOGGER.error(".load: panel loader for specific panel not found in site: " +
							LazyLoadingHelper.uniqueIdentifier(panelElement));
				}
				throw ItemException.createInvalidPanelException(LazyLoadingHelper.uniqueIdentifier(panelElement));
			}
		} else {
			LOGGER.error(".load: it was not possible to find the panel-parent of the element " +
					LazyLoadingHelper.uniqueIdentifier(anyElement) +
					" state:" + anyElement.getStatus());
			throw ItemException.createInvalidPanelException(LazyLoadingHelper.uniqueIdentifier(anyElement));
		}
	}

	private void checkValidity(final ConfigElement element) throws ItemException {
		// Only the INVALID status is rejected; every other status passes.
		if (element.getStatus().equals(ConfigElement.Status.INVALID)) {
			throw ItemException.createInvalidElementManipulationException(LazyLoadingHelper.uniqueIdentifier(element));
		}
	}

	/*
	 * Searches the Site instance to which panel belongs to.
	 * @param panel panel
	 * @return the site that contains the panel
	 */
	private SiteImpl findSite(ConfigElement panel) {

		// A panel's parent is compared with each registered site's root element, so a panel of a
		// closed or unregistered site yields null.
		ConfigElement panelsRoot = panel.getParent();

		for (SiteImpl site: getPanelStateManager().getRegisteredSites()) {
			if (site.getRootElement().equals(panelsRoot)) {
				return site;
			}
		}
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(".findSite: no site found for panel: " +
					LazyLoadingHelper.uniqueIdentifier(panel));
		}
		return null;
	}

	private ConfigElement readPanelFromFile(Loader panel, ElementIdMapper elementIdMapper) throws ItemException {
		
		// The loader returns a whole tree, from which exactly one station is expected; zero or
		// several stations throw an unexpected content exception.
		ConfigElement panelRootElem = panel.load(elementIdMapper);
		List<ConfigElement> stations = SiteElementUtils.getStations(panelRootElem);
 		
		if (stations.size() != 1) {
			// Messages must also contain context and information to be able to find the problem
			LOGGER.error(".readPanelFromFile: number of expected panels is 1 but got " + stations.size());
			throw ItemException.createUnexpectedContentException(panel.identifier());
		}

		final ConfigElement panelToBeMerged = stations.get(0);
		// The extracted panel is marked READONLY before it is returned, both for merging and for
		// loadWeak.
		panelToBeMerged.setStatus(ConfigElement.Status.READONLY);
		return panelToBeMerged;
	}

	//
	// 1) read panel from file
	// 2) merge panel to model
	// 3) update internal states
	// 4) acquire lock
	// 5) unload
	//	a) swapIfNeeded() < for reopen
	//	b) unload
	//
	private ConfigElement loadPanel(SiteImpl site, Loader panelLoader) throws ItemException {

		// No id mapper is used for a normal load; only loadWeak passes one on.
		final ConfigElement panelToBeMerged = readPanelFromFile(panelLoader, null);

		// The returned merged element is the one tracked, locked and returned from here on, not
		// the element read from file.
		final ConfigElement mergedPanel = ModelTreeManipulator.mergePanelContentToSite(site.getRootElement(), panelToBeMerged);

		// The state manager is told before the unload check, so the READY count used by
		// isUnloadRequired includes this panel.
		getPanelStateManager().onLoaded(mergedPanel);

		// Load problems are recorded against the element read from file, not the merged one.
		site.addLoadProblems(panelToBeMerged, panelLoader.getLoadProblems());
		// The lock, together with the exclusion list passed to doUnload, keeps the panel just
		// merged from being picked as the one to unload.
		final LockItem item = acquireLock(mergedPanel);
		try {
			// doUnload unloads at most one panel per call. With MAX_LOADED 10 and 11 panels READY
			// after this merge, one other panel goes and 10 remain.
			doUnload(Collections.singletonList(mergedPanel));
			LOGGER.debug(".loadPanel: loaded panel " + LazyLoadingHelper.uniqueIdentifier(mergedPanel) + " successfully");
			site.firePanelLoaded(mergedPanel);
		} finally {
			// A failed release is only logged here, while loadAll asserts on it.
			if (! releaseLock(item)) {
				LOGGER.error(".loadPanel: failed to release lock.");
			}
		}
		return mergedPanel;
	}

	private boolean isUnloadRequired() {

		boolean shouldBeUnloaded = false;
		int loadedPanels = getPanelStateManager().panelCount(PanelState.READY);

		// The comparison is strict: with MAX_LOADED 10, ten READY panels need no unload and the
		// eleventh triggers one. The memory monitor can also force an unload.
		if ((loadedPanels > MAX_LOADED) || _memoryMonitor.unloadRequired()) {
			shouldBeUnloaded = true;
		}
		return shouldBeUnloaded;
	}

	private void doUnload(Collection<ConfigElement> excludePanels) throws ItemException {

		Assert.isNotNull(excludePanels, "excludePanels==null");

		if (isUnloadRequired()) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(".doUnload: unload required. Try to find a panel to be unloaded.");
			}
			Collection<ConfigElement> unloadable = findPanelsToUnload(excludePanels);
			// No candidate left after exclusions and locks gives the not-able-to-unload error,
			// which also ends loadAll.
			if (unloadable.isEmpty()) {
				LOGGER.error(".doUnload: no panels found to be unloaded. Panels loaded: " +
						getPanelStateManager().panelCount(PanelState.READY) + ", panels excluded: " +
						excludePanels.size());
				throw ItemException.createNotAbleToUnloadError();
			}

			// Takes the first candidate; non-dirty panels come first, so a dirty panel goes only
			// when no clean one is available.
			ConfigElement unloadPanel = unloadable.iterator().next();
			unloadPanel(unloadPanel);

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(".doUnload: unloaded panel " +
						LazyLoadingHelper.uniqueIdentifier(unloadPanel) +
						" successfully.");
			}
		}
	}

	/**
	 * Removes the site from the panel state manager and releases its panels.
	 * @param site the site to close, may be null
	 */
	public void close(SiteImpl site) {
		if (site == null) {
			return;
		}
		// The site is unregistered first, then each of its stations is reported to the manager as
		// removed.
		getPanelStateManager().removeSite(site);
		// release panels of this site
		List<ConfigElement> panels = SiteElementUtils.getStations(site.getRootElement());
		for (ConfigElement panel : panels) {
			getPanelStateManager().onRemoved(panel);
		}
	}

	@Override
	public PanelStateManagerImpl getPanelStateManager() {
		return _panelStateManager;
	}

	private void unloadPanel(ConfigElement anyElement) throws ItemException {

		// Unloading needs the panel's parent to find the site; an element without one throws an
		// invalid panel exception in the else branch.
		ConfigElement panelElement = LazyLoadingHelper.findTopLevelElement(anyElement, true);

		if (panelElement != null &&
				panelElement.getParent() != null) {

			SiteImpl site = findSite(panelElement);

			// An unloaded panel must belong to a registered site, otherwise the assertion throws.
			Assert.isNotNull(site, "site==null, not site found for specific panel");

			// Listeners hear of the disposal before the model changes, and firePanelIsDisposed
			// runs only after state, content tree and load problems have been dealt with.
			site.firePanelToBeDisposed(panelElement);

			Loader loader = getPanelLoaderForPanelElement(site, panelElement);
			Assert.isNotNull(loader, "loader==null, no loader found for specific panel");

			// for reopen
			loader.swapIfNeeded();
			// State is switched to unloaded before the content tree is removed from the model.
			getPanelStateManager().onUnloaded(panelElement);
			ModelTreeManipulator.unloadContentTree(panelElement);
			site.clearLoadProblems(panelElement);

			site.firePanelIsDisposed(panelElement);
		}
		else {
			LOGGER.error(".unloadPanel: unload of panel " +
					LazyLoadingHelper.uniqueIdentifier(anyElement) +
					" failed! No parent found!");
			throw ItemException.createInvalidPanelException(LazyLoadingHelper.uniqueIdentifier(anyElement));
		}
	}

	/**
	 * Search the loader which is responsible for the station
	 *
	 */
	private Loader getPanelLoaderForPanelElement(SiteImpl site, ConfigElement panel) {
		// Returns the first loader of the site whose isLoaderOf accepts the panel; a null site or
		// no match gives null.
		if (site != null) {
			Collection<Loader> loaders = site.getPanelLoaders();
			Iterator<Loader> iter = loaders.iterator();
			while (iter.hasNext()) {
				Loader loader = iter.next();
				if (loader.isLoaderOf(panel)) {
					return loader;
				}
			}
		}
		return null;
	}

	/**
	 * Returns a list of all panels of all opened sites
	 */
	private List<ConfigElement> getAllExistingPanels() {
		Collection<SiteImpl> sites = getPanelStateManager().getRegisteredSites();
		List<ConfigElement> panels = new ArrayList<ConfigElement>();
		Iterator<SiteImpl> iter = sites.iterator();
		while (iter.hasNext()) {
			SiteImpl site =  iter.next();
			// Collects stations from every registered site's root, passing true to getStations.
			panels.addAll(SiteElementUtils.getStations(site.getRootElement(), true));
		}
		return panels;
	}

	/**
	 *
	 * Returns a list of candidates for unloading. Non dirty panels are
	 * preferred; dirty panels are only returned if no non dirty candidate is found.
	 * @param excludePanels exclude this panels
	 * @return a collection of panels or an empty collection
	 */
	private Collection<ConfigElement> findPanelsToUnload(Collection<ConfigElement> excludePanels) {

		// Candidates come from the state manager; the excluded panels are then taken out by
		// equals.
		Collection<ConfigElement> panels = getPanelStateManager().getPanelsToUnload();

		// panels that shall be excluded from unloading
		for (ConfigElement excludedPanel : excludePanels) {

			Iterator<ConfigElement> iter = panels.iterator();
			while (iter.hasNext()) {
				ConfigElement panel = iter.next();
				if (excludedPanel.equals(panel)) {
					iter.remove();
				}
			}
		}

		// finally check model if state matches internal state
		LinkedList<ConfigElement> panelsToUnload = findPanelsToUnload(panels, false);	

		// Falls back to dirty panels only when no clean candidate matched. For clean A and dirty B
		// the result is [A]; with only B it is [B].
		if (panelsToUnload.isEmpty()) {
			panelsToUnload = findPanelsToUnload(panels, true);
		} 

		return panelsToUnload;
	}

	private LinkedList<ConfigElement> findPanelsToUnload(Collection<ConfigElement> panels, boolean isDirty) {
		// A candidate is taken when it equals an existing panel that has a nonzero host id and a
		// dirty flag equal to isDirty; the break keeps each candidate in the result at most once.
		final LinkedList<ConfigElement> resultPanels = new LinkedList<ConfigElement>();
		for (ConfigElement panelElement: panels) {

			// The list of existing panels is rebuilt for every candidate, so the work grows with
			// candidates times panels across all sites.
			for (ConfigElement loadedPanel: getAllExistingPanels()) {
				ElementId loadedPanelElementId = (ElementId)loadedPanel.get("elementId");
				boolean isLoadedPanelDirty = (Boolean)loadedPanel.get("dirty");
				if ((loadedPanelElementId.getHostId() != 0) && (isLoadedPanelDirty == isDirty)
						&& panelElement.equals(loadedPanel)) {
					resultPanels.add(loadedPanel);
					break;
				}
			}
		}

		return resultPanels;
	}

	@Override
	public LockItem acquireLock(ConfigElement anyElement) throws ItemException {
		Assert.isNotNull(anyElement, ASSERT_MSG_NULL_ELEMENT);

		// An element outside any panel or global configuration gives null here and an invalid
		// panel exception below.
		final ConfigElement panel = LazyLoadingHelper.findTopLevelElement(anyElement, false);

		if (panel == null) {

			LOGGER.error(".acquireLock: element is not part of a site." + LazyLoadingHelper.uniqueIdentifier(anyElement) + LOG_MSG_STATE + anyElement.getStatus());
			throw ItemException.createInvalidPanelException(LazyLoadingHelper.uniqueIdentifier(anyElement));
		}

		// Site elements and global configuration elements are not tracked, so the caller gets a
		// NoLockItem instead of a real lock.
		if (anyElement.isInstanceOf("SiteElem") || panel.isInstanceOf("GlobalConfigElem")) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(".acquireLock: tried to lock an element from global configuration. " +
						LazyLoadingHelper.uniqueIdentifier(anyElement) + LOG_MSG_STATE + anyElement.getStatus() + " can not be locked.");
			}
			return new NoLockItem();
		}

		// A panel whose site is not registered also gets a NoLockItem rather than an exception.
		final SiteImpl site = findSite(panel);
		if (site == null) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(".acquireLock: tried to lock an element which is not part of any open Site." +
						LazyLoadingHelper.uniqueIdentifier(anyElement) + LOG_MSG_STATE + anyElement.getStatus() + " can not be locked.");
			}
			return new NoLockItem();
		}
		return getPanelStateManager().acquireLock(panel);
	}

	@Override
	public void loadAll(Site site) throws ItemException {
		// Casts to SiteImpl, so any other Site implementation ends in a ClassCastException.
		loadAll((SiteImpl)site);
	}

	@Override
	public ConfigElement loadWeak(ConfigElement panelElement, ElementIdMapper elementIdMapper) throws ItemException {

		Assert.isNotNull(panelElement, "panelElement==null");

		// The panel's parent must be the root of a registered site; otherwise an invalid panel
		// exception is thrown.
		final SiteImpl site = findSite(panelElement);

		if (site == null) {
			throw ItemException.createInvalidPanelException(LazyLoadingHelper.uniqueIdentifier(panelElement));
		}

		// The panel is read again through its own loader with the given id mapper; the result is
		// neither merged into the site nor tracked, and no unload check runs.
		final Loader weakPanelLoader = new WeakPanelLoader(site, panelElement);
		final ConfigElement weakLoadedPanel = readPanelFromFile(weakPanelLoader, elementIdMapper);

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(".loadWeak: weak loaded panel with id " +
					LazyLoadingHelper.uniqueIdentifier(weakLoadedPanel));
		}
		return weakLoadedPanel;
	}

	/**
	 * Releases lockItem
	 * @param lockItem a not null LockItem
	 */
	@Override
	public boolean releaseLock(LockItem lockItem) throws ItemException {
		// The result of the state manager is passed on as it is; callers decide whether a false
		// result is logged or asserted.
		return getPanelStateManager().release(lockItem);
	}

	@Override
	public void update(Observable observable, Object notificationHandle) {
		// Notifications of any other type are logged and ignored.
		if (! (notificationHandle instanceof PanelStateManagerImpl.ChangeNotification)) {
			LOGGER.error(".update: expected update with argument of type ChangeNotification!");
			return;
		}
		final PanelStateManagerImpl.ChangeNotification notification = (PanelStateManagerImpl.ChangeNotification)notificationHandle;
		// Only PANEL_CREATED is acted on: a newly created panel can push the READY count or the
		// memory use over the limit.
		if (notification.getType().equals(PanelStateManagerImpl.ChangeType.PANEL_CREATED)) {
			final SiteImpl site = findSite(notification.getPanel());
			if (site == null) {
				LOGGER.error(".update: panel not part of an open site!");
				return;
			}
			// Panels of non-unloadable sites are never unloaded, so nothing is done.
			if (! site.getConfigLoader().unloadable()) {
				LOGGER.debug(".update: no unload possible!");
				return;
			}
			try {
				// The created panel itself is excluded from the choice of panel to unload.
				doUnload(Collections.singletonList(notification.getPanel()));
			} catch (ItemException e) {
				LOGGER.error(".update: failed to unload panel. ", e);
				// update cannot throw ItemException, so the failure is stored on the notification
				// for whoever sent it.
				notification.setException(e);
			}
		}
	}

	public ConfigElement loadPanel(ConfigElement panel) throws ToolBaseException {
		// Delegates to load, so the same validity checks and the READY short-cut apply.
		return load(panel);
	}

	@Override
	public int getMaxLoadCount() {
		// Fixed for the lifetime of the class, as it is read once at class initialization.
		return MAX_LOADED;
	}

	/**
	 * Returns <code>true</code> if at least one registered site cannot be unloaded.
	 * @return <code>true</code> if at least one registered site cannot be unloaded.
	 */
	private boolean isNotUnloadableSitePresent() {

		// Returns at the first site whose configuration loader is not unloadable.
		for (SiteImpl site : getPanelStateManager().getRegisteredSites()) {
			if (! site.getConfigLoader().unloadable()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isCollectionLoadable(Collection<Integer> loadCandidates) {

		if (isNotUnloadableSitePresent()) { // sites that cannot be unloaded are not limited to MAX_LOADED panels
			return true;
		}

		// Candidates are panel ids and are compared with getPanelId of the locked panels; the set
		// counts each locked id once.
		final Collection<Integer> alreadyLocked = new HashSet<Integer>();
		final Collection<Integer> unlockedCandidates = new LinkedList<Integer>(loadCandidates);

		for (final ConfigElement lockedPanel : getPanelStateManager().getLockedPanels()) {
			final ElementId elementId = (ElementId)lockedPanel.get("elementId");
			alreadyLocked.add(elementId.getPanelId());
		}
		
		// Candidates that are already locked need no new slot, and removeAll drops every duplicate
		// of such an id.
		unlockedCandidates.removeAll(alreadyLocked);
		
		// Example: MAX_LOADED 10, locked ids {1,2,3,4}, candidates [3,5,6]: unlocked [5,6], 6
		// slots left, so 2 ≤ 6 and the count check passes.
		final int remainingSize = MAX_LOADED-alreadyLocked.size();

		boolean isNumberOfPanelsLoadable = unlockedCandidates.size() <= remainingSize;
		
		if (!isNumberOfPanelsLoadable && LOGGER.isTraceEnabled())  {
			
			// The stack trace is built only when the count check fails and trace logging is on.
			String stackTrace = getStackTrace(Thread.currentThread().getStackTrace());
			
			// A null trace means the call chain contains the isLazyLoadingCheckNecessary check,
			// and then nothing is logged.
			if (stackTrace != null) {
				// Number of needed panels exceeds number of panels available (acquiring the currently locked panels is not possible).
				LOGGER.trace(".isCollectionLoadable: " + unlockedCandidates.size() + " panel(s) cannot be loaded because " +
							 alreadyLocked.size() + " are already locked and there is a maximum size of " + MAX_LOADED + ":\n" + stackTrace);
				}
		}
		
		// Even when the count fits, the collection is refused while the memory monitor reports
		// that an unload is needed.
		boolean isMemoryAvailable = _memoryMonitor.unloadRequired() ? false : true; 
		
		// return also memory criteria
		if (isNumberOfPanelsLoadable && isMemoryAvailable) {
			return true;
		} else { 
			return false;
		}
	}
	
	/**
	 * Formats the given stack trace elements, one line per element.
	 *    
	 * @param stackTraceElements the stack trace elements
	 *  
	 * @return the formatted stack trace, or <code>null</code> if the call comes from
	 *         ToolModelUtils.isLazyLoadingCheckNecessary
	 */
	private static String getStackTrace(StackTraceElement[] stackTraceElements) {

		// The element count is only the starting capacity; the builder grows as lines are
		// appended.
		StringBuilder stackTraceStringBuffer = new StringBuilder(stackTraceElements.length);
		
		for (StackTraceElement stackTraceElement : stackTraceElements) {
			
			// The whole trace is dropped as soon as any frame matches both the class name part and
			// the method name, even after earlier lines have been built.
			if (stackTraceElement.getClassName().contains("ToolModelUtils")
					&& stackTraceElement.getMethodName().equals("isLazyLoadingCheckNecessary")) { 
				return null;
			}
			stackTraceStringBuffer.append("\tat " + stackTraceElement + "\n");
		}
		
		return stackTraceStringBuffer.toString();
	}
	
}

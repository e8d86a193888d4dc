package com.siemens.fsp.f20.fu20.item.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.configtemplates.ConfigTemplates;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.constraints.ConstraintsManager;
import com.siemens.fsp.f20.fu20.constraints.ConstraintsManagerFactory;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemListener;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.ItemModifier;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVUtils;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.internal.ItemArchiveHandler;
import com.siemens.fsp.f20.fu20.item.modelmanager.AbstractItemModelManager;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.turia.common.localisation.Localizer;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.Assert;

/**
 * base implementation of {@link BaseItem}.
 *
 */
public abstract class BaseItemImpl implements BaseItem, ModelInfoProvider {

    /** default logger for {@link BaseItemImpl} */
    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), BaseItemImpl.class);
    /**
     * Set only at the end of close(), so a close that throws part way can be repeated.
     */
    private boolean _isClosed = false;

    /**
     * Manages {@link ItemModifier}s
     */
    private static class ItemModifierManager {

        private HashSet<ItemModifier> _itemModifiers = new HashSet<ItemModifier>();

        /**
         * Registers the {@link ItemModifier}, if not already registered.
         * 
         * @param itemModifier
         *            {@link ItemModifier} to register
         * @see BaseItem#registerItemModifier(com.siemens.fsp.f20.fu20.item.ItemModifier)
         * @see #deregisterItemModifier(ItemModifier)
         */
        public synchronized void registerItemModifier(ItemModifier itemModifier) {
            _itemModifiers.add(itemModifier);
        }

        /**
         * Deregisters the {@link ItemModifier}, if already registered.
         * 
         * @param itemModifier
         *            {@link ItemModifier} to deregister
         * @return <code>true</code> if the listener has been registered before
         * @see BaseItem#deregisterItemModifier(com.siemens.fsp.f20.fu20.item.ItemModifier)
         * @see #registerItemModifier(ItemModifier)
         */
        public synchronized boolean deregisterItemModifier(ItemModifier itemModifier) {
            return _itemModifiers.remove(itemModifier);
        }

        /**
         * Check, if a save operation is needed, i.e. if one of the registered {@link ItemModifier}s reports that the
         * item needs to be saved.
         * <p>
         * The calling thread works on a copy of the registered modifiers and asks each of them by calling its
         * isSaveNeeded-method.
         * 
         * @param item
         *            the item, which is ask to be saved
         * @return <code>true</code>, if an {@link ItemModifier} reports that the item should be saved, else
         *         <code>false</code>
         */
        public synchronized boolean isSaveNeeded(BaseItem item) {
            // Iterates a clone so a modifier may register or deregister others from isSaveNeeded
            // without a ConcurrentModificationException; the lock is still held, so calls from
            // another thread wait.
            Set<ItemModifier> tempListenerCollection = (Set<ItemModifier>) _itemModifiers.clone();
            Iterator<ItemModifier> iter = tempListenerCollection.iterator();
            ItemModifier listener = null;
            while (iter.hasNext()) {
                listener = iter.next();
                // Stops at the first modifier that reports a save is needed; with no modifiers
                // registered the result is false.
                if (listener.isSaveNeeded(item)) return true;
            }
            return false;
        }
    }

    /**
     * constraintsManager for this BaseItemImpl
     */
    private ConstraintsManager _constraintsManager = null;
    /**
     * Copy-on-write lets listeners add or remove themselves while an event is being fired; each
     * fire loop sees the list as it was when the loop began.
     */
    private final List<ItemListener> _itemListeners = new CopyOnWriteArrayList<ItemListener>();
    private ItemArchiveHandler _vfs = null;
    private ItemMode _mode = null;
    private ConfigTemplates _configTemplates = null;
    private ConfigElement _rootElement = null;
    private Constraints _constraints = null;
    private final ItemModifierManager _itemModifierManager = new ItemModifierManager();
    private boolean _initialized = false;

    /**
     * Load problems while loading an {@link BaseItemImpl}.
     */
    private List<ModelProblem> _loadProblems = new ArrayList<ModelProblem>();

    /** readonly flag */
    public static final boolean READONLY = false;

    /** writable flag */
    public static final boolean WRITABLE = true;

    private AbstractItemModelManager _modelManager = null;

    /**
     * {@inheritDoc}
     * <p>
     * the list of load problems for this {@link BaseItem}
     *
     * @return the loadProblems
     */
    @Override
    public List<ModelProblem> getLoadProblems() {
        return _loadProblems;
    }

    @Override
    public void clearLoadProblems() {
        getLoadProblems().clear();
    }

    /**
     * sets a {@link AbstractItemModelManager} for this {@link BaseItem}
     * 
     * @param itemModelManager
     *            the {@link AbstractItemModelManager} to assign
     */
    protected void setModelManager(AbstractItemModelManager itemModelManager) {
        _modelManager = itemModelManager;
    }

    /**
     * Creates and initializes a new {@link ConstraintsManager}, which acts as target resolver and dialog filter
     * evaluator
     *
     * @param configMetadata
     *            the target resolver, evaluates the property target names
     * @param localizer
     *            defines what language translations should be utilized in the constraints
     * @see BaseItemImpl
     */
    protected void initializeConstraintsManager(ConfigMetadata configMetadata, Localizer localizer) {
        // init ConstraintsManager, for creation of Constraints-Objects
        setConstraintsManager(ConstraintsManagerFactory.createConstraintsManager(configMetadata, localizer));
    }

    /**
     * returns the {@link ConstraintsManager}, which acts as target resolver and dialog filter evaluator for this
     * {@link BaseItemImpl}
     *
     * @return the constraintManager
     */
    protected ConstraintsManager getConstraintsManager() {
        // The BDV must already be loaded, because a lazily created manager takes its metadata and
        // resource manager from it.
        Assert.isNotNull(getBDV(), "bdv==null");
        // Lazy creation: a manager set earlier by initializeConstraintsManager is kept and not
        // replaced.
        if (internalGetConstraintsManager() == null) {
            setConstraintsManager(ConstraintsManagerFactory.createConstraintsManager(getBDV().getConfigMetadata(),
                    getBDV().getResourceManager()));
        }
        return internalGetConstraintsManager();
    }

    @Override
    public ModelManager getModelManager(ConfigElement rootConfigElement) {
        // Fails until setModelManager has been called by the subclass.
        Assert.isNotNull(internalGetModelManager(), "modelManager not yet initialized!");
        return internalGetModelManager().getModelManager(rootConfigElement);
    }

    /**
     * Saves the {@link BaseItemImpl} temporary, if its metadata version uses a split configuration. The problems of
     * all writable panels are unloaded before saving.
     *
     * @param skipDirtyFlag
     *            not evaluated here
     *
     * @throws ItemException
     *             if save to disk is not possible
     */
    protected void saveTemporary(boolean skipDirtyFlag) throws ItemException {

        // For metadata versions without split configuration nothing is saved here at all.
        if (BDVUtils.isSplitConfigVersion(getBDV().getBDVInfo().getMetadataVersion())) {
            // we have to iterate over all panel elements and
            // delete the problems concerning just that panel.
            for (ConfigElement panel : getRootElement().getChildren("panels")) {
                // Only writable panels lose their problems; read-only panels keep theirs in the
                // problem manager.
                if (ConfigElement.Status.READ_WRITABLE.equals(panel.getStatus())) {
                    // unload from ProblemManager
                    getProblemManager().unloadPanelProblems(Collections.singletonList(panel));
                }
            }
            // Problems are unloaded before the save, so the save works on a problem manager
            // without the writable panels.
            internalGetModelManager().save(this);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.BaseItem#getRootElement()
     */
    @Override
    public ConfigElement getRootElement() {
        return _rootElement;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.BaseItem#getConstraints()
     */
    @Override
    public Constraints getConstraints() {
        return _constraints;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.BaseItem#getConfigTemplates()
     */
    @Override
    public ConfigTemplates getConfigTemplates() {
        return _configTemplates;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.BaseItem#getMode()
     */
    @Override
    public ItemMode getMode() {
        return _mode;
    }

    public Archive getEditableLocation() {
        return getVfs().getEditableLocation();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.BaseItem#isWritable()
     */
    @Override
    public boolean isWritable() {
        return getVfs().isWritable();
    }

    /*
     * (non-javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.BaseItem#addItemListener(com.siemens.fsp.f20.fu20.item.ItemListener)
     */
    @Override
    public void addItemListener(ItemListener itemListener) {
        _itemListeners.add(itemListener);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.BaseItem#removeItemListener(com.siemens.fsp.f20.fu20.item.ItemListener)
     */
    @Override
    public void removeItemListener(ItemListener itemListener) {
        _itemListeners.remove(itemListener);
    }

    /**
     * Inform all Item-Listeners, that {@link BDV} is loaded
     *
     * @param bdv
     *            {@link BDV} which has been loaded
     * @see ItemListener
     */
    protected void fireBDVLoaded(BDV bdv) {
        for (ItemListener listener : _itemListeners) {
            listener.bdvLoaded(bdv);
        }
    }

    /**
     * Informs about changes of {@link BaseInfo}s.
     *
     * @param item
     *            the mode {@link BaseItem}
     * @param oldInfo
     *            the old {@link BaseInfo}
     * @param newInfo
     *            the new {@link BaseInfo}
     */
    protected void fireInfoChanged(BaseItem item, BaseInfo oldInfo, BaseInfo newInfo) {
        for (ItemListener listener : _itemListeners) {
            listener.infoChanged(item, oldInfo, newInfo);
        }
    }

    /**
     * Informs about changes of {@link ItemMode}s.
     *
     * @param item
     *            the mode {@link BaseItem}
     * @param oldItemMode
     *            the old {@link ItemMode}
     * @param newItemMode
     *            the new {@link ItemMode}
     */
    protected void fireModeChanged(BaseItem item, ItemMode oldItemMode, ItemMode newItemMode) {
        for (ItemListener listener : _itemListeners) {
            listener.modeChanged(item, oldItemMode, newItemMode);
        }
    }

    /**
     * Informs about changes of Languages
     *
     * @param item
     *            {@link BaseItem} for which the language has been changed
     * @param oldLanguage
     *            old {@link Locale}
     * @param newLanguage
     *            new {@link Locale}
     */
    protected void fireBDVLanguageChanged(BaseItem item, Locale oldLanguage, Locale newLanguage) {
        for (ItemListener listener : _itemListeners) {
            listener.bdvLanguageChanged(item, oldLanguage, newLanguage);
        }
    }

    /**
     * Informs about a change of a root elements
     *
     * @param item
     *            {@link BaseItem} for which the rootElement has been changed
     * @param oldRootElement
     *            old rootElement
     * @param newRootElement
     *            new RootElement
     */
    protected void fireRootElementChanged(BaseItem item, ConfigElement oldRootElement, ConfigElement newRootElement) {
        for (ItemListener listener : _itemListeners) {
            listener.rootElementChanged(item, oldRootElement, newRootElement);
        }
    }

    /**
     * Informs, that an {@link BaseItem} has been closed.
     * <p>Listeners are expected to perform cleanup tasks.
     *
     * @param item
     *            the closed {@link BaseItem}
     */
    protected void fireItemClosed(BaseItem item) {
        for (ItemListener listener : _itemListeners) {
            listener.itemClosed(item);
        }
    }

    /**
     * Informs, that an {@link BaseItem} has been saved
     *
     * @param item
     *            the saved {@link BaseItem}
     */
    protected void fireItemSaved(BaseItem item) {
        for (ItemListener listener : _itemListeners) {
            listener.itemSaved(item);
        }
    }

    /**
     * After loading a panel fire the event.
     *
     * @param panel
     *            {@link ConfigElement} the loaded modulpanel.
     */
    protected void firePanelLoaded(ConfigElement panel) {
        // The element id may be null here, unlike firePanelToBeDisposed, which asserts it.
        ElementId id = (ElementId) panel.get("elementId");
        for (ItemListener listener : _itemListeners) {
            listener.panelReady(this, id);
        }
    }

    /**
     * Before unloading a panel, fire the event.
     *
     * @param panel
     *            {@link ConfigElement} the to be unloaded panel.
     */
    protected void firePanelToBeDisposed(ConfigElement panel) {
        ElementId id = (ElementId) panel.get("elementId");
        // Problems are unloaded before listeners hear of the disposal, so listeners already see
        // the panel without problems.
        Assert.isNotNull(id, "Panel has no ElementID, panel.get(PropertyName.ELEMENT_ID)==null");

        // unload from ProblemManager
        getProblemManager().unloadPanelProblems(Collections.singleton(panel));

        for (ItemListener listener : _itemListeners) {
            listener.panelToBeDisposed(this, id);
        }
    }

    /**
     * After unloading a panel, fire the event.
     *
     * @param panel
     *            {@link ConfigElement} the unloaded panel.
     */
    protected void firePanelIsDisposed(ConfigElement panel) {
        ElementId id = (ElementId) panel.get("elementId");
        for (ItemListener listener : _itemListeners) {
            listener.panelIsDisposed(this, id);
        }
    }

    /**
     * @return true if the {@link BaseItem} is already initialized. Otherwise false.
     */
    protected boolean isInitialized() {
        return _initialized;
    }

    /**
     * @param site
     *            the site element to check
     * @return true if the site, one of its stations or its global config element is dirty
     */
    protected boolean isSiteElemDirty(ConfigElement site) {
        // Checks the site first, then every station, then the global element, returning on the
        // first dirty one.
        if (isDirty(site)) return true;

        for (ConfigElement panel : SiteElementUtils.getStations(site, false)) {
            if (isDirty(panel)) return true;
        }

        ConfigElement global = SiteElementUtils.getGlobalConfigElement(site);
        // A site need not have a global config element; a missing one counts as not dirty.
        if (global != null) {
            if (isDirty(global)) return true;
        }
        return false;
    }

    private static boolean isDirty(ConfigElement panel) {
        // Unboxing throws a NullPointerException if the element has no "dirty" value.
        return (Boolean) panel.get("dirty");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.BaseItem#isSaveNeeded()
     */
    @Override
    public boolean isSaveNeeded() {
        return _itemModifierManager.isSaveNeeded(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.item.BaseItem#registerItemModifier(com.siemens.fsp.f20.fu20.item.ItemModifier)
     */
    @Override
    public void registerItemModifier(ItemModifier modifier) {
        _itemModifierManager.registerItemModifier(modifier);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.item.BaseItem#deregisterItemModifier(com.siemens.fsp.f20.fu20.item.ItemModifier)
     */
    @Override
    public boolean deregisterItemModifier(ItemModifier modifier) {
        return _itemModifierManager.deregisterItemModifier(modifier);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.BaseItem#saveAs(java.lang.String)
     */
    @Override
    public void saveAs(String newFilename) throws ItemException {
        // A plain file name is resolved inside the manager's storage directory.
        File siteFilePath = new File(getManager().getStorageLocation(), newFilename);
        saveAs(siteFilePath);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.BaseItem#saveAs(java.io.File)
     */
    @Override
    public void saveAs(File newLocation) throws ItemException {
        Assert.isNotNull(newLocation, "newLocation==null");
        saveAs(newLocation, true);
    }

    /**
     * Saves the item to the specified location. An unmodified item can be kept unmodified or with the new location
     * depending on the forceChanges flag.
     * <p>
     * <b>Note</b>: if forcedChanges is false, the item will remain unmodified and a call of {@link #isSaveNeeded()}
     * will return true
     *
     * @param newLocation
     *            the new location of the item
     * @param forceChanges
     *            if the item shall need a save after this call
     * @throws ItemException
     *             if an exception occurs during saving, or if the directory does not exist
     */
    protected abstract void saveAs(File newLocation, boolean forceChanges) throws ItemException;

    /**
     * checks if newLocation is valid and not already a file
     *
     * @param newLocation
     *            A path to a file
     * @return the newLocation
     * @throws ItemException
     *             if newLocation already exists
     * @throws ItemException
     *             if newLocation does not have a parent
     * @throws ItemException
     *             if newLocation is not absolute
     */
    protected abstract File validateFile(File newLocation) throws ItemException;

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.BaseItem#close()
     */
    @Override
    public void close() {

        // Makes close idempotent: listeners are told of the closing only once.
        if (_isClosed) return;

        if (LOGGER.isDebugEnabled() && getInfo() != null) {
            LOGGER.debug(new StringBuilder(".close: ").append(getInfo().getId()).append(" at ")
                    .append(getInfo().getStorageLocation()).toString());
        }

        // Listeners are told before the managers are disposed, so they can still use them for
        // cleanup.
        fireItemClosed(this);

        if (internalGetConstraintsManager() != null) internalGetConstraintsManager().dispose();
        if (internalGetModelManager() != null) internalGetModelManager().dispose();

        clearLoadProblems();

        _isClosed = true;
    }

    @Override
    public boolean isClosed() {
        return _isClosed;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.BaseItem#copy(java.io.File, boolean)
     */
    @Override
    public void copy(File destination, boolean overwrite) throws ItemException {
        Archive location = getVfs().getOriginalLocation();

        File site = destination;
        // A relative destination keeps only its last name element and is placed beside the
        // original archive, e.g. "a/b.zip" becomes "<archive dir>/b.zip".
        if (!site.isAbsolute()) {
            File locationPath = new File(location.getAbsolutePath());
            site = new File(locationPath.getParentFile(), site.getName());
        }

        // With overwrite, unsaved changes are ignored and an existing destination is replaced by
        // copyTo.
        if (!overwrite) {
            // check, whether location needs save or destination exists
            if (isSaveNeeded()) {
                LOGGER.error(new StringBuilder(".copy: Cannot copy ").append(location.getAbsolutePath())
                        .append(" because it needs to be saved!").toString());

                // Unsaved changes block the copy because only the original archive location is
                // copied.
                throw ItemException.createCopyError(location.getAbsolutePath(), site.getAbsolutePath(), null);
            } else if (site.exists()) {
                LOGGER.error(new StringBuilder(".copy: Cannot copy ").append(location.getAbsolutePath())
                        .append(" because destination file ").append(site.getAbsolutePath()).append(" already exists!")
                        .toString());

                throw ItemException.createCopyError(location.getAbsolutePath(), site.getAbsolutePath(), null);
            }
        }

        try {
            location.copyTo(site);
        } catch (ArchiveException e) {
            LOGGER.error(".copy: Cannot copy because copying archive failed!", e);

            throw ItemException.createCopyError(location.getAbsolutePath(), site.getAbsolutePath(), e);
        }
        LOGGER.debug(new StringBuilder(".copy: Copied ").append(getInfo().getStorageLocation().getAbsolutePath())
                .append(" to ").append(site).toString());
    }

    /**
     * @return the virtual file system handler for archives
     */
    protected ItemArchiveHandler getVfs() {
        return _vfs;
    }

    /**
     * @param vfs
     *            the virtual file system handler for item archives
     */
    protected void setVfs(ItemArchiveHandler vfs) {
        _vfs = vfs;
    }

    /**
     * @return the internalConstraintsManager
     */
    protected ConstraintsManager internalGetConstraintsManager() {
        return _constraintsManager;
    }

    /**
     * @param constraintsManager
     *            the constraintsManager to set
     */
    protected void setConstraintsManager(ConstraintsManager constraintsManager) {
        _constraintsManager = constraintsManager;
    }

    /**
     * @param mode
     *            the mode to set
     */
    protected void internalSetMode(ItemMode mode) {
        _mode = mode;
    }

    /**
     * @param rootElement
     *            the rootElement to set
     */
    protected void setRootElement(ConfigElement rootElement) {
        _rootElement = rootElement;
    }

    /**
     * Sets whether this {@link BaseItem} is initialized
     * 
     * @param initialized
     *            whether this {@link BaseItem} is initialized
     */
    protected void setInitialized(boolean initialized) {
        _initialized = initialized;
    }

    /**
     * @param configTemplates
     *            the configTemplates to set
     */
    protected void setConfigTemplates(ConfigTemplates configTemplates) {
        _configTemplates = configTemplates;
    }

    /**
     * @param constraints
     *            the constraints to set
     */
    protected void setConstraints(Constraints constraints) {
        _constraints = constraints;
    }

    /**
     * @return the internalModelManager
     */
    protected AbstractItemModelManager internalGetModelManager() {
        return _modelManager;
    }
}
